/*
 * Starts NoHttp and a single greenDAO session in onCreate, then keeps two static registries of
 * activities: a list kept by lifecycle callbacks and a keyed map filled by hand. All session
 * getters hand out the same session, which is null until onCreate has run.
 */
package com.telbelio.biaozhunban.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.telbelio.greendao.DaoMaster;
import com.telbelio.greendao.DaoSession;
import com.yanzhenjie.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app: initialises NoHttp, opens the local database and keeps the open activities.
 */
public class BaseApplication extends Application {
    public static String weixinAppId = "wx00000000000000";
    private static DaoSession daoSession;
    private static final List<Activity> activitys = new ArrayList<>();
    /**
     * A second put under the same key replaces the earlier activity without finishing it.
     */
    private static final Map<String, Activity> destoryMap = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        NoHttp.initialize(this);
        // greenDAO's dev session drops and recreates all tables when the schema version rises, so
        // stored rows do not survive an upgrade.
        daoSession = DaoMaster.newDevSession(this, "biaozhunban.db");
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Added on create and removed on destroy, so the list holds live activities in
                // creation order.
                activitys.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activitys.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /**
     * Returns the live list itself, so callers see later changes and can change it.
     */
    public static List<Activity> mActivitys() {
        return activitys;
    }

    /** Keeps an activity under a key, to be finished later from another screen. */
    public static void addDestoryActivity(Activity activity, String key) {
        destoryMap.put(key, activity);
    }

    public static void destoryActivity(String key) {
        // Removing before finishing makes a repeat call, or one with an unknown key, a no-op.
        Activity activity = destoryMap.remove(key);
        if (activity != null) {
            activity.finish();
        }
    }

    public static DaoSession getMainTabDaoSession() {
        return daoSession;
    }

    public static DaoSession getDataCollectionDaoSession() {
        return daoSession;
    }

    public static DaoSession getNewLayerSession() {
        return daoSession;
    }

    public static DaoSession getLayerSession() {
        return daoSession;
    }
}
