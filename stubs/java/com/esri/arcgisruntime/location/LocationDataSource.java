// Stand-in for ArcGIS Runtime's LocationDataSource: the source of location fixes; here only their Location type.
package com.esri.arcgisruntime.location;

import com.esri.arcgisruntime.geometry.Point;

public class LocationDataSource {
    public static class Location {
        private final Point position;

        public Location(Point position) {
            this.position = position;
        }

        /** WGS84 longitude (x) and latitude (y). */
        public Point getPosition() {
            return position;
        }
    }
}
