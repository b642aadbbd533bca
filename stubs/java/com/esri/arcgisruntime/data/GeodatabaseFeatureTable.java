// Stand-in for ArcGIS Runtime's GeodatabaseFeatureTable: one table of a stand-in geodatabase (see Geodatabase).
package com.esri.arcgisruntime.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.internal.b.c;
import com.esri.arcgisruntime.loadable.LoadStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GeodatabaseFeatureTable extends FeatureTable {
    private final SQLiteDatabase database;
    private final String tableName;
    private List<Feature> features = new ArrayList<>();
    private Envelope extent;

    GeodatabaseFeatureTable(SQLiteDatabase database, String tableName) {
        this.database = database;
        this.tableName = tableName;
    }

    /** Reads every row into memory and takes the extent of all their shapes. */
    @Override
    protected void onLoad() {
        List<Feature> rows = new ArrayList<>();
        List<Geometry> shapes = new ArrayList<>();
        try (Cursor cursor = database.rawQuery("SELECT * FROM \"" + tableName.replace("\"", "\"\"") + "\"", null)) {
            while (cursor.moveToNext()) {
                Map<String, Object> attributes = new HashMap<>();
                Geometry shape = null;
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    String column = cursor.getColumnName(i);
                    int type = cursor.getType(i);
                    if ("SHAPE".equalsIgnoreCase(column)) {
                        shape = type == Cursor.FIELD_TYPE_NULL ? null : Geometry.fromJson(cursor.getString(i));
                    } else {
                        attributes.put(column, type == Cursor.FIELD_TYPE_INTEGER ? (Object) cursor.getLong(i)
                                : type == Cursor.FIELD_TYPE_FLOAT ? (Object) cursor.getDouble(i)
                                : type == Cursor.FIELD_TYPE_BLOB ? cursor.getBlob(i)
                                : type == Cursor.FIELD_TYPE_NULL ? null : cursor.getString(i));
                    }
                }
                rows.add(new Feature(attributes, shape));
                if (shape != null) {
                    shapes.add(shape);
                }
            }
        }
        features = rows;
        extent = (Envelope) GeometryEngine.union(shapes);
    }

    /**
     * Loads the table first if needed. Without a query geometry every feature is found; with one,
     * the features whose shape intersects it (the geometry is projected to each shape's reference).
     */
    @Override
    public ListenableFuture<FeatureQueryResult> queryFeaturesAsync(QueryParameters parameters) {
        loadAsync();
        // c.a runs the query at once on the calling thread and returns a future that is already
        // done, unlike ArcGIS Runtime, whose queryFeaturesAsync works in the background; here only
        // the done-listeners are posted to the main thread.
        return c.a(() -> {
            if (getLoadStatus() != LoadStatus.LOADED) {
                throw getLoadError();
            }
            Geometry geometry = parameters.getGeometry();
            List<Feature> found = new ArrayList<>();
            for (Feature feature : features) {
                Geometry shape = feature.getGeometry();
                if (geometry == null || shape != null && GeometryEngine.intersects(shape, shape.getSpatialReference() == null
                        ? geometry : GeometryEngine.project(geometry, shape.getSpatialReference()))) {
                    found.add(feature);
                }
            }
            return new FeatureQueryResult(found);
        });
    }

    @Override
    public Envelope getExtent() {
        return extent;
    }
}
