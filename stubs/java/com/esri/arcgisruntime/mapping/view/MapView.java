// Stand-in for ArcGIS Runtime's MapView: a view that draws no map; it keeps the map, viewpoint, graphics overlays,
// callout and location display, converts screen <-> map points linearly from its viewpoint, and identifies for real.
package com.esri.arcgisruntime.mapping.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.data.QueryParameters;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.internal.b.c;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.mapping.Viewpoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Map coordinates are Web Mercator (3857) metres. The viewpoint is a centre (cx, cy) plus either a
 * map scale 1:s, giving r = s * 0.0254 / densityDpi metres per pixel, or an extent fitted into the
 * view less a padding, giving r = max(extent width / (width - 2 padding), extent height / (height -
 * 2 padding)). A screen point (sx, sy) in view pixels maps to x = cx + (sx - width / 2) * r,
 * y = cy - (sy - height / 2) * r, so the centre of the view is the centre of the viewpoint. The default
 * viewpoint fits the whole Web Mercator world (+-20037508.34 m) into the view. Geometries without a
 * spatial reference are taken to be in the map's. A MapView is a FrameLayout only so that the
 * callout's view is a real child that can be seen and clicked.
 */
public class MapView extends FrameLayout {
    private static final double WORLD = 20037508.342789244;
    private static final SpatialReference MAP_SR = SpatialReferences.getWebMercator();

    private ArcGISMap map;
    private final List<GraphicsOverlay> graphicsOverlays = new ArrayList<>();
    private final Callout callout = new Callout(this);
    private LocationDisplay locationDisplay;
    private double centerX, centerY;
    private double scale = Double.NaN;
    private double fitWidth = 2 * WORLD, fitHeight = 2 * WORLD, fitPadding;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ArcGISMap getMap() {
        return map;
    }

    public void setMap(ArcGISMap map) {
        this.map = map;
    }

    /** No attribution text is drawn. */
    public void setAttributionTextVisible(boolean visible) {
    }

    public Callout getCallout() {
        return callout;
    }

    public List<GraphicsOverlay> getGraphicsOverlays() {
        return graphicsOverlays;
    }

    public LocationDisplay getLocationDisplay() {
        if (locationDisplay == null) {
            locationDisplay = new LocationDisplay(this);
        }
        return locationDisplay;
    }

    /** Metres per pixel. */
    private double resolution() {
        if (!Double.isNaN(scale)) {
            return scale * 0.0254 / getResources().getDisplayMetrics().densityDpi;
        }
        double width = Math.max(1, getWidth() - 2 * fitPadding), height = Math.max(1, getHeight() - 2 * fitPadding);
        return Math.max(fitWidth / width, fitHeight / height);
    }

    public double getMapScale() {
        return resolution() * getResources().getDisplayMetrics().densityDpi / 0.0254;
    }

    public Point screenToLocation(android.graphics.Point screenPoint) {
        double r = resolution();
        return new Point(centerX + (screenPoint.x - getWidth() / 2.0) * r, centerY - (screenPoint.y - getHeight() / 2.0) * r, MAP_SR);
    }

    public android.graphics.Point locationToScreen(Point mapPoint) {
        Point p = (Point) toMap(mapPoint);
        double r = resolution();
        return new android.graphics.Point((int) Math.round(getWidth() / 2.0 + (p.getX() - centerX) / r),
                (int) Math.round(getHeight() / 2.0 - (p.getY() - centerY) / r));
    }

    private static Geometry toMap(Geometry geometry) {
        return geometry.getSpatialReference() == null ? geometry : GeometryEngine.project(geometry, MAP_SR);
    }

    /**
     * Applies at once and returns nothing, as do the other viewpoint setters here; ArcGIS
     * Runtime's setViewpoint methods return a ListenableFuture<Boolean> that completes when the
     * view has moved.
     */
    public void setViewpointAsync(Viewpoint viewpoint) {
        setViewpointGeometryAsync(viewpoint.getTargetGeometry());
    }

    public void setViewpointGeometryAsync(Geometry geometry) {
        setViewpointGeometryAsync(geometry, 0);
    }

