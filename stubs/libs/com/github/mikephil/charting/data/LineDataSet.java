// Stand-in for MPAndroidChart's LineDataSet (MPAndroidChart is not served by any repository
// here): keeps the entries and the styling the app sets, so they can be read back.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the entries and the styling in plain fields that the setters overwrite and the getters
 * return; unlike MPAndroidChart, it computes no value range.
 */
public class LineDataSet implements ILineDataSet {

    public enum Mode {
        LINEAR,
        CUBIC_BEZIER
    }

    private final List<Entry> entries;
    private final String label;

    private int color = Color.DKGRAY;
    private int circleColor = Color.DKGRAY;
    private int circleHoleColor = Color.WHITE;
    private float lineWidth = 1f;
    private float circleRadius = 4f;
    private boolean drawFilled = false;
    private boolean drawCircles = true;
    private boolean drawValues = true;
    private Mode mode = Mode.LINEAR;
    private Drawable fillDrawable;

    /** The list itself is kept (null becomes empty), so later changes to it show. */
    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries != null ? entries : new ArrayList<>();
        this.label = label;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    @Override
    public Entry getEntryForIndex(int index) {
        return entries.get(index);
    }

    @Override
    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setCircleColor(int color) {
        this.circleColor = color;
    }

    public int getCircleHoleColor() {
        return circleHoleColor;
    }

    public void setCircleHoleColor(int color) {
        this.circleHoleColor = color;
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }

    /**
     * Stores the width as given, unlike MPAndroidChart, which clamps it to 0.2–10 and converts dp
     * to pixels.
     */
    public void setLineWidth(float width) {
        this.lineWidth = width;
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    public void setCircleRadius(float radius) {
        this.circleRadius = radius;
    }

    public void setDrawFilled(boolean enabled) {
        this.drawFilled = enabled;
    }

    public void setDrawCircles(boolean enabled) {
        this.drawCircles = enabled;
    }

    public void setDrawValues(boolean enabled) {
        this.drawValues = enabled;
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public Drawable getFillDrawable() {
        return fillDrawable;
    }

    public void setFillDrawable(Drawable drawable) {
        this.fillDrawable = drawable;
    }
}
