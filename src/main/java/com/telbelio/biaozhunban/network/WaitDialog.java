/*
 * Builds a title-less dialog holding only a ProgressBar; whether the back key cancels it is left
 * to setCancelable.
 */
package com.telbelio.biaozhunban.network;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * 等待框：一个转圈的进度条
 */
public class WaitDialog extends Dialog {

    public WaitDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        setContentView(new ProgressBar(context));
    }
}