    /** Centres on the geometry's extent and fits it in the view less the padding (dp) on each side; a point only centres. */
    public void setViewpointGeometryAsync(Geometry geometry, double padding) {
        if (geometry == null || geometry.isEmpty()) {
            return;
        }
        Envelope extent = toMap(geometry).getExtent();
        centerX = (extent.getXMin() + extent.getXMax()) / 2;
        centerY = (extent.getYMin() + extent.getYMax()) / 2;
        if (extent.getXMax() > extent.getXMin() || extent.getYMax() > extent.getYMin()) {
            scale = Double.NaN;
            fitWidth = extent.getXMax() - extent.getXMin();
            fitHeight = extent.getYMax() - extent.getYMin();
            fitPadding = padding * getResources().getDisplayMetrics().density;
        }
    }

    public void setViewpointCenterAsync(Point center, double scale) {
        Point p = (Point) toMap(center);
        centerX = p.getX();
        centerY = p.getY();
        this.scale = scale;
    }

    /** A screen distance in dp as map metres. */
    private double mapDistance(double dp) {
        return dp * getResources().getDisplayMetrics().density * resolution();
    }

    private List<Graphic> hits(GraphicsOverlay overlay, android.graphics.Point screenPoint, double tolerance, int max) {
        Point tap = screenToLocation(screenPoint);
        double t = mapDistance(tolerance);
        List<Graphic> hits = new ArrayList<>();
        List<Graphic> graphics = overlay.getGraphics();
        for (int k = graphics.size() - 1; k >= 0 && hits.size() < max; k--) {
            Geometry geometry = graphics.get(k).getGeometry();
            // A hit is judged only by the geometry's distance from the tap; ArcGIS Runtime also
            // counts the drawn symbol, so a large marker can be hit farther from its point there.
            if (geometry != null && !geometry.isEmpty() && GeometryEngine.distanceBetween(toMap(geometry), tap) <= t) {
                hits.add(graphics.get(k));
            }
        }
        return hits;
    }

    /** The overlay's graphics within tolerance dp of the screen point, topmost first, at most max. */
    public ListenableFuture<IdentifyGraphicsOverlayResult> identifyGraphicsOverlayAsync(GraphicsOverlay overlay,
            android.graphics.Point screenPoint, double tolerance, boolean returnPopupsOnly, int max) {
        // returnPopupsOnly is ignored here and in the identify methods below; in ArcGIS Runtime,
        // true returns only popups and no GeoElements.
        return c.a(() -> new IdentifyGraphicsOverlayResult(hits(overlay, screenPoint, tolerance, max)));
    }

    /** One result per overlay with hits, the topmost overlay first. */
    public ListenableFuture<List<IdentifyGraphicsOverlayResult>> identifyGraphicsOverlaysAsync(android.graphics.Point screenPoint,
            double tolerance, boolean returnPopupsOnly, int max) {
        return c.a(() -> {
            List<IdentifyGraphicsOverlayResult> results = new ArrayList<>();
            for (int k = graphicsOverlays.size() - 1; k >= 0; k--) {
                List<Graphic> hits = hits(graphicsOverlays.get(k), screenPoint, tolerance, max);
                if (!hits.isEmpty()) {
                    results.add(new IdentifyGraphicsOverlayResult(hits));
                }
            }
            return results;
        });
    }

    /**
     * One result per visible, loaded feature layer with features within tolerance dp of the screen
     * point (at most max each), the topmost layer first. Map services and base maps identify nothing.
     */
    public ListenableFuture<List<IdentifyLayerResult>> identifyLayersAsync(android.graphics.Point screenPoint,
            double tolerance, boolean returnPopupsOnly, int max) {
        return c.a(() -> {
            List<IdentifyLayerResult> results = new ArrayList<>();
            Point tap = screenToLocation(screenPoint);
            double t = mapDistance(tolerance);
            List<Layer> layers = map == null ? new ArrayList<>() : map.getOperationalLayers();
            for (int k = layers.size() - 1; k >= 0; k--) {
                Layer layer = layers.get(k);
                if (layer instanceof FeatureLayer && layer.isVisible() && layer.getLoadStatus() == LoadStatus.LOADED) {
                    QueryParameters query = new QueryParameters();
                    query.setGeometry(new Envelope(tap.getX() - t, tap.getY() - t, tap.getX() + t, tap.getY() + t, MAP_SR));
                    List<GeoElement> elements = new ArrayList<>();
                    for (Feature feature : ((FeatureLayer) layer).getFeatureTable().queryFeaturesAsync(query).get()) {
                        if (elements.size() < max) {
                            elements.add(feature);
                        }
                    }
                    if (!elements.isEmpty()) {
                        results.add(new IdentifyLayerResult(elements));
                    }
                }
            }
            return results;
        });
    }
}
