/*
 * Shows one team: its name, description and optional image come from the launching intent, and its
 * member list is fetched from the server. onCreate sets the layout, binds the views and calls
 * initView. initView fills the text fields, shows the image if one was passed, and starts a POST
 * for the members. The activity is its own HttpListener, so the reply arrives in onSucceed. There,
 * a reply tagged 0 is parsed into a TeamPersonEntity, and on code "10000" its member list is shown
 * in member_list. Failures are only logged.
 */
package com.telbelio.biaozhunban.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.adapter.ImageAdapter;
import com.telbelio.biaozhunban.adapter.TeamPersonAdapter;
import com.telbelio.biaozhunban.base.BaseActivity;
import com.telbelio.biaozhunban.module.TeamPersonEntity;
import com.telbelio.biaozhunban.network.CallServer;
import com.telbelio.biaozhunban.network.HttpListener;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

public class TeamDetailActivity extends BaseActivity implements HttpListener<String> {

    @BindView(R.id.tv_name_content)
    TextView tv_name_content;

    @BindView(R.id.tv_desc_content)
    TextView tv_desc_content;

    /**
     * A horizontal list that holds at most one image, the team picture from the intent.
     */
    @BindView(R.id.iv_teamhead)
    RecyclerView iv_teamhead;

    @BindView(R.id.member_list)
    RecyclerView member_list;

    private int teamid;
    private String teamName;
    private String teamIntroduction;
    private String teamImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teamdetail);
        // Binding must come after setContentView, because the views are looked up in the layout
        // set there.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setAppBarLeft(R.mipmap.back_white);
        setAppBarTitle("查看团队");

        // A missing "teamid" extra gives 0, and that 0 is still sent to the server.
        teamid = getIntent().getIntExtra("teamid", 0);
        teamName = getIntent().getStringExtra("teamname");
        teamIntroduction = getIntent().getStringExtra("teamintroduction");
        teamImage = getIntent().getStringExtra("teamimage");
        tv_name_content.setText(teamName);
        tv_desc_content.setText(teamIntroduction);

        iv_teamhead.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ArrayList<String> img = new ArrayList<>();
        // A null or empty image string hides the list with INVISIBLE, which keeps its layout
        // space, and no adapter is set.
        if (TextUtils.isEmpty(teamImage)) {
            iv_teamhead.setVisibility(View.INVISIBLE);
        } else {
            img.add(teamImage);
            ImageAdapter imageAdapter = new ImageAdapter(img);
            iv_teamhead.setAdapter(imageAdapter);
        }


        // The id is sent as text; for example, teamid 12 becomes "12".
        queryTeamPerson(teamid + "");


    }

    private void queryTeamPerson(String teamid) {
        Log.e("debug", "teamid：" + teamid);
        Request<String> request = NoHttp.createStringRequest("http://server.example:9130/DuctNetwork/api/queryTeamPerson.shtml", RequestMethod.POST);
        CallServer requestInstance = CallServer.getRequestInstance();
        request.set("teamid", teamid);
        // Tag 0 is the value onSucceed checks before it treats a reply as the member list.
        requestInstance.add(this, 0, request, this, true, true);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String result = response.get();
        // Only non-empty replies that contain "rowCount" are parsed; any other reply is dropped
        // with no message.
        if (!TextUtils.isEmpty(result) && result.contains("rowCount")) {
            if (what == 0) {
                Log.e("debug", "查询团队详情中的成员" + result);
                TeamPersonEntity teamPersonEntity = JSON.parseObject(result, new TypeReference<TeamPersonEntity>() {
                });
                // Only code "10000" fills the list; any other code leaves member_list empty.
                if (teamPersonEntity.getCode().equals("10000")) {

                    List<TeamPersonEntity.ResultBean.MaplistBean> maplist = teamPersonEntity.getResult().getMaplist();
                    TeamPersonAdapter teamPersonAdapter = new TeamPersonAdapter(maplist, TeamDetailActivity.this);
                    // A new adapter and layout manager are installed on every successful reply,
                    // replacing what was shown.
                    member_list.setAdapter(teamPersonAdapter);
                    member_list.setLayoutManager(new LinearLayoutManager(TeamDetailActivity.this));
                }

            }

        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        // A failure is only logged, and the member list stays empty.
        Log.e("debug", "查看团队详情onFail:" + response.get());

    }
}
