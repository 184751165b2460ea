package app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.otoreport.raihancellreload.R;
import com.quasarix.otoreport.MainActivity;
import com.quasarix.otoreport.library.BoundsDrawable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import support.ServerTest;

/**
 * Runs MainActivity with a signed-in stub member and checks the home and menu pages. The headers
 * follow user-table updates, but only when the agent code is set. Tapping the balance masks it and
 * swaps its eye icon. The member's level hides some tiles and one banner. Each page-1 tile starts
 * its screen with the expected extras.
 */
public class HomeFragmentTest extends ServerTest {
    /** Page-1 tiles: key, screen, jenis (or target), flowmenu (or modekhusus). */
    private static final String[] TILES = {
            "534355,IsiPulsa,PREPAID,5", "534343,IsiPulsa,INTERNET,5", "534358,IsiPulsa,Perdana,5",
            "534342,IsiPulsa,TELPSMS,5", "534381,IsiPulsa,HAJI,1", "534400,IsiPulsa,Masa aktif,1",
            "534401,IsiPulsa,Voucher fisik,1", "534375,SubKategori,Voucher,7", "534349,PilihKategori,TOKEN,4",
            "534399,PilihKategori,E-toll,4", "534339,SubKategori,ECOMMERCE,7", "534359,PilihKategori,VIRTUAL,4",
            "534341,SubKategori,GAMES,7", "534364,SubKategori,hiburan,7", "534398,SubKategori,Prabayar lainnya,7",
            "534340,PilihProduk,PLNPASCA,2", "534372,PilihKategori,TV,4", "534357,PilihKategori,PDAM,4",
            "534351,PilihKategori,BPJS,4", "534370,SubKategori,PascaBayarlainnya,7",
            "534389,PilihKategori,VOUCHER TELKOM,4", "534390,PilihKategori,VOUCHER ISAT,4",
            "534391,PilihKategori,VOUCHER THREE,4", "534393,PilihKategori,VOUCHER BYU,4",
            "534394,PilihKategori,VOUCHER AXIS,4", "534395,PilihKategori,VOUCHER XL,4",
            "534353,PilihKategori,VOUCHER SMART,4", "534356,WebView,13226,5", "534376,WebView,13225,5"};

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private View home;
    private View menu;

    /**
     * Fragment 0 is the home page, and fragment 1 is the menu page with the shorter header.
     */
    private void start(String member) throws Exception {
        signIn(member);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        home = activity.getSupportFragmentManager().getFragments().get(0).requireView();
        menu = activity.getSupportFragmentManager().getFragments().get(1).requireView();
    }

