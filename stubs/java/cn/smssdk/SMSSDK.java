// Stand-in for Mob SMSSDK (cn.smssdk), which no registry serves. SMS is a service not rebuilt: getVerificationCode
// sends nothing; it makes a 4-digit code for the phone, remembers it and logs it (android.util.Log, tag "SMSSDK",
// "verification code for +<country> <phone>: <code>"), where a user of the start command or a test reads it.
// submitVerificationCode checks a code against it. Registered handlers are answered on a background thread, as the
// SDK does: RESULT_COMPLETE, or RESULT_ERROR with a Throwable as data.
package cn.smssdk;

import android.util.Log;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public class SMSSDK {
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;

    private static final Set<EventHandler> handlers = new CopyOnWriteArraySet<>();
    private static final Map<String, String> codes = new ConcurrentHashMap<>();
    private static final SecureRandom random = new SecureRandom();

    public static void registerEventHandler(EventHandler handler) {
        handlers.add(handler);
    }

    public static void unregisterEventHandler(EventHandler handler) {
        handlers.remove(handler);
    }

    public static void getVerificationCode(String country, String phone) {
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(country + " " + phone, code);
        Log.i("SMSSDK", "verification code for +" + country + " " + phone + ": " + code);
        answer(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, Boolean.FALSE);
    }

    public static void submitVerificationCode(String country, String phone, String code) {
        if (code != null && code.equals(codes.get(country + " " + phone))) {
            Map<String, Object> data = new HashMap<>();
            data.put("country", country);
            data.put("phone", phone);
            answer(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, data);
        } else {
            answer(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR, new Throwable("verification code is wrong for +" + country + " " + phone));
        }
    }

    private static void answer(final int event, final int result, final Object data) {
        new Thread(() -> {
            for (EventHandler handler : handlers) handler.afterEvent(event, result, data);
        }, "SMSSDK").start();
    }
}
