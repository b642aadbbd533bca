/*
 * Android display helpers. They read the default display's metrics, derive the shorter screen side
 * in density-independent units, load a resource as a `BitmapDrawable`, and convert between dp and
 * pixels for a given density.
 */
package com.esri.arcgisruntime.internal.h.b;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public final class c {
    public static DisplayMetrics a(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics;
    }

    public static float b(Context context) {
        DisplayMetrics displayMetrics = a(context);
        // Float division. Example: 1080x1920 pixels at density 3.0 gives 1080 / 3.0 = 360.
        return Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels) / displayMetrics.density;
    }

    public static BitmapDrawable a(Context context, int resId) {
        Drawable drawable;
        // The theme-aware `getDrawable` overload exists only from API 21, so older releases use
        // the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            drawable = context.getResources().getDrawable(resId, context.getTheme());
        } else {
            drawable = context.getResources().getDrawable(resId);
        }
        // Any drawable that is not a bitmap, such as a shape or vector resource, yields null.
        if (drawable instanceof BitmapDrawable) {
            return (BitmapDrawable) drawable;
        }
        return null;
    }

    public static int a(float displayDensity, double dp) {
        com.esri.arcgisruntime.internal.p.e.a(displayDensity, "displayDensity");
        com.esri.arcgisruntime.internal.p.e.a(dp, "dp");
        // Example: 16 dp at density 2.625 gives 42.0, which rounds to 42.
        return (int) Math.round(dp * displayDensity);
    }

    public static int b(float displayDensity, double pixels) {
        com.esri.arcgisruntime.internal.p.e.b(displayDensity, "displayDensity");
        com.esri.arcgisruntime.internal.p.e.a(pixels, "pixels");
        // Example: 42 pixels at density 2.625 gives 16.0, which rounds to 16.
        return (int) Math.round(pixels / displayDensity);
    }
}
