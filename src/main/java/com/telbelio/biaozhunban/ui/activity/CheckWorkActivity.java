/*
 * Shows one day's tasks in a list, with the day taken from the app bar's time picker. Each time a
 * date is picked or the screen resumes, the task-track list for that day and the stored user id is
 * requested, and the list is rebuilt from the reply. onResume also runs after the first onCreate,
 * so it does the initial load with whatever text the picker label shows at that moment.
 */
package com.telbelio.biaozhunban.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.adapter.MyTaskAdpater;
import com.telbelio.biaozhunban.base.BaseActivity;
import com.telbelio.biaozhunban.module.MyTaskEntity;
import com.telbelio.biaozhunban.network.CallServer;
import com.telbelio.biaozhunban.network.HttpListener;
import com.telbelio.biaozhunban.utils.SharedPreferenceUtil;
import com.telbelio.biaozhunban.utils.TimePickerUtil;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

public class CheckWorkActivity extends BaseActivity{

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

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkwork);
        ButterKnife.bind(this);
        setAppBarTitle("检查工作");

        // Picking a time refetches right away with the chosen value instead of waiting for the
        // next resume.
        setAppBarRight(new TimePickerUtil.TimePickerListener() {
            @Override
            public void onTime(String time) {
                Log.e("llq","返回时间："+time);
                getTaskTracks(time);
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // The label text is sent unchanged as the createTime filter, so the request uses whatever
        // format the picker writes there.
        String time = appBarTimePickerTime.getText().toString();
        getTaskTracks(time);
    }

    private void getTaskTracks(String time){
        String url = "http://server.example:9130/DuctNetwork/api/taskTrackList.shtml";
        Request<String> request = NoHttp.createStringRequest(url);
        request.set("createTime",time);
        // The user id is read from shared preferences and sent as text. It falls back to 0 when
        // none was stored.
        int id = (Integer)SharedPreferenceUtil.getData(CheckWorkActivity.this, "id", 0);
        request.set("publisherId", id + "");

        CallServer.getRequestInstance().add(CheckWorkActivity.this, 100, request, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                Log.e("miki","检查工作：" + response.toString());
                MyTaskEntity entity = JSON.parseObject(response.get(), MyTaskEntity.class);
                // A reply without a result or map list leaves the previous adapter in place, so
                // the old list stays on screen.
                if(entity.getResult() != null && entity.getResult().getMaplist() != null){
                    // A fresh adapter replaces the old one on every successful reply rather than
                    // updating it.
                    MyTaskAdpater adpater = new MyTaskAdpater(entity.getResult().getMaplist(), 1,true);
                    recyclerView.setAdapter(adpater);
                    recyclerView.setLayoutManager(new LinearLayoutManager(CheckWorkActivity.this));
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
        },true,true);
    }

}
