// Stand-in for MPAndroidChart's MarkerView (MPAndroidChart is not served by any repository here):
// a view inflated from a layout that the chart fills for the tapped entry and draws over it.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class MarkerView extends RelativeLayout {

    private LineChart chartView;

    /** Inflates layoutResource into this view, so subclasses can find its children at once. */
    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this, true);
    }

    public LineChart getChartView() {
        return chartView;
    }

    public void setChartView(LineChart chart) {
        this.chartView = chart;
    }

    /**
     * Called for each newly highlighted entry. Subclasses set their texts first and then call
     * this, which measures and lays the marker out for them.
     */
    public void refreshContent(Entry e, Highlight highlight) {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    /** Where the marker's top-left corner goes, relative to the highlighted point. */
    public MPPointF getOffset() {
        return new MPPointF(0f, 0f);
    }
}
