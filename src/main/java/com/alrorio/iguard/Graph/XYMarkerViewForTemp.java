/*
 * Popup marker for a temperature chart: when a point is highlighted, refreshContent writes the
 * entry's Y with a Celsius sign and its X, labelled by the formatter given at construction, into
 * custom_marker_view. The superclass then sizes it, and getOffset centres it above the point.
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

import java.text.DecimalFormat;

/**
 * Custom implementation of the MarkerView.
 *
 */
public class XYMarkerViewForTemp extends MarkerView {

    private final TextView txtValue;
    private final TextView txtTime;
    private final DecimalFormat format;

    private final ValueFormatter xAxisValueFormatter;

    public XYMarkerViewForTemp(Context context, ValueFormatter xAxisValueFormatter) {
        super(context, R.layout.custom_marker_view);
        this.xAxisValueFormatter = xAxisValueFormatter;
        txtValue = findViewById(R.id.txtValue);
        txtTime = findViewById(R.id.txtTime);

        // The ### pattern yields whole numbers with no grouping, e.g. 23.6 would format as 24.
        format = new DecimalFormat("###");
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // contentwell value (not recommended)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        Log.e("value: ", e + "" + highlight);
        // Y is joined as a raw float with no rounding, so 23.5 shows as "Temp: 23.5 °C" and 23 as
        // "Temp: 23.0 °C".
        txtValue.setText(String.format("Temp: %s", e.getY() + " \u00b0C"));
        txtTime.setText(String.format("Time: %s", xAxisValueFormatter.getFormattedValue(e.getX())));
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Integer halving: a marker 101 wide shifts 50 left, and up by its full height.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

}
