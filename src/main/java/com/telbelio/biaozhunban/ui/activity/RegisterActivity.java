/*
 * Registers a new account, or binds a phone to an account from a third-party sign-in, using a
 * phone number, an SMS code and a password. The send button asks the SMS SDK for a code and starts
 * a 60-second countdown driven by mHandler. The confirm button validates the form and submits the
 * code to the SDK. When eventHandler learns the code checked out, it posts either the plain
 * register request or the third-party bind request. A success reply to either triggers login,
 * whose result is stored in shared preferences before MainActivity opens.
 */
package com.telbelio.biaozhunban.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.alibaba.fastjson.JSONObject;
import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.base.BaseActivity;
import com.telbelio.biaozhunban.module.BaseEntity;
import com.telbelio.biaozhunban.module.UserEntity;
import com.telbelio.biaozhunban.network.CallServer;
import com.telbelio.biaozhunban.network.HttpListener;
import com.telbelio.biaozhunban.ui.BaseApplication;
import com.telbelio.biaozhunban.utils.SharedPreferenceUtil;
import com.telbelio.biaozhunban.utils.ToastUtil;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.lang.ref.WeakReference;

public class RegisterActivity extends BaseActivity implements HttpListener<String> {

    @BindView(R.id.iv_clearPhone)
    ImageView iv_clearPhone;
    @BindView(R.id.et_register_phone)
    EditText userPhone;
    @BindView(R.id.et_register_captcha)
    EditText userIdentify;
    @BindView(R.id.et_register_password)
    EditText userPsw;
    @BindView(R.id.cb_password_visiable)
    Switch pwdVisiable;
    @BindView(R.id.register_sure)
    LinearLayout register_sure;
    @BindView(R.id.registe_xieyi_check)
    ImageView mCheck;
    @BindView(R.id.register_xieyi)
    TextView register_xieyi;
    @BindView(R.id.send_captcha)
    TextView send_captcha;
    @BindView(R.id.tv_role_description)
    TextView tv_role_description;
    @BindView(R.id.register_rgp)
    RadioGroup register_rgp;
    /**
     * Whether the agreement box is ticked; the confirm button refuses to proceed while this is
     * false.
     */
    private boolean isChecked = false;
    /**
     * Seconds left on the resend countdown, counted down by mHandler and reset to 60 when it
     * reaches zero.
     */
    private int codeTime = 60;
    private String phone;
    /**
     * SMS step in flight: 0 means none yet, 1 requesting a code, 2 submitting a code. eventHandler
     * uses it to pick the error toast.
     */
    private int smsFlage = 0;
    /**
     * Role sent with registration; it starts at 2 and changes only through the radio group.
     */
    private int roleId = 2;
    private boolean isThirdRegister;
    private String name;
    private String icon;
    private int thirdType;
    private String thirdTypeString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // When the intent lacks these extras they fall back to false, null and 0, which selects
        // the plain registration path after the code is verified.
        isThirdRegister = getIntent().getBooleanExtra("thirdRegister", false);
        Log.e("applog", "isThirdRegister=" + isThirdRegister);
        thirdTypeString = getIntent().getStringExtra("thirdTypeString");
        name = getIntent().getStringExtra("name");
        icon = getIntent().getStringExtra("icon");
        thirdType = getIntent().getIntExtra("thirdType", 0);

