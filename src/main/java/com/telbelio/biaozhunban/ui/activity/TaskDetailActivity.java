/*
 * Shows one task's publisher, time, title, content, receiver, address, coordinates, a horizontal
 * image strip and a point on a map. The task comes in as the Serializable "itemList" extra. When
 * the stored roleId is 3 the views are filled from a POST for that task id with state "1", using
 * only the first row of the reply; otherwise they are filled from the extra at once. Both paths
 * fill the same views in the same order and center the map only when X and Y are both non-empty.
 */
package com.telbelio.biaozhunban.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.alibaba.fastjson.TypeReference;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.adapter.ImageAdapter;
import com.telbelio.biaozhunban.base.BaseActivity;
import com.telbelio.biaozhunban.module.MyTaskEntity;
import com.telbelio.biaozhunban.network.CallServer;
import com.telbelio.biaozhunban.network.HttpListener;
import com.telbelio.biaozhunban.utils.MapUtil;
import com.telbelio.biaozhunban.utils.SharedPreferenceUtil;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

public class TaskDetailActivity extends BaseActivity {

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
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_fbr)
    TextView tvFbr;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_fpr)
    TextView tvFpr;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.mapView)
    MapView mapView;
    /**
     * Both branches of onCreate read this, the roleId 3 path for its task id, so the "itemList"
     * extra is expected to be set.
     */
    private MyTaskEntity.ResultBean.MaplistBean task;
    /**
     * Read from the "type" extra, default 0, and only logged here.
     */
    private int mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taskdetail);
        ButterKnife.bind(this);
        setAppBarTitle("发布任务详情");
        task = (MyTaskEntity.ResultBean.MaplistBean) getIntent().getSerializableExtra("itemList");
        Log.e("llq", JSON.toJSONString(task));
        mType = getIntent().getIntExtra("type", 0);
        // Defaults to 0 when nothing is stored; the cast expects the stored value to be an int.
        int roleId = (int) SharedPreferenceUtil.getData(this, "roleId", 0);
        Log.e("miki","roleId="+roleId+";mType="+mType);
        if(roleId==3){
            initData();
        }else {
            tvFbr.setText(task.getPublisher());
            tvTime.setText(task.getCreateTime());
            tvTitle.setText(task.getTitle());
            tvContent.setText(task.getContent());
            tvFpr.setText(task.getReceiver());
            tvAddress.setText("所在位置：" + task.getAddress());
            // X is shown as east and Y as north, e.g. X "116.4" and Y "39.9" give
            // "坐标：116.4°E,39.9°N".
            tvLocation.setText("坐标：" + task.getX() + "°E," + task.getY() + "°N");
            ImageAdapter imageAdapter=new ImageAdapter(task.getImageurlList());
            // Horizontal, not reversed, so images scroll sideways in list order.
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(imageAdapter);
            // init returns the MapUtil used to draw on this mapView.
            MapUtil mapUtil=new MapUtil().init(this,mapView);
            // The emptiness check keeps empty text away from parseDouble; non-numeric text still
            // makes it throw NumberFormatException.
            if (!TextUtils.isEmpty(task.getX()) && !TextUtils.isEmpty(task.getY())) {
                // X becomes the point's x and Y its y, in WGS84; the returned point is the one
                // used for centering.
                Point point = mapUtil.drawPoint(new Point(Double.parseDouble(task.getX()), Double.parseDouble(task.getY()),
                        SpatialReferences.getWgs84()));
                // 10000 is the scale argument; the call is async, so the map may move after
                // onCreate returns.
                mapView.setViewpointCenterAsync(point,10000);
            }
        }

    }

    /**
     * Fetches the task again by its id with what 100 and fills the views from the first row of the
     * reply.
     */
    private void initData() {
        Log.e("miki", "taskId=" + task.getTaskId());
        String url = "http://api.example:9130/DuctNetwork/api/taskList.shtml";
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        // 添加请求参数
        request.set("state", "1");
        // The task id is sent as its decimal text.
        request.set("taskId", String.valueOf(task.getTaskId()));
        CallServer.getRequestInstance().add(this, 100, request, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                Log.e("miki","onSucceed="+response.get());
                try {
                    // A reply that is empty or lacks the text "rowCount" is skipped, leaving the
                    // views as in the layout.
                    if (!TextUtils.isEmpty(response.get()) && response.get().contains("rowCount")) {
                        MyTaskEntity entity = JSON.parseObject(response.get(), new TypeReference<MyTaskEntity>() {
                        });
                        // A success without the task leaves the views empty.
                        if (entity.getCode().equals("10000") && entity.getResult().getMaplist().size() > 0) {
                            // Only the first row is used; any further rows are ignored.
                            MyTaskEntity.ResultBean.MaplistBean maplistBean =
                                    entity.getResult().getMaplist().get(0);
                            tvFbr.setText(maplistBean.getPublisher());
                            tvTime.setText(maplistBean.getCreateTime());
                            tvTitle.setText(maplistBean.getTitle());
                            tvContent.setText(maplistBean.getContent());
                            tvFpr.setText(maplistBean.getReceiver());
                            tvAddress.setText("所在位置：" + maplistBean.getAddress());
                            tvLocation.setText("坐标：" + maplistBean.getX() + "°E," +
                                    maplistBean.getY() + "°N");
                            ImageAdapter imageAdapter=new ImageAdapter(maplistBean.getImageurlList());
                            recyclerView.setLayoutManager(new LinearLayoutManager(TaskDetailActivity.this, LinearLayoutManager.HORIZONTAL, false));
                            recyclerView.setAdapter(imageAdapter);
                            MapUtil mapUtil=new MapUtil().init(TaskDetailActivity.this,mapView);
                            // Same guard as the non-network path, so parseDouble never sees empty
                            // text.
                            if (!TextUtils.isEmpty(maplistBean.getX()) && !TextUtils.isEmpty(maplistBean.getY())) {
                                Point point = mapUtil.drawPoint(new Point(Double.parseDouble(maplistBean.getX()), Double.parseDouble(maplistBean.getY()),
                                        SpatialReferences.getWgs84()));
                                mapView.setViewpointCenterAsync(point,10000);
                            }
                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            // Failures are ignored, so the detail views keep their layout text.
            @Override
            public void onFailed(int what, Response<String> response) {

            }

        }, true, true);


    }
}
