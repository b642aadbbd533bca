/*
 * Lists the user's tasks in two tabs, state 0 and state 1, chosen by a pair of radio buttons that
 * ButterKnife binds. Each load sends the state and the stored user id as receiverId. On success it
 * replaces the RecyclerView's adapter with a fresh MyTaskAdpater for that state. onCreate loads
 * state 0 and onResume reloads whichever tab is checked. A tab click loads its state and swaps
 * which underline shows.
 */
package com.telbelio.biaozhunban.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.adapter.MyTaskAdpater;
import com.telbelio.biaozhunban.base.BaseActivity;
import com.telbelio.biaozhunban.module.MyTaskEntity;
import com.telbelio.biaozhunban.network.CallServer;
import com.telbelio.biaozhunban.network.HttpListener;
import com.telbelio.biaozhunban.utils.SharedPreferenceUtil;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

public class MyTaskActivity extends BaseActivity {

    @BindView(R.id.appBar_left)
    ImageView appBarLeft;
    @BindView(R.id.appBar_title)
    TextView appBarTitle;
    @BindView(R.id.appBar_timePicker_time)
    TextView appBarTimePickerTime;
    @BindView(R.id.appBar_timePicker)
    LinearLayout appBarTimePicker;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.appBar_bg)
    RelativeLayout appBarBg;
    @BindView(R.id.rb_todo)
    RadioButton rbTodo;
    @BindView(R.id.rb_finished)
    RadioButton rbFinished;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.todo_underline)
    View todo_underline;
    @BindView(R.id.finished_underline)
    View finished_underline;

    /**
     * Stored role id, read in onCreate with a default of 1.
     */
    private int roleId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mytask);
        // Must run after setContentView so the ids exist, and before setMytask or onResume touch
        // the bound fields.
        ButterKnife.bind(this);
        roleId = (int) SharedPreferenceUtil.getData(this,"roleId", 1);
        setAppBarTitle("我的任务");
        // Loads state 0 first, whichever button the layout starts with checked.
        setMytask(0);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // If neither button is checked, nothing reloads. onViewClicked unchecks the other button
        // by hand, so the checked button stands for the current tab.
        if (rbTodo.isChecked()) {
            setMytask(0);
        }else if (rbFinished.isChecked()){
            setMytask(1);
        }
    }

    private void setMytask(final int state) {

        // Defaults to user id 0 when none is stored. Both values are sent as strings built by
        // concatenation.
        int id = (int) SharedPreferenceUtil.getData(this,"id", 0);
        Log.e("miki", "state="+state);
        final Request<String> request = NoHttp.createStringRequest("http://server.example:9130/DuctNetwork/api/taskList.shtml");
        request.set("state", state+"");
        request.set("receiverId",id+"");
        // state is final so the anonymous listener can build the adapter for the tab that was
        // requested.
        CallServer.getRequestInstance().add(this, 100, request, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                Log.e("miki", "onSucceed="+response.toString());
                MyTaskEntity entity = JSON.parseObject(response.get(), MyTaskEntity.class);

                // A null result or a null maplist returns without touching the list, so the rows
                // already shown stay.
                if(entity.getResult()==null
                        || entity.getResult().getMaplist()==null){
                    return;
                }

                // Each success sets a new adapter and a new layout manager rather than refreshing
                // the old ones. The third argument is passed as false.
                MyTaskAdpater adpater = new MyTaskAdpater(entity.getResult().getMaplist(),state,false);
                recyclerView.setAdapter(adpater);

                LinearLayoutManager layoutManager = new LinearLayoutManager(MyTaskActivity.this);
                recyclerView.setLayoutManager(layoutManager);


            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
        }, true, true);
    }

    /**
     * Each button starts its tab's load, unchecks the other button and shows only its own
     * underline. The list changes later, when the reply arrives.
     */
    @OnClick({R.id.rb_todo,R.id.rb_finished})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_todo:
                setMytask(0);
                rbFinished.setChecked(false);
                todo_underline.setVisibility(View.VISIBLE);
                finished_underline.setVisibility(View.GONE);
                break;
            case R.id.rb_finished:
                setMytask(1);
                rbTodo.setChecked(false);
                todo_underline.setVisibility(View.GONE);
                finished_underline.setVisibility(View.VISIBLE);
                break;
        }
    }
}
