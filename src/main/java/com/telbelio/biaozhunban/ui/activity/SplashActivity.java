/*
 * Routes the launch by the saved isLogin flag, which defaults to false, so a device with nothing
 * saved lands on the login screen.
 */
package com.telbelio.biaozhunban.ui.activity;

import android.os.Bundle;

import com.telbelio.biaozhunban.base.BaseActivity;
import com.telbelio.biaozhunban.utils.SharedPreferenceUtil;

/**
 * The launcher: a saved login goes straight to the map, otherwise to the login screen.
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if ((Boolean) SharedPreferenceUtil.getData(this, "isLogin", false)) {
            LStartIntent(MainActivity.class).start();
        } else {
            LStartIntent(LoginActivity.class).start();
        }
        // Finishing keeps the launcher out of the back stack, so Back from either screen does not
        // return here.
        finish();
    }
}
