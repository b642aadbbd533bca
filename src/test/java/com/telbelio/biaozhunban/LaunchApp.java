/*
 * Keeps every screen the app opens on an explicit stack of Robolectric activity controllers; the
 * last entry is the screen all steps act on. launch grants the manifest's permissions and opens
 * the launcher activity. For each step it then runs perform, frames, settle and print in that
 * order, and finally saves a PNG of the top window when app.png is set. follow moves activities
 * onto and off the stack and passes results back, and settle repeats it until nothing changes.
 * find, findText and print look through the top dialog, the latest popup and the screen, in that
 * order. Some steps rely on earlier ones: result needs pendingResult, and sms needs an SMSSDK log
 * message.
 */
package com.telbelio.biaozhunban;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start without a device: `mvn -q test -Dtest=LaunchApp -Dapp.steps='type:ID=TEXT;click:ID;...'`.
 * Starts the replacement server, launches the manifest's launcher activity under Robolectric, follows the
 * activities it starts, performs the steps and prints the screen after each (see README). Not run by `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    /** An open screen, and the request code it was started for (-1: none). */
    private static class Screen {
        /**
         * One entry of the stack. The intent and requestCode are kept so that, when this screen
         * finishes, its result can be handed to the screen below through receiveResult.
         */
        final ActivityController<Activity> controller;
        final Intent intent;
        final int requestCode;

        Screen(ActivityController<Activity> controller, Intent intent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Open screens in start order; the last entry is the one top() returns and every step acts on.
     */
    private final List<Screen> stack = new ArrayList<>();
    /**
     * Only the most recent such start is kept; the result step answers it and clears it.
     */
    private ShadowActivity.IntentForResult pendingResult; // a library screen started for a result
    /**
     * How many of the shown toasts print has already reported, so each toast is printed once.
     */
    private int toastsSeen;

    @Test
    public void launch() throws Exception {
        // Started before any activity is created.
        backend.Server.start();
        // the user allows what the app asks for
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        // The first activity matching ACTION_MAIN with CATEGORY_LAUNCHER in this package is
        // opened, with request code -1 since nothing waits for its result.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0);
        open(new Intent(main).setClassName(app, launcher.activityInfo.name), -1);
        settle();
        print("start");
        // Steps are separated by semicolons. Empty ones, such as after a trailing semicolon, are
        // skipped, and an unset property yields only the start screen.
        for (String step : System.getProperty("app.steps", "").split(";")) {
            if (step.trim().isEmpty()) continue;
            perform(step.trim());
            frames(); // a step takes a moment, in which the screen is drawn and animations end
            settle();
            print(step.trim());
        }
        String png = System.getProperty("app.png", "");
        if (!png.isEmpty()) {
            View root = top().getWindow().getDecorView();
            // Width and height are raised to at least 1 because Bitmap.createBitmap rejects a zero
            // size, which a decor view that was never laid out would give.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + png);
        }
    }

    private void frames() {
        // A 1 by 1 canvas is enough, because drawing the decor view into it still runs every
        // view's draw code.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // Ten rounds of 60 ms advance the main looper clock by 600 ms in total, drawing the top
        // screen after each.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
            if (!stack.isEmpty()) top().getWindow().getDecorView().draw(canvas);
        }
    }

    /**
     * Throws IndexOutOfBoundsException on an empty stack, which is why frames checks isEmpty
     * before calling it.
     */
    private Activity top() {
        return stack.get(stack.size() - 1).controller.get();
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent, int requestCode) throws ClassNotFoundException {
        // The covered screen is paused and stopped, as Android does when another activity comes to
        // the front, before the new one is created.
        if (!stack.isEmpty()) stack.get(stack.size() - 1).controller.pause().stop();
        // Needs an intent with an explicit component naming a class on the test classpath.
        Class<Activity> cls = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() drives the new activity through create, start, resume and visible before it goes
        // on the stack.
        stack.add(new Screen(Robolectric.buildActivity(cls, intent).setup(), intent, requestCode));
    }

    /** Runs the main looper until replies have arrived and no screen opens or closes any more. */
    private void settle() throws Exception {
        // Capped at 200 rounds, so a screen that keeps starting or finishing activities cannot
        // loop forever.
        for (int round = 0; round < 200; round++) {
            boolean busy = false;
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                // Any live thread whose name starts with NoHttp or SMSSDK is joined for up to 30
                // seconds and marks the round busy, so settle keeps looping while such threads
                // exist, up to the round cap.
                if (t.getName().startsWith("NoHttp") || t.getName().startsWith("SMSSDK")) {
                    t.join(30000);
                    busy = true;
                }
            }
            // Idling runs every task posted to the main looper so far; follow then picks up the
            // screens those tasks started or finished.
            shadowOf(Looper.getMainLooper()).idle();
            // Returns only after a round in which follow changed nothing and no such thread was
            // found.
            if (!follow() && !busy) return;
        }
    }

    private boolean follow() throws Exception {
        boolean changed = false;
        Intent started;
        // Drains every activity start recorded since the last call, in order.
        while ((started = shadowOf(app).getNextStartedActivity()) != null) {
            ShadowActivity.IntentForResult forResult = shadowOf(app).peekNextStartedActivityForResult();
            int requestCode = -1;
            // The for-result record is taken only when its intent matches this start under
            // filterEquals, so a plain start leaves the next for-result record in place.
            if (forResult != null && forResult.intent.filterEquals(started)) {
                requestCode = shadowOf(app).getNextStartedActivityForResult().requestCode;
            }
            String cls = started.getComponent() == null ? null : started.getComponent().getClassName();
            // Activities in the app's own package become new screens on the stack.
            if (cls != null && cls.startsWith(app.getPackageName())) {
                open(started, requestCode);
                changed = true;
            } else if (android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS.equals(started.getAction())) {
                // the user allows what the app asks for
                String[] names = started.getStringArrayExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
                // Grants every requested name and answers with a results array of zeros, one per
                // name, which equals PackageManager.PERMISSION_GRANTED.
                shadowOf(app).grantPermissions(names);
                shadowOf(top()).receiveResult(started, Activity.RESULT_OK, new Intent()
                        .putExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                        .putExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[names.length]));
                changed = true;
            } else if (requestCode >= 0) {
                // An outside activity started for a result is only remembered; the caller waits
                // until a result step answers it.
                pendingResult = new ShadowActivity.IntentForResult(started, requestCode);
                System.out.println("started for result " + requestCode + ": " + started + " (answer with result:OK)");
            } else {
                System.out.println("started: " + started);
            }
        }
        // Walks from the top down, so removals do not shift the indexes still to be visited.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Screen screen = stack.get(i);
            if (!screen.controller.get().isFinishing()) continue;
            // Decided before removal. A screen below the top that finishes is destroyed without
            // passing a result or restarting anything.
            boolean wasTop = i == stack.size() - 1;
            stack.remove(i);
            ShadowActivity finished = shadowOf(screen.controller.get());
            screen.controller.pause().stop().destroy();
            if (wasTop && !stack.isEmpty()) {
                if (screen.requestCode >= 0) {
                    // The finished screen's result code and data go to the new top, together with
                    // the intent that started the finished screen.
                    shadowOf(top()).receiveResult(screen.intent, finished.getResultCode(), finished.getResultIntent());
                }
                // The uncovered screen runs restart and resume, as it would when the activity
                // above it closes.
                stack.get(stack.size() - 1).controller.restart().resume();
            }
            changed = true;
        }
        // An empty stack ends the JVM with status 0, so no later step or print runs.
        if (stack.isEmpty()) {
            System.out.println("the app has closed");
            System.exit(0);
        }
        return changed;
    }

    private void perform(String step) throws Exception {
        // The verb is the text before the first colon and arg is everything after it; a step
        // without a colon, such as back, has an empty arg.
        int colon = step.indexOf(':');
        String verb = colon < 0 ? step : step.substring(0, colon);
        String arg = colon < 0 ? "" : step.substring(colon + 1);
        switch (verb) {
            case "type": { // type:ID=TEXT or type:ID#N=TEXT (the N-th view with that id)
                // Splitting on the first = only lets the typed text itself contain =, so
                // type:name#1=a=b sets the second visible #name view to a=b.
                String[] kv = arg.split("=", 2);
                String[] parts = kv[0].split("#");
                View view = find(parts[0], parts.length > 1 ? Integer.parseInt(parts[1]) : 0);
                scrollTo(view);
                // A view that is neither a SeekBar nor a TextView fails with a ClassCastException.
                if (view instanceof android.widget.SeekBar) ((android.widget.SeekBar) view).setProgress(Integer.parseInt(kv[1]));
                else ((TextView) view).setText(kv[1]);
                break;
            }
            case "click": {
                String[] parts = arg.split("#");
                // N serves twice: as which of the matching views to take and, for lists, as the
                // row position to click.
                int n = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
                View view = find(parts[0], n);
                scrollTo(view);
                if (view instanceof RecyclerView) {
                    RecyclerView list = (RecyclerView) view;
                    // Scrolling first and then idling lets the RecyclerView lay out and bind row
                    // n, since findViewHolderForAdapterPosition only finds attached rows.
                    list.scrollToPosition(n);
                    shadowOf(Looper.getMainLooper()).idle();
                    list.findViewHolderForAdapterPosition(n).itemView.performClick();
                } else if (view instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) view;
                    // Child views exist only for visible rows, so the child index is n minus the
                    // first visible position: row 5 with row 3 first visible is child 2.
                    list.performItemClick(list.getChildAt(n - list.getFirstVisiblePosition()), n, list.getItemIdAtPosition(n));
                } else if (view.hasOnClickListeners() && !view.isClickable()) {
                    System.out.println("not clickable: " + arg); // a finger's tap does nothing
                } else {
                    view.performClick();
                }
                break;
            }
            case "clicktext": {
                // Matches the whole text exactly, searching the top dialog, then the popup, then
                // the screen.
                View view = findText(roots(), arg);
                if (view == null) throw new IllegalArgumentException("no visible view shows \"" + arg + "\"");
                View target = view; // the text, or the row or tab around it that takes the tap
                while (!target.hasOnClickListeners() && target.getParent() instanceof View) target = (View) target.getParent();
                (target.hasOnClickListeners() ? target : view).performClick();
                break;
            }
            case "back": {
                // A dialog showing over the top screen gets the press rather than the activity
                // below it.
                Dialog dialog = openDialog();
                if (dialog != null) dialog.onBackPressed();
                else top().onBackPressed();
                break;
            }
            case "location": {
                // arg is latitude,longitude in decimal degrees.
                String[] latLon = arg.split(",");
                Location location = new Location(LocationManager.GPS_PROVIDER);
                location.setLatitude(Double.parseDouble(latLon[0]));
                location.setLongitude(Double.parseDouble(latLon[1]));
                // Accuracy, fix time and elapsed-realtime are filled so the simulated fix carries
                // all the fields a complete Location has.
                location.setAccuracy(5);
                location.setTime(System.currentTimeMillis());
                location.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
                shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
                break;
            }
            case "tapmap": { // a tap on the map at a WGS84 point
                String[] latLon = arg.split(",");
                com.esri.arcgisruntime.mapping.view.MapView map = findMap(top().getWindow().getDecorView());
                // The step gives latitude first, but a Point takes x as longitude, so the parts
                // swap: tapmap:30.5,114.3 becomes Point(114.3, 30.5) in WGS84 before
                // locationToScreen turns it into a pixel.
                android.graphics.Point at = map.locationToScreen(new com.esri.arcgisruntime.geometry.Point(Double.parseDouble(latLon[1]),
                        Double.parseDouble(latLon[0]), com.esri.arcgisruntime.geometry.SpatialReferences.getWgs84()));
                long now = android.os.SystemClock.uptimeMillis();
                // A down and an up at the same pixel, 50 ms apart by event time, form a single
                // tap.
                map.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, at.x, at.y, 0));
                map.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, at.x, at.y, 0));
                // Advancing the looper 400 ms lets callbacks the tap posted with a delay of up to
                // that long run before the screen is printed.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
                break;
            }
            case "pick": {
                String[] ymd = arg.split("-");
                // Needs the newest dialog on the top screen to be a DatePickerDialog; any other
                // dialog fails the cast.
                DatePickerDialog dialog = (DatePickerDialog) openDialog();
                // The step counts months from 1 but DatePicker counts from 0, so a month part of
                // 03 becomes 2.
                dialog.getDatePicker().updateDate(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
                dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
                break;
            }
            case "result": {
                if (pendingResult == null) throw new IllegalStateException("no screen waits for a result");
                // Delivered to whatever screen is on top now, with the small images from
                // pickedPhotos as data.
                shadowOf(top()).receiveResult(pendingResult.intent, Activity.RESULT_OK, pickedPhotos());
                pendingResult = null;
                break;
            }
            case "sms": { // types the last SMS code sent (the SMS stand-in logs it)
                List<org.robolectric.shadows.ShadowLog.LogItem> logs = org.robolectric.shadows.ShadowLog.getLogsForTag("SMSSDK");
                // Takes the last SMSSDK log message and types the word after its last space, so a
                // message ending in code 1234 types 1234.
                String sent = logs.get(logs.size() - 1).msg;
                ((TextView) find(arg, 0)).setText(sent.substring(sent.lastIndexOf(' ') + 1));
                break;
            }
            case "restart": { // the app is closed and started again from its launcher; saved data stays
                while (!stack.isEmpty()) stack.remove(stack.size() - 1).controller.pause().stop().destroy();
                // Screens were destroyed from the top down just above. The launcher is then
                // resolved as at start and opened with no request code.
                Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
                open(new Intent(main).setClassName(app, app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name), -1);
                break;
            }
            case "drawer": // opens the screen's drawer, as a swipe from the edge would
                // Takes the first DrawerLayout in a depth-first search of the top window and opens
                // its start drawer without animation; a screen with none fails with a
                // NullPointerException.
                findDrawer(top().getWindow().getDecorView()).openDrawer(androidx.core.view.GravityCompat.START, false);
                break;
            case "install": { // another app on the device, e.g. a map app to navigate with
                android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
                info.packageName = arg;
                // Registering a PackageInfo with just this name makes the package manager report
                // the package as installed.
                shadowOf(app.getPackageManager()).installPackage(info);
                break;
            }
            case "pull": // pulls a refreshable list down (refresh) or up at its end (load more): pull:ID or pull:ID#more
                // The #more suffix is five characters long, so pull:list#more strips it to list
                // and loads more, while pull:list refreshes.
                if (arg.endsWith("#more")) ((com.scwang.smartrefresh.layout.SmartRefreshLayout) find(arg.substring(0, arg.length() - 5), 0)).autoLoadmore();
                else ((com.scwang.smartrefresh.layout.SmartRefreshLayout) find(arg, 0)).autoRefresh();
                break;
            case "view": { // another part of the device (e.g. the IM kit) opens a URI
                Intent view = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(arg));
                // The URI's activity is resolved through the manifest's intent filters and opened
                // as a new screen with no request code.
                ResolveInfo target = app.getPackageManager().resolveActivity(view, 0);
                open(view.setClassName(app, target.activityInfo.name), -1);
                break;
            }
            case "scroll": { // scroll:ID#N scrolls a list until its row N is in view, as a user would
                String[] parts = arg.split("#");
                View view = find(parts[0], 0);
                // A RecyclerView scrolls to the position; any other view must be an AbsListView,
                // whose setSelection brings the row in.
                if (view instanceof RecyclerView) ((RecyclerView) view).scrollToPosition(Integer.parseInt(parts[1]));
                else ((android.widget.AbsListView) view).setSelection(Integer.parseInt(parts[1]));
                break;
            }
            case "network": // network:off or network:on, the device's connectivity as the app reads it
                // Any arg other than on marks the default network inactive.
                shadowOf((android.net.ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(arg.equals("on"));
                break;
            case "wait":
                // arg is milliseconds of main-looper time to run, so wait:1000 advances the clock
                // by one second.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(arg)));
                break;
            default:
                throw new IllegalArgumentException("unknown step " + step);
        }
    }

    /** The photos a gallery pick answers with: as many small images as the pick allows, at most two. */
    private Intent pickedPhotos() throws Exception {
        List<LocalMedia> picked = new ArrayList<>();
        // Clamped to the range 1 to 2: maxSelectNum 9 gives 2, 1 gives 1, and 0 still gives 1.
        int count = Math.max(1, Math.min(2, PictureSelectionConfig.getInstance().maxSelectNum));
        for (int i = 0; i < count; i++) {
            File file = new File(app.getCacheDir(), "picked" + i + ".png");
            Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            // The two images get different fill colours so they are not identical files.
            bitmap.eraseColor(i == 0 ? 0xff3366cc : 0xffcc6633);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            LocalMedia media = new LocalMedia();
            media.setPath(file.getAbsolutePath());
            media.setMimeType("image/png");
            picked.add(media);
        }
        // The list reaches the waiting screen inside the intent that
        // PictureSelector.putIntentResult builds.
        return PictureSelector.putIntentResult(picked);
    }

    /** The dialogs showing over the top screen. */
    private List<Dialog> dialogs() {
        List<Dialog> open = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Counts only dialogs still showing whose context belongs to the top activity, so
            // dialogs of covered screens are ignored.
            if (dialog.isShowing() && onTop(dialog.getContext())) open.add(dialog);
        }
        return open;
    }

    private boolean onTop(Context context) {
        // Unwraps ContextWrapper layers, such as a ContextThemeWrapper, until it reaches an
        // Activity or a context that is not a wrapper.
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context == top();
    }

    /** The popup window showing over the top screen, or null. */
    private View popup() {
        // Only the latest popup window is considered; an earlier popup still showing is not found.
        android.widget.PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        boolean shown = popup != null && popup.isShowing() && onTop(popup.getContentView().getContext());
        return shown ? popup.getContentView() : null;
    }

    private Dialog openDialog() {
        List<Dialog> open = dialogs();
        // The last showing dialog in ShadowDialog's list is treated as the topmost.
        return open.isEmpty() ? null : open.get(open.size() - 1);
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        Dialog dialog = openDialog();
        // The order sets priority: find collects the dialog's views first and findText returns the
        // first match, so a dialog comes before the screen behind it.
        if (dialog != null) roots.add(dialog.getWindow().getDecorView());
        if (popup() != null) roots.add(popup());
        roots.add(top().getWindow().getDecorView());
        return roots;
    }

    /** The n-th visible view with this id name (an open dialog first); a list itself when the id names one. */
    private View find(String idName, int n) {
        // Ids are looked up in the app's own package, so only ids declared there can be named.
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        List<View> found = new ArrayList<>();
        for (View root : roots()) collect(root, id, found);
        if (found.isEmpty()) throw new IllegalArgumentException("no visible view #" + idName);
        View first = found.get(0);
        // A list is returned whatever n is, because for lists n is the row position that the
        // caller handles.
        if (first instanceof RecyclerView || first instanceof AdapterView) return first;
        if (n >= found.size()) throw new IllegalArgumentException("only " + found.size() + " visible views #" + idName);
        return found.get(n);
    }

    private void collect(View view, int id, List<View> found) {
        // A hidden or off-screen view is skipped with its whole subtree, so children of a gone
        // container are never matched.
        if (view.getVisibility() != View.VISIBLE || offScreen(view)) return;
        // The walk is pre-order and depth-first, so N counts matching views in tree order within
        // each root, with roots taken in dialog, popup, screen order.
        if (view.getId() == id) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, found);
        }
    }

    private androidx.drawerlayout.widget.DrawerLayout findDrawer(View view) {
        if (view instanceof androidx.drawerlayout.widget.DrawerLayout) return (androidx.drawerlayout.widget.DrawerLayout) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                androidx.drawerlayout.widget.DrawerLayout found = findDrawer(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private com.esri.arcgisruntime.mapping.view.MapView findMap(View view) {
        if (view instanceof com.esri.arcgisruntime.mapping.view.MapView) return (com.esri.arcgisruntime.mapping.view.MapView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                com.esri.arcgisruntime.mapping.view.MapView found = findMap(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private View findText(List<View> roots, String text) {
        for (View root : roots) {
            View found = findText(root, text);
            if (found != null) return found;
        }
        return null;
    }

    private View findText(View view, String text) {
        // Checks visibility only, not offScreen as collect does, so text on a laid-out page
        // outside the window can still match.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void print(String step) {
        System.out.println("== after " + step);
        System.out.println("activity: " + top().getClass().getSimpleName());
        // -1 marks a view that is not a row of a list.
        printView(top().getWindow().getDecorView(), "  ", -1);
        if (popup() != null) {
            System.out.println("popup:");
            printView(popup(), "  ", -1);
        }
        for (Dialog dialog : dialogs()) {
            System.out.println("dialog: " + dialog.getClass().getSimpleName());
            printView(dialog.getWindow().getDecorView(), "  ", -1);
        }
        List<Toast> toasts = shadowOf(app).getShownToasts();
        // Starts from toastsSeen, so only toasts shown since the previous print are listed.
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            View v = toasts.get(toastsSeen).getView();
            // When a toast's view is not a TextView, the text falls back to ShadowToast's latest
            // toast text.
            String text = v instanceof TextView ? ((TextView) v).getText().toString() : ShadowToast.getTextOfLatestToast();
            System.out.println("toast: \"" + text + "\"");
        }
    }

    /** A laid-out view outside the window, e.g. a pager's other page; not one that a scroll view can bring into it. */
    private boolean offScreen(View view) {
        // Width > 0 limits this to views that have been laid out, and a ScrollView ancestor
        // exempts a view because scrollTo can still bring it into sight.
        return view.getWidth() > 0 && !view.getGlobalVisibleRect(new android.graphics.Rect()) && scrollView(view) == null;
    }

    private android.widget.ScrollView scrollView(View view) {
        // Returns the nearest android.widget.ScrollView ancestor; scrolling containers that do not
        // extend it do not count.
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent instanceof android.widget.ScrollView) return (android.widget.ScrollView) parent;
        }
        return null;
    }

    /** Scrolls the scroll views around a view until it is in sight, as a user would before tapping it. */
    private void scrollTo(View view) {
        if (scrollView(view) == null) return;
        // Asks the ancestors to scroll until the view's own bounds are visible, immediately rather
        // than animated, then idles so the new positions apply.
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the map view holds (the stand-in draws no map): base map, operational layers, graphics per overlay. */
    private void printMap(com.esri.arcgisruntime.mapping.view.MapView map, String indent) {
        if (map.getMap() != null) {
            // A null base layer is printed as the label OpenStreetMap rather than described.
            com.esri.arcgisruntime.layers.Layer base = map.getMap().getBasemap().getBaseLayer();
            System.out.println(indent + "base map: " + (base == null ? "OpenStreetMap" : layer(base)));
            for (com.esri.arcgisruntime.layers.Layer layer : map.getMap().getOperationalLayers()) {
                System.out.println(indent + "layer: " + layer(layer));
            }
        }
        // The graphics of overlay k are joined with semicolons on one line, such as overlay 0:
        // text "A" at Point 114.300000,30.500000; an overlay without graphics prints nothing.
        for (int k = 0; k < map.getGraphicsOverlays().size(); k++) {
            StringBuilder line = new StringBuilder();
            for (com.esri.arcgisruntime.mapping.view.Graphic graphic : map.getGraphicsOverlays().get(k).getGraphics()) {
                line.append(line.length() == 0 ? "" : "; ");
                if (graphic.getSymbol() instanceof com.esri.arcgisruntime.symbology.TextSymbol) {
                    line.append("text \"").append(((com.esri.arcgisruntime.symbology.TextSymbol) graphic.getSymbol()).getText()).append("\" at ");
                }
                line.append(firstPoint(graphic.getGeometry()));
            }
            if (line.length() > 0) System.out.println(indent + "overlay " + k + ": " + line);
        }
    }

    private String layer(com.esri.arcgisruntime.layers.Layer layer) {
        // Builds text such as ArcGISMapImageLayer LOADED, sublayers visible [0, 2] of 3, opacity
        // 1.0, and adds hidden when the layer is not visible.
        StringBuilder line = new StringBuilder(layer.getClass().getSimpleName()).append(' ').append(layer.getLoadStatus());
        if (!layer.isVisible()) line.append(" hidden");
        if (layer instanceof com.esri.arcgisruntime.layers.ArcGISMapImageLayer) {
            List<Long> visible = new ArrayList<>();
            com.esri.arcgisruntime.layers.SublayerList sublayers = ((com.esri.arcgisruntime.layers.ArcGISMapImageLayer) layer).getSublayers();
            for (com.esri.arcgisruntime.layers.ArcGISSublayer sublayer : sublayers) {
                if (sublayer.isVisible()) visible.add(sublayer.getId());
            }
            line.append(", sublayers visible ").append(visible).append(" of ").append(sublayers.size());
        }
        return line.append(", opacity ").append(layer.getOpacity()).toString();
    }

    /** The geometry's kind and its first vertex as longitude, latitude. */
    private static String firstPoint(com.esri.arcgisruntime.geometry.Geometry geometry) {
        if (geometry == null || geometry.isEmpty()) return "no geometry";
        // Geometries with a spatial reference are projected to WGS84 first; those without one are
        // used as they are.
        com.esri.arcgisruntime.geometry.Geometry wgs84 = geometry.getSpatialReference() == null ? geometry
                : com.esri.arcgisruntime.geometry.GeometryEngine.project(geometry, com.esri.arcgisruntime.geometry.SpatialReferences.getWgs84());
        // The pattern finds the first [x,y pair in the JSON; for a polyline whose paths start
        // [[[114.3,30.5] it matches at the innermost bracket and gives 114.3 and 30.5.
        java.util.regex.Matcher first = java.util.regex.Pattern.compile("\\[(-?[0-9.Ee+-]+),(-?[0-9.Ee+-]+)").matcher(wgs84.toJson());
        double x, y;
        // A Point reads its coordinates directly. Other geometries take the regex match, or the
        // lower-left corner of their extent when there is none.
        if (wgs84 instanceof com.esri.arcgisruntime.geometry.Point) {
            x = ((com.esri.arcgisruntime.geometry.Point) wgs84).getX();
            y = ((com.esri.arcgisruntime.geometry.Point) wgs84).getY();
        } else if (first.find()) {
            x = Double.parseDouble(first.group(1));
            y = Double.parseDouble(first.group(2));
        } else {
            x = wgs84.getExtent().getXMin();
            y = wgs84.getExtent().getYMin();
        }
        // Locale.ROOT keeps a decimal point in the output whatever the default locale, with six
        // decimals.
        return String.format(java.util.Locale.ROOT, "%s %.6f,%.6f", wgs84.getGeometryType(), x, y);
    }

    private void printView(View view, String indent, int row) {
        if (view.getVisibility() != View.VISIBLE || offScreen(view)) return;
        StringBuilder line = new StringBuilder();
        if (row >= 0) line.append('[').append(row).append("] ");
        // Only ids above 0x7f000000 get their resource entry name printed; views with other ids
        // print without one.
        if (view.getId() != View.NO_ID && view.getId() > 0x7f000000) {
            line.append('#').append(app.getResources().getResourceEntryName(view.getId())).append(' ');
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append('"').append(((TextView) view).getText()).append("\" ");
        } else if (view instanceof TextView && ((TextView) view).getHint() != null) {
            line.append("hint \"").append(((TextView) view).getHint()).append("\" ");
        }
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            line.append("(").append(((RecyclerView) view).getAdapter().getItemCount()).append(" rows) ");
        }
        if (view instanceof android.widget.SeekBar) line.append("progress ").append(((android.widget.SeekBar) view).getProgress()).append(' ');
        if (view instanceof CompoundButton) line.append(((CompoundButton) view).isChecked() ? "[checked] " : "[unchecked] ");
        if (!view.isEnabled()) line.append("[disabled] ");
        // A view with nothing to report is left out, and its children print at the same indent,
        // which keeps the tree shallow; lists always appear.
        boolean shown = line.length() > 0 || view instanceof RecyclerView || view instanceof AdapterView;
        String next = indent;
        if (shown) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + line.toString().trim());
            next = indent + "  ";
        }
        if (view instanceof com.esri.arcgisruntime.mapping.view.MapView) printMap((com.esri.arcgisruntime.mapping.view.MapView) view, next);
        if (view instanceof ViewGroup) {
            boolean list = view instanceof RecyclerView || view instanceof AdapterView;
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                int childRow = -1;
                // RecyclerView rows print their adapter position, AdapterView rows print first
                // visible position plus child index, and other children print -1.
                if (view instanceof RecyclerView) childRow = ((RecyclerView) view).getChildAdapterPosition(child);
                else if (list) childRow = ((AdapterView<?>) view).getFirstVisiblePosition() + i;
                printView(child, next, childRow);
            }
        }
    }
}