    /**
     * Writes the SET clause to the user record through the activity's BalanceViewModel, then idles
     * the looper so observers redraw both pages.
     */
    private void update(String setClause) {
        new ViewModelProvider(activity).get(BalanceViewModel.class).updateRecord("user", setClause, "1");
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Joins the texts with a trailing bar each, so four ids give "a|b|c|d|".
     */
    private static String text(View page, int... ids) {
        StringBuilder texts = new StringBuilder();
        for (int id : ids) {
            texts.append(((TextView) page.findViewById(id)).getText()).append('|');
        }
        return texts.toString();
    }

    /**
     * Lists, space-separated, the tile keys whose views are GONE, then the entry names of hidden
     * banner containers; e.g. "534399 banner534392".
     */
    private String hidden() {
        StringBuilder gone = new StringBuilder();
        for (String tile : TILES) {
            gone.append(home.findViewById(id("menu" + tile.split(",")[0])).getVisibility() == View.GONE ? tile.split(",")[0] + " " : "");
        }
        for (int banner : new int[]{R.id.banner534352, R.id.banner534392}) {
            gone.append(home.findViewById(banner).getVisibility() == View.GONE ? activity.getResources().getResourceEntryName(banner) : "");
        }
        return gone.toString().trim();
    }

    private int id(String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    /** The eye icon's resource, after checking it is the dp15 square. */
    private int eye(TextView view) throws Exception {
        // The eye is the left compound drawable; its bounds and height must both equal dp15.
        Drawable icon = view.getCompoundDrawables()[0];
        int dp15 = activity.getResources().getDimensionPixelSize(R.dimen.dp15);
        assertEquals(dp15, icon.getBounds().width());
        assertEquals(dp15, icon.getIntrinsicHeight());
        // Unwraps the first Drawable-typed field of BoundsDrawable to learn which resource the
        // icon came from.
        for (Field field : BoundsDrawable.class.getDeclaredFields()) {
            if (field.getType() == Drawable.class) {
                field.setAccessible(true);
                return shadowOf((Drawable) field.get(icon)).getCreatedFromResId();
            }
        }
        throw new AssertionError("no wrapped drawable");
    }

    @Test
    public void headersFollowEachSessionWithAnAgentCode() throws Exception {
        start("M001");
        int[] header = {R.id.infokodeagen, R.id.infonama, R.id.infosaldo, R.id.infokomisi};
        assertEquals("RC0001|Budi Santoso|1.250.000|15.000|", text(home, header));
        assertEquals("RC0001|Budi Santoso|", text(menu, R.id.infokodeagen, R.id.infonama));
        // A change with the agent code still set updates name, balance and commission on both
        // pages.
        update("nama = 'Budi S', saldo = '900.000', komisi = '16.000'");
        assertEquals("RC0001|Budi S|900.000|16.000|", text(home, header));
        assertEquals("RC0001|Budi S|", text(menu, R.id.infokodeagen, R.id.infonama));
        // An update that blanks the agent code is ignored as a whole: name and balance keep their
        // previous values too.
        update("kode = '', nama = 'Lain', saldo = '1'");
        assertEquals("RC0001|Budi S|900.000|16.000|", text(home, header));
        assertEquals("RC0001|Budi S|", text(menu, R.id.infokodeagen, R.id.infonama));
    }

    @Test
    public void balanceTapsHideAndShowItAndResumeRedrawsIt() throws Exception {
        start("M001");
        TextView balance = home.findViewById(R.id.infosaldo);
        assertEquals(R.drawable.visible, eye(balance));
        // The first tap masks the balance as "******" and shows visible_off; the second tap
        // restores both.
        balance.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("******", balance.getText().toString());
        assertEquals(R.drawable.visible_off, eye(balance));
        balance.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1.250.000", balance.getText().toString());
        assertEquals(R.drawable.visible, eye(balance));
        // After the view is cleared by hand, pause and resume must redraw both the text and the
        // icon from the session.
        balance.setText("");
        balance.setCompoundDrawables(null, null, null, null);
        controller.pause().resume();
        assertEquals("1.250.000", balance.getText().toString());
        assertEquals(R.drawable.visible, eye(balance));
    }

    @Test
    public void levelHidesItsEntriesAndALaterLevelReappliesIt() throws Exception {
        start("M003");
        // Level M003 hides six tiles and the list banner. DEMO hides only the six tiles, and AGEN
        // hides nothing, so each new level is applied again from scratch.
        assertEquals("534399 534339 534359 534341 534364 534398 banner534392", hidden());
        update("level = 'DEMO'");
        assertEquals("534399 534339 534359 534341 534364 534398", hidden());
        update("level = 'AGEN'");
        assertEquals("", hidden());
    }

    @Test
    public void everyTileOpensItsScreenWithTheNavigatorExtras() throws Exception {
        start("M001");
        for (String tile : TILES) {
            String[] t = tile.split(",");
            home.findViewById(id("menu" + t[0])).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            String screen = "com.quasarix.otoreport." + t[1] + "Activity";
            assertEquals(t[0], screen, intent.getComponent().getClassName());
            // Also checks the started screen is declared, since resolveActivity finds only
            // registered activities.
            assertNotNull(t[0], activity.getPackageManager().resolveActivity(intent, 0));
            boolean web = t[1].equals("WebView");
            // WebView tiles carry target and modekhusus and no modejadwal. Every other tile
            // carries jenis, flowmenu and modejadwal "0".
            assertEquals(t[0], t[2], intent.getStringExtra(web ? "target" : "jenis"));
            assertEquals(t[0], t[3], intent.getStringExtra(web ? "modekhusus" : "flowmenu"));
            assertEquals(t[0], web ? null : "0", intent.getStringExtra("modejadwal"));
        }
        home.findViewById(R.id.menutukarkomisi).performClick();
        assertEquals("com.quasarix.otoreport.TukarKomisiActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.menutambahsaldo).performClick();
        assertEquals("com.quasarix.otoreport.TiketDepositActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
