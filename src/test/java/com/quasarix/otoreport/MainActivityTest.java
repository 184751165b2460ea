/*
 * Checks the main screen for a signed-in member: the home and menu fragments it places, settings
 * guarded by app password or fingerprint, logout and exit, and menu entries that open web pages.
 * Menu keys go through MessageViewModel the way a banner sends them, and the started intent is
 * read from the activity's shadow queue. Each read consumes one intent, so a key that starts
 * nothing is asserted as null before later intents are read. The preferences written by prefs
 * decide which guard a settings key passes through.
 */
package com.quasarix.otoreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.hardware.biometrics.BiometricPrompt;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;

import com.otoreport.raihancellreload.R;
import com.quasarix.otoreport.library.UserSession;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.menu.BalanceViewModel;
import app.menu.HomeFragment;
import app.menu.HomeMenuFragment;
import app.menu.MessageViewModel;
import support.ServerTest;

public class MainActivityTest extends ServerTest {
    /**
     * Both keys must lead to SettingsActivity through the same guards, so the settings tests loop
     * over them.
     */
    private static final String[] SETTINGS_KEYS = {"534425", "sidemenu41330"};

    private static MainActivity start(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** Runs a menu key the way a banner hands it to the pages, and returns what it started. */
    private static Intent run(MainActivity activity, String key) {
        // The activity observes this activity-scoped view model, and advance(0) runs the work it
        // posts without moving the clock.
        new ViewModelProvider(activity).get(MessageViewModel.class).setMenuAction(key);
        advance(0);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Strips the package so that assertions compare short class names; gives null when nothing was
     * started.
     */
    private static String screen(Intent intent) {
        return intent == null ? null : intent.getComponent().getClassName().replace("com.quasarix.otoreport.", "");
    }

    private static void prefs(boolean fingerprint, boolean appLock, String password) {
        // commit writes synchronously, so the activity's next read of these keys sees the new
        // values.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("gunakanfingerprint", fingerprint).putBoolean("gunakanapplock", appLock)
                .putString("setpassword", password).commit();
    }

    @Test
    public void startShowsHomeAndMenuPagesOfTheSignedInMember() throws Exception {
        signIn("M001");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment home = activity.getSupportFragmentManager().getFragments().get(0);
        Fragment menu = activity.getSupportFragmentManager().getFragments().get(1);
        assertEquals(HomeFragment.class, home.getClass());
        assertEquals(HomeMenuFragment.class, menu.getClass());
        // The home fragment receives the member id and the menu fragment receives the member
        // level, and M001's level is AGEN.
        assertEquals("M001", home.requireArguments().getString("idmem"));
        assertEquals("AGEN", menu.requireArguments().getString("level"));
        assertEquals("RC0001", ((TextView) activity.findViewById(com.otoreport.raihancellreload.R.id.infokodeagen)).getText().toString());
    }

    @Test
    public void settingsOpenAtOnceOrBehindTheAppLock() throws Exception {
        signIn("M001");
        MainActivity activity = start(null);
        for (String key : SETTINGS_KEYS) {
            // With no guard set the key opens settings at once, and with the app lock on but an
            // empty password it still does.
            assertEquals(key, "SettingsActivity", screen(run(activity, key)));
            prefs(false, true, "");
            assertEquals(key, "SettingsActivity", screen(run(activity, key)));
            prefs(false, true, "rahasia");
            // The wrong password is entered first and the right one second, each through the
            // EditText in the newest dialog.
            for (String password : new String[]{"salah", "rahasia"}) {
                // With a password set, the key starts nothing and shows a password dialog instead.
                assertNull(key, run(activity, key));
                AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
                ((EditText) shadowOf(prompt).getView()).setText(password);
                prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                advance(0);
            }
            // After the loop, the latest toast is still the wrong-password message, so the correct
            // entry shows no toast of its own.
            assertEquals(activity.getString(R.string.passwordsalah), ShadowToast.getTextOfLatestToast());
            assertEquals(key, "SettingsActivity", screen(shadowOf(activity).getNextStartedActivity()));
            // Only one SettingsActivity was queued, so the wrong password started nothing.
            assertNull(key, shadowOf(activity).getNextStartedActivity());
            // Clears the guard so that the next key starts from the unguarded case.
            prefs(false, false, null);
        }
    }

    @Test
    public void fingerprintGuardOpensSettingsOnSuccessAndRestartsToExitOnError() throws Exception {
        signIn("M001");
        // With fingerprint on, the key starts nothing until the biometric session ends.
        prefs(true, true, "rahasia");
        for (String key : SETTINGS_KEYS) {
            // Each key gets a fresh activity, because the error path finishes the current one.
            MainActivity activity = start(null);
            assertNull(key, run(activity, key));
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
            advance(0);
            assertEquals(key, "SettingsActivity", screen(shadowOf(activity).getNextStartedActivity()));
            run(activity, key);
            // A biometric error, here missing hardware, must restart MainActivity with keluar set
            // and FLAG_ACTIVITY_CLEAR_TASK, and must finish this activity.
            ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_HW_NOT_PRESENT, "no reader");
            advance(0);
            Intent restart = shadowOf(activity).getNextStartedActivity();
            assertEquals(key, "MainActivity", screen(restart));
            assertTrue(key, restart.getBooleanExtra("keluar", false));
            // Masks the flags so that any other flags on the intent do not affect the check.
            assertEquals(key, Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
            assertTrue(key, activity.isFinishing());
        }
    }

    @Test
    public void logoutSignsTheMemberOutAndExitFinishes() throws Exception {
        signIn("M001");
        MainActivity activity = start(null);
        // The signed-in home makes two banner requests, and waiting for both means the later count
        // measures only the signed-out start.
        waitFor(() -> server.requestCount("/banner") == 2);
        Intent logout = run(activity, "sidemenu41328");
        // The logout key yields a MainActivity intent, and launching it gives the signed-out
        // screen.
        MainActivity signedOut = start(logout);
        advance(1000);
        UserSession user = new ViewModelProvider(signedOut).get(BalanceViewModel.class).getUser();
        // After logout the stored user id and token are both empty.
        assertEquals("|", user.getUserId() + "|" + user.getToken());
        Fragment home = signedOut.getSupportFragmentManager().getFragments().get(0);
        assertEquals("", home.requireArguments().getString("idmem"));
        // The signed-out start adds no banner requests, even after a second of looper time.
        assertEquals(2, server.requestCount("/banner"));
        View page = home.requireView();
        // The agent code, name and balance texts all concatenate to the empty string, so each of
        // them is empty.
        assertEquals("", ((TextView) page.findViewById(R.id.infokodeagen)).getText() + "" + ((TextView) page.findViewById(R.id.infonama)).getText()
                + ((TextView) page.findViewById(R.id.infosaldo)).getText());
        assertFalse(signedOut.isFinishing());
        // The exit key is run on the first activity, and a MainActivity started with its keluar
        // intent finishes at once.
        Intent exit = run(activity, "sidemenu41327");
        assertTrue(exit.getBooleanExtra("keluar", false));
        assertTrue(start(exit).isFinishing());
    }

    @Test
    public void webViewLoadsItsTargetOrTheServersPageOfItsNumber() throws Exception {
        signIn("M001");
        MainActivity main = start(null);
        // An entry with a fixed target loads that URL unchanged.
        assertEquals("https://shop.example/privacypolicy.php", loaded(run(main, "sidemenu41333")));
        // This home menu view opens a numbered page: the URL is the server base plus
        // halaman/13226, and fetching it returns text naming that number.
        main.findViewById(R.id.menu534356).performClick();
        String page = loaded(shadowOf(main).getNextStartedActivity());
        assertEquals(server.url() + "halaman/13226", page);
        assertTrue(new String(new URL(page).openStream().readAllBytes(), StandardCharsets.UTF_8).contains("Halaman 13226"));
    }

    /**
     * Builds the web activity from the intent and returns the URL its WebView, the root of the
     * content view, loaded last.
     */
    private static String loaded(Intent page) {
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        WebView view = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        return shadowOf(view).getLastLoadedUrl();
    }
}
