package app.menu;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quasarix.otoreport.library.UserSession;

/**
 * The signed-in member, kept in row 1 of the app's SQLite table "user".
 */
public class BalanceViewModel extends AndroidViewModel {
    /**
     * The user table's columns besides its id.
     */
    public static final String[] COLUMNS = {"userid", "token", "kode", "nama", "level", "saldo",
            "saldoewallet", "saldoewallet2", "saldoewallet3", "saldoewallet4", "saldoewallet5",
            "komisi", "poin", "flashnews", "sembunyisaldo"};
    private final MutableLiveData<UserSession> userData = new MutableLiveData<UserSession>() {
        @Override
        protected void onActive() {
            // Another screen may have written the shared row while this one was in the background.
            setValue(getUser());
        }
    };
    private static Database openHelper;

    public BalanceViewModel(Application application) {
        super(application);
        userData.setValue(getUser());
    }

    public LiveData<UserSession> getUserData() {
        return userData;
    }

    public UserSession getUser() {
        try (Cursor row = database(getApplication()).rawQuery("SELECT * FROM user WHERE id = ?", new String[]{"1"})) {
            if (!row.moveToFirst()) {
                return new UserSession();
            }
            return new UserSession(text(row, "userid"), text(row, "token"), text(row, "kode"),
                    text(row, "nama"), text(row, "level"), text(row, "saldo"), text(row, "komisi"),
                    "1".equals(text(row, "sembunyisaldo")));
        }
    }

    /**
     * Hides the balance when it shows, shows it when hidden, and emits the session again.
     */
    public void toggleBalance() {
        database(getApplication()).execSQL("UPDATE user SET sembunyisaldo = CASE sembunyisaldo WHEN '1' THEN '0' ELSE '1' END WHERE id = ?", new Object[]{"1"});
        userData.postValue(getUser());
    }

    /**
     * Runs the given SET clause on the row with that id, then emits the session again.
     */
    public void updateRecord(String table, String setClause, String id) {
        database(getApplication()).execSQL("UPDATE " + table + " SET " + setClause + " WHERE id = ?", new Object[]{id});
        userData.postValue(getUser());
    }

    private static String text(Cursor row, String column) {
        String value = row.getString(row.getColumnIndexOrThrow(column));
        return value == null ? "" : value;
    }

    /**
     * The app's database, with the user table and its empty row 1 (nobody signed in).
     */
    public static synchronized SQLiteDatabase database(Context context) {
        Context app = context.getApplicationContext();
        if (openHelper == null || openHelper.context != app) {
            openHelper = new Database(app);
        }
        return openHelper.getWritableDatabase();
    }

    private static class Database extends SQLiteOpenHelper {
        final Context context;

        Database(Context context) {
            super(context, "otoreport.db", null, 1);
            this.context = context;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            StringBuilder create = new StringBuilder("CREATE TABLE user (id INTEGER PRIMARY KEY");
            ContentValues empty = new ContentValues();
            empty.put("id", 1);
            for (String column : COLUMNS) {
                create.append(", ").append(column).append(" TEXT NOT NULL DEFAULT ''");
                empty.put(column, "");
            }
            db.execSQL(create.append(")").toString());
            db.insert("user", null, empty);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
