package com.quasarix.otoreport.camerax;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The view drawn over the camera preview.
 */
public class GraphicOverlay extends View {
    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
