/*
 * Lists tasks published by the current user, one tab per state, state 0 and state 1, switched with
 * two radio buttons. setTaskManage sends the stored user "id" as publisherId together with the
 * state, and on reply swaps the RecyclerView's adapter for a TaskManegementAdapter built from the
 * returned rows and that state. A tab tap starts a new request and at once flips which underline
 * is visible; the list itself changes only when the reply arrives. The screen opens on state 0.
 */
package com.telbelio.biaozhunban.ui.activity;

import android.os.Bundle;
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
import com.telbelio.biaozhunban.adapter.TaskManegementAdapter;
import com.telbelio.biaozhunban.base.BaseActivity;
import com.telbelio.biaozhunban.module.MyTaskEntity;
import com.telbelio.biaozhunban.network.CallServer;
import com.telbelio.biaozhunban.network.HttpListener;
import com.telbelio.biaozhunban.utils.SharedPreferenceUtil;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

public class TaskManagementActivity extends BaseActivity {

    @BindView(R.id.rb_todo)
    RadioButton rbTodo;
    @BindView(R.id.rb_finished)
    RadioButton rbFinished;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.todo_underline)
    View todo_underline;
    @BindView(R.id.finished_underline)
    View finished_underline;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taskmanagement);
        ButterKnife.bind(this);
        setAppBarTitle("任务管理");
        setTaskManage(0);
    }

    /**
     * 任务管理
     * state  0:待办任务 1：已完成
     */
    private void setTaskManage(final int state) {
        // Defaults to 0 when no id is stored; sent as its decimal text.
        int publisherId = (int) SharedPreferenceUtil.getData(this, "id", 0);
        // No RequestMethod is passed here, unlike the task detail screen, which sets POST
        // explicitly for the same endpoint.
        Request<String> request = NoHttp.createStringRequest("http://api.example:9130/DuctNetwork/api/taskList.shtml");
        // state goes out as "0" or "1", as set by onCreate and the tab handler.
        request.set("state", state + "");
        request.set("publisherId", publisherId + "");
        // Every tab tap adds another request with what 100; whichever reply is handled last sets
        // the adapter.
        CallServer.getRequestInstance().add(this, 100, request, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                MyTaskEntity myTaskEntity = JSON.parseObject(response.get(), MyTaskEntity.class);
                // A missing result or maplist keeps the adapter already on screen, even if the
                // underline has switched tabs.
                if (myTaskEntity.getResult() == null || myTaskEntity.getResult().getMaplist() == null) {
                    return;
                }
                // The adapter receives the state along with the rows, so one adapter class serves
                // both tabs.
                TaskManegementAdapter taskManegementAdapter = new TaskManegementAdapter(myTaskEntity.getResult().getMaplist(), state);
                recyclerView.setAdapter(taskManegementAdapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(TaskManagementActivity.this));
            }

            // Failures are ignored and the current list stays on screen.
            @Override
            public void onFailed(int what, Response<String> response) {

            }
        }, true, true);
    }

    /**
     * One handler serves both radio buttons and dispatches on the clicked view's id.
     */
    @OnClick({R.id.rb_finished, R.id.rb_todo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_todo:
                setTaskManage(0);
                // The underlines are toggled as a pair so exactly one tab is marked after each
                // tap.
                todo_underline.setVisibility(View.VISIBLE);
                finished_underline.setVisibility(View.GONE);
                break;
            case R.id.rb_finished:
                setTaskManage(1);
                todo_underline.setVisibility(View.GONE);
                finished_underline.setVisibility(View.VISIBLE);
                break;
        }
    }
}
