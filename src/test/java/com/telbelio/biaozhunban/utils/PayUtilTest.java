/*
 * Checks under Robolectric how PayUtil turns the answer it gets through EasyPay into a toast and
 * into whether the screen closes. With the default unpaid answer, startWxPay and startZfbPay both
 * show the same toast and leave the activity open. Once EasyPay is set to paid, startZfbPay shows
 * the success toast and finishes the activity. TestApp.settle() is called after each start and
 * before TestApp.toast() is read. EasyPay's paid flag is static, so it is reset after every test.
 */
package com.telbelio.biaozhunban.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.telbelio.biaozhunban.TestApp;
import com.telbelio.biaozhunban.module.PayEntity;
import com.xgr.easypay.EasyPay;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** VIP payment: no screen of the app calls PayUtil; its calls go through the payment stand-in, which answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PayUtilTest {
    /**
     * JUnit 4 makes a new test instance for each test method, so each test gets its own freshly
     * set-up activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * startWxPay takes a PayEntity, built here by fastjson from a code and a result object, while
     * startZfbPay takes only an order string.
     */
    private final PayEntity order = JSON.parseObject("{\"code\":\"10000\",\"result\":{\"timestamp\":\"1700000000\","
            + "\"sign\":\"s\",\"prepayid\":\"p\",\"partnerid\":\"m\",\"noncestr\":\"n\"}}", PayEntity.class);

    @After
    public void tearDown() {
        // The paid flag is static and outlives a test, so without this reset a test run after
        // aPaidOrderClosesTheScreen would get a paid answer.
        EasyPay.setPaidForTests(false);
    }

    @Test
    public void wechatAndAlipayAnswerUnpaid() {
        new PayUtil().startWxPay(activity, order);
        TestApp.settle();
        assertEquals("取消支付", TestApp.toast());
        new PayUtil().startZfbPay(activity, "order=1");
        TestApp.settle();
        assertEquals("取消支付", TestApp.toast());
        // An unpaid answer must leave the screen open; the paid case below checks the opposite.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aPaidOrderClosesTheScreen() {
        EasyPay.setPaidForTests(true);
        new PayUtil().startZfbPay(activity, "order=1");
        TestApp.settle();
        assertEquals("支付成功", TestApp.toast());
        assertTrue(activity.isFinishing());
    }
}
