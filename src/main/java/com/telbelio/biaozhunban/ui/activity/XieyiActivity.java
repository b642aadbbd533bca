/*
 * Shows either the user service agreement or the privacy policy in a WebView, chosen by the int
 * extra "type". A value of 1, which is also the default when the extra is missing, gives the
 * agreement; any other value gives the privacy page. The same choice sets both the app bar title
 * and the page that is loaded, so the two branches must stay in step.
 */
package com.telbelio.biaozhunban.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.base.BaseActivity;

public class XieyiActivity extends BaseActivity {

    private int type;//类型 1：用户协议  2：隐私策略
    @BindView(R.id.appBar_left)
    ImageView appBar_left;
    @BindView(R.id.bt_off)
    Button btOff;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xieyi);
        ButterKnife.bind(this);
        // Read before initView, which branches on it twice.
        type = getIntent().getIntExtra("type", 1);
        initView();
    }

    private void initView() {

        setAppBarLeft(R.mipmap.back_white);
        if (type == 1) {
            setAppBarTitle("用户服务协议");
        } else {
            setAppBarTitle("隐私策略");
        }
        WebView mWebView = findViewById(R.id.xieyi_web);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setTextZoom(100);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setBlockNetworkImage(false);//设置为false图片才能显示
        // setMixedContentMode exists only from API 21, so the call is guarded by the version
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        if (type == 1) {
            mWebView.loadUrl("http://server.example:9130/apphome/page1/protocol.html");
        } else {
            mWebView.loadUrl("http://server.example:9130/apphome/page1/privacy.html");
        }
    }

    /**
     * Registered through the generated XieyiActivity_ViewBinding. Both the back arrow and the
     * close button end in back().
     */
    @OnClick({R.id.appBar_left, R.id.bt_off})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.appBar_left:
                back();
                // falls through
            case R.id.bt_off:
                back();
                break;
        }
    }
}
