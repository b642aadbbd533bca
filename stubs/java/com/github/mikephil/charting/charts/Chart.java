// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: a View that keeps its data,
// axes, legend and marker, draws each data set as straight segments in its colour (or the no-data text), and on a
// tap highlights the nearest entry: the listener is told, and the marker is refreshed and drawn at that point.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart extends View {
    private static final float PAD = 20f;
    private LineData data;
    private OnChartValueSelectedListener listener;
    private Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private String noDataText = "No chart data available.";
    private boolean touchEnabled = true;
    private IMarker marker;
    private Highlight highlight;
    private float extraBottomOffset;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(3f);
        paint.setTextSize(28f);
    }

    public void setData(LineData data) {
        this.data = data;
        highlight = null;
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = offset;
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    private boolean hasData() {
        if (data != null) for (LineDataSet set : data.getDataSets()) if (!set.getValues().isEmpty()) return true;
        return false;
    }

    /** {minX, maxX, minY, maxY}: an axis's own limits where set, else the data's. */
    private float[] bounds() {
        float[] b = {Float.MAX_VALUE, -Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE};
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getValues()) {
                b[0] = Math.min(b[0], e.getX());
                b[1] = Math.max(b[1], e.getX());
                b[2] = Math.min(b[2], e.getY());
                b[3] = Math.max(b[3], e.getY());
            }
        }
        // Only the left axis's limits bound y here; MPAndroidChart scales each data set by the
        // axis it depends on, left or right.
        float[] set = {xAxis.getAxisMinimum(), xAxis.getAxisMaximum(), axisLeft.getAxisMinimum(), axisLeft.getAxisMaximum()};
        for (int i = 0; i < 4; i++) if (!Float.isNaN(set[i])) b[i] = set[i];
        return b;
    }

    private float px(float x, float[] b) {
        return PAD + (b[1] > b[0] ? (x - b[0]) / (b[1] - b[0]) : 0.5f) * (getWidth() - 2 * PAD);
    }

    private float py(float y, float[] b) {
        float bottom = getHeight() - PAD - extraBottomOffset;
        return bottom - (b[3] > b[2] ? (y - b[2]) / (b[3] - b[2]) : 0.5f) * (bottom - PAD);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!hasData()) {
            paint.setColor(Color.GRAY);
            canvas.drawText(noDataText, PAD, getHeight() / 2f, paint);
            return;
        }
        // Only the segments and the marker are drawn; MPAndroidChart also draws axes, grid lines,
        // labels, legend, description and value circles, which are kept here but never shown.
        float[] b = bounds();
        for (LineDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            Entry last = null;
            for (Entry e : set.getValues()) {
                if (last != null) canvas.drawLine(px(last.getX(), b), py(last.getY(), b), px(e.getX(), b), py(e.getY(), b), paint);
                last = e;
            }
        }
        if (marker != null && highlight != null)
            marker.draw(canvas, px(highlight.getX(), b), py(highlight.getY(), b));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) return false;
        // Any tap with data highlights the nearest entry however far, by summed horizontal and
        // vertical pixel distance; MPAndroidChart selects nothing beyond its maximum highlight
        // distance and clears the highlight on a second tap of the same entry.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            Entry nearest = null;
            if (hasData()) {
                float[] b = bounds();
                float best = Float.MAX_VALUE;
                for (LineDataSet set : data.getDataSets()) {
                    for (Entry e : set.getValues()) {
                        float d = Math.abs(px(e.getX(), b) - event.getX()) + Math.abs(py(e.getY(), b) - event.getY());
                        if (d < best) {
                            best = d;
                            nearest = e;
                        }
                    }
                }
            }
            if (nearest == null) {
                highlight = null;
                if (listener != null) listener.onNothingSelected();
            } else {
                highlight = new Highlight(nearest.getX(), nearest.getY());
                if (marker != null) marker.refreshContent(nearest, highlight);
                if (listener != null) listener.onValueSelected(nearest, highlight);
            }
            invalidate();
        }
        return true;
    }
}
