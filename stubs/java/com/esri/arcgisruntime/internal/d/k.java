// Stand-in for an ArcGIS Runtime internal class: an HTTP response entity streamed from an InputStream.
package com.esri.arcgisruntime.internal.d;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class k {
    private final InputStream content;
    private final long length;

    /** length is -1 when the response gives no size. */
    public k(InputStream content, long length) {
        this.content = content;
        this.length = length;
    }

    /** Repeatable: a stream can be read once only. */
    public boolean a() {
        return false;
    }

    /** The content length in bytes, or a negative value when unknown. */
    public long c() {
        return length;
    }

    /** Streaming: the content comes from an open stream. */
    public boolean g() {
        return content != null;
    }

    public InputStream f() throws IOException {
        return content;
    }

    /** Writes the whole content to the stream, then closes the content. */
    public void a(OutputStream outputStream) throws IOException {
        try (InputStream in = content) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                outputStream.write(buffer, 0, n);
            }
        }
    }
}
