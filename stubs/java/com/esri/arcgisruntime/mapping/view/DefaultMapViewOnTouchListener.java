// Stand-in for ArcGIS Runtime's DefaultMapViewOnTouchListener: gestures of the map view through an android GestureDetector.
package com.esri.arcgisruntime.mapping.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * A tap reaches onSingleTapConfirmed once the double-tap timeout has passed without a second tap,
 * with the tap's ACTION_DOWN event (the GestureDetector's way). To tap from a test: dispatch
 * ACTION_DOWN and ACTION_UP at view coordinates to the MapView, then idle the main looper for
 * longer than ViewConfiguration.getDoubleTapTimeout() (then once more for the identify listeners).
 */
public class DefaultMapViewOnTouchListener implements View.OnTouchListener {
    private final GestureDetector gestureDetector;

    public DefaultMapViewOnTouchListener(Context context, MapView mapView) {
        // Only single taps are recognised; ArcGIS Runtime's listener also pans and zooms the map
        // on drags and pinches, which this stub ignores.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent event) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent event) {
                return DefaultMapViewOnTouchListener.this.onSingleTapConfirmed(event);
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    public boolean onSingleTapConfirmed(MotionEvent event) {
        return true;
    }
}
