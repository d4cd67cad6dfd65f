/*
 * Turns chart values into whole-number labels with digit grouping.
 */
package com.alrorio.iguard.Graph;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public class MyYAxisValueFormatter extends ValueFormatter {

    private final DecimalFormat mFormat;

    public MyYAxisValueFormatter() {
        // No decimals, thousands grouped: 1234567.6 prints as 1,234,568 in an English locale.
        mFormat = new DecimalFormat("###,###,###,##0");
    }

    @Override
    public String getFormattedValue(float value) {
        return mFormat.format(value);
    }
}
