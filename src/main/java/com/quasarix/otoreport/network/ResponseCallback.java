package com.quasarix.otoreport.network;

import org.json.JSONObject;

/**
 * Receives a server reply, or the reason a request failed, on the main thread.
 */
public interface ResponseCallback {
    void onSuccess(JSONObject response);

    void onFailure(String error);
}
