// Stand-in for EasyPay (com.xgr.easypay), which no registry serves. Payment is a billing service not rebuilt: pay
// always answers unpaid, as a user who leaves the payment app without paying: callback.cancel(), on the main
// thread. Only a test's own call to setPaidForTests(true) makes it answer success() instead.
package com.xgr.easypay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.xgr.easypay.callback.IPayCallback;

public class EasyPay {
    private static boolean paidForTests;

    /** For tests only: true makes every later payment succeed. */
    public static void setPaidForTests(boolean paid) {
        paidForTests = paid;
    }

    /**
     * Strategy, activity and order are ignored here; EasyPay passes them to the strategy's pay.
     */
    public static <T extends IPayInfo> void pay(IPayStrategy<T> strategy, Activity activity, T payInfo, final IPayCallback callback) {
        final boolean paid = paidForTests;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (paid) callback.success();
                else callback.cancel();
            }
        });
    }
}
