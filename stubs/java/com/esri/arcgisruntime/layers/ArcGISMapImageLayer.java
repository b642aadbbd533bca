// Stand-in for ArcGIS Runtime's ArcGISMapImageLayer: an online map service that draws and identifies nothing; loading
// reads the service's layer list for the sublayers.
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.b.i;
import com.esri.arcgisruntime.internal.e.a.a.d;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

public class ArcGISMapImageLayer extends Layer {
    private final String url;
    private final SublayerList sublayers = new SublayerList();

    public ArcGISMapImageLayer(String url) {
        this.url = url;
    }

    /**
     * Loads in the background: GET &lt;url&gt;?f=pjson (the map service's description) and one
     * sublayer per entry of its "layers" array, with that entry's "id". No answer, or an HTTP error,
     * fails the load.
     */
    @Override
    public void loadAsync() {
        if (!startLoading()) {
            return;
        }
        i.a().execute(() -> {
            Exception error = null;
            try {
                String description;
                try (InputStream in = new d(null, url, Collections.singletonMap("f", "pjson"), false, response -> {
                }).a()) {
                    description = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                // Every entry of "layers", nested ones included, becomes a top-level sublayer
                // here, whereas ArcGIS Runtime nests sublayers under their group layers.
                JSONArray layers = new JSONObject(description).getJSONArray("layers");
                for (int k = 0; k < layers.length(); k++) {
                    sublayers.add(new ArcGISMapImageSublayer(layers.getJSONObject(k).getLong("id")));
                }
            } catch (Exception e) {
                error = e;
            }
            Exception result = error;
            i.b(() -> finishLoading(result));
        });
    }

    /** Empty until loaded. */
    public SublayerList getSublayers() {
        return sublayers;
    }
}
