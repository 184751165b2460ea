/*
 * Shows short toast messages, either from a string resource or from plain text, and guards the
 * settings screen behind a password dialog. The dialog compares what the user types with the
 * "setpassword" preference, and only an exact match opens SettingsActivity.
 */
package com.quasarix.otoreport.library;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.widget.EditText;
import android.widget.Toast;

import androidx.preference.PreferenceManager;

import com.quasarix.otoreport.SettingsActivity;
import com.otoreport.raihancellreload.R;

/**
 * Short messages, and the app-lock password prompt in front of the settings.
 */
public class ToastUtil {

    public static void show(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showText(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens SettingsActivity when the typed password equals the "setpassword" preference.
     */
    public static void showAppLockPrompt(Activity activity) {
        // Password input masks the typed characters; the field is read only when the positive
        // button is pressed.
        EditText input = new EditText(activity);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.masukkanpassword)
                .setView(input)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    // When "setpassword" was never stored, this is null, the equals check fails,
                    // and every attempt shows the wrong-password toast.
                    String password = PreferenceManager.getDefaultSharedPreferences(activity)
                            .getString("setpassword", null);
                    if (input.getText().toString().equals(password)) {
                        activity.startActivity(new Intent(activity, SettingsActivity.class));
                    } else {
                        // A mismatch leaves the dialog closed and shows passwordsalah; the user
                        // must open the prompt again to retry.
                        show(activity, R.string.passwordsalah);
                    }
                })
                .setNegativeButton(R.string.batal, null)
                .show();
    }
}
