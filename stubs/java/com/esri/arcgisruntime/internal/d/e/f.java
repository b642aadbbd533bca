// Stand-in for an ArcGIS Runtime internal class: an InputStream that tells its watcher about end, close and failure.
package com.esri.arcgisruntime.internal.d.e;

import java.io.IOException;
import java.io.InputStream;

public class f extends InputStream {
    private InputStream in;
    private final g watcher;

    public f(InputStream in, g watcher) {
        this.in = in;
        this.watcher = watcher;
    }

    @Override
    public int read() throws IOException {
        byte[] one = new byte[1];
        int n = read(one, 0, 1);
        return n < 0 ? -1 : one[0] & 0xff;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (in == null) {
            return -1;
        }
        int n;
        try {
            n = in.read(buffer, offset, length);
        } catch (IOException e) {
            InputStream failed = in;
            in = null;
            if (watcher.c(failed)) {
                failed.close();
            }
            throw e;
        }
        if (n < 0) {
            InputStream ended = in;
            in = null;
            if (watcher.a(ended)) {
                ended.close();
            }
        }
        return n;
    }

    @Override
    public void close() throws IOException {
        if (in != null) {
            InputStream open = in;
            in = null;
            if (watcher.b(open)) {
                open.close();
            }
        }
    }
}
