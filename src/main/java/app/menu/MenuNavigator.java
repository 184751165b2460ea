/*
 * Turns a menu key string into a screen launch. The constructor builds one table that maps each
 * key to a bound action, and runMappedAction looks up a key and runs its action on the caller's
 * thread. Each action builds an Intent from the stored activity and starts it. Most open an in-app
 * screen with a set of string extras; the contact and link entries instead hand a fixed link to
 * whichever installed app claims it through ACTION_VIEW. Every product form screen gets the same
 * block of label and limit extras, plus the scheduleMode fixed when the navigator was built. The
 * two settings entries first read the default shared preferences, and may run biometric
 * authentication or show an app-lock prompt instead of opening settings.
 */
package app.menu;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;

import com.quasarix.otoreport.CekSaldoActivity;
import com.quasarix.otoreport.DaftarkanAgenActivity;
import com.quasarix.otoreport.HistoryInboxActivity;
import com.quasarix.otoreport.HistoryMutasiActivity;
import com.quasarix.otoreport.HistoryTrxActivity;
import com.quasarix.otoreport.IsiPulsaActivity;
import com.quasarix.otoreport.ListDownlineActivity;
import com.quasarix.otoreport.ListPengirim;
import com.quasarix.otoreport.MainActivity;
import com.quasarix.otoreport.PilihKategoriActivity;
import com.quasarix.otoreport.PilihProdukActivity;
import com.quasarix.otoreport.PriceListActivity;
import com.quasarix.otoreport.RekapActivity;
import com.quasarix.otoreport.RekapPiutangActivity;
import com.quasarix.otoreport.Settings2Activity;
import com.quasarix.otoreport.SettingsActivity;
import com.quasarix.otoreport.StrukActivity;
import com.quasarix.otoreport.SubKategoriActivity;
import com.quasarix.otoreport.TiketDepositActivity;
import com.quasarix.otoreport.TransaksiDownlineActivity;
import com.quasarix.otoreport.TransferSaldoActivity;
import com.quasarix.otoreport.TukarPoinActivity;
import com.quasarix.otoreport.VerifikasiAkunActivity;
import com.quasarix.otoreport.WebViewActivity;
import com.quasarix.otoreport.library.AppUtil;
import com.quasarix.otoreport.library.ToastUtil;
import com.quasarix.otoreport.library.UserSession;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens the screen or link bound to each menu key.
 */
public class MenuNavigator {

    /**
     * Context and launcher for every Intent built here. The settings paths also cast it to
     * FragmentActivity, and the second biometric callback calls finish on it, so the same object
     * must be a FragmentActivity whenever fingerprint use is switched on.
     */
    private final Activity activity;
    private final UserSession session;
    /**
     * Copied into the modejadwal extra of every product form screen. The two-argument constructor
     * sets it to "0". Actions read it only when they run, not when the table is built, and because
     * it is final it stays the same for the life of this instance.
     */
    private final String scheduleMode;
    /**
     * Filled once by buildActionMap and only read after that, through get in runMappedAction. The
     * set of keys an instance answers to is therefore fixed when it is constructed.
     */
    private final Map<String, Runnable> actions;

    /**
     * Delegates with scheduleMode "0", so every product form opened through an instance made this
     * way receives modejadwal "0".
     */
    public MenuNavigator(Activity activity, UserSession session) {
        this(activity, session, "0");
    }

    /**
     * Assigns the fields before it builds the table. The method references in the table capture
     * this and read activity and scheduleMode only when they run. Nothing here checks for null; a
     * null activity shows up only when an action first tries to build or start an Intent with it.
     */
    public MenuNavigator(Activity activity, UserSession session, String scheduleMode) {
        this.activity = activity;
        this.session = session;
        this.scheduleMode = scheduleMode;
        this.actions = buildActionMap();
    }

    /**
     * Runs the action bound to mapKey, or does nothing. For example, "534429" finds openPriceList
     * and starts PriceListActivity, "sidemenu41330" finds openSettings, and "999" finds no entry,
     * so the method returns quietly. mapKey must not be null, because isEmpty is called on it
     * directly and would throw NullPointerException.
     */
    public void runMappedAction(String mapKey) {
        // An empty key returns at once, before any lookup in the table.
        if (mapKey.isEmpty()) return;

        // HashMap.get returns null for any key that was never put, and the check below turns that
        // into a silent no-op instead of a NullPointerException.
        Runnable action = actions.get(mapKey);
        if (action != null) {
            // The action runs synchronously. Nothing here catches exceptions, so an
            // ActivityNotFoundException from a link that no installed app handles, or a
            // ClassCastException from the settings paths, reaches the caller of this method.
            action.run();
        }
    }

    /**
     * Builds a table of 78 entries: 67 numeric keys and 11 keys with the sidemenu prefix. Each
     * value is a method reference bound to this instance, so a new menu item needs one put here
     * and one private method. All keys in the table are distinct. A repeated put would silently
     * replace the earlier action, so check any new key against this list.
     */
    private Map<String, Runnable> buildActionMap() {
        Map<String, Runnable> map = new HashMap<>();

        // These three open WebViewActivity pages in the app, each with a full https address as
        // target and modekhusus "1".
        map.put("534384", this::openTikiTracking);
        map.put("534385", this::openTikiShippingCost);
        map.put("534386", this::openTikiLocation);

        // Of these four, openQrisPayment and openServerWebsite hand their link to an outside app
        // through ACTION_VIEW. openQrisInfo and openQrisDynamic load their pages inside
        // WebViewActivity.
        map.put("534363", this::openQrisPayment);
        map.put("534378", this::openServerWebsite);
        map.put("534377", this::openQrisInfo);
        map.put("534380", this::openQrisDynamic);

        // Prepaid and bill entries. Each opens one of IsiPulsaActivity, PilihKategoriActivity,
        // PilihProdukActivity or SubKategoriActivity with the shared form extras and modejadwal.
        map.put("534355", this::openRegularPulsa);
        map.put("534343", this::openDataPackage);
        map.put("534358", this::openSimCardRegistration);
        map.put("534342", this::openCallSmsTopup);
        map.put("534381", this::openHajjUmrahTopup);
        map.put("534400", this::openActivePeriodTopup);
        map.put("534401", this::openPhysicalVoucher);
        map.put("534375", this::openVoucherCategory);
        map.put("534349", this::openPlnToken);
        map.put("534399", this::openEtollCard);
        map.put("534339", this::openEcommerceCategory);
        map.put("534359", this::openVirtualAccount);
        map.put("534341", this::openGamesCategory);
        map.put("534364", this::openEntertainmentCategory);
        map.put("534398", this::openOtherPrepaid);
        map.put("534340", this::openPlnPostpaid);
        map.put("534372", this::openTvBill);
        map.put("534357", this::openPdamBill);
        map.put("534351", this::openBpjs);
        map.put("534370", this::openPostpaidOther);

        // Voucher entries. Each opens a PilihKategoriActivity form with an empty title and
        // flowmenu "4"; only the jenis value differs between them.
        map.put("534389", this::openTelkomVoucher);
        map.put("534390", this::openIsatVoucher);
        map.put("534391", this::openThreeVoucher);
        map.put("534393", this::openByuVoucher);
        map.put("534394", this::openAxisVoucher);
        map.put("534395", this::openXlVoucher);

        // openSmartVoucher follows the voucher pattern above. The next two open WebViewActivity
        // with a numeric target and modekhusus "5".
        map.put("534353", this::openSmartVoucher);
        map.put("534356", this::openCommerceWebPage13226);
        map.put("534376", this::openWebPage13225);

        // Top-up entries that all open PilihProdukActivity with flowmenu "2". Only jenis and title
        // vary between them.
        map.put("534367", this::openDanaDenom);
        map.put("534366", this::openShopeePay);
        map.put("534354", this::openGopay);
        map.put("534360", this::openOvo);
        map.put("534382", this::openLinkAja);

        // Account and contact entries. Screens in the app get a fixed title and an empty jenis,
        // while the chat and bot entries are ACTION_VIEW links. 534425 is the one entry in this
        // group that goes through the preference checks, via openSettingsChecked.
        map.put("534406", this::openMessenger);
        map.put("534410", this::openAccountInfo);
        map.put("534429", this::openPriceList);
        map.put("534421", this::openWhatsAppChat);
        map.put("534420", this::openDepositTicket);
        map.put("534423", this::openPrintReceipt);
        map.put("534425", this::openSettingsChecked);
        map.put("534426", this::openParallelSenderList);
        map.put("534412", this::openWhatsAppContact1);
        map.put("534416", this::openWhatsAppContact2);
        map.put("534430", this::openTelegramBot);

        // 534405 here, 534449 below and sidemenu41335 all open DaftarkanAgenActivity with the same
        // title and the same empty jenis.
        map.put("534405", this::openAgentSignupForm);
        map.put("534407", this::openTransferSaldoForm);
        map.put("534424", this::openDownlineList);
        map.put("534428", this::openDownlineTotalTransactions);

        map.put("534449", this::openAgentSignupPanel);
        // 534428 and 534450 reach the same TransaksiDownlineActivity, but each sends a different
        // title.
        map.put("534450", this::openDownlineTransactionCount);
        map.put("534451", this::openWhatsAppSupport1);
        map.put("534452", this::openWhatsAppSupport2);
        map.put("534453", this::openProductPriceList);

        // History and recap entries. The first three keys send HistoryMutasiActivity a non-empty
        // jenis; the others send an empty one.
        map.put("534442", this::openDepositHistory);
        map.put("534438", this::openTransferSaldoHistory);
        map.put("534439", this::openCommissionExchangeHistory);
        map.put("534434", this::openMutationHistory);
        map.put("534443", this::openTransactionHistory);
        map.put("534444", this::openReceivablesRecap);

        // Side-menu keys carry the sidemenu prefix and share no key with the numeric entries, so
        // both menus can be served from this one table.
        map.put("sidemenu41325", this::openAccountVerification);
        map.put("sidemenu41332", this::openTransferSaldo);
        map.put("sidemenu41331", this::openRegisteredSenders);
        map.put("sidemenu41335", this::openAgentSignupPage);
        map.put("sidemenu41334", this::openPointRedemption);
        map.put("sidemenu41326", this::openSalesRecap);
        // sidemenu41330 and 534425 run the same checks through two separate methods, so a change
        // to one does not reach the other.
        map.put("sidemenu41330", this::openSettings);
        map.put("sidemenu41329", this::openSettingsSecondary);
        map.put("sidemenu41333", this::openPrivacyPolicy);
        // Logout and restart both start MainActivity. Logout sends a logout flag on a plain
        // launch, while restart clears the task and sends keluar.
        map.put("sidemenu41328", this::openLogout);
        map.put("sidemenu41327", this::restartMainActivity);

        return map;
    }

