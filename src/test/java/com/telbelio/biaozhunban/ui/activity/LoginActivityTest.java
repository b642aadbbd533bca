/*
 * Covers everything that happens before the map: logging in with phone and password or with a
 * WeChat or QQ account, registering with an SMS code, binding an unbound third-party account, and
 * opening the agreement pages. Each test starts on LoginActivity, reached the way the launcher
 * reaches it: SplashActivity runs first and the intent it starts is opened. Third-party identities
 * come from the system properties umeng.uid and umeng.name, and the SMS code is read back from the
 * log. Every RegisterActivity opened is recorded so that its SMS event handler can be unregistered
 * when the test ends. Logged-in state is checked through the values SharedPreferenceUtil stores.
 */
package com.telbelio.biaozhunban.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.telbelio.biaozhunban.TestApp.click;
import static com.telbelio.biaozhunban.TestApp.type;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.TestApp;
import com.telbelio.biaozhunban.utils.SharedPreferenceUtil;

import cn.smssdk.SMSSDK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Replaced in tests that open a fresh login screen after a first sign-in.
     */
    private LoginActivity login;
    /**
     * Every RegisterActivity opened in the test, kept so that its SMS event handler can be
     * unregistered in tearDown.
     */
    private final List<RegisterActivity> registers = new ArrayList<>();

    @Before
    public void openLoginAsTheLauncherDoes() {
        TestApp.server();
        // The splash screen is set up first because its started intent is what opens the login
        // screen.
        Robolectric.buildActivity(SplashActivity.class).setup();
        login = TestApp.open(LoginActivity.class, TestApp.started());
    }

    @After
    public void tearDown() {
        // The third-party identity lives in system properties, which outlive a test, so they are
        // cleared here. Otherwise a later test would sign in as the same account.
        System.clearProperty("umeng.uid");
        System.clearProperty("umeng.name");
        // Unregisters every handler registered with SMSSDK. Otherwise handlers from finished
        // screens would still receive the events of later tests.
        for (RegisterActivity register : registers) SMSSDK.unregisterEventHandler(register.eventHandler);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void phoneAndPasswordLogInAndOpenTheMap() {
        type(login, R.id.login_phone, "13800000003");
        type(login, R.id.login_password, "123456");
        click(login, R.id.login_sure);
        // Account 13800000003 is id 3 with roleId 2. These stored values are what the later
        // screens read.
        assertEquals(3, SharedPreferenceUtil.getData(login, "id", 0));
        assertEquals(2, SharedPreferenceUtil.getData(login, "roleId", 0));
        assertEquals("张经理", SharedPreferenceUtil.getData(login, "petName", ""));
        assertEquals(true, SharedPreferenceUtil.getData(login, "isLogin", false));
        assertEquals(MainActivity.class.getName(), TestApp.started().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void emptyOrWrongPasswordStaysWithAMessage() {
        type(login, R.id.login_phone, "13800000003");
        click(login, R.id.login_sure);
        // An empty password is refused with the resource message before the server is asked. A
        // wrong password gets the server's message, and isLogin stays false.
        assertEquals(login.getString(R.string.enter_password), TestApp.toast());
        type(login, R.id.login_password, "654321");
        click(login, R.id.login_sure);
        assertEquals("密码错误", TestApp.toast());
        assertFalse(login.isFinishing());
        assertEquals(false, SharedPreferenceUtil.getData(login, "isLogin", false));
    }

    @Test
    public void boundWeChatAndQqAccountsLogIn() {
        // The uid is set before the click because the WeChat button reads the identity at that
        // moment. This uid is already bound to user 1.
        System.setProperty("umeng.uid", "wx-openid-0001");
        click(login, R.id.tv_weixin);
        assertEquals(1, SharedPreferenceUtil.getData(login, "id", 0));
        assertEquals(MainActivity.class.getName(), TestApp.started().getComponent().getClassName());

        login = TestApp.open(LoginActivity.class, new Intent());
        // The QQ identity is bound to user 6.
        System.setProperty("umeng.uid", "qq-openid-0006");
        click(login, R.id.tv_qq);
        assertEquals(6, SharedPreferenceUtil.getData(login, "id", 0));
        assertEquals(MainActivity.class.getName(), TestApp.started().getComponent().getClassName());
    }

    @Test
    public void anUnboundAccountBindsAPhoneWithAnSmsCodeAndLogsIn() {
        System.setProperty("umeng.uid", "wx-openid-0100");
        System.setProperty("umeng.name", "小吴");
        click(login, R.id.tv_weixin);
        Intent next = TestApp.started();
        // An unbound identity is not logged in. It is forwarded to registration with thirdRegister
        // set and thirdType 1 for WeChat.
        assertTrue(next.getBooleanExtra("thirdRegister", false));
        assertEquals(1, next.getIntExtra("thirdType", 0));
        RegisterActivity register = register(next);
        type(register, R.id.et_register_phone, "13900000100");
        click(register, R.id.send_captcha);
        type(register, R.id.et_register_captcha, smsCode());
        type(register, R.id.et_register_password, "abc123");
        // Choosing rb_gongzuo gives roleId 1, and the pet name comes from umeng.name.
        click(register, R.id.rb_gongzuo);
        click(register, R.id.registe_xieyi_check);
        click(register, R.id.register_sure);
        assertEquals("13900000100", SharedPreferenceUtil.getData(register, "userPhone", ""));
        assertEquals(1, SharedPreferenceUtil.getData(register, "roleId", 0));
        assertEquals("小吴", SharedPreferenceUtil.getData(register, "petName", ""));
        assertEquals(MainActivity.class.getName(), TestApp.started().getComponent().getClassName());

        // the account is bound now: the next WeChat sign-in logs in directly
        login = TestApp.open(LoginActivity.class, new Intent());
        click(login, R.id.tv_weixin);
        assertEquals(MainActivity.class.getName(), TestApp.started().getComponent().getClassName());
    }

    @Test
    public void registerWithAnSmsCodeCreatesTheUserAndLogsIn() {
        click(login, R.id.tv_register);
        RegisterActivity register = register(TestApp.started());
        type(register, R.id.et_register_phone, "13900000200");
        click(register, R.id.send_captcha);
        type(register, R.id.et_register_captcha, smsCode());
        type(register, R.id.et_register_password, "abc123");
        // Choosing rb_lingdao gives roleId 3.
        click(register, R.id.rb_lingdao);
        click(register, R.id.registe_xieyi_check);
        click(register, R.id.register_sure);
        assertEquals("注册成功", TestApp.toast());
        assertEquals(3, SharedPreferenceUtil.getData(register, "roleId", 0));
        assertEquals(MainActivity.class.getName(), TestApp.started().getComponent().getClassName());
        // A registration from the login screen also finishes that screen, so back does not return
        // to it.
        assertTrue(login.isFinishing());
    }

    @Test
    public void registerChecksShowTheirMessagesAndCreateNoUser() {
        click(login, R.id.tv_register);
        RegisterActivity register = register(TestApp.started());
        click(register, R.id.send_captcha);
        assertEquals(register.getString(R.string.enter_phone), TestApp.toast());
        // Ten digits, one short, so the format message is shown instead of a code being sent.
        type(register, R.id.et_register_phone, "1390000020");
        click(register, R.id.send_captcha);
        assertEquals(register.getString(R.string.enter_correct_phone), TestApp.toast());
        type(register, R.id.et_register_phone, "13900000200");
        click(register, R.id.send_captcha);
        // Appending "9" makes the code wrong while leaving it all digits. "123*" below checks
        // input that is not a number at all.
        type(register, R.id.et_register_captcha, smsCode() + "9");
        type(register, R.id.et_register_password, "abc123");
        // With the agreement box unchecked, the agreement message is shown before the code is even
        // compared.
        click(register, R.id.register_sure);
        assertEquals(register.getString(R.string.agree_xieyi), TestApp.toast());
        click(register, R.id.registe_xieyi_check);
        click(register, R.id.register_sure);
        assertEquals(register.getString(R.string.wrong_captcha), TestApp.toast());
        type(register, R.id.et_register_captcha, "123*");
        click(register, R.id.register_sure);
        assertEquals(register.getString(R.string.wrong_captcha), TestApp.toast());
        // The users table still has its 8 seeded rows, so none of the refused attempts created a
        // user.
        assertEquals(8, backend.Server.table("users").size());
        // With the default network marked inactive, asking for a code shows the network message.
        shadowOf((ConnectivityManager) register.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        click(register, R.id.send_captcha);
        assertEquals("网络状况不佳，请稍后再试", TestApp.toast());
    }

    @Test
    public void agreementAndPrivacyLoadTheServersPages() throws Exception {
        click(login, R.id.tv_xieyi);
        assertEquals("用户服务协议", page(TestApp.started()));
        click(login, R.id.tv_yinsi);
        assertEquals("隐私策略", page(TestApp.started()));
        click(login, R.id.tv_register);
        RegisterActivity register = register(TestApp.started());
        click(register, R.id.register_xieyi);
        assertEquals("用户服务协议", page(TestApp.started()));
    }

    private RegisterActivity register(Intent intent) {
        // Tracks the screen so that tearDown can unregister its eventHandler.
        RegisterActivity register = TestApp.open(RegisterActivity.class, intent);
        registers.add(register);
        return register;
    }

    /** Opens the agreement screen; the page its web view loaded, as the server serves it, must carry the
     *  screen's title, which is returned. */
    private static String page(Intent intent) throws Exception {
        XieyiActivity screen = TestApp.open(XieyiActivity.class, intent);
        String title = ((TextView) screen.findViewById(R.id.appBar_title)).getText().toString();
        // The URL comes from the shadow WebView, so it is fetched separately here to check what
        // the server actually serves.
        String url = shadowOf((WebView) screen.findViewById(R.id.xieyi_web)).getLastLoadedUrl();
        try (InputStream in = new URL(url).openStream()) {
            // The page is decoded as UTF-8 so that the Chinese title can be found inside the title
            // tag.
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<title>" + title + "</title>"));
        }
        return title;
    }

    /** The code that the SMS stand-in sent last. */
    private static String smsCode() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SMSSDK");
        String msg = logs.get(logs.size() - 1).msg;
        // The code is taken as the text after the last space of the newest SMSSDK log line. If
        // nothing was logged, get(-1) throws.
        return msg.substring(msg.lastIndexOf(' ') + 1);
    }
}
