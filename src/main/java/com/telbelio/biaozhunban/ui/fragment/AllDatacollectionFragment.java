/*
 * Shows a list of records fetched from the server for one date, which starts as today's date.
 * setData formats the current time as yyyy-MM-dd, registers for MessageEvent on EventBus and loads
 * the list. update later replaces the date with the event's message and reloads. getDataList sends
 * userId (read from shared preferences), type 2 and the date through CallServer, parses the reply
 * with fastjson and hands its maplist to a new DatacollectionAdapter.
 */
package com.telbelio.biaozhunban.ui.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.adapter.DatacollectionAdapter;
import com.telbelio.biaozhunban.base.BaseFragment;
import com.telbelio.biaozhunban.module.DataCollectionEntity;
import com.telbelio.biaozhunban.network.CallServer;
import com.telbelio.biaozhunban.network.HttpListener;
import com.telbelio.biaozhunban.utils.MessageEvent;
import com.telbelio.biaozhunban.utils.SharedPreferenceUtil;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe 巡查数据
 */

public class AllDatacollectionFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Date sent as policeDate; when empty, the parameter is left out of the request.
     */
    private String time="";
    private int page=1;

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_alldatacollection;
    }

    @Override
    protected void setData() {
        super.setData();
        //获取系统时间
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        time = format.format(date);

        //注册事件发布
        EventBus.getDefault().register(this);
        getDataList();
    }

    /**
     * 刷新数据
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(MessageEvent event) {
        // The message is used as the new date exactly as sent; an empty message makes the next
        // request omit policeDate.
        time = event.getMessage();
        //刷新调取接口
        page=1;
        getDataList();
    }

    private  void getDataList(){
        // Falls back to -1 when no id was stored, and that value is then sent as the string "-1".
        int id = (int) SharedPreferenceUtil.getData(getContext(), "id", -1);
        String url = "http://api.example:9130/DuctNetwork/api/queryalarmMeter.shtml";
        // No method argument is given, so the library's default method is used, unlike the POST
        // request in MyDatacollectionFragment.
        Request<String> request = NoHttp.createStringRequest(url);
        request.set("userId", String.valueOf(id));
        request.set("type", String.valueOf(2));
        if(!TextUtils.isEmpty(time)){
            request.set("policeDate", time);//时间，yyyy-MM-dd
        }

        // 100 is the what value handed back to both callbacks; the two trailing flags are passed
        // straight through to CallServer.
        CallServer.getRequestInstance().add(getContext(), 100, request, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                Log.e("llq","" + response.get());
                DataCollectionEntity dataCollectionEntity = JSON.parseObject(response.get(), DataCollectionEntity.class);

                // A null result hides the list. A non-null result with a null maplist shows the
                // list but keeps whatever adapter it already had.
                if (dataCollectionEntity.getResult() != null) {
                    recyclerView.setVisibility(View.VISIBLE);
                    Log.e("miki","dataCollectionEntity.getResult() != null");
                    if (dataCollectionEntity.getResult().getMaplist() != null) {
                        Log.e("miki","getMaplist() != null");
                        DatacollectionAdapter adapter = new DatacollectionAdapter(dataCollectionEntity.getResult().getMaplist());
                        recyclerView.setAdapter(adapter);
                        // A fresh adapter and layout manager are set on each successful load, so
                        // earlier rows are replaced rather than appended to.
                        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    }
                }else {
                    recyclerView.setVisibility(View.GONE);
                }

            }

            // A failed request leaves the list and its visibility as they were.
            @Override
            public void onFailed(int what, Response<String> response) {
            }
        }, true, true);
    }


}
