// Stand-in for an ArcGIS Runtime internal class: a FutureTask that is a ListenableFuture (listeners posted to the main thread).
package com.esri.arcgisruntime.internal.b;

import com.esri.arcgisruntime.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class c<V> extends FutureTask<V> implements ListenableFuture<V> {
    private final List<Runnable> listeners = new ArrayList<>();

    public c(Callable<V> callable) {
        super(callable);
    }

    /** Runs the work now on this thread; listeners still run later, on the main thread. */
    public static <V> c<V> a(Callable<V> work) {
        c<V> future = new c<>(work);
        future.run();
        return future;
    }

    @Override
    public void addDoneListener(Runnable listener) {
        synchronized (listeners) {
            if (!isDone()) {
                listeners.add(listener);
                return;
            }
        }
        i.b(listener);
    }

    @Override
    protected void done() {
        synchronized (listeners) {
            for (Runnable listener : listeners) {
                i.b(listener);
            }
            listeners.clear();
        }
    }
}
