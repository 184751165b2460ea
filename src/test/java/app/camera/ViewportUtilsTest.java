/*
 * Checks, under Robolectric, that the viewport drawn on a camera overlay is centred on it. It also
 * checks that the live-viewport switch reads its preference, which is off by default.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.RectF;
import android.preference.PreferenceManager;

import com.otoreport.raihancellreload.R;
import com.quasarix.otoreport.camerax.GraphicOverlay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewportUtilsTest {

    @Test
    public void viewportIsCentredOnTheOverlayAndLiveViewportFollowsThePreference() {
        Context context = RuntimeEnvironment.getApplication();
        GraphicOverlay overlay = new GraphicOverlay(context, null);
        // The overlay is 1000 by 2000. The expected rect leaves 100 on each side, so it is 800
        // wide. It runs from 650 to 1350, so it is 700 high and centred on y 1000.
        overlay.layout(0, 0, 1000, 2000);
        assertEquals(new RectF(100, 650, 900, 1350), ViewportUtils.createViewportRect(overlay));

        assertFalse(ViewportUtils.isLiveViewportEnabled(context));
        // commit writes the preference synchronously, so the next check already sees true.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(context.getString(R.string.pref_key_camera_live_viewport), true).commit();
        assertTrue(ViewportUtils.isLiveViewportEnabled(context));
    }
}
