// Stand-in for an ArcGIS Runtime internal interface: told of a request's response before its content is read.
package com.esri.arcgisruntime.internal.e.a.a;

import com.esri.arcgisruntime.internal.d.s;

public interface l {
    void a(s response);
}
