/*
 * Signs a user in, either with phone and password or through a WEIXIN or QQ authorization obtained
 * via the Umeng UMShareAPI, and turns a successful server reply into a stored session. Both paths
 * queue a NoHttp string request on the shared CallServer with this activity as listener, tagged
 * what 0 for the password login and 1 for the third-party login, so onSucceed dispatches on that
 * tag. When the reply is accepted, the user fields and an isLogin flag go into
 * SharedPreferenceUtil, RongIM is connected with the returned token, and MainActivity replaces
 * this screen. A third-party reply with code 10001 instead forwards the cached third-party
 * identity to RegisterActivity. onCreate must run first, because it builds the UMShareAPI handle
 * and the wait dialog that the click handlers use.
 */
package com.telbelio.biaozhunban.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.base.BaseActivity;
import com.telbelio.biaozhunban.module.UserEntity;
import com.telbelio.biaozhunban.network.CallServer;
import com.telbelio.biaozhunban.network.HttpListener;
import com.telbelio.biaozhunban.network.WaitDialog;
import com.telbelio.biaozhunban.ui.BaseApplication;
import com.telbelio.biaozhunban.utils.SharedPreferenceUtil;
import com.telbelio.biaozhunban.utils.ToastUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.Map;

public class LoginActivity extends BaseActivity implements HttpListener<String> {

