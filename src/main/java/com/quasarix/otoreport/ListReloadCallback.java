/*
 * Receives the reply to a schedule list request and routes it. A reply carrying "0001" and "saldo"
 * refreshes the stored user record in the background and goes to the activity's onResponse,
 * together with the filter and sort this instance was created with. Other key sets show an update
 * prompt, a forced-logout message or an error that returns to MainActivity. loadSchedules creates
 * one instance per request, and every UI change is posted with runOnUiThread.
 */
package com.quasarix.otoreport;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.quasarix.otoreport.library.AppUtil;
import com.quasarix.otoreport.library.ApiCallRunner;
import com.quasarix.otoreport.library.PayloadHelper;
import com.quasarix.otoreport.network.Api;
import com.quasarix.otoreport.network.ResponseCallback;
import com.otoreport.raihancellreload.R;

import org.json.JSONObject;

/**
 * Keeps the request's query and sort, so the reply is rendered and the next page requested with
 * the same values.
 */
class ListReloadCallback implements ResponseCallback {
    final JadwalTrxActivity activity;
    final String filter;
    final String sortKey;
    final String sortOrder;

    ListReloadCallback(JadwalTrxActivity activity, String filter, String sortKey, String sortOrder) {
        this.activity = activity;
        this.filter = filter;
        this.sortKey = sortKey;
        this.sortOrder = sortOrder;
    }

    @Override
    public void onFailure(String error) {
        // Runs before the alert is built. Unlike the other callbacks, the alert's button here
        // leaves the screen.
        Api.handleFailure();
        // The button goes through the activity's back dispatcher, so the back callback from
        // onCreate decides whether the sheet closes, MainActivity opens or the default back
        // handling runs.
        activity.runOnUiThread(() -> AppUtil.showAlert(
                activity,
                activity.getApplicationContext().getString(R.string.gagal),
                activity.getApplicationContext().getString(R.string.nointernet),
                activity.getApplicationContext().getString(R.string.kembali),
                () -> activity.getOnBackPressedDispatcher().onBackPressed(),
                true
        ));
    }

    @Override
    public void onSuccess(JSONObject result) {
        try {
            PayloadHelper phs = new PayloadHelper();

            // The "0001" value is not inspected here. Any reply with both keys is rendered,
            // whatever its code.
            if (result != null && !result.isNull("0001") && !result.isNull("saldo")) {
                // The user-row update is handed to ApiCallRunner, and rendering below does not
                // depend on its result. Single quotes in each value are doubled so they stay
                // inside their quoted literal.
                new ApiCallRunner().execute(() -> {
                    activity.viewModel.updateRecord("user","level='" + result.getString("level").replace("'", "''") + "', saldo='" + result.getString("saldo").replace("'", "''") + "', saldoewallet='" + result.getString("saldoewallet").replace("'", "''") + "', saldoewallet2='" + result.getString("saldoewallet2").replace("'", "''") + "', saldoewallet3='" + result.getString("saldoewallet3").replace("'", "''") + "', saldoewallet4='" + result.getString("saldoewallet4").replace("'", "''") + "', saldoewallet5='" + result.getString("saldoewallet5").replace("'", "''") + "', komisi='" + result.getString("komisi").replace("'", "''") + "', poin='" + result.getString("poin").replace("'", "''") + "', nama='" + result.getString("nama").replace("'", "''") + "', flashnews='" + result.getString("flashnews").replace("'", "''") + "'","1");
                    return null;
                },ignored -> {

                });
                // Runs on the UI thread because onResponse touches views and list adapters.
                activity.runOnUiThread(() ->
                    activity.responseHandler.onResponse(result, filter, sortKey, sortOrder)
                );
            } else if (result != null && !result.isNull("0101") && !result.isNull("0102") && !result.isNull("0103")) {
                // Reached only when the first branch does not match and all three of "0101",
                // "0102" and "0103" are present. They are decoded into title, message and button
                // text.
                String titlemsg = result.getString("0101");
                titlemsg = new String(phs.decrypt(titlemsg, ""));
                String datamsg = result.getString("0102");
                datamsg = new String(phs.decrypt(datamsg, ""));
                String txtbtn = result.getString("0103");
                txtbtn = new String(phs.decrypt(txtbtn, ""));
                String finalTitlemsg = titlemsg;
                String finalDatamsg = datamsg;
                String finalTxtbtn = txtbtn;
                activity.runOnUiThread(() -> AppUtil.showAlert(
                    activity,
                    finalTitlemsg,
                    finalDatamsg,
                    finalTxtbtn,
                    () -> {
                        final String appPackageName = activity.getPackageName();
                        try {
                            // Opens this app's store listing through the market scheme. If no app
                            // handles that scheme, it opens the web details page instead.
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                        } catch (ActivityNotFoundException anfe) {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                        }
                    },
                    true
                ));
            } else if (result != null && !result.isNull("0001") && !result.isNull("0101") && !result.isNull("0102")) {
                // "04" shows a message whose OK opens MainActivity with the logout extra. Other
                // "0001" values with these keys show nothing.
                if ("04".equals(result.getString("0001"))) {
                    String ptopic = result.getString("0101");
                    ptopic = new String(phs.decrypt(ptopic, ""));
                    String pmessage = result.getString("0102");
                    pmessage = new String(phs.decrypt(pmessage, ""));
                    String finalPtopic = ptopic;
                    String finalPmessage = pmessage;
                    activity.runOnUiThread(() -> AppUtil.showAlert(
                            activity,
                            finalPtopic,
                            finalPmessage,
                            activity.getApplicationContext().getString(R.string.ok),
                            () -> {
                                Intent mainIntent = new Intent(activity.getApplicationContext(), MainActivity.class);
                                mainIntent.putExtra("logout", true);
                                activity.startActivity(mainIntent);
                            },
                            true
                    ));
                }
            } else {
                // Any other reply, including null, shows the error text with the no-internet
                // message. No server text is read here.
                activity.runOnUiThread(() -> AppUtil.showAlert(
                    activity,
                    activity.getApplicationContext().getString(R.string.error),
                    activity.getApplicationContext().getString(R.string.nointernet),
                    activity.getApplicationContext().getString(R.string.kembali),
                    () -> {
                        // The return-to-main flag is set before starting MainActivity, the same as
                        // the toolbar home icon does.
                        activity.globals.setReturnToMain(true);
                        Intent mainIntent = new Intent(activity.getApplicationContext(), MainActivity.class);
                        activity.startActivity(mainIntent);
                    },
                    true
                ));

            }
        } catch (Exception e) {
           // Parsing or decoding errors are only logged, so the list keeps its previous rows and
           // no alert appears.
           Log.e("exxx", "Gagal error", e);
        }
    }
}
