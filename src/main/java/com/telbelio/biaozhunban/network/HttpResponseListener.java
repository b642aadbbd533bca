/*
 * Adapts a NoHttp request's callbacks for an HttpListener. onStart may raise a WaitDialog,
 * onSucceed and onFailed pass the response straight on, and onFinish takes the dialog down again.
 * Cancelling the dialog cancels the very request this listener was built with, so the two share
 * one lifetime.
 */
package com.telbelio.biaozhunban.network;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

/**
 * 请求回调：请求期间按需显示等待框，结果转交给HttpListener
 */
public class HttpResponseListener<T> implements OnResponseListener<T> {
    private Context mContext;
    private Request<?> mRequest;
    private HttpListener<T> callback;
    private boolean isShowDialog;
    private boolean isCancelable;
    /**
     * Stays null whenever onStart chose not to show a dialog, and onFinish relies on that null
     * check.
     */
    private WaitDialog mWaitDialog;

    public HttpResponseListener(Context context, Request<?> request, HttpListener<T> httpCallback, boolean isShowDialog, boolean isCancelable) {
        this.mContext = context;
        this.mRequest = request;
        this.callback = httpCallback;
        this.isShowDialog = isShowDialog;
        this.isCancelable = isCancelable;
    }

    @Override
    public void onStart(int what) {
        // 只有在界面还在时才显示等待框，取消等待框即取消请求
        if (isShowDialog && mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            // Theme 0 lets Dialog fall back to the context's default dialog theme.
            mWaitDialog = new WaitDialog(mContext, 0);
            mWaitDialog.setCancelable(isCancelable);
            mWaitDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    mRequest.cancel();
                }
            });
            mWaitDialog.show();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSucceed(int what, Response<T> response) {
        // HttpListener's methods take Response<String>. Because generics are erased, this cast
        // checks nothing at runtime and the same response object is passed on.
        callback.onSucceed(what, (Response<String>) response);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onFailed(int what, Response<T> response) {
        callback.onFailed(what, (Response<String>) response);
    }

    @Override
    public void onFinish(int what) {
        if (mWaitDialog != null && mWaitDialog.isShowing())
            mWaitDialog.dismiss();
    }
}