    /**
     * Filled by ButterKnife.bind in onCreate; its text is sent as the userName parameter of the
     * password login, unchecked.
     */
    @BindView(R.id.login_phone)
    EditText userPhone;
    /**
     * The login click checks only that this text is non-empty before sending it as password.
     */
    @BindView(R.id.login_password)
    EditText userPsw;
    @BindView(R.id.login_sure)
    LinearLayout login_sure;
    /**
     * tvYinsi and tvXieyi are bound so their clicks reach onClick; this class never reads the
     * fields themselves.
     */
    @BindView(R.id.tv_yinsi)
    TextView tvYinsi;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    /**
     * Shown just before the password login, and dismissed at the start of onSucceed and in
     * onFailed.
     */
    private WaitDialog waitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication.addDestoryActivity(this, "login");
        setContentView(R.layout.activity_login);
        // Must follow setContentView, because binding looks the views up in the inflated layout
        // and throws if a required id is missing.
        ButterKnife.bind(this);
        // Kept in a field because onClick uses it to start WEIXIN or QQ authorization;
        // onActivityResult fetches the instance again to pass results back.
        umShareAPI = UMShareAPI.get(this);
        // Created once here and reused for every password login.
        waitDialog = new WaitDialog(this, R.style.loading_dialog);
    }

    private static boolean isMobileNO(String mobile) {
        if (TextUtils.isEmpty(mobile)) return false;
        String telRegex = "^(13[0-9]|14[579]|15[0-3,5-9]|16[6]|17[0135678]|18[0-9]|19[89])\\d{8}$";
        return mobile.matches(telRegex);
    }

    /**
     * The wait dialog is shown before login() so that it covers the request until a response
     * callback dismisses it; an empty password stops the flow with a toast and sends nothing.
     */
    @OnClick({R.id.login_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_sure:
                //登录
                if (TextUtils.isEmpty(userPsw.getText().toString())) {
                    ToastUtil.showShortToast(LoginActivity.this, R.string.enter_password);
                    return;
                }
                waitDialog.show();

                login();
                break;
        }
    }

    /**
     * These fields hold the identity from the last third-party authorization, set by thirdLogin so
     * that a later 10001 reply can forward it to RegisterActivity. thirdTypeString holds the
     * platform uid, not a type name.
     */
    private UMShareAPI umShareAPI;
    private String thirdTypeString;
    private String thirdName;
    private String thirdIcon;

    /**
     * Callback for getPlatformInfo. Only onComplete acts, and only for QQ or WEIXIN with a
     * non-empty map and a non-null uid. Errors and cancels are just logged and leave the screen
     * unchanged.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.e("miki", "-----login---START--" + share_media.toString());
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            Log.e("miki", "onComplete:");
            if (map != null && map.size() > 0) {
                // The platform is matched by its toString name, so QQ becomes thirdType 2 and
                // WEIXIN becomes thirdType 1 in thirdLogin.
                if (share_media.toString().equals("QQ") || share_media.toString().equals("WEIXIN")) {
                    String name = map.get("name");
                    String uid = map.get("uid");
                    String iconurl = map.get("iconurl");
                    Log.e("miki", "name=" + name + ";uid=" + uid + ";iconurl=" + iconurl);
                    // Without a uid there is nothing to bind, so no request is sent and no toast
                    // is shown.
                    if (uid != null) {
                        if (share_media.toString().equals("QQ")) {
                            thirdLogin(2, name, iconurl, uid);
                        } else if (share_media.toString().equals("WEIXIN")) {
                            thirdLogin(1, name, iconurl, uid);
                        }
                        // This toast appears as soon as the request is queued, before the server
                        // has answered.
                        ToastUtil.showShortToast(LoginActivity.this, share_media.toString() + "授权成功");
                    }
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            Log.e("miki", "-----login---ERROR--" + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Log.e("miki", "-----login---CANLE--" + share_media.toString());
        }
    };

    /**
     * Stays 0 until a third-party authorization completes, then becomes 1 for WEIXIN or 2 for QQ;
     * onSucceed forwards it to RegisterActivity on a 10001 reply.
     */
    private int thirdType = 0;

    /**
     * Caches the identity first so the asynchronous reply can use it. It then sends the uid as
     * bindWX when type is 1 or as bindQQ when type is 2; any other type sends the request with
     * neither parameter. No method is given, so the library default applies. The request goes out
     * with what 1, so onSucceed takes the third-party branch.
     */
    private void thirdLogin(int type, String name, String iconurl, String typeString) {
        this.thirdType = type;
        this.thirdTypeString = typeString;
        this.thirdName = name;
        this.thirdIcon = iconurl;
        Request<String> thirdLogin = NoHttp.createStringRequest("http://service.example:9130/DuctNetwork/api/thirdlogin.shtml");
//        参数1：微信，微信openid(unionid)
//        参数1：qq，qqopenid
        Log.e("miki", "type=" + type + ";typeString=" + typeString);
        if (type == 1) {
            thirdLogin.set("bindWX", typeString);
        } else if (type == 2) {
            thirdLogin.set("bindQQ", typeString);
        }
        CallServer.getRequestInstance().add(this, 1, thirdLogin, this, false, true);
    }

    /**
     * 登录系统
     */
    private void login() {
        // POSTs the phone and password texts with what 0; the reply arrives in onSucceed or
        // onFailed.
        Request<String> login = NoHttp.createStringRequest("http://service.example:9130/DuctNetwork/api/appUserlogin.shtml", RequestMethod.POST);
        CallServer callServer = CallServer.getRequestInstance();
        login.set("userName", userPhone.getText().toString());
        login.set("password", userPsw.getText().toString());
        callServer.add(this, 0, login, this, true, true);
    }


    @Override
    public void onSucceed(int what, Response<String> response) {
        // The body is read and the dialog dismissed before any check, so every reply ends the
        // loading state, whether or not it is accepted.
        String result = response.get();
        Log.e("miki", "login=" + result);
        waitDialog.dismiss();
        // A reply without the text rowCount is ignored entirely: no toast and no navigation.
        if (result.contains("rowCount")) {
            UserEntity entity;
            switch (what) {
                case 0:
                    // Parsed with fastjson into UserEntity. Only code 10000 leads to storing the
                    // session; any other code shows the server's message in a long toast.
                    if (!TextUtils.isEmpty(result)) {
                        entity = JSONObject.parseObject(result, UserEntity.class);
                        if (entity.getCode().equals("10000")) {
                            // Only the first entry of maplist is read as the signed-in user.
                            UserEntity.ResultBean.MaplistBean maplistBean = entity.getResult().getMaplist().get(0);

                            int id = maplistBean.getId();
                            String imageUrl = maplistBean.getImageUrl();
                            String petName = maplistBean.getPetName();
                            String userName = maplistBean.getUserName();
                            String userNum = maplistBean.getUserNum();
                            String userPhone = maplistBean.getUserPhone();
                            String unit = maplistBean.getUnit();
                            int roleId = maplistBean.getRoleId();
                            String token = maplistBean.getToken();

                            // id and roleId are stored as ints and the rest as strings, plus
                            // isLogin set to true. MessageListActivity later reads id back as an
                            // int with default 0.
                            SharedPreferenceUtil.saveData(LoginActivity.this, "id", id);
                            SharedPreferenceUtil.saveData(LoginActivity.this, "imageUrl", imageUrl);
                            SharedPreferenceUtil.saveData(LoginActivity.this, "petName", petName);
                            SharedPreferenceUtil.saveData(LoginActivity.this, "userName", userName);
                            SharedPreferenceUtil.saveData(LoginActivity.this, "userNum", userNum);
                            SharedPreferenceUtil.saveData(LoginActivity.this, "userPhone", userPhone);
                            SharedPreferenceUtil.saveData(LoginActivity.this, "unit", unit);
                            SharedPreferenceUtil.saveData(LoginActivity.this, "roleId", roleId);
                            SharedPreferenceUtil.saveData(LoginActivity.this, "isLogin", true);
                            SharedPreferenceUtil.saveData(LoginActivity.this, "token", token);
                            // The connection is not awaited: every callback is empty and
                            // MainActivity starts right away, so the screen changes whatever the
                            // connection outcome.
                            RongIM.connect(maplistBean.getToken(), new RongIMClient.ConnectCallback() {
                                @Override
                                public void onSuccess(String s) {

                                }

                                @Override
                                public void onError(RongIMClient.ConnectionErrorCode connectionErrorCode) {

                                }

                                @Override
                                public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {

                                }
                            });
                            startActivity(new Intent(LoginActivity.this, MainActivity.class));
                            // Removes the login screen so that Back from MainActivity does not
                            // return here.
                            finish();
                        } else {
                            ToastUtil.showLongToast(LoginActivity.this, entity.getMessage());
                            waitDialog.dismiss();
                        }
                    }
                    break;
                // Third-party reply: code 10000 gets the same storage, RongIM connection and
                // navigation as case 0.
                case 1:
                    Log.e("miki", "三方登录成功" + result);
                    entity = JSONObject.parseObject(result, UserEntity.class);
                    if (entity.getCode().equals("10000")) {

                        UserEntity.ResultBean.MaplistBean maplistBean = entity.getResult().getMaplist().get(0);

                        int id = maplistBean.getId();
                        String imageUrl = maplistBean.getImageUrl();
                        String petName = maplistBean.getPetName();
                        String userName = maplistBean.getUserName();
                        String userNum = maplistBean.getUserNum();
                        String userPhone = maplistBean.getUserPhone();
                        String unit = maplistBean.getUnit();
                        int roleId = maplistBean.getRoleId();
                        String token = maplistBean.getToken();

                        SharedPreferenceUtil.saveData(LoginActivity.this, "id", id);
                        SharedPreferenceUtil.saveData(LoginActivity.this, "imageUrl", imageUrl);
                        SharedPreferenceUtil.saveData(LoginActivity.this, "petName", petName);
                        SharedPreferenceUtil.saveData(LoginActivity.this, "userName", userName);
                        SharedPreferenceUtil.saveData(LoginActivity.this, "userNum", userNum);
                        SharedPreferenceUtil.saveData(LoginActivity.this, "userPhone", userPhone);
                        SharedPreferenceUtil.saveData(LoginActivity.this, "unit", unit);
                        SharedPreferenceUtil.saveData(LoginActivity.this, "roleId", roleId);
                        SharedPreferenceUtil.saveData(LoginActivity.this, "isLogin", true);
                        SharedPreferenceUtil.saveData(LoginActivity.this, "token", token);
                        RongIM.connect(maplistBean.getToken(), new RongIMClient.ConnectCallback() {
                            @Override
                            public void onSuccess(String s) {

                            }

                            @Override
                            public void onError(RongIMClient.ConnectionErrorCode connectionErrorCode) {

                            }

                            @Override
                            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {

                            }
                        });
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                        finish();
                    } else if (entity.getCode().equals("10001")) {
                        //未注册
                        LStartIntent(RegisterActivity.class)
                                .put("thirdRegister", true)
                                .put("thirdTypeString", thirdTypeString)
                                .put("thirdType", thirdType)
                                .put("icon", thirdIcon)
                                .put("name", thirdName)
                                .start();
                        finish();
                    }
                    break;
            }
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        // Only dismisses the dialog; the user sees no error.
        waitDialog.dismiss();
    }

    /**
     * Every result is first passed to UMShareAPI so that its authorization callbacks can fire.
     * Then this screen closes when request 1 or 2 comes back with result code 100.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == 100) {
                finish();
            }
        } else if (requestCode == 2) {
            if (resultCode == 100) {
                finish();
            }
        }
    }

    /**
     * tv_register opens RegisterActivity with no extras, unlike the 10001 path. tv_weixin and
     * tv_qq start an authorization whose result reaches umAuthListener. tv_yinsi and tv_xieyi both
     * open XieyiActivity, told apart by type 2 and 1.
     */
    @OnClick({R.id.tv_yinsi, R.id.tv_xieyi, R.id.tv_register, R.id.tv_weixin, R.id.tv_qq})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_register:
                LStartIntent(RegisterActivity.class).start();
                break;
            case R.id.tv_weixin:
                umShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener);
                break;
            case R.id.tv_qq:
                umShareAPI.getPlatformInfo(this, SHARE_MEDIA.QQ, umAuthListener);
                break;
            case R.id.tv_yinsi:
                LStartIntent(XieyiActivity.class).put("type", 2).start();
                break;
            case R.id.tv_xieyi:
                LStartIntent(XieyiActivity.class).put("type", 1).start();
                break;
        }
    }
}
