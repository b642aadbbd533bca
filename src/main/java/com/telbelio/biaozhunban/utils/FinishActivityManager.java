/*
 * Keeps one process-wide stack of screens, so code outside an activity can get the front screen or
 * close screens by class or all at once. Entries are added on creation. currentActivity prunes
 * destroyed entries before reading, while the finish methods remove whatever they finish.
 */
package com.telbelio.biaozhunban.utils;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

/**
 * Activity管理: every screen adds itself in BaseActivity.onCreate. Nothing removes a screen when it
 * ends, so destroyed ones are dropped here before the stack is read.
 */
public class FinishActivityManager {
    private static FinishActivityManager sManager;
    private final Stack<Activity> activityStack = new Stack<>();

    private FinishActivityManager() {
    }

    /**
     * synchronized so two concurrent first calls still share one manager.
     */
    public static synchronized FinishActivityManager getManager() {
        if (sManager == null) {
            sManager = new FinishActivityManager();
        }
        return sManager;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * The last one added that is not destroyed yet, or null.
     */
    public Activity currentActivity() {
        dropDestroyed();
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * Finishes every stored screen of this class.
     */
    public void finishActivity(Class<?> cls) {
        Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity.getClass().equals(cls)) {
                // Removing through the iterator avoids ConcurrentModificationException while
                // scanning. The class must match exactly, so subclasses are not finished.
                iterator.remove();
                activity.finish();
            }
        }
    }

    public void finishAllActivity() {
        for (Activity activity : activityStack) {
            activity.finish();
        }
        // Cleared after the loop, since removing inside the for-each would throw.
        activityStack.clear();
    }

    private void dropDestroyed() {
        Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            // Pruning happens only here, so destroyed screens stay stored until a read.
            if (iterator.next().isDestroyed()) {
                iterator.remove();
            }
        }
    }
}
