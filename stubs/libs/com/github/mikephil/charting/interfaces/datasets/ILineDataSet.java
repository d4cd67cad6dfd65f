// Stand-in for MPAndroidChart's ILineDataSet (MPAndroidChart is not served by any repository
// here): what LineData and LineChart read from a line data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet {

    String getLabel();

    int getEntryCount();

    Entry getEntryForIndex(int index);

    int getColor();

    float getLineWidth();
}
