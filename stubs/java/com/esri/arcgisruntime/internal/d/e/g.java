// Stand-in for an ArcGIS Runtime internal interface: told when a watched response stream ends, is closed or is aborted.
package com.esri.arcgisruntime.internal.d.e;

import java.io.IOException;
import java.io.InputStream;

/** Each method returns true when the watched stream should still be closed by the caller. */
public interface g {
    /** The end of the stream was read. */
    boolean a(InputStream inputStream) throws IOException;

    /** The stream was closed before its end. */
    boolean b(InputStream inputStream) throws IOException;

    /** Reading the stream failed. */
    boolean c(InputStream inputStream) throws IOException;
}
