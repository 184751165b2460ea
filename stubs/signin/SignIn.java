package signin;

import android.content.ContentValues;
import android.content.Context;

import app.menu.BalanceViewModel;

import org.json.JSONObject;

/**
 * Stand-in for the app's sign-in screen, which is not in these sources: it writes a member that
 * the server stand-in knows into the app's user row, as a successful sign-in would.
 */
public class SignIn {
    /**
     * member is the server stand-in's record of the member.
     */
    public static void signIn(Context context, JSONObject member) {
        ContentValues row = new ContentValues();
        for (String field : BalanceViewModel.COLUMNS) {
            row.put(field, member.optString(field));
        }
        BalanceViewModel.database(context).update("user", row, "id = ?", new String[]{"1"});
    }
}
