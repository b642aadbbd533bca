/*
 * Runs the map screen's features, each test starting from MainActivity opened after logging in as
 * a seeded user whose role decides what is shown. Map state is read straight from the MapView: the
 * graphics overlays, selected by their fixed index, and the viewpoint centre, projected back to
 * WGS84. Vertices are placed by moving the map so the wanted point is at the centre, then clicking
 * the tool's button. Screens the map hands off to are checked through the intents they were
 * started with. Location fixes, permission grants, installed packages and date picks are simulated
 * with Robolectric shadows, and TestApp.settle lets the server answers arrive.
 */
package com.telbelio.biaozhunban.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static com.telbelio.biaozhunban.TestApp.callout;
import static com.telbelio.biaozhunban.TestApp.click;
import static com.telbelio.biaozhunban.TestApp.tap;
import static com.telbelio.biaozhunban.TestApp.text;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.layers.ArcGISTiledLayer;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.TestApp;
import com.telbelio.biaozhunban.ui.BaseApplication;
import com.telbelio.biaozhunban.utils.CityUtil;
import com.telbelio.biaozhunban.utils.SharedPreferenceUtil;
import com.telbelio.greendao.bean.MainTabBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.security.Permission;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The map screen's jobs, each from MainActivity as the app opens it after a login. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    // MapUtil adds its overlays in this order: point, polyline, polygon, image, text, ranging, ranging point, tab, uav, data.
    private static final int IMAGE = 3, TEXT = 4, RANGING_POINT = 6, TAB = 7, UAV = 8, DATA = 9;

    /**
     * Drains the main looper after each test so that late map or network callbacks cannot reach
     * the next test.
     */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theMapOpensOnTodayAndAPickedDateReloadsItsMarkers() {
        // User 3 sees 2 data markers and 2 image markers for today.
        MainActivity main = map("13800000003");
        assertEquals("地图", text(main, R.id.appBar_title));
        assertEquals(LocalDate.now().toString(), text(main, R.id.appBar_timePicker_time));
        assertEquals(2, graphics(main, DATA).size());
        assertEquals(2, graphics(main, IMAGE).size());

        LocalDate day = LocalDate.now().minusDays(1);
        main.findViewById(R.id.appBar_timePicker).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // java.time months run from 1 to 12 and DatePicker months from 0 to 11, hence the minus
        // one.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        TestApp.settle();
        assertEquals(day.toString(), text(main, R.id.appBar_timePicker_time));
        assertEquals(0, graphics(main, DATA).size());
    }

    @Test
    public void aFixRecentresTheMapAndIsUploadedAndTheWeatherShows() {
        TestApp.login("13800000002", "123456");
        // Built by hand rather than through map() because the controller is needed later for the
        // lifecycle calls.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        TestApp.settle();
        MainActivity main = screen.get();
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The permission result is delivered by hand after the grant. Request code 123 is the one
        // the screen checks, and its arrival starts the location updates and the weather load.
        main.onRequestPermissionsResult(123, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        TestApp.settle();
        assertEquals("-3℃晴  西北风3级", text(main, R.id.tv_weather));

        // fix takes latitude first, the reverse of centre's argument order.
        fix(main, 45.76, 126.64);
        MapView map = main.findViewById(R.id.mapView);
        // The screen centre is converted to a map location and projected to WGS84 so it can be
        // compared in degrees.
        Point centre = wgs84(map.screenToLocation(new android.graphics.Point(map.getWidth() / 2, map.getHeight() / 2)));
        assertEquals(126.64, centre.getX(), 1e-4);
        assertEquals(45.76, centre.getY(), 1e-4);
        // Leaving the screen and coming back must not recentre the map. The centre's JSON is
        // compared for an exact match.
        screen.pause().stop().restart().resume(); // back from another screen: the map stays where it was
        TestApp.settle();
        assertEquals(centre.toJson(), wgs84(map.screenToLocation(new android.graphics.Point(map.getWidth() / 2, map.getHeight() / 2))).toJson());
        List<Map<String, Object>> kept = backend.Server.table("locations");
        Map<String, Object> last = kept.get(kept.size() - 1);
        assertEquals(2, last.get("uid"));
        // The upload stores coordinates as strings under the logged-in user's uid, 2.
        assertEquals("126.64", last.get("x"));
        assertEquals("45.76", last.get("y"));
    }

    @Test
    public void theBaseMapSwitchesToImageryAndBack() {
        MainActivity main = map("13800000001");
        MapView map = main.findViewById(R.id.mapView);
        // The default basemap has no base layer. The toggle switches to a tiled layer and a second
        // toggle switches back.
        assertNull(map.getMap().getBasemap().getBaseLayer());
        click(main, R.id.iv_moonmap);
        assertTrue(map.getMap().getBasemap().getBaseLayer() instanceof ArcGISTiledLayer);
        click(main, R.id.iv_moonmap);
        assertNull(map.getMap().getBasemap().getBaseLayer());
    }

    @Test
    public void measuringLabelsTheRunningLengthAndUndoDropsTheLastVertex() {
        MainActivity main = map("13800000001");
        click(main, R.id.iv_jlcs);
        assertEquals(View.VISIBLE, main.findViewById(R.id.rangingLayout).getVisibility());
        // The first vertex is at the centre. The second is 0.01 degree east of it at the same
        // latitude, and its length must be within 2 m.
        centre(main, 126.60, 45.75);
        click(main, R.id.iv_ranging);
        assertEquals("0.00m", label(main));
        centre(main, 126.61, 45.75);
        click(main, R.id.iv_ranging);
        double metres = Double.parseDouble(label(main).replace("m", ""));
        assertEquals(778, metres, 2); // 0.01 degree of longitude at 45.75 degrees north
        click(main, R.id.iv_cancel);
        // The first undo removes the second vertex. The second undo cannot remove the first one,
        // so the label returns to 0.00m with one point left.
        click(main, R.id.iv_cancel); // the first vertex stays
        assertEquals("0.00m", label(main));
        assertEquals(1, graphics(main, RANGING_POINT).size());
        // Closing the tool hides its panel and clears its points.
        click(main, R.id.iv_jlcs);
        assertEquals(View.GONE, main.findViewById(R.id.rangingLayout).getVisibility());
        assertEquals(0, graphics(main, RANGING_POINT).size());
    }

    @Test
    public void drawnShapesGoToDataCollectionWithTheirVertices() {
        MainActivity main = map("13800000001");
        click(main, R.id.rb_data);
        // Hand-off with nothing drawn is refused, and no screen is started.
        click(main, R.id.rb_edit);
        assertEquals("请先定位", TestApp.toast());
        assertNull(TestApp.started());

        // Done twice to show that a hand-off resets the drawing: the second line again has exactly
        // 2 vertices, and the panel returns when rb_data is clicked.
        for (int round = 0; round < 2; round++) {
            centre(main, 126.60, 45.75);
            click(main, R.id.rb_polyline);
            centre(main, 126.62, 45.75);
            click(main, R.id.rb_polyline);
            Intent line = handOff(main);
            assertEquals(2, line.getStringExtra("xianX").split(",").length);
            assertEquals("", line.getStringExtra("mianX"));
            // xyString is the geometry's JSON, so a line starts with its paths array.
            assertTrue(line.getStringExtra("xyString").startsWith("{\"paths\":[[["));
            assertEquals(View.GONE, main.findViewById(R.id.dataLayout).getVisibility());
            click(main, R.id.rb_data);
            assertEquals(View.VISIBLE, main.findViewById(R.id.dataLayout).getVisibility());
        }
        for (double lat : new double[]{45.75, 45.76, 45.77}) {
            // Three vertices on a diagonal: lat 45.75 gives lon 126.60, 45.76 gives 126.61 and
            // 45.77 gives 126.62.
            centre(main, 126.60 + lat - 45.75, lat);
            click(main, R.id.rb_polygon);
        }
        Intent polygon = handOff(main);
        String[] xs = polygon.getStringExtra("mianX").split(",");
        // Three tapped vertices give four entries, because the ring is closed by repeating the
        // first vertex at the end.
        assertEquals(4, xs.length);
        assertEquals(xs[0], xs[3]);
        assertEquals("", polygon.getStringExtra("xianX"));

        click(main, R.id.rb_data);
        click(main, R.id.rb_paint);
        Intent point = handOff(main);
        // A point hand-off also carries a geometry in WGS84, wkid 4326.
        assertTrue(point.getStringExtra("xyString").endsWith(",\"spatialReference\":{\"wkid\":4326}}"));
    }

    @Test
    public void aManagerAllotsATaskAtTheCrosshair() {
        MainActivity main = map("13800000003");
        assertEquals(View.VISIBLE, main.findViewById(R.id.rb_allotTask).getVisibility());
        click(main, R.id.rb_allotTask);
        assertEquals(View.VISIBLE, main.findViewById(R.id.allotTaskLayout).getVisibility());
        // Editing before locating is refused. task_location then takes the point under the
        // crosshair.
        click(main, R.id.task_edit);
        assertEquals("请定位", TestApp.toast());
        centre(main, 126.63, 45.75);
        click(main, R.id.task_location);
        String shown = text(main, R.id.tv_task_xy);
        click(main, R.id.task_edit);
        Intent task = TestApp.started();
        assertEquals(AllotTaskActivity.class.getName(), task.getComponent().getClassName());
        Point sent = (Point) Geometry.fromJson(task.getStringExtra("xyString"));
        // The displayed text has the form "x:<x> y:<y>" built from the same doubles as the point
        // sent on, so the two must match exactly.
        assertEquals("x:" + sent.getX() + " y:" + sent.getY(), shown);
        assertEquals(126.63, sent.getX(), 2e-4); // the point under the crosshair's centre
        assertEquals(45.75, sent.getY(), 2e-4);
    }

    @Test
    public void aBookmarkIsStoredForItsUserShownOnTapAndDeleted() {
        MainActivity main = map("13800000001");
        click(main, R.id.iv_bq);
        centre(main, 126.70, 45.80);
        click(main, R.id.iv_add_bq);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_content)).setText("东门阀门");
        // The counter shows the entered length out of 150: "东门阀门" is 4 characters, hence "4/150".
        assertEquals("4/150", text(dialog.getWindow().getDecorView(), R.id.tv_count));
        dialog.findViewById(R.id.tv_confirm).performClick();
        TestApp.settle();
        List<MainTabBean> rows = BaseApplication.getMainTabDaoSession().getMainTabBeanDao().loadAll();
        assertEquals(1, rows.size());
        // The bookmark row stores the user's id as a string, and its map graphic carries the row
        // id as attribute "id". That attribute is what links a tap to the row.
        assertEquals("1", rows.get(0).getUserID());
        Graphic tab = graphics(main, TAB).get(0);
        assertEquals(rows.get(0).getId(), tab.getAttributes().get("id"));

        Point at = (Point) tab.getGeometry();
        // Tapping the bookmark's own point opens its callout. Deleting from there removes the row,
        // the graphic and the callout.
        tap(main, at.getX(), at.getY());
        View callout = callout(main);
        assertEquals("东门阀门", text(callout, R.id.tv_content));
        callout.findViewById(R.id.tv_delete).performClick();
        assertTrue(BaseApplication.getMainTabDaoSession().getMainTabBeanDao().loadAll().isEmpty());
        assertTrue(graphics(main, TAB).isEmpty());
        assertNull(callout(main));
    }

    @Test
    public void aRecordMarkerOffersItsDetailAndToAManagerATask() {
        MainActivity main = map("13800000003");
        tap(main, 126.63, 45.75);
        View callout = callout(main);
        assertEquals("阀门井渗水", text(callout, R.id.callout_alarm_title));
        assertEquals("126.63,45.75", text(callout, R.id.callout_alarm_zuobiao));
        // The allot button is visible to user 3.
        assertEquals(View.VISIBLE, callout.findViewById(R.id.callout_alarm_down).getVisibility());
        callout.findViewById(R.id.callout_alarm_down).performClick();
        Intent task = TestApp.started();
        assertEquals(AllotTaskActivity.class.getName(), task.getComponent().getClassName());
        // The task hand-off passes the record's id and type as strings and x as a double.
        assertEquals("1", task.getStringExtra("alarmmeterId"));
        assertEquals("1", task.getStringExtra("type"));
        assertEquals(126.63, task.getDoubleExtra("x", 0), 0.01);
        callout.findViewById(R.id.callout_alarm_detail).performClick();
        Intent detail = TestApp.started();
        assertEquals(DataCollectionDetails.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the same record id, but as an int.
        assertEquals(1, detail.getIntExtra("id", 0));
    }

    @Test
    public void aTapWhereNothingIsClosesTheOpenCallout() {
        MainActivity main = map("13800000003");
        tap(main, 126.63, 45.75);
        assertEquals("阀门井渗水", text(callout(main), R.id.callout_alarm_title));
        // A tap on empty map closes the callout that is open.
        tap(main, 126.50, 45.80);
        assertNull(callout(main));
    }

    @Test
    public void aDroneOperatorSeesLiveAndPastDronesAndTheirVideo() {
        MainActivity main = map("13800000007");
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_wrj).getVisibility());
        // The two drone graphics are the live one and the past one, and they open different
        // players.
        assertEquals(2, graphics(main, UAV).size());
        tap(main, 126.62, 45.76);
        View callout = callout(main);
        assertEquals("查看无人机视频", text(callout, R.id.tv_detail));
        List<String> rows = rows(callout.findViewById(R.id.recyclerView));
        assertTrue(rows.contains("巡查直播"));
        assertTrue(rows.contains("无人机编号：UAV-01"));
        callout.findViewById(R.id.tv_detail).performClick();
        Intent live = TestApp.started();
        assertEquals(RtmpActivity.class.getName(), live.getComponent().getClassName());
        // A live drone opens RtmpActivity with its stream address.
        assertEquals("rtmp://live.example/uav01", live.getStringExtra("planeStream"));

        tap(main, 126.64, 45.73);
        callout(main).findViewById(R.id.tv_detail).performClick();
        Intent past = TestApp.started();
        assertEquals(VedioActivity.class.getName(), past.getComponent().getClassName());
        // A past drone opens VedioActivity with a page URL ending in the video path.
        assertTrue(past.getStringExtra("planeStream").endsWith("/DuctNetwork/video/1.html"));

        tap(main, 126.65, 45.76); // a record: only a manager may allot it
        // User 7 is not a manager, so the record's allot button is INVISIBLE.
        assertEquals(View.INVISIBLE, callout(main).findViewById(R.id.callout_alarm_down).getVisibility());

        main.onRequestPermissionsResult(123, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        // After the permission result, a fix at latitude 45.70 and longitude 126.50 is passed on
        // when iv_wrj is clicked. Double-to-string drops the trailing zero, giving "126.5" and
        // "45.7".
        fix(main, 45.70, 126.50);
        click(main, R.id.iv_wrj);
        Intent drones = TestApp.started();
        assertEquals(WurenjiActivity.class.getName(), drones.getComponent().getClassName());
        assertEquals("126.5", drones.getStringExtra("x"));
        assertEquals("45.7", drones.getStringExtra("y"));
    }

    @Test
    public void aSensorCalloutOpensItsDayChart() {
        MainActivity main = map("13800000001");
        tap(main, 126.61, 45.745);
        View callout = callout(main);
        assertEquals("1号压力计", text(callout, R.id.tv_name));
        assertEquals("P-001", text(callout, R.id.tv_code));
        callout.findViewById(R.id.tv_chakan).performClick();
        Intent chart = TestApp.started();
        assertEquals("P-001", chart.getStringExtra("code"));
        DecDetailActivity detail = TestApp.open(DecDetailActivity.class, chart);
        // The chart's data is read reflectively from its "data" field.
        LineData shown = ReflectionHelpers.getField(detail.findViewById(R.id.line_chart), "data");
        assertEquals(2, shown.getDataSets().size()); // pressure and temperature; the error code is not plotted
        for (LineDataSet readings : shown.getDataSets()) {
            assertEquals(3, readings.getValues().size());
        }

        // a reading with more keys than the chart has colours, charted when the day is picked again
        @SuppressWarnings("unchecked")
        Map<String, Object> reading = (Map<String, Object>) ((List<?>) backend.Server.table("readings").get(0).get("newBody")).get(0);
        // Adds nine more keys to the server's first reading in place, so the next load returns 2 +
        // 9 = 11 series.
        for (int n = 1; n <= 9; n++) reading.put("水位" + n, n * 0.1);
        click(detail, R.id.tv_start);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        TestApp.settle();
        shown = ReflectionHelpers.getField(detail.findViewById(R.id.line_chart), "data");
        assertEquals(11, shown.getDataSets().size());
    }

    @Test
    public void theInstituteZoomNeedsASavedRange() {
        MainActivity main = map("13800000001");
        click(main, R.id.iv_yjs);
        // With no saved range the button only shows a message and the map does not move.
        assertEquals("暂无研究所...", TestApp.toast());
        SharedPreferenceUtil.saveData(main, "ranges",
                "{\"xmin\":126.5,\"ymin\":45.6,\"xmax\":126.7,\"ymax\":45.8,\"spatialReference\":{\"wkid\":4326}}");
        click(main, R.id.iv_yjs);
        MapView map = main.findViewById(R.id.mapView);
        Point centre = wgs84(map.screenToLocation(new android.graphics.Point(map.getWidth() / 2, map.getHeight() / 2)));
        // The saved envelope runs from 126.5 to 126.7, so the centre x is its midpoint 126.6. The
        // y check uses a looser tolerance.
        assertEquals(126.6, centre.getX(), 1e-6);
        assertEquals(45.7, centre.getY(), 0.01);
    }

    @Test
    public void navigationNeedsAMapAppAndHandsItTheConvertedPoint() {
        MainActivity main = map("13800000001");
        click(main, R.id.iv_dh);
        centre(main, 126.63, 45.75);
        click(main, R.id.iv_qr);
        // Confirming a destination with no map app installed only shows a message.
        assertEquals("请先安装地图应用", TestApp.toast());

        // Both map apps' packages are registered with the shadow package manager so that the
        // chooser dialog opens.
        for (String app : new String[]{"com.autonavi.minimap", "com.baidu.BaiduMap"}) {
            PackageInfo installed = new PackageInfo();
            installed.packageName = app;
            shadowOf(main.getPackageManager()).installPackage(installed);
        }
        click(main, R.id.iv_qr);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.ll_gaode).performClick();
        Intent gaode = TestApp.started();
        assertEquals("com.autonavi.minimap", gaode.getPackage());
        String uri = gaode.getDataString();
        // The patterns fix only the leading digits of the latitude and longitude, so they accept
        // the converted point instead of the exact crosshair values.
        assertTrue(uri, uri.matches("androidamap://navi\\?sourceApplication=示例应用&lat=45\\.7[0-9]*&lon=126\\.6[0-9]*&dev=0"));
        dialog.findViewById(R.id.ll_baidu).performClick();
        String baidu = TestApp.started().getDataString();
        assertTrue(baidu, baidu.matches("baidumap://map/geocoder\\?location=45\\.7[0-9]*,126\\.6[0-9]*"));
    }

    @Test
    public void theTeamPanelShowsChatsAndAManagerPostsATeamMessage() {
        MainActivity main = map("13800000003");
        click(main, R.id.rb_teammsg);
        Intent pick = TestApp.started();
        assertEquals(TeamFilterActivity.class.getName(), pick.getComponent().getClassName());
        TeamFilterActivity teams = TestApp.open(TeamFilterActivity.class, pick);
        RecyclerView list = teams.findViewById(R.id.teamfilter_rv);
        // Picking the first team finishes the filter screen with a result. Its code and intent are
        // passed back to the map through receiveResult, as the system would do.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity answered = shadowOf(teams);
        shadowOf(main).receiveResult(pick, answered.getResultCode(), answered.getResultIntent());
        TestApp.settle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_chat).getVisibility());
        assertEquals("团队：今天下午全员巡检", text(main, R.id.chat_team));
        assertEquals("公告：雨天作业注意安全", text(main, R.id.announcement));
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.chat_list)).getAdapter().getItemCount());

        click(main, R.id.post_team_info);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("发布团队消息", text(dialog.getWindow().getDecorView(), R.id.dialog_title));
        ((TextView) dialog.findViewById(R.id.edit_text)).setText("今天下午全员巡检，请带好工具和安全帽并准时集合");
        dialog.findViewById(R.id.sure).performClick();
        // The first message is 23 characters, over the limit of 20, so it is refused and the
        // dialog has to be opened again.
        assertEquals("请输入20字以内的信息", TestApp.toast());
        click(main, R.id.post_team_info);
        dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edit_text)).setText("明早八点集合");
        dialog.findViewById(R.id.sure).performClick();
        TestApp.settle();
        // The accepted message replaces the team line at once.
        assertEquals("团队：明早八点集合", text(main, R.id.chat_team));
        click(main, R.id.chat_back);
        assertEquals(View.GONE, main.findViewById(R.id.ll_chat).getVisibility());
    }

    @Test
    public void theDrawerAndButtonsFollowTheRole() {
        MainActivity main = map("13800000001");
        assertEquals(List.of("个人信息", "数据采集", "我的项目", "我的团队", "我的任务", "修改密码", "消息通知"), drawer(main));
        // Role 1 gets rb_mytask. Drawer row 5 opens the password reset with its title passed as an
        // extra.
        opens(main, R.id.rb_mytask, MyTaskActivity.class);
        drawerItem(main, 5);
        Intent reset = TestApp.started();
        assertEquals(ResetPwdActivity.class.getName(), reset.getComponent().getClassName());
        assertEquals("修改密码", reset.getStringExtra("titleName"));
        opens(main, R.id.appBar_left, MineCenterActivity.class);
        opens(main, R.id.iv_tl, TuLiActivity.class);
        opens(main, R.id.iv_lxxz, com.telbelio.biaozhunban.layer.OfflineDownloadActivity.class);
        opens(main, R.id.iv_tc, com.telbelio.biaozhunban.layer.LayerActivity.class);

        // Changing the stored role and resuming rebuilds both the drawer and the buttons.
        role(main, 2);
        assertEquals(List.of("个人信息", "数据采集", "我的项目", "我的团队", "任务管理", "工作上报", "修改密码", "消息通知"), drawer(main));
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_sbgz).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rb_mytask).getVisibility());
        opens(main, R.id.iv_sbgz, AddJobActivity.class);
        drawerItem(main, 5);
        // For role 2, drawer row 5 is "工作上报", which opens the list and shows a message.
        assertEquals(ShangbaoListActivity.class.getName(), TestApp.started().getComponent().getClassName());
        assertEquals("进入工作上报", TestApp.toast());

        role(main, 3);
        assertEquals(List.of("个人信息", "数据采集", "我的项目", "我的团队", "任务管理", "查看汇报", "修改密码", "消息通知"), drawer(main));
        assertEquals(View.VISIBLE, main.findViewById(R.id.post_anno_info).getVisibility());
        opens(main, R.id.rb_checkWork, CheckWorkActivity.class);
        opens(main, R.id.iv_ckhb, MyChakanActivity.class);
        // For role 3, drawer row 4 is "任务管理".
        drawerItem(main, 4);
        assertEquals(TaskManagementActivity.class.getName(), TestApp.started().getComponent().getClassName());
    }

    @Test
    public void logoutGoesToTheLoginScreenAlsoOnTheNextStart() {
        MainActivity main = map("13800000005");
        click(main, R.id.drawer_logout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否真的退出登录？", text(dialog.getWindow().getDecorView(), R.id.tv_msg));
        dialog.findViewById(R.id.btn_sure).performClick();
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), TestApp.started().getComponent().getClassName());
        // The next start through the splash screen goes to login again, which shows that the
        // logout cleared the stored login.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(LoginActivity.class.getName(), TestApp.started().getComponent().getClassName());
    }

    @Test
    public void backOnceShowsAHintAndTwiceExits() {
        MainActivity main = map("13800000001");
        main.onBackPressed();
        assertEquals("再按一次退出程序", TestApp.toast());
        assertFalse(main.isFinishing());
        SecurityManager before = System.getSecurityManager();
        // checkPermission is overridden to allow everything, so only checkExit is blocked. An exit
        // then shows up as an exception carrying its status instead of ending the test JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            main.onBackPressed();
            fail("the second press did not exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Restores the previous manager whether the exit happened or not.
            System.setSecurityManager(before);
        }
    }

    @Test
    public void theProvinceAndCityCacheIsBuiltFromTheAsset() {
        MainActivity main = map("13800000001");
        String provinces = (String) SharedPreferenceUtil.getData(main, "PROVINCE", "");
        String cities = (String) SharedPreferenceUtil.getData(main, "CITY", "");
        // Counts occurrences by splitting on the key. Three "name" keys split the text into 4
        // pieces, so length - 1 = 3.
        assertEquals(3, provinces.split("\"name\"").length - 1);
        assertTrue(provinces.contains("黑龙江省"));
        assertEquals(4, cities.split("\"cityName\"").length - 1);
        assertTrue(cities.contains("哈尔滨市"));
    }

    @Test
    public void theProvinceAndCityDialogsOpenEmptyBeforeTheCacheIsBuilt() {
        // A plain Activity is used instead of map(), so the cache is never built and both dialogs
        // show empty lists.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals(0, ((ListView) new CityUtil().provinceDialog(screen).findViewById(R.id.listView)).getCount());
        assertEquals(0, ((ListView) new CityUtil().cityDialog(screen, "黑龙江省").findViewById(R.id.listView)).getCount());
    }

    // ---- helpers ----

    private static MainActivity map(String phone) {
        // Every account shares the password 123456, so only the phone selects the user.
        TestApp.login(phone, "123456");
        MainActivity main = TestApp.open(MainActivity.class, new Intent());
        // Clears the screens started while the map opened, so the tests' TestApp.started() calls
        // see only what the test itself triggered.
        shadowOf(main.getApplication()).clearNextStartedActivities();
        return main;
    }

    private static void opens(Activity screen, int id, Class<?> next) {
        click(screen, id);
        assertEquals(next.getName(), TestApp.started().getComponent().getClassName());
    }

    private static List<Graphic> graphics(MainActivity main, int overlay) {
        // The index is the overlay's position in the list, following the order given in the
        // comment on the constants above.
        return ((MapView) main.findViewById(R.id.mapView)).getGraphicsOverlays().get(overlay).getGraphics();
    }

    private static String label(MainActivity main) {
        // The ranging label is the first graphic of the text overlay, and its symbol holds the
        // length as text.
        return ((com.esri.arcgisruntime.symbology.TextSymbol) graphics(main, TEXT).get(0).getSymbol()).getText();
    }

    private static Point wgs84(Geometry point) {
        // screenToLocation returns points in the map's spatial reference, so they are projected to
        // WGS84 before being compared in degrees.
        return (Point) GeometryEngine.project(point, SpatialReferences.getWgs84());
    }

    /**
     * Moves the map at scale 50000 so that the given point sits under the centre crosshair, where
     * the drawing and locating tools take their point.
     */
    private static void centre(MainActivity main, double lon, double lat) {
        ((MapView) main.findViewById(R.id.mapView)).setViewpointCenterAsync(new Point(lon, lat, SpatialReferences.getWgs84()), 50000);
    }

    private static void fix(Activity screen, double lat, double lon) {
        // A GPS fix stamped with the current time, delivered through the shadow LocationManager.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) screen.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle(); // the fix arrives, then its upload
        TestApp.settle();
    }

    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Reads text1 of each laid-out child only, so rows scrolled out of view are not
            // included.
            rows.add(((TextView) list.getChildAt(i).findViewById(android.R.id.text1)).getText().toString());
        }
        return rows;
    }

    private static Intent handOff(MainActivity main) {
        // Fails the test unless rb_edit started the data-collection form.
        click(main, R.id.rb_edit);
        Intent next = TestApp.started();
        assertEquals(DataCollection_Main_Activity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private static void role(MainActivity main, int role) {
        // The stored roleId is what the screen reads again in onResume.
        SharedPreferenceUtil.saveData(main, "roleId", role);
        main.onResume();
        TestApp.settle();
    }

    /** Row n of the drawer, opened as by the edge swipe and scrolled to the row. */
    private static View drawerRow(MainActivity main, int n) {
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
        RecyclerView list = main.findViewById(R.id.drawer_recyclerView);
        // The list is scrolled and the looper drained so that row n is laid out. Without that,
        // findViewHolderForAdapterPosition returns null for rows out of view.
        list.scrollToPosition(n);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(n).itemView;
    }

    private static List<String> drawer(MainActivity main) {
        List<String> titles = new ArrayList<>();
        // Uses the adapter count, so rows outside the drawer's visible area are also read, one
        // scroll at a time.
        for (int i = 0; i < ((RecyclerView) main.findViewById(R.id.drawer_recyclerView)).getAdapter().getItemCount(); i++) {
            titles.add(text(drawerRow(main, i), R.id.tv_text));
        }
        return titles;
    }

    private static void drawerItem(MainActivity main, int row) {
        drawerRow(main, row).performClick();
        // settle lets whatever the clicked row started finish loading.
        TestApp.settle();
    }
}
