// Stand-in for MPAndroidChart's AxisBase (MPAndroidChart is not served by any repository here):
// keeps the axis settings the app makes, so they can be read back.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {

    private static final ValueFormatter PLAIN = new ValueFormatter() { };

    private boolean drawGridLines = true;
    private ValueFormatter valueFormatter;
    private float granularity = 1f;
    private float axisMinimum;
    private float axisMaximum;
    private boolean axisMinimumCustom;
    private boolean axisMaximumCustom;

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    /** Never null: without a formatter of its own the axis prints plain numbers. */
    public ValueFormatter getValueFormatter() {
        return valueFormatter != null ? valueFormatter : PLAIN;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    public float getGranularity() {
        return granularity;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    /** A fixed lower end; without it the chart fits the data. */
    public void setAxisMinimum(float min) {
        this.axisMinimum = min;
        this.axisMinimumCustom = true;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    /** A fixed upper end; without it the chart fits the data. */
    public void setAxisMaximum(float max) {
        this.axisMaximum = max;
        this.axisMaximumCustom = true;
    }

    public boolean isAxisMinimumCustom() {
        return axisMinimumCustom;
    }

    public boolean isAxisMaximumCustom() {
        return axisMaximumCustom;
    }
}
