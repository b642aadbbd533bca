// Stand-in for FastVideoPlayer (com.hengyi.fastvideoplayer.library), which no registry serves. A player is not
// rebuilt: this plain View keeps its settings, shows its title and the stream URL, and plays nothing.
package com.hengyi.fastvideoplayer.library;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class FastVideoPlayer extends View {
    private boolean live;
    private String scaleType;
    private String title = "";
    private String url = "";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FastVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        paint.setColor(Color.WHITE);
        paint.setTextSize(32f);
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public void setScaleType(String scaleType) {
        this.scaleType = scaleType;
    }

    public void setTitle(String title) {
        this.title = title;
        invalidate();
    }

    public void setUrl(String url) {
        this.url = url;
        invalidate();
    }

    /**
     * Plays nothing here; the real player starts the stream set by setUrl.
     */
    public void play() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /** Never full screen, so Back is left to the activity. */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawText(title, 20, 50, paint);
        canvas.drawText(String.valueOf(url), 20, 100, paint);
    }
}
