// Stand-in for NoHttp (com.yanzhenjie.nohttp), which no registry serves: runs each request on its own background
// thread ("NoHttp-<what>") and hands onStart, onSucceed or onFailed, and onFinish to the main thread. A status of
// 400 or more, or no answer, is a failure; a cancelled request gets only onFinish.
package com.yanzhenjie.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class RequestQueue {

    public <T> void add(final int what, final Request<T> request, final OnResponseListener<T> listener) {
        post(() -> listener.onStart(what));
        // NoHttp's RequestQueue runs requests on a fixed pool of dispatcher threads; this stub
        // starts a new thread for each request, so requests never wait for one another.
        new Thread(() -> {
            Response<T> response;
            boolean ok = false;
            try {
                HttpURLConnection connection = request.connect();
                int code = connection.getResponseCode();
                ok = code < 400;
                InputStream in = ok ? connection.getInputStream() : connection.getErrorStream();
                T result = in == null ? null : request.parseResponse(readAll(in), connection.getContentType());
                connection.disconnect();
                response = new Response<>(request.url(), code, result, null);
            } catch (IOException | RuntimeException e) {
                response = new Response<>(request.url(), -1, null, e);
            }
            final Response<T> r = response;
            final boolean succeeded = ok;
            post(() -> {
                if (!request.isCanceled()) {
                    if (succeeded) listener.onSucceed(what, r);
                    else listener.onFailed(what, r);
                }
                listener.onFinish(what);
            });
        }, "NoHttp-" + what).start();
    }

    static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toByteArray();
        }
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