    /**
     * Picks how to reach SettingsActivity from three stored preferences. The fingerprint flag
     * wins: when it is true, biometric authentication runs whatever the app-lock settings are.
     * Otherwise app lock applies only when its flag is true and a non-empty password is stored.
     * For example, fingerprint false, app lock true and password "" falls through to the last
     * branch and opens settings directly. The same case with a stored non-empty password shows the
     * app-lock prompt, and settings are not opened here.
     */
    private void openSettings() {
        // Reads the app's default preference file, so these keys must be written to that same file
        // for the checks to see them.
        SharedPreferences mSettings = PreferenceManager.getDefaultSharedPreferences(activity);
        // A missing key yields false for both flags and null for the password, so with no stored
        // settings the method goes straight to the final branch.
        boolean blnFP = mSettings.getBoolean("gunakanfingerprint", false);
        boolean blnAL = mSettings.getBoolean("gunakanapplock", false);
        String password = mSettings.getString("setpassword", null);

        if (blnFP) {
                // The cast needs the activity to be a FragmentActivity; any other Activity throws
                // ClassCastException before authentication starts. The first callback opens
                // settings. The second rebuilds MainActivity as a fresh task and finishes the
                // current activity.
                AppUtil.authenticateBiometric(
                (FragmentActivity) activity,
                () -> {
                    Intent intent = new Intent(activity, SettingsActivity.class);
                    activity.startActivity(intent);
                },
                () -> {
                    Intent mStartActivity = new Intent(activity, MainActivity.class);
                    // makeRestartActivityTask returns a new Intent built from the component alone,
                    // with flags that start a new task and clear the existing one. That is why
                    // every later flag and extra is set on the returned value.
                    mStartActivity = Intent.makeRestartActivityTask(mStartActivity.getComponent());
                    mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // NO_HISTORY keeps the relaunched MainActivity off the back stack once the
                    // user moves away from it.
                    mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    // Set only after the restart intent exists. An extra put on the first Intent
                    // would be lost, because makeRestartActivityTask does not carry extras over.
                    mStartActivity.putExtra("keluar", true);
                    activity.startActivity(mStartActivity);
                    // Ends the activity this navigator launches from, after the restart intent has
                    // been started.
                    activity.finish();
                });
        } else if (blnAL && password != null && !password.isEmpty()) {
            // On this branch the method only shows the prompt; it does not start SettingsActivity.
            ToastUtil.showAppLockPrompt(activity);
        } else {
            // Plain launch, used when fingerprint is off and app lock is off or has no usable
            // password.
            Intent intent = new Intent(activity, SettingsActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * Follows openSettings step for step, with the same preference keys, the same order of checks
     * and the same two callbacks. It is reached through key 534425, while openSettings is reached
     * through sidemenu41330, so both bodies must be edited to keep the two entries alike.
     */
    private void openSettingsChecked() {
                SharedPreferences mSettings = PreferenceManager.getDefaultSharedPreferences(activity);
                boolean blnFP = mSettings.getBoolean("gunakanfingerprint", false);
                boolean blnAL = mSettings.getBoolean("gunakanapplock", false);
                String password = mSettings.getString("setpassword", null);

                if (blnFP) {
                        // The same FragmentActivity cast applies, so this entry also throws
                        // ClassCastException when fingerprint is on and the activity is a plain
                        // Activity.
                        AppUtil.authenticateBiometric(
                                (FragmentActivity) activity,
                                () -> {
                                        Intent intent = new Intent(activity, SettingsActivity.class);
                                        activity.startActivity(intent);
                                },
                                () -> {
                                        Intent mStartActivity = new Intent(activity, MainActivity.class);
                                        // As in openSettings, the keluar extra and the extra flags
                                        // go on the intent that makeRestartActivityTask returns,
                                        // not on the first one.
                                        mStartActivity = Intent.makeRestartActivityTask(mStartActivity.getComponent());
                                        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                        mStartActivity.putExtra("keluar", true);
                                        activity.startActivity(mStartActivity);
                                        activity.finish();
                                });
                } else if (blnAL && password != null && !password.isEmpty()) {
                        ToastUtil.showAppLockPrompt(activity);
                } else {
                        Intent intent = new Intent(activity, SettingsActivity.class);
                        activity.startActivity(intent);
                }
        }

    /**
     * Opens Settings2Activity directly, with no preference check, no authentication and no extras.
     */
    private void openSettingsSecondary() {
        Intent intent = new Intent(activity, Settings2Activity.class);
        activity.startActivity(intent);
    }

    /**
     * Opens the policy page inside WebViewActivity. The target is a full address, and modekhusus
     * "1" matches the other in-app address pages.
     */
    private void openPrivacyPolicy() {
            Intent intent23 = new Intent(activity, WebViewActivity.class);
            intent23.putExtra("target","https://shop.example/privacypolicy.php");
            intent23.putExtra("modekhusus", "1");
            activity.startActivity(intent23);
    }

    /**
     * Starts MainActivity with a boolean logout extra, adds no intent flags and does not finish
     * the current activity. How an already running MainActivity reacts depends on its own launch
     * settings.
     */
    private void openLogout() {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("logout", true);
        activity.startActivity(intent);
    }

    /**
     * Builds the same restart intent as the second biometric callback, with keluar set to true.
     * Unlike that callback, no finish call follows here.
     */
    private void restartMainActivity() {
                Intent mStartActivity = new Intent(activity, MainActivity.class);
                // The Intent created on the line above only supplies the component. The value
                // returned by makeRestartActivityTask replaces it, and the flags and the extra go
                // on that returned value.
                mStartActivity = Intent.makeRestartActivityTask(mStartActivity.getComponent());
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                mStartActivity.putExtra("keluar", true);
                activity.startActivity(mStartActivity);
        }    private void openMessenger() {
        // Opens HistoryInboxActivity with the title Messenger and an empty jenis.
        Intent inte = new Intent(activity, HistoryInboxActivity.class);
        inte.putExtra("title", "Messenger");        inte.putExtra("jenis", "");            activity.startActivity(inte);
    }

    /**
     * Opens CekSaldoActivity with the title Info Akun and an empty jenis.
     */
    private void openAccountInfo() {
        Intent inte = new Intent(activity, CekSaldoActivity.class);
        inte.putExtra("title", "Info Akun");        inte.putExtra("jenis", "");            activity.startActivity(inte);
    }

    /**
     * Opens PriceListActivity with the title Price List. openProductPriceList reaches the same
     * class under a different title.
     */
    private void openPriceList() {
        Intent inte = new Intent(activity, PriceListActivity.class);
        inte.putExtra("title", "Price List");       inte.putExtra("jenis", "");            activity.startActivity(inte);
    }

    /**
     * Hands a fixed chat link to the system through ACTION_VIEW, so whichever browser or chat app
     * claims it opens. If no installed app can handle it, startActivity throws
     * ActivityNotFoundException, and nothing here catches it.
     */
    private void openWhatsAppChat() {
        Intent i = new Intent(Intent.ACTION_VIEW);
        // Uri.parse does not validate its input. A malformed string would surface only in the app
        // that receives the intent.
        i.setData(Uri.parse("http://wa.me/6200000000001"));
        activity.startActivity(i);
    }

    /**
     * Opens TiketDepositActivity with the title Tambah Saldo and an empty jenis.
     */
    private void openDepositTicket() {
        Intent inte = new Intent(activity, TiketDepositActivity.class);
        inte.putExtra("title", "Tambah Saldo");
        inte.putExtra("jenis", "");
            activity.startActivity(inte);
        }    private void openPrintReceipt() {
        // Opens StrukActivity with the title Cetak Struk and an empty jenis.
        Intent inte = new Intent(activity, StrukActivity.class);
        inte.putExtra("title", "Cetak Struk");     inte.putExtra("jenis", "");           activity.startActivity(inte);
    }

    /**
     * Opens ListPengirim with the title List Paralel. openRegisteredSenders opens the same class
     * under the title Pengirim Terdaftar.
     */
    private void openParallelSenderList() {
        Intent inte = new Intent(activity, ListPengirim.class);
        inte.putExtra("title", "List Paralel");    inte.putExtra("jenis", "");           activity.startActivity(inte);
    }

    /**
     * ACTION_VIEW on a send link that carries the phone number as a query parameter. The number is
     * written into the string, so changing the contact means editing this literal.
     */
    private void openWhatsAppContact1() {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("https://api.whatsapp.com/send?phone=6200000000002"));
        activity.startActivity(i);
    }

    /**
     * Same pattern as openWhatsAppContact1, with a different fixed number in the query parameter.
     */
    private void openWhatsAppContact2() {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("https://api.whatsapp.com/send?phone=6200000000003"));
        activity.startActivity(i);
    }

    /**
     * Opens a fixed bot link outside the app through ACTION_VIEW. As with the other links, a
     * missing handler raises ActivityNotFoundException to the caller of runMappedAction.
     */
    private void openTelegramBot() {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("http://t.me/example_bot"));
        activity.startActivity(i);
    }

    /**
     * Opens DaftarkanAgenActivity with the title Daftarkan Agen. openAgentSignupPanel and
     * openAgentSignupPage send the same extras to the same class.
     */
    private void openAgentSignupForm() {
        Intent inte = new Intent(activity, DaftarkanAgenActivity.class);
        inte.putExtra("title", "Daftarkan Agen");  inte.putExtra("jenis", "");           activity.startActivity(inte);
    }

    /**
     * Opens TransferSaldoActivity with the title Transfer Saldo and an empty jenis.
     * openTransferSaldo sends identical extras, so 534407 and sidemenu41332 open the screen the
     * same way.
     */
    private void openTransferSaldoForm() {
        Intent inte = new Intent(activity, TransferSaldoActivity.class);
        inte.putExtra("title", "Transfer Saldo");  inte.putExtra("jenis", "");           activity.startActivity(inte);
    }

