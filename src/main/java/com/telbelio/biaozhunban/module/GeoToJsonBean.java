/*
 * Keeps only paths, so any other key of the geometry, such as its spatial reference, has no field
 * here.
 */
package com.telbelio.biaozhunban.module;

import java.util.List;

/**
 * The paths of an Esri JSON polyline: [[[x, y], ...], ...].
 */
public class GeoToJsonBean {
    private List<List<List<Double>>> paths;

    public List<List<List<Double>>> getPaths() {
        return paths;
    }

    public void setPaths(List<List<List<Double>>> paths) {
        this.paths = paths;
    }
}
