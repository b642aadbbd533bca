/*
 * Plays a live stream whose URL comes in the "planeStream" intent extra, using FastVideoPlayer in
 * live mode with fitXY scaling. Lifecycle callbacks, configuration changes and the back key are
 * passed to the player so it can pause, resume, release itself and handle back. A broadcast
 * receiver registered in onCreate closes the screen when an intent with ACTION_NAME arrives, and
 * onDestroy unregisters it.
 */
package com.telbelio.biaozhunban.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.hengyi.fastvideoplayer.library.FastVideoPlayer;
import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.base.BaseActivity;

public class RtmpActivity extends BaseActivity implements View.OnClickListener {

    private FastVideoPlayer videoPlayer;
    private Button play;
    ImageView title_back;

    /**
     * Used both as the filter's action and as the match in onReceive, so a sender must use exactly
     * this string.
     */
    private final String ACTION_NAME="直播";

    /**
     * mBroadcastReceiver is declared further down, but its field initializer runs before onCreate,
     * so it is non-null here.
     */
    public void registerBoradcastReceiver(){
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(ACTION_NAME);
        //注册广播
        registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testbofang);
        Log.d(getIntent().getStringExtra("planeStream"),"909909909009");
        Log.d(getIntent().getStringExtra("planeStream"),"909909909009");
        videoPlayer = findViewById(R.id.fastvideo_player);
        play = findViewById(R.id.play);
        // The player options are set before setUrl and play start playback.
        videoPlayer.setLive(true);
        videoPlayer.setScaleType("fitXY");
        videoPlayer.setTitle("无人机视频");
        registerBoradcastReceiver();
        videoPlayer.setUrl(getIntent().getStringExtra("planeStream"));

        videoPlayer.play();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoPlayer != null) {
            videoPlayer.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoPlayer != null) {
            videoPlayer.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoPlayer != null) {
            videoPlayer.onDestroy();
        }
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so that case is caught and ignored.
        try {
            unregisterReceiver(mBroadcastReceiver);
        } catch (IllegalArgumentException e) {
            // receiver was never registered
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (videoPlayer != null) {
            videoPlayer.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onBackPressed() {
        // If the player returns true, it has used the key and the activity stays open. With no
        // player, the default back handling runs.
        if (videoPlayer == null || !videoPlayer.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }


    private BroadcastReceiver mBroadcastReceiver=new BroadcastReceiver(){

        @Override
        public void onReceive(Context context, Intent intent) {
            String action=intent.getAction();

            // Any intent with ACTION_NAME finishes the activity, and onDestroy then releases the
            // player and the receiver.
            if(action.equals(ACTION_NAME)){
                finish();

            }
        }

    };
}
