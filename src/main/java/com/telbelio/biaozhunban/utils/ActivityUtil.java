/*
 * Static helpers over the activity list taken once from BaseApplication.mActivitys(). They count
 * the list and return its last entry. They can finish every entry or only one given entry, or send
 * a back press to every entry that is not a LoginActivity.
 */
package com.telbelio.biaozhunban.utils;

import android.app.Activity;

import com.telbelio.biaozhunban.ui.BaseApplication;
import com.telbelio.biaozhunban.ui.activity.LoginActivity;

import java.util.List;

/**
 * Activity工具类，用于管理Activity
 */

public class ActivityUtil {

    /**
     * Read once when the class loads, so every method works on the same list object; this class
     * only reads from it.
     */
    private static List<Activity> mActivitys = BaseApplication.mActivitys();

    public static int getActivityCount() {
        return mActivitys.size();
    }

    /**
     * 关闭所有activity
     */
    public static void closeAllActivity() {
        for (Activity activity : mActivitys) {
            if (activity != null) {
                activity.finish();
                // Passing zero gives the entering screen no animation, while the finishing one
                // slides out to the right.
                activity.overridePendingTransition(0, android.R.anim.slide_out_right);
            }
        }
    }

    public static Activity currentActivity() {
        if (mActivitys != null && !mActivitys.isEmpty()) {
            // The last entry is treated as the current activity; a null or empty list gives null.
            return mActivitys.get(mActivitys.size() - 1);
        } else {
            return null;
        }
    }

    /**
     * 关闭除了登录页面的所有页面
     */
    public static void closeActivityExceptLogin() {
        for (Activity act : mActivitys) {
            if (act != null && (!(act instanceof LoginActivity))) {
                //调用返回键的回调
                act.onBackPressed();
            }
        }
    }

    public static void closeThisActivity(Activity activity) {
        for (Activity act : mActivitys) {
            if (act != null && act.equals(activity)) {
                act.finish();
                act.overridePendingTransition(0, android.R.anim.slide_out_right);
            }
        }
    }
}
