/*
 * Wraps the two schedule write calls, which put the member id, token and schedule fields into form
 * parameters for the "jadwal" and "jadwal/status" paths. Both are sent as writes, so each one
 * clears Api's read cache, and any list of schedules loaded afterwards comes fresh from the
 * server.
 */
package services;

import android.app.Activity;

import com.quasarix.otoreport.network.Api;
import com.quasarix.otoreport.network.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Saves a schedule (mode "B" new, "E" edit) and changes its status ("D" delete, "A" activate,
 * "N" deactivate).
 */
public class ScheduleApi {
    /**
     * Each argument maps one-to-one onto a form field. The same call serves both a new schedule
     * and an edit, told apart only by mode and scheduleId.
     */
    public static void save(Activity activity, String userId, String token, String mode, String scheduleId,
            String scheduleType, String productCode, String destination, String qty, String endUser,
            String descNote, String titleEndUser, String titleQty, String startDate, String frequency,
            String startTime, String dayOfWeek, String dateOfMonth, ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("id", userId);
        params.put("token", token);
        params.put("mode", mode);
        params.put("idjadwal", scheduleId);
        params.put("jenis", scheduleType);
        params.put("kodeproduk", productCode);
        params.put("tujuan", destination);
        params.put("qty", qty);
        params.put("enduser", endUser);
        params.put("descnotujuan", descNote);
        params.put("textnoenduser", titleEndUser);
        params.put("textqty", titleQty);
        params.put("tanggal", startDate);
        params.put("frekuensi", frequency);
        params.put("jam", startTime);
        params.put("hari", dayOfWeek);
        params.put("tgl", dateOfMonth);
        // write true: the reply is never cached, and earlier cached reads are dropped.
        Api.request(activity, "jadwal", params, true, callback);
    }

    public static void changeStatus(Activity activity, String userId, String token, String action,
            String scheduleId, ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("id", userId);
        params.put("token", token);
        params.put("aksi", action);
        params.put("idjadwal", scheduleId);
        // Also a write, so a status change clears the cache just like save does.
        Api.request(activity, "jadwal/status", params, true, callback);
    }
}
