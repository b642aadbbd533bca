package com.telbelio.biaozhunban;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.telbelio.biaozhunban.ui.activity.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Test helpers: the replacement server, replies delivered, a user logged in through the login screen. */
public final class TestApp {
    private TestApp() {
    }

    /** Starts (once) the replacement server with its seed state. */
    public static void server() {
        backend.Server.start();
        backend.Server.reset();
    }

    /** Lets the requests in flight answer and the main looper run until nothing is left to do. */
    public static void settle() {
        for (int round = 0; round < 20; round++) {
            boolean busy = false;
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                if (t.getName().startsWith("NoHttp") || t.getName().startsWith("SMSSDK")) {
                    busy = true;
                    try {
                        t.join(30000);
                    } catch (InterruptedException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
            if (!busy && !threadsAlive()) return;
        }
    }

    private static boolean threadsAlive() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().startsWith("NoHttp") || t.getName().startsWith("SMSSDK")) return true;
        }
        return false;
    }

    /** Logs in through the login screen, as a user would; the saved login is then that user's. */
    public static void login(String phone, String password) {
        server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.login_phone)).setText(phone);
        ((TextView) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.login_sure).performClick();
        settle();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Opens a screen as the app would start it with this intent, and lets its first requests answer. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
        settle();
        return activity;
    }

    /** The screen the app started last, or null. */
    public static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
