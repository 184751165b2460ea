package services;

import android.app.Activity;

import com.quasarix.otoreport.network.Api;
import com.quasarix.otoreport.network.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads one page of a list (listCode "jdwl": schedules). values are sent as nilai0, nilai1, …:
 * offset, filter, sort key and direction.
 */
public class ScheduleListApi {
    public static void load(Activity activity, String userId, String listCode, ArrayList<String> values,
            int page, ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("id", userId);
        params.put("kode", listCode);
        for (int i = 0; i < values.size(); i++) {
            params.put("nilai" + i, values.get(i));
        }
        params.put("halaman", Integer.toString(page));
        Api.request(activity, "list", params, false, callback);
    }
}
