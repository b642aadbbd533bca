// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: an axis's label formatter (the chart draws no labels).
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
}