    /**
     * Opens ListDownlineActivity with the title List Downline and an empty jenis.
     */
    private void openDownlineList() {
        Intent inte = new Intent(activity, ListDownlineActivity.class);
        inte.putExtra("title", "List Downline");   inte.putExtra("jenis", "");           activity.startActivity(inte);
    }

    /**
     * Opens TransaksiDownlineActivity with the title Total Transaksi Downline.
     * openDownlineTransactionCount opens the same class with another title, and that title is the
     * only difference between the two.
     */
    private void openDownlineTotalTransactions() {
            Intent mStartActivity = new Intent(activity, TransaksiDownlineActivity.class);
        mStartActivity.putExtra("title", "Total Transaksi Downline");  mStartActivity.putExtra("jenis","");        activity.startActivity(mStartActivity);
    }

    /**
     * Same class, title and jenis as openAgentSignupForm, reached here through key 534449.
     */
    private void openAgentSignupPanel() {
            Intent mSActA = new Intent(activity, DaftarkanAgenActivity.class);
        mSActA.putExtra("title","Daftarkan Agen");  mSActA.putExtra("jenis","");            activity.startActivity(mSActA);
    }

    /**
     * Same class as openDownlineTotalTransactions, with the title Jumlah Transaksi Downline.
     */
    private void openDownlineTransactionCount() {
            Intent mSActB = new Intent(activity, TransaksiDownlineActivity.class);
        mSActB.putExtra("title","Jumlah Transaksi Downline");  mSActB.putExtra("jenis","");
        activity.startActivity(mSActB);
    }

