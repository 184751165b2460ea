package app.camera;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.RectF;
import android.preference.PreferenceManager;

import com.quasarix.otoreport.camerax.GraphicOverlay;
import com.otoreport.raihancellreload.R;

/**
 * Every method is static; the class is abstract only so that it cannot be instantiated.
 */
public abstract class ViewportUtils {

    /**
     * Creates a rectangle centered within the provided {@link GraphicOverlay}, 80% of its width
     * and 35% of its height.
     */
    public static RectF createViewportRect(GraphicOverlay graphicOverlay) {
        // Before layout both sizes are 0, which yields an empty rect at (0, 0).
        float overlayWidth = graphicOverlay.getWidth();
        float overlayHeight = graphicOverlay.getHeight();
        // Viewport rect is 80% of the View's width and 35% of its height
        float viewportWidth = overlayWidth * 80 / 100;
        float viewportHeight =  overlayHeight * 35 / 100;

        // For a 1000x2000 overlay: viewportWidth = 800 and viewportHeight = 700, giving a rect from
        // (100, 650) to (900, 1350).
        float x1 = overlayWidth / 2 - viewportWidth / 2;
        float y1 = overlayHeight / 2 - viewportHeight / 2;
        float x2 = overlayWidth / 2 + viewportWidth / 2;
        float y2 = overlayHeight / 2 + viewportHeight / 2;
        return new RectF(x1, y1, x2, y2);
    }

    /**
     * Returns whether the live viewport preference is turned on or not.
     */
    public static boolean isLiveViewportEnabled(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        String prefKey = context.getString(R.string.pref_key_camera_live_viewport);
        // Returns false when the preference has never been stored.
        return sharedPreferences.getBoolean(prefKey, false);
    }
}
