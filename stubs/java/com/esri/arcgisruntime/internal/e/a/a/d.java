// Stand-in for an ArcGIS Runtime internal class: one HTTP request over HttpURLConnection, giving the response content as a stream.
package com.esri.arcgisruntime.internal.e.a.a;

import com.esri.arcgisruntime.internal.d.i.f.c;
import com.esri.arcgisruntime.internal.d.k;
import com.esri.arcgisruntime.internal.d.s;
import com.esri.arcgisruntime.io.RemoteResource;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class d {
    private final String url;
    private final Map<String, String> parameters;
    private final boolean post;
    private final l callback;

    /** post: the parameters go as a form body; otherwise they are appended to the URL's query. */
    public d(RemoteResource remoteResource, String url, Map<String, String> parameters, boolean post, l callback) {
        this.url = url;
        this.parameters = parameters;
        this.post = post;
        this.callback = callback;
    }

    /**
     * Sends the request, hands the response to the callback and returns its content. Reading the
     * content to the end or closing it releases the connection; an HTTP status of 400 or more throws.
     */
    public InputStream a() throws IOException {
        StringBuilder query = new StringBuilder();
        if (parameters != null) {
            for (Map.Entry<String, String> parameter : parameters.entrySet()) {
                query.append(query.length() == 0 ? "" : "&").append(URLEncoder.encode(parameter.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(parameter.getValue(), "UTF-8"));
            }
        }
        String target = post || query.length() == 0 ? url : url + (url.contains("?") ? "&" : "?") + query;
        HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
        if (post) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream body = connection.getOutputStream()) {
                body.write(query.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        int status = connection.getResponseCode();
        if (status >= 400) {
            connection.disconnect();
            throw new IOException("HTTP " + status + " from " + url);
        }
        s response = new s(connection.getHeaderFields(), new k(connection.getInputStream(), connection.getContentLengthLong()));
        new c(connection).a(response);
        callback.a(response);
        return response.b().f();
    }
}
