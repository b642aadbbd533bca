// Stand-in for an ArcGIS Runtime internal class: an entity that hands every call on to a wrapped entity.
package com.esri.arcgisruntime.internal.d.g;

import com.esri.arcgisruntime.internal.d.k;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class g extends k {
    protected k a;

    public g(k entity) {
        super(null, entity.c());
        this.a = entity;
    }

    @Override
    public boolean a() {
        return a.a();
    }

    @Override
    public long c() {
        return a.c();
    }

    @Override
    public boolean g() {
        return a.g();
    }

    @Override
    public InputStream f() throws IOException {
        return a.f();
    }

    @Override
    public void a(OutputStream outputStream) throws IOException {
        a.a(outputStream);
    }
}
