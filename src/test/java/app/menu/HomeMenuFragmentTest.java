/*
 * Drives MainActivity's home menu under Robolectric after a ServerTest sign-in. Each page-2 tile
 * is clicked and the intent it starts is checked, then the test waits for the history icons to
 * turn into bitmaps. Other tests destroy the activity while icon loads are still pending, and
 * check that landscape pads every menu page by a quarter of the width as the orientation changes.
 * start() must run first, because it sets the activity field that view() and padding() read.
 */
package app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.otoreport.raihancellreload.R;
import com.quasarix.otoreport.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;


import support.ServerTest;

public class HomeMenuFragmentTest extends ServerTest {
    /** Page-2 tiles: key, screen or link, title, jenis. */
    private static final String[] TILES = {
            "534449,DaftarkanAgen,Daftarkan Agen,", "534450,TransaksiDownline,Jumlah Transaksi Downline,",
            "534451,https://wa.me/6200000000004", "534452,https://wa.me/6200000000005",
            "534453,PriceList,Price List Produk,", "534442,HistoryMutasi,,tambahsaldo",
            "534438,HistoryMutasi,,transfersaldo", "534439,HistoryMutasi,,tukarkomisi", "534434,HistoryMutasi,,",
            "534443,HistoryTrx,,", "534444,RekapPiutang,,"};

    private MainActivity activity;

    private View start() throws Exception {
        signIn("M001");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fragment at index 1 of the support fragment manager is taken as the page holding the
        // tiles; requireView throws if that fragment has no view yet.
        return activity.getSupportFragmentManager().getFragments().get(1).requireView();
    }

    private View view(View page, String name) {
        // Resolves the id by resource name at run time, so tile and icon ids can be built from the
        // key strings. getIdentifier returns 0 for an unknown name, which makes findViewById
        // return null and the following call fail.
        return page.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
    }

    @Test
    public void everyTileOpensItsScreenAndTheHistoryIconsLoadThroughGlide() throws Exception {
        View menu = start();
        for (String tile : TILES) {
            String[] t = tile.split(",", -1);
            view(menu, "menu" + t[0]).performClick();
            // getNextStartedActivity removes the intent it returns, so each tile is checked only
            // against the start its own click caused.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (t.length == 2) {
                assertEquals(t[0], Intent.ACTION_VIEW, intent.getAction());
                assertEquals(t[0], t[1], intent.getDataString());
                continue;
            }
            assertEquals(t[0], "com.quasarix.otoreport." + t[1] + "Activity", intent.getComponent().getClassName());
            // resolveActivity confirms that the named class is a declared activity, not just a
            // class name written into the intent.
            assertNotNull(t[0], activity.getPackageManager().resolveActivity(intent, 0));
            assertEquals(t[0], t[2], intent.getStringExtra("title"));
            assertEquals(t[0], t[3], intent.getStringExtra("jenis"));
        }
        // Moves the clock forward so pending icon loads can start before the polling below.
        advance(300);
        for (String icon : new String[]{"534442", "534438", "534439", "534434", "534443", "534444"}) {
            ImageView image = (ImageView) view(menu, "icon" + icon);
            waitFor(() -> image.getDrawable() instanceof BitmapDrawable);
        }
    }

    @Test
    public void leavingBeforeTheIconsLoadDropsTheirLoads() throws Exception {
        signIn("M001");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // There is no assertion: the test passes if loads that finish after destroy raise nothing.
        controller.pause().stop().destroy();
        advance(300);
    }

    @Test
    public void landscapePadsAQuarterOfTheWidthOnEachSideOfBothPages() throws Exception {
        RuntimeEnvironment.setQualifiers("+land");
        start();
        // For example, a width of 800 px gives 200 per side, so with two pages the expected string
        // is "200,200 200,200 ".
        int quarter = activity.getResources().getDisplayMetrics().widthPixels / 4;
        String sides = quarter + "," + quarter + " ";
        assertTrue(quarter > 0);
        assertEquals(sides + sides, padding());
        Configuration turned = new Configuration(activity.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_PORTRAIT;
        // The changed configuration is handed to onConfigurationChanged directly instead of
        // recreating the activity, so the same fragment views are measured again.
        activity.onConfigurationChanged(turned);
        assertEquals("0,0 0,0 ", padding());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        activity.onConfigurationChanged(turned);
        assertEquals(sides + sides, padding());
    }

    private String padding() {
        StringBuilder sides = new StringBuilder();
        // Appends one "left,right " group per fragment, in fragment-manager order.
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            View content = page.requireView().findViewById(R.id.linearview);
            sides.append(content.getPaddingLeft()).append(',').append(content.getPaddingRight()).append(' ');
        }
        return sides.toString();
    }
}
