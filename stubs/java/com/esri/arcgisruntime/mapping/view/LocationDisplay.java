// Stand-in for ArcGIS Runtime's LocationDisplay: follows android.location.LocationManager's GPS provider.
package com.esri.arcgisruntime.mapping.view;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.location.LocationDataSource;

import java.util.ArrayList;
import java.util.List;

/**
 * startAsync registers for GPS updates on the main looper (without the location permission nothing
 * starts); each fix, as a location at a WGS84 point, recentres the map view in RECENTER mode (zooming
 * in to a street scale when seen from farther out), then goes to the location-changed listeners.
 */
public class LocationDisplay {
    /**
     * Only two modes exist here; ArcGIS Runtime also has NAVIGATION and COMPASS_NAVIGATION.
     */
    public enum AutoPanMode {OFF, RECENTER}

    /** A fix seen from farther out than this scale zooms in to it, as on a device. */
    private static final double INITIAL_ZOOM_SCALE = 20000;

    private final MapView mapView;
    private final Source source = new Source();
    private final List<LocationChangedListener> locationChangedListeners = new ArrayList<>();
    private AutoPanMode autoPanMode = AutoPanMode.OFF;
    private boolean started;

    LocationDisplay(MapView mapView) {
        this.mapView = mapView;
    }

    public void setAutoPanMode(AutoPanMode autoPanMode) {
        this.autoPanMode = autoPanMode;
    }

    public void startAsync() {
        if (started) {
            return;
        }
        try {
            locationManager().requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, source, Looper.getMainLooper());
            started = true;
        } catch (SecurityException e) {
            started = false;
        }
    }

    public void stop() {
        if (started) {
            locationManager().removeUpdates(source);
            started = false;
        }
    }

    public void addLocationChangedListener(LocationChangedListener listener) {
        locationChangedListeners.add(listener);
    }

    private LocationManager locationManager() {
        return (LocationManager) mapView.getContext().getSystemService(Context.LOCATION_SERVICE);
    }

    private final class Source implements LocationListener {
        @Override
        public void onLocationChanged(android.location.Location fix) {
            LocationDataSource.Location location = new LocationDataSource.Location(
                    new Point(fix.getLongitude(), fix.getLatitude(), SpatialReferences.getWgs84()));
            if (autoPanMode == AutoPanMode.RECENTER) {
                double scale = mapView.getMapScale();
                mapView.setViewpointCenterAsync(location.getPosition(),
                        Double.isNaN(scale) || scale > INITIAL_ZOOM_SCALE ? INITIAL_ZOOM_SCALE : scale);
            }
            LocationChangedEvent event = new LocationChangedEvent(location);
            for (LocationChangedListener listener : new ArrayList<>(locationChangedListeners)) {
                listener.onLocationChanged(event);
            }
        }
    }

    public interface LocationChangedListener {
        void onLocationChanged(LocationChangedEvent locationChangedEvent);
    }

    public static class LocationChangedEvent {
        private final LocationDataSource.Location location;

        LocationChangedEvent(LocationDataSource.Location location) {
            this.location = location;
        }

        public LocationDataSource.Location getLocation() {
            return location;
        }
    }
}
