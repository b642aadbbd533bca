/*
 * Callback contract that receives raw string responses, keyed by each request's what code.
 */
package com.telbelio.biaozhunban.network;

import com.yanzhenjie.nohttp.rest.Response;

public interface HttpListener<T> {
    void onSucceed(int what, Response<String> response);

    void onFailed(int what, Response<String> response);
}
