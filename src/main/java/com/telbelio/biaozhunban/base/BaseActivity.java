/*
 * Base screen shared by the app's activities. onCreate registers the activity with
 * FinishActivityManager, installs an IM connection-status listener and styles the status bar
 * through ImmersionBar: plain styling when the manager's current activity is MainActivity or
 * SplashActivity, and a themed, window-fitting bar otherwise. Subclasses call the app-bar helpers
 * after setContentView, because each helper looks up fixed view ids in the current layout.
 * onBackPressed gives MainActivity a press-twice-to-exit rule, and isNetworkAvailable is a static
 * connectivity check any activity can use.
 */
package com.telbelio.biaozhunban.base;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.ui.activity.MainActivity;
import com.telbelio.biaozhunban.ui.activity.SplashActivity;
import com.telbelio.biaozhunban.utils.FinishActivityManager;
import com.telbelio.biaozhunban.utils.LIntent;
import com.telbelio.biaozhunban.utils.TimePickerUtil;
import com.telbelio.biaozhunban.utils.ToastUtil;

import io.rong.imlib.RongIMClient;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class BaseActivity extends AppCompatActivity {
    /**
     * Kept so the click listener built in setAppBarRight can hand this activity to TimePickerUtil.
     */
    private Context lContext;
    /**
     * Time of the last back press on MainActivity that showed the exit toast. It starts at 0, so
     * the first press always falls outside the 2000 ms window.
     */
    private long mExitTime;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lContext=this;
        RongIMClient.setConnectionStatusListener(new MyConnectionStatusListener());

        FinishActivityManager.getManager().addActivity(this);
        Activity activity = FinishActivityManager.getManager().currentActivity();
        if (activity != null) {
            Log.e("BaseActivity_current:", "(" + activity.getClass().getSimpleName() + ".java:" + 0 + ")");
            // The check reads the manager's current activity right after this one was added, so
            // the styling choice follows whatever the manager reports at that point.
            if (activity instanceof MainActivity||activity instanceof SplashActivity ) {
                ImmersionBar.with(this).init();
            } else {
                ImmersionBar.with(this)
                        .fitsSystemWindows(true)
                        .statusBarColor(R.color.themeColor)
                        .init();
            }
        }
    }
    /**
     * Reacts only to being logged in from another device, and then only writes a debug log; every
     * other status falls through the switch with no effect.
     */
    private static class MyConnectionStatusListener implements RongIMClient.ConnectionStatusListener {

        @Override
        public void onChanged(ConnectionStatus connectionStatus) {

            switch (connectionStatus) {

                case KICKED_OFFLINE_BY_OTHER_CLIENT://用户账户在其他设备登录，本机会被踢掉线
                    Log.d("miki", "用户账户在其他设备登录，本机会被踢掉线");

                    break;
            }
        }
    }

    /**
     * Each app-bar helper requires the content view to contain the matching id, because
     * findViewById returns null without it and the call then fails. The view is returned so
     * callers can add listeners or further styling.
     */
    public ImageView setAppBarLeft(int drawable){
        ImageView appBar_left = findViewById(R.id.appBar_left);
        appBar_left.setImageResource(drawable);
        return appBar_left;
    }

    public TextView setAppBarTitle(String title){
        TextView textView=findViewById(R.id.appBar_title);
        textView.setText(title);
        return textView;
    }

    public RelativeLayout setAppBarBacground(int bacground){
        RelativeLayout relativeLayout=findViewById(R.id.appBar_bg);
        relativeLayout.setBackgroundResource(bacground);
        return relativeLayout;
    }

    public void setAppBarRightText(String right){
        TextView tv_save=findViewById(R.id.tv_save);
        tv_save.setVisibility(View.VISIBLE);
        tv_save.setText(right);
    }

    /**
     * Shows the date-picker area and labels it with today's date in yyyy-MM-dd form. A tap opens
     * TimePickerUtil, and a picked value goes to the caller's listener first and is then written
     * into the label.
     */
    public void setAppBarRight(TimePickerUtil.TimePickerListener timePickerListener){
        LinearLayout appBar_timePicker=findViewById(R.id.appBar_timePicker);
        TextView appBar_timePicker_time=findViewById(R.id.appBar_timePicker_time);
        appBar_timePicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimePickerUtil.show(lContext, new TimePickerUtil.TimePickerListener() {
                    @Override
                    public void onTime(String time) {
                        timePickerListener.onTime(time);
                        appBar_timePicker_time.setText(time);
                    }
                });
            }
        });
        appBar_timePicker.setVisibility(View.VISIBLE);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd",
                Locale.getDefault());
        String date = formatter.format(System.currentTimeMillis());
        appBar_timePicker_time.setText(date);
    }

    public LIntent LStartIntent(Class clazz) {
        return new LIntent(this, clazz);
    }

    /**
     * The View overload fits the signature a layout onClick attribute expects; both overloads just
     * close the activity.
     */
    public void back(View view) {
        finish();
    }

    public void back() {
        finish();
    }
    /**
     * Returns true as soon as any reported network is CONNECTED. A missing ConnectivityManager, or
     * a null or empty network list, yields false.
     */
    public static boolean isNetworkAvailable(Activity activity) {
        //获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
        ConnectivityManager connectivityManager = (ConnectivityManager) activity
                .getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        } else {
            //获取网络连接管理的对象
            NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
            if (networkInfos != null && networkInfos.length > 0) {
                for (int i = 0; i < networkInfos.length; i++) {
                    if (networkInfos[i].getState() == NetworkInfo.State.CONNECTED) {
//判断当前网络是否已经连接
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        if(FinishActivityManager.getManager().currentActivity() instanceof MainActivity){
            // Example: a first press at time T shows the toast and stores T. A second press at
            // T+1500 ms is under 2000, so the process exits; a press at T+2500 shows the toast
            // again and restarts the window. Every other activity keeps the normal back behaviour.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                ToastUtil.showShortToast(this, "再按一次退出程序");
                mExitTime = System.currentTimeMillis();
            } else {
                System.exit(0);
            }
        } else {
            super.onBackPressed();
        }
    }

}
