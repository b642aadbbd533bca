// Stand-in for ArcGIS Runtime's Callout: shows a view at a map location, as a child of the map view.
package com.esri.arcgisruntime.mapping.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.esri.arcgisruntime.geometry.Point;

public class Callout {
    private final MapView mapView;
    private Style style;
    private View content;
    private Point location;

    Callout(MapView mapView) {
        this.mapView = mapView;
    }

    public void setStyle(Style style) {
        this.style = style;
    }

    /** Replaces any shown content; its top-left corner sits at the location's screen point. */
    public void show(View content, Point location) {
        dismiss();
        this.content = content;
        this.location = location;
        // The screen point is computed once; ArcGIS Runtime's callout follows its location when
        // the viewpoint changes, this one stays where it was placed.
        android.graphics.Point screen = mapView.locationToScreen(location);
        content.setTranslationX(screen.x);
        content.setTranslationY(screen.y);
        mapView.addView(content, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    public boolean isShowing() {
        return content != null;
    }

    public void dismiss() {
        if (content != null) {
            mapView.removeView(content);
            content = null;
        }
    }

    public View getContent() {
        return content;
    }

    /** A callout style from an XML resource; the stand-in keeps only the resource id. */
    public static class Style {
        private final int styleXml;

        public Style(Context context, int styleXml) {
            this.styleXml = styleXml;
        }
    }
}
