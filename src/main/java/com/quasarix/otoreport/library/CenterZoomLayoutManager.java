/*
 * Rescales every attached child after each layout pass and each horizontal scroll, by the distance
 * from the child's centre to the list's centre. Vertical scrolling is not overridden, so the
 * scaling follows only horizontal movement.
 */
package com.quasarix.otoreport.library;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal list whose items shrink with their distance from the centre.
 */
public class CenterZoomLayoutManager extends LinearLayoutManager {
    private static final float SHRINK = 0.15f;

    public CenterZoomLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        scaleChildren();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        scaleChildren();
        return scrolled;
    }

    private void scaleChildren() {
        float middle = getWidth() / 2f;
        // Scale falls linearly from 1 at the centre to 0.85 at a distance of 0.9 of the width, and
        // stays 0.85 beyond that. For example, a width of 1000 gives a reach of 900, so a child
        // centred 450 px off scales to 1 - 0.15 * 450 / 900 = 0.925.
        float reach = 0.9f * getWidth();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childMiddle = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f;
            float distance = Math.min(reach, Math.abs(middle - childMiddle));
            // reach is 0 while the width is still 0; the check skips the division and keeps the
            // scale at 1.
            float scale = reach > 0 ? 1f - SHRINK * distance / reach : 1f;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }
}
