/*
 * Handles the server reply to saving a new or edited schedule. submitSchedule creates one instance
 * per request. onSuccess takes the first branch whose JSON keys match. A reply with "0001" and
 * "saldo" refreshes the stored user record, and then shows the decoded result for "00" or a
 * failure for "01". Other key sets lead to an update prompt, a forced logout or a generic failure
 * alert. A confirmed "00" closes the edit dialog and reloads the first page, and all dialogs are
 * posted with runOnUiThread.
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
 * Works only with JadwalTrxActivity, whose package-visible dialog, viewModel and loadSchedules it
 * uses.
 */
class SubmitCallback implements ResponseCallback {
    final JadwalTrxActivity activity;

    SubmitCallback(JadwalTrxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String error) {
        // Api.handleFailure runs first. The alert's OK only closes it, leaving the edit dialog
        // open so the user can submit again.
        Api.handleFailure();
        activity.runOnUiThread(() -> AppUtil.showAlert(
                activity,
                activity.getApplicationContext().getString(R.string.gagal),
                activity.getApplicationContext().getString(R.string.nointernet),
                activity.getApplicationContext().getString(R.string.ok),
                () -> {
                },
                true
        ));
    }

    @Override
    public void onSuccess(JSONObject result) {
        try {
            PayloadHelper phs = new PayloadHelper();
            // The branch order matters: a reply with "0001" and "saldo" takes this path even if it
            // also has "0101" to "0103". A null result reaches the last branch.
            if (result != null && !result.isNull("0001") && !result.isNull("saldo")) {

                String output = result.getString("0001");
                // The user-row update is handed to ApiCallRunner, and the result dialog below is
                // shown without depending on it. Single quotes in each value are doubled so they
                // stay inside their quoted literal.
                new ApiCallRunner().execute(() -> {
                    activity.viewModel.updateRecord("user","level='" + result.getString("level").replace("'", "''") + "', saldo='" + result.getString("saldo").replace("'", "''") + "', saldoewallet='" + result.getString("saldoewallet").replace("'", "''") + "', saldoewallet2='" + result.getString("saldoewallet2").replace("'", "''") + "', saldoewallet3='" + result.getString("saldoewallet3").replace("'", "''") + "', saldoewallet4='" + result.getString("saldoewallet4").replace("'", "''") + "', saldoewallet5='" + result.getString("saldoewallet5").replace("'", "''") + "', komisi='" + result.getString("komisi").replace("'", "''") + "', poin='" + result.getString("poin").replace("'", "''") + "', nama='" + result.getString("nama").replace("'", "''") + "', flashnews='" + result.getString("flashnews").replace("'", "''") + "'","1");
                    return null;
                },ignored -> {

                });
                // Only "00" and "01" produce a dialog. Any other "0001" value updates the user
                // record silently and leaves the edit dialog open.
                if ("00".equals(output)) {
                    try {
                        String pesan = result.getString("0101");
                        pesan = new String(phs.decrypt(pesan, ""));

                        String judul = result.getString("1001");
                        // The title comes from "1001" and the message from "0101", both decoded
                        // through PayloadHelper. A failure is logged by the inner catch and no
                        // dialog is shown.
                        judul = new String(phs.decrypt(judul, ""));
                        String finalJudul = judul;
                        String finalPesan = pesan;
                        activity.runOnUiThread(() -> AppUtil.showAlert(
                                activity,
                                finalJudul,
                                finalPesan,
                                activity.getApplicationContext().getString(R.string.ok),
                                () -> {
                                    // Unlike the delete path in ActionCallback, the dialog is
                                    // dismissed without a null check. A submit can only come from
                                    // an open edit dialog, so the field has been set by then.
                                    activity.dialog.dismiss();
                                    // Reloads the first page without filter or sort, so a saved
                                    // schedule appears even if a search was active.
                                    activity.loadSchedules("0", "", "", "");
                                },
                                true
                        ));
                    } catch (Exception e) {
                        Log.e("exxx", "Gagal error", e);
                    }
                } else if ("01".equals(output)) {
                    try {
                        // The decoded "0101" message is shown when present, otherwise the
                        // no-internet text. The edit dialog stays open.
                        String pesan = (!result.isNull("0101")) ? new String(phs.decrypt(result.getString("0101"), "")) : activity.getApplicationContext().getString(R.string.nointernet);
                        activity.runOnUiThread(() -> AppUtil.showAlert(
                                activity,
                                activity.getApplicationContext().getString(R.string.gagal),
                                pesan,
                                activity.getApplicationContext().getString(R.string.ok),
                                () -> {
                                },
                                true
                        ));
                    } catch (Exception e) {
                        Log.e("exxx", "Gagal error", e);
                    }
                }
            }else if (result != null && !result.isNull("0101") && !result.isNull("0102") && !result.isNull("0103")) {
                // Reached only when the first branch does not match and "0101", "0102" and "0103"
                // are all present. They are decoded into title, message and button text.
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
                            // Opens this app's store listing through the market scheme, and falls
                            // back to the web details page if no app handles it.
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                        } catch (ActivityNotFoundException anfe) {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                        }
                    },
                    true
                ));
            }else if (result != null && !result.isNull("0001") && !result.isNull("0101") && !result.isNull("0102")) {
                // "04" shows a message whose OK opens MainActivity with the logout extra. Other
                // values show nothing.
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
            }else {
                // Covers every other reply, including null. The decoded "0101" text is shown if
                // present, otherwise the no-internet text.
                String datamsg = (result != null && !result.isNull("0101")) ? new String(phs.decrypt(result.getString("0101"), "")) : activity.getApplicationContext().getString(R.string.nointernet);
                activity.runOnUiThread(() -> AppUtil.showAlert(
                    activity,
                    activity.getApplicationContext().getString(R.string.gagal),
                    datamsg,
                    activity.getApplicationContext().getString(R.string.ok),
                    () -> {
                    },
                    true
                ));
            }
        } catch (Exception e) {
            // Errors outside the inner try blocks, such as a missing key in the user-row branch,
            // are only logged, and the user sees no alert.
            Log.e("exxx", "Gagal error", e);
        }
    }
}
