// Stand-in for NoHttp (com.yanzhenjie.nohttp), which no registry serves: a request whose body is parsed into a T.
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.BasicRequest;
import com.yanzhenjie.nohttp.RequestMethod;

public abstract class Request<T> extends BasicRequest {

    protected Request(String url, RequestMethod method) {
        super(url, method);
    }

    /** The result for a response body; contentType may be null. */
    protected abstract T parseResponse(byte[] body, String contentType);
}
