/*
 * Shows the members of one team in a vertical list fetched by a POST keyed on the Intent's
 * "teamid", and, when the "from" extra is "fenpei", turns a tap on a member into a pick. onCreate
 * stores the extras in fields and starts queryTeamPerson; its success callback builds the adapter
 * and attaches the tap handler only in that mode. A pick posts an EventBusTask2TeamEntity with the
 * member's pet name, the team id and the member id, finishes this screen and asks
 * FinishActivityManager to finish Task2MyTeamActivity. On a failed request, a code other than
 * "10000" or a zero row count, nothing is shown.
 */
package com.telbelio.biaozhunban.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.adapter.TeamPersonAdapter;
import com.telbelio.biaozhunban.base.BaseActivity;
import com.telbelio.biaozhunban.module.EventBusTask2TeamEntity;
import com.telbelio.biaozhunban.module.TeamPersonEntity;
import com.telbelio.biaozhunban.network.CallServer;
import com.telbelio.biaozhunban.network.HttpListener;
import com.telbelio.biaozhunban.utils.FinishActivityManager;
import com.telbelio.biaozhunban.utils.ToastUtil;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Task2TeamPersonActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Defaults to 0 when the Intent has no "teamid"; it is sent as its decimal text, so 7 becomes
     * "7".
     */
    int teamId;
    /**
     * Decides whether rows react to taps; set once in onCreate and read by the response callback.
     */
    boolean isFromfenpei;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_myteam);
        ButterKnife.bind(this);
        setAppBarTitle("队员");
        teamId= getIntent().getIntExtra("teamid",0);
        // equals is called on the literal, so a missing "from" extra gives false instead of
        // throwing.
        isFromfenpei="fenpei".equals(getIntent().getStringExtra("from"));
        queryTeamPerson(teamId+"");
    }

    /**
     * 查看队员
     * @param teamid
     */
    private void queryTeamPerson(final String teamid) {
        Log.e("miki","查看成员teamid："+teamid);
        String url= "http://api.example:9130/DuctNetwork/api/queryTeamPersonnel.shtml";
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        CallServer callServer = CallServer.getRequestInstance();

        //请求参数
        request.set("teamId",teamid);

        // Uses what 0 and this activity as context; the two trailing true flags are interpreted by
        // CallServer.
        callServer.add(this, 0, request, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                Log.e("miki","查看成员："+response.toString());
                // The TypeReference gives fastjson the full target type for the parse.
                TeamPersonEntity teamPersonEntity= JSON.parseObject(response.get(),new TypeReference<TeamPersonEntity>() {});
                if(teamPersonEntity.getCode().equals("10000")){
                    // With rowCount 0 no adapter is set, so on first load the list stays empty.
                    if(teamPersonEntity.getRowCount()>0){
                        // Kept final so the tap handler indexes the same list the adapter shows,
                        // making position map to the tapped member.
                        final  List<TeamPersonEntity.ResultBean.MaplistBean> list=teamPersonEntity.getResult().getMaplist();
                        TeamPersonAdapter teamPersonAdapter=new TeamPersonAdapter(list,Task2TeamPersonActivity.this);
                        recyclerView.setAdapter(teamPersonAdapter);
                        recyclerView.setLayoutManager(new LinearLayoutManager(Task2TeamPersonActivity.this));
                        if(isFromfenpei){
                            teamPersonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    //角色 2、3 的用户不可分配
                                    if(list.get(position).getRoleId()==2||list.get(position).getRoleId()==3){
                                        ToastUtil.showShortToast(Task2TeamPersonActivity.this,"您不能分配该用户");
                                    }else{
                                        // teamid is parsed back to int; it was built from the int
                                        // field, so the text is always a valid number.
                                        EventBus.getDefault().post(new EventBusTask2TeamEntity(list.get(position).getPetName(),Integer.parseInt(teamid),
                                                list.get(position).getId()));
                                        // This screen closes first, then Task2MyTeamActivity, so
                                        // the pick also leaves the team list.
                                        Task2TeamPersonActivity.this.finish();
                                        FinishActivityManager.getManager().finishActivity(Task2MyTeamActivity.class);
                                    }
                                }
                            });
                        }
                    }
                }


            }

            // Failures are ignored: no message, and the list stays as it was.
            @Override
            public void onFailed(int what, Response<String> response) {
            }

        },true,true);
    }
}
