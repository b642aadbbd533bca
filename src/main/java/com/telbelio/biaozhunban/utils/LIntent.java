/*
 * Builds an explicit Intent for an activity class: put adds typed extras and returns the builder
 * for chaining, and start launches it from the stored context.
 */
package com.telbelio.biaozhunban.utils;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

public class LIntent {

    private Intent intent;
    private Context context;

    public LIntent(Context context, Class clazz) {
        this.context = context;
        intent = new Intent(context, clazz);
    }
    /**
     * String, Integer, Boolean, Float and Double are checked before Serializable because all five
     * are Serializable too; a value of any other type, or null, is skipped without error.
     */
    public LIntent put(String key, Object value) {
        if (value instanceof String) {
            intent.putExtra(key, (String)value);
        } else if (value instanceof Integer) {
            intent.putExtra(key, (int)value);
        } else if (value instanceof Boolean) {
            intent.putExtra(key, (boolean)value);
        } else if (value instanceof Float) {
            intent.putExtra(key, (float)value);
        } else if (value instanceof Double) {
            intent.putExtra(key, (double)value);
        } else if (value instanceof Serializable) {
            intent.putExtra(key, (Serializable) value);
        }
        return this;
    }
    public void start() {
        context.startActivity(intent);
    }
}
