/*
 * Runs MainActivity against the stub reload server and checks both home-page carousels. The pager
 * has dots and moves every ten seconds only while the screen is resumed. The list snaps and makes
 * a single move. Banner taps open a link or a menu screen, and a touch pauses the pager.
 * Outdated-app and unknown-member replies raise alerts, a dead server shows nothing, and replies
 * without usable items leave both views empty.
 */
package app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.otoreport.raihancellreload.R;
import com.quasarix.otoreport.IsiPulsaActivity;
import com.quasarix.otoreport.MainActivity;
import com.quasarix.otoreport.library.CenterZoomLayoutManager;
import com.quasarix.otoreport.network.Api;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import request.RequestSender;
import signin.SignIn;
import stubserver.ReloadServer;
import support.ServerTest;

public class BannerTest extends ServerTest {
    /**
     * Package name used to build the expected store addresses.
     */
    private static final String PKG = "com.otoreport.raihancellreload";
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private HomeFragment home;

    @Test
    public void pagerShowsDotsFollowsTapsAndMovesEveryTenSecondsUntilPaused() throws Exception {
        startFilled();
        ViewPager pager = pager();
        LinearLayout dots = home.requireView().findViewById(R.id.layout_dots534352);
        // The signed-in member M001 gets two pager banners from the stub server.
        assertEquals(2, pager.getAdapter().getCount());
        assertDots(dots, 0);
        // Tapping the second dot jumps the pager straight to page 1 and fills that dot.
        dots.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertDots(dots, 1);
        // With two pages, ten seconds takes the pager from 1 back around to 0.
        advance(10_000);
        assertEquals(0, pager.getCurrentItem());
        assertDots(dots, 0);
        advance(10_000);
        assertEquals(1, pager.getCurrentItem());
        // Twenty seconds pass while paused, then stopped, and the page stays at 1: the timer runs
        // only while resumed.
        controller.pause();
        advance(10_000);
        controller.stop();
        advance(10_000);
        assertEquals(1, pager.getCurrentItem());
        // After resuming, one more period moves 1 to 0 again.
        controller.start().resume();
        advance(10_000);
        assertEquals(0, pager.getCurrentItem());

        // A new view for the home page ends the old view's loops; the new view starts its own.
        Handler old = home.handler;
        // Detaching and attaching the fragment destroys its view and creates a new one.
        activity.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        assertFalse(old.hasMessages(0));
        // The new view's banners arrive through a new request, so the test waits before checking
        // the new handler.
        waitFor(() -> pager().getAdapter() != null);
        assertTrue(home.handler.hasMessages(0));
    }

    @Test
    public void listSnapsWithMarginsAndMovesOnceToTheNextBanner() throws Exception {
        startFilled();
        RecyclerView list = list();
        // The list holds two banners, uses a plain horizontal layout manager with a
        // PagerSnapHelper, and gives each item a left margin.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(LinearLayoutManager.class, list.getLayoutManager().getClass());
        assertTrue(list.getOnFlingListener() instanceof PagerSnapHelper);
        assertTrue(itemMargin(list) > 0);
        // Over 30 seconds, with a 5-second interval passed to the callback, the list still moves
        // only once, to position 1.
        ArrayList<Integer> moves = recordMoves(list);
        advance(30_000);
        assertEquals(List.of(1), moves);

        // A second reply for the same list keeps its snapper and moves it once again.
        RecyclerView.Adapter<?> first = list.getAdapter();
        // Same list and same arguments, so the second reply must not attach a second snap helper.
        RequestSender.send(home, "M001", "5", new BannerListCallback(home, "2", 200, false, list, 5000));
        waitFor(() -> list.getAdapter() != first);
        assertTrue(list.getOnFlingListener() instanceof PagerSnapHelper);
        moves = recordMoves(list);
        advance(30_000);
        assertEquals(List.of(1), moves);

        RecyclerView other = new RecyclerView(activity);
        // With "1" in place of "2", the callback uses CenterZoomLayoutManager and gives items no
        // margin.
        RequestSender.send(home, "M001", "5", new BannerListCallback(home, "1", 200, false, other, 5000));
        waitFor(() -> other.getAdapter() != null);
        assertEquals(CenterZoomLayoutManager.class, other.getLayoutManager().getClass());
        assertEquals(0, itemMargin(other));
    }

