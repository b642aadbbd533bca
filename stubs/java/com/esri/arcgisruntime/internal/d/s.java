// Stand-in for an ArcGIS Runtime internal class: an HTTP response (headers and entity).
package com.esri.arcgisruntime.internal.d;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class s {
    private final Map<String, List<String>> headers;
    private k entity;

    public s(Map<String, List<String>> headers, k entity) {
        this.headers = headers;
        this.entity = entity;
    }

    public k b() {
        return entity;
    }

    public void a(k entity) {
        this.entity = entity;
    }

    /** The headers of that name (any case), in order; empty when there are none. */
    public e_2[] b(String name) {
        List<e_2> found = new ArrayList<>();
        for (Map.Entry<String, List<String>> header : headers.entrySet()) {
            if (name.equalsIgnoreCase(header.getKey())) {
                for (String value : header.getValue()) {
                    found.add(new e_2(value));
                }
            }
        }
        return found.toArray(new e_2[0]);
    }
}
