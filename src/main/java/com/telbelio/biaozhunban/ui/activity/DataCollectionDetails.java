/*
 * Shows one data-collection entry: its number, title, content, address and time as text, its
 * photos in a horizontal list, its coordinates drawn on an ArcGIS map, and a second list fetched
 * from a separate endpoint. The entry either comes ready-made in the intent or, when only its id
 * is given, is fetched from a server query. Both paths end in setData, which fills the text and
 * photos and calls location to draw. alarmmeterId is the shared key: onCreate settles it before
 * initRwxp uses it for the second request.
 */
package com.telbelio.biaozhunban.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.adapter.ClxqAdapter;
import com.telbelio.biaozhunban.adapter.ImageAdapter;
import com.telbelio.biaozhunban.base.BaseActivity;
import com.telbelio.biaozhunban.module.DataCollectionEntity;
import com.telbelio.biaozhunban.module.RwxpBean;
import com.telbelio.biaozhunban.network.CallServer;
import com.telbelio.biaozhunban.network.HttpListener;
import com.telbelio.biaozhunban.utils.MapUtil;
import com.telbelio.biaozhunban.utils.ToastUtil;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

public class DataCollectionDetails extends BaseActivity {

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
    @BindView(R.id.tv_case)
    TextView tvCase;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_timeDate)
    TextView tvTimeDate;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView_clxq)
    RecyclerView recyclerView_clxq;

    private int id;
    private DataCollectionEntity.ResultBean.MaplistBean record;
    private String alarmmeterId;
    private MapUtil mapUtil;//地图工具类

    /**
     * Filled by location() with the vertices of the entry it draws.
     */
    private List<Point> pointList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_datacollectiondetails);
        ButterKnife.bind(this);
        setAppBarTitle("数据采集详情");

        try {
            // Initialisation errors are only printed, which leaves mapUtil null for the rest of
            // the screen's life.
            mapUtil = new MapUtil().init(this, mapView);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // An entry passed in the intent takes priority over the id extra. Its own id replaces
        // alarmmeterId, and no detail request is made.
        record = (DataCollectionEntity.ResultBean.MaplistBean) getIntent().getSerializableExtra("itemList");
        id = getIntent().getIntExtra("id", 0);
        alarmmeterId = getIntent().getStringExtra("alarmmeterId");

        if(record != null){
            alarmmeterId = record.getId()+"";
            setData(record);
        } else if(!TextUtils.isEmpty(alarmmeterId)){
            initData(alarmmeterId);
        }
        // Runs on every path, after alarmmeterId is settled above, so it queries with the entry's
        // id when an entry was passed.
        initRwxp();

        Log.e("miki","alarmmeterId="+getIntent().getStringExtra("alarmmeterId")+";id="+id);
    }
    
    private void initRwxp(){

        // The second list is keyed by the same id, sent as a POST parameter.
        Request<String> request = NoHttp.createStringRequest("http://server.example:9130/DuctNetwork/api/renwuxiapaiList.shtml", RequestMethod.POST);
        request.set("id", "" + alarmmeterId);
        CallServer.getRequestInstance().add(this, 100, request, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                // A non-empty reply makes the list visible before parsing; an empty one hides it.
                if (!TextUtils.isEmpty(response.get())){
                    recyclerView_clxq.setVisibility(View.VISIBLE);
                    try {
                        RwxpBean rwxpBean = JSON.parseObject(response.get(), RwxpBean.class);
                        // Only the code 10000 leads to an adapter. Any other code, or a parse
                        // error (caught and printed), leaves the list visible with no new rows.
                        if (rwxpBean.getCode().equals("10000")){
                            for (int i=0;i<rwxpBean.getResult().getMaplist().size();i++){
                                ClxqAdapter clxqAdapter = new ClxqAdapter(rwxpBean.getResult().getMaplist());
                                recyclerView_clxq.setAdapter(clxqAdapter);
                                recyclerView_clxq.setLayoutManager(new LinearLayoutManager(DataCollectionDetails.this));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else {
                    recyclerView_clxq.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
        }, false, true);
    }

    /**
     * Fetches the entry by id when the intent carried only the id, then feeds the reply's map list
     * to setData.
     */
    private void initData(String alarmmeterId){
        String url = "http://server.example:9130/DuctNetwork/api/queryalarmMeterById.shtml";
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.set("id", alarmmeterId);

        CallServer.getRequestInstance().add(DataCollectionDetails.this, 100, request, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                DataCollectionEntity entity = null;
                // A parse failure is caught and leaves entity null, which the check below treats
                // like an empty reply.
                try {
                    entity = JSON.parseObject(response.get(), DataCollectionEntity.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // An empty or unreadable reply changes nothing.
                if(entity != null && entity.getResult() != null && entity.getResult().getMaplist() != null){
                    // Entries go to setData in order. The text shows the last entry, and the map
                    // centres on it.
                    for(int i=0;i<entity.getResult().getMaplist().size();i++){
                        DataCollectionEntity.ResultBean.MaplistBean record = entity.getResult().getMaplist().get(i);
                        setData(record);
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
        }, false, true);
    }

    /**
     * Overwrites every text field and the photo adapter on each call, so only the entry from the
     * latest call stays on screen.
     */
    private void setData(DataCollectionEntity.ResultBean.MaplistBean record){
        Log.e("miki","----setData");
        tvNumber.setText(record.getId() + "");
        tvTitle.setText(record.getTitle());
        tvContent.setText(record.getContent());
        tvAddress.setText(record.getAddress());
        // The time field shows a label prefix and then the police date string unchanged.
        tvTimeDate.setText("时间：" + record.getPoliceDate());

        location(record);

        // The photo URLs go to a horizontal list, and a fresh adapter replaces any earlier one.
        ImageAdapter adapter = new ImageAdapter(record.getImageurlList());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(DataCollectionDetails.this,LinearLayoutManager.HORIZONTAL,false));
    }

    /**
     * Draws the entry from its type and coordinate text. X and Y hold either one number each or
     * comma-separated lists paired by index. For example, X "1.5,2.5" and Y "3.0,4.0" give the
     * WGS84 points (1.5, 3.0) and (2.5, 4.0). With several points, type 2 draws them as a polyline
     * and type 3 as a polygon. With one point, only type 1 draws. Any other combination draws
     * nothing.
     */
    private void location(DataCollectionEntity.ResultBean.MaplistBean record){
        Log.e("miki","itemList.getType()="+record.getType());
        if(record==null){
            return;
        }

        try {
            Log.e("miki","itemList.getX()="+record.getX());
            Log.e("miki","itemList.getY()="+record.getY());
            // An empty X or Y shows a short toast and draws nothing.
            if (TextUtils.isEmpty(record.getX()) || TextUtils.isEmpty(record.getY())) {
                ToastUtil.showShortToast(this, "坐标为空");
            } else {
                // A comma in X selects the multi-point path, and Y is then split on commas as
                // well.
                if (record.getX().contains(",")) {
                    // Clearing first keeps an earlier entry's vertices out of this entry's list.
                    pointList.clear();
                    String[] xs = record.getX().split(",");
                    String[] ys = record.getY().split(",");
                    for (int i = 0; i < xs.length; i++) {
                        Point mapPoint = new Point(Double.parseDouble(xs[i]), Double.parseDouble(ys[i]), SpatialReferences.getWgs84());
                        pointList.add(mapPoint);
                    }
                    if(record.getType() == 2){
                        // Each vertex goes to mapUtil one at a time. The location text is
                        // rewritten on each pass, so it ends up showing the last vertex.
                        for(Point mapPoint : pointList){
                            Double x = mapPoint.getX();
                            Double y = mapPoint.getY();
                            tvLocation.setText("坐标：x:"+x+" y:"+y);

                            mapUtil.drawPolyline(new Point(x, y));
                        }
                        // Centres the map on the first vertex at scale 10000. The call is
                        // asynchronous and returns before the view has moved.
                        mapView.setViewpointCenterAsync(pointList.get(0), 10000);

                    } else if(record.getType() == 3){
                        for(Point mapPoint : pointList){
                            Double x = mapPoint.getX();
                            Double y = mapPoint.getY();
                            tvLocation.setText("坐标：x:"+x+" y:"+y);

                            mapUtil.drawPolygon(new Point(x, y));
                        }
                        mapView.setViewpointCenterAsync(pointList.get(0), 10000);
                    }
                } else {
                    // A single point is drawn only for type 1, and through drawPolyline, the same
                    // call the line type uses.
                    if(record.getType() == 1){
                        Point mapPoint = new Point(Double.parseDouble(record.getX()), Double.parseDouble(record.getY()), SpatialReferences.getWgs84());
                        mapUtil.drawPolyline(mapPoint);

                        mapView.setViewpointCenterAsync(mapPoint, 10000);
                    }
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }
}