    @Test
    public void bannerTapOpensLinkOrRunsMenuKeyOnceAndTouchPausesForThreeSeconds() throws Exception {
        startFilled();
        // The first pager banner is a link, so tapping it opens its address in a viewer.
        pager().getChildAt(0).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://shop.example/promo", web.getDataString());
        ((BannerListAdapter.Holder) list().findViewHolderForAdapterPosition(1)).image.performClick();
        // The second list banner carries a menu key that opens IsiPulsaActivity. The null that
        // follows proves it was started only once.
        assertEquals(IsiPulsaActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Eight seconds into a ten-second period, the next move is due in two seconds.
        advance(8_000);
        long now = SystemClock.uptimeMillis();
        // A touch turns auto-scroll off at once.
        pager().getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertFalse(home.viewModel.getAutoScroll().getValue());
        // At 10.5 s the move that was due at 10 s has been skipped, so the page is still 0.
        advance(2_500);
        assertEquals(0, pager().getCurrentItem());
        // Three seconds after the touch, auto-scroll is back on.
        advance(1_000);
        assertTrue(home.viewModel.getAutoScroll().getValue());
        advance(10_000);
        // One full period after auto-scroll resumed, the pager moves to 1.
        assertEquals(1, pager().getCurrentItem());
    }

    @Test
    public void outdatedAppShowsUpdateAlertWhoseButtonOpensTheStore() throws Exception {
        // A minimum version above the app's versionCode, which is sent as "versi", makes both
        // banner requests answer with the outdated-app reply.
        server.minVersion = 99;
        signIn("M001");
        start();
        // One alert comes from the pager request and one from the list request.
        waitFor(() -> ShadowDialog.getShownDialogs().size() == 2);
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            AlertDialog alert = (AlertDialog) shown;
            assertAlert(alert, "Update Aplikasi", "Versi aplikasi Anda sudah tidak didukung, silakan update.", "Update");
            click(alert);
            // Each Update button tries the market address first.
            assertEquals("market://details?id=" + PKG, viewed().getDataString());
        }
        // An outdated reply fills neither carousel.
        assertNull(pager().getAdapter());
        assertNull(list().getAdapter());
    }

