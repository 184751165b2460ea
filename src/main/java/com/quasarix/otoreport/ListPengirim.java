/*
 * Asks the server for the "pengirim" list of the signed-in member and shows each sender in a plain
 * ListView. The member id comes from user row 1 through BalanceViewModel.getUser. The reply's
 * "0101" rows become maps with "pengirim" and "tipe_pengirim" for SenderListAdapter. A failed
 * request shows the no-connection toast and never sets an adapter.
 */
package com.quasarix.otoreport;

import android.os.Bundle;
import android.widget.ListView;

import androidx.lifecycle.ViewModelProvider;

import com.quasarix.otoreport.library.AppUtil;
import com.quasarix.otoreport.library.ToastUtil;
import com.quasarix.otoreport.network.Api;
import com.quasarix.otoreport.network.ResponseCallback;
import com.otoreport.raihancellreload.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.menu.BalanceViewModel;
import app.menu.SenderListAdapter;
import base.BaseActivity;

/**
 * The member's registered senders, as the server lists them.
 */
public class ListPengirim extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        setContentView(list);
        setTitle(getIntent().getStringExtra("title"));

        Map<String, String> params = new HashMap<>();
        params.put("id", new ViewModelProvider(this).get(BalanceViewModel.class).getUser().getUserId());
        Api.request(this, "pengirim", params, false, new ResponseCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                ArrayList<HashMap<String, String>> senders = new ArrayList<>();
                try {
                    // The "0101" value is read as text and checked before being read as an array.
                    // Text that is not JSON leaves the list empty without a toast. A JSON object
                    // passes the check but makes getJSONArray throw, which leads to the error
                    // toast.
                    if (new AppUtil().isValidJson(response.getString("0101"))) {
                        JSONArray rows = response.getJSONArray("0101");
                        for (int i = 0; i < rows.length(); i++) {
                            HashMap<String, String> sender = new HashMap<>();
                            sender.put("pengirim", rows.getJSONObject(i).getString("pengirim"));
                            sender.put("tipe_pengirim", rows.getJSONObject(i).getString("tipe_pengirim"));
                            senders.add(sender);
                        }
                    }
                } catch (JSONException e) {
                    // A missing key in any row also lands here. Senders parsed before the failing
                    // row are still shown.
                    ToastUtil.show(ListPengirim.this, R.string.error);
                }
                // The adapter is set after the try on both paths, so the list shows whatever rows
                // were parsed, possibly none.
                list.setAdapter(new SenderListAdapter(ListPengirim.this, senders));
            }

            @Override
            public void onFailure(String error) {
                Api.handleFailure();
                ToastUtil.show(ListPengirim.this, R.string.nointernet);
            }
        });
    }
}
