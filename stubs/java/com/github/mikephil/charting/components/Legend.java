// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: the legend: one line of data set labels in their colours.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    private boolean wordWrap;

    public void setWordWrapEnabled(boolean enabled) {
        wordWrap = enabled;
    }
}
