/*
 * Stand-in for com.ortiz.touchview.TouchImageView (TouchImageView), which Maven Central does
 * not serve. An AppCompatImageView that keeps a zoom factor and applies it as a scale around
 * the view's centre; pinch gestures are not read.
 */
package com.ortiz.touchview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class TouchImageView extends AppCompatImageView {

    private float minZoom = 1f;
    private float maxZoom = 3f;
    private float currentZoom = 1f;

    public TouchImageView(Context context) {
        super(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public float getCurrentZoom() {
        return currentZoom;
    }

    public void setZoom(float scale) {
        currentZoom = Math.max(minZoom, Math.min(maxZoom, scale));
        setScaleX(currentZoom);
        setScaleY(currentZoom);
    }

    public void resetZoom() {
        setZoom(1f);
    }

    public boolean isZoomed() {
        return currentZoom != 1f;
    }

    public float getMinZoom() {
        return minZoom;
    }

    public void setMinZoom(float min) {
        minZoom = min;
    }

    public float getMaxZoom() {
        return maxZoom;
    }

    public void setMaxZoom(float max) {
        maxZoom = max;
    }
}
