/*
 * Stateless helpers. isValidJson tries the org.json parsers, containsItem is a substring test, the
 * screen getters read display metrics, the dialog builders run the given Runnables from their
 * buttons, and authenticateBiometric wires a BiometricPrompt to two callbacks. isValidJson is the
 * only instance method, so callers create an AppUtil to use it.
 */
package com.quasarix.otoreport.library;

import android.app.Activity;
import android.app.AlertDialog;

import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.otoreport.raihancellreload.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Small helpers shared by the screens: JSON and level checks, screen size, dialogs and the
 * fingerprint check.
 */
public class AppUtil {

    /**
     * True for the text of a JSON object or array.
     */
    public boolean isValidJson(String text) {
        // An object is tried first, then an array. For example, "[1,2]" fails as an object and
        // passes as an array, while "abc" fails both and gives false.
        try {
            new JSONObject(text);
            return true;
        } catch (JSONException notObject) {
            try {
                new JSONArray(text);
                return true;
            } catch (JSONException notArray) {
                return false;
            }
        }
    }

    /**
     * True when levels holds item, e.g. "|DEMO|EC|" holds "|EC|".
     */
    public static boolean containsItem(String levels, String item) {
        // A plain substring test, so the bars around item matter: "|EC|" is not found in
        // "|DEMO|ECX|", while "EC" alone would be.
        return levels.contains(item);
    }

    public static int getScreenWidth(Activity activity) {
        // Pixels, not dp, taken from the activity's current metrics, so the values follow
        // rotation.
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }

    public static void showAlert(Activity activity, String title, String message, String button,
            Runnable onButton, boolean cancelable) {
        // Pressing the button closes the dialog and runs onButton. When cancelable is false, the
        // back key and outside touches cannot close the dialog, so the button is the only way out.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(button, (dialog, which) -> onButton.run())
                .show();
    }

    public static void showConfirm(Activity activity, String title, String message, String yes,
            Runnable onYes, String no, Runnable onNo) {
        // The dialog keeps the builder's default cancelable setting, so the back key can close it
        // without running onYes or onNo.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(yes, (dialog, which) -> onYes.run())
                .setNegativeButton(no, (dialog, which) -> onNo.run())
                .show();
    }

    /**
     * Asks for the fingerprint. A recognised finger runs onSuccess; an error, a cancel or a device
     * without a reader runs onFailure.
     */
    public static void authenticateBiometric(FragmentActivity activity, Runnable onSuccess,
            Runnable onFailure) {
        BiometricPrompt prompt = new BiometricPrompt(activity,
                ContextCompat.getMainExecutor(activity),
                new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                        onSuccess.run();
                    }

                    // Pressing the negative "batal" button also ends here as an error, so a cancel
                    // runs onFailure too. A finger that is not recognised goes to
                    // onAuthenticationFailed, which is not overridden, so the prompt stays open
                    // and neither callback runs.
                    @Override
                    public void onAuthenticationError(int errorCode, CharSequence errString) {
                        onFailure.run();
                    }
                });
        // The prompt info needs a negative button text when device credentials are not allowed,
        // and pressing that button is reported through onAuthenticationError.
        prompt.authenticate(new BiometricPrompt.PromptInfo.Builder()
                .setTitle(activity.getString(R.string.sidikjari))
                .setNegativeButtonText(activity.getString(R.string.batal))
                .build());
    }
}
