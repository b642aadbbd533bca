/*
 * Runs the main map screen: it binds the views, connects to the RongIM chat service, asks for
 * location permission and builds a MapUtil over the MapView, which does all the drawing. onResume
 * reloads the user, role and project from SharedPreferences, rebuilds the role-specific drawer and
 * bottom buttons, and calls initVoid. initVoid clears the map and reloads alarms, tabs and, for
 * role 4, UAVs for the date shown in the app bar. Clicks all go through onViewClicked, where the
 * data-collection and task menus share xyString and locationAddress as the currently picked
 * geometry and its address. Layer choices arrive as EventBus events and replace the loaded layers,
 * while team chat is stored on the server and also receives every text sent in RongIM.
 */
package com.telbelio.biaozhunban.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.esri.arcgisruntime.data.ServiceFeatureTable;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.layers.ArcGISMapImageLayer;
import com.esri.arcgisruntime.layers.ArcGISSublayer;
import com.esri.arcgisruntime.layers.ArcGISTiledLayer;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.layers.SublayerList;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.location.LocationDataSource;
import com.esri.arcgisruntime.mapping.view.LocationDisplay;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.adapter.ChatRecordAdapter;
import com.telbelio.biaozhunban.adapter.DrawerLayoutAdapter;
import com.telbelio.biaozhunban.base.BaseActivity;
import com.telbelio.biaozhunban.layer.EventBusLayerBean;
import com.telbelio.biaozhunban.layer.LayerNewBean;
import com.telbelio.biaozhunban.layer.MainLayerOpacityAdapter;
import com.telbelio.biaozhunban.module.BaseEntity;
import com.telbelio.biaozhunban.module.ChatRecordEntity;
import com.telbelio.biaozhunban.module.DataCollectionEntity;
import com.telbelio.biaozhunban.module.DeviceBean;
import com.telbelio.biaozhunban.module.DrawerLayoutEntity;
import com.telbelio.biaozhunban.module.TeamPersonEntity;
import com.telbelio.biaozhunban.module.WeatherBean;
import com.telbelio.biaozhunban.module.WurenjiBean;
import com.telbelio.biaozhunban.network.CallServer;
import com.telbelio.biaozhunban.network.HttpListener;
import com.telbelio.biaozhunban.ui.BaseApplication;
import com.telbelio.biaozhunban.utils.CityUtil;
import com.telbelio.biaozhunban.utils.DisplayUtil;
import com.telbelio.biaozhunban.utils.GlideUtil;
import com.telbelio.biaozhunban.utils.LIntent;
import com.telbelio.biaozhunban.utils.LocationUtil;
import com.telbelio.biaozhunban.utils.LogoutDialogUtils;
import com.telbelio.biaozhunban.utils.MapUtil;
import com.telbelio.biaozhunban.utils.Navigation2_BD_GD;
import com.telbelio.biaozhunban.utils.SharedPreferenceUtil;
import com.telbelio.biaozhunban.utils.TimePickerUtil;
import com.telbelio.biaozhunban.utils.ToastUtil;
import com.telbelio.greendao.MainTabBeanDao;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.rong.imkit.MessageInterceptor;
import io.rong.imkit.RongIM;
import io.rong.imkit.userinfo.UserDataProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Extends BaseActivity, from which setAppBarLeft, setAppBarTitle, setAppBarRight and LStartIntent
 * are inherited, since none of them is declared in this class.
 */
public class MainActivity extends BaseActivity {