    /**
     * Opens a fixed chat link outside the app. openWhatsAppSupport2 differs only in the number
     * inside the link.
     */
    private void openWhatsAppSupport1() {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("https://wa.me/6200000000004"));
        activity.startActivity(i);
    }

    /**
     * Second fixed chat link. An unhandled link raises ActivityNotFoundException, as in the other
     * ACTION_VIEW entries.
     */
    private void openWhatsAppSupport2() {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("https://wa.me/6200000000005"));
        activity.startActivity(i);
    }

    /**
     * Opens PriceListActivity with the title Price List Produk, which differs from openPriceList
     * in the title alone.
     */
    private void openProductPriceList() {
            Intent mSActF = new Intent(activity, PriceListActivity.class);
        mSActF.putExtra("title","Price List Produk");  mSActF.putExtra("jenis","");         activity.startActivity(mSActF);
    }

    /**
     * This method and the next three all open HistoryMutasiActivity with an empty title and differ
     * only in jenis: "tambahsaldo" here, "transfersaldo" and "tukarkomisi" in the next two, and
     * empty in openMutationHistory.
     */
    private void openDepositHistory() {
        Intent inte = new Intent(activity, HistoryMutasiActivity.class);
        inte.putExtra("title", "");
        inte.putExtra("jenis", "tambahsaldo");       activity.startActivity(inte);
    }

    /**
     * Same screen as openDepositHistory, with jenis "transfersaldo".
     */
    private void openTransferSaldoHistory() {
        Intent inte = new Intent(activity, HistoryMutasiActivity.class);
        inte.putExtra("title", "");
        inte.putExtra("jenis", "transfersaldo");     activity.startActivity(inte);
    }

    /**
     * Same screen, with jenis "tukarkomisi".
     */
    private void openCommissionExchangeHistory() {
        Intent inte = new Intent(activity, HistoryMutasiActivity.class);
        inte.putExtra("title", "");
        inte.putExtra("jenis", "tukarkomisi");       activity.startActivity(inte);
    }

    /**
     * Sends HistoryMutasiActivity an empty jenis, unlike the three methods above.
     */
    private void openMutationHistory() {
        Intent inte = new Intent(activity, HistoryMutasiActivity.class);
        inte.putExtra("title", "");               inte.putExtra("jenis", "");                activity.startActivity(inte);
    }

    /**
     * Opens HistoryTrxActivity with an empty title and an empty jenis.
     */
    private void openTransactionHistory() {
        Intent inte = new Intent(activity, HistoryTrxActivity.class);
        inte.putExtra("title", "");               inte.putExtra("jenis", "");                activity.startActivity(inte);
    }

    /**
     * Opens RekapPiutangActivity with an empty title and an empty jenis.
     */
    private void openReceivablesRecap() {
        Intent inte = new Intent(activity, RekapPiutangActivity.class);
        inte.putExtra("title", "");               inte.putExtra("jenis", "");                activity.startActivity(inte);
    }

    /**
     * Opens VerifikasiAkunActivity with the title Verifikasi Akun and an empty jenis.
     */
    private void openAccountVerification() {
            Intent mSActG = new Intent(activity,VerifikasiAkunActivity.class);
            mSActG.putExtra("title","Verifikasi Akun");  mSActG.putExtra("jenis","");
            activity.startActivity(mSActG);
    }

    /**
     * Same class and extras as openTransferSaldoForm, reached here through sidemenu41332.
     */
    private void openTransferSaldo() {
            Intent mSActH = new Intent(activity, TransferSaldoActivity.class);
            mSActH.putExtra("title","Transfer Saldo");  mSActH.putExtra("jenis","");
            activity.startActivity(mSActH);
    }

    /**
     * Opens ListPengirim with the title Pengirim Terdaftar, the same class as
     * openParallelSenderList.
     */
    private void openRegisteredSenders() {
            Intent mSAct12 = new Intent(activity,ListPengirim.class);
            mSAct12.putExtra("title","Pengirim Terdaftar");  mSAct12.putExtra("jenis","");
            activity.startActivity(mSAct12);
    }

    /**
     * Third route to DaftarkanAgenActivity with the Daftarkan Agen title, here through
     * sidemenu41335.
     */
    private void openAgentSignupPage() {
            Intent mSAct13 = new Intent(activity,DaftarkanAgenActivity.class);
            mSAct13.putExtra("title","Daftarkan Agen");  mSAct13.putExtra("jenis","");

            activity.startActivity(mSAct13);
    }

    /**
     * Opens TukarPoinActivity with the title Tukar Point Ke Hadiah and an empty jenis.
     */
    private void openPointRedemption() {
            Intent mSAct14 = new Intent(activity,TukarPoinActivity.class);
            mSAct14.putExtra("title","Tukar Point Ke Hadiah");  mSAct14.putExtra("jenis","");
            activity.startActivity(mSAct14);
    }

    /**
     * Opens RekapActivity with the title Rekap Penjualan and an empty jenis.
     */
    private void openSalesRecap() {
            Intent mSAct15 = new Intent(activity,RekapActivity.class);
            mSAct15.putExtra("title","Rekap Penjualan");  mSAct15.putExtra("jenis","");
            activity.startActivity(mSAct15);
    }

    /**
     * Opens WebViewActivity with target "13226" and modekhusus "5". The address pages here use "1"
     * and put a full address in target; this target is a bare numeric string.
     */
    private void openCommerceWebPage13226() {
            Intent mSActY = new Intent(activity, WebViewActivity.class);
            mSActY.putExtra("target","13226");
            mSActY.putExtra("modekhusus","5");
            activity.startActivity(mSActY);
    }

    /**
     * Same shape as openCommerceWebPage13226, with target "13225" and modekhusus "5".
     */
    private void openWebPage13225() {
            Intent mSActZ = new Intent(activity, WebViewActivity.class);
            mSActZ.putExtra("target","13225");
            mSActZ.putExtra("modekhusus","5");
            activity.startActivity(mSActZ);
    }

    /**
     * In-app page with a full https target and modekhusus "1". The address is fixed in the code,
     * so a change on the site needs an edit here.
     */
    private void openTikiTracking() {
            Intent mSAct1 = new Intent(activity, WebViewActivity.class);
            mSAct1.putExtra("target","https://tiki.id/id/track");
            mSAct1.putExtra("modekhusus","1");
            activity.startActivity(mSAct1);
    }

    /**
     * Same WebViewActivity pattern as openTikiTracking, pointing at a different page of the same
     * site.
     */
    private void openTikiShippingCost() {
            Intent mSAct2 = new Intent(activity, WebViewActivity.class);
            mSAct2.putExtra("target","https://tiki.id/id/cek-ongkir");
            mSAct2.putExtra("modekhusus","1");
            activity.startActivity(mSAct2);
    }

    /**
     * Third page of the same site, also opened with modekhusus "1".
     */
    private void openTikiLocation() {
            Intent mSAct3 = new Intent(activity, WebViewActivity.class);
            mSAct3.putExtra("target","https://tiki.id/id/cek-lokasi");
            mSAct3.putExtra("modekhusus","1");
            activity.startActivity(mSAct3);
    }

    /**
     * Opens PilihKategoriActivity with the full product-form extras used by every form method
     * below: labels for the destination, buyer phone and quantity fields, three voucher labels,
     * style values, a flowmenu, min and max pairs, an empty tujuan and modejadwal. Every value,
     * numbers included, is put as a String, so the receiver has to read them with getStringExtra;
     * getIntExtra would return its default for these keys.
     */
    private void openByuVoucher() {
            Intent mSAct20 = new Intent(activity, PilihKategoriActivity.class);
            mSAct20.putExtra("jenis", "VOUCHER BYU");   mSAct20.putExtra("title", "");  mSAct20.putExtra("descnotujuan", "Nomor Tujuan:");
            mSAct20.putExtra("styleinput", "0");           mSAct20.putExtra("titlenoenduser", "Nomor HP Pembeli");
            mSAct20.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            mSAct20.putExtra("styleinputenduser", "0");    mSAct20.putExtra("titleqty", "Tentukan Jumlah");
            mSAct20.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            mSAct20.putExtra("styleinputqty", "0");        mSAct20.putExtra("textvcrawal", "Voucher Awal");
            mSAct20.putExtra("textjmlvcr", "Jumlah Voucher");  mSAct20.putExtra("textvcrakhir", "Voucher Akhir");
            // flowmenu tracks the target class in this file: "4" for PilihKategoriActivity, "2"
            // for PilihProdukActivity, "7" for SubKategoriActivity, and "5" or "1" for
            // IsiPulsaActivity. subkategori is "0" in every form.
            mSAct20.putExtra("flowmenu", "4");         mSAct20.putExtra("subkategori", "0");
            // The limit pairs are the same in every form here: "2" and "0" for the destination and
            // the buyer number, and "1" and "0" for the quantity length.
            mSAct20.putExtra("mintujuan", "2");        mSAct20.putExtra("maxtujuan", "0");
            mSAct20.putExtra("minenduser", "2");           mSAct20.putExtra("maxenduser", "0");
            mSAct20.putExtra("minpjgqty", "1");            mSAct20.putExtra("maxpjgqty", "0");
            // tujuan starts empty, and modejadwal takes this instance's scheduleMode. The same
            // menu key therefore opens the form in a different schedule mode depending on the
            // constructor that built this navigator.
            mSAct20.putExtra("tujuan", "");            mSAct20.putExtra("modejadwal",scheduleMode);
            activity.startActivity(mSAct20);
    }

    /**
     * Goes to PilihProdukActivity with flowmenu "2", like the wallet entries. It labels the
     * destination field ID Pelanggan instead of Nomor Tujuan.
     */
    private void openPlnPostpaid() {
            Intent mSAct21 = new Intent(activity, PilihProdukActivity.class);
            mSAct21.putExtra("jenis", "PLNPASCA");   mSAct21.putExtra("title", "Tagihan PLN");  mSAct21.putExtra("descnotujuan", "ID Pelanggan:");
            mSAct21.putExtra("styleinput", "0");           mSAct21.putExtra("titlenoenduser", "Nomor HP Pembeli");
            // This text has a literal <br> between its sentences where most voucher forms use a
            // plain space. It appears as those characters unless the receiver renders HTML.
            mSAct21.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            mSAct21.putExtra("styleinputenduser", "0");    mSAct21.putExtra("titleqty", "Tentukan Jumlah");
            mSAct21.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            mSAct21.putExtra("styleinputqty", "0");        mSAct21.putExtra("textvcrawal", "Voucher Awal");
            mSAct21.putExtra("textjmlvcr", "Jumlah Voucher");  mSAct21.putExtra("textvcrakhir", "Voucher Akhir");
            mSAct21.putExtra("flowmenu", "2");         mSAct21.putExtra("subkategori", "0");
            mSAct21.putExtra("mintujuan", "2");        mSAct21.putExtra("maxtujuan", "0");
            mSAct21.putExtra("minenduser", "2");           mSAct21.putExtra("maxenduser", "0");
            mSAct21.putExtra("minpjgqty", "1");            mSAct21.putExtra("maxpjgqty", "0");
            mSAct21.putExtra("tujuan", "");            mSAct21.putExtra("modejadwal",scheduleMode);
            activity.startActivity(mSAct21);
    }

    /**
     * PilihKategoriActivity form with flowmenu "4", labelled ID Pelanggan, with the <br> form of
     * the buyer text.
     */
    private void openBpjs() {
            Intent mSAct22 = new Intent(activity, PilihKategoriActivity.class);
            mSAct22.putExtra("jenis", "BPJS");   mSAct22.putExtra("title", "BPJS");  mSAct22.putExtra("descnotujuan", "ID Pelanggan:");
            mSAct22.putExtra("styleinput", "0");           mSAct22.putExtra("titlenoenduser", "Nomor HP Pembeli");
            mSAct22.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            mSAct22.putExtra("styleinputenduser", "0");    mSAct22.putExtra("titleqty", "Tentukan Jumlah");
            mSAct22.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            mSAct22.putExtra("styleinputqty", "0");        mSAct22.putExtra("textvcrawal", "Voucher Awal");
            mSAct22.putExtra("textjmlvcr", "Jumlah Voucher");  mSAct22.putExtra("textvcrakhir", "Voucher Akhir");
            mSAct22.putExtra("flowmenu", "4");         mSAct22.putExtra("subkategori", "0");
            mSAct22.putExtra("mintujuan", "2");        mSAct22.putExtra("maxtujuan", "0");
            mSAct22.putExtra("minenduser", "2");           mSAct22.putExtra("maxenduser", "0");
            mSAct22.putExtra("minpjgqty", "1");            mSAct22.putExtra("maxpjgqty", "0");
            mSAct22.putExtra("tujuan", "");            mSAct22.putExtra("modejadwal",scheduleMode);
            activity.startActivity(mSAct22);
    }

    /**
     * Same form as openBpjs except for jenis, title and the Nomor Tujuan label.
     */
    private void openTvBill() {
            Intent mSAct23 = new Intent(activity, PilihKategoriActivity.class);
            mSAct23.putExtra("jenis", "TV");   mSAct23.putExtra("title", "Tagihan TV");  mSAct23.putExtra("descnotujuan", "Nomor Tujuan:");
            mSAct23.putExtra("styleinput", "0");           mSAct23.putExtra("titlenoenduser", "Nomor HP Pembeli");
            mSAct23.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            mSAct23.putExtra("styleinputenduser", "0");    mSAct23.putExtra("titleqty", "Tentukan Jumlah");
            mSAct23.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            mSAct23.putExtra("styleinputqty", "0");        mSAct23.putExtra("textvcrawal", "Voucher Awal");
            mSAct23.putExtra("textjmlvcr", "Jumlah Voucher");  mSAct23.putExtra("textvcrakhir", "Voucher Akhir");
            mSAct23.putExtra("flowmenu", "4");         mSAct23.putExtra("subkategori", "0");
            mSAct23.putExtra("mintujuan", "2");        mSAct23.putExtra("maxtujuan", "0");
            mSAct23.putExtra("minenduser", "2");           mSAct23.putExtra("maxenduser", "0");
            mSAct23.putExtra("minpjgqty", "1");            mSAct23.putExtra("maxpjgqty", "0");
            mSAct23.putExtra("tujuan", "");            mSAct23.putExtra("modejadwal",scheduleMode);
            activity.startActivity(mSAct23);
    }

    /**
     * Same form as openBpjs, with jenis and title both set to PDAM.
     */
    private void openPdamBill() {
            Intent mSAct26 = new Intent(activity, PilihKategoriActivity.class);
            mSAct26.putExtra("jenis", "PDAM");   mSAct26.putExtra("title", "PDAM");  mSAct26.putExtra("descnotujuan", "ID Pelanggan:");
            mSAct26.putExtra("styleinput", "0");           mSAct26.putExtra("titlenoenduser", "Nomor HP Pembeli");
            mSAct26.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            mSAct26.putExtra("styleinputenduser", "0");    mSAct26.putExtra("titleqty", "Tentukan Jumlah");
            mSAct26.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            mSAct26.putExtra("styleinputqty", "0");        mSAct26.putExtra("textvcrawal", "Voucher Awal");
            mSAct26.putExtra("textjmlvcr", "Jumlah Voucher");  mSAct26.putExtra("textvcrakhir", "Voucher Akhir");
            mSAct26.putExtra("flowmenu", "4");         mSAct26.putExtra("subkategori", "0");
            mSAct26.putExtra("mintujuan", "2");        mSAct26.putExtra("maxtujuan", "0");
            mSAct26.putExtra("minenduser", "2");           mSAct26.putExtra("maxenduser", "0");
            mSAct26.putExtra("minpjgqty", "1");            mSAct26.putExtra("maxpjgqty", "0");
            mSAct26.putExtra("tujuan", "");            mSAct26.putExtra("modejadwal",scheduleMode);
            activity.startActivity(mSAct26);
    }

    /**
     * Entries that open SubKategoriActivity add a grupkategori extra that the other targets never
     * receive, and they use flowmenu "7". Here grupkategori and jenis carry the same string.
     */
    private void openPostpaidOther() {
            Intent mSAct24 = new Intent(activity, SubKategoriActivity.class);
            mSAct24.putExtra("grupkategori", "PascaBayarlainnya");         mSAct24.putExtra("jenis", "PascaBayarlainnya");
            mSAct24.putExtra("title", "Pascabayar Lainnya");        mSAct24.putExtra("descnotujuan", "Nomor Tujuan:");
            mSAct24.putExtra("styleinput", "0");           mSAct24.putExtra("titlenoenduser", "Nomor HP Pembeli");
            mSAct24.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            mSAct24.putExtra("styleinputenduser", "0");    mSAct24.putExtra("titleqty", "Tentukan Jumlah");
            mSAct24.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            mSAct24.putExtra("styleinputqty", "0");        mSAct24.putExtra("textvcrawal", "Voucher Awal");
            mSAct24.putExtra("textjmlvcr", "Jumlah Voucher");  mSAct24.putExtra("textvcrakhir", "Voucher Akhir");
            mSAct24.putExtra("flowmenu", "7");         mSAct24.putExtra("subkategori", "0");
            mSAct24.putExtra("mintujuan", "2");        mSAct24.putExtra("maxtujuan", "0");
            mSAct24.putExtra("minenduser", "2");           mSAct24.putExtra("maxenduser", "0");
            mSAct24.putExtra("minpjgqty", "1");            mSAct24.putExtra("maxpjgqty", "0");
            mSAct24.putExtra("tujuan", "");            mSAct24.putExtra("modejadwal",scheduleMode);
            activity.startActivity(mSAct24);
    }

    /**
     * From here the operator voucher forms differ only in jenis, and each leaves the title empty.
     */
    private void openTelkomVoucher() {
            Intent mSAct4 = new Intent(activity, PilihKategoriActivity.class);
            mSAct4.putExtra("jenis", "VOUCHER TELKOM");   mSAct4.putExtra("title", "");  mSAct4.putExtra("descnotujuan", "Nomor Tujuan:");
            mSAct4.putExtra("styleinput", "0");           mSAct4.putExtra("titlenoenduser", "Nomor HP Pembeli");
            mSAct4.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            mSAct4.putExtra("styleinputenduser", "0");    mSAct4.putExtra("titleqty", "Tentukan Jumlah");
            mSAct4.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            mSAct4.putExtra("styleinputqty", "0");        mSAct4.putExtra("textvcrawal", "Voucher Awal");
            mSAct4.putExtra("textjmlvcr", "Jumlah Voucher");  mSAct4.putExtra("textvcrakhir", "Voucher Akhir");
            mSAct4.putExtra("flowmenu", "4");         mSAct4.putExtra("subkategori", "0");
            mSAct4.putExtra("mintujuan", "2");        mSAct4.putExtra("maxtujuan", "0");
            mSAct4.putExtra("minenduser", "2");           mSAct4.putExtra("maxenduser", "0");
            mSAct4.putExtra("minpjgqty", "1");            mSAct4.putExtra("maxpjgqty", "0");
            mSAct4.putExtra("tujuan", "");            mSAct4.putExtra("modejadwal",scheduleMode);
            activity.startActivity(mSAct4);
    }

    /**
     * Same form as openTelkomVoucher, with its own jenis.
     */
    private void openIsatVoucher() {
            Intent mSAct5 = new Intent(activity, PilihKategoriActivity.class);
            mSAct5.putExtra("jenis", "VOUCHER ISAT");   mSAct5.putExtra("title", "");  mSAct5.putExtra("descnotujuan", "Nomor Tujuan:");
            mSAct5.putExtra("styleinput", "0");           mSAct5.putExtra("titlenoenduser", "Nomor HP Pembeli");
            mSAct5.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            mSAct5.putExtra("styleinputenduser", "0");    mSAct5.putExtra("titleqty", "Tentukan Jumlah");
            mSAct5.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            mSAct5.putExtra("styleinputqty", "0");        mSAct5.putExtra("textvcrawal", "Voucher Awal");
            mSAct5.putExtra("textjmlvcr", "Jumlah Voucher");  mSAct5.putExtra("textvcrakhir", "Voucher Akhir");
            mSAct5.putExtra("flowmenu", "4");         mSAct5.putExtra("subkategori", "0");
            mSAct5.putExtra("mintujuan", "2");        mSAct5.putExtra("maxtujuan", "0");
            mSAct5.putExtra("minenduser", "2");           mSAct5.putExtra("maxenduser", "0");
            mSAct5.putExtra("minpjgqty", "1");            mSAct5.putExtra("maxpjgqty", "0");
            mSAct5.putExtra("tujuan", "");            mSAct5.putExtra("modejadwal",scheduleMode);
            activity.startActivity(mSAct5);
    }

    /**
     * Same form again; only jenis changes.
     */
    private void openThreeVoucher() {
            Intent mSAct6 = new Intent(activity, PilihKategoriActivity.class);
            mSAct6.putExtra("jenis", "VOUCHER THREE");   mSAct6.putExtra("title", "");  mSAct6.putExtra("descnotujuan", "Nomor Tujuan:");
            mSAct6.putExtra("styleinput", "0");           mSAct6.putExtra("titlenoenduser", "Nomor HP Pembeli");
            mSAct6.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            mSAct6.putExtra("styleinputenduser", "0");    mSAct6.putExtra("titleqty", "Tentukan Jumlah");
            mSAct6.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            mSAct6.putExtra("styleinputqty", "0");        mSAct6.putExtra("textvcrawal", "Voucher Awal");
            mSAct6.putExtra("textjmlvcr", "Jumlah Voucher");  mSAct6.putExtra("textvcrakhir", "Voucher Akhir");
            mSAct6.putExtra("flowmenu", "4");         mSAct6.putExtra("subkategori", "0");
            mSAct6.putExtra("mintujuan", "2");        mSAct6.putExtra("maxtujuan", "0");
            mSAct6.putExtra("minenduser", "2");           mSAct6.putExtra("maxenduser", "0");
            mSAct6.putExtra("minpjgqty", "1");            mSAct6.putExtra("maxpjgqty", "0");
            mSAct6.putExtra("tujuan", "");            mSAct6.putExtra("modejadwal",scheduleMode);
            activity.startActivity(mSAct6);
    }

    /**
     * Voucher form with the same extras as the operator vouchers above, reached through key
     * 534353.
     */
    private void openSmartVoucher() {
            Intent mSAct40 = new Intent(activity, PilihKategoriActivity.class);
            mSAct40.putExtra("jenis", "VOUCHER SMART");   mSAct40.putExtra("title", "");  mSAct40.putExtra("descnotujuan", "Nomor Tujuan:");
            mSAct40.putExtra("styleinput", "0");           mSAct40.putExtra("titlenoenduser", "Nomor HP Pembeli");
            mSAct40.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            mSAct40.putExtra("styleinputenduser", "0");    mSAct40.putExtra("titleqty", "Tentukan Jumlah");
            mSAct40.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            mSAct40.putExtra("styleinputqty", "0");        mSAct40.putExtra("textvcrawal", "Voucher Awal");
            mSAct40.putExtra("textjmlvcr", "Jumlah Voucher");  mSAct40.putExtra("textvcrakhir", "Voucher Akhir");
            mSAct40.putExtra("flowmenu", "4");         mSAct40.putExtra("subkategori", "0");
            mSAct40.putExtra("mintujuan", "2");        mSAct40.putExtra("maxtujuan", "0");
            mSAct40.putExtra("minenduser", "2");           mSAct40.putExtra("maxenduser", "0");
            mSAct40.putExtra("minpjgqty", "1");            mSAct40.putExtra("maxpjgqty", "0");
            mSAct40.putExtra("tujuan", "");            mSAct40.putExtra("modejadwal",scheduleMode);
            activity.startActivity(mSAct40);
    }

    /**
     * PilihProdukActivity form with flowmenu "2" and an empty title. The local name matches the
     * one in openCallSmsTopup, but each is scoped to its own method.
     */
    private void openDanaDenom() {
                Intent mSAct9 = new Intent(activity, PilihProdukActivity.class);
            mSAct9.putExtra("jenis", "DANA DENOM");   mSAct9.putExtra("title", "");  mSAct9.putExtra("descnotujuan", "Nomor Tujuan:");
                mSAct9.putExtra("styleinput", "0");           mSAct9.putExtra("titlenoenduser", "Nomor HP Pembeli");
                mSAct9.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                mSAct9.putExtra("styleinputenduser", "0");    mSAct9.putExtra("titleqty", "Tentukan Jumlah");
                mSAct9.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                mSAct9.putExtra("styleinputqty", "0");        mSAct9.putExtra("textvcrawal", "Voucher Awal");
                mSAct9.putExtra("textjmlvcr", "Jumlah Voucher");  mSAct9.putExtra("textvcrakhir", "Voucher Akhir");
                mSAct9.putExtra("flowmenu", "2");         mSAct9.putExtra("subkategori", "0");
                mSAct9.putExtra("mintujuan", "2");        mSAct9.putExtra("maxtujuan", "0");
                mSAct9.putExtra("minenduser", "2");           mSAct9.putExtra("maxenduser", "0");
                mSAct9.putExtra("minpjgqty", "1");            mSAct9.putExtra("maxpjgqty", "0");
                mSAct9.putExtra("tujuan", "");            mSAct9.putExtra("modejadwal",scheduleMode);
                activity.startActivity(mSAct9);
        }

    /**
     * jenis is passed exactly as written, so any edit to the string changes what the receiving
     * screen gets. The title is empty.
     */
    private void openShopeePay() {
            Intent mSAct10 = new Intent(activity, PilihProdukActivity.class);
            mSAct10.putExtra("jenis", "Shopeee");   mSAct10.putExtra("title", "");  mSAct10.putExtra("descnotujuan", "Nomor Tujuan:");
            mSAct10.putExtra("styleinput", "0");           mSAct10.putExtra("titlenoenduser", "Nomor HP Pembeli");
            mSAct10.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            mSAct10.putExtra("styleinputenduser", "0");    mSAct10.putExtra("titleqty", "Tentukan Jumlah");
            mSAct10.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            mSAct10.putExtra("styleinputqty", "0");        mSAct10.putExtra("textvcrawal", "Voucher Awal");
            mSAct10.putExtra("textjmlvcr", "Jumlah Voucher");  mSAct10.putExtra("textvcrakhir", "Voucher Akhir");
            mSAct10.putExtra("flowmenu", "2");         mSAct10.putExtra("subkategori", "0");
            mSAct10.putExtra("mintujuan", "2");        mSAct10.putExtra("maxtujuan", "0");
            mSAct10.putExtra("minenduser", "2");           mSAct10.putExtra("maxenduser", "0");
            mSAct10.putExtra("minpjgqty", "1");            mSAct10.putExtra("maxpjgqty", "0");
            mSAct10.putExtra("tujuan", "");            mSAct10.putExtra("modejadwal",scheduleMode);
            activity.startActivity(mSAct10);
    }

    /**
     * jenis and title share one string here, so the screen heading and the jenis value stay the
     * same unless both literals are changed.
     */
    private void openGopay() {
            Intent mSAct11 = new Intent(activity, PilihProdukActivity.class);
            mSAct11.putExtra("jenis", "gopayy");   mSAct11.putExtra("title", "gopayy");  mSAct11.putExtra("descnotujuan", "Nomor Tujuan:");
            mSAct11.putExtra("styleinput", "0");           mSAct11.putExtra("titlenoenduser", "Nomor HP Pembeli");
            mSAct11.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            mSAct11.putExtra("styleinputenduser", "0");    mSAct11.putExtra("titleqty", "Tentukan Jumlah");
            mSAct11.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            mSAct11.putExtra("styleinputqty", "0");        mSAct11.putExtra("textvcrawal", "Voucher Awal");
            mSAct11.putExtra("textjmlvcr", "Jumlah Voucher");  mSAct11.putExtra("textvcrakhir", "Voucher Akhir");
            mSAct11.putExtra("flowmenu", "2");         mSAct11.putExtra("subkategori", "0");
            mSAct11.putExtra("mintujuan", "2");        mSAct11.putExtra("maxtujuan", "0");
            mSAct11.putExtra("minenduser", "2");           mSAct11.putExtra("maxenduser", "0");
            mSAct11.putExtra("minpjgqty", "1");            mSAct11.putExtra("maxpjgqty", "0");
            mSAct11.putExtra("tujuan", "");            mSAct11.putExtra("modejadwal",scheduleMode);
            activity.startActivity(mSAct11);
    }

    /**
     * Same layout as openGopay, where jenis and title also share one string.
     */
    private void openOvo() {
            Intent mSAct12 = new Intent(activity, PilihProdukActivity.class);
            mSAct12.putExtra("jenis", "ovoo");   mSAct12.putExtra("title", "ovoo");  mSAct12.putExtra("descnotujuan", "Nomor Tujuan:");
            mSAct12.putExtra("styleinput", "0");           mSAct12.putExtra("titlenoenduser", "Nomor HP Pembeli");
            mSAct12.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            mSAct12.putExtra("styleinputenduser", "0");    mSAct12.putExtra("titleqty", "Tentukan Jumlah");
            mSAct12.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            mSAct12.putExtra("styleinputqty", "0");        mSAct12.putExtra("textvcrawal", "Voucher Awal");
            mSAct12.putExtra("textjmlvcr", "Jumlah Voucher");  mSAct12.putExtra("textvcrakhir", "Voucher Akhir");
            mSAct12.putExtra("flowmenu", "2");         mSAct12.putExtra("subkategori", "0");
            mSAct12.putExtra("mintujuan", "2");        mSAct12.putExtra("maxtujuan", "0");
            mSAct12.putExtra("minenduser", "2");           mSAct12.putExtra("maxenduser", "0");
            mSAct12.putExtra("minpjgqty", "1");            mSAct12.putExtra("maxpjgqty", "0");
            mSAct12.putExtra("tujuan", "");            mSAct12.putExtra("modejadwal",scheduleMode);
            activity.startActivity(mSAct12);
    }

    /**
     * Wallet form with its own jenis and an empty title, and otherwise the same extras as the
     * other PilihProdukActivity entries.
     */
    private void openLinkAja() {
            Intent mSAct13 = new Intent(activity, PilihProdukActivity.class);
            mSAct13.putExtra("jenis", "LinkAJAA");   mSAct13.putExtra("title", "");  mSAct13.putExtra("descnotujuan", "Nomor Tujuan:");
            mSAct13.putExtra("styleinput", "0");           mSAct13.putExtra("titlenoenduser", "Nomor HP Pembeli");
            mSAct13.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            mSAct13.putExtra("styleinputenduser", "0");    mSAct13.putExtra("titleqty", "Tentukan Jumlah");
            mSAct13.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            mSAct13.putExtra("styleinputqty", "0");        mSAct13.putExtra("textvcrawal", "Voucher Awal");
            mSAct13.putExtra("textjmlvcr", "Jumlah Voucher");  mSAct13.putExtra("textvcrakhir", "Voucher Akhir");
            mSAct13.putExtra("flowmenu", "2");         mSAct13.putExtra("subkategori", "0");
            mSAct13.putExtra("mintujuan", "2");        mSAct13.putExtra("maxtujuan", "0");
            mSAct13.putExtra("minenduser", "2");           mSAct13.putExtra("maxenduser", "0");
            mSAct13.putExtra("minpjgqty", "1");            mSAct13.putExtra("maxpjgqty", "0");
            mSAct13.putExtra("tujuan", "");            mSAct13.putExtra("modejadwal",scheduleMode);
            activity.startActivity(mSAct13);
    }

    /**
     * External ACTION_VIEW link rather than the WebViewActivity page that openQrisInfo and
     * openQrisDynamic use, so the page opens in whichever app claims the link.
     */
    private void openQrisPayment() {
            Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("https://payment.example/v1/merchant/000000000000000000000001/qris/static"));
            activity.startActivity(i);
    }

    /**
     * Opens a fixed host and port outside the app. A move to another server means editing this
     * literal.
     */
    private void openServerWebsite() {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("http://203.0.113.10:3030/"));
            activity.startActivity(i);
    }

    /**
     * Loads its page inside WebViewActivity with modekhusus "1".
     */
    private void openQrisInfo() {
            Intent mSActC = new Intent(activity, WebViewActivity.class);
            mSActC.putExtra("target","https://payment.example/v1/merchant/000000000000000000000002/qris/info");
            mSActC.putExtra("modekhusus","1");
            activity.startActivity(mSActC);
    }

    /**
     * Same pattern as openQrisInfo, with a different path under the same fixed prefix.
     */
    private void openQrisDynamic() {
            Intent mSActD = new Intent(activity, WebViewActivity.class);
            mSActD.putExtra("target","https://payment.example/v1/merchant/000000000000000000000003/qris/dynamic");
            mSActD.putExtra("modekhusus","1");
            activity.startActivity(mSActD);
    }

    /**
     * PilihKategoriActivity form with jenis VIRTUAL and a fixed, non-empty title. The other extras
     * match the operator voucher forms.
     */
    private void openVirtualAccount() {
            Intent mSAct30 = new Intent(activity, PilihKategoriActivity.class);
            mSAct30.putExtra("jenis", "VIRTUAL");   mSAct30.putExtra("title", "Virtual Akun BCA");  mSAct30.putExtra("descnotujuan", "Nomor Tujuan:");
            mSAct30.putExtra("styleinput", "0");           mSAct30.putExtra("titlenoenduser", "Nomor HP Pembeli");
            mSAct30.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            mSAct30.putExtra("styleinputenduser", "0");    mSAct30.putExtra("titleqty", "Tentukan Jumlah");
            mSAct30.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            mSAct30.putExtra("styleinputqty", "0");        mSAct30.putExtra("textvcrawal", "Voucher Awal");
            mSAct30.putExtra("textjmlvcr", "Jumlah Voucher");  mSAct30.putExtra("textvcrakhir", "Voucher Akhir");
            mSAct30.putExtra("flowmenu", "4");         mSAct30.putExtra("subkategori", "0");
            mSAct30.putExtra("mintujuan", "2");        mSAct30.putExtra("maxtujuan", "0");
            mSAct30.putExtra("minenduser", "2");           mSAct30.putExtra("maxenduser", "0");
            mSAct30.putExtra("minpjgqty", "1");            mSAct30.putExtra("maxpjgqty", "0");
            mSAct30.putExtra("tujuan", "");            mSAct30.putExtra("modejadwal",scheduleMode);
            activity.startActivity(mSAct30);
    }

    /**
     * PilihKategoriActivity form labelled ID Pelanggan, with the <br> form of the buyer text, like
     * openBpjs.
     */
    private void openPlnToken() {
            Intent mSAct31 = new Intent(activity, PilihKategoriActivity.class);
            mSAct31.putExtra("jenis", "TOKEN");   mSAct31.putExtra("title", "Token PLN");  mSAct31.putExtra("descnotujuan", "ID Pelanggan:");
            mSAct31.putExtra("styleinput", "0");           mSAct31.putExtra("titlenoenduser", "Nomor HP Pembeli");
            mSAct31.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            mSAct31.putExtra("styleinputenduser", "0");    mSAct31.putExtra("titleqty", "Tentukan Jumlah");
            mSAct31.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            mSAct31.putExtra("styleinputqty", "0");        mSAct31.putExtra("textvcrawal", "Voucher Awal");
            mSAct31.putExtra("textjmlvcr", "Jumlah Voucher");  mSAct31.putExtra("textvcrakhir", "Voucher Akhir");
            mSAct31.putExtra("flowmenu", "4");         mSAct31.putExtra("subkategori", "0");
            mSAct31.putExtra("mintujuan", "2");        mSAct31.putExtra("maxtujuan", "0");
            mSAct31.putExtra("minenduser", "2");           mSAct31.putExtra("maxenduser", "0");
            mSAct31.putExtra("minpjgqty", "1");            mSAct31.putExtra("maxpjgqty", "0");
            mSAct31.putExtra("tujuan", "");            mSAct31.putExtra("modejadwal",scheduleMode);
            activity.startActivity(mSAct31);
    }

    /**
     * grupkategori Games and jenis GAMES differ in letter case, and the title is Lainnya, so the
     * heading does not repeat the group name.
     */
    private void openGamesCategory() {
            Intent mSAct32 = new Intent(activity, SubKategoriActivity.class);
            mSAct32.putExtra("grupkategori", "Games");         mSAct32.putExtra("jenis", "GAMES");
            mSAct32.putExtra("title", "Lainnya");        mSAct32.putExtra("descnotujuan", "Nomor Tujuan:");
            mSAct32.putExtra("styleinput", "0");           mSAct32.putExtra("titlenoenduser", "Nomor HP Pembeli");
            mSAct32.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            mSAct32.putExtra("styleinputenduser", "0");    mSAct32.putExtra("titleqty", "Tentukan Jumlah");
            mSAct32.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            mSAct32.putExtra("styleinputqty", "0");        mSAct32.putExtra("textvcrawal", "Voucher Awal");
            mSAct32.putExtra("textjmlvcr", "Jumlah Voucher");  mSAct32.putExtra("textvcrakhir", "Voucher Akhir");
            mSAct32.putExtra("flowmenu", "7");         mSAct32.putExtra("subkategori", "0");
            mSAct32.putExtra("mintujuan", "2");        mSAct32.putExtra("maxtujuan", "0");
            mSAct32.putExtra("minenduser", "2");           mSAct32.putExtra("maxenduser", "0");
            mSAct32.putExtra("minpjgqty", "1");            mSAct32.putExtra("maxpjgqty", "0");
            mSAct32.putExtra("tujuan", "");            mSAct32.putExtra("modejadwal",scheduleMode);
            activity.startActivity(mSAct32);
    }

    /**
     * The only product form here that sends styleinput "1" and empty strings for descnotujuan and
     * every label text. All the other forms send "0" with full labels.
     */
    private void openEntertainmentCategory() {
            Intent mSAct33 = new Intent(activity, SubKategoriActivity.class);
            mSAct33.putExtra("grupkategori", "Hiburan");         mSAct33.putExtra("jenis", "hiburan");
            mSAct33.putExtra("title", "Produk Hiburan");        mSAct33.putExtra("descnotujuan", "");
            mSAct33.putExtra("styleinput", "1");           mSAct33.putExtra("titlenoenduser", "");
            mSAct33.putExtra("textnoenduser", "");
            mSAct33.putExtra("styleinputenduser", "0");    mSAct33.putExtra("titleqty", "");
            mSAct33.putExtra("textqty", "");
            mSAct33.putExtra("styleinputqty", "0");        mSAct33.putExtra("textvcrawal", "");
            mSAct33.putExtra("textjmlvcr", "");  mSAct33.putExtra("textvcrakhir", "");
            mSAct33.putExtra("flowmenu", "7");         mSAct33.putExtra("subkategori", "0");
            mSAct33.putExtra("mintujuan", "2");        mSAct33.putExtra("maxtujuan", "0");
            mSAct33.putExtra("minenduser", "2");           mSAct33.putExtra("maxenduser", "0");
            mSAct33.putExtra("minpjgqty", "1");            mSAct33.putExtra("maxpjgqty", "0");
            mSAct33.putExtra("tujuan", "");            mSAct33.putExtra("modejadwal",scheduleMode);
            activity.startActivity(mSAct33);
    }

    /**
     * grupkategori has no space while jenis has one, so the two strings are not equal even apart
     * from letter case. The title is empty.
     */
    private void openOtherPrepaid() {
            Intent mSAct34 = new Intent(activity, SubKategoriActivity.class);
            mSAct34.putExtra("grupkategori", "Prabayarlainnya");         mSAct34.putExtra("jenis", "Prabayar lainnya");
            mSAct34.putExtra("title", "");        mSAct34.putExtra("descnotujuan", "Nomor Tujuan:");
            mSAct34.putExtra("styleinput", "0");           mSAct34.putExtra("titlenoenduser", "Nomor HP Pembeli");
            mSAct34.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            mSAct34.putExtra("styleinputenduser", "0");    mSAct34.putExtra("titleqty", "Tentukan Jumlah");
            mSAct34.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            mSAct34.putExtra("styleinputqty", "0");        mSAct34.putExtra("textvcrawal", "Voucher Awal");
            mSAct34.putExtra("textjmlvcr", "Jumlah Voucher");  mSAct34.putExtra("textvcrakhir", "Voucher Akhir");
            mSAct34.putExtra("flowmenu", "7");         mSAct34.putExtra("subkategori", "0");
            mSAct34.putExtra("mintujuan", "2");        mSAct34.putExtra("maxtujuan", "0");
            mSAct34.putExtra("minenduser", "2");           mSAct34.putExtra("maxenduser", "0");
            mSAct34.putExtra("minpjgqty", "1");            mSAct34.putExtra("maxpjgqty", "0");
            mSAct34.putExtra("tujuan", "");            mSAct34.putExtra("modejadwal",scheduleMode);
            activity.startActivity(mSAct34);
    }

    /**
     * PilihKategoriActivity voucher-style form with jenis E-toll and an empty title.
     */
    private void openEtollCard() {
            Intent mSAct35 = new Intent(activity, PilihKategoriActivity.class);
            mSAct35.putExtra("jenis", "E-toll");   mSAct35.putExtra("title", "");  mSAct35.putExtra("descnotujuan", "Nomor Tujuan:");
            mSAct35.putExtra("styleinput", "0");           mSAct35.putExtra("titlenoenduser", "Nomor HP Pembeli");
            mSAct35.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            mSAct35.putExtra("styleinputenduser", "0");    mSAct35.putExtra("titleqty", "Tentukan Jumlah");
            mSAct35.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            mSAct35.putExtra("styleinputqty", "0");        mSAct35.putExtra("textvcrawal", "Voucher Awal");
            mSAct35.putExtra("textjmlvcr", "Jumlah Voucher");  mSAct35.putExtra("textvcrakhir", "Voucher Akhir");
            mSAct35.putExtra("flowmenu", "4");         mSAct35.putExtra("subkategori", "0");
            mSAct35.putExtra("mintujuan", "2");        mSAct35.putExtra("maxtujuan", "0");
            mSAct35.putExtra("minenduser", "2");           mSAct35.putExtra("maxenduser", "0");
            mSAct35.putExtra("minpjgqty", "1");            mSAct35.putExtra("maxpjgqty", "0");
            mSAct35.putExtra("tujuan", "");            mSAct35.putExtra("modejadwal",scheduleMode);
            activity.startActivity(mSAct35);
    }

    /**
     * SubKategoriActivity form with grupkategori ECommerce, jenis ECOMMERCE and the title E-Saldo.
     */
    private void openEcommerceCategory() {
            Intent mSAct36 = new Intent(activity, SubKategoriActivity.class);
            mSAct36.putExtra("grupkategori", "ECommerce");         mSAct36.putExtra("jenis", "ECOMMERCE");
            mSAct36.putExtra("title", "E-Saldo");        mSAct36.putExtra("descnotujuan", "Nomor Tujuan:");
            mSAct36.putExtra("styleinput", "0");           mSAct36.putExtra("titlenoenduser", "Nomor HP Pembeli");
            mSAct36.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            mSAct36.putExtra("styleinputenduser", "0");    mSAct36.putExtra("titleqty", "Tentukan Jumlah");
            mSAct36.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            mSAct36.putExtra("styleinputqty", "0");        mSAct36.putExtra("textvcrawal", "Voucher Awal");
            mSAct36.putExtra("textjmlvcr", "Jumlah Voucher");  mSAct36.putExtra("textvcrakhir", "Voucher Akhir");
            mSAct36.putExtra("flowmenu", "7");         mSAct36.putExtra("subkategori", "0");
            mSAct36.putExtra("mintujuan", "2");        mSAct36.putExtra("maxtujuan", "0");
            mSAct36.putExtra("minenduser", "2");           mSAct36.putExtra("maxenduser", "0");
            mSAct36.putExtra("minpjgqty", "1");            mSAct36.putExtra("maxpjgqty", "0");
            mSAct36.putExtra("tujuan", "");            mSAct36.putExtra("modejadwal",scheduleMode);
            activity.startActivity(mSAct36);
    }

    /**
     * Entries that open IsiPulsaActivity split by flowmenu. This one and the next three send "5";
     * openHajjUmrahTopup, openActivePeriodTopup and openPhysicalVoucher send "1".
     */
    private void openRegularPulsa() {
            Intent mSAct25 = new Intent(activity, IsiPulsaActivity.class);
            mSAct25.putExtra("jenis", "PREPAID");   mSAct25.putExtra("title", "Pulsa Reguler");  mSAct25.putExtra("descnotujuan", "Nomor Tujuan:");
            mSAct25.putExtra("styleinput", "0");           mSAct25.putExtra("titlenoenduser", "Nomor HP Pembeli");
            mSAct25.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            mSAct25.putExtra("styleinputenduser", "0");    mSAct25.putExtra("titleqty", "Tentukan Jumlah");
            mSAct25.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            mSAct25.putExtra("styleinputqty", "0");        mSAct25.putExtra("textvcrawal", "Voucher Awal");
            mSAct25.putExtra("textjmlvcr", "Jumlah Voucher");  mSAct25.putExtra("textvcrakhir", "Voucher Akhir");
            mSAct25.putExtra("flowmenu", "5");         mSAct25.putExtra("subkategori", "0");
            mSAct25.putExtra("mintujuan", "2");        mSAct25.putExtra("maxtujuan", "0");
            mSAct25.putExtra("minenduser", "2");           mSAct25.putExtra("maxenduser", "0");
            mSAct25.putExtra("minpjgqty", "1");            mSAct25.putExtra("maxpjgqty", "0");
            mSAct25.putExtra("tujuan", "");            mSAct25.putExtra("modejadwal",scheduleMode);
            activity.startActivity(mSAct25);
    }

    /**
     * Same form as openRegularPulsa, with jenis INTERNET, the title Paket Data and flowmenu "5".
     */
    private void openDataPackage() {
            Intent mSAct7 = new Intent(activity, IsiPulsaActivity.class);
            mSAct7.putExtra("jenis", "INTERNET");   mSAct7.putExtra("title", "Paket Data");  mSAct7.putExtra("descnotujuan", "Nomor Tujuan:");
            mSAct7.putExtra("styleinput", "0");           mSAct7.putExtra("titlenoenduser", "Nomor HP Pembeli");
            mSAct7.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            mSAct7.putExtra("styleinputenduser", "0");    mSAct7.putExtra("titleqty", "Tentukan Jumlah");
            mSAct7.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            mSAct7.putExtra("styleinputqty", "0");        mSAct7.putExtra("textvcrawal", "Voucher Awal");
            mSAct7.putExtra("textjmlvcr", "Jumlah Voucher");  mSAct7.putExtra("textvcrakhir", "Voucher Akhir");
            mSAct7.putExtra("flowmenu", "5");         mSAct7.putExtra("subkategori", "0");
            mSAct7.putExtra("mintujuan", "2");        mSAct7.putExtra("maxtujuan", "0");
            mSAct7.putExtra("minenduser", "2");           mSAct7.putExtra("maxenduser", "0");
            mSAct7.putExtra("minpjgqty", "1");            mSAct7.putExtra("maxpjgqty", "0");
            mSAct7.putExtra("tujuan", "");            mSAct7.putExtra("modejadwal",scheduleMode);
            activity.startActivity(mSAct7);
    }

    /**
     * flowmenu "5" like the entries above, but the buyer text uses a plain space instead of <br>.
     */
    private void openSimCardRegistration() {
            Intent mSAct8 = new Intent(activity, IsiPulsaActivity.class);
            mSAct8.putExtra("jenis", "Perdana");   mSAct8.putExtra("title", "Registrasi Kartu Perdana");  mSAct8.putExtra("descnotujuan", "Nomor Tujuan:");
            mSAct8.putExtra("styleinput", "0");           mSAct8.putExtra("titlenoenduser", "Nomor HP Pembeli");
            mSAct8.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            mSAct8.putExtra("styleinputenduser", "0");    mSAct8.putExtra("titleqty", "Tentukan Jumlah");
            mSAct8.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            mSAct8.putExtra("styleinputqty", "0");        mSAct8.putExtra("textvcrawal", "Voucher Awal");
            mSAct8.putExtra("textjmlvcr", "Jumlah Voucher");  mSAct8.putExtra("textvcrakhir", "Voucher Akhir");
            mSAct8.putExtra("flowmenu", "5");         mSAct8.putExtra("subkategori", "0");
            mSAct8.putExtra("mintujuan", "2");        mSAct8.putExtra("maxtujuan", "0");
            mSAct8.putExtra("minenduser", "2");           mSAct8.putExtra("maxenduser", "0");
            mSAct8.putExtra("minpjgqty", "1");            mSAct8.putExtra("maxpjgqty", "0");
            mSAct8.putExtra("tujuan", "");            mSAct8.putExtra("modejadwal",scheduleMode);
            activity.startActivity(mSAct8);
    }

    /**
     * Sends flowmenu "5" and the <br> buyer text, like openRegularPulsa.
     */
    private void openCallSmsTopup() {
            Intent mSAct9 = new Intent(activity, IsiPulsaActivity.class);
            // The title holds the HTML entity "&amp;" rather than a bare "&". It reaches the
            // screen as those characters unless the receiver decodes HTML.
            mSAct9.putExtra("jenis", "TELPSMS");   mSAct9.putExtra("title", "Telpon &amp; SMS");  mSAct9.putExtra("descnotujuan", "Nomor Tujuan:");
            mSAct9.putExtra("styleinput", "0");           mSAct9.putExtra("titlenoenduser", "Nomor HP Pembeli");
            mSAct9.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            mSAct9.putExtra("styleinputenduser", "0");    mSAct9.putExtra("titleqty", "Tentukan Jumlah");
            mSAct9.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            mSAct9.putExtra("styleinputqty", "0");        mSAct9.putExtra("textvcrawal", "Voucher Awal");
            mSAct9.putExtra("textjmlvcr", "Jumlah Voucher");  mSAct9.putExtra("textvcrakhir", "Voucher Akhir");
            mSAct9.putExtra("flowmenu", "5");         mSAct9.putExtra("subkategori", "0");
            mSAct9.putExtra("mintujuan", "2");        mSAct9.putExtra("maxtujuan", "0");
            mSAct9.putExtra("minenduser", "2");           mSAct9.putExtra("maxenduser", "0");
            mSAct9.putExtra("minpjgqty", "1");            mSAct9.putExtra("maxpjgqty", "0");
            mSAct9.putExtra("tujuan", "");            mSAct9.putExtra("modejadwal",scheduleMode);
            activity.startActivity(mSAct9);
    }

    /**
     * First of the three IsiPulsaActivity entries that send flowmenu "1".
     */
    private void openHajjUmrahTopup() {
            Intent mSActA = new Intent(activity, IsiPulsaActivity.class);
            // The title carries the same "&amp;" entity, here with no spaces around it.
            mSActA.putExtra("jenis", "HAJI");   mSActA.putExtra("title", "Umroh&amp;Haji");  mSActA.putExtra("descnotujuan", "Nomor Tujuan:");
            mSActA.putExtra("styleinput", "0");           mSActA.putExtra("titlenoenduser", "Nomor HP Pembeli");
            mSActA.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            mSActA.putExtra("styleinputenduser", "0");    mSActA.putExtra("titleqty", "Tentukan Jumlah");
            mSActA.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            mSActA.putExtra("styleinputqty", "0");        mSActA.putExtra("textvcrawal", "Voucher Awal");
            mSActA.putExtra("textjmlvcr", "Jumlah Voucher");  mSActA.putExtra("textvcrakhir", "Voucher Akhir");
            mSActA.putExtra("flowmenu", "1");         mSActA.putExtra("subkategori", "0");
            mSActA.putExtra("mintujuan", "2");        mSActA.putExtra("maxtujuan", "0");
            mSActA.putExtra("minenduser", "2");           mSActA.putExtra("maxenduser", "0");
            mSActA.putExtra("minpjgqty", "1");            mSActA.putExtra("maxpjgqty", "0");
            mSActA.putExtra("tujuan", "");            mSActA.putExtra("modejadwal",scheduleMode);
            activity.startActivity(mSActA);
    }

    /**
     * jenis contains a space and the title is empty; flowmenu is "1".
     */
    private void openActivePeriodTopup() {
            Intent mSActB = new Intent(activity, IsiPulsaActivity.class);
            mSActB.putExtra("jenis", "Masa aktif");   mSActB.putExtra("title", "");  mSActB.putExtra("descnotujuan", "Nomor Tujuan:");
            mSActB.putExtra("styleinput", "0");           mSActB.putExtra("titlenoenduser", "Nomor HP Pembeli");
            mSActB.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            mSActB.putExtra("styleinputenduser", "0");    mSActB.putExtra("titleqty", "Tentukan Jumlah");
            mSActB.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            mSActB.putExtra("styleinputqty", "0");        mSActB.putExtra("textvcrawal", "Voucher Awal");
            mSActB.putExtra("textjmlvcr", "Jumlah Voucher");  mSActB.putExtra("textvcrakhir", "Voucher Akhir");
            mSActB.putExtra("flowmenu", "1");         mSActB.putExtra("subkategori", "0");
            mSActB.putExtra("mintujuan", "2");        mSActB.putExtra("maxtujuan", "0");
            mSActB.putExtra("minenduser", "2");           mSActB.putExtra("maxenduser", "0");
            mSActB.putExtra("minpjgqty", "1");            mSActB.putExtra("maxpjgqty", "0");
            mSActB.putExtra("tujuan", "");            mSActB.putExtra("modejadwal",scheduleMode);
            activity.startActivity(mSActB);
    }

    /**
     * Same as openActivePeriodTopup except for jenis.
     */
    private void openPhysicalVoucher() {
            Intent mSActC = new Intent(activity, IsiPulsaActivity.class);
            mSActC.putExtra("jenis", "Voucher fisik");   mSActC.putExtra("title", "");  mSActC.putExtra("descnotujuan", "Nomor Tujuan:");
            mSActC.putExtra("styleinput", "0");           mSActC.putExtra("titlenoenduser", "Nomor HP Pembeli");
            mSActC.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            mSActC.putExtra("styleinputenduser", "0");    mSActC.putExtra("titleqty", "Tentukan Jumlah");
            mSActC.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            mSActC.putExtra("styleinputqty", "0");        mSActC.putExtra("textvcrawal", "Voucher Awal");
            mSActC.putExtra("textjmlvcr", "Jumlah Voucher");  mSActC.putExtra("textvcrakhir", "Voucher Akhir");
            mSActC.putExtra("flowmenu", "1");         mSActC.putExtra("subkategori", "0");
            mSActC.putExtra("mintujuan", "2");        mSActC.putExtra("maxtujuan", "0");
            mSActC.putExtra("minenduser", "2");           mSActC.putExtra("maxenduser", "0");
            mSActC.putExtra("minpjgqty", "1");            mSActC.putExtra("maxpjgqty", "0");
            mSActC.putExtra("tujuan", "");            mSActC.putExtra("modejadwal",scheduleMode);
            activity.startActivity(mSActC);
    }

    /**
     * grupkategori is Inject, while jenis and title are both Voucher, so the group string sent
     * differs from the visible title.
     */
    private void openVoucherCategory() {
            Intent mSActD = new Intent(activity, SubKategoriActivity.class);
            mSActD.putExtra("grupkategori", "Inject");         mSActD.putExtra("jenis", "Voucher");
            mSActD.putExtra("title", "Voucher");        mSActD.putExtra("descnotujuan", "Nomor Tujuan:");
            mSActD.putExtra("styleinput", "0");           mSActD.putExtra("titlenoenduser", "Nomor HP Pembeli");
            mSActD.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            mSActD.putExtra("styleinputenduser", "0");    mSActD.putExtra("titleqty", "Tentukan Jumlah");
            mSActD.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            mSActD.putExtra("styleinputqty", "0");        mSActD.putExtra("textvcrawal", "Voucher Awal");
            mSActD.putExtra("textjmlvcr", "Jumlah Voucher");  mSActD.putExtra("textvcrakhir", "Voucher Akhir");
            mSActD.putExtra("flowmenu", "7");         mSActD.putExtra("subkategori", "0");
            mSActD.putExtra("mintujuan", "2");        mSActD.putExtra("maxtujuan", "0");
            mSActD.putExtra("minenduser", "2");           mSActD.putExtra("maxenduser", "0");
            mSActD.putExtra("minpjgqty", "1");            mSActD.putExtra("maxpjgqty", "0");
            mSActD.putExtra("tujuan", "");            mSActD.putExtra("modejadwal",scheduleMode);
            activity.startActivity(mSActD);
    }

    /**
     * Operator voucher form; only jenis differs from openTelkomVoucher.
     */
    private void openXlVoucher() {
            Intent mSActE = new Intent(activity, PilihKategoriActivity.class);
            mSActE.putExtra("jenis", "VOUCHER XL");   mSActE.putExtra("title", "");  mSActE.putExtra("descnotujuan", "Nomor Tujuan:");
            mSActE.putExtra("styleinput", "0");           mSActE.putExtra("titlenoenduser", "Nomor HP Pembeli");
            mSActE.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            mSActE.putExtra("styleinputenduser", "0");    mSActE.putExtra("titleqty", "Tentukan Jumlah");
            mSActE.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            mSActE.putExtra("styleinputqty", "0");        mSActE.putExtra("textvcrawal", "Voucher Awal");
            mSActE.putExtra("textjmlvcr", "Jumlah Voucher");  mSActE.putExtra("textvcrakhir", "Voucher Akhir");
            mSActE.putExtra("flowmenu", "4");         mSActE.putExtra("subkategori", "0");
            mSActE.putExtra("mintujuan", "2");        mSActE.putExtra("maxtujuan", "0");
            mSActE.putExtra("minenduser", "2");           mSActE.putExtra("maxenduser", "0");
            mSActE.putExtra("minpjgqty", "1");            mSActE.putExtra("maxpjgqty", "0");
            mSActE.putExtra("tujuan", "");            mSActE.putExtra("modejadwal",scheduleMode);
            activity.startActivity(mSActE);
    }

    /**
     * Last operator voucher form, with the same extras as the others apart from jenis.
     */
    private void openAxisVoucher() {
            Intent mSActF = new Intent(activity, PilihKategoriActivity.class);
            mSActF.putExtra("jenis", "VOUCHER AXIS");   mSActF.putExtra("title", "");  mSActF.putExtra("descnotujuan", "Nomor Tujuan:");
            mSActF.putExtra("styleinput", "0");           mSActF.putExtra("titlenoenduser", "Nomor HP Pembeli");
            mSActF.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            mSActF.putExtra("styleinputenduser", "0");    mSActF.putExtra("titleqty", "Tentukan Jumlah");
            mSActF.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            mSActF.putExtra("styleinputqty", "0");        mSActF.putExtra("textvcrawal", "Voucher Awal");
            mSActF.putExtra("textjmlvcr", "Jumlah Voucher");  mSActF.putExtra("textvcrakhir", "Voucher Akhir");
            mSActF.putExtra("flowmenu", "4");         mSActF.putExtra("subkategori", "0");
            mSActF.putExtra("mintujuan", "2");        mSActF.putExtra("maxtujuan", "0");
            mSActF.putExtra("minenduser", "2");           mSActF.putExtra("maxenduser", "0");
            mSActF.putExtra("minpjgqty", "1");            mSActF.putExtra("maxpjgqty", "0");
            mSActF.putExtra("tujuan", "");            mSActF.putExtra("modejadwal",scheduleMode);
            activity.startActivity(mSActF);
    }
}
