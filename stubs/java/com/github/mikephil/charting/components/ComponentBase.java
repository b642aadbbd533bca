// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: a chart part and whether it is on (kept: the chart draws no axis, legend or description).
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
