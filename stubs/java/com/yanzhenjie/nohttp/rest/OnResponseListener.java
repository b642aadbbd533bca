// Stand-in for NoHttp (com.yanzhenjie.nohttp), which no registry serves: the callbacks of a queued request, all on the main thread.
package com.yanzhenjie.nohttp.rest;

public interface OnResponseListener<T> {
    void onStart(int what);

    void onSucceed(int what, Response<T> response);

    void onFailed(int what, Response<T> response);

    void onFinish(int what);
}
