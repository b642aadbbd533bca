/*
 * Runs the team, invitation, message and board screens under Robolectric against the tables in
 * backend.Server. Each test first logs in as a phone number whose teams and posts fix what the
 * screen shows. It then opens a screen with TestApp.open, taps RecyclerView rows via TestApp.row
 * and lets queued replies reach the views with TestApp.settle. Finally it checks both the views
 * and the backend.Server rows the screen changed. The answer and members helpers serve the
 * invitation test: answer checks the join dialog opens and closes, and members reads a team's
 * member list by team id.
 */
package com.telbelio.biaozhunban.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.telbelio.biaozhunban.TestApp.row;
import static com.telbelio.biaozhunban.TestApp.text;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.TestApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** Teams, invitations and messages, the message board and the IM conversation list. */
@RunWith(RobolectricTestRunner.class)
public class TeamsAndMessagesTest {

    /**
     * Runs whatever is still queued on the main looper, so work one test left posted finishes
     * before the next test starts.
     */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aFilteredTeamOpensItsOwnChat() {
        TestApp.login("13800000003", "123456"); // in 巡检一队 and 抢修队
        TeamFilterActivity screen = TestApp.open(TeamFilterActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.teamfilter_rv);
        // This user belongs to two teams, so the unfiltered list has two rows.
        assertEquals(2, list.getAdapter().getItemCount());
        ((TextView) screen.findViewById(R.id.team_filter_edit)).setText("抢");
        TestApp.settle();
        assertEquals(1, list.getAdapter().getItemCount());
        // Picking a team finishes the filter screen with result code 2 and puts the team's id and
        // name in the groupId and groupName extras; 3 is that team's id in the backend data.
        row(list, 0).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(2, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        // The default of 0 makes a missing groupId extra fail this check instead of passing by
        // accident.
        assertEquals(3, result.getIntExtra("groupId", 0));
        assertEquals("抢修队", result.getStringExtra("groupName"));
    }

    @Test
    public void teamManagementOpensATeamsDetailWithItsMembers() {
        TestApp.login("13800000001", "123456");
        MineCenterActivity centre = TestApp.open(MineCenterActivity.class, new Intent());
        row(centre.findViewById(R.id.mine_recyclerView), 1).performClick(); // 团队管理
        // TestApp.started() supplies the intent the tapped row launched, so the screen opened is
        // the one the app itself asked for.
        Task2MyTeamActivity teams = TestApp.open(Task2MyTeamActivity.class, TestApp.started());
        row(teams.findViewById(R.id.recyclerView), 0).performClick();
        TeamDetailActivity detail = TestApp.open(TeamDetailActivity.class, TestApp.started());
        assertEquals("巡检一队", text(detail, R.id.tv_name_content));
        assertEquals("负责城区供水管网巡检", text(detail, R.id.tv_desc_content));
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.iv_teamhead).getVisibility());
        RecyclerView members = detail.findViewById(R.id.member_list);
        // Four member rows are listed, and the row at position 2 is the leader, shown with the
        // leader title.
        assertEquals(4, members.getAdapter().getItemCount());
        assertEquals("陈队长", text(row(members, 2), R.id.member_name));
        assertEquals("团队领导人", text(row(members, 2), R.id.member_zhiwei));
    }

    @Test
    public void anInvitationRefusedLeavesTheUserOutAndOneAcceptedPutsThemIn() {
        TestApp.login("13800000002", "123456");
        MessageListActivity screen = TestApp.open(MessageListActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.message_listview);
        assertEquals("张经理邀请您加入抢修队", text(row(list, 0), R.id.tv_message_content));
        // The first invitation is refused through the dialog; the refusal shows a toast naming the
        // team.
        answer(list, 0, R.id.btn_refuse);
        assertEquals("已拒绝加入抢修队", TestApp.toast());
        // Answering an invitation, even with a refusal, hides the unread mark on its row.
        assertEquals(View.INVISIBLE, row(list, 0).findViewById(R.id.iv_isread).getVisibility());
        assertEquals("张经理邀请您加入巡检一队", text(row(list, 1), R.id.tv_message_content));
        answer(list, 1, R.id.btn_sure);
        assertEquals("已加入巡检一队", TestApp.toast());
        // Accepting writes user 2 into team 1's members, while team 3, whose invitation was
        // refused, stays without them.
        assertTrue(members(1).contains(2));
        assertFalse(members(3).contains(2));

        row(list, 1).performClick(); // a message already answered asks nothing
        // getLatestDialog still returns the dialog closed by answer, so a tap that opened a new
        // dialog would make this check fail.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void messageNotices() {
        TestApp.login("13800000001", "123456");
        MyMessageActivity screen = TestApp.open(MyMessageActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.mymessage_rv);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("陈队长", text(row(list, 0), R.id.item_message_name));
        assertEquals("明天上午全队例会", text(row(list, 0), R.id.item_message_content));
        assertEquals("系统", text(row(list, 1), R.id.item_message_name));
    }

    @Test
    public void theBoardLoadsMoreOntoTheListAndRefreshesFromTheFirstPage() {
        TestApp.login("13800000001", "123456");
        LiuyanbanActivity screen = TestApp.open(LiuyanbanActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.myteam_rv);
        SmartRefreshLayout pull = screen.findViewById(R.id.refreshLayout);
        // The first page holds 10 posts.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("本月巡检已完成", text(row(list, 0), R.id.tv_content));
        assertTrue(pull.autoLoadmore());
        TestApp.settle();
        // Loading more appends the second page's 2 posts after the first 10, so row 0 is unchanged
        // and row 11 is the last post.
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("本月巡检已完成", text(row(list, 0), R.id.tv_content));
        assertEquals("中山路阀门井已检查", text(row(list, 11), R.id.tv_content));
        assertTrue(pull.autoLoadmore()); // past the end: the list stays
        TestApp.settle();
        assertEquals(12, list.getAdapter().getItemCount());
        // Refreshing reloads from the first page and replaces the list, bringing it back from 12
        // rows to 10.
        assertTrue(pull.autoRefresh());
        TestApp.settle();
        assertEquals(10, list.getAdapter().getItemCount());
        assertTrue(pull.autoRefresh()); // each reply stops the spinner
    }

    @Test
    public void anEmptyBoardShowsItsEmptyViewUntilMessagesArrive() {
        TestApp.login("13800000002", "123456");
        LiuyanbanActivity screen = TestApp.open(LiuyanbanActivity.class, new Intent());
        // This user's board starts empty, so the empty view shows and the list is gone.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.nothing).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.myteam_rv).getVisibility());

        // the board then receives messages, and the user pulls for more
        for (Map<String, Object> post : backend.Server.table("board")) post.put("commentId", 2);
        // With every post set to commentId 2 they now match this user's board, so a load-more
        // request returns them.
        assertTrue(((SmartRefreshLayout) screen.findViewById(R.id.refreshLayout)).autoLoadmore());
        TestApp.settle();
        RecyclerView list = screen.findViewById(R.id.myteam_rv);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.nothing).getVisibility());
        // Loading from an empty board starts at the first page: 10 rows, with the first-page post
        // in row 0.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("本月巡检已完成", text(row(list, 0), R.id.tv_content));
    }

    @Test
    public void theImConversationListOpensThroughItsManifestEntry() {
        // An ACTION_VIEW intent on the rong scheme, with the title passed as a query parameter.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("rong://com.telbelio.biaozhunban/conversationlist?title=会话列表"));
        // Resolving through the package manager checks that the manifest's intent filter matches
        // exactly one activity, the conversation list.
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(view, 0);
        assertEquals(1, found.size());
        assertEquals(ConversationListActivity.class.getName(), found.get(0).activityInfo.name);
        ConversationListActivity screen = TestApp.open(ConversationListActivity.class, view);
        // The title text is taken from the uri's title parameter.
        assertEquals("会话列表", text(screen, R.id.appBar_title));
    }

    /** Taps an invitation and answers its dialog with the given button. */
    private static void answer(RecyclerView list, int n, int button) {
        row(list, n).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Both answers go through the same prompt, so this check holds for refuse and accept.
        assertEquals("是否加入团队？", ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
        dialog.findViewById(button).performClick();
        // Settling lets the server reply reach the screen before the dialog is checked to be
        // closed.
        TestApp.settle();
        assertFalse(dialog.isShowing());
    }

    @SuppressWarnings("unchecked")
    private static List<Object> members(int teamId) {
        // Team ids are looked up as list index plus one, so this only holds while the teams table
        // keeps ids 1, 2, 3 in order; the members value is untyped, hence the unchecked cast.
        return (List<Object>) backend.Server.table("teams").get(teamId - 1).get("members");
    }
}
