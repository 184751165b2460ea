/*
 * Covers AppUtil.containsItem, the home screen when no member is signed in, and balance masking
 * through BalanceViewModel. The balance test depends on the masked state being stored in the app's
 * user table, so a second view model and the main screen see what the first one wrote.
 */
package com.quasarix.otoreport.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.otoreport.raihancellreload.R;
import com.quasarix.otoreport.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;


import app.menu.BalanceViewModel;
import support.ServerTest;

public class AppUtilTest extends ServerTest {

    /**
     * Runs pending main-looper work without moving the clock, so the view model's updates land
     * before values are read.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void containsItemMatchesWholeLevelEntries() {
        // Matches only whole pipe-delimited entries: |DEM| and |MO| fail even though their letters
        // lie inside |DEMO|, the empty entry || fails, and an empty list matches nothing.
        assertTrue(AppUtil.containsItem("|DEMO|EC|", "|EC|"));
        assertTrue(AppUtil.containsItem("|DEMO|EC|", "|DEMO|"));
        assertFalse(AppUtil.containsItem("|DEMO|EC|", "|DEM|"));
        assertFalse(AppUtil.containsItem("|DEMO|EC|", "|MO|"));
        assertFalse(AppUtil.containsItem("|DEMO|EC|", "|AGEN|"));
        assertFalse(AppUtil.containsItem("|DEMO|EC|", "||"));
        assertFalse(AppUtil.containsItem("", "|EC|"));
    }

    @Test
    public void withNobodySignedInTheHomeIsEmptyAndLoadsNoBanners() {
        // Without signIn the user row holds no member, so the id and level reach the home fragment
        // as empty strings.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        advance(1000);
        Fragment home = activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals("|", home.requireArguments().getString("idmem") + "|" + home.requireArguments().getString("level"));
        // With no member, no banner is requested even after a second of looper time.
        assertEquals(0, server.requestCount("/banner"));
        assertEquals("", ((TextView) home.requireView().findViewById(R.id.infokodeagen)).getText().toString());
        assertEquals(View.VISIBLE, home.requireView().findViewById(R.id.menu534399).getVisibility());
        // Balance toggling is off when no member is signed in.
        assertFalse(new ViewModelProvider(activity).get(BalanceViewModel.class).getUser().isBalanceToggleable());
    }

    @Test
    public void toggleTwiceKeepsEachStateInTheTableAndAnEmptyBalanceIsNotToggled() throws Exception {
        signIn("M001");
        BalanceViewModel balance = new BalanceViewModel(RuntimeEnvironment.getApplication());
        // The first toggle masks the balance as six asterisks, and a new view model reading the
        // table sees the same mask.
        balance.toggleBalance();
        idle();
        assertEquals("******", balance.getUserData().getValue().getBalance());
        assertEquals("******", new BalanceViewModel(RuntimeEnvironment.getApplication()).getUser().getBalance());
        balance.toggleBalance();
        idle();
        // The second toggle restores the member's balance, 1.250.000.
        assertEquals("1.250.000", balance.getUserData().getValue().getBalance());
        // Empties the stored balance, so the main screen starts with nothing to toggle.
        balance.updateRecord("user", "saldo = ''", "1");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView shown = activity.getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.infosaldo);
        // With an empty balance the text has no left drawable, and clicking it leaves the balance
        // empty and still shows no drawable.
        assertNull(shown.getCompoundDrawables()[0]);
        shown.performClick();
        idle();
        assertEquals("", balance.getUser().getBalance());
        assertNull(shown.getCompoundDrawables()[0]);
    }
}
