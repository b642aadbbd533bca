// Stand-in for ArcGIS Runtime's LocationDataSource: the source of location fixes and its last location.
package com.esri.arcgisruntime.location;

import com.esri.arcgisruntime.geometry.Point;

public class LocationDataSource {
    private Location location = new Location(null);

    /** The last fix; before the first one, a location whose position is null. */
    public Location getLocation() {
        return location;
    }

    protected void setLocation(Location location) {
        this.location = location;
    }

    public static class Location {
        private final Point position;

        public Location(Point position) {
            this.position = position;
        }

        /** WGS84 longitude (x) and latitude (y); null when there is no fix. */
        public Point getPosition() {
            return position;
        }
    }
}
