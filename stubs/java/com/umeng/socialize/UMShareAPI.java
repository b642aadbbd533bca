// Stand-in for Umeng share (com.umeng.socialize), which no registry serves. Third-party sign-in is a service not
// rebuilt: getPlatformInfo answers, on the main thread, with the account that the system properties umeng.uid,
// umeng.name and umeng.iconurl name (set by the start command or a test): onStart, then onComplete with the keys
// uid, name and iconurl; with no umeng.uid set the sign-in is cancelled (onStart, then onCancel).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final int ACTION_GET_PROFILE = 2;
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA media, final UMAuthListener listener) {
        final String uid = System.getProperty("umeng.uid");
        final Map<String, String> account = new HashMap<>();
        account.put("uid", uid);
        account.put("name", System.getProperty("umeng.name", ""));
        account.put("iconurl", System.getProperty("umeng.iconurl", ""));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(media);
                if (uid == null || uid.isEmpty()) listener.onCancel(media, ACTION_GET_PROFILE);
                else listener.onComplete(media, ACTION_GET_PROFILE, account);
            }
        });
    }

    /** No sign-in screen is started, so there is no result to take. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
