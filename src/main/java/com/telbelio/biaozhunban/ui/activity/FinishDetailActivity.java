/*
 * Shows the details of one finished task and lets the user mark its linked alarm meter as handled.
 * onCreate starts two requests together. getTaskTracks fills the receiver, title, content, time
 * range, photo strip and map trajectory from the task's track list, and initBaoJing reads the
 * alarm meter's state to decide whether the status row and the top-right action stay visible. The
 * ids come from the intent extras "taskId" and "alarmmeterId". Tapping the action opens a confirm
 * dialog, whose confirming choice calls xiaohao; on success that clears the action and updates the
 * status label. No response handler restores the action once it has been cleared.
 */
package com.telbelio.biaozhunban.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.adapter.ImageAdapter;
import com.telbelio.biaozhunban.base.BaseActivity;
import com.telbelio.biaozhunban.module.BaseEntity;
import com.telbelio.biaozhunban.module.DataCollectionEntity;
import com.telbelio.biaozhunban.module.PathEntity;
import com.telbelio.biaozhunban.network.CallServer;
import com.telbelio.biaozhunban.network.HttpListener;
import com.telbelio.biaozhunban.utils.DateUtil;
import com.telbelio.biaozhunban.utils.MapUtil;
import com.telbelio.biaozhunban.utils.SharedPreferenceUtil;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

/*
 * 完成页面
 * */
