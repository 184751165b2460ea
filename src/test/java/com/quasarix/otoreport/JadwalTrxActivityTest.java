/*
 * Exercises JadwalTrxActivity's schedule list against the ServerTest server. It covers paging with
 * a show-more row, search, per-row popup menus that delete or toggle schedules, clipboard copy,
 * refresh and the bottom sheet of shortcuts. It also covers level-based hiding, member data
 * reaching a paused home screen, and error alerts. Every activity is launched through started(),
 * which records its controller in LAUNCHED so that endTest() can wait for the request pool and
 * main looper to go idle and then destroy it. Requests run on a pool, so most checks wait for the
 * adapter to change instead of reading right after an action; the dialog test reuses these static
 * helpers.
 */
package com.quasarix.otoreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.otoreport.raihancellreload.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;

import com.quasarix.otoreport.library.ApiCallRunner;

import app.menu.BalanceViewModel;
import support.ServerTest;

/** JadwalTrxActivity's list jobs against the server stand-in (the dialog jobs: JadwalTrxDialogTest). */
public class JadwalTrxActivityTest extends ServerTest {

    /** Activities of this test; destroyed after it, as they all watch the one user session LiveData. */
    private static final List<ActivityController<?>> LAUNCHED = new ArrayList<>();

    @After
    public void drain() throws Exception {
        endTest();
    }

    /** Lets the last reply's user-table update land in this test, then destroys the test's activities. */
    static void endTest() throws Exception {
        // The executor is a private static field of ApiCallRunner, so it is read by reflection
        // with a null receiver.
        Field field = ApiCallRunner.class.getDeclaredField("executor");
        field.setAccessible(true);
        ThreadPoolExecutor pool = (ThreadPoolExecutor) field.get(null);
        // All three must hold at once: no running task, nothing queued and an idle main looper.
        // Otherwise a reply posted to the main thread could land during the next test.
        waitFor(() -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty() && shadowOf(Looper.getMainLooper()).isIdle());
        // Destruction comes only after the drain, so no reply reaches an activity that is already
        // destroyed.
        for (ActivityController<?> controller : LAUNCHED) controller.pause().stop().destroy();
        LAUNCHED.clear();
    }

    @Test
    public void listShowsTwentyThenShowMoreAppendsTheRestAndNoScheduleShowsNodata() throws Exception {
        JadwalTrxActivity a = listed("M001");
        assertEquals("Jadwal transaksi: 23", heading(a));
        // 21 rows are the first 20 schedules plus the show-more row at index 20.
        assertEquals(21, count(a));
        assertEquals("S10.081244445555", text(row(a, 0), R.id.keterangan));
        assertEquals(a.getString(R.string.showmore), text(row(a, 20), R.id.jenisjadwal));
        tap(a, 20);
        // Tapping show-more first drops that row, leaving 20, and then the remaining 3 arrive to
        // make 23.
        assertEquals(20, count(a));
        waitFor(() -> count(a) == 23);
        assertEquals("S10.081234567890", text(row(a, 22), R.id.keterangan));
        JadwalTrxActivity none = listed("M003");
        assertEquals(a.getString(R.string.nodata), heading(none));
        assertEquals(0, count(none));
    }

