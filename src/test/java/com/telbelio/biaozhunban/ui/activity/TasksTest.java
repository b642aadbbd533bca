/*
 * Robolectric tests for the task flows: lists by state, assigning a task from a map point,
 * finishing a task along a GPS route and reporting the work, viewing a completion and its meter
 * number, and a leader checking work by date. Each test logs in as an account whose role fits the
 * flow. It opens each screen with the intent an earlier tap started and checks both the views and
 * the rows in the backend's tasks, tracks and alarms tables. fix feeds simulated GPS positions to
 * the shadow LocationManager, and as swaps the saved user without a new server start.
 */
package com.telbelio.biaozhunban.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.telbelio.biaozhunban.TestApp.click;
import static com.telbelio.biaozhunban.TestApp.row;
import static com.telbelio.biaozhunban.TestApp.text;
import static com.telbelio.biaozhunban.TestApp.type;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.TestApp;
import com.telbelio.biaozhunban.utils.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** Tasks: my tasks, published tasks, detail, assigning, finishing on a route, completion, check work. */
@RunWith(RobolectricTestRunner.class)
public class TasksTest {

    @After
    public void idle() {
        // Runs work still posted to the main looper, so none of it stays pending after the test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * For the first account, the to-do tab shows one task, and its finish button opens
     * DealMapActivity. On the finished tab the same button works as a completion-detail link and
     * passes the task id.
     */
    @Test
    public void myTasksByState() {
        TestApp.login("13800000001", "123456");
        MyTaskActivity screen = TestApp.open(MyTaskActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        View todo = row(list, 0);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("标题:检查阀门井", text(todo, R.id.tv_title));
        todo.findViewById(R.id.tv_goFinish).performClick();
        assertEquals(DealMapActivity.class.getName(), TestApp.started().getComponent().getClassName());

        // The same RecyclerView serves both tabs, so row 0 is looked up again after the switch.
        click(screen.findViewById(R.id.rb_finished));
        View done = row(list, 0);
        assertEquals("标题:巡查消火栓", text(done, R.id.tv_title));
        assertEquals("完成详情", text(done, R.id.tv_goFinish));
        done.findViewById(R.id.tv_goFinish).performClick();
        Intent detail = TestApp.started();
        assertEquals(FinishDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The task id travels as a String extra, not an int.
        assertEquals("3", detail.getStringExtra("taskId"));
    }

    /**
     * In the publisher's list, tv_finishDetail is hidden for unfinished tasks. For a finished task
     * the row shows the initiator, and the link passes taskId and alarmmeterId, both as strings.
     */
    @Test
    public void tasksIPublishedByState() {
        TestApp.login("13800000003", "123456");
        TaskManagementActivity screen = TestApp.open(TaskManagementActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        View todo = row(list, 0);
        assertEquals("检查阀门井", text(todo, R.id.tv_title));
        assertEquals(View.GONE, todo.findViewById(R.id.tv_finishDetail).getVisibility());

        click(screen.findViewById(R.id.rb_finished));
        View done = row(list, 0);
        assertEquals("航拍管线", text(done, R.id.tv_title));
        assertEquals("发起人:张经理", text(done, R.id.tv_people));
        done.findViewById(R.id.tv_finishDetail).performClick();
        Intent detail = TestApp.started();
        assertEquals("2", detail.getStringExtra("taskId"));
        assertEquals("2", detail.getStringExtra("alarmmeterId"));
    }

    /**
     * The detail shows the location twice: as an address, and as longitude east then latitude
     * north, each with two decimals.
     */
    @Test
    public void aTasksDetail() {
        TestApp.login("13800000001", "123456");
        MyTaskActivity tasks = TestApp.open(MyTaskActivity.class, new Intent());
        row(tasks.findViewById(R.id.recyclerView), 0).findViewById(R.id.tv_checkTask).performClick();
        TaskDetailActivity screen = TestApp.open(TaskDetailActivity.class, TestApp.started());
        assertEquals("张经理", text(screen, R.id.tv_fbr));
        assertEquals("王工", text(screen, R.id.tv_fpr));
        assertEquals("所在位置：中山路12号", text(screen, R.id.tv_address));
        assertEquals("坐标：126.63°E,45.75°N", text(screen, R.id.tv_location));
    }

    /**
     * Validation runs in order: title, content, assignee, then photos. Each missing item gives its
     * own toast, and the screen stays open.
     */
    @Test
    public void assignATaskFromTheMapPointToATeamMember() {
        TestApp.login("13800000003", "123456");
        // The map point reaches the screen as a WGS84 ArcGIS Point serialized to JSON, with x as
        // longitude 126.64 and y as latitude 45.76.
        String xy = new Point(126.64, 45.76, SpatialReferences.getWgs84()).toJson();
        AllotTaskActivity screen = TestApp.open(AllotTaskActivity.class,
                new Intent().putExtra("locationAddress", "中山路").putExtra("xyString", xy));
        View commit = screen.findViewById(R.id.tv_commit);
        click(commit);
        assertEquals("请输入标题", TestApp.toast());
        type(screen, R.id.et_title, "疏通管道");
        click(commit);
        assertEquals("请输入内容", TestApp.toast());
        type(screen, R.id.et_content, "疏通中山路排水管道");
        click(commit);
        assertEquals("请选择分配人", TestApp.toast());

        click(screen.findViewById(R.id.iv_allot));
        Intent toTeams = TestApp.started();
        // The team picker is started with type 1.
        assertEquals(1, toTeams.getIntExtra("type", 0));
        Task2MyTeamActivity teams = TestApp.open(Task2MyTeamActivity.class, toTeams);
        row(teams.findViewById(R.id.recyclerView), 0).performClick();
        Task2TeamPersonActivity members = TestApp.open(Task2TeamPersonActivity.class, TestApp.started());
        RecyclerView people = members.findViewById(R.id.recyclerView);
        row(people, 1).performClick(); // 张经理, a manager
        // Choosing a manager is refused, and the member list stays open.
        assertEquals("您不能分配该用户", TestApp.toast());
        row(people, 0).performClick(); // 王工, a worker
        TestApp.settle();
        // Choosing a worker closes both picker screens, and the chosen name then shows on the
        // assign screen.
        assertTrue(members.isFinishing() && teams.isFinishing());
        assertEquals("王工", text(screen, R.id.tv_teamPersonName));
        click(commit);
        assertEquals("请选择图片", TestApp.toast());

        // Two photos are picked through the first cell of the image grid.
        TestApp.pickPhotos(screen, row(screen.findViewById(R.id.recyclerView), 0), 2);
        click(commit);
        assertEquals("任务分配成功", TestApp.toast());
        assertTrue(screen.isFinishing());
        // The new task is the last row of the tasks table. x is stored as the string "126.64",
        // while receiverId is the int 1.
        Map<String, Object> task = last("tasks");
        assertEquals(1, task.get("receiverId"));
        assertEquals("126.64", task.get("x"));
        assertEquals("中山路", task.get("address"));

        // The saved user becomes id 1 with roleId 1, so the next screen loads that account's tasks
        // from the same server state, including the task just assigned.
        as(1, 1); // the assignee
        MyTaskActivity mine = TestApp.open(MyTaskActivity.class, new Intent());
        assertEquals("标题:疏通管道", text(row(mine.findViewById(R.id.recyclerView), 0), R.id.tv_title));
    }

    /**
     * No login is needed. Typing 301 characters keeps 300, the counter reads 300/300, and a toast
     * states the limit.
     */
    @Test
    public void aTasksContentIsCappedAt300Characters() {
        AllotTaskActivity screen = TestApp.open(AllotTaskActivity.class, new Intent());
        // new char[301] holds 301 NUL characters; replace turns each into the same CJK character,
        // so the typed text is 301 characters long.
        type(screen, R.id.et_content, new String(new char[301]).replace('\0', '字'));
        assertEquals(300, ((TextView) screen.findViewById(R.id.et_content)).length());
        assertEquals("300/300", text(screen, R.id.fenpei_words));
        assertEquals("最多输入300字", TestApp.toast());
    }

    /**
     * Pressing finish before any GPS fix only shows a toast and starts nothing. After three fixes,
     * the report screen gets a route with one path of three points. The report needs a title,
     * content and photos, in that order. On commit, both the report and map screens finish, and a
     * track row stores the route JSON and two image URLs.
     */
    @Test
    public void finishATaskOnItsRouteThenReportTheWork() {
        TestApp.login("13800000001", "123456");
        MyTaskActivity tasks = TestApp.open(MyTaskActivity.class, new Intent());
        row(tasks.findViewById(R.id.recyclerView), 0).findViewById(R.id.tv_goFinish).performClick();
        // Location permission is granted before the map screen opens, so that it can request GPS
        // updates.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        DealMapActivity map = TestApp.open(DealMapActivity.class, TestApp.started());
        click(map.findViewById(R.id.deal_map_over)); // no fix yet, so no route
        assertEquals("定位中...", TestApp.toast());
        assertNull(TestApp.started());
        // fix takes latitude first; each of these fixes lies a little north-east of the one
        // before.
        fix(45.750, 126.630);
        fix(45.751, 126.632);
        fix(45.753, 126.633);
        click(map.findViewById(R.id.deal_map_over));
        Intent toReport = TestApp.started();
        // every fix of the walk is a point of the route
        assertEquals(3, JSON.parseObject(toReport.getStringExtra("json")).getJSONArray("paths").getJSONArray(0).size());

        WorkContentActivity screen = TestApp.open(WorkContentActivity.class, toReport);
        View commit = screen.findViewById(R.id.tv_commit);
        click(commit);
        assertEquals("请输入标题", TestApp.toast());
        type(screen, R.id.et_title, "已处理");
        click(commit);
        assertEquals("请输入内容", TestApp.toast());
        type(screen, R.id.et_content, "阀门井无渗水");
        click(commit);
        assertEquals("请选择图片", TestApp.toast());
        TestApp.pickPhotos(screen, row(screen.findViewById(R.id.recyclerView), 0), 2);
        click(commit);
        assertTrue(screen.isFinishing() && map.isFinishing());
        Map<String, Object> track = last("tracks");
        assertEquals(1, track.get("taskId"));
        // The stored trajectory is exactly the JSON string the map screen passed on.
        assertEquals(toReport.getStringExtra("json"), track.get("trajectory"));
        assertEquals(2, ((List<?>) track.get("imageurlList")).size());

        // A fresh list shows no to-do tasks and two finished ones: the task just reported plus the
        // one finished earlier.
        MyTaskActivity again = TestApp.open(MyTaskActivity.class, new Intent());
        assertEquals(0, ((RecyclerView) again.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        click(again.findViewById(R.id.rb_finished));
        assertEquals(2, ((RecyclerView) again.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /**
     * Backing out of the map and then running pause, stop and destroy must leave no GPS location
     * request registered.
     */
    @Test
    public void leavingTheTaskMapByBackEndsItsLocationUpdates() {
        TestApp.login("13800000001", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MyTaskActivity tasks = TestApp.open(MyTaskActivity.class, new Intent());
        row(tasks.findViewById(R.id.recyclerView), 0).findViewById(R.id.tv_goFinish).performClick();
        // Built with ActivityController instead of TestApp.open, so the test can drive the later
        // lifecycle steps itself.
        ActivityController<DealMapActivity> map = Robolectric.buildActivity(DealMapActivity.class, TestApp.started()).setup();
        LocationManager gps = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        assertEquals(1, shadowOf(gps).getLocationRequests(LocationManager.GPS_PROVIDER).size());
        map.get().onBackPressed();
        map.pause().stop().destroy();
        assertTrue(shadowOf(gps).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
    }

    /**
     * The manager sees the completion's worker, its report title, a 09:00 to 09:40 time range and
     * the meter state. The route is drawn as the first graphic of the last overlay, with three
     * points. Confirming cancels the meter number: the label changes, the action text clears, and
     * the alarm's salesNum becomes 3.
     */
    @Test
    public void theCompletionWithItsTrackAndCancellingTheMeterNumber() {
        TestApp.login("13800000003", "123456");
        FinishDetailActivity screen = TestApp.open(FinishDetailActivity.class,
                new Intent().putExtra("taskId", "2").putExtra("alarmmeterId", "2"));
        assertEquals("孙飞手", text(screen, R.id.tv_people));
        assertEquals("航拍完成", text(screen, R.id.tv_title));
        // \S+ stands in for each date part, so the check does not depend on how dates are
        // formatted.
        assertTrue(text(screen, R.id.tv_time).matches("\\S+ 09:00 到 \\S+ 09:40"));
        assertEquals("未销号", text(screen, R.id.task_completed_xh));
        List<GraphicsOverlay> overlays = ((MapView) screen.findViewById(R.id.mapView)).getGraphicsOverlays();
        String drawn = overlays.get(overlays.size() - 1).getGraphics().get(0).getGeometry().toJson();
        assertEquals(3, JSON.parseObject(drawn).getJSONArray("paths").getJSONArray(0).size());

        click(screen.findViewById(R.id.tv_save));
        // The confirm choice sits on the dialog's negative button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick(); // 确定
        TestApp.settle();
        assertEquals("已消号", text(screen, R.id.task_completed_xh));
        assertEquals("", text(screen, R.id.tv_save));
        assertEquals(3, backend.Server.table("alarms").get(1).get("salesNum"));
    }

    /**
     * A worker sees no action text even for a task that has a meter. An empty alarmmeterId hides
     * the whole meter row.
     */
    @Test
    public void theMeterNumberActionIsOnlyForAManagerAndATaskWithAMeter() {
        TestApp.login("13800000001", "123456");
        FinishDetailActivity worker = TestApp.open(FinishDetailActivity.class,
                new Intent().putExtra("taskId", "1").putExtra("alarmmeterId", "1"));
        assertEquals("", text(worker, R.id.tv_save));
        assertEquals("未销号", text(worker, R.id.task_completed_xh));
        FinishDetailActivity noMeter = TestApp.open(FinishDetailActivity.class,
                new Intent().putExtra("taskId", "3").putExtra("alarmmeterId", ""));
        assertEquals(View.GONE, noMeter.findViewById(R.id.ll_xh).getVisibility());
        assertEquals("消火栓正常", text(noMeter, R.id.tv_title));
    }

    /**
     * For the fifth account, the list holds track rows showing the task title and the worker who
     * handled it. The finish link passes the task id. The detail link opens the task as stored, so
     * its title and coordinates differ from the track row. Picking a date puts it in the label as
     * yyyy-MM-dd and reloads the list, which is empty for that date.
     */
    @Test
    public void checkWorkOnADate() {
        TestApp.login("13800000005", "123456");
        CheckWorkActivity screen = TestApp.open(CheckWorkActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        View track = row(list, 0);
        assertEquals("标题:消火栓正常", text(track, R.id.tv_title));
        assertEquals("处理人:王工", text(track, R.id.tv_people));
        track.findViewById(R.id.tv_goFinish).performClick();
        assertEquals("3", TestApp.started().getStringExtra("taskId"));
        // a leader's task detail is the task as the server holds it, not the track row
        track.findViewById(R.id.tv_checkTask).performClick();
        TaskDetailActivity detail = TestApp.open(TaskDetailActivity.class, TestApp.started());
        assertEquals("巡查消火栓", text(detail, R.id.tv_title));
        assertEquals("坐标：126.62°E,45.74°N", text(detail, R.id.tv_location));

        click(screen.findViewById(R.id.appBar_timePicker));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker counts months from 0, so 0 is January and the label shows 01.
        picker.updateDate(2020, 0, 1);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        TestApp.settle();
        assertEquals("2020-01-01", text(screen, R.id.appBar_timePicker_time));
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /**
     * Returns the newest row of a backend table, which is the one the last commit appended. An
     * empty table makes get throw.
     */
    private static Map<String, Object> last(String table) {
        List<Map<String, Object>> rows = backend.Server.table(table);
        return rows.get(rows.size() - 1);
    }

    /** Another saved login, without a new start of the server. */
    private static void as(int id, int roleId) {
        // Only id and roleId are replaced; every other value saved by the earlier login stays as
        // it was.
        SharedPreferenceUtil.saveData(RuntimeEnvironment.getApplication(), "id", id);
        SharedPreferenceUtil.saveData(RuntimeEnvironment.getApplication(), "roleId", roleId);
    }

    /**
     * Sends one GPS fix through the shadow LocationManager, then drains the main looper so
     * listeners get it before the next step. A 5 m accuracy, the current wall time and the current
     * elapsed realtime make the fix look fresh.
     */
    private static void fix(double lat, double lon) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
