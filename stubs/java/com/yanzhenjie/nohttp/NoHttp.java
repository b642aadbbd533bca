// Stand-in for NoHttp (com.yanzhenjie.nohttp), which no registry serves: real HTTP over HttpURLConnection.
// No proxy is set here: the JVM's http.proxyHost/http.proxyPort settings, which HttpURLConnection honours, point the
// app's fixed hosts at a test server. Request and download threads are named "NoHttp-..." and end once their reply is
// posted to the main thread, so a runner can wait for them before idling the main looper.
package com.yanzhenjie.nohttp;

import android.content.Context;

import com.yanzhenjie.nohttp.download.DownloadQueue;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.StringRequest;

public class NoHttp {
    /** Nothing to set up: each request opens its own connection. */
    public static void initialize(Context context) {
    }

    public static Request<String> createStringRequest(String url) {
        return new StringRequest(url, RequestMethod.GET);
    }

    public static Request<String> createStringRequest(String url, RequestMethod method) {
        return new StringRequest(url, method);
    }

    public static RequestQueue newRequestQueue() {
        return new RequestQueue();
    }

    public static DownloadQueue newDownloadQueue() {
        return new DownloadQueue();
    }
}
