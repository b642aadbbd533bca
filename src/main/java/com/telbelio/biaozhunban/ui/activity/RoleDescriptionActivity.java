/*
 * Shows the role_description_content string and a fixed phone number under a titled app bar. The
 * back arrow leaves the screen through back().
 */
package com.telbelio.biaozhunban.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.base.BaseActivity;

public class RoleDescriptionActivity extends BaseActivity {

    @BindView(R.id.tv_role_description)
    TextView tv_role_description;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.appBar_left)
    ImageView appBar_left;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roledescription);
        ButterKnife.bind(this);
        // initView writes into tv_role_description and tv_phone, so it must run after bind.
        initView();
    }

    private void initView() {
        setAppBarLeft(R.mipmap.back_white);
        setAppBarTitle("角色说明");
        tv_role_description.setText(getResources().getString(R.string.role_description_content));
        tv_phone.setText("4000-0000-00000");
    }

    /**
     * Only appBar_left is routed to this handler, so the switch has a single case.
     */
    @OnClick(R.id.appBar_left)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.appBar_left:
                back();
                break;
        }
    }
}
