// Stand-in for MPAndroidChart's Description (MPAndroidChart is not served by any repository
// here): only whether it is shown; the stand-in chart draws no description.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
