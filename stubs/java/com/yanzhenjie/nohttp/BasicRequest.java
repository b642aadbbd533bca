// Stand-in for NoHttp (com.yanzhenjie.nohttp), which no registry serves: what string and download requests share,
// the URL, method, parameters, headers and body, and opening the connection with HttpURLConnection.
package com.yanzhenjie.nohttp;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class BasicRequest {
    private final String url;
    private final RequestMethod method;
    private final List<String[]> params = new ArrayList<>();
    private final List<String[]> headers = new ArrayList<>();
    private String jsonBody;
    private volatile boolean canceled;

    protected BasicRequest(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    /** Replaces every value of key. */
    public void set(String key, String value) {
        for (Iterator<String[]> it = params.iterator(); it.hasNext(); ) {
            if (it.next()[0].equals(key)) it.remove();
        }
        add(key, value);
    }

    public void add(String key, String value) {
        params.add(new String[]{key, value});
    }

    public void add(String key, double value) {
        add(key, String.valueOf(value));
    }

    public void addHeader(String name, String value) {
        headers.add(new String[]{name, value});
    }

    /** The body is sent as application/json; the parameters then go into the query string. */
    public void setDefineRequestBodyForJson(String json) {
        jsonBody = json;
    }

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public String url() {
        return url;
    }

    /** Parameters as application/x-www-form-urlencoded, UTF-8; null values are left out. */
    private String encodedParams() {
        StringBuilder sb = new StringBuilder();
        for (String[] p : params) {
            if (p[1] == null) continue;
            if (sb.length() > 0) sb.append('&');
            sb.append(URLEncoder.encode(p[0], StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(p[1], StandardCharsets.UTF_8));
        }
        return sb.toString();
    }

    /** Connects and sends the request: GET (or a JSON body) carries the parameters in the query string, POST in a form body. */
    public HttpURLConnection connect() throws IOException {
        boolean formBody = method == RequestMethod.POST && jsonBody == null;
        String query = formBody ? "" : encodedParams();
        String target = query.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + query;
        try {
            target = new java.net.URI(target).toASCIIString(); // non-ASCII text in a URL is sent percent-encoded
        } catch (java.net.URISyntaxException ignored) {
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
        // Fixed in this stub; NoHttp requests can set both timeouts with setConnectTimeout and
        // setReadTimeout.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(30000);
        connection.setRequestMethod(method.name());
        for (String[] h : headers) connection.addRequestProperty(h[0], h[1]);
        byte[] body = null;
        if (jsonBody != null) {
            connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            body = jsonBody.getBytes(StandardCharsets.UTF_8);
        } else if (formBody) {
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=utf-8");
            body = encodedParams().getBytes(StandardCharsets.UTF_8);
        }
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
        }
        return connection;
    }

    public static Headers headersOf(HttpURLConnection connection) {
        Headers headers = new Headers();
        connection.getHeaderFields().forEach((k, v) -> { if (k != null) headers.put(k, v); });
        return headers;
    }
}
