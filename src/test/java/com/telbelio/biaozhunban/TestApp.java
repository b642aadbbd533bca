/*
 * Helpers that drive the app's screens under Robolectric the way a user would, against a
 * replacement server that each test resets. Most actions end in settle(), which waits for the
 * app's background request threads and then drains the main looper, so UI state and toasts are
 * final when a helper returns. login, open and pickPhotos build on settle; started reads the
 * intents the app launched, and login clears them so that tests see only what came after logging
 * in. Map taps and gallery picks are sent as real touch events and activity results, so the
 * screens' own handlers do the work.
 */
package com.telbelio.biaozhunban;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;

import com.telbelio.biaozhunban.ui.activity.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Test helpers: the replacement server, replies delivered, a user logged in through the login screen. */
public final class TestApp {
    /**
     * Only static helpers, so no instances.
     */
    private TestApp() {
    }

    /** Starts (once) the replacement server with its seed state. */
    public static void server() {
        backend.Server.start();
        // Resetting after every start gives each caller the seed state, even when the server was
        // already running from an earlier test.
        backend.Server.reset();
    }

    /** Lets the requests in flight answer and the main looper run until nothing is left to do. */
    public static void settle() {
        // At most 20 rounds; if work keeps arriving after that, this returns without any error, so
        // a test may see a state that is not final.
        for (int round = 0; round < 20; round++) {
            boolean busy = false;
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                // Threads are matched by name prefix only; any thread named like this counts as
                // work in flight.
                if (t.getName().startsWith("NoHttp") || t.getName().startsWith("SMSSDK")) {
                    busy = true;
                    try {
                        // Each wait is capped at 30 seconds, so one stuck thread costs 30 s per
                        // round rather than hanging the test.
                        t.join(30000);
                    } catch (InterruptedException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            // Running the looper can start new requests, so the loop checks again before it gives
            // up.
            shadowOf(Looper.getMainLooper()).idle();
            // Done only when this round found no such thread, none started meanwhile, and the
            // looper has no queued work.
            if (!busy && !threadsAlive() && shadowOf(Looper.getMainLooper()).isIdle()) return;
        }
    }

    private static boolean threadsAlive() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().startsWith("NoHttp") || t.getName().startsWith("SMSSDK")) return true;
        }
        return false;
    }

    /** Logs in through the login screen, as a user would; the saved login is then that user's. */
    public static void login(String phone, String password) {
        server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.login_phone)).setText(phone);
        ((TextView) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.login_sure).performClick();
        settle();
        // Logging in starts the next screen; dropping those intents keeps them out of what later
        // started() calls return.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Opens a screen as the app would start it with this intent, and lets its first requests answer. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setClass changes the caller's intent, so after this call it names this screen.
        T activity = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
        settle();
        return activity;
    }

    /** A form posted to the server's API, as another phone sends it; the server must answer it. */
    public static void post(String api, String form) throws Exception {
        // For example, post("x", "a=1") sends the body a=1 to .../api/x.shtml.
        HttpURLConnection post = (HttpURLConnection) new URL("http://api.example:9130/DuctNetwork/api/" + api + ".shtml").openConnection();
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // Fails the test on any status other than 200.
        org.junit.Assert.assertEquals(200, post.getResponseCode());
    }

    /** The screen the app started last, or null. */
    public static Intent started() {
        // Consumes the intent, so a second call gives the one after it, or null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Taps a view and lets what it sets off answer. */
    public static void click(View view) {
        view.performClick();
        settle();
    }

    public static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Row n of a list, scrolled into view. */
    public static View row(RecyclerView list, int n) {
        // The row's view exists only once it is laid out; idling the looper runs the scroll and
        // binding.
        list.scrollToPosition(n);
        shadowOf(Looper.getMainLooper()).idle();
        // Throws if position n is not on screen after the scroll.
        return list.findViewHolderForAdapterPosition(n).itemView;
    }

    /** A tap on the map at a WGS84 point, as a finger gives it; the map waits out a double tap first. */
    public static void tap(Activity screen, double lon, double lat) {
        MapView map = screen.findViewById(R.id.mapView);
        // Turns the WGS84 point into the map's screen pixels, so the tap lands wherever the map is
        // currently drawn.
        android.graphics.Point at = map.locationToScreen(new Point(lon, lat, SpatialReferences.getWgs84()));
        long now = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        // Up 50 ms after down, at the same spot, so the gesture reads as a tap and not a drag.
        map.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at.x, at.y, 0));
        // Advancing the looper clock by 400 ms lets the pending single tap fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        settle();
    }

    /** The map's open callout, or null. */
    public static View callout(Activity screen) {
        return ((MapView) screen.findViewById(R.id.mapView)).getCallout().getContent();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the view that adds photos; the gallery answers with this many small images, whose files are returned. */
    public static List<File> pickPhotos(Activity screen, View add, int count) {
        try {
            return pick(screen, add, count);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<File> pick(Activity screen, View add, int count) throws Exception {
        // PictureSelector drops a gallery request made within 800 ms (real time) of the last one, kept in a static
        // that outlives a test: forget the last one.
        java.lang.reflect.Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // The field is static, so the receiver is null.
        last.setLong(null, 0);
        add.performClick();
        ShadowActivity.IntentForResult pick;
        // Earlier activities started for a result are skipped; only the gallery request gets the
        // reply.
        do {
            pick = shadowOf(screen).getNextStartedActivityForResult();
        } while (!pick.intent.getComponent().getClassName().endsWith("PictureSelectorActivity"));
        List<LocalMedia> picked = new ArrayList<>();
        List<File> files = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Names restart at photo0 on every call, so a second pick overwrites the files of the
            // first one.
            File file = new File(screen.getCacheDir(), "photo" + i + ".png");
            Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            // The colour changes with i, so each picked file holds a different image.
            bitmap.eraseColor(0xff3366cc + i * 0x331100);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            LocalMedia media = new LocalMedia();
            media.setPath(file.getAbsolutePath());
            picked.add(media);
            files.add(file);
        }
        // Returns the gallery's result on the original request intent, so the screen's result
        // handler receives the chosen paths.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        // The screen may upload or redraw the photos; settling lets that finish before the files
        // are returned.
        settle();
        return files;
    }
}
