/*
 * Plays a drone video by loading, in the SDK's WebView, the URL passed in the "planeStream" intent
 * extra. onCreate binds the view, sets the header, and configures the WebView before loading, so
 * the settings apply to the first page. The settings enable JavaScript, DOM storage and an app
 * cache in the app's cache directory.
 */
package com.telbelio.biaozhunban.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.base.BaseActivity;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 点击查看无人机，视频
 */

public class VedioActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vedio);
        ButterKnife.bind(this);
        setAppBarLeft(R.mipmap.back_white);
        setAppBarTitle("无人机视频");


        // Must run before loadUrl so that JavaScript and storage are already enabled when the page
        // starts.
        initWebView();
        Intent intent = getIntent();
        mWebView.loadUrl(intent.getStringExtra("planeStream"));
    }

    private void initWebView() {
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new com.tencent.smtt.sdk.WebChromeClient() {
            @Override
            public void onProgressChanged(com.tencent.smtt.sdk.WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Logs load progress, which the WebView reports from 0 to 100.
                Log.e("进度",""+newProgress);
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
                // The three- and two-argument forms both hand off to the one-argument form below.
                openFileChooser(uploadFile);
            }

            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType) {
                openFileChooser(uploadFile);
            }

            public void openFileChooser(ValueCallback<Uri> uploadFile) {

            }
        });

        //配置webSettings
        mWebView.getSettings().setDomStorageEnabled(true);
        // 1024 * 1024 * 8 caps the app cache at 8,388,608 bytes, or 8 MB.
        mWebView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        // The app's private cache directory is used as the cache path set a few lines below.
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setAppCachePath(appCachePath);
        mWebView.getSettings().setSavePassword(false);
        mWebView.getSettings().getJavaScriptEnabled();
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

    }

    class MyWebChromeClient extends WebChromeClient {

        public MyWebChromeClient(WebView webView) {
        }
    }
}
