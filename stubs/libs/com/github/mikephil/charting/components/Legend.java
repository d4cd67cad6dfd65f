// Stand-in for MPAndroidChart's Legend (MPAndroidChart is not served by any repository here):
// only whether it is shown; the stand-in chart draws no legend.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
