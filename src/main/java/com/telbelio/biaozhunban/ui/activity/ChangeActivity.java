/*
 * Lets the user edit one profile field (name, unit or phone), chosen by the "from" intent extra,
 * and returns the new value to the caller. Name and unit edits post straight to the server through
 * update. A phone edit first requests an SMS code and then submits it, and only the SDK's success
 * callback in eventHandler calls changePhone. Every server reply lands in onSucceed, which on
 * success saves the value to SharedPreferences under the key initView reads hints from, sets
 * result code 1 and finishes. MyHandler runs the resend countdown and shows SMS error toasts on
 * the main thread, with smsFlage telling it which step failed.
 */
package com.telbelio.biaozhunban.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class ChangeActivity extends BaseActivity implements View.OnClickListener, HttpListener<String> {

    /**
     * Seconds left on the resend countdown; MyHandler decrements it on each tick and puts it back
     * to 60 when it reaches zero.
     */
    private int codeTime = 60;
    /**
     * Which SMS step ran last: 1 after requesting a code, 2 after submitting one. eventHandler
     * uses it to choose failure message 3 or 4.
     */
    private int smsFlage = 0;
    /**
     * The new number as read from mNewPhone at the latest click; both the code request and the
     * code submission use it.
     */
    private String phone;
    private TextView mOldPhone;
    private Button sendCode;
    private EditText mName,mCompany,mNewPhone,mCode;
    private TextView sure;
    private LinearLayout mLlChangeName,mLlChangeCompany;
    private ImageView mClearName;
    private ImageView mClearCompany;
    private ImageView mClearNewPhone;
    private ImageView mClearOldPhone;
    private ImageView mClearCode;
    /**
     * Mode from the "from" extra ("name", "phone" or "unit"); onSucceed uses it to choose which
     * value to return and store.
     */
    private String from;
    /**
     * Created with the activity on the main thread, so its messages are handled there even when
     * they are posted from the SMS callback.
     */
    private final MyHandler mHandler = new MyHandler(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change);
        initView();
    }

    /**
     * Binds the views, then shows one of three layouts according to "from". The caller must supply
     * that extra, since equals is called on it; any other value leaves both containers in their
     * layout defaults and sets no title. The current stored value is shown as a hint, not as text,
     * so an untouched field stays empty and fails the empty check on confirm.
     */
    private void initView() {
        mLlChangeName = findViewById(R.id.ll_change_name);
        mLlChangeCompany = findViewById(R.id.ll_change_company);
        mCompany = findViewById(R.id.change_company);
        mName = findViewById(R.id.change_name);
        mClearCompany = findViewById(R.id.clear_company);
        mClearName = findViewById(R.id.clear_name);
        mNewPhone = findViewById(R.id.change_new_phone);
        mOldPhone = findViewById(R.id.change_old_phone);
        mCode = findViewById(R.id.change_code);
        mClearNewPhone = findViewById(R.id.clear_new_phone);
        mClearOldPhone = findViewById(R.id.clear_old_phone);
        mClearCode = findViewById(R.id.clear_code);
        mClearNewPhone.setOnClickListener(this);
        mClearOldPhone.setOnClickListener(this);
        mClearCode.setOnClickListener(this);
        mClearCompany.setOnClickListener(this);
        mClearName.setOnClickListener(this);
        LinearLayout mElseLl = findViewById(R.id.change_else_ll);
        LinearLayout mPhoneLl = findViewById(R.id.change_phone_ll);
        from = getIntent().getStringExtra("from");
        if(from.equals("name")){
            mElseLl.setVisibility(View.VISIBLE);
            mPhoneLl.setVisibility(View.GONE);
            setAppBarTitle("修改姓名");
            mLlChangeName.setVisibility(View.VISIBLE);
            mLlChangeCompany.setVisibility(View.GONE);
            String nickname = (String) SharedPreferenceUtil.getData(this, "petName", "");
            mName.setHint(nickname);
        }else if(from.equals("phone")){
            mElseLl.setVisibility(View.GONE);
            mPhoneLl.setVisibility(View.VISIBLE);
            setAppBarTitle("修改手机号");
            String userPhone = (String) SharedPreferenceUtil.getData(this, "userPhone", "");
            mOldPhone.setHint(userPhone);
        }else if(from.equals("unit")){
            mElseLl.setVisibility(View.VISIBLE);
            mPhoneLl.setVisibility(View.GONE);
            setAppBarTitle("修改单位");
            mLlChangeName.setVisibility(View.GONE);
            mLlChangeCompany.setVisibility(View.VISIBLE);
            String unit = (String) SharedPreferenceUtil.getData(this, "unit", "");
            mCompany.setHint(unit);
        }
        sendCode = findViewById(R.id.change_sendcode);
        sendCode.setOnClickListener(this);
        sure = findViewById(R.id.change_sure);
        sure.setOnClickListener(this);
    }

    /**
     * Receives SMS SDK results. A completed code submission goes on to the server update. Any
     * failed result logs the throwable and posts message 3 or 4 to mHandler according to smsFlage,
     * so the toast and button state change on the main thread. A completed code request does
     * nothing here, because onClick already started the countdown.
     */
    EventHandler eventHandler = new EventHandler(){
        public void afterEvent(int event, int result, Object data) {
            if (result == SMSSDK.RESULT_COMPLETE) {
                if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                    changePhone();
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

    @Override
    public void onClick(View view) {
        // Registered on every click so it is active again after onStop unregistered it. It must
        // come before the SMS calls below for their results to reach afterEvent.
        SMSSDK.registerEventHandler(eventHandler);
        String type = getIntent().getStringExtra("from");
        // Read on every click, whatever the view, so phone always matches the field's content when
        // a send or confirm runs.
        phone = mNewPhone.getText().toString();
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.change_sendcode:
                if(TextUtils.isEmpty(phone)){
                    ToastUtil.showShortToast(this,"请输入手机号");
                }else {
                    smsFlage = 1;
                    // Stays unclickable until the countdown in MyHandler reaches zero.
                    sendCode.setClickable(false);
                    SMSSDK.getVerificationCode("86", phone);
                    mHandler.sendEmptyMessage(0);
                }
                break;
            case R.id.change_sure:
                // A phone change only verifies the code here; the server update waits for
                // eventHandler to report success.
                if(type.equals("phone")){
                    String yanzhengma = mCode.getText().toString().trim();
                    if(TextUtils.isEmpty(phone)){
                        ToastUtil.showShortToast(this,"请输入手机号");
                    }else if(TextUtils.isEmpty(yanzhengma)){
                        ToastUtil.showShortToast(this,"请输入验证码");
                    }else {
                        smsFlage = 2;
                        // Turned back on by MyHandler message 4 on a wrong code, or by onSucceed
                        // or onFailed after the server call.
                        sure.setClickable(false);
                        SMSSDK.submitVerificationCode("86", phone, yanzhengma);
                    }
                }else if(type.equals("name")){
                    if(TextUtils.isEmpty(mName.getText())){
                        ToastUtil.showShortToast(ChangeActivity.this,"请输入姓名");
                    }else {
                        update(type);
                    }
                }else if(type.equals("unit")){
                    if(TextUtils.isEmpty(mCompany.getText())){
                        ToastUtil.showShortToast(ChangeActivity.this,"请输入单位名称");
                    }else {
                        update(type);
                    }
                }
                break;
            case R.id.clear_new_phone:
                mNewPhone.setText("");
                break;
            case R.id.clear_old_phone:
                mOldPhone.setText("");
                break;
            case R.id.clear_code:
                mCode.setText("");
                break;
            case R.id.clear_name:
                mName.setText("");
                break;
            case R.id.clear_company:
                mCompany.setText("");
                break;
        }
    }

    /*更改电话*/
    private void changePhone() {
        // Posts the stored user id (0 if none is stored) and the trimmed new number. Request code
        // 0 routes the reply to the first branch of onSucceed. This method is reached only from
        // eventHandler after the SMS code was accepted.
        int userId = (int) SharedPreferenceUtil.getData(this, "id", 0);
        Request<String> request = NoHttp.createStringRequest("http://server.example:9130/DuctNetwork/api/updatephone.shtml", RequestMethod.POST);
        CallServer callServer = CallServer.getRequestInstance();
        request.set("id", String.valueOf(userId));
        request.set("phone", mNewPhone.getText().toString().trim());
        callServer.add(ChangeActivity.this, 0, request, this, false, false);
    }

    /*更新姓名或单位*/
    private void update(String type) {
        // Disabled so a second tap cannot send a duplicate request; onSucceed or onFailed turns it
        // back on.
        sure.setClickable(false);
        int userId = (int) SharedPreferenceUtil.getData(this, "id", 0);
        Request<String> request = NoHttp.createStringRequest("http://server.example:9130/DuctNetwork/api/updateInformation.shtml", RequestMethod.POST);
        CallServer callServer = CallServer.getRequestInstance();
        request.set("id", String.valueOf(userId));
        // Only the edited field is sent, named petName or unit; these are the same keys onSucceed
        // later writes to SharedPreferences.
        if(type.equals("name")){
            request.set("petName", mName.getText().toString().trim());
        }else if(type.equals("unit")){
            request.set("unit", mCompany.getText().toString().trim());
        }
        callServer.add(ChangeActivity.this, 0, request, this, false, true);

    }

    /**
     * Handles every reply to this screen's requests. Only a non-empty body containing "rowCount"
     * is parsed; any other body is ignored, apart from turning the confirm button back on. With
     * request code 0, a code equal to "10000" takes the success branch: the new value goes into
     * the result intent and SharedPreferences, the server message is toasted and the screen
     * closes. Any other code only shows the server message and keeps the screen open.
     */
    @Override
    public void onSucceed(int what, Response<String> response) {
        sure.setClickable(true);
        String s = response.get();
        Intent intent = new Intent();
        if(!TextUtils.isEmpty(s)){
            if(s.contains("rowCount")){
                switch (what) {
                    case 0:
                        BaseEntity baseEntity = JSON.parseObject(s, new TypeReference<BaseEntity>() {});
                        if(baseEntity.getCode().equals("10000")){
                            intent.putExtra("type", from);
                            if(from.equals("name")){
                                intent.putExtra("nickname",mName.getText().toString().trim());
                                SharedPreferenceUtil.saveData(ChangeActivity.this,"petName",mName.getText().toString().trim());
                            }else if(from.equals("phone")){
                                intent.putExtra("phone",mNewPhone.getText().toString().trim());
                                SharedPreferenceUtil.saveData(ChangeActivity.this,"userPhone",mNewPhone.getText().toString().trim());
                            }else  if(from.equals("unit")){
                                intent.putExtra("unit",mCompany.getText().toString().trim());
                                SharedPreferenceUtil.saveData(ChangeActivity.this,"unit",mCompany.getText().toString().trim());
                            }
                            // The caller gets result code 1, with "type" set to the mode and the
                            // new value under "nickname", "phone" or "unit".
                            setResult(1,intent);
                            ToastUtil.showShortToast(this, baseEntity.getMessage());
                            finish();
                        }else{
                            ToastUtil.showShortToast(this, baseEntity.getMessage());
                        }
                        break;
                    case 1:
                        BaseEntity baseEntity1 = JSON.parseObject(s, new TypeReference<BaseEntity>() {});
                        if(baseEntity1.getCode().equals("10000")){
                            ToastUtil.showShortToast(this, baseEntity1.getMessage());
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
     * Only turns the confirm button back on; no message is shown.
     */
    @Override
    public void onFailed(int what, Response<String> response) {
        sure.setClickable(true);
    }

    /**
     * Message 0 is one countdown tick, 3 reports a failed code request and 4 a rejected code.
     * Nothing runs once the activity has been collected.
     */
    private class MyHandler extends Handler {
        private final WeakReference<ChangeActivity> mActivity;

        public MyHandler(ChangeActivity activity) {
            mActivity = new WeakReference<ChangeActivity>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ChangeActivity activity = mActivity.get();
            if (activity != null) {
                switch (msg.what) {
                    case 0:
                        // Each tick decrements before it displays, so the first label reads 59 and
                        // the label reaches 0 about 59 seconds later, at one tick per second.
                        sendCode.setText((--codeTime) + "秒剩余");
                        sendCode.setTextSize(15);
                        // The next tick is queued before the zero check; at zero,
                        // removeMessages(0) cancels that queued tick and the countdown stops.
                        mHandler.sendEmptyMessageDelayed(0, 1000);
                        if (codeTime == 0) {
                            sendCode.setText("获取验证码");
                            sendCode.setTextSize(15);
                            sendCode.setClickable(true);
                            mHandler.removeMessages(0);
                            // Reset so that the next request counts down from 60 again.
                            codeTime = 60;
                        }
                        break;
                    case 3:
                        ToastUtil.showShortToast(ChangeActivity.this, "发送验证码失败,请重试");
                        break;
                    case 4:
                        // Lets the user correct the code and confirm again.
                        sure.setClickable(true);
                        ToastUtil.showShortToast(ChangeActivity.this, "验证码错误");
                        break;
                }
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the registration in onClick; after the user returns to this screen, the next
        // click registers it again.
        SMSSDK.unregisterEventHandler(eventHandler);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued countdown tick so that no message runs after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
    }
}
