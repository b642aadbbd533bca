/*
 * A GridLayoutManager with no behaviour of its own.
 */
package com.telbelio.biaozhunban.utils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * The grid of picked pictures on the report forms.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    /**
     * All four arguments go straight to the parent; in a vertical grid spanCount is the number of
     * columns.
     */
    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
