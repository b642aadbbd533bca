/*
 * Short and long toast helpers over Toast.makeText.
 */
package com.telbelio.biaozhunban.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示. The message may be null when the server sends none; an empty toast shows then.
 */
public class ToastUtil {

    public static void showShortToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * msg here is a string resource id, not a number to print.
     */
    public static void showShortToast(Context context, int msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
