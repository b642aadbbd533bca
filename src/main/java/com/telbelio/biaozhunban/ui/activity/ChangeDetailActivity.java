/*
 * Edits either the nickname or the phone number, chosen by the int extra "changeDetail" (0 for
 * nickname, any other value for phone), and returns the new value with RESULT_OK. The nickname
 * path posts straight to the server. The phone path checks the number's format, requests an SMS
 * code and submits it, and eventHandler calls updatePhone only after the SDK accepts the code.
 * onSucceed routes replies by the request codes ACTION_CHANGE_NAME and ACTION_CHANGE_PHONE, saves
 * the new value to SharedPreferences and finishes. MyHandler drives the resend countdown on the
 * main thread and shows SMS error toasts, with smsFlage naming the failed step.
 */
package com.telbelio.biaozhunban.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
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

import java.lang.ref.WeakReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*更改昵称及电话*/
public class ChangeDetailActivity extends BaseActivity implements HttpListener<String> {

    /**
     * Request codes passed to CallServer and matched in onSucceed; ACTION_CHANGE_NAME also equals
     * the default mode value 0.
     */
    private final int ACTION_CHANGE_NAME = 0;
    private final int ACTION_CHANGE_PHONE = 1;

    /**
     * User id from SharedPreferences, 0 when none is stored; both update requests send it.
     */
    private int id;
    @BindView(R.id.ll_nickname)
    LinearLayout ll_nickname;
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.et_nickname)
    EditText et_nickname;
    @BindView(R.id.btn_sure)
    TextView btn_sure;
    @BindView(R.id.et_current_phone)
    EditText et_current_phone;
    @BindView(R.id.et_new_phone)
    EditText et_new_phone;
    @BindView(R.id.et_captcha)
    EditText et_captcha;
    @BindView(R.id.tv_sendcode)
    TextView tv_sendcode;

    /*修改类型：0-昵称，1-电话*/
    private int changeDetailType;
    /*当前昵称*/
    private String currentName;
    /*当前电话**/
    private String currentPhone;
    /**新电话*/
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_detail);
        // Must run before initView, which uses the bound layouts.
        ButterKnife.bind(this);
        initView();
        id = (int) SharedPreferenceUtil.getData(ChangeDetailActivity.this, "id", 0);
        currentPhone = (String) SharedPreferenceUtil.getData(ChangeDetailActivity.this, "userPhone", "");
        currentName = (String) SharedPreferenceUtil.getData(ChangeDetailActivity.this, "petName", "");
        // The current phone is filled in as text, while the current nickname is only a hint. The
        // nickname field therefore starts empty and must be typed into before confirming.
        et_current_phone.setText(currentPhone);
        et_nickname.setHint(currentName);
    }

    private void initView() {
        // A missing extra defaults to 0, the nickname mode; any other value selects phone mode.
        changeDetailType = getIntent().getIntExtra("changeDetail", 0);
        if (changeDetailType == ACTION_CHANGE_NAME) {
            setAppBarTitle(getString(R.string.change_nickname));
            ll_nickname.setVisibility(View.VISIBLE);
            ll_phone.setVisibility(View.GONE);
        }else {
            setAppBarTitle(getString(R.string.change_phone));
            ll_nickname.setVisibility(View.GONE);
            ll_phone.setVisibility(View.VISIBLE);
        }
        setAppBarLeft(R.mipmap.back_white);
    }

    @OnClick({R.id.btn_sure, R.id.tv_sendcode})
    public void onViewClicked(View view) {
        // Registered on each click so it is active again after onStop removed it. It must come
        // before the SMS calls below so that their results reach afterEvent.
        SMSSDK.registerEventHandler(eventHandler);
        switch (view.getId()) {
            case R.id.btn_sure:
                if (changeDetailType == ACTION_CHANGE_NAME) {
                    if (TextUtils.isEmpty(et_nickname.getText().toString().trim())) {
                        ToastUtil.showShortToast(this, "请输入昵称");
                    } else {
                        updateNick();
                    }
                } else {
                    // The new number is taken untrimmed here; the same text, trimmed, is stored on
                    // success.
                    phone = et_new_phone.getText().toString();
                    String yanzhengma = et_captcha.getText().toString();
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtil.showShortToast(this, R.string.enter_phone);
                    } else if (!isMobileNO(phone)) {
                        ToastUtil.showShortToast(this, R.string.enter_correct_phone);
                    } else if (TextUtils.isEmpty(yanzhengma)) {
                        ToastUtil.showShortToast(this, R.string.enter_captcha);
                    } else {
                        // Marks the submit step so that a failure in eventHandler shows the
                        // wrong-code toast (message 4).
                        smsFlage = 2;
                        SMSSDK.submitVerificationCode("86", phone, yanzhengma);
                    }

                }
                break;
            case R.id.tv_sendcode:
                //判断网络是否可用
                if (isNetworkAvailable(this)) {
                    phone = et_new_phone.getText().toString();
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtil.showShortToast(ChangeDetailActivity.this, R.string.enter_phone);
                    } else {
                        if (!isMobileNO(phone)) {
                            ToastUtil.showShortToast(this, R.string.enter_correct_phone);
                        } else {
                            // A request starts only while the label still reads the send_captcha
                            // text. During a countdown the label shows seconds, so repeat taps
                            // only make the view unclickable and no other code is requested.
                            if (tv_sendcode.getText().toString().equals(getString(R.string.send_captcha))) {
                                smsFlage = 1;
                                SMSSDK.getVerificationCode("86", phone);
                                tv_sendcode.setClickable(true);
                                mHandler.sendEmptyMessage(0);
                            } else tv_sendcode.setClickable(false);
                        }
                    }
                } else {
                    ToastUtil.showShortToast(this, "网络状况不佳，请稍后再试");
                }
                break;
        }
    }

    /**
     * Accepts exactly 11 characters: a three-character prefix from the listed ranges followed by
     * eight digits. For example, "13812345678" matches (prefix 138, then 12345678). "12812345678"
     * fails because 12 is not a listed start, and a 10-digit number fails on length. Empty or null
     * input returns false before the pattern is compiled.
     */
    private static boolean isMobileNO(String mobiles) {
        if (TextUtils.isEmpty(mobiles))
            return false;
        Pattern p = Pattern
                .compile("^(13[0-9]|14[579]|15[0-3,5-9]|16[6]|17[0135678]|18[0-9]|19[89])\\d{8}$");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    /*更改昵称*/
    private void updateNick() {
        //更新姓名接口地址
        Request<String> request = NoHttp.createStringRequest("http://server.example:9130/DuctNetwork/api/updateInformation.shtml", RequestMethod.POST);
        CallServer callServer = CallServer.getRequestInstance();
        request.set("Id", String.valueOf(id));
        request.set("petName", et_nickname.getText().toString());
        // Request code ACTION_CHANGE_NAME sends the reply to the nickname branch of onSucceed.
        callServer.add(ChangeDetailActivity.this, ACTION_CHANGE_NAME, request, this, true, true);
    }

    /*更改电话*/
    private void updatePhone() {
        // Called only from eventHandler once the SMS code was accepted; the reply goes to the
        // ACTION_CHANGE_PHONE branch.
        Request<String> request = NoHttp.createStringRequest("http://server.example:9130/DuctNetwork/api/updatephone.shtml", RequestMethod.POST);
        CallServer callServer = CallServer.getRequestInstance();
        request.set("id", String.valueOf(id));
        request.set("phone", et_new_phone.getText().toString());
        callServer.add(ChangeDetailActivity.this, ACTION_CHANGE_PHONE, request, this, true, true);
    }

    /**
     * Seconds left on the resend countdown; it is restored to 60 at zero.
     */
    private int codeTime = 60;
    /**
     * Set to 1 after requesting a code and 2 after submitting one; it chooses which failure toast
     * eventHandler triggers.
     */
    private int smsFlage = 0;
    /**
     * Built with the activity on the main thread, so messages posted from the SMS callback are
     * handled there.
     */
    private final MyHandler mHandler = new MyHandler(this);

    /**
     * Message 0 is a countdown tick, 3 a failed code request and 4 a rejected code. Nothing runs
     * once the activity has been collected.
     */
    private class MyHandler extends Handler {
        private final WeakReference<ChangeDetailActivity> mActivity;

        public MyHandler(ChangeDetailActivity activity) {
            mActivity = new WeakReference<ChangeDetailActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ChangeDetailActivity activity = mActivity.get();
            if (activity != null) {
                switch (msg.what) {
                    case 0:
                        // Decrements before it displays, so the labels run from 59 down to 0 at
                        // about one per second.
                        tv_sendcode.setText("重新发送剩余" + (--codeTime) + "秒");
                        tv_sendcode.setTextSize(10);
                        // Queued before the zero check; at zero, removeMessages(0) cancels it and
                        // ends the countdown.
                        mHandler.sendEmptyMessageDelayed(0, 1000);
                        if (codeTime == 0) {
                            tv_sendcode.setText(R.string.send_captcha);
                            tv_sendcode.setTextSize(15);
                            tv_sendcode.setClickable(true);
                            mHandler.removeMessages(0);
                            codeTime = 60;
                        }
                        break;
                    case 3:
                        ToastUtil.showShortToast(ChangeDetailActivity.this, R.string.send_captcha_fail);
                        break;
                    case 4:
                        ToastUtil.showShortToast(ChangeDetailActivity.this, R.string.wrong_captcha);
                        break;
                }
            }
        }
    }

    /**
     * On a completed submission it starts the server update. On any failure it logs the throwable
     * and posts 3 or 4 according to smsFlage, so the toast appears on the main thread.
     */
    EventHandler eventHandler = new EventHandler() {
        public void afterEvent(int event, int result, Object data) {
            if (result == SMSSDK.RESULT_COMPLETE) {
                if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                    updatePhone();
                }
            } else {
                ((Throwable) data).printStackTrace();
                if (smsFlage == 1) {
                    mHandler.sendEmptyMessage(3);
                } else if (smsFlage == 2) {
                    mHandler.sendEmptyMessage(4);
                }
            }
        }
    };

    /**
     * Only non-empty bodies containing "rowCount" are parsed; others are dropped without notice. A
     * code equal to "10000" takes the success branch: the trimmed new value is saved under the
     * preference key onCreate reads, returned under "nickname" or "newPhone" with RESULT_OK, and
     * the screen closes. Other codes only toast the server message.
     */
    @Override
    public void onSucceed(int what, Response<String> response) {
        String s = response.get();
        if(!TextUtils.isEmpty(s)){
            if(s.contains("rowCount")){
                switch (what) {
                    case ACTION_CHANGE_NAME:
                        BaseEntity baseEntity = JSON.parseObject(s, new TypeReference<BaseEntity>() {});
                        if(baseEntity.getCode().equals("10000")){
                            String newNick = et_nickname.getText().toString().trim();
                            SharedPreferenceUtil.saveData(ChangeDetailActivity.this,"petName", newNick);
                            ToastUtil.showShortToast(this, baseEntity.getMessage());
                            Intent intent = new Intent();
                            intent.putExtra("nickname", newNick);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }else{
                            ToastUtil.showShortToast(this, baseEntity.getMessage());
                        }
                        break;
                    case ACTION_CHANGE_PHONE:
                        Log.e("tester", "s="+s);
                        BaseEntity baseEntity1 = JSON.parseObject(s, new TypeReference<BaseEntity>() {});
                        if(baseEntity1.getCode().equals("10000")){
                            String newPhone = et_new_phone.getText().toString().trim();
                            SharedPreferenceUtil.saveData(ChangeDetailActivity.this,"userPhone", newPhone);
                            ToastUtil.showShortToast(this, baseEntity1.getMessage());
                            Intent intent = new Intent();
                            intent.putExtra("newPhone", newPhone);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }else{
                            ToastUtil.showShortToast(this, baseEntity1.getMessage());
                        }
                        break;
                }
            }
        }
    }

    /**
     * Failed requests are ignored, and the screen stays as it is.
     */
    @Override
    public void onFailed(int what, Response<String> response) {
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the registration in onViewClicked.
        SMSSDK.unregisterEventHandler(eventHandler);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes queued countdown ticks so that none runs after destruction.
        mHandler.removeCallbacksAndMessages(null);
    }
}
