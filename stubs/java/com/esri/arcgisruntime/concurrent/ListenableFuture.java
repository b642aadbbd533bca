// Stand-in for ArcGIS Runtime's ListenableFuture: a Future whose done-listeners run on the main thread.
package com.esri.arcgisruntime.concurrent;

import java.util.concurrent.Future;

public interface ListenableFuture<V> extends Future<V> {
    /** Runs the listener on the main thread once the future is done (at once, posted, if it already is). */
    void addDoneListener(Runnable listener);
}
