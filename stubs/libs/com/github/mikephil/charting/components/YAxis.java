// Stand-in for MPAndroidChart's YAxis (MPAndroidChart is not served by any repository here):
// keeps where the labels go besides the common axis settings.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum YAxisLabelPosition {
        OUTSIDE_CHART,
        INSIDE_CHART
    }

    private YAxisLabelPosition labelPosition = YAxisLabelPosition.OUTSIDE_CHART;

    public void setPosition(YAxisLabelPosition position) {
        this.labelPosition = position;
    }
}
