// Stand-in for MPAndroidChart's Highlight (MPAndroidChart is not served by any repository here):
// the entry a tap selected, handed to the marker.
package com.github.mikephil.charting.highlight;

public class Highlight {

    private final float x;
    private final float y;
    private final int dataSetIndex;

    public Highlight(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    @Override
    public String toString() {
        return "Highlight(x=" + x + ", y=" + y + ", dataSetIndex=" + dataSetIndex + ")";
    }
}
