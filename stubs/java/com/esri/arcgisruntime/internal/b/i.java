// Stand-in for an ArcGIS Runtime internal class: the background executor and the main-thread hand-off.
package com.esri.arcgisruntime.internal.b;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class i {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "arcgis-worker");
        thread.setDaemon(true);
        return thread;
    });

    private i() {
    }

    public static Executor a() {
        return EXECUTOR;
    }

    /** Posts the runnable to the main thread. */
    public static void b(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
