// Stand-in for ArcGIS Runtime's ArcGISTiledLayer: an online tiled service (loads, draws nothing) or a local tile cache.
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.data.TileCache;
import com.esri.arcgisruntime.loadable.LoadStatus;

public class ArcGISTiledLayer extends Layer {
    private final TileCache tileCache;

    /** An online tiled service: nothing is fetched. */
    public ArcGISTiledLayer(String url) {
        this.tileCache = null;
    }

    public ArcGISTiledLayer(TileCache tileCache) {
        this.tileCache = tileCache;
    }

    /** A tile cache layer loads with its cache, and fails when the cache fails. */
    @Override
    protected void onLoad() throws Exception {
        if (tileCache != null) {
            tileCache.loadAsync();
            if (tileCache.getLoadStatus() != LoadStatus.LOADED) {
                throw tileCache.getLoadError();
            }
        }
    }
}
