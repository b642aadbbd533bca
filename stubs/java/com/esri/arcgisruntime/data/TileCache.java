// Stand-in for ArcGIS Runtime's TileCache: a tile package file (.tpk); it loads when the file exists, and no tile is read.
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.loadable.Loadable;

import java.io.File;
import java.io.FileNotFoundException;

public class TileCache extends Loadable {
    private final String path;

    public TileCache(String path) {
        this.path = path;
    }

    @Override
    protected void onLoad() throws Exception {
        if (!new File(path).isFile()) {
            throw new FileNotFoundException(path);
        }
    }
}
