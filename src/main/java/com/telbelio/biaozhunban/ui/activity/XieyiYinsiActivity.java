/*
 * Menu screen with two text entries that open XieyiActivity. The agreement entry passes "type" 1
 * and the privacy entry passes 2. ButterKnife binds both views and sends their clicks to onClick.
 */
package com.telbelio.biaozhunban.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.base.BaseActivity;

public class XieyiYinsiActivity extends BaseActivity {

    @BindView(R.id.xieyi)
    TextView xieyi;
    @BindView(R.id.yinsi)
    TextView yinsi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xieyiyinsi);
        ButterKnife.bind(this);
        setAppBarTitle("协议&隐私");
    }

    /**
     * The type values must match what XieyiActivity checks: 1 selects the agreement, and any other
     * value, here 2, selects the privacy page.
     */
    @OnClick({R.id.xieyi, R.id.yinsi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.xieyi:
                LStartIntent(XieyiActivity.class)
                        .put("type", 1).start();
                break;
            case R.id.yinsi:
                LStartIntent(XieyiActivity.class)
                        .put("type", 2).start();
                break;
        }
    }
}
