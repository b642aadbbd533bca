/*
 * Loads an image from any source Glide accepts into an ImageView, optionally showing a given
 * resource when loading fails.
 */
package com.telbelio.biaozhunban.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 使用glide加载图片
 */

public class GlideUtil {
    public static void setImg(Context context, Object url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }

    public static void setImgForError(Context context, Object url, int error, ImageView view) {
        Glide.with(context).load(url).error(error).into(view);
    }
}
