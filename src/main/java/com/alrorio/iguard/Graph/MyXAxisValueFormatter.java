package com.alrorio.iguard.Graph;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class MyXAxisValueFormatter extends ValueFormatter {

    private final String[] mValues;

    public MyXAxisValueFormatter(String[] values) {
        // Label i belongs to the entry at x = i, so the array must be in entry order.
        mValues = values;
    }

    @Override
    public String getFormattedValue(float value) {
        // The fraction is dropped, so 2.0f and 2.7f both give label 2. Positions outside the
        // labels, such as axis padding left or right of the data, get an empty label.
        int index = (int) Math.floor(value);
        if (index >= 0 && index < mValues.length) {
            return mValues[index];
        }
        return "";
    }
}
