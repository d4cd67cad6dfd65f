// Stand-in for MPAndroidChart's ValueFormatter (MPAndroidChart is not served by any repository
// here): turns an axis or entry value into its label.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {

    /** Plain text of the value unless a subclass formats it. */
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
