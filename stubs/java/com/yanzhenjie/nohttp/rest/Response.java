// Stand-in for NoHttp (com.yanzhenjie.nohttp), which no registry serves: a request's outcome. get() is the parsed
// body; after a failure it is the error body, or null when no answer came (toString() tells why).
package com.yanzhenjie.nohttp.rest;

public class Response<T> {
    private final String url;
    private final int code;
    private final T result;
    private final Exception exception;

    Response(String url, int code, T result, Exception exception) {
        this.url = url;
        this.code = code;
        this.result = result;
        this.exception = exception;
    }

    public T get() {
        return result;
    }

    @Override
    public String toString() {
        return url + " " + (exception != null ? exception : code + " " + result);
    }
}