        register_rgp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps each radio button to the roleId the server receives: rb_lingdao 3,
                // rb_guanliyuan 2, rb_gongzuo 1, rb_wurenji 4. Any other id leaves roleId
                // unchanged.
                switch (checkedId) {
                    case R.id.rb_lingdao:
                        roleId = 3;
                        break;
                    case R.id.rb_guanliyuan:
                        roleId = 2;
                        break;
                    case R.id.rb_gongzuo:
                        roleId = 1;
                        break;
                    case R.id.rb_wurenji:
                        roleId = 4;
                        break;
                }
            }
        });
        pwdVisiable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // HideReturnsTransformationMethod shows the password in plain text;
                // PasswordTransformationMethod masks it again.
                if (isChecked) {
                    userPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else{
                    userPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }

            }
        });
    }

    @OnClick({R.id.register_xieyi, R.id.registe_xieyi_check, R.id.send_captcha, R.id.register_sure, R.id.iv_clearPhone, R.id.tv_role_description})
    public void onViewClicked(View view) {
        // This registration runs on every click, before the switch, and onStop unregisters. So SDK
        // results reach this screen only after a click made since the screen was last stopped.
        SMSSDK.registerEventHandler(eventHandler); //注册短信回调（记得销毁，避免泄露内存）
        switch (view.getId()) {
            case R.id.register_xieyi:
                startActivity(new Intent(RegisterActivity.this, XieyiActivity.class));
                break;
            case R.id.registe_xieyi_check:
                // isChecked is toggled only after the image is set, so the branch reads the old
                // state: false shows the selected look.
                if (isChecked) {
                    mCheck.setImageResource(R.drawable.checkbox_unselect);
                } else {
                    mCheck.setBackgroundResource(R.drawable.checkbox_select);
                    mCheck.setImageResource(R.mipmap.check_select);
                }
                isChecked = !isChecked;
                break;
            case R.id.send_captcha:
                if (!isNetworkAvailable(RegisterActivity.this)) {
                    ToastUtil.showShortToast(this, "网络状况不佳，请稍后再试");
                } else {
                    //           获取验证码
                    phone = userPhone.getText().toString();
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtil.showShortToast(this, R.string.enter_phone);
                        return;
                    }
                    if (!isMobileNO(phone)) {
                        ToastUtil.showShortToast(this, R.string.enter_correct_phone);
                        return;
                    }
                    // The button text doubles as the countdown guard. While it shows the remaining
                    // seconds it differs from send_captcha, so no new code is requested.
                    if (send_captcha.getText().toString().equals(getString(R.string.send_captcha))) {
                        // Set before the SDK call, so a failure reported through eventHandler
                        // shows as a failed send (message 3).
                        smsFlage = 1;
                        SMSSDK.getVerificationCode("86", phone);
                        send_captcha.setClickable(true);
                        // Message 0 starts the countdown at once, and each tick re-posts itself
                        // one second later.
                        mHandler.sendEmptyMessage(0);
                    } else {
                        send_captcha.setClickable(false);
                    }

                }

                break;
            case R.id.register_sure:

                phone = userPhone.getText().toString();
                String verifyCode = userIdentify.getText().toString();
                String psw = userPsw.getText().toString();
                // Checks run in order: phone present, phone format, code present, password
                // present, agreement ticked. The first failure shows its toast and ends the click.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showShortToast(this, R.string.enter_phone);
                    return;
                }
                if (!isMobileNO(phone)) {
                    ToastUtil.showShortToast(this, R.string.enter_correct_phone);
                    return;
                }
                if (TextUtils.isEmpty(verifyCode)) {
                    ToastUtil.showShortToast(this, R.string.enter_captcha);
                    return;
                }
                if (TextUtils.isEmpty(psw)) {
                    ToastUtil.showShortToast(this, R.string.enter_password);
                    return;
                }
                if (!isChecked) {
                    ToastUtil.showShortToast(this, R.string.agree_xieyi);
                    return;
                }
                // Marks the submit step, so an SDK failure shows as a wrong code (message 4).
                // Success continues to registe or thirdbindPhone inside eventHandler.
                smsFlage = 2;
                SMSSDK.submitVerificationCode("86", phone, verifyCode);  //调用sdk提供的方法验证短信验证码
                break;
            case R.id.iv_clearPhone:
                userPhone.setText("");
                break;
            case R.id.tv_role_description:
                LStartIntent(RoleDescriptionActivity.class).start();
                break;
        }
    }

    EventHandler eventHandler = new EventHandler() {
        public void afterEvent(int event, int result, Object data) {
            // Only a completed code verification moves on; other completed events do nothing here.
            if (result == SMSSDK.RESULT_COMPLETE) {
                //回调完成
                if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                    //提交验证码成功
                    if (isThirdRegister) {
                        thirdbindPhone();
                    } else {
                        registe();
                    }
                }
            } else {
                ((Throwable) data).printStackTrace();
                // smsFlage picks the toast: 1 means the code request failed, and 2 means the
                // submitted code was rejected. With 0, no toast is posted. Toasts go through
                // mHandler instead of being shown from this callback.
                if (smsFlage == 1) {
                    mHandler.sendEmptyMessage(3);
                } else if (smsFlage == 2) {
                    mHandler.sendEmptyMessage(4);
                }
            }
        }
    };

    /**
     * 注册接口请求
     */
    private void registe() {
        Log.e("applog", "registe");
        // what 0 tags the reply as a registration so onSucceed can route it. thirdType is fixed at
        // "0" on this path, and roleId comes from the radio group.
        Request<String> request = NoHttp.createStringRequest("http://api.example:9130/DuctNetwork/api/registered.shtml", RequestMethod.POST);
        CallServer requestInstance = CallServer.getRequestInstance();
        request.set("userPhone", userPhone.getText().toString());
        request.set("password", userPsw.getText().toString());
        request.set("thirdType", "0");
        request.set("roleId", "" + roleId);
        requestInstance.add(this, 0, request, this, false, false);
    }

    /**
     * 登录接口请求
     */
    private void login() {
        Log.e("applog", "login");
        // Logs in with the phone and password still on the form; what 1 makes onSucceed store the
        // returned user and open MainActivity.
        Request<String> request = NoHttp.createStringRequest("http://api.example:9130/DuctNetwork/api/appUserlogin.shtml", RequestMethod.POST);
        CallServer requestInstance = CallServer.getRequestInstance();
        request.set("userPhone", userPhone.getText().toString());
        request.set("password", userPsw.getText().toString());
        requestInstance.add(this, 1, request, this, false, false);
    }

    /**
     * 第三方绑定手机
     */
    private void thirdbindPhone() {
        Log.e("applog", "thirdbindPhone:petName=" + name + ";thirdType=" + thirdType + ";thirdTypeString=" + thirdTypeString);
        // Uses the same endpoint as registe, but with what 2 and the third-party profile.
        // thirdTypeString goes under bindWX when thirdType is 1 and under bindQQ when it is 2; any
        // other thirdType sends neither.
        Request<String> request = NoHttp.createStringRequest("http://api.example:9130/DuctNetwork/api/registered.shtml", RequestMethod.POST);
        CallServer requestInstance = CallServer.getRequestInstance();
        request.set("userPhone", userPhone.getText().toString());
        request.set("password", userPsw.getText().toString());
        request.set("roleId", "" + roleId);
        request.set("thirdType", "" + thirdType);
        request.set("petName", name);
        request.set("imageUrl", icon);
        if (thirdType == 1) {  //微信
            request.set("bindWX", thirdTypeString);
        } else if (thirdType == 2) {  //QQ
            request.set("bindQQ", thirdTypeString);
        }
        requestInstance.add(this, 2, request, this, false, false);
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String s = response.get();
        // the login response carries the user's token, so the body is not logged
        Log.e("applog", "what=" + what);
        // A reply without rowCount is ignored for every request type, so no toast or navigation
        // follows.
        if (s.contains("rowCount")) {
            switch (what) {
                case 0:  //注册
                    if (!TextUtils.isEmpty(s)) {
                        BaseEntity baseEntity = JSONObject.parseObject(s, BaseEntity.class);
                        // Code 10000 counts as success and chains into login; the server message
                        // is toasted in both cases.
                        if (baseEntity.getCode().equals("10000")) {
                            login();
                        }
                        ToastUtil.showShortToast(this, baseEntity.getMessage());
                    }
                    break;
                case 1:  //登录
                    UserEntity userEntity = JSONObject.parseObject(s, UserEntity.class);
                    if (userEntity.getCode().equals("10000")) {
                        UserEntity.ResultBean result = userEntity.getResult();
                        // Only the first maplist entry is read. Its fields, and isLogin set to
                        // true, go into shared preferences. Then destoryActivity receives "login",
                        // MainActivity is started and this screen finishes.
                        UserEntity.ResultBean.MaplistBean maplistBean = result.getMaplist().get(0);
                        int id = maplistBean.getId();
                        String imageUrl = maplistBean.getImageUrl();
                        String petName = maplistBean.getPetName();
                        String userName = maplistBean.getUserName();
                        String userNum = maplistBean.getUserNum();
                        String userPhone = maplistBean.getUserPhone();
                        String unit = maplistBean.getUnit();
                        int roleId = maplistBean.getRoleId();
                        String token = maplistBean.getToken();
                        SharedPreferenceUtil.saveData(this, "id", id);
                        SharedPreferenceUtil.saveData(this, "imageUrl", imageUrl);
                        SharedPreferenceUtil.saveData(this, "petName", petName);
                        SharedPreferenceUtil.saveData(this, "userName", userName);
                        SharedPreferenceUtil.saveData(this, "userNum", userNum);
                        SharedPreferenceUtil.saveData(this, "userPhone", userPhone);
                        SharedPreferenceUtil.saveData(this, "unit", unit);
                        SharedPreferenceUtil.saveData(this, "roleId", roleId);
                        SharedPreferenceUtil.saveData(this, "isLogin", true);
                        SharedPreferenceUtil.saveData(this, "token", token);
                        BaseApplication.destoryActivity("login");
                        LStartIntent(MainActivity.class).start();
                        finish();
                    }
                    break;
                case 2: //第三方绑定手机成功
                    Log.e("applog", "第三方绑定" + s);
                    // A bind reply is parsed like a registration reply, and success also logs in
                    // with the form's phone and password.
                    BaseEntity baseEntity = JSONObject.parseObject(s, BaseEntity.class);
                    if (baseEntity.getCode().equals("10000")) {
                        login();

                    }
                    ToastUtil.showShortToast(this, baseEntity.getMessage());
                    break;
            }

        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        // Every failed request shows the same network toast, whatever its what value.
        String s = response.get();
        Log.e("applog", "注册界面onFailed" + s);
        ToastUtil.showShortToast(this, "网络状况不佳，请稍后再试");
    }


    /**
     * 校验手机格式
     */
    private static boolean isMobileNO(String mobiles) {
        // Null or empty input fails before the pattern is tried. The pattern needs exactly 11
        // digits: a listed three-digit prefix followed by eight more. So 13812345678 passes, while
        // 14612345678 fails because 14 must be followed by 5, 7 or 9.
        if (TextUtils.isEmpty(mobiles)) return false;
        else
            return mobiles.matches("^(13[0-9]|14[579]|15[0-3,5-9]|16[6]|17[0135678]|18[0-9]|19[89])\\d{8}$");
    }

    /**
     * 倒计时
     */
    private class MyHandler extends Handler {
        /**
         * The weak reference lets handleMessage return early once the activity is gone.
         */
        private final WeakReference<RegisterActivity> mActivity;

        public MyHandler(RegisterActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            RegisterActivity activity = mActivity.get();
            if (activity == null) {
                return;
            }
            // Message 0 is one countdown tick, 3 a failed code request and 4 a rejected code.
            switch (msg.what) {
                case 0:
                    // The pre-decrement shows one less than before: the first tick shows 59 and
                    // the sixtieth shows 0.
                    send_captcha.setText("重新发送剩余" + (--codeTime) + "秒");
                    send_captcha.setTextSize(10);
                    // The next tick is queued before the zero check, so at zero removeMessages(0)
                    // must cancel it. That ends the loop, restores the button text and size, and
                    // resets codeTime to 60 for the next request.
                    mHandler.sendEmptyMessageDelayed(0, 1000);
                    if (codeTime == 0) {
                        send_captcha.setText(R.string.send_captcha);
                        send_captcha.setTextSize(15);

                        send_captcha.setClickable(true);
                        mHandler.removeMessages(0);
                        codeTime = 60;
                    }
                    break;
                case 3:
                    ToastUtil.showShortToast(RegisterActivity.this, R.string.send_captcha_fail);
                    break;
                case 4:
                    ToastUtil.showShortToast(RegisterActivity.this, R.string.wrong_captcha);
                    break;
                default:
                    break;
            }
        }
    }
 /**
  * Created while the activity is constructed, so its messages run on the main thread's looper.
  */
 private final MyHandler mHandler = new MyHandler(this);

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the registration in onViewClicked. After this, SDK results are not delivered
        // until the next click.
        SMSSDK.unregisterEventHandler(eventHandler); //注销短信回调

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending countdown ticks and toasts so that none of them run after the screen is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }
}