    /**
     * ButterKnife fills these view fields during onCreate, so none of them may be touched before
     * ButterKnife.bind runs; most of their clicks are gathered in onViewClicked.
     */
    @BindView(R.id.appBar_left)
    ImageView appBarLeft;
    @BindView(R.id.appBar_title)
    TextView appBarTitle;
    @BindView(R.id.appBar_timePicker_time)
    TextView appBarTimePickerTime;
    @BindView(R.id.appBar_timePicker)
    LinearLayout appBarTimePicker;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.iv_mylocation)
    ImageView ivMylocation;
    @BindView(R.id.iv_moonmap)
    ImageView ivMoonmap;
    @BindView(R.id.tv_weather)
    TextView tvWeather;
    @BindView(R.id.iv_triangle)
    ImageView ivTriangle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.dataLayout)
    RelativeLayout dataLayout;
    @BindView(R.id.rg_bottom)
    RadioGroup rgBottom;
    @BindView(R.id.ll_left_bottom)
    LinearLayout llLeftBottom;
    @BindView(R.id.iv_qr)
    ImageView ivQr;
    @BindView(R.id.iv_centerLoc)
    ImageView ivCenterLoc;
    @BindView(R.id.rl_centerLoc)
    RelativeLayout rlCenterLoc;
    @BindView(R.id.ll_chat)
    LinearLayout ll_chat;
    @BindView(R.id.empty_chat)
    TextView empty_chat;
    @BindView(R.id.chat_list)
    RecyclerView chat_list;
    @BindView(R.id.post_chat)
    TextView post_chat;
    @BindView(R.id.to_chat)
    ImageView to_chat;
    @BindView(R.id.chat_back)
    ImageView chat_back;
    @BindView(R.id.chat_team)
    TextView chat_team;
    @BindView(R.id.announcement)
    TextView announcement;
    @BindView(R.id.post_team_info)
    TextView post_team_info;
    @BindView(R.id.post_anno_info)
    TextView post_anno_info;
    @BindView(R.id.rb_polyline)
    RadioButton rbPolyline;
    @BindView(R.id.rb_polygon)
    RadioButton rbPolygon;
    @BindView(R.id.rb_paint)
    RadioButton rbPaint;
    @BindView(R.id.rb_checkWork)
    RadioButton rbCheckWork;
    @BindView(R.id.rb_mytask)
    RadioButton rbMytask;
    @BindView(R.id.rb_allotTask)
    RadioButton rbAllotTask;
    @BindView(R.id.rb_teammsg)
    RadioButton rbTeammsg;
    @BindView(R.id.rb_data)
    RadioButton rbData;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.rb_edit)
    RadioButton rbEdit;
    @BindView(R.id.rb_cancel)
    RadioButton rbCancel;
    @BindView(R.id.iv_dh)
    ImageView ivDh;
    @BindView(R.id.iv_bq)
    ImageView ivBq;
    @BindView(R.id.iv_tmd)
    ImageView ivTmd;
    @BindView(R.id.iv_tl)
    ImageView ivTl;
    @BindView(R.id.iv_tc)
    ImageView ivTc;
    @BindView(R.id.drawer_logout)
    TextView drawerLogout;
    @BindView(R.id.drawer_name)
    TextView drawerName;
    @BindView(R.id.drawer_headImg)
    ImageView drawerHeadImg;
    @BindView(R.id.drawer_recyclerView)
    RecyclerView drawerRecyclerView;
    @BindView(R.id.nav_view)
    RelativeLayout navView;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.iv_tab_centerLoc)
    ImageView ivTabCenterLoc;
    @BindView(R.id.rl_tab_centerLoc)
    RelativeLayout rlTabCenterLoc;
    @BindView(R.id.iv_add_bq)
    ImageView iv_add_bq;
    @BindView(R.id.iv_ranging)
    ImageView ivRanging;
    @BindView(R.id.iv_jlcs)
    ImageView ivJlcs;
    @BindView(R.id.allotTaskLayout)
    RelativeLayout allotTaskLayout;
    @BindView(R.id.rangingLayout)
    LinearLayout rangingLayout;
    @BindView(R.id.task_location)
    RadioButton taskLocation;
    @BindView(R.id.task_triangle)
    ImageView taskTriangle;
    @BindView(R.id.task_edit)
    RadioButton taskEdit;
    @BindView(R.id.task_cancel)
    RadioButton taskCancel;
    @BindView(R.id.rl_ranging_centerLoc)
    RelativeLayout rlRangingCenterLoc;
    @BindView(R.id.iv_ranging_centerLoc)
    ImageView ivRangingCenterLoc;
    @BindView(R.id.rl_centerLoc_task)
    RelativeLayout rlCenterLocTask;
    @BindView(R.id.iv_centerLoc_task)
    ImageView ivCenterLocTask;
    @BindView(R.id.tv_task_xy)
    TextView tvTaskXy;

    @BindView(R.id.iv_wrj)
    ImageView ivWrj;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.iv_yjs)
    ImageView ivYjs;
    @BindView(R.id.iv_ckhb)
    ImageView ivCkhb;
    @BindView(R.id.iv_lxxz)
    ImageView ivLxxz;
    @BindView(R.id.iv_sbgz)
    ImageView ivSbgz;

    /**
     * Created in onCreate over the bound MapView; every draw, clear and layer call below goes
     * through it, so onResume and all handlers rely on onCreate having run first.
     */
    private MapUtil mapUtil;
    /**
     * True while the moon base map is shown; iv_moonmap flips it together with the button icon.
     */
    private boolean isMoon = false;
    /**
     * Toggle state for the ranging panel, flipped by setRangingLayout on each tap of iv_jlcs.
     */
    private boolean isRangingChecked = false;
    /**
     * Toggle state for the tab-adding button and its centre marker, flipped by iv_bq.
     */
    private boolean isTabChecked = false;
    /**
     * Static paths under the app files directory for the current project, rebuilt in onResume from
     * projectId; unzipPath is the folder that offline tpk files are read from in eventMessage.
     */
    public static String unzipPath = "";
    public static String zipPath = "";
    private MainTabBeanDao mainTabBeanDao = BaseApplication.getMainTabDaoSession().getMainTabBeanDao();
    /**
     * Holds only the most recent layer selection, because eventMessage clears it before adding; it
     * is passed to LayerActivity when iv_tc is tapped.
     */
    private List<EventBusLayerBean> eventBusLayerBeans = new ArrayList<>();
    private ServiceFeatureTable onlineLayer = null;
    private List<ServiceFeatureTable> onlineLayerList = new ArrayList<>();
    /**
     * Layers added for the current offline selection; eventMessage empties these lists, hiding the
     * tiled ones first, before applying a new selection.
     */
    private List<FeatureLayer> gdbOfflineLayerList = new ArrayList<>();
    private List<ArcGISTiledLayer> tpkOfflineLayerList = new ArrayList<>();
    /**
     * JSON of the geometry picked for data collection or task assignment; an empty string means
     * nothing is picked, which blocks rb_edit and task_edit.
     */
    private String xyString = "";
    /**
     * Address looked up through LocationUtil for the picked geometry, always reset and set
     * together with xyString.
     */
    private String locationAddress = "";
    /**
     * Team id and name chosen in TeamFilterActivity; groupId stays 0 until a result arrives in
     * onActivityResult.
     */
    private int groupId;
    private String groupName;
    private List<Map<String, Layer>> layerList = new ArrayList<>();
    private List<Map<String, ArcGISSublayer>> opacityLayerList = new ArrayList<>();
    /**
     * Online map image layers, one single-entry map per selected layer keyed by layer name; this
     * is the only list the opacity popup shows.
     */
    private List<Map<String, ArcGISMapImageLayer>> onlineSubLayerList = new ArrayList<>();
    private LocationDataSource.Location location;//定位点
    private boolean locationListened;//定位监听已添加
    private String data_xian_X = "";//采集线坐标X和Y拼接的字符串
    private String data_xian_Y = "";
    private String data_mian_X = "";//采集面坐标X和Y拼接的字符串
    private String data_mian_Y = "";
    /**
     * Created on the first chat query that returns rows and refilled with replaceData afterwards.
     */
    private ChatRecordAdapter mChatRecordAdapter;
    private String projectId;
    private String teamName;
    /**
     * Role read in onResume: roles 1 and 4 share one drawer and button set, 2 and 3 each have
     * their own, and role 4 also enables the UAV button and markers.
     */
    private int roleId;
    private String imageUrl;
    /**
     * Team members from the latest initMember response; the RongIM user info provider reads this
     * field on every lookup, so a later response changes the names and avatars it returns.
     */
    private List<TeamPersonEntity.ResultBean.MaplistBean> mTeamPersonMaplist;
    /**
     * Message 100 runs CityUtil initialisation on the main thread; other message codes are ignored
     * and returning false leaves them unconsumed.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 100)
                new CityUtil().init(MainActivity.this);
            return false;
        }
    });

    /**
     * True means the next tap on rb_data or rb_allotTask opens its menu; the hide methods reset
     * them to true, so opening one menu re-arms the other.
     */
    private boolean isDataShow = true;
    private boolean isAllotTaskShow = true;

    /**
     * Order matters: views are bound before EventBus registration, and MapUtil is built over the
     * bound MapView before getdevice, whose callback draws through it. The time picker callback
     * reruns initVoid with the chosen date.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);//注册事件
        connctRongIM();

        // Request code 123 is matched in onRequestPermissionsResult, which starts location only on
        // a grant, so on API levels below 23 this path does not start it.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//sdk版本不低于23时需要动态申请权限
            String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
            ActivityCompat.requestPermissions(this, permissions, 123);
        }
        mapUtil = new MapUtil().init(this, mapView);
        getdevice();
        setAppBarLeft(R.mipmap.main_headimg);
        setAppBarTitle("地图");
        setAppBarRight(new TimePickerUtil.TimePickerListener() {
            @Override
            public void onTime(String time) {
                initVoid(time);
            }
        });
        // Posting defers the CityUtil setup until the main thread has finished the current work,
        // instead of running it inside onCreate.
        handler.post(new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessage(100);
            }
        });
    }

    /**
     * Walks the parallel permissions and grantResults arrays; an empty result, as when the request
     * is interrupted, leaves initLocation uncalled.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 123) {
            for (int i = 0; i < permissions.length; i++) {
                if (permissions[i].equals(Manifest.permission.ACCESS_FINE_LOCATION) && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    initLocation();
                }
            }
        }
    }

    /**
     * Rebuilds the map content for one date: everything MapUtil drew is cleared, then reloaded.
     * Role 4 gets the UAV button plus live and historical UAV markers for that date, other roles
     * get the button hidden. The chat panel is refreshed for the current groupId only when it is
     * already open.
     */
    public void initVoid(String time) {
        mapUtil.clearAll();
        if (roleId == 4) {
            ivWrj.setVisibility(View.VISIBLE);
            setWrj();
            setHistoryWrj(time);
        } else {
            ivWrj.setVisibility(View.GONE);
        }
        mapUtil.queryTab();
        getAlarm(time);
        if (ll_chat.getVisibility() == View.VISIBLE) {
            queryChatRecord(String.valueOf(groupId));
        }
    }

    /**
     * Restarts the location display with RECENTER panning and asks for weather for a fixed city on
     * every call; the listener added once records the latest location for iv_wrj and uploads each
     * position it reports.
     */
    void initLocation() {
        final LocationDisplay locationDisplay = mapView.getLocationDisplay();
        locationDisplay.setAutoPanMode(LocationDisplay.AutoPanMode.RECENTER);
        locationDisplay.startAsync();
        getWeatherForCity("哈尔滨");
        // Each tap on my-location comes here again; the upload listener is added only once.
        if (locationListened) {
            return;
        }
        locationListened = true;
        locationDisplay.addLocationChangedListener(new LocationDisplay.LocationChangedListener() {
            @Override
            public void onLocationChanged(LocationDisplay.LocationChangedEvent locationChangedEvent) {
                // Kept so iv_wrj can pass the latest position to WurenjiActivity.
                location = locationChangedEvent.getLocation();
                uploadlocation(location.getPosition().getX(), location.getPosition().getY());
            }
        });
    }

    //上传经纬度
    private void uploadlocation(double longitude, double latitude) {
        // Sends the user id from preferences (0 when absent), with x as longitude and y as
        // latitude as reported by the location display; success and failure are both ignored, so a
        // lost upload is not retried.
        int id = (int) SharedPreferenceUtil.getData(this, "id", 0);
        Request<String> request = NoHttp.createStringRequest("http://api.example:9130/DuctNetwork/api/uploadLocation.shtml", RequestMethod.POST);
        CallServer callServer = CallServer.getRequestInstance();
        request.set("uid", String.valueOf(id));
        request.set("x", String.valueOf(longitude));
        request.set("y", String.valueOf(latitude));
        request.set("handsetModels", "android");
        callServer.add(this, 0, request, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
            }

            @Override
            public void onFailed(int what, Response<String> response) {
            }
        }, false, false);
    }

    /**
     * Loads sensor device positions, draws each one as a marker and moves the view so that all of
     * them fit.
     */
    private void getdevice() {
        Request<String> request = NoHttp.createStringRequest("http://device.example:5534/api/parseData/queryParseLocationPoint", RequestMethod.POST);
        CallServer.getRequestInstance().add(this, 0, request, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                Log.e("MainActivity", "onSucceed: " + response.get());
                try {
                    DeviceBean deviceBean = JSON.parseObject(response.get(), DeviceBean.class);
                    if (deviceBean.getCode() == 0) {
                        Point point;
                        mapUtil.clearImage();
                        List<Geometry> geometries = new ArrayList<>();
                        for (int i = 0; i < deviceBean.getData().size(); i++) {
                            DeviceBean.DataBean data = deviceBean.getData().get(i);
                            // Devices with an empty X or Y are skipped; the rest become WGS84
                            // points, and their attribute map travels with the marker drawn by
                            // drawImage.
                            if (!TextUtils.isEmpty(data.getPdeviceX()) && !TextUtils.isEmpty(data.getPdeviceY())) {
                                Log.e("MainActivity", "PdeviceName: " + data.getPdeviceName());
                                point = new Point(Double.parseDouble(data.getPdeviceX()), Double.parseDouble(data.getPdeviceY()), SpatialReferences.getWgs84());
                                Map<String, Object> map = new HashMap<>();
                                map.put("type", "传感器");
                                map.put("pdeviceName", data.getPdeviceName());
                                map.put("pdeviceNumber", data.getPdeviceNumber());
                                map.put("createTime", data.getCreateTime());
                                map.put("id", "" + data.getId());
                                mapUtil.drawImage(point, R.mipmap.ic_device, map);
                                geometries.add(point);
                            }
                        }
                        // The points are unioned, projected to Web Mercator (WKID 102100, measured
                        // in metres) and buffered by 1000, so the view covers every device with
                        // about a kilometre of margin plus padding 100. A single device gives a
                        // circle of radius 1000 m around it. Any parse or geometry exception is
                        // caught below and only printed.
                        Geometry union = GeometryEngine.union(geometries);
                        Geometry buffer = GeometryEngine.buffer(GeometryEngine.project(union, SpatialReference.create(102100)), 1000);
                        mapView.setViewpointGeometryAsync(buffer, 100);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
            }
        }, false, false);
    }

    /**
     * Runs on every return to this screen, so role, project and avatar changes made elsewhere take
     * effect here; the whole body is inside a try, so a failure only prints a trace.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            imageUrl = (String) SharedPreferenceUtil.getData(MainActivity.this, "imageUrl", "");
            GlideUtil.setImg(this, imageUrl, drawerHeadImg);
            roleId = (int) SharedPreferenceUtil.getData(MainActivity.this, "roleId", 1);//先设置为普通成员，如果获取到了就立即赋值
            drawerLayout.closeDrawers();
            setDrawerLayout(roleId);
            mapUtil.dismissCallOut();
            projectId = (String) SharedPreferenceUtil.getData(MainActivity.this, "projectId", "");//当前项目id
            String projectName = (String) SharedPreferenceUtil.getData(MainActivity.this, "projectName", "");//当前项目name
            // Read again with default 0 only for the log line, while roleId above defaults to 1.
            int currentRoleId = (int) SharedPreferenceUtil.getData(MainActivity.this, "roleId", 0);
            teamName = (String) SharedPreferenceUtil.getData(MainActivity.this, "teamName", "");
            Log.e("MainActivity", "projectId=" + projectId + ";roleId=" + currentRoleId + ";teamName" + teamName + ";projectName=" + projectName);
            // For example, projectId 7 gives a zip folder of files/ArcGis7/zip and an unzip folder
            // of files/ArcGis7/.
            zipPath = getFilesDir() + "/ArcGis" + projectId + "/zip";
            unzipPath = getFilesDir() + "/ArcGis" + projectId + "/";
            // Reloads for whatever date text the app bar currently shows.
            initVoid(appBarTimePickerTime.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Undoes what this activity installed: the message interceptor set when opening a group chat,
     * the EventBus registration from onCreate and the location display started in initLocation.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RongIM.getInstance().setMessageInterceptor(null);//移除消息拦截器
        EventBus.getDefault().unregister(this);
        mapView.getLocationDisplay().stop();//停止定位
    }

    /**
     * One handler for all listed ids, dispatched on view id; rg_bottom, iv_centerLoc and
     * tv_weather are listed but have no case, so taps on them do nothing here.
     */
    @OnClick({R.id.appBar_left, R.id.chat_back, R.id.iv_cancel, R.id.to_chat, R.id.drawer_logout, R.id.iv_wrj, R.id.rb_checkWork,
            R.id.iv_yjs, R.id.post_chat, R.id.iv_sbgz, R.id.iv_moonmap, R.id.iv_dh, R.id.iv_bq, R.id.iv_lxxz,
            R.id.rb_paint, R.id.rb_data, R.id.rb_allotTask, R.id.rb_cancel, R.id.rb_mytask, R.id.iv_ckhb,
            R.id.rb_edit, R.id.post_anno_info, R.id.post_team_info,
            R.id.iv_mylocation, R.id.iv_tmd, R.id.iv_ranging, R.id.rb_polygon, R.id.rb_polyline, R.id.iv_add_bq,
            R.id.iv_tl, R.id.iv_tc, R.id.iv_jlcs, R.id.rb_teammsg, R.id.task_location, R.id.task_edit, R.id.task_cancel,
            R.id.iv_qr, R.id.iv_centerLoc, R.id.rg_bottom, R.id.tv_weather})
    public void onViewClicked(View view) {
        LIntent lIntent = null;
        switch (view.getId()) {
            case R.id.appBar_left:
                LStartIntent(MineCenterActivity.class).start();
                break;
            case R.id.to_chat:
            case R.id.post_chat:
                if (RongIM.getInstance() != null) {
                    // Refreshes the member list behind the user info provider, installs
                    // SendMessageListener so every sent text is mirrored to the server, then opens
                    // the group conversation for the current groupId.
                    initMember(String.valueOf(groupId));
                    RongIM.getInstance().setMessageInterceptor(new SendMessageListener());
                    RongIM.getInstance().startGroupChat(this, String.valueOf(groupId), groupName);
                }
                break;
            case R.id.chat_back:
                ll_chat.setVisibility(View.GONE);
                break;
            case R.id.rb_polyline://绘制线
                // Each tap appends the position under the centre marker as a new vertex. The
                // polygon lists are reset so only line coordinates build up, and the X and Y lists
                // stay comma-terminated: taps at x 10 and then 12 give "10.0,12.0,".
                Polyline polyline = mapUtil.drawPolyline(mapUtil.getIvCenterXY(ivCenterLoc));
                data_mian_X = "";
                data_mian_Y = "";
                data_xian_X = data_xian_X + mapUtil.getIvCenterXY(ivCenterLoc).getX() + ",";
                data_xian_Y = data_xian_Y + mapUtil.getIvCenterXY(ivCenterLoc).getY() + ",";
                Log.e("MainActivity", "data_xian_X=" + data_xian_X);
                if (!xyString.equals("")) {
                    xyString = "";
                    locationAddress = "";
                }
                // The whole line so far replaces the picked geometry, and its address comes from
                // the centre of its extent.
                xyString = polyline.toJson();
                locationAddress = LocationUtil.getLocationAddress(MainActivity.this, polyline.getExtent().getCenter());
                break;
            case R.id.rb_polygon://绘制面
                // Same build-up as for a line, but for a polygon; the line lists are reset
                // instead.
                Polygon polygon = mapUtil.drawPolygon(mapUtil.getIvCenterXY(ivCenterLoc));
                data_xian_X = "";
                data_xian_Y = "";
                data_mian_X = data_mian_X + mapUtil.getIvCenterXY(ivCenterLoc).getX() + ",";
                data_mian_Y = data_mian_Y + mapUtil.getIvCenterXY(ivCenterLoc).getY() + ",";
                Log.e("MainActivity", "data_mian_X=" + data_mian_X);
                if (!xyString.equals("")) {
                    xyString = "";
                    locationAddress = "";
                }
                // The polygon is stored as the JSON of its boundary polyline.
                xyString = polygon.toPolyline().toJson();
                locationAddress = LocationUtil.getLocationAddress(MainActivity.this, polygon.getExtent().getCenter());
                break;
            case R.id.rb_paint://绘制点
                // A point clears every vertex list, so rb_edit then passes empty line and polygon
                // coordinates.
                clearDataString();
                Point point = mapUtil.getIvCenterXY(ivCenterLoc);
                mapUtil.drawPoint(point);
                if (!xyString.equals("")) {
                    xyString = "";
                    locationAddress = "";
                }
                xyString = point.toJson();
                locationAddress = LocationUtil.getLocationAddress(MainActivity.this, point);
                break;
            case R.id.rb_data://显示数据采集菜单
                if (isDataShow) {
                    showDataPopup();
                    isDataShow = false;
                } else {
                    setDataLayoutGone();
                    isDataShow = true;
                }
                break;
            case R.id.rb_allotTask://显示下达任务菜单
                if (isAllotTaskShow) {
                    showTaskPopup();
                    isAllotTaskShow = false;
                } else {
                    setAllotTaskLayoutGone();
                    isAllotTaskShow = true;
                }
                break;
            case R.id.rb_cancel://数据采集撤销
                clearDataString();
                setDataLayoutGone();
                break;
            case R.id.task_cancel://下达任务撤销
                setAllotTaskLayoutGone();
                break;
            case R.id.rb_edit://数据采集编辑
                // Editing needs a picked geometry; with none, a toast is shown and nothing opens.
                if (xyString.equals("")) {
                    ToastUtil.showShortToast(this, "请先定位");
                    return;
                }
                Log.e("MainActivity", "编辑：data_mian_X=" + (data_mian_X.length() > 0 ? data_mian_X + data_mian_X.substring(0, data_mian_X.indexOf(",")) : ""));
                // Polygon lists get their first value appended to close the ring:
                // "10.0,12.0,11.0," becomes "10.0,12.0,11.0,10.0". Line lists only lose the
                // trailing comma: "10.0,12.0," becomes "10.0,12.0".
                lIntent = LStartIntent(DataCollection_Main_Activity.class)
                        .put("locationAddress", locationAddress)
                        .put("xyString", xyString)
                        .put("mianX", data_mian_X.length() > 0 ? data_mian_X + data_mian_X.substring(0, data_mian_X.indexOf(",")) : "")
                        .put("mianY", data_mian_Y.length() > 0 ? data_mian_Y + data_mian_Y.substring(0, data_mian_Y.indexOf(",")) : "")
                        .put("xianX", data_xian_X.length() > 0 ? data_xian_X.substring(0, data_xian_X.length() - 1) : "")
                        .put("xianY", data_xian_Y.length() > 0 ? data_xian_Y.substring(0, data_xian_Y.length() - 1) : "")
                        .put("xyString", xyString);
                lIntent.start();
                // Closing the menu afterwards clears the drawings, vertex lists and picked
                // geometry, so the next collection starts fresh.
                setDataLayoutGone();
                break;
            case R.id.task_edit://下达任务编辑
                if (!xyString.equals("")) {
                    LStartIntent(AllotTaskActivity.class)
                            .put("locationAddress", locationAddress)
                            .put("xyString", xyString)
                            .start();
                } else {
                    ToastUtil.showShortToast(this, "请定位");
                }
                break;
            case R.id.task_location://下达任务定位
                // Uses the task menu's own centre marker, not the data-collection one, and shows
                // its coordinates in the task panel.
                Point taskPoint = mapUtil.getIvCenterXY(ivCenterLocTask);
                if (!xyString.equals("")) {
                    xyString = "";
                    locationAddress = "";
                }
                xyString = taskPoint.toJson();
                locationAddress = LocationUtil.getLocationAddress(MainActivity.this, taskPoint);
                tvTaskXy.setText("x:" + taskPoint.getX() + " y:" + taskPoint.getY());
                break;
            case R.id.rb_checkWork://检查工作
                lIntent = LStartIntent(CheckWorkActivity.class);
                lIntent.start();
                break;
            case R.id.iv_wrj://无人机选项
                // With no location yet the tap does nothing; a location without a position shows a
                // waiting toast.
                if (location != null) {
                    if (location.getPosition() != null) {
                        double x = location.getPosition().getX();
                        double y = location.getPosition().getY();
                        LStartIntent(WurenjiActivity.class).put("x", x + "").put("y", y + "").start();
                    } else {
                        ToastUtil.showShortToast(this, "定位中...");
                    }
                }
                break;
            case R.id.iv_yjs:
                // Zooms to a geometry JSON saved under "ranges" in preferences; an empty value
                // shows a toast instead.
                String ranges = (String) SharedPreferenceUtil.getData(MainActivity.this, "ranges", "");
                if (!TextUtils.isEmpty(ranges)) {
                    Geometry geometry = Geometry.fromJson(ranges);
                    mapView.setViewpointGeometryAsync(geometry);
                    Log.e("Ranges", "研究所位置：" + ranges);
                } else {
                    ToastUtil.showShortToast(this, "暂无研究所...");
                }
                break;
            case R.id.iv_sbgz://上报工作
                LStartIntent(AddJobActivity.class).start();
                break;
            case R.id.rb_teammsg://团队消息
                // Toggles the chat panel: an open panel is hidden, otherwise a team is chosen
                // first and the panel opens in onActivityResult under request code 2.
                if (ll_chat.getVisibility() == View.VISIBLE) {
                    ll_chat.setVisibility(View.GONE);
                } else {
                    startActivityForResult(new Intent(this, TeamFilterActivity.class), 2);
                }
                break;
            case R.id.rb_mytask://我的任务
                LStartIntent(MyTaskActivity.class).start();
                break;
            case R.id.iv_lxxz://离线下载
                LStartIntent(com.telbelio.biaozhunban.layer.OfflineDownloadActivity.class).start();
                break;
            case R.id.iv_moonmap://切换底图
                // The button icon always shows the other base map, the one the next tap switches
                // to.
                if (isMoon) {
                    mapUtil.setBaseMap(MapUtil.StandardMap());
                    isMoon = false;
                    ivMoonmap.setBackgroundResource(R.mipmap.main_moonmap);
                } else {
                    mapUtil.setBaseMap(MapUtil.MoonMap());
                    isMoon = true;
                    ivMoonmap.setBackgroundResource(R.mipmap.main_standardmap);
                }
                break;
            case R.id.iv_mylocation://定位
                // Asks again on every tap; each grant reruns initLocation, whose guard keeps a
                // single upload listener.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//sdk版本不低于23时需要动态申请权限
                    String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
                    ActivityCompat.requestPermissions(this, permissions, 123);
                }
                break;
            case R.id.iv_dh://显示或隐藏导航选点
                // Hides both views only when both are showing; any other state shows both, which
                // brings them back in step.
                if (ivQr.getVisibility() == View.VISIBLE && rlCenterLoc.getVisibility() == View.VISIBLE) {
                    rlCenterLoc.setVisibility(View.GONE);
                    ivQr.setVisibility(View.GONE);
                } else {
                    rlCenterLoc.setVisibility(View.VISIBLE);
                    ivQr.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_bq:
                if (!isTabChecked) {
                    iv_add_bq.setVisibility(View.VISIBLE);
                    rlTabCenterLoc.setVisibility(View.VISIBLE);
                    isTabChecked = !isTabChecked;
                } else {
                    iv_add_bq.setVisibility(View.GONE);
                    rlTabCenterLoc.setVisibility(View.GONE);
                    isTabChecked = !isTabChecked;
                }
                break;
            case R.id.iv_add_bq:
                // Adds a tab at the map position under the tab centre marker.
                mapUtil.addTab(mapUtil.getIvCenterXY(ivTabCenterLoc));
                break;
            case R.id.iv_tmd:
                showLayerOpacity();
                break;
            case R.id.iv_ranging://距离测算取点
                // Ranging picks points under its own centre marker; iv_cancel removes the last
                // step through rangingBack.
                mapUtil.ranging(mapUtil.getIvCenterXY(ivRangingCenterLoc));
                break;
            case R.id.iv_cancel://距离测算回退
                mapUtil.rangingBack();
                break;
            case R.id.iv_ckhb://查看汇报
                lIntent = LStartIntent(MyChakanActivity.class);
                lIntent.start();
                break;
            case R.id.iv_jlcs:
                setRangingLayout();
                break;
            case R.id.iv_tl:
                lIntent = LStartIntent(TuLiActivity.class);
                lIntent.start();
                break;
            case R.id.iv_tc:
                lIntent = LStartIntent(com.telbelio.biaozhunban.layer.LayerActivity.class).put("eventLayer", eventBusLayerBeans);
                lIntent.start();
                break;
            case R.id.drawer_logout:
                LogoutDialogUtils.show(MainActivity.this);
                break;
            case R.id.post_anno_info:
                // Type 2 posts an announcement and type 1 a team message, matching the types
                // queryChatRecord shows in the announcement and team lines.
                postTeamInfoDialog(2);
                break;
            case R.id.post_team_info:
                postTeamInfoDialog(1);
                break;
            case R.id.iv_qr://导航
                // Offers navigation to the point under the data-collection centre marker.
                Navigation2_BD_GD.showDialog(this, mapUtil.getIvCenterXY(ivCenterLoc));
                break;
        }
    }


    /**
     * Closes the data menu and its marker and resets all picked state (drawings, vertex lists,
     * xyString, locationAddress), re-arming rb_data. showTaskPopup calls it too, so a data
     * geometry never survives opening the task menu.
     */
    private void setDataLayoutGone() {
        dataLayout.setVisibility(View.GONE);
        rlCenterLoc.setVisibility(View.GONE);
        mapUtil.clear();
        clearDataString();
        isDataShow = true;
        xyString = "";
        locationAddress = "";
    }

    /**
     * Counterpart for the task menu; showDataPopup calls it, so opening data collection discards
     * any picked task location.
     */
    private void setAllotTaskLayoutGone() {
        allotTaskLayout.setVisibility(View.GONE);
        rlCenterLocTask.setVisibility(View.GONE);
        mapUtil.clear();
        clearDataString();
        isAllotTaskShow = true;
        xyString = "";
        locationAddress = "";
    }

    private void clearDataString() {
        data_mian_X = "";
        data_mian_Y = "";
        data_xian_X = "";
        data_xian_Y = "";
    }

    /**
     * 距离测算
     */
    private void setRangingLayout() {
        // Shows the ranging panel and marker with the button dimmed to 40% opacity, or hides them
        // at full opacity; mapUtil.clear runs either way, so toggling discards measured points.
        if (!isRangingChecked) {//显示
            rangingLayout.setVisibility(View.VISIBLE);
            rlRangingCenterLoc.setVisibility(View.VISIBLE);
            ivJlcs.setAlpha((float) 0.4);
            isRangingChecked = !isRangingChecked;
        } else {//隐藏
            rangingLayout.setVisibility(View.GONE);
            rlRangingCenterLoc.setVisibility(View.GONE);
            ivJlcs.setAlpha((float) 1.0);
            isRangingChecked = !isRangingChecked;
        }
        mapUtil.clear();
    }

    /**
     * 显示数据采集菜单
     */
    private void showDataPopup() {
        // The pointer arrow is placed at half the button width minus half the arrow width minus 10
        // dp, in integer pixels: a 200 px button, 40 px arrow and 10 dp of 30 px give 100 - 20 -
        // 30 = 50.
        int dip2px = DisplayUtil.dip2px(MainActivity.this, 10);
        ivTriangle.setX(rbData.getWidth() / 2 - ivTriangle.getWidth() / 2 - dip2px);
        dataLayout.setVisibility(View.VISIBLE);
        rlCenterLoc.setVisibility(View.VISIBLE);
        // Closing the task menu here also resets isAllotTaskShow and clears the picked geometry.
        setAllotTaskLayoutGone();
    }

    /**
     * 显示下达任务菜单
     */
    private void showTaskPopup() {
        // The shown coordinates come from the data-collection marker ivCenterLoc; task_location
        // later replaces them with the position under ivCenterLocTask.
        Point ivCenterXY = mapUtil.getIvCenterXY(ivCenterLoc);
        tvTaskXy.setText("x:" + ivCenterXY.getX() + " y:" + ivCenterXY.getY());
        // The arrow X is half the button width plus half the arrow width, so 200 px and 40 px give
        // 120.
        taskTriangle.setX(rbAllotTask.getWidth() / 2 + taskTriangle.getWidth() / 2);
        allotTaskLayout.setVisibility(View.VISIBLE);
        rlCenterLocTask.setVisibility(View.VISIBLE);
        setDataLayoutGone();
    }

    /**
     * Builds drawer entries from two parallel lists that must stay the same length, because the
     * loop runs over imgList and indexes titleList. Roles 1 and 4 share one set, 2 and 3 each have
     * their own, and any other role gets only the four common entries with the bottom buttons left
     * as they were.
     */
    private void setDrawerLayout(int roleId) {
        List<Integer> titleList = new ArrayList<>();
        List<Integer> imgList = new ArrayList<>();
        titleList.add(R.string.my_center);
        titleList.add(R.string.shujucaiji);
        titleList.add(R.string.my_project);
        titleList.add(R.string.my_team);
        imgList.add(R.mipmap.drawer_grxx);
        imgList.add(R.mipmap.drawer_sjcj);
        imgList.add(R.mipmap.drawer_wdxm);
        imgList.add(R.mipmap.drawer_wdtd);

        switch (roleId) {
            case 1://普通
            case 4:
                titleList.add(R.string.my_renwu);
                titleList.add(R.string.reset_pwd);
                titleList.add(R.string.message_notification);
                imgList.add(R.mipmap.drawer_wdrw);
                imgList.add(R.mipmap.drawer_czmm);
                imgList.add(R.mipmap.drawer_xtxx);

                // Besides the drawer entries, each role decides which task, check-work, report and
                // posting buttons are visible.
                rbMytask.setVisibility(View.VISIBLE);
                rbAllotTask.setVisibility(View.GONE);
                rbCheckWork.setVisibility(View.GONE);
                ivSbgz.setVisibility(View.GONE);
                ivCkhb.setVisibility(View.GONE);
                post_team_info.setVisibility(View.GONE);
                post_anno_info.setVisibility(View.GONE);
                break;
            case 2://团队管理员
                titleList.add(R.string.renwu_guanli);
                titleList.add(R.string.work_report);
                titleList.add(R.string.reset_pwd);
                titleList.add(R.string.message_notification);
                imgList.add(R.mipmap.drawer_wdrw);
                imgList.add(R.mipmap.drawer_gzsb);
                imgList.add(R.mipmap.drawer_czmm);
                imgList.add(R.mipmap.drawer_xtxx);

                rbMytask.setVisibility(View.GONE);
                rbAllotTask.setVisibility(View.VISIBLE);
                rbCheckWork.setVisibility(View.GONE);
                ivSbgz.setVisibility(View.VISIBLE);
                ivCkhb.setVisibility(View.GONE);
                post_team_info.setVisibility(View.VISIBLE);
                post_anno_info.setVisibility(View.GONE);
                break;
            case 3://团队领导
                titleList.add(R.string.renwu_guanli);
                titleList.add(R.string.chakan_report);
                titleList.add(R.string.reset_pwd);
                titleList.add(R.string.message_notification);
                imgList.add(R.mipmap.drawer_wdrw);
                imgList.add(R.mipmap.drawer_gzsb);
                imgList.add(R.mipmap.drawer_czmm);
                imgList.add(R.mipmap.drawer_xtxx);

                rbMytask.setVisibility(View.GONE);
                rbAllotTask.setVisibility(View.GONE);
                rbCheckWork.setVisibility(View.VISIBLE);
                ivCkhb.setVisibility(View.VISIBLE);
                ivSbgz.setVisibility(View.GONE);
                post_team_info.setVisibility(View.GONE);
                post_anno_info.setVisibility(View.VISIBLE);
                break;
        }

        List<DrawerLayoutEntity> drawerItems = new ArrayList<>();
        for (int i = 0; i < imgList.size(); i++) {
            DrawerLayoutEntity drawerLayoutEntity = new DrawerLayoutEntity();
            drawerLayoutEntity.setImg(imgList.get(i));
            drawerLayoutEntity.setTitle(titleList.get(i));
            if (titleList.get(i) == R.string.message_notification) {
                drawerLayoutEntity.setShowRedpoint(true);
            } else {
                drawerLayoutEntity.setShowRedpoint(false);
            }
            drawerItems.add(drawerLayoutEntity);
        }

        // A new adapter is built on every onResume, so the drawer always matches the role just
        // read.
        DrawerLayoutAdapter drawerLayoutAdapter = new DrawerLayoutAdapter(drawerItems);
        drawerRecyclerView.setAdapter(drawerLayoutAdapter);
        drawerRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        drawerLayoutAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Dispatches on the clicked view's tag read as an int and matched against the
                // title string ids; my_project and my_team have no case, so their taps do nothing
                // here.
                switch ((int) view.getTag()) {
                    case R.string.my_center://个人信息
                        LStartIntent(MineCenterActivity.class).start();
                        break;
                    case R.string.chakan_report://查看汇报
                        LStartIntent(MyChakanActivity.class).start();
                        ToastUtil.showShortToast(MainActivity.this, "进入查看汇报");
                        break;
                    case R.string.jiancha_work://检查工作
                        LStartIntent(CheckWorkActivity.class).start();
                        break;
                    case R.string.reset_pwd://修改密码
                        LStartIntent(ResetPwdActivity.class).put("titleName", getString(R.string.reset_pwd)).start();
                        break;
                    case R.string.message_notification://系统消息
                        LStartIntent(MessageListActivity.class).start();
                        break;
                    case R.string.renwu_guanli:
                        LStartIntent(TaskManagementActivity.class).start();
                        break;
                    case R.string.my_renwu:
                        LStartIntent(MyTaskActivity.class).start();
                        break;
                    case R.string.shujucaiji:
                        LStartIntent(DataCollection_Center_Activity.class).start();
                        break;
                    case R.string.work_report:
                        LStartIntent(ShangbaoListActivity.class).start();
                        ToastUtil.showShortToast(MainActivity.this, "进入工作上报");
                        break;
                }
            }
        });
    }

    //显示图层调整
    private void showLayerOpacity() {
        // Builds a full-width popup at the bottom of the screen listing the online map image
        // layers from onlineSubLayerList; offline layers never appear in it.
        final View view = View.inflate(MainActivity.this, R.layout.dialog_layeropacity, null);
        final PopupWindow popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A background drawable combined with outside touch and focus lets a tap outside or the
        // back key dismiss the popup; close_opacity dismisses it as well.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(ivTmd, Gravity.BOTTOM, 0, 0);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        TextView emptyText = view.findViewById(R.id.tv_content);
        TextView close_opacity = view.findViewById(R.id.close_opacity);
        close_opacity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        MainLayerOpacityAdapter mainLayerOpacityAdapter = new MainLayerOpacityAdapter(onlineSubLayerList);
        recyclerView.setAdapter(mainLayerOpacityAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(MainActivity.this));
        recyclerView.addItemDecoration(new DividerItemDecoration(MainActivity.this, DividerItemDecoration.VERTICAL));
        // The empty hint is shown only when no online layer is loaded.
        if (onlineSubLayerList.size() != 0) {
            emptyText.setVisibility(View.INVISIBLE);
        } else {
            emptyText.setVisibility(View.VISIBLE);
        }
    }

    //接收选中的图层
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(EventBusLayerBean eventBusLayerBean) {//在此进行更新图层操作
        //先清除上次加载的图层列表
        if (eventBusLayerBeans != null) {
            eventBusLayerBeans.clear();
        }
        // After the clear above, exactly one bean is kept: the latest selection.
        eventBusLayerBeans.add(eventBusLayerBean);
        // Every earlier layer is dropped before the new selection: online layers are hidden, the
        // map's operational layers are cleared once per stored feature layer (so any non-empty
        // list empties them), and tiled layers are hidden.
        if (onlineSubLayerList != null) {
            for (int i = 0; i < onlineSubLayerList.size(); i++) {
                for (String key : onlineSubLayerList.get(i).keySet()) {
                    onlineSubLayerList.get(i).get(key).setVisible(false);
                }
            }
            onlineSubLayerList.clear();
        }
        if (gdbOfflineLayerList != null) {
            for (int i = 0; i < gdbOfflineLayerList.size(); i++) {
                mapView.getMap().getOperationalLayers().clear();
            }
            gdbOfflineLayerList.clear();
        }
        if (tpkOfflineLayerList != null) {
            for (int i = 0; i < tpkOfflineLayerList.size(); i++) {
                tpkOfflineLayerList.get(i).setVisible(false);
            }
            tpkOfflineLayerList.clear();
        }
        if (layerList != null) {
            layerList.clear();
        }

        // what selects the source: 100 for online services, 200 for downloaded files, 300 clears
        // MapUtil's drawings; any other value only leaves the layers removed above.
        switch (eventBusLayerBean.getWhat()) {
            case 100: {//在线地图
                List<LayerNewBean> layerNewBeanList = eventBusLayerBean.getLayerNewBeanList();
                List<LayerNewBean.LayerListBean> checkedList = new ArrayList<>();
                ArcGISMapImageLayer arcGISMapImageLayer = null;
                for (int i = 0; i < layerNewBeanList.size(); i++) {
                    for (int j = 0; j < layerNewBeanList.get(i).getLayerList().size(); j++) {
                        boolean isSelect = layerNewBeanList.get(i).getLayerList().get(j).isIsSelect();
                        String layerUrl = layerNewBeanList.get(i).getLayerList().get(j).getLayerUrl();
                        String layerId = layerNewBeanList.get(i).getLayerList().get(j).getLayerId();
                        String layerName = layerNewBeanList.get(i).getLayerList().get(j).getLayerName();
                        // Each selected entry zooms to its own service extent, so with several
                        // selections the view ends on the last one requested.
                        if (isSelect) {
                            Geometry geometry = Geometry.fromJson(layerNewBeanList.get(i).getLayerList().get(j).getServiceExtent());
                            mapView.setViewpointGeometryAsync(geometry);
                            checkedList.add(layerNewBeanList.get(i).getLayerList().get(j));
                            Map<String, ArcGISMapImageLayer> map = new HashMap<>();
                            // One map image layer per selected entry, loaded asynchronously and
                            // stored under its name for the opacity popup.
                            arcGISMapImageLayer = mapUtil.setLayer(layerNewBeanList.get(i).getLayerList().get(j));
                            arcGISMapImageLayer.loadAsync();
                            map.put(layerName, arcGISMapImageLayer);
                            onlineSubLayerList.add(map);
                            ArcGISMapImageLayer finalArcGISMapImageLayer = arcGISMapImageLayer;
                            arcGISMapImageLayer.addDoneLoadingListener(new Runnable() {
                                @Override
                                public void run() {
                                    // After a successful load, only the sublayer whose id text
                                    // equals layerId stays visible: layerId "3" shows sublayer 3
                                    // and hides every other. A failed load leaves the sublayers
                                    // unchanged.
                                    if (finalArcGISMapImageLayer.getLoadStatus() == LoadStatus.LOADED) {
                                        SublayerList sublayerList = finalArcGISMapImageLayer.getSublayers();
                                        for (int k = 0; k < sublayerList.size(); k++) {
                                            if (layerId.equals(sublayerList.get(k).getId() + "")) {
                                                sublayerList.get(k).setVisible(true);
                                            } else {
                                                sublayerList.get(k).setVisible(false);
                                            }
                                        }
                                    }
                                }
                            });
                        }
                    }
                }
                mapUtil.clearOnLineLayer(checkedList);
            }
            break;
            case 200: {//离线地图
                List<LayerNewBean.LayerListBean> checkedList = new ArrayList<>();
                for (int i = 0; i < eventBusLayerBean.getLayerNewBeanList().size(); i++) {
                    for (int j = 0; j < eventBusLayerBean.getLayerNewBeanList().get(i).getLayerList().size(); j++) {
                        boolean isSelect = eventBusLayerBean.getLayerNewBeanList().get(i).getLayerList().get(j).isIsSelect();
                        String layerName = eventBusLayerBean.getLayerNewBeanList().get(i).getLayerList().get(j).getOfflineLayerName();
                        String layerType = eventBusLayerBean.getLayerNewBeanList().get(i).getLayerList().get(j).getOfflineLayerType();
                        String offlineVersion = eventBusLayerBean.getLayerNewBeanList().get(i).getLayerList().get(j).getOfflineVersion();
                        if (isSelect) {
                            checkedList.add(eventBusLayerBean.getLayerNewBeanList().get(i).getLayerList().get(j));
                            // tpk entries load from unzipPath as name + "Version" + version + "."
                            // + type, so roads, 2 and tpk give roadsVersion2.tpk under unzipPath;
                            // every other type is loaded as a geodatabase feature layer.
                            if (layerType.equals("tpk")) {
                                ArcGISTiledLayer arcGISTiledLayer = mapUtil.setTPKOfflineLayer(unzipPath + layerName + "Version" + offlineVersion + "." + layerType);
                                tpkOfflineLayerList.add(arcGISTiledLayer);
                            } else {
                                FeatureLayer featureLayer = mapUtil.setGDBOfflineLayer(eventBusLayerBean.getLayerNewBeanList().get(i).getLayerList().get(j));
                                gdbOfflineLayerList.add(featureLayer);
                            }
                        }
                    }
                }
                mapUtil.clearOffLineLayer(checkedList);
            }
            break;
            case 300: {
                mapUtil.clear();
            }
            break;
        }
    }

    private void getAlarm(String time) {
        // Loads the alarms for the given date onto the map. The body is parsed only when it starts
        // with "{", so other responses are ignored, and each list entry is drawn through
        // loadDataCollection.
        int id = (int) SharedPreferenceUtil.getData(MainActivity.this, "id", 0);
        String url = "http://api.example:9130/DuctNetwork/api/queryalarmMeter.shtml";
        Request<String> request = NoHttp.createStringRequest(url);
        request.set("policeDate", time);//按所选日期获取警报
        request.set("userId", id + "");
        request.set("type", "2");
        CallServer.getRequestInstance().add(this, 200, request, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                if (response.get().startsWith("{")) {
                    DataCollectionEntity entity = JSON.parseObject(response.get(), DataCollectionEntity.class);
                    if (entity.getResult() != null && entity.getResult().getMaplist() != null) {
                        for (int i = 0; i < entity.getResult().getMaplist().size(); i++) {
                            mapUtil.loadDataCollection(entity.getResult().getMaplist().get(i));
                        }
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
            }
        }, true, true);
    }

    private void getWeatherForCity(String city) {
        // The label uses the day part of forecast entry 1, so the response needs at least two
        // forecast entries. A type of 25 gives "25℃", then the weather text, two spaces and the
        // remaining two fields.
        String url = "http://zhwnlapi.etouch.cn/Ecalender/api/v2/weather?city=" + city;
        StringRequest request = new StringRequest(url, RequestMethod.GET);
        CallServer.getRequestInstance().add(this, 100, request, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                WeatherBean weatherBean = JSON.parseObject(response.get(), WeatherBean.class);
                int temperature = weatherBean.getForecast().get(1).getDay().getType();
                String weather = weatherBean.getForecast().get(1).getDay().getWthr();
                String humidity = weatherBean.getForecast().get(1).getDay().getWd();
                String wind = weatherBean.getForecast().get(1).getDay().getWp();
                tvWeather.setText(temperature + "℃" + weather + "  " + humidity + wind);
            }

            @Override
            public void onFailed(int what, Response<String> response) {
            }
        }, false, false);
    }

    //获取正在飞行的无人机数据
    private void setWrj() {
        // Asks for UAVs with planeState 1 and draws each returned entry through loadUAV; failures
        // are ignored.
        String url = "http://api.example:9130/DuctNetwork/api/uavList.shtml";
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.set("planeState", "1");
        CallServer.getRequestInstance().add(this, 100, request, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                WurenjiBean entity = JSON.parseObject(response.get(), WurenjiBean.class);
                if (entity.getResult().getMaplist() != null) {
                    for (int i = 0; i < entity.getResult().getMaplist().size(); i++) {
                        WurenjiBean.ResultBean.MaplistBean m = entity.getResult().getMaplist().get(i);
                        mapUtil.loadUAV(m);
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
            }
        }, false, true);
    }

    //设置历史无人机数据
    public void setHistoryWrj(String time) {
        // Draws the UAV records for the given date; nothing is drawn unless rowCount is positive.
        String url = "http://api.example:9130/DuctNetwork/api/historyUav.shtml";
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.set("videoTime", time);
        CallServer.getRequestInstance().add(this, 200, request, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                WurenjiBean entity = JSON.parseObject(response.get(), WurenjiBean.class);
                if (entity != null && entity.getRowCount() > 0) {
                    for (int i = 0; i < entity.getResult().getMaplist().size(); i++) {
                        WurenjiBean.ResultBean.MaplistBean m = entity.getResult().getMaplist().get(i);
                        mapUtil.loadUAV(m);
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
            }
        }, false, true);
    }

    //打开融云
    private void connctRongIM() {
        // Connects with the token saved in preferences; every callback is empty, so this screen
        // does not react to success or failure.
        String token = (String) SharedPreferenceUtil.getData(MainActivity.this, "token", "");//当前用户token
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus code) {
            }
        });
    }

    //设置融云头像
    private void initMember(final String mGroupId) {
        //查询团队成员
        Request<String> request = NoHttp.createStringRequest("http://api.example:9130/DuctNetwork/api/queryTeamPersonnel.shtml", RequestMethod.POST);
        // Fetches the team's members and, when a list comes back, installs a RongIM user info
        // provider over them.
        request.set("teamId", mGroupId);
        CallServer.getRequestInstance().add(MainActivity.this, 300, request, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                //含有用户头像昵称的信息
                TeamPersonEntity entity = JSON.parseObject(response.get(), TeamPersonEntity.class);
                if (entity.getResult() != null && entity.getResult().getMaplist() != null) {
                    mTeamPersonMaplist = entity.getResult().getMaplist();
                    // The provider matches userId against each member id as text. With no match it
                    // returns an empty name and an image parsed from an empty string, and if ids
                    // repeat, the last match wins.
                    RongIM.setUserInfoProvider(new UserDataProvider.UserInfoProvider() {
                        @Override
                        public UserInfo getUserInfo(String userId) {
                            String imageUrl = "", petName = "";
                            if (mTeamPersonMaplist != null) {
                                for (TeamPersonEntity.ResultBean.MaplistBean mapBean : mTeamPersonMaplist) {
                                    if (userId.equals("" + mapBean.getId())) {
                                        imageUrl = mapBean.getImageUrl();
                                        petName = mapBean.getPetName();
                                    }
                                }
                                return new UserInfo(userId, petName, Uri.parse(imageUrl));
                            } else {
                                return new UserInfo(userId, petName, Uri.parse(imageUrl));
                            }
                        }

                    }, false);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
        }, true, false);
    }

    //发布团队消息或公告
    private void postTeamInfoDialog(int type) {
        // Shows a custom dialog for type 1 (team message) or type 2 (announcement). Confirm
        // dismisses first, then rejects text over 20 characters with a toast, which discards it;
        // shorter text goes to replay for the current groupId.
        final View view = LayoutInflater.from(MainActivity.this).inflate(R.layout.dialog_post_message, null);
        final TextView cancel, sure;
        final EditText edit;
        cancel = view.findViewById(R.id.cancel);
        sure = view.findViewById(R.id.sure);
        edit = view.findViewById(R.id.edit_text);
        TextView dialog_title = view.findViewById(R.id.dialog_title);
        dialog_title.setText(type == 1 ? "发布团队消息" : "发送公告消息");

        final Dialog dialog = new Dialog(MainActivity.this, R.style.AlertDialogCustom) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // The inflated view is attached in the dialog's own onCreate, so the button
                // listeners are wired when the dialog is first shown.
                setContentView(view);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });
                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                        if (edit.getText().length() > 20) {
                            ToastUtil.showShortToast(MainActivity.this, "请输入20字以内的信息");
                        } else {
                            replay(edit.getText().toString(), String.valueOf(groupId), type);
                        }
                    }
                });
            }
        };
        dialog.show();
    }

    //查询聊天记录
    private void queryChatRecord(String groupId) {
        // Loads the group's stored messages; both labels are reset first, so a group without
        // records shows empty team and announcement lines.
        Request<String> request = NoHttp.createStringRequest("http://api.example:9130/DuctNetwork/api/queryTalk.shtml", RequestMethod.POST);
        request.set("groupid", groupId);
        CallServer.getRequestInstance().add(this, 400, request, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                Log.e("MainActivity", "获取聊天内容：" + response.toString());
                chat_team.setText("团队：");
                announcement.setText("公告：");
                ChatRecordEntity entity = JSON.parseObject(response.get(), new TypeReference<ChatRecordEntity>() {
                });
                if (entity.getRowCount() > 0)//数组长度
                {
                    final List<ChatRecordEntity.ResultBean.MaplistBean> list = entity.getResult().getMaplist();
                    List<ChatRecordEntity.ResultBean.MaplistBean> personelList = new ArrayList<>();
                    try {
                        for (ChatRecordEntity.ResultBean.MaplistBean mBean : list) {
                            Log.e("MainActivity", "mBean.getType()=" + mBean.getType());
                            // Type 0 entries fill the personal list; for types 1 and 2 each entry
                            // overwrites its label, so the last one in the list is shown. Content
                            // is URL-decoded as UTF-8 to undo replay's encoding, and an exception
                            // stops the loop while keeping what was gathered so far.
                            if (mBean.getType() == 0)//0是个人消息
                            {
                                personelList.add(mBean);
                            } else if (mBean.getType() == 1)//团队消息
                            {
                                chat_team.setText("团队：" + URLDecoder.decode(mBean.getContent(), "UTF-8"));
                            } else if (mBean.getType() == 2)//公告信息
                            {
                                announcement.setText("公告：" + URLDecoder.decode(mBean.getContent(), "UTF-8"));
                            }
                        }
                    } catch (Exception e) {
                    }

                    // The adapter is created once and refilled afterwards; the layout manager and
                    // adapter are set again after every query that returns rows.
                    if (mChatRecordAdapter == null) {
                        mChatRecordAdapter = new ChatRecordAdapter(personelList);

                    } else {
                        mChatRecordAdapter.replaceData(personelList);
                        mChatRecordAdapter.refresh();
                    }
                    chat_list.setLayoutManager(new LinearLayoutManager(MainActivity.this, LinearLayoutManager.VERTICAL, false));
                    chat_list.setAdapter(mChatRecordAdapter);
                } else {
                    chat_team.setText("团队：");
                    announcement.setText("公告：");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                Log.e("MainActivity", "获取聊天内容：" + "onFailed" + response.toString());
            }
        }, true, false);
    }

    //聊天回复：message:回复的内容
    private void replay(String message, String groupId, int type) {
        // Stores one message on the server: the content is URL-encoded as UTF-8, falling back to
        // the raw text if encoding throws. On success the chat is queried again for the same
        // group, so the panel shows the new entry.
        int id = (int) SharedPreferenceUtil.getData(MainActivity.this, "id", 0);
        Request<String> request = NoHttp.createStringRequest("http://api.example:9130/DuctNetwork/api/addTalk.shtml", RequestMethod.POST);
        request.set("userid", id + "");
        try {
            request.set("content", URLEncoder.encode(message, "UTF-8"));
        } catch (Exception e) {
            request.set("content", message);//正常的消息
        }
        request.set("groupid", groupId);
        request.set("type", type + "");
        CallServer.getRequestInstance().add(this, 500, request, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                Log.e("MainActivity", "回复结果：" + response.toString());
                BaseEntity entity = JSON.parseObject(response.get(), new TypeReference<BaseEntity>() {
                });
                // Uses the groupId parameter, which for intercepted messages is the RongIM target
                // id rather than the field.
                queryChatRecord(String.valueOf(groupId));
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                Log.e("MainActivity", "回复结果：" + "onFailed");
            }
        }, true, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 comes from rb_teammsg; a null intent, as when returning without a result,
        // leaves the panel closed.
        if (requestCode == 2) {//打开团队信息页
            if (data != null) {
                ll_chat.setVisibility(View.VISIBLE);
                // Falls back to 0 when the extra is missing.
                groupId = data.getIntExtra("groupId", 0);
                groupName = data.getStringExtra("groupName");
                queryChatRecord("" + groupId);//查询聊天记录
                initMember("" + groupId);//设置用户id和头像的映射
            }
        }
    }

    //拦截信息
    public class SendMessageListener implements MessageInterceptor {

        /**
         * Received messages pass through untouched.
         */
        @Override
        public boolean interceptReceivedMessage(io.rong.imlib.model.Message message, int left, boolean hasPackage, boolean offline) {
            return false;
        }

        @Override
        public boolean interceptOnSendMessage(io.rong.imlib.model.Message message) {
            // Each outgoing text message is also saved through replay as type 0, the personal type
            // listed in the chat panel; returning false lets RongIM send it as usual.
            MessageContent messageContent = message.getContent();
            if (messageContent instanceof TextMessage) {
                TextMessage msg = (TextMessage) messageContent;
                replay(msg.getContent(), message.getTargetId(), 0);
            }
            return false;
        }

        @Override
        public boolean interceptOnSentMessage(io.rong.imlib.model.Message message) {
            return false;
        }
    }
}
