/*
 * Screen for changing the user's password: three text fields take the old password, the new one
 * and its confirmation, and each has a clear button. Clicks arrive in onViewClicked, which checks
 * the input and only then calls updatePwd to post the stored user id with the old and new
 * passwords. The reply comes back later through onSucceed. It shows the server's message and
 * leaves the screen when the code marks success.
 */
package com.telbelio.biaozhunban.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.base.BaseActivity;
import com.telbelio.biaozhunban.module.BaseEntity;
import com.telbelio.biaozhunban.network.CallServer;
import com.telbelio.biaozhunban.network.HttpListener;
import com.telbelio.biaozhunban.utils.SharedPreferenceUtil;
import com.telbelio.biaozhunban.utils.ToastUtil;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

/**
 * Implements HttpListener so it can pass itself to CallServer in updatePwd as the callback for the
 * reply.
 */
public class ResetPwdActivity extends BaseActivity implements HttpListener<String> {

    @BindView(R.id.reset_sure)
    TextView reset_sure;
    @BindView(R.id.appBar_left)
    ImageView appBar_left;
    @BindView(R.id.reset_pwd_old)
    EditText et_oldpwd;
    @BindView(R.id.reset_pwd_new)
    EditText et_newpwd;
    @BindView(R.id.reset_pwd_sure)
    EditText et_surepwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resetpwd);
        // The @BindView fields stay null until this call, and it must follow setContentView
        // because the binding searches the window's views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        // The title comes from the launching intent's "titleName" extra. If the extra is absent,
        // null is passed to setAppBarTitle as is.
        String title = intent.getStringExtra("titleName");
        setAppBarLeft(R.mipmap.back_white);
        setAppBarTitle(title);
    }

    /**
     * Five ids share this handler, and the switch below picks the action by the clicked view's id.
     */
    @OnClick({R.id.appBar_left, R.id.reset_pwd_old_clear, R.id.reset_pwd_sure_clear, R.id.reset_pwd_new_clear, R.id.reset_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.appBar_left:
                finish();
                break;
            case R.id.reset_pwd_old_clear:
                et_oldpwd.setText("");
                break;
            case R.id.reset_pwd_new_clear:
                et_newpwd.setText("");
                break;
            case R.id.reset_pwd_sure_clear:
                et_surepwd.setText("");
                break;
            case R.id.reset_sure:
                // The checks run in order and stop at the first failure, so only one prompt is
                // shown. The old password is not trimmed here, so input of only spaces passes this
                // check but is sent as an empty string.
                if (TextUtils.isEmpty(et_oldpwd.getText())) {
                    ToastUtil.showShortToast(this, "请输入原密码");
                } else if (TextUtils.isEmpty(et_newpwd.getText().toString().trim())) {
                    ToastUtil.showShortToast(this, "请输入新密码");
                } else if (TextUtils.isEmpty(et_surepwd.getText().toString().trim())) {
                    ToastUtil.showShortToast(this, "请确认新密码");
                } else {
                    // Compares trimmed values, so "abc " and "abc" count as matching.
                    if (!et_surepwd.getText().toString().trim().equals(et_newpwd.getText().toString().trim())) {
                        ToastUtil.showShortToast(this, "两次密码不一致");
                    }
                    else {
                        updatePwd();
                    }
                }
                break;
        }
    }

    // 修改密码
    private void updatePwd(){
        // Reads the user id from shared preferences key "id". It defaults to 0 when nothing is
        // stored and is sent as text.
        int userid= (int) SharedPreferenceUtil.getData(this, "id", 0);
        Request<String> stringRequest = NoHttp.createStringRequest("http://server.example:9130/DuctNetwork/api/updatePwd.shtml", RequestMethod.POST);
        CallServer instance = CallServer.getRequestInstance();
        stringRequest.set("Id", String.valueOf(userid));
        stringRequest.set("pwd", et_oldpwd.getText().toString().trim());
        stringRequest.set("NewPwd", et_newpwd.getText().toString().trim());
        // what=0 tags this request, and onSucceed handles only what==0. The two boolean flags go
        // to CallServer, where their meaning is defined.
        instance.add(this, 0, stringRequest, this, false, true);
    }


    @Override
    public void onSucceed(int what, Response<String> response) {
        String re = response.get();
        // Only replies that contain "rowCount" and belong to request 0 are parsed as BaseEntity;
        // any other reply is ignored without feedback.
        if(re.contains("rowCount")){
           if(what==0){
               if(!TextUtils.isEmpty(re)){
                   BaseEntity baseEntity = JSONObject.parseObject(re, BaseEntity.class);
                   ToastUtil.showShortToast(this, baseEntity.getMessage());
                   // The server's message is shown whatever the code. Only code "10000" counts as
                   // success.
                   if(baseEntity.getCode().equals("10000")){
                       SharedPreferenceUtil.saveData(this, "password", et_newpwd.getText().toString().trim());
                       back();
                   }
               }
           }
        }
    }

    /**
     * Failed requests are ignored: no toast, and the screen stays as it is.
     */
    @Override
    public void onFailed(int what, Response<String> response) {
    }



    @Override
    protected void onStop() {
        super.onStop();
    }
}
