/*
 * Builds the text of the chart's highlight marker. For the highlighted entry it shows the label at
 * that x, then every series' y values at the same x. The labels and the series map are given once
 * in the constructor and read on each refresh.
 */
package com.telbelio.biaozhunban.view;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.telbelio.biaozhunban.R;

import java.util.List;
import java.util.Map;

/**
 * Marker of the sensor day chart: the time label at the highlighted x, then each series' value
 * at that x, one per line.
 */
public class MyMarkerView extends MarkerView {

    private TextView tvContent;
    /**
     * Labels indexed by whole x; an x outside the list shows no label.
     */
    private List<String> valuesX;
    /**
     * Series name to its points; the map's iteration order sets the order of the lines.
     */
    private Map<String, List<Entry>> entriesBySeries;

    public MyMarkerView(Context context, List<String> valuesX, Map<String, List<Entry>> entriesBySeries) {
        super(context, R.layout.layout_marker);
        this.valuesX = valuesX;
        this.entriesBySeries = entriesBySeries;
        tvContent = findViewById(R.id.tv_content);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // x is truncated to int, so 2.7 is matched as 2 in both the label lookup and the series
        // scan.
        int x = (int) e.getX();
        StringBuilder text = new StringBuilder(x >= 0 && x < valuesX.size() ? valuesX.get(x).trim() : "");
        for (Map.Entry<String, List<Entry>> series : entriesBySeries.entrySet()) {
            for (Entry entry : series.getValue()) {
                // Every series is scanned in full on each highlight; a series with two points at
                // the same whole x adds two lines.
                if ((int) entry.getX() == x) {
                    text.append("\n").append(series.getKey()).append("：").append(entry.getY());
                }
            }
        }
        tvContent.setText(text);
        // The parent call comes after setText, so it measures and lays out the new text.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Centred above the point.
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