public class FinishDetailActivity extends BaseActivity {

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
    @BindView(R.id.tv_people)
    TextView tvPeople;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.mapView)
    MapView mapView;
    /**
     * Status label written by both xiaohao and initBaoJing; whichever response arrives last
     * decides its text.
     */
    @BindView(R.id.task_completed_xh)
    TextView task_completed_xh;
    /**
     * Row holding the status label. It is hidden when there is no alarm meter id or when
     * initBaoJing sees a salesNum other than 2 or 3, and no code shows it again.
     */
    @BindView(R.id.ll_xh)
    LinearLayout ll_xh;
    /**
     * Both strings are set anew for each record; a blank start or end time shows as empty.
     */
    private String startFormat;
    private String endFormat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finishdetail);
        // Binding must follow setContentView, because the required lookups search the inflated
        // layout and fail if the views are not there yet.
        ButterKnife.bind(this);
        setAppBarTitle("完成详情");
        // Shown by default; the checks below and every response handler can only clear it, never
        // set it back.
        setAppBarRightText("销号");

        // Both requests are only queued here, so the id and role checks below run first and the
        // responses are applied afterwards.
        getTaskTracks();
        initBaoJing();
        // Without an alarm meter id there is nothing to mark as handled, so both the status row
        // and the action are removed.
        if (TextUtils.isEmpty(getIntent().getStringExtra("alarmmeterId"))) {
            ll_xh.setVisibility(View.GONE);
            setAppBarRightText("");

        }
        // The role id is read from shared preferences and falls back to 0 when absent, which keeps
        // the action; roles 1 and 3 never get it.
        int roleType = (int) SharedPreferenceUtil.getData(this, "roleId", 0);
        if (roleType == 3 || roleType == 1) {
            setAppBarRightText("");
        }
    }

    @OnClick(R.id.tv_save)
    public void onViewClicked(View view) {
        // Only tv_save is bound to this method, so the switch has a single case.
        switch (view.getId()) {
            case R.id.tv_save:
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setTitle("确认销号？");
                // The confirming choice sits in the negative button slot and is the only path to
                // xiaohao.
                dialog.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        xiaohao();
                    }
                });
                // With a null listener this button just dismisses the dialog without sending
                // anything.
                dialog.setNeutralButton("取消", null);
                dialog.create().show();
                break;
        }
    }

    /**
     * Sends the alarm meter id with request id 100. A body that parses with code "10000" removes
     * the action and sets the same label that initBaoJing shows for salesNum 3. A parse error,
     * another code or a failed request leaves the screen unchanged, so the action can be tried
     * again.
     */
    private void xiaohao() {
        Request<String> request = NoHttp.createStringRequest("http://service.example:9130/DuctNetwork/api/updateAlarmmeterId.shtml");
        request.set("alarmmeterId", getIntent().getStringExtra("alarmmeterId"));
        CallServer.getRequestInstance().add(this, 100, request, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {

                BaseEntity baseEntity = null;
                try {
                    baseEntity = JSON.parseObject(response.get(), BaseEntity.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Calling equals on the literal keeps a null code from throwing.
                if (baseEntity != null && "10000".equals(baseEntity.getCode())) {
                    setAppBarRightText("");
                    task_completed_xh.setText("已消号");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
        }, true, true);

    }


    /**
     * Loads the track records for the task id and copies each one into the detail views, the photo
     * strip and the map. A failed request or an unreadable body leaves the layout's initial
     * contents in place.
     */
    private void getTaskTracks() {
        Request<String> request = NoHttp.createStringRequest("http://service.example:9130/DuctNetwork/api/taskTrackList.shtml");
        request.set("taskId", getIntent().getStringExtra("taskId"));
        CallServer.getRequestInstance().add(this, 100, request, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {

                PathEntity pathEntity = null;
                try {
                    pathEntity = JSON.parseObject(response.get(), PathEntity.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A missing result or record list stops here before any view is touched.
                if (pathEntity == null || pathEntity.getResult() == null || pathEntity.getResult().getMaplist() == null) {
                    return;
                }
                // Every record writes into the same views, so with three records only the third
                // one's text, photos and trajectory remain visible.
                for (int i = 0; i < pathEntity.getResult().getMaplist().size(); i++) {
                    PathEntity.ResultBean.MaplistBean maplistBean = pathEntity.getResult().getMaplist().get(i);
                    tvPeople.setText(maplistBean.getReceiver());
                    tvTitle.setText(maplistBean.getTitle());
                    tvContent.setText(maplistBean.getContent());
                    // Reset for each record, so a record without times does not show the previous
                    // record's times; a blank start time gives text that begins with the
                    // separator.
                    startFormat = "";
                    endFormat = "";
                    if (!TextUtils.isEmpty(maplistBean.getStartTime())) {
                        startFormat = DateUtil.formatDate("yyyy-MM-dd HH:mm", maplistBean.getStartTime());
                    }
                    if (!TextUtils.isEmpty(maplistBean.getEndTime())) {
                        endFormat = DateUtil.formatDate("yyyy-MM-dd HH:mm", maplistBean.getEndTime());
                    }
                    tvTime.setText(startFormat + " 到 " + endFormat);

                    // A new horizontal adapter replaces the previous one for each record.
                    ImageAdapter mImageAdapter = new ImageAdapter(maplistBean.getImageurlList());
                    recyclerView.setLayoutManager(new LinearLayoutManager(FinishDetailActivity.this, LinearLayoutManager.HORIZONTAL, false));
                    recyclerView.setAdapter(mImageAdapter);

                    // The map helper is created again for each record on the same mapView.
                    MapUtil mapUtil = new MapUtil();
                    MapUtil map = mapUtil.init(FinishDetailActivity.this, mapView);
                    String trajectory = maplistBean.getTrajectory();

                    // A blank trajectory draws nothing and leaves the viewpoint where it was.
                    if (!TextUtils.isEmpty(trajectory)) {
                        Geometry geometry = map.loadForJson(trajectory);
                        // Any exception here is caught and ignored, including the one a null
                        // geometry raises on getExtent, so the loop continues; the view is centred
                        // on the extent's centre at scale 10000.
                        try {
                            mapView.setViewpointCenterAsync(geometry.getExtent().getCenter(), 10000);
                        } catch (Exception e) {

                        }
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
            }
        }, true, true);
    }

    /**
     * Uses request id 200 and POST, unlike the other two calls. An empty or unreadable body, a code
     * other than "10000" or a null maplist changes nothing.
     */
    private void initBaoJing() {
        Request<String> request = NoHttp.createStringRequest("http://service.example:9130/DuctNetwork/api/queryalarmMeterById.shtml", RequestMethod.POST);
        CallServer requestInstance = CallServer.getRequestInstance();
        request.set("id", getIntent().getStringExtra("alarmmeterId"));
        requestInstance.add(this, 200, request, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                // An empty body is skipped before parsing.
                if (!TextUtils.isEmpty(response.get())) {
                    DataCollectionEntity dataCollectionEntity = null;
                    try {
                        dataCollectionEntity = JSON.parseObject(response.get(), DataCollectionEntity.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Only code "10000" is used; an unreadable body leaves the entity null and
                    // changes nothing.
                    if (dataCollectionEntity != null && "10000".equals(dataCollectionEntity.getCode())) {

                        if (dataCollectionEntity.getResult()==null||dataCollectionEntity.getResult().getMaplist()==null){
                            return;
                        }
                        for (int i = 0; i < dataCollectionEntity.getResult().getMaplist().size(); i++) {
                            DataCollectionEntity.ResultBean.MaplistBean maplistBean = dataCollectionEntity.getResult().getMaplist().get(i);

                            // 3 means already handled: clear the action and set the handled label.
                            // 2 keeps the action and sets the other label. Any other value, for
                            // example 1, hides the row and the action.
                            if (maplistBean.getSalesNum() == 3) {
                                setAppBarRightText("");
                                task_completed_xh.setText("已消号");
                            } else  if (maplistBean.getSalesNum() == 2){
                                task_completed_xh.setText("未销号");
                            }else {
                                // The hide is permanent; a later record with salesNum 2 updates
                                // the label text but cannot show the row again.
                                setAppBarRightText("");
                                ll_xh.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
        }, false, true);
    }
}