    @Test
    public void searchListsMatchingDestinationsAndCloseListsAllAgain() throws Exception {
        signIn("M001");
        JadwalTrxActivity a = launch(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, ""));
        reloaded(a, () -> search(a).setQuery("0812", true));
        // Only one /list request has been made in total, so the search is answered without asking
        // the server again.
        assertEquals(1, server.requestCount("/list"));
        assertEquals("Hasil pencarian tujuan 0812: 7", heading(a));
        for (int i = 0; i < count(a); i++) assertTrue(text(row(a, i), R.id.keterangan).contains("0812"));
        reloaded(a, () -> search(a).findViewById(androidx.appcompat.R.id.search_close_btn).performClick());
        assertEquals("Jadwal transaksi: 23", heading(a));
        // Launching with a non-empty query shows only the matches straight away, here 3 for "0812"
        // being replaced by "0877".
        JadwalTrxActivity b = launch(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "0877"));
        waitFor(() -> adapter(b) != null);
        assertEquals("Hasil pencarian tujuan 0877: 3", heading(b));
    }

    @Test
    public void rowMenusFollowStatusAndDeleteActivateDeactivateReachTheStandIn() throws Exception {
        JadwalTrxActivity a = listed("M001");
        tap(a, 20);
        waitFor(() -> count(a) == 23);
        // The three menus differ by row: row 0 offers deactivate, row 11 offers activate, and row
        // 22 offers only copy and delete.
        assertEquals(ids(R.id.copypesan, R.id.editjadwal, R.id.nonaktifkanjadwal, R.id.hapusjadwal), menuIds(a, 0));
        assertEquals(ids(R.id.copypesan, R.id.editjadwal, R.id.aktifkanjadwal, R.id.hapusjadwal), menuIds(a, 11));
        assertEquals(ids(R.id.copypesan, R.id.hapusjadwal), menuIds(a, 22));
        choose(menuOf(a, 22), R.id.hapusjadwal);
        AlertDialog sure = ShadowAlertDialog.getLatestAlertDialog();
        AlertDialog done = alertAfter(() -> press(sure));
        assertEquals("Jadwal berhasil dihapus", message(done));
        // Deleting row 22 removes the stored schedule with id "1" from M001's list.
        assertNull(stored("1"));
        // Pressing the success alert reloads the list, which now heads with 22.
        reloaded(a, () -> press(done));
        assertEquals("Jadwal transaksi: 22", heading(a));
        AlertDialog off = alertAfter(() -> choose(menuOf(a, 0), R.id.nonaktifkanjadwal));
        // Deactivating row 0 stores status "9" on schedule 23, and after the reload the row shows
        // the nonaktif label.
        assertEquals("9", stored("23").getString("status"));
        reloaded(a, () -> press(off));
        assertEquals(a.getString(R.string.nonaktif), text(row(a, 0), R.id.status));
        assertEquals("Jadwal berhasil diaktifkan", message(alertAfter(() -> choose(menuOf(a, 11), R.id.aktifkanjadwal))));
        // Activating row 11 stores status "0" on schedule 12.
        assertEquals("0", stored("12").getString("status"));
    }

    @Test
    public void longPressAndCopyMenuPutTheRowMessageOnTheClipboard() throws Exception {
        JadwalTrxActivity a = listed("M001");
        ListView list = a.findViewById(R.id.list);
        // Calls the long-click listener directly with row 0's view and position 0.
        list.getOnItemLongClickListener().onItemLongClick(list, row(a, 0), 0, 0);
        assertEquals("S10.081244445555", clip(a));
        assertEquals("S10.081244445555 " + a.getString(R.string.dikopi), ShadowToast.getTextOfLatestToast());
        // Copying from the popup of row 1 shows the dikopi2 toast, unlike the long press, which
        // shows dikopi.
        choose(menuOf(a, 1), R.id.copypesan);
        assertEquals("S10.085212345678", clip(a));
        assertEquals("S10.085212345678 " + a.getString(R.string.dikopi2), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refreshAsksTheStandInAgainInsteadOfTheCache() throws Exception {
        JadwalTrxActivity a = listed("M001");
        reloaded(a, () -> toolbar(a).getMenu().performIdentifierAction(R.id.refresh, 0));
        // The second /list request shows that refresh goes to the server instead of reusing loaded
        // data.
        assertEquals(2, server.requestCount("/list"));
        assertEquals(21, count(a));
    }

    @Test
    public void sheetOpensShortcutsInScheduleModeAndBackReturnsToMain() throws Exception {
        // The "back" extra set to "main" makes back and the home icon start MainActivity.
        JadwalTrxActivity a = launch(new Intent().putExtra("back", "main"));
        BottomSheetBehavior<View> sheet = BottomSheetBehavior.from(a.findViewById(R.id.bottom_sheet));
        a.findViewById(R.id.bt_expand).performClick();
        // Lets the sheet's animation settle before its state is read.
        advance(1000);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getState());
        a.findViewById(R.id.bt_expand).performClick();
        advance(1000);
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheet.getState());
        List<View> shortcuts = shortcuts(a);
        // Counts every view under kontenmenumenu whose id name is "menu" followed by digits.
        assertEquals(27, shortcuts.size());
        for (View shortcut : shortcuts) {
            shortcut.performClick();
            Intent opened = shadowOf(a).getNextStartedActivity();
            assertNotNull(opened.getComponent());
            // Every shortcut opens its screen with modejadwal set to "1".
            assertEquals("1", opened.getStringExtra("modejadwal"));
        }
        toolbar(a).getMenu().performIdentifierAction(R.id.tambahdata, 0);
        advance(1000);
        // With the sheet opened by tambahdata, the first back only hides it and starts nothing;
        // the second back starts MainActivity.
        a.getOnBackPressedDispatcher().onBackPressed();
        advance(1000);
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheet.getState());
        assertNull(shadowOf(a).getNextStartedActivity());
        a.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        homeIcon(a).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Leaving through the home icon does not finish this activity.
        assertFalse(a.isFinishing());
    }

    @Test
    public void shortcutsOfDemoAndEcLevelsAreHidden() throws Exception {
        signIn("M002");
        Set<String> hidden = new HashSet<>();
        JadwalTrxActivity a = launch(new Intent());
        for (View v : shortcuts(a)) if (v.getVisibility() == View.GONE) hidden.add(a.getResources().getResourceEntryName(v.getId()));
        // For member M002 exactly these six shortcuts are GONE.
        assertEquals(Set.of("menu534399", "menu534339", "menu534359", "menu534341", "menu534364", "menu534398"), hidden);
    }

    @Test
    public void memberFieldsOfTheListReplyReachTheOpenHomeUnderneath() throws Exception {
        signIn("M001");
        // Seeds the local user row with stale values and level DEMO, so the home screen first
        // hides menu534399.
        BalanceViewModel.database(RuntimeEnvironment.getApplication()).execSQL("UPDATE user SET saldo='lama', nama='lama', level='DEMO' WHERE id=1");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class);
        MainActivity main = started(home);
        assertEquals(View.GONE, main.findViewById(R.id.menu534399).getVisibility());
        // Home is paused and stopped so that it sits underneath while the list reply arrives.
        home.pause().stop();
        JadwalTrxActivity a = launch(new Intent().putExtra("back", "main"));
        BalanceViewModel user = new ViewModelProvider(a).get(BalanceViewModel.class);
        // The list reply updates the user table; the test polls until the new balance is visible
        // through BalanceViewModel.
        waitFor(() -> "1.250.000".equals(user.getUser().getBalance()));
        a.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // After restart, home shows the name and balance from the list reply and shows menu534399
        // again.
        home.restart().start().resume();
        assertEquals("Budi Santoso|1.250.000", text(main.getWindow().getDecorView(), R.id.infonama) + "|" + text(main.getWindow().getDecorView(), R.id.infosaldo));
        assertEquals(View.VISIBLE, main.findViewById(R.id.menu534399).getVisibility());
    }

    @Test
    public void showMoreAfterRefreshRemovesItsRow() throws Exception {
        JadwalTrxActivity a = listed("M001");
        tap(a, 20);
        waitFor(() -> count(a) == 23);
        reloaded(a, () -> toolbar(a).getMenu().performIdentifierAction(R.id.refresh, 0));
        // After a refresh, show-more must again remove its row. Waiting for more than 21 and then
        // requiring exactly 23 would expose a leftover row as 24.
        tap(a, 20);
        waitFor(() -> count(a) > 21);
        assertEquals(23, count(a));
    }

    @Test
    public void unknownMemberOutdatedAppAndNoServerShowTheirAlerts() throws Exception {
        signIn("M001");
        // An unknown stored userid makes the list call end in a re-login alert, whose button
        // starts a screen with "logout" set to true.
        BalanceViewModel.database(RuntimeEnvironment.getApplication()).execSQL("UPDATE user SET userid='M999' WHERE id=1");
        ShadowAlertDialog.reset();
        JadwalTrxActivity a = launch(new Intent());
        AlertDialog ended = latestAlert();
        assertEquals("Silakan login kembali.", message(ended));
        press(ended);
        assertTrue(shadowOf(a).getNextStartedActivity().getBooleanExtra("logout", false));
        signIn("M001");
        // A minimum version above any app version brings the update alert, whose button opens the
        // market page for this package.
        server.minVersion = Integer.MAX_VALUE;
        ShadowAlertDialog.reset();
        JadwalTrxActivity b = launch(new Intent());
        AlertDialog outdated = latestAlert();
        assertEquals("Update Aplikasi", shadowOf(outdated).getTitle().toString());
        press(outdated);
        assertEquals("market://details?id=" + b.getPackageName(), shadowOf(b).getNextStartedActivity().getDataString());
        // With the server stopped, launching shows the gagal alert with nointernet and kembali,
        // and pressing it finishes the activity.
        server.stop();
        signIn("M002");
        ShadowAlertDialog.reset();
        JadwalTrxActivity c = launch(new Intent());
        AlertDialog failed = latestAlert();
        assertEquals(c.getString(R.string.gagal), shadowOf(failed).getTitle().toString());
        assertEquals(c.getString(R.string.nointernet), message(failed));
        assertEquals(c.getString(R.string.kembali), failed.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        press(failed);
        assertTrue(c.isFinishing());
    }

    @Test
    public void emptySearchAfterShowMoreEmptiesTheList() throws Exception {
        JadwalTrxActivity a = listed("M001");
        tap(a, 20);
        waitFor(() -> count(a) == 23);
        // A search with no match after show-more leaves the nodata heading and an empty list.
        search(a).setQuery("zzz", true);
        waitFor(() -> a.getString(R.string.nodata).equals(heading(a)));
        assertEquals(0, count(a));
    }

    static <T extends android.app.Activity> T started(ActivityController<T> controller) {
        // The controller is recorded before setup, so endTest destroys it even if setup throws
        // part-way.
        LAUNCHED.add(controller);
        return controller.setup().get();
    }

    private JadwalTrxActivity listed(String member) throws Exception {
        signIn(member);
        return shown(new Intent());
    }

    static JadwalTrxActivity shown(Intent intent) throws InterruptedException {
        JadwalTrxActivity a = launch(intent);
        // The adapter stays null until the list reply is applied, so a non-null adapter marks the
        // first load as done.
        waitFor(() -> adapter(a) != null);
        return a;
    }

    static JadwalTrxActivity launch(Intent intent) {
        return started(Robolectric.buildActivity(JadwalTrxActivity.class, intent));
    }

    JSONObject stored(String id) {
        // Looks only in M001's stored schedules and returns null when no id matches.
        for (JSONObject row : server.schedulesOf("M001")) if (id.equals(row.optString("id"))) return row;
        return null;
    }

    static Adapter adapter(JadwalTrxActivity a) {
        return ((ListView) a.findViewById(R.id.list)).getAdapter();
    }

    static int count(JadwalTrxActivity a) {
        return adapter(a).getCount();
    }

    static void reloaded(JadwalTrxActivity a, Runnable action) throws InterruptedException {
        Adapter before = adapter(a);
        action.run();
        // Reload is detected by identity: the action must install a new adapter instance, not
        // merely change the old one.
        waitFor(() -> adapter(a) != before);
    }

    static View row(JadwalTrxActivity a, int position) {
        ListView list = a.findViewById(R.id.list);
        // Builds a fresh row view with a null convertView instead of reading an on-screen child,
        // so rows beyond the visible area can be read.
        return list.getAdapter().getView(position, null, list);
    }

    static void tap(JadwalTrxActivity a, int position) {
        ((ListView) a.findViewById(R.id.list)).performItemClick(row(a, position), position, position);
    }

    static PopupMenu menuOf(JadwalTrxActivity a, int position) {
        tap(a, position);
        // Relies on the tap opening a popup for that row, and returns the most recent one.
        return ShadowPopupMenu.getLatestPopupMenu();
    }

    private static Set<Integer> menuIds(JadwalTrxActivity a, int position) {
        PopupMenu menu = menuOf(a, position);
        Set<Integer> out = new HashSet<>();
        for (int i = 0; i < menu.getMenu().size(); i++) out.add(menu.getMenu().getItem(i).getItemId());
        return out;
    }

    private static Set<Integer> ids(Integer... ids) {
        return Set.of(ids);
    }

    static void choose(PopupMenu menu, int itemId) {
        // Calls the popup's listener directly with the menu item, without going through the UI.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
    }

    static AlertDialog alertAfter(Runnable action) throws InterruptedException {
        // Resets first so latestAlert cannot return a dialog shown before the action.
        ShadowAlertDialog.reset();
        action.run();
        return latestAlert();
    }

    static AlertDialog latestAlert() throws InterruptedException {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void press(AlertDialog dialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs whatever the click posted to the main looper before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String heading(JadwalTrxActivity a) {
        return text(a.getWindow().getDecorView(), R.id.hasilpencarian);
    }

    private static String clip(JadwalTrxActivity a) {
        return ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static Toolbar toolbar(JadwalTrxActivity a) {
        return a.findViewById(R.id.toolbar);
    }

    private static SearchView search(JadwalTrxActivity a) {
        // The action view is expanded first so the SearchView is set up before it is returned.
        toolbar(a).getMenu().findItem(R.id.search).expandActionView();
        return (SearchView) toolbar(a).getMenu().findItem(R.id.search).getActionView();
    }

    private static View homeIcon(JadwalTrxActivity a) {
        Toolbar bar = toolbar(a);
        // The first ImageButton child of the toolbar is taken as the navigation icon; an
        // AssertionError is thrown if there is none.
        for (int i = 0; i < bar.getChildCount(); i++) if (bar.getChildAt(i) instanceof ImageButton) return bar.getChildAt(i);
        throw new AssertionError("no home icon");
    }

    private static List<View> shortcuts(JadwalTrxActivity a) {
        List<View> out = new ArrayList<>();
        collect(a.findViewById(R.id.kontenmenumenu), out);
        return out;
    }

    private static void collect(View view, List<View> out) {
        // Walks the tree depth-first. Views with NO_ID are skipped because getResourceEntryName
        // would throw for them.
        if (view.getId() != View.NO_ID && view.getResources().getResourceEntryName(view.getId()).matches("menu\\d+")) out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
