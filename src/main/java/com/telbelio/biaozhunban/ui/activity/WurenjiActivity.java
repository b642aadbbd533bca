/*
 * Shows the drones returned by the server in a list and lets the current user start or stop one
 * with the buttons on each row. onCreate reads the stored user id and the x and y intent extras.
 * getData then posts to the list endpoint and fills the RecyclerView through a new adapter wired
 * to itemClickListener. A start or stop request sends the row's plane number. Start and stop
 * replies can send an ACTION_NAME broadcast and then post for the list again, which rebuilds the
 * adapter. All these callbacks share flag_start_stop, which blocks a second start while this
 * user's drone counts as started.
 */
package com.telbelio.biaozhunban.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.Gson;
import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.adapter.MyWurenjiRecyclerViewAdapter;
import com.telbelio.biaozhunban.base.BaseActivity;
import com.telbelio.biaozhunban.module.WurenjiBean;
import com.telbelio.biaozhunban.network.CallServer;
import com.telbelio.biaozhunban.network.HttpListener;
import com.telbelio.biaozhunban.utils.SharedPreferenceUtil;
import com.telbelio.biaozhunban.utils.ToastUtil;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WurenjiActivity extends BaseActivity implements View.OnClickListener {

    private EditText phone, code, password;
    private Button button;
    private int smsFlage = 0;
    private int codeTime = 60;
    int getSmsFlage = 0;
    RecyclerView recycle_wurenji;
    private MyWurenjiRecyclerViewAdapter adapter;
    /**
     * Rows currently shown. Every list reply replaces the whole list rather than changing it.
     * startWurenji and stopWurenji index it by the adapter position, so that position must come
     * from the adapter built over this same list.
     */
    List<WurenjiBean.ResultBean.MaplistBean> mList = new ArrayList<>();
    ImageView title_back;
    String wurenjiFlag = "0";
    /**
     * Intent extras read once in onCreate and sent unchanged as the x and y fields of every start
     * request. They are null if the launching intent left them out.
     */
    String x, y;
    List<String> wurenjiList = new ArrayList<>();
    /**
     * Stored user id, compared with each row's user id to find the rows that belong to this user.
     */
    int UserId;
    /**
     * True once this user's drone counts as started. A list row for UserId with plane state "1"
     * sets it, and so does a start reply whose code is "10000". Only a stop reply clears it. While
     * it is true, the start button shows a toast instead of sending a request.
     */
    private boolean flag_start_stop = false;

    /**
     * True if any element of arr equals targetValue. Arrays.asList wraps the array without copying
     * it, and contains compares with equals. A null arr throws NullPointerException.
     */
    public static boolean useList(String[] arr, String targetValue) {
        return Arrays.asList(arr).contains(targetValue);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wurenji);

        // The cast to int requires the value stored under "id" to be an Integer.
        UserId = (int) SharedPreferenceUtil.getData(WurenjiActivity.this, "id", 0);
        recycle_wurenji = findViewById(R.id.recycle_wurenji);
        recycle_wurenji.setFocusableInTouchMode(false);
        recycle_wurenji.setLayoutManager(new LinearLayoutManager(WurenjiActivity.this, LinearLayoutManager.VERTICAL, false));
        title_back = findViewById(R.id.title_back);
        title_back.setOnClickListener(this);
        x = getIntent().getStringExtra("x");
        y = getIntent().getStringExtra("y");
        // Runs after the RecyclerView, layout manager and x/y are set, because the reply callback
        // uses recycle_wurenji.
        getData();
    }

    /**
     * Posts a request with no parameters to the list endpoint. Gson parses the reply into
     * WurenjiBean, and result.maplist becomes both mList and the adapter's data. Any exception
     * while parsing or looping is caught, and the previously shown list stays on screen.
     */
    private void getData() {
        getSmsFlage = 1;
        Request<String> request = NoHttp.createStringRequest("http://server.example:9130/DuctNetwork/api/uavList.shtml", RequestMethod.POST);
        CallServer.getRequestInstance().add(this, 0, request, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                Gson mGson = new Gson();
                String result = response.get();
                try {
                    WurenjiBean bean = JSON.parseObject(result, new TypeReference<WurenjiBean>() {
                    });
                    // If the body has no result or maplist, the lines below throw into the catch
                    // before the adapter is replaced.
                    WurenjiBean gsonBean = mGson.fromJson(result.toString(), WurenjiBean.class);
                    Log.d(result, "78778778");
                    mList = gsonBean.getResult().getMaplist();
                    // Each reply builds a new adapter instead of updating the old one, so the
                    // click listener has to be set again every time.
                    adapter = new MyWurenjiRecyclerViewAdapter(mList, WurenjiActivity.this);
                    recycle_wurenji.setAdapter(adapter);
                    adapter.setOnItemClickListener(itemClickListener);
                    // Adds each row's user id, as a string, to wurenjiList and stops at the first
                    // row owned by UserId with plane state "1". Example: rows for users 5, 7 and 9
                    // with UserId 7 in state "1" add "5" and "7", set the flag, and skip 9. A row
                    // for UserId in any other state leaves the flag as it was, so a reload never
                    // clears it.
                    for (int i = 0; i < mList.size(); i++) {
                        wurenjiList.add(mList.get(i).getUserId() + "");
                        if (mList.get(i).getUserId() == UserId) {
                            if (mList.get(i).getPlaneState().equals("1")) {
                                flag_start_stop = true;
                                break;
                            }
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
        }, false, true);
    }

    /**
     * Handles row button clicks by the clicked view's id. position is the adapter position, which
     * the start and stop requests use as an index into mList. Ids other than btn_start and
     * btn_stop are ignored.
     */
    private MyWurenjiRecyclerViewAdapter.OnItemClickListener itemClickListener = new MyWurenjiRecyclerViewAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, MyWurenjiRecyclerViewAdapter.ViewName viewName, int position) {

            switch (view.getId()) {
                case R.id.btn_start:
                    getSmsFlage = 2;
                    // Stops a second start while the flag is set. Stop has no such guard.
                    if (flag_start_stop) {
                        ToastUtil.showShortToast(WurenjiActivity.this, "您已启动无人机");
                        return;
                    }
                    startWurenji(position);

                    break;
                case R.id.btn_stop:
                    getSmsFlage = 2;
                    stopWurenji(position);
                    break;
            }

        }

        @Override
        public void onItemLongClick(View view) {

        }
    };

    @Override
    public void onClick(View v) {
        // Only title_back is registered with this listener in onCreate. Any other id falls out of
        // the switch.
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * Action of the broadcast sent after start and stop replies, always with the extra start_stop
     * set to "1". A receiver only gets it if it registers for this exact action string.
     */
    private final String ACTION_NAME = "启动无人机";

    /**
     * Posts the plane number at mList[position], the stored user id and pet name, and the x/y
     * extras to the start endpoint. position must be a valid index into the current mList. Success
     * and failure both end by fetching the list again and rebuilding it the same way getData does.
     */
    public void startWurenji(int position) {
        int userId = (int) SharedPreferenceUtil.getData(WurenjiActivity.this, "id", 0);
        String petName = (String) SharedPreferenceUtil.getData(this, "petName", "");
        Request<String> request = NoHttp.createStringRequest("http://server.example:9130/DuctNetwork/api/StartUpUav.shtml", RequestMethod.POST);
        String latitude = (String) SharedPreferenceUtil.getData(this, "latitude", "");
        String longitude = (String) SharedPreferenceUtil.getData(this, "longitude", "");
        Log.d(x + "", "getXgetXgetXgetXgetX");
        Log.d(y + "", "getYgetYgetYgetYgetYgetY");
        request.set("planeNumber", mList.get(position).getPlaneNumber());
        request.set("userId", userId + "");
        request.set("petName", petName);
        request.set("x", x);
        request.set("y", y);
        CallServer.getRequestInstance().add(this, 0, request,
                new HttpListener<String>() {
                    @Override
                    public void onSucceed(int what, Response<String> response) {
                        String result = response.get();
                        // bean stays null when fastjson cannot parse the body, and the check below
                        // then treats the reply like a refused start.
                        WurenjiBean bean = null;
                        try {
                            bean = JSON.parseObject(result, new TypeReference<WurenjiBean>() {
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Log.d(result.toString(), "345345345");
                        Log.d(result.toString(), "345345345");
                        Log.d(result.toString(), "345345345");
                        // Only a start the server accepted marks the drone as started; a refused one
                        // leaves it to the reloaded list.
                        if (bean != null && "10000".equals(bean.getCode())) {
                            flag_start_stop = true;
                            Intent intent = new Intent(ACTION_NAME);
                            intent.putExtra("start_stop", "1");
                            sendBroadcast(intent);
                        }

                        // reload the list after starting
                        Request<String> request = NoHttp.createStringRequest("http://server.example:9130/DuctNetwork/api/uavList.shtml", RequestMethod.POST);
                        CallServer.getRequestInstance().add(WurenjiActivity.this, 0, request,
                                new HttpListener<String>() {
                                    @Override
                                    public void onSucceed(int what, Response<String> response) {
                                        String result = response.get();
                                        try {
                                            WurenjiBean bean = JSON.parseObject(result, new TypeReference<WurenjiBean>() {
                                            });
                                            Log.d(result.toString(), "345345345");
                                            Log.d(result.toString(), "345345345");
                                            Log.d(result.toString(), "345345345");
                                            Gson mGson = new Gson();
                                            WurenjiBean gsonBean = mGson.fromJson(result.toString(), WurenjiBean.class);
                                            Log.d(gsonBean.getCode(), "6666666");
                                            Log.d(gsonBean.getMessage(), "6666666");
                                            mList = gsonBean.getResult().getMaplist();
                                            adapter = new MyWurenjiRecyclerViewAdapter(mList, WurenjiActivity.this);
                                            recycle_wurenji.setAdapter(adapter);
                                            adapter.setOnItemClickListener(itemClickListener);
                                            for (int i = 0; i < mList.size(); i++) {
                                                wurenjiList.add(mList.get(i).getUserId() + "");
                                                if (mList.get(i).getUserId() == UserId) {
                                                    if (mList.get(i).getPlaneState().equals("1")) {
                                                        flag_start_stop = true;
                                                        break;
                                                    }
                                                }
                                            }
                                        } catch (Exception e) {

                                        }
                                    }

                                    @Override
                                    public void onFailed(int what, Response<String> response) {

                                    }
                                }, false, true);
                    }

                    // A start request that fails still broadcasts start_stop "1" and reloads the
                    // list. It leaves flag_start_stop untouched, so only the reloaded rows can set
                    // it.
                    @Override
                    public void onFailed(int what, Response<String> response) {

                        Intent intent = new Intent(ACTION_NAME);
                        intent.putExtra("start_stop", "1");
                        sendBroadcast(intent);
                        Request<String> request = NoHttp.createStringRequest("http://server.example:9130/DuctNetwork/api/uavList.shtml", RequestMethod.POST);
                        CallServer.getRequestInstance().add(WurenjiActivity.this, 0, request,
                                new HttpListener<String>() {
                                    @Override
                                    public void onSucceed(int what, Response<String> response) {
                                        String result = response.get();

                                        try {
                                            WurenjiBean bean = JSON.parseObject(result, new TypeReference<WurenjiBean>() {
                                            });
                                            Log.d(result.toString(), "345345345");
                                            Log.d(result.toString(), "345345345");
                                            Log.d(result.toString(), "345345345");
                                            Gson mGson = new Gson();
                                            WurenjiBean gsonBean = mGson.fromJson(result.toString(), WurenjiBean.class);
                                            Log.d(gsonBean.getCode(), "6666666");
                                            Log.d(gsonBean.getMessage(), "6666666");
                                            mList = gsonBean.getResult().getMaplist();
                                            adapter = new MyWurenjiRecyclerViewAdapter(mList, WurenjiActivity.this);
                                            recycle_wurenji.setAdapter(adapter);
                                            adapter.setOnItemClickListener(itemClickListener);

                                            for (int i = 0; i < mList.size(); i++) {
                                                wurenjiList.add(mList.get(i).getUserId() + "");
                                                if (mList.get(i).getUserId() == UserId) {
                                                    if (mList.get(i).getPlaneState().equals("1")) {
                                                        flag_start_stop = true;
                                                        break;
                                                    }
                                                }
                                            }
                                        } catch (Exception e) {

                                        }
                                    }

                                    @Override
                                    public void onFailed(int what, Response<String> response) {

                                    }
                                }, false, true);

                    }
                }, false, true);
    }

    /**
     * Posts the row's plane number and the stored user id to the stop endpoint. Any reply that
     * reaches onSucceed broadcasts, clears flag_start_stop whatever the body says, and then
     * reloads the list. If the user's row still shows state "1", the reload sets the flag again. A
     * failed request changes nothing and sends no broadcast.
     */
    public void stopWurenji(int position) {
        int userId = (int) SharedPreferenceUtil.getData(this, "id", 0);
        Request<String> request = NoHttp.createStringRequest("http://server.example:9130/DuctNetwork/api/StopUav.shtml", RequestMethod.POST);
        request.set("planeNumber", mList.get(position).getPlaneNumber());
        request.set("userId", userId + "");
        CallServer.getRequestInstance().add(this, 0, request,
                new HttpListener<String>() {
                    @Override
                    public void onSucceed(int what, Response<String> response) {
                        String result = response.get();
                        Intent intent = new Intent(ACTION_NAME);
                        intent.putExtra("start_stop", "1");
                        sendBroadcast(intent);
                        try {
                            WurenjiBean bean = JSON.parseObject(result, new TypeReference<WurenjiBean>() {
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Cleared before the reload is sent, so the reloaded rows alone decide
                        // whether the flag comes back on.
                        flag_start_stop = false;
                        Log.d(result.toString(), "345345345");
                        Log.d(result.toString(), "345345345");
                        Log.d(result.toString(), "345345345");

                        Request<String> request = NoHttp.createStringRequest("http://server.example:9130/DuctNetwork/api/uavList.shtml", RequestMethod.POST);
                        CallServer.getRequestInstance().add(WurenjiActivity.this, 0, request,
                                new HttpListener<String>() {
                                    @Override
                                    public void onSucceed(int what, Response<String> response) {
                                        String result = response.get();
                                        try {
                                            WurenjiBean bean = JSON.parseObject(result, new TypeReference<WurenjiBean>() {
                                            });
                                            Log.d(result.toString(), "345345345");
                                            Log.d(result.toString(), "345345345");
                                            Log.d(result.toString(), "345345345");
                                            Gson mGson = new Gson();
                                            WurenjiBean gsonBean = mGson.fromJson(result.toString(), WurenjiBean.class);
                                            Log.d(gsonBean.getCode(), "6666666");
                                            Log.d(gsonBean.getMessage(), "6666666");
                                            mList = gsonBean.getResult().getMaplist();
                                            adapter = new MyWurenjiRecyclerViewAdapter(mList, WurenjiActivity.this);
                                            recycle_wurenji.setAdapter(adapter);
                                            adapter.setOnItemClickListener(itemClickListener);

                                            for (int i = 0; i < mList.size(); i++) {
                                                wurenjiList.add(mList.get(i).getUserId() + "");
                                                if (mList.get(i).getUserId() == UserId) {
                                                    if (mList.get(i).getPlaneState().equals("1")) {
                                                        flag_start_stop = true;
                                                        break;
                                                    }
                                                }
                                            }
                                        } catch (Exception e) {

                                        }

                                    }

                                    @Override
                                    public void onFailed(int what, Response<String> response) {

                                    }
                                }, false, true);
                    }

                    @Override
                    public void onFailed(int what, Response<String> response) {

                    }
                }, false, true);
    }
}
