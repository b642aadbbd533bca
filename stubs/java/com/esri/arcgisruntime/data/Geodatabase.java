// Stand-in for ArcGIS Runtime's Geodatabase, on the stand-in's own file format (below), read with android.database.sqlite.
package com.esri.arcgisruntime.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.esri.arcgisruntime.loadable.Loadable;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The stand-in geodatabase format (the app's asset city.geodatabase and the server's offline
 * packages are written in it):
 * <ul>
 * <li>The file is an SQLite 3 database.</li>
 * <li>Every table is one feature table, except tables whose names start with "sqlite_" and the
 * table "android_metadata". getGeodatabaseFeatureTables() lists them in the order they were created
 * (rowid order of sqlite_master), so the first CREATE TABLE is table 0.</li>
 * <li>Each row is one feature. The column SHAPE (TEXT) holds its geometry as Esri JSON with its
 * spatial reference: {"x":..,"y":..} point, {"paths":[[[x,y],..]]} polyline, {"rings":[[[x,y],..]]}
 * polygon or {"xmin","ymin","xmax","ymax"} envelope, each with "spatialReference":{"wkid":4326}
 * (or 3857/102100). A NULL SHAPE is a feature without geometry.</li>
 * <li>Every other column is an attribute under its column name: INTEGER gives a Long, REAL a
 * Double, TEXT a String, BLOB a byte[], NULL null.</li>
 * </ul>
 * Example, city.geodatabase: CREATE TABLE province ("省" TEXT, SHAPE TEXT); then CREATE TABLE city
 * ("省" TEXT, "市" TEXT, SHAPE TEXT); with rows such as ('黑龙江省', '{"rings":[[[121.2,43.4],
 * [135.1,43.4],[135.1,53.6],[121.2,53.6],[121.2,43.4]]],"spatialReference":{"wkid":4326}}').
 * A missing file fails to load.
 */
public class Geodatabase extends Loadable {
    private final String path;
    private List<GeodatabaseFeatureTable> tables = Collections.emptyList();

    public Geodatabase(String path) {
        this.path = path;
    }

    @Override
    protected void onLoad() throws Exception {
        if (!new File(path).isFile()) {
            throw new FileNotFoundException(path);
        }
        SQLiteDatabase database = SQLiteDatabase.openDatabase(path, null,
                SQLiteDatabase.OPEN_READONLY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        List<GeodatabaseFeatureTable> found = new ArrayList<>();
        try (Cursor cursor = database.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table'"
                + " AND name NOT LIKE 'sqlite\\_%' ESCAPE '\\' AND name <> 'android_metadata' ORDER BY rowid", null)) {
            while (cursor.moveToNext()) {
                found.add(new GeodatabaseFeatureTable(database, cursor.getString(0)));
            }
        }
        tables = found;
    }

    /** The feature tables in creation order; empty until loaded. */
    public List<GeodatabaseFeatureTable> getGeodatabaseFeatureTables() {
        return tables;
    }
}
