/*
 * Shows a DatePickerDialog opened on today and passes the picked date to the listener as a
 * zero-padded string.
 */
package com.telbelio.biaozhunban.utils;

import android.app.DatePickerDialog;
import android.content.Context;

import java.util.Calendar;
import java.util.Locale;

/**
 * 日期选择: a date picker that starts at today and gives the picked day as yyyy-MM-dd.
 */
public class TimePickerUtil {

    public static void show(Context context, TimePickerListener listener) {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(context, (view, year, month, dayOfMonth) ->
                listener.onTime(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth)),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Called once per confirmed pick; cancelling the dialog calls nothing.
     */
    public interface TimePickerListener {
        void onTime(String time);
    }
}