    @Test
    public void updateButtonOpensTheWebStoreWhenNothingHandlesMarket() throws Exception {
        start();
        String web = "https://play.google.com/store/apps/details?id=" + PKG;
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web store address resolves; with checkActivities on, starting the market
        // address fails, so the button falls back to the web store.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // A reply with only fields 0101 to 0103, each passed through ReloadServer.enc, is handled
        // by both callbacks as the outdated-app answer, as the two alerts show.
        JSONObject outdated = new JSONObject().put("0101", ReloadServer.enc("a")).put("0102", ReloadServer.enc("b"))
                .put("0103", ReloadServer.enc("c"));
        new BannerPagerCallback(home, new ViewPager(activity), 200, null, 10_000).onSuccess(outdated);
        new BannerListCallback(home, "2", 200, false, new RecyclerView(activity), 5_000).onSuccess(outdated);
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            click((AlertDialog) shown);
            assertEquals(web, viewed().getDataString());
        }
    }

    @Test
    public void unknownMemberShowsAlertThenSignsOutThroughMainActivity() throws Exception {
        // Stores M001's profile under an id the server does not know, so both requests report an
        // ended session.
        SignIn.signIn(RuntimeEnvironment.getApplication(), server.member("M001").put("userid", "M999"));
        start();
        waitFor(() -> ShadowDialog.getShownDialogs().size() == 2);
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            AlertDialog alert = (AlertDialog) shown;
            assertAlert(alert, "Sesi Berakhir", "Silakan login kembali.", activity.getString(R.string.ok));
            click(alert);
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            // OK returns to MainActivity with logout set, and MainActivity signs the member out.
            assertTrue(next.getBooleanExtra("logout", false));
        }
    }

    @Test
    public void failedConnectionEndsTheRequestsAndShowsNothing() throws Exception {
        signIn("M001");
        server.stop();
        // Reads the count before start so the wait can tell when the new requests have been
        // settled.
        int before = inFlight();
        start();
        // Once the count is back, both failures were handled: there are no dialogs and no
        // adapters.
        waitFor(() -> inFlight() <= before);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(pager().getAdapter());
        assertNull(list().getAdapter());
    }

    @Test
    public void repliesWithoutUsableItemsFillNoCarousel() throws Exception {
        start();
        // A usable item has an image, the type "link" and a web address; noLink lacks the address.
        JSONObject good = new JSONObject().put("gambar", "g").put("jenis", "link").put("linkweb", "https://x");
        JSONObject noLink = new JSONObject().put("gambar", "g").put("jenis", "link");
        // One good item with count 1 fills both views.
        assertEquals(2, filled(reply(new JSONArray().put(good), 1)));
        // An empty items string, text that is not JSON, a count of 0, or a reply where a single
        // item is unusable all leave both views empty. A single bad item rejects the whole reply.
        assertEquals(0, filled(reply("", 1)));
        assertEquals(0, filled(reply("no json", 1)));
        assertEquals(0, filled(reply(new JSONArray().put(good), 0)));
        assertEquals(0, filled(reply(new JSONArray().put(good).put(noLink), 2)));
    }

    private void start() {
        // setup drives MainActivity through create, start and resume; the first fragment is the
        // home page.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        home = (HomeFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    private void startFilled() throws Exception {
        signIn("M001");
        start();
        waitFor(() -> pager().getAdapter() != null && list().getAdapter() != null);
        // Runs the main looper's pending work so the timers and dots are set up before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ViewPager pager() {
        return home.requireView().findViewById(R.id.carouselView534352);
    }

    private RecyclerView list() {
        return home.requireView().findViewById(R.id.recyclerBanner534392);
    }

    /**
     * Swaps in a layout manager that records smoothScrollToPosition targets instead of scrolling.
     * It then measures and lays out the list again at its current size so the new manager has
     * children.
     */
    private ArrayList<Integer> recordMoves(RecyclerView list) {
        ArrayList<Integer> moves = new ArrayList<>();
        list.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false) {
            @Override
            public void smoothScrollToPosition(RecyclerView view, RecyclerView.State state, int position) {
                moves.add(position);
            }
        });
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return moves;
    }

    /**
     * Exactly two dots. The current dot was created from the filled circle, each other dot from
     * the outline circle.
     */
    private static void assertDots(LinearLayout dots, int current) {
        assertEquals(2, dots.getChildCount());
        for (int i = 0; i < 2; i++) {
            int shape = i == current ? R.drawable.shape_circle : R.drawable.shape_circle_outline;
            assertEquals(shape, shadowOf(((ImageView) dots.getChildAt(i)).getDrawable()).getCreatedFromResId());
        }
    }

    /**
     * Creates a fresh item view from the adapter and reads its left margin; 0 means no margin.
     */
    private static int itemMargin(RecyclerView list) {
        BannerListAdapter adapter = (BannerListAdapter) list.getAdapter();
        return ((ViewGroup.MarginLayoutParams) adapter.onCreateViewHolder(list, 0).itemView.getLayoutParams()).leftMargin;
    }

    private static void assertAlert(AlertDialog alert, String title, String message, String button) {
        assertEquals(title, shadowOf(alert).getTitle().toString());
        assertEquals(message, shadowOf(alert).getMessage().toString());
        assertEquals(button, alert.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }

    /**
     * Presses the positive button, then runs the work the click posted.
     */
    private static void click(AlertDialog alert) {
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent viewed() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent;
    }

    /**
     * Reads Api's private request counter by reflection.
     */
    private static int inFlight() {
        try {
            Field field = Api.class.getDeclaredField("requestsInFlight");
            field.setAccessible(true);
            return field.getInt(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static JSONObject reply(Object items, int count) throws Exception {
        // Builds a success reply: "0001" set to "00", the items under "0101" and the item count
        // under "1001".
        return new JSONObject().put("0001", "00").put("0101", items).put("1001", count);
    }

    /**
     * Returns 0, 1 or 2: how many of a fresh pager and a fresh list one reply filled.
     */
    private int filled(JSONObject reply) {
        ViewPager pager = new ViewPager(activity);
        RecyclerView list = new RecyclerView(activity);
        new BannerPagerCallback(home, pager, 200, new LinearLayout(activity), 10_000).onSuccess(reply);
        new BannerListCallback(home, "2", 200, false, list, 5_000).onSuccess(reply);
        return (pager.getAdapter() != null ? 1 : 0) + (list.getAdapter() != null ? 1 : 0);
    }
}
