/*
 * Keeps one lazily created NoHttp request queue for the whole app. Callers enqueue requests
 * through add, which wraps each one in an HttpResponseListener carrying the context, callback and
 * dialog flags.
 */
package com.telbelio.biaozhunban.network;

import android.content.Context;

import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;

public class CallServer {
    private static CallServer callServer;
    private RequestQueue requestQueue;

    /**
     * Synchronized so that two threads making the first call at once cannot build two instances
     * with two separate queues.
     */
    public static synchronized CallServer getRequestInstance() {
        if (callServer == null)
            callServer = new CallServer();
        return callServer;
    }

    private CallServer() {
        requestQueue = NoHttp.newRequestQueue();
    }

    public <T> void add(Context context, int what, Request<T> request, HttpListener<T> callback, boolean isShowDialog, boolean isCancelable) {
        requestQueue.add(what, request, new HttpResponseListener<T>(context, request, callback, isShowDialog, isCancelable));
    }
}
