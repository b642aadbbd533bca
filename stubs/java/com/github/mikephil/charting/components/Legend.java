// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: the legend's settings (the chart draws no legend).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    private boolean wordWrap;

    public void setWordWrapEnabled(boolean enabled) {
        wordWrap = enabled;
    }
}
