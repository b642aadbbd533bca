// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: the line chart
// (drawing and taps in Chart); drag, scale and zoom settings are kept, the view does not zoom.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

public class LineChart extends Chart {
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    /** Shows the whole data again: the view never zooms, so there is nothing to undo. */
    public void fitScreen() {
        invalidate();
    }
}
