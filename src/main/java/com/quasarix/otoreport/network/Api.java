/*
 * Builds URL-encoded form bodies that always start with the app's versionCode, and posts them on a
 * background runner. It then hands the parsed JSON reply, or the failure message, to a
 * ResponseCallback. Read replies are stored under the path plus the full body. Any write clears
 * the cache before it starts, so reads that come after it go to the server again. requestsInFlight
 * goes up once per request, and only finishRequest or handleFailure bring it back down.
 */
package com.quasarix.otoreport.network;

import android.content.Context;
import android.content.pm.PackageManager;

import com.quasarix.otoreport.library.ApiCallRunner;
import com.quasarix.otoreport.library.setting;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The shared client of the reload server at setting.server: form POSTs answered with JSON. Read
 * replies are cached per request until resetCache, a write or a failure empties the cache.
 */
public class Api {
    /**
     * Key example: path "banner" with body "versi=12&id=M001&tipe=5" is stored as
     * "banner?versi=12&id=M001&tipe=5".
     */
    private static final Map<String, JSONObject> cache = new HashMap<>();
    /**
     * Never goes below zero, because finishRequest checks the count before decrementing.
     */
    private static int requestsInFlight = 0;

    /**
     * Sends params (plus the app's versionCode as "versi") to path. A read (write false) is
     * answered from the cache when the same request was answered before.
     */
    public static void request(Context context, String path, Map<String, String> params,
            boolean write, ResponseCallback callback) {
        StringBuilder body = new StringBuilder("versi=").append(versionCode(context));
        for (Map.Entry<String, String> param : params.entrySet()) {
            // Each key and value is URL-encoded, so "&" or "=" inside a value cannot split the
            // body.
            body.append('&').append(encode(param.getKey())).append('=').append(encode(param.getValue()));
        }
        String key = path + "?" + body;
        synchronized (Api.class) {
            requestsInFlight++;
            if (write) {
                // The cache is cleared on the calling thread, before the background task runs, so
                // any read started after this write misses the cache.
                cache.clear();
            }
        }
        // A one-slot array carries the exception message from the background task to the result
        // lambda, which can only capture effectively final locals.
        String[] failure = new String[1];
        new ApiCallRunner().execute(() -> {
            synchronized (Api.class) {
                // The check runs again in the background, so a reply cached by an earlier
                // identical read is reused without a network call.
                if (!write && cache.containsKey(key)) {
                    return cache.get(key);
                }
            }
            try {
                JSONObject reply = new JSONObject(post(path, body.toString()));
                if (!write) {
                    synchronized (Api.class) {
                        cache.put(key, reply);
                    }
                }
                return reply;
            } catch (Exception e) {
                // String.valueOf turns a missing exception message into the text "null", so
                // onFailure always gets a string.
                failure[0] = String.valueOf(e.getMessage());
                return null;
            }
        }, reply -> {
            // A null reply can only come from the catch branch, so it is routed to onFailure.
            if (reply == null) {
                callback.onFailure(failure[0]);
            } else {
                callback.onSuccess(reply);
            }
        });
    }

    public static synchronized void resetCache() {
        cache.clear();
    }

    public static synchronized void finishRequest() {
        if (requestsInFlight > 0) {
            requestsInFlight--;
        }
    }

    public static synchronized void handleFailure() {
        finishRequest();
        cache.clear();
    }

    private static String post(String path, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(setting.server + path).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            // Any status other than 200, e.g. 500, becomes the failure message "HTTP 500".
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new java.io.IOException("HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream reply = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // Reads until read reports end of stream; the 8192-byte buffer gathers the whole
                // reply before it is decoded as UTF-8.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    reply.write(buffer, 0, n);
                }
                return reply.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }

    private static String encode(String value) {
        try {
            // A null value is sent as an empty field, so "key=" stays in the body.
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int versionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package is reported to the server as versi=0.
            return 0;
        }
    }
}
