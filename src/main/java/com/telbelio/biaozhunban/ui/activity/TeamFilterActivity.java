/*
 * Lets the user pick one of their teams from a list that narrows as they type, and returns the
 * choice to the caller. initView wires the clear button and the text watcher, then loadData posts
 * the stored user id. onSucceed appends the returned teams to mList and their names to nameList in
 * the same order. On the first non-empty reply it creates the adapter over nameList. The click
 * handler depends on the two lists staying index-aligned: it maps a shown name back to its team,
 * then finishes with result code 2 and the team's id and name.
 */
package com.telbelio.biaozhunban.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.adapter.TeamFilterAdapter;
import com.telbelio.biaozhunban.base.BaseActivity;
import com.telbelio.biaozhunban.module.TeamEntity;
import com.telbelio.biaozhunban.network.CallServer;
import com.telbelio.biaozhunban.network.HttpListener;
import com.telbelio.biaozhunban.utils.SharedPreferenceUtil;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

public class TeamFilterActivity extends BaseActivity implements View.OnClickListener, HttpListener<String> {

    private RecyclerView mRecyclerView;
    private TeamFilterAdapter adapter;
    /**
     * Holds the full team records and runs parallel to nameList, so index i in both lists is the
     * same team.
     */
    private List<TeamEntity.ResultBean.MaplistBean> mList = new ArrayList<>();
    private List<String> nameList = new ArrayList<>();
    private int page=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_filter);
        initView();
    }

    private void initView() {
        setAppBarTitle("团队筛选");
        mRecyclerView = findViewById(R.id.teamfilter_rv);
        final EditText team_filter_edit = findViewById(R.id.team_filter_edit);
        TextView team_filter_cancle = findViewById(R.id.team_filter_cancle);
        team_filter_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            // Clearing the text fires the watcher below, which passes an empty string to the
            // adapter's filter.
            team_filter_edit.setText("");
            }
        });
        team_filter_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The adapter exists only after the first reply, so text typed earlier is not
                // applied when the list appears.
                if (adapter!=null){
                    adapter.getFilter().filter(charSequence.toString());
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));//设置列表垂直显示

        loadData();

    }


    /**
     * Finishes only for the title_back id; clicks from any other view are ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }


    private void loadData() {
        // Reads the user id stored under "id", with 0 as the default, and sends it as text.
        int uid = (int) SharedPreferenceUtil.getData(this, "id", 0);
        Request<String> request = NoHttp.createStringRequest("http://server.example:9130/DuctNetwork/api/queryTeam.shtml", RequestMethod.POST);
        CallServer requestInstance = CallServer.getRequestInstance();
        request.set("uid", String.valueOf(uid));
        requestInstance.add(this, 0, request, this, false, true);

    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String result = response.get();
        // Replies that are empty or lack "rowCount" are ignored.
        if (!TextUtils.isEmpty(result) && result.contains("rowCount")) {
            TeamEntity teamEntity = JSON.parseObject(result, new TypeReference<TeamEntity>() {
            });

            // The success check is a contains test, so any code that includes "10000" passes.
            if (teamEntity.getCode().contains("10000")) {
                // A null or empty team list leaves both lists and the screen unchanged.
                if (teamEntity.getResult() != null && teamEntity.getResult().getMaplist() != null && teamEntity.getResult().getMaplist().size() > 0) {
                    // Teams are appended, not replaced, so a second reply would add its rows after
                    // the first.
                    mList.addAll(teamEntity.getResult().getMaplist());
                    for (TeamEntity.ResultBean.MaplistBean bean : teamEntity.getResult().getMaplist()) {
                        nameList.add(bean.getName());
                    }


                    // The adapter is built once; later replies only refresh it with the same
                    // nameList.
                    if (adapter == null) {
                        adapter = new TeamFilterAdapter(nameList, this);
                        adapter.setOnItemClickListener(new TeamFilterAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // The position is in the filtered list: the team is found by the name its row shows.
                                String name = ((TextView) view.findViewById(R.id.teamfilter_name)).getText().toString();
                                // indexOf returns the first match, so for names ["A","B","A"] a
                                // tap on the third row returns the team at index 0.
                                TeamEntity.ResultBean.MaplistBean team = mList.get(nameList.indexOf(name));
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                bundle.putInt("groupId", team.getTeamid());
                                bundle.putString("groupName", team.getName());
                                intent.putExtras(bundle);
                                // The caller reads result code 2 and the extras "groupId" and
                                // "groupName".
                                setResult(2, intent);
                                finish();
                            }
                        });
                        mRecyclerView.setAdapter(adapter);
                    } else
                        adapter.refresh(nameList);

                }
            }
        }
    }

    /**
     * A failed request is ignored, and the list stays empty.
     */
    @Override
    public void onFailed(int what, Response<String> response) {
    }
}
