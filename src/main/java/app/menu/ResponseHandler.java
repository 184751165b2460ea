package app.menu;

import org.json.JSONObject;

/**
 * Receives a list reply with the filter and sort it was asked with.
 */
public interface ResponseHandler {
    void onResponse(JSONObject result, String filter, String sortBy, String ascDesc);
}
