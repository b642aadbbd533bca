/*
 * Lists the user's teams by name and routes a tap by the mode chosen at start. loadData posts the
 * stored uid to the team query. On code "10000" it copies each team's name into a string list for
 * TeamFilterAdapter. The click listener keeps the full team list and uses the tapped position to
 * get the team back. isFenpei, read once in onCreate, decides whether that team opens the member
 * picker or the team detail.
 */
package com.telbelio.biaozhunban.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.adapter.TeamFilterAdapter;
import com.telbelio.biaozhunban.base.BaseActivity;
import com.telbelio.biaozhunban.module.TeamEntity;
import com.telbelio.biaozhunban.network.CallServer;
import com.telbelio.biaozhunban.network.Contact;
import com.telbelio.biaozhunban.network.HttpListener;
import com.telbelio.biaozhunban.utils.SharedPreferenceUtil;
import com.telbelio.biaozhunban.utils.ToastUtil;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's teams (queryTeam). A team opens its detail with its members (team management, from
 * the personal centre). Started with extra type 1 (by AllotTaskActivity) a team opens its members
 * to pick the receiver ("fenpei"), which posts it over EventBus and closes this screen too.
 */
public class Task2MyTeamActivity extends BaseActivity {

    private RecyclerView recyclerView;
    /**
     * True only when started with extra type equal to 1; any other or missing type gives the
     * detail mode.
     */
    private boolean isFenpei;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_myteam);
        setAppBarTitle(getString(R.string.my_team));
        isFenpei = getIntent().getIntExtra("type", 0) == 1;
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        loadData();
    }

    private void loadData() {
        // Saved at login; 0 when absent.
        int uid = (int) SharedPreferenceUtil.getData(this, "id", 0);
        Request<String> request = NoHttp.createStringRequest(Contact.QueryTeam, RequestMethod.POST);
        request.set("uid", String.valueOf(uid));
        CallServer.getRequestInstance().add(this, 0, request, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                TeamEntity teamEntity = JSON.parseObject(response.get(), TeamEntity.class);
                // Any other code stops here with the server's message and leaves the list unset.
                if (!"10000".equals(teamEntity.getCode())) {
                    ToastUtil.showShortToast(Task2MyTeamActivity.this, teamEntity.getMessage());
                    return;
                }
                final List<TeamEntity.ResultBean.MaplistBean> list = teamEntity.getResult().getMaplist();
                // An empty list still falls through after the toast, so an empty adapter is set.
                if (list.isEmpty()) {
                    ToastUtil.showShortToast(Task2MyTeamActivity.this, "暂无团队");
                }
                // names is built in the same order as list, so a row's position indexes both.
                List<String> names = new ArrayList<>();
                for (TeamEntity.ResultBean.MaplistBean bean : list) {
                    names.add(bean.getName());
                }
                TeamFilterAdapter adapter = new TeamFilterAdapter(names, Task2MyTeamActivity.this);
                adapter.setOnItemClickListener(new TeamFilterAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // list is final and captured by the listener, and it is the list the names
                        // came from, so the position matches.
                        TeamEntity.ResultBean.MaplistBean team = list.get(position);
                        if (isFenpei) {
                            // Only the team id and the from marker go to the picker.
                            LStartIntent(Task2TeamPersonActivity.class).put("teamid", team.getTeamid()).put("from", "fenpei").start();
                        } else {
                            // The detail receives the team's id plus its name, introduction and
                            // image as extras.
                            LStartIntent(TeamDetailActivity.class).put("teamid", team.getTeamid()).put("teamname", team.getName())
                                    .put("teamintroduction", team.getIntroduction()).put("teamimage", team.getImage()).start();
                        }
                    }
                });
                recyclerView.setAdapter(adapter);
            }

            @Override
            public void onFailed(int what, Response<String> response) {
            }
        }, true, true);
    }
}
