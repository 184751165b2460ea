/*
 * Checks Api's reply cache with the schedule list call, counting hits on the server's /list path.
 * Identical loads share one server hit. A changed filter, Api.resetCache, a write through
 * ScheduleApi.save or a failed request each send the next load back to the server.
 */
package com.quasarix.otoreport.network;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.function.Consumer;

import services.ScheduleApi;
import services.ScheduleListApi;
import support.ServerTest;

public class ApiTest extends ServerTest {
    private Activity activity;

    @Test
    public void readRepliesAreCachedPerRequestUntilResetWriteOrFailure() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        String first = load("").toString();
        // The same filter returns the same reply and still counts as only one request.
        assertEquals(first, load("").toString());
        assertEquals(1, lists());
        // A different filter is a different request, so it is fetched.
        load("tujuan=0812");
        assertEquals(2, lists());
        Api.resetCache();
        load("");
        assertEquals(3, lists());
        // After this schedule write, the same empty-filter load goes back to the server.
        call(cb -> ScheduleApi.save(activity, "M001", "tok-M001", "B", "", "1", "S10", "081200001111", "", "",
                "", "", "", "1 Jan 2030", "1", "10:00", "", "", cb));
        load("");
        assertEquals(4, lists());
        // A request to an unknown path fails, and the callback's handleFailure call also makes the
        // next load go back to the server.
        call(cb -> Api.request(activity, "nowhere", new HashMap<>(), false, cb));
        load("");
        assertEquals(5, lists());
    }

    private int lists() {
        return server.requestCount("/list");
    }

    /**
     * Loads page 1 of M001's schedule list with the filter in the second slot of the parameter
     * list.
     */
    private JSONObject load(String filter) throws Exception {
        return (JSONObject) call(cb -> ScheduleListApi.load(activity, "M001", "jdwl",
                new ArrayList<>(Arrays.asList("0", filter, "", "")), 1, cb));
    }

    /** Runs one request with a callback that, like the app's, ends a failed request with handleFailure. */
    private static Object call(Consumer<ResponseCallback> request) throws Exception {
        // The one-element array lets the anonymous callback pass its result out, and a failure is
        // stored as the string "failed" so that waitFor also stops on it.
        Object[] got = new Object[1];
        request.accept(new ResponseCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                got[0] = response;
            }

            @Override
            public void onFailure(String error) {
                Api.handleFailure();
                got[0] = "failed";
            }
        });
        // waitFor runs the main looper, so that the callback can be delivered.
        waitFor(() -> got[0] != null);
        return got[0];
    }
}
