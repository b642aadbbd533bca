// Stand-in for an ArcGIS Runtime internal class: holds the HttpURLConnection of a response until it is released or aborted.
package com.esri.arcgisruntime.internal.d.i.f;

import com.esri.arcgisruntime.internal.d.s;

import java.io.Closeable;
import java.net.HttpURLConnection;

public class c implements Closeable {
    private final HttpURLConnection connection;
    private volatile boolean released;

    public c(HttpURLConnection connection) {
        this.connection = connection;
    }

    /** Makes the response's entity settle this holder when its stream is read to the end, closed or fails. */
    public void a(s response) {
        j.a(response, this);
    }

    /** Released or aborted. */
    public boolean g() {
        return released;
    }

    /** Releases the connection: its stream was read or closed, so the JDK may keep the socket for reuse. */
    public void e() {
        released = true;
    }

    /** Aborts the connection: the socket is closed. */
    public void f() {
        released = true;
        if (connection != null) {
            connection.disconnect();
        }
    }

    /** Aborts the connection unless it was released. */
    @Override
    public void close() {
        if (!released) {
            f();
        }
    }
}
