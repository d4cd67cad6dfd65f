/*
 * Popup marker for an energy chart: whenever a point is highlighted, refreshContent fills the two
 * text views of custom_marker_view with the entry's Y rounded to a whole number and its X run
 * through the formatter given at construction. The superclass then sizes the popup, and getOffset
 * places it centred above the point.
 */
package com.alrorio.iguard.Graph;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import com.alrorio.iguard.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.Locale;

/**
 * Custom implementation of the MarkerView.
 *
 */
public class XYMarkerViewForEnergyGraph extends MarkerView {

    private final TextView txtValue;
    private final TextView txtTime;

    private final ValueFormatter xAxisValueFormatter;

    public XYMarkerViewForEnergyGraph(Context context, ValueFormatter xAxisValueFormatter) {
        super(context, R.layout.custom_marker_view);
        this.xAxisValueFormatter = xAxisValueFormatter;
        // Both ids must exist in custom_marker_view, which the super constructor has already
        // inflated.
        txtValue = findViewById(R.id.txtValue);
        txtTime = findViewById(R.id.txtTime);
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // contentwell value (not recommended)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        Log.e("value: ", e + "" + highlight);
        // %.0f rounds in the default locale, so Y = 12.6 shows as "Energy: 13 kw/h".
        txtValue.setText(String.format("Energy: %s", String.format(Locale.getDefault(), "%.0f", e.getY()) + " kw/h"));
        txtTime.setText(String.format("Time: %s", xAxisValueFormatter.getFormattedValue(e.getX())));
        // Called after the texts change so the superclass measures and lays out the popup with the
        // new content.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // A 120x60 marker gets offset (-60, -60): half its width left, its full height up.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

}
