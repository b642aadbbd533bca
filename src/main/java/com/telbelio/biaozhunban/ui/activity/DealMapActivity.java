/*
 * Shows a map that follows the device's position and builds a route line from the location fixes,
 * then passes that route on with the task it belongs to. onCreate binds the views, prepares
 * MapUtil on the bound map view, reads the task from the intent, records the opening time and
 * starts location updates. Each fix that has a position replaces polyline with what
 * MapUtil.drawPolyline returns. The finish button stops updates and passes the task, the opening
 * time and the route as JSON to WorkContentActivity; onDestroy stops updates in every case.
 */
package com.telbelio.biaozhunban.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.mapping.view.LocationDisplay;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.base.BaseActivity;
import com.telbelio.biaozhunban.module.MyTaskEntity;
import com.telbelio.biaozhunban.utils.MapUtil;
import com.telbelio.biaozhunban.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DealMapActivity extends BaseActivity {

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
    @BindView(R.id.deal_map)
    MapView dealMap;
    @BindView(R.id.deal_map_location)
    ImageView dealMapLocation;
    @BindView(R.id.deal_map_over)
    Button dealMapOver;
    /**
     * Set in initLocation. The click handler and onDestroy both use it, so both rely on onCreate
     * having run initLocation.
     */
    private LocationDisplay locationDisplay;
    /**
     * Null until the first fix that has a position; the finish button checks this before turning
     * it into JSON.
     */
    private Polyline polyline;
    private MapUtil mapUtil;
    private MyTaskEntity.ResultBean.MaplistBean taskItem;
    /**
     * Taken once when the screen is created, in yyyy-MM-dd HH:mm:ss form with the default locale,
     * and passed on unchanged as the task's start time.
     */
    private String startTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_map);
        // Binding has to come before MapUtil.init, which receives dealMap and would get null
        // without it.
        ButterKnife.bind(this);
        setAppBarTitle("任务地图");
        mapUtil = new MapUtil().init(this,dealMap);
        // The task arrives as a Serializable extra under "itemList" and is passed on under the
        // same key.
        taskItem = (MyTaskEntity.ResultBean.MaplistBean) getIntent().getSerializableExtra("itemList");
        startTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        initLocation();
    }


    private void initLocation() {
        //获取初始化
        locationDisplay = dealMap.getLocationDisplay();
        //设置自动平移模式——重新定中心
        locationDisplay.setAutoPanMode(LocationDisplay.AutoPanMode.RECENTER);
        locationDisplay.startAsync();
        // Fires on every location fix. Fixes without a position are skipped, so polyline always
        // holds what drawPolyline last returned.
        locationDisplay.addLocationChangedListener(new LocationDisplay.LocationChangedListener() {
            @Override
            public void onLocationChanged(LocationDisplay.LocationChangedEvent locationChangedEvent) {
                Point position = locationChangedEvent.getLocation().getPosition();
                if (position != null) {
                    polyline = mapUtil.drawPolyline(position);
                }
            }
        });
    }


    @OnClick({R.id.deal_map_location, R.id.deal_map_over})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.deal_map_location:
                //点击定位
                // The route listener is already there: only recentre and start again.
                locationDisplay.setAutoPanMode(LocationDisplay.AutoPanMode.RECENTER);
                locationDisplay.startAsync();
                break;
            case R.id.deal_map_over:
                // Before the first fix there is no route to hand on.
                if (polyline == null) {
                    ToastUtil.showShortToast(this, "定位中...");
                    break;
                }
                //停止定位
                locationDisplay.stop();
                // Updates are stopped first, so no later fix redraws the route after it has been
                // passed on.
                String json = polyline.toJson();
                //跳转到任务填写页
                LStartIntent(WorkContentActivity.class)
                        .put("itemList", taskItem)
                        .put("startTime", startTime)
                        .put("json",json)
                        .start();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving by back, not by the finish button, also ends the location updates.
        locationDisplay.stop();
    }
}
