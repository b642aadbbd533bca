/*
 * Robolectric tests that drive the personal centre, the profile, its edit screens, the password
 * screen and the info pages through a logged-in test app. Each test logs in, opens a screen with
 * TestApp.open, taps or types, and then checks the toast text, the views and the backend users row
 * read through user. Edit screens are opened through change, which records them in changes so
 * tearDown can unregister their SMSSDK event handlers. The opens helper scrolls a RecyclerView row
 * into view before tapping it, because rows that are not laid out have no view holder.
 */
package com.telbelio.biaozhunban.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.telbelio.biaozhunban.TestApp.click;
import static com.telbelio.biaozhunban.TestApp.text;
import static com.telbelio.biaozhunban.TestApp.type;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.TestApp;
import com.telbelio.biaozhunban.utils.SharedPreferenceUtil;

import cn.smssdk.SMSSDK;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The personal centre by role, the profile and its edits (name, unit, phone, avatar), the password, the info pages. */
@RunWith(RobolectricTestRunner.class)
public class MineCenterActivityTest {
    /**
     * Every ChangeActivity opened during one test. JUnit makes a new instance for each test
     * method, so this list starts empty every time.
     */
    private final List<ChangeActivity> changes = new ArrayList<>();

    @After
    public void tearDown() throws Exception {
        // If a test never opened ChangeActivity, the list is empty and this loop does nothing.
        for (ChangeActivity change : changes) SMSSDK.unregisterEventHandler(change.eventHandler);
        // Runs any work still posted to the main looper, so it does not stay queued after the test
        // ends.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The number and order of rows depend on the saved roleId: the login account has six rows,
     * roleId 2 has seven, and roleId 3 has five. The activity is reopened after each save instead
     * of reusing worker.
     */
    @Test
    public void theCentresRowsFollowTheRole() {
        TestApp.login("13800000001", "123456");
        MineCenterActivity worker = TestApp.open(MineCenterActivity.class, new Intent());
        assertEquals("王工", text(worker, R.id.mine_name));
        RecyclerView rows = worker.findViewById(R.id.mine_recyclerView);
        assertEquals(6, rows.getAdapter().getItemCount());
        // opens checks the row's title before it taps, so if the rows are reordered this fails on
        // the title and not on the started class.
        assertEquals(MyTaskActivity.class.getName(), opens(rows, 5, "我的任务").getComponent().getClassName());
        Intent reset = opens(rows, 3, "修改密码");
        assertEquals(ResetPwdActivity.class.getName(), reset.getComponent().getClassName());
        // The password screen takes its title from the titleName extra;
        // changeThePasswordWithTheOldOne passes the same extra directly.
        assertEquals("修改密码", reset.getStringExtra("titleName"));
        assertEquals(LiuyanbanActivity.class.getName(), opens(rows, 4, "留言板").getComponent().getClassName());

        // Saving through the first activity's context changes the shared preferences that every
        // screen opened later reads.
        SharedPreferenceUtil.saveData(worker, "roleId", 2);
        rows = TestApp.open(MineCenterActivity.class, new Intent()).findViewById(R.id.mine_recyclerView);
        assertEquals(7, rows.getAdapter().getItemCount());
        // With roleId 2, indices 5 and 6 hold screens that the shorter list does not have.
        assertEquals(ShangbaoListActivity.class.getName(), opens(rows, 5, "工作上报").getComponent().getClassName());
        assertEquals(TaskManagementActivity.class.getName(), opens(rows, 6, "任务管理").getComponent().getClassName());

        SharedPreferenceUtil.saveData(worker, "roleId", 3);
        rows = TestApp.open(MineCenterActivity.class, new Intent()).findViewById(R.id.mine_recyclerView);
        assertEquals(5, rows.getAdapter().getItemCount());
    }

    /**
     * The name and unit edits both use ChangeActivity, started for result; the name edit uses
     * request code 10. Robolectric does not hand the child's result back on finish, so the test
     * passes it in with receiveResult.
     */
    @Test
    public void editTheNameAndTheUnit() {
        TestApp.login("13800000001", "123456");
        MyDetailActivity profile = TestApp.open(MyDetailActivity.class, new Intent());
        assertEquals("团队工作人员", text(profile, R.id.mydetail_role));
        profile.findViewById(R.id.mydetail_username_ll).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(10, edit.requestCode);
        ChangeActivity name = change(edit.intent);
        assertEquals("修改姓名", text(name, R.id.appBar_title));
        View sure = name.findViewById(R.id.change_sure);
        click(sure);
        assertEquals("请输入姓名", TestApp.toast());
        // A rejected empty name leaves the confirm button clickable, so the user can retry.
        assertTrue(sure.isClickable());
        type(name, R.id.change_name, "王大工");
        click(sure);
        assertEquals("修改成功", TestApp.toast());
        assertTrue(name.isFinishing());
        // The backend row already holds the new name before the profile gets the result.
        assertEquals("王大工", user(1).get("petName"));
        // Passes the edit screen's result code and intent back to the profile, which then shows
        // the new name.
        shadowOf(profile).receiveResult(edit.intent, shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());
        assertEquals("王大工", text(profile, R.id.mydetail_petname));

        profile.findViewById(R.id.mydetail_unit_ll).performClick();
        // Only the fact that a for-result screen started is used here; its request code is not
        // checked.
        ChangeActivity unit = change(shadowOf(profile).getNextStartedActivityForResult().intent);
        click(unit.findViewById(R.id.change_sure));
        assertEquals("请输入单位名称", TestApp.toast());
        type(unit, R.id.change_company, "抢修站");
        click(unit.findViewById(R.id.change_sure));
        // A saved unit changes both the backend row and the local unit preference.
        assertEquals("抢修站", user(1).get("unit"));
        assertEquals("抢修站", SharedPreferenceUtil.getData(unit, "unit", ""));
    }

    /**
     * The checks run in a fixed order: an empty phone is rejected first, then an empty code.
     * Sending starts a countdown on the send button. A wrong code is rejected, and the right code
     * is read from the newest SMSSDK log entry.
     */
    @Test
    public void changeThePhoneWithAnSmsCode() {
        TestApp.login("13800000001", "123456");
        // Opened directly with from=phone. The current number shows only as the hint of
        // change_old_phone.
        ChangeActivity screen = change(new Intent().putExtra("from", "phone"));
        assertEquals("13800000001", ((TextView) screen.findViewById(R.id.change_old_phone)).getHint().toString());
        View sure = screen.findViewById(R.id.change_sure);
        click(sure);
        assertEquals("请输入手机号", TestApp.toast());
        type(screen, R.id.change_new_phone, "13900000001");
        click(sure);
        assertEquals("请输入验证码", TestApp.toast());
        assertTrue(sure.isClickable());
        View send = screen.findViewById(R.id.change_sendcode);
        click(send);
        assertEquals("59秒剩余", text(screen, R.id.change_sendcode));
        long now = SystemClock.uptimeMillis(); // a second tap while the countdown runs sends nothing
        // A raw DOWN/UP pair at (1,1), 50 ms apart, goes through touch dispatch. The label still
        // reads 59 afterwards, so the second tap did not restart the countdown.
        send.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        send.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        TestApp.settle();
        assertEquals("59秒剩余", text(screen, R.id.change_sendcode));
        type(screen, R.id.change_code, "00000");
        click(sure);
        assertEquals("验证码错误", TestApp.toast());
        assertTrue(sure.isClickable());
        List<ShadowLog.LogItem> sms = ShadowLog.getLogsForTag("SMSSDK");
        String sent = sms.get(sms.size() - 1).msg;
        // The code is whatever follows the last space of the log message, so a message ending in "
        // 4821" gives "4821".
        type(screen, R.id.change_code, sent.substring(sent.lastIndexOf(' ') + 1));
        click(sure);
        assertEquals("手机号修改成功", TestApp.toast());
        assertTrue(screen.isFinishing());
        // A successful change updates both the backend row and the userPhone preference.
        assertEquals("13900000001", user(1).get("userPhone"));
        assertEquals("13900000001", SharedPreferenceUtil.getData(screen, "userPhone", ""));
    }

    /**
     * One picked photo becomes the avatar. The backend imageUrl must equal the saved preference,
     * and fetching that URL must return the picked file's bytes unchanged.
     */
    @Test
    public void changeTheAvatar() throws Exception {
        TestApp.login("13800000001", "123456");
        MyDetailActivity profile = TestApp.open(MyDetailActivity.class, new Intent());
        File file = TestApp.pickPhotos(profile, profile.findViewById(R.id.mydetail_sethead), 1).get(0);
        assertEquals("头像修改成功", TestApp.toast());
        String head = (String) user(1).get("imageUrl");
        assertEquals(head, SharedPreferenceUtil.getData(profile, "imageUrl", ""));
        // The stored URL is opened with java.net.URL, so the backend has to serve the uploaded
        // bytes at that address. Try-with-resources closes the stream.
        try (InputStream in = new URL(head).openStream()) {
            assertArrayEquals(Files.readAllBytes(file.toPath()), in.readAllBytes());
        }
    }

    /**
     * The checks run in order: an empty old password, then new and confirm not matching, and only
     * then the old password against the server. The stored row stays the same until the right old
     * password is given.
     */
    @Test
    public void changeThePasswordWithTheOldOne() {
        TestApp.login("13800000001", "123456");
        ResetPwdActivity screen = TestApp.open(ResetPwdActivity.class, new Intent().putExtra("titleName", "修改密码"));
        assertEquals("修改密码", text(screen, R.id.appBar_title));
        View sure = screen.findViewById(R.id.reset_sure);
        click(sure);
        assertEquals("请输入原密码", TestApp.toast());
        type(screen, R.id.reset_pwd_old, "111111");
        type(screen, R.id.reset_pwd_new, "654321");
        // The confirm value differs from the new one only in its last digit, so the mismatch check
        // fires before the old password is compared.
        type(screen, R.id.reset_pwd_sure, "654320");
        click(sure);
        assertEquals("两次密码不一致", TestApp.toast());
        type(screen, R.id.reset_pwd_sure, "654321");
        click(sure);
        assertEquals("原密码错误", TestApp.toast());
        assertEquals("123456", user(1).get("password"));
        // Only the old field is typed again; the new and confirm fields keep their matching
        // values.
        type(screen, R.id.reset_pwd_old, "123456");
        click(sure);
        assertEquals("密码修改成功", TestApp.toast());
        assertTrue(screen.isFinishing());
        assertEquals("654321", user(1).get("password"));
    }

    /**
     * No login is needed. The agreement and privacy links are told apart by the int extra type, 1
     * and 2; the read defaults to 0, so a missing extra fails.
     */
    @Test
    public void theAgreementPrivacyAndRoleDescriptionPages() {
        XieyiYinsiActivity pages = TestApp.open(XieyiYinsiActivity.class, new Intent());
        click(pages.findViewById(R.id.xieyi));
        assertEquals(1, TestApp.started().getIntExtra("type", 0));
        click(pages.findViewById(R.id.yinsi));
        assertEquals(2, TestApp.started().getIntExtra("type", 0));

        RoleDescriptionActivity roles = TestApp.open(RoleDescriptionActivity.class, new Intent()); // as the register screen opens it
        assertEquals("角色说明", text(roles, R.id.appBar_title));
        // The body text must equal the role_description_content string resource.
        assertEquals(roles.getString(R.string.role_description_content), text(roles, R.id.tv_role_description));
        click(roles.findViewById(R.id.appBar_left));
        assertTrue(roles.isFinishing());
    }

    /** Opens the edit screen; its SMS handler is dropped after the test, as its onStop would. */
    private ChangeActivity change(Intent intent) {
        ChangeActivity change = TestApp.open(ChangeActivity.class, intent);
        // The screen is recorded before it is returned, so tearDown still unregisters its handler
        // if a later assertion fails.
        changes.add(change);
        return change;
    }

    /** Taps row n, which must show the title, and returns the screen it started. */
    private static Intent opens(RecyclerView rows, int n, String title) {
        // Scrolling and then idling the main looper lays out row n.
        // findViewHolderForAdapterPosition returns null for a row that is not laid out.
        rows.scrollToPosition(n);
        shadowOf(Looper.getMainLooper()).idle();
        View row = rows.findViewHolderForAdapterPosition(n).itemView;
        assertEquals(title, ((TextView) row.findViewById(R.id.tv_text)).getText().toString());
        row.performClick();
        return TestApp.started();
    }

    /**
     * The backend table is a list and user ids start at 1, so id 1 is index 0. The row is a map
     * keyed by column name.
     */
    private static Map<String, Object> user(int id) {
        return backend.Server.table("users").get(id - 1);
    }
}
