// Stand-in for an ArcGIS Runtime internal class: an entity that hands every call on to a wrapped entity.
package com.esri.arcgisruntime.internal.d.g;

import com.esri.arcgisruntime.internal.d.k_2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class g extends k_2 {
    protected k_2 a_4;

    public g(k_2 entity) {
        super(null, entity.c());
        this.a_4 = entity;
    }

    @Override
    public boolean a() {
        return a_4.a();
    }

    @Override
    public long c() {
        return a_4.c();
    }

    @Override
    public boolean g() {
        return a_4.g();
    }

    @Override
    public InputStream f() throws IOException {
        return a_4.f();
    }

    @Override
    public void a(OutputStream outputStream) throws IOException {
        a_4.a(outputStream);
    }
}
