/*
 * Drives the drone list, opened with a device position, as operators 7 and 8 against the drones
 * table in backend.Server. It then checks the markers the map draws and the playback screen. A
 * planeState of "1" is a started drone and "0" a stopped one. In the seed data UAV-01 is started
 * by user 7, and UAV-02 and UAV-03 are stopped. The row helper idles the main looper before
 * reading a view holder, so rows reflect the latest reply. drone finds a table row by planeNumber,
 * and marker searches every graphics overlay of the map.
 */
package com.telbelio.biaozhunban.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.TestApp;
import com.tencent.smtt.sdk.WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WurenjiActivityTest {

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The drone list as the map's iv_wrj opens it, with the device position. */
    private static WurenjiActivity open() {
        // x and y are passed as strings; a successful start stores x with the drone, which the
        // first test checks as "126.61".
        return TestApp.open(WurenjiActivity.class, new Intent().putExtra("x", "126.61").putExtra("y", "45.74"));
    }

    private static View row(WurenjiActivity drones, int n) {
        RecyclerView list = drones.findViewById(R.id.recycle_wurenji);
        // Idling first lets adapter updates posted by a reply rebind the rows, so the view holder
        // shows current data.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(n).itemView;
    }

    private static Button button(WurenjiActivity drones, int n, int id) {
        return row(drones, n).findViewById(id);
    }

    private static Map<String, Object> drone(String number) {
        for (Map<String, Object> d : backend.Server.table("drones")) {
            if (number.equals(d.get("planeNumber"))) return d;
        }
        // A missing drone fails the test with its number as the message.
        throw new AssertionError(number);
    }

    @Test
    public void anOperatorStopsHisDroneAndStartsAnother() {
        TestApp.login("13800000007", "123456");
        WurenjiActivity drones = open();
        // Row 0 is UAV-01, already started by this user in the seed data, so its stop button is
        // visible.
        assertEquals("编号：UAV-01:", ((TextView) row(drones, 0).findViewById(R.id.item_user_name)).getText().toString());
        assertEquals("启动人：孙飞手", ((TextView) row(drones, 0).findViewById(R.id.item_content)).getText().toString());
        assertEquals(View.VISIBLE, button(drones, 0, R.id.btn_stop).getVisibility());

        // This user still has UAV-01 running, so starting UAV-02 is refused with a toast and its
        // state stays "0".
        button(drones, 1, R.id.btn_start).performClick();
        TestApp.settle();
        assertEquals("您已启动无人机", TestApp.toast());
        assertEquals("0", drone("UAV-02").get("planeState"));

        // Stopping clears the starter text to 暂无 and hides the stop button.
        button(drones, 0, R.id.btn_stop).performClick();
        TestApp.settle();
        assertEquals("0", drone("UAV-01").get("planeState"));
        assertEquals("启动人：暂无", ((TextView) row(drones, 0).findViewById(R.id.item_content)).getText().toString());
        assertEquals(View.GONE, button(drones, 0, R.id.btn_stop).getVisibility());

        // With nothing left running for this user the start succeeds: state "1", userId 7, x from
        // the intent extra, and the row's stop button reads 停止.
        button(drones, 1, R.id.btn_start).performClick();
        TestApp.settle();
        Map<String, Object> started = drone("UAV-02");
        assertEquals("1", started.get("planeState"));
        assertEquals(7, started.get("userId"));
        assertEquals("126.61", started.get("x"));
        assertEquals("停止", button(drones, 1, R.id.btn_stop).getText().toString());

        // the day's flights on the map: the stopped one plays back, the started one streams
        MainActivity main = TestApp.open(MainActivity.class, new Intent());
        // UAV-01 was stopped, so its marker is a finished flight whose planeStream is the stored
        // video address of flights row 1; UAV-02 is live and carries its stream address.
        Map<String, Object> flight = marker(main, "UAV-01", false).getAttributes();
        assertEquals(backend.Server.table("flights").get(1).get("videoUrl"), flight.get("planeStream"));
        assertEquals("rtmp://live.example/uav02", marker(main, "UAV-02", true).getAttributes().get("planeStream"));
    }

    @Test
    public void anotherOperatorsDroneCannotBeStarted() {
        TestApp.login("13800000008", "123456");
        // User 8 sees UAV-01 as started by user 7, so its start button reads 已启动 and is disabled.
        Button start = button(open(), 0, R.id.btn_start);
        assertEquals("已启动", start.getText().toString());
        assertFalse(start.isEnabled());
    }

    @Test
    public void aStartTheServerRefusesLeavesTheOperatorFreeToStartAnother() throws Exception {
        TestApp.login("13800000007", "123456");
        WurenjiActivity drones = open();
        button(drones, 0, R.id.btn_stop).performClick();
        TestApp.settle();
        // meanwhile another operator starts UAV-02 from his own phone
        TestApp.post("StartUpUav", "planeNumber=UAV-02&userId=8");

        // The list still shows UAV-02 as stopped, so tapping start sends a request the server
        // refuses, and userId stays 8.
        button(drones, 1, R.id.btn_start).performClick();
        TestApp.settle();
        assertEquals(8, drone("UAV-02").get("userId"));
        // The refused start must not count as a running drone for user 7, so starting UAV-03 still
        // succeeds with userId 7.
        button(drones, 2, R.id.btn_start).performClick();
        TestApp.settle();
        assertEquals("1", drone("UAV-03").get("planeState"));
        assertEquals(7, drone("UAV-03").get("userId"));
    }

    /** The map's marker of this drone, live (state "1") or a finished flight. */
    private static Graphic marker(MainActivity main, String number, boolean live) {
        for (GraphicsOverlay overlay : ((MapView) main.findViewById(R.id.mapView)).getGraphicsOverlays()) {
            for (Graphic g : overlay.getGraphics()) {
                // A marker matches on its flag attribute, content equal to the drone number, and
                // whether its planeState being "1" agrees with live.
                if ("无人机列表".equals(g.getAttributes().get("flag")) && number.equals(g.getAttributes().get("content"))
                        && live == "1".equals(g.getAttributes().get("planeState"))) return g;
            }
        }
        throw new AssertionError(number);
    }

    @Test
    public void thePlaybackOpensWithTheFlightsAddress() {
        TestApp.server();
        String video = (String) backend.Server.table("flights").get(0).get("videoUrl");
        VedioActivity playback = TestApp.open(VedioActivity.class, new Intent().putExtra("planeStream", video));
        // The web view loads the planeStream extra unchanged as its url.
        assertEquals(video, ((WebView) playback.findViewById(R.id.webView)).getUrl());
    }
}
