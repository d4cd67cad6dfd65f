// Stand-in for MPAndroidChart's ViewPortHandler (MPAndroidChart is not served by any repository
// here): keeps the horizontal zoom limits the app sets.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {

    private float minScaleX = 1f;
    private float maxScaleX = Float.MAX_VALUE;

    public void setMinimumScaleX(float xScale) {
        minScaleX = xScale;
    }

    public void setMaximumScaleX(float xScale) {
        maxScaleX = xScale;
    }

    public float getMinScaleX() {
        return minScaleX;
    }

    public float getMaxScaleX() {
        return maxScaleX;
    }
}
