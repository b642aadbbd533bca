/*
 * Exercises the job-report screens for two accounts: user 3 reports jobs, and user 5 reads and
 * answers the reports of user 3's team. Reports are written through AddJobActivity or posted
 * straight to the backend, then read back through the list screens and the backend's jobs table. A
 * report's isReport field goes from 0 when it is created to 1 once it has a reply, and that field
 * decides whether a row opens the reply screen or the detail screen. One test also checks that the
 * replied tab pages its rows without loading any page twice after the screen resumes.
 */
package com.telbelio.biaozhunban.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.telbelio.biaozhunban.TestApp.click;
import static com.telbelio.biaozhunban.TestApp.row;
import static com.telbelio.biaozhunban.TestApp.text;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.TestApp;
import com.telbelio.biaozhunban.module.JobEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/** Job reports: reporting one, my reported jobs, reports by date, replying to one. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    /**
     * Drains the main looper after each test so that late callbacks cannot leak into the next one.
     */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void reportAJob() {
        TestApp.login("13800000003", "123456");
        AddJobActivity screen = TestApp.open(AddJobActivity.class, new Intent());
        View commit = screen.findViewById(R.id.tv_commit);
        // The commit button checks the title first and the content second, one message per click.
        click(commit);
        assertEquals("请输入标题", TestApp.toast());
        ((TextView) screen.findViewById(R.id.et_title)).setText("周报");
        click(commit);
        assertEquals("请输入内容", TestApp.toast());
        ((TextView) screen.findViewById(R.id.et_content)).setText("本周完成巡检");
        // Before any photo is added, row 0 of the grid is its add cell.
        TestApp.pickPhotos(screen, row(screen.findViewById(R.id.recyclerView), 0), 2);
        click(commit);
        assertEquals("上报成功", TestApp.toast());
        assertTrue(screen.isFinishing());
        List<Map<String, Object>> jobs = backend.Server.table("jobs");
        Map<String, Object> job = jobs.get(jobs.size() - 1);
        assertEquals("周报", job.get("title"));
        // The job is stored under the logged-in user 3, with isReport 0 because nobody has replied
        // yet.
        assertEquals(3, job.get("userId"));
        assertEquals(0, job.get("isReport"));
        assertEquals(2, ((List<?>) job.get("imageurlList")).size());
    }

    @Test
    public void myReportedJobs() {
        TestApp.login("13800000003", "123456");
        ShangbaoListActivity screen = TestApp.open(ShangbaoListActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // User 3 has two reports. Row 0 has a reply and row 1 is still open.
        assertEquals(2, list.getAdapter().getItemCount());
        View replied = row(list, 0);
        assertEquals("设备维护汇报", text(replied, R.id.item_shangbao_title));
        assertEquals("已回复", text(replied, R.id.item_shangbao_status));
        replied.findViewById(R.id.ll_item).performClick();
        // A replied row opens the read-only detail screen, while an open row opens the reply
        // screen with the row's bean as extra "data".
        assertEquals(JobDetailActivity.class.getName(), TestApp.started().getComponent().getClassName());
        View open = row(list, 1);
        assertEquals("未回复", text(open, R.id.item_shangbao_status));
        open.findViewById(R.id.ll_item).performClick();
        Intent reply = TestApp.started();
        assertEquals(JobReportActivity.class.getName(), reply.getComponent().getClassName());
        assertEquals("本周巡检汇报", ((JobEntity.ResultBean.MaplistBean) reply.getSerializableExtra("data")).getTitle());
    }

    @Test
    public void viewReportsByDate() {
        TestApp.login("13800000005", "123456");
        MyChakanActivity screen = TestApp.open(MyChakanActivity.class, new Intent());
        RecyclerView open = screen.findViewById(R.id.untreated_list);
        // the leader's team mates' reports only: 赵经理's is of the other team
        assertEquals(1, open.getAdapter().getItemCount());
        View report = row(open, 0);
        assertEquals("本周巡检汇报", text(report, R.id.item_job_title));
        assertEquals("上报人：张经理", text(report, R.id.item_job_person));
        report.performClick();
        assertEquals(JobReportActivity.class.getName(), TestApp.started().getComponent().getClassName());

        click(screen.findViewById(R.id.rb_treated));
        RecyclerView replied = screen.findViewById(R.id.treated_list);
        assertEquals("设备维护汇报", text(row(replied, 0), R.id.item_job_title));
        row(replied, 0).performClick();
        assertEquals(JobDetailActivity.class.getName(), TestApp.started().getComponent().getClassName());

        click(screen.findViewById(R.id.appBar_timePicker));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so (2020, 0, 1) is January 1st, 2020. No replied
        // report falls on that day, so the list empties after the reload.
        picker.updateDate(2020, 0, 1);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        TestApp.settle();
        assertEquals(0, replied.getAdapter().getItemCount());
    }

    @Test
    public void aReturnToTheRepliedTabLoadsEachPageOnce() throws Exception {
        TestApp.login("13800000005", "123456");
        // Adds 11 reports by user 3 and gives each a reply from user 5. The replies target job ids
        // 3 + n, that is 4 through 14. Together with the one reply already on the server, the
        // replied tab then holds 12 rows.
        for (int n = 1; n <= 11; n++) {
            TestApp.post("addJobs", "userid=3&title=report" + n + "&content=x");
            TestApp.post("addJobsReply", "jobsid=" + (3 + n) + "&userid=5&reply=ok");
        }
        ActivityController<MyChakanActivity> controller = Robolectric.buildActivity(MyChakanActivity.class).setup();
        TestApp.settle();
        MyChakanActivity screen = controller.get();
        click(screen.findViewById(R.id.rb_treated));
        RecyclerView replied = screen.findViewById(R.id.treated_list);
        // The first page holds 10 rows. Scrolling to row 9 loads the second page, which holds the
        // remaining 2.
        assertEquals(10, replied.getAdapter().getItemCount());
        scroll(replied, 9);
        assertEquals(12, replied.getAdapter().getItemCount());

        // After a resume the list is scrolled back to the top and down again. It must still hold
        // 12 rows, which would not be the case if a page were appended a second time.
        controller.pause().resume(); // e.g. back from a report's detail
        TestApp.settle();
        scroll(replied, 0);
        scroll(replied, 9);
        assertEquals(12, replied.getAdapter().getItemCount());
    }

    /** Scrolls a list smoothly, as a finger would, until row n is in view, and lets what it loads answer. */
    private static void scroll(RecyclerView list, int n) {
        // A smooth scroll is animated, so the looper clock is advanced two seconds for it to reach
        // row n before the loads it triggers are settled.
        list.smoothScrollToPosition(n);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestApp.settle();
    }

    @Test
    public void replyToAReport() {
        TestApp.login("13800000005", "123456");
        // User 5 answers the first job row.
        JobReportActivity screen = TestApp.open(JobReportActivity.class, new Intent().putExtra("data", job(0)));
        assertEquals("上报人：张经理", text(screen, R.id.job_report_person));
        View send = screen.findViewById(R.id.job_report_sure);
        click(send);
        assertEquals("请输入回复内容", TestApp.toast());
        ((TextView) screen.findViewById(R.id.job_report_edit)).setText("收到，已阅");
        click(send);
        assertEquals("回复成功", TestApp.toast());
        assertTrue(screen.isFinishing());
        // The reply flips isReport of job 0 to 1, the flag that later sends the row to the detail
        // screen.
        assertEquals(1, backend.Server.table("jobs").get(0).get("isReport"));

        JobDetailActivity detail = TestApp.open(JobDetailActivity.class, new Intent().putExtra("data", job(0)));
        assertEquals("收到，已阅", text(detail, R.id.job_report_content2));
        // The detail screen shows the reply text and the replier's name.
        assertEquals("陈队长", text(detail, R.id.job_report_person2));
    }

    @Test
    public void aManagerCannotReplyToAReport() {
        TestApp.login("13800000003", "123456");
        JobReportActivity screen = TestApp.open(JobReportActivity.class, new Intent().putExtra("data", job(0)));
        // Logged in as user 3, the same report shows neither the reply field nor the send button.
        assertEquals(View.GONE, screen.findViewById(R.id.job_report_reply).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.job_report_sure).getVisibility());
    }

    /** A job row as the lists hand it on. */
    private static JobEntity.ResultBean.MaplistBean job(int index) {
        // Turns the server's row map into the bean by writing it to JSON and parsing it back with
        // fastjson. The pet name is then set so the screens have a reporter name to show as
        // "上报人：张经理".
        JobEntity.ResultBean.MaplistBean job = JSON.parseObject(JSON.toJSONString(backend.Server.table("jobs").get(index)),
                JobEntity.ResultBean.MaplistBean.class);
        job.setPetName("张经理");
        return job;
    }
}
