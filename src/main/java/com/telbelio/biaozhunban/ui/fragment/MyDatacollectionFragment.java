/*
 * Shows the user's collected records in two tabs: records on the server, fetched over HTTP, and
 * records still held in the local greenDAO table. Two radio buttons pick the tab, and
 * onViewClicked moves the underline and loads the matching list. update, which runs on the main
 * thread for each EventBus MessageEvent, and onResume both check which button is checked to decide
 * where to reload from. The server path posts userId, type 1 and an optional policeDate and shows
 * the parsed maplist. The local path lists every DataCollectionBean row through
 * DataCollectionNotupAdapter and opens DataCollection_Main_Activity for a tapped row.
 */
package com.telbelio.biaozhunban.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.adapter.DatacollectionAdapter;
import com.telbelio.biaozhunban.base.BaseFragment;
import com.telbelio.biaozhunban.module.DataCollectionEntity;
import com.telbelio.biaozhunban.network.CallServer;
import com.telbelio.biaozhunban.network.HttpListener;
import com.telbelio.biaozhunban.ui.BaseApplication;
import com.telbelio.biaozhunban.ui.activity.DataCollection_Main_Activity;
import com.telbelio.biaozhunban.utils.MessageEvent;
import com.telbelio.biaozhunban.utils.SharedPreferenceUtil;
import com.telbelio.greendao.DataCollectionBeanDao;
import com.telbelio.greendao.bean.DataCollectionBean;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * @describe 我的数据
 */

public class MyDatacollectionFragment extends BaseFragment {

    /**
     * Current filter date in yyyy-MM-dd form; only the server query reads it.
     */
    private String time = "";
    @BindView(R.id.rb_uploaded)
    RadioButton rbUploaded;
    @BindView(R.id.rb_notUploaded)
    RadioButton rbNotUploaded;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.uploaded_underline)
    View uploaded_underline;
    @BindView(R.id.notUploaded_underline)
    View notUploaded_underline;

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_mydatacollection;
    }

    @Override
    protected void setData() {
        //获取系统时间
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        time = format.format(date);
        //注册事件发布
        EventBus.getDefault().register(this);
        //默认上传
        getUploadDataList();
    }

    /**
     * 刷新数据
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(MessageEvent event) {
        // The new date is stored before branching, but the local branch ignores it, so only the
        // server list is filtered by date.
        time = event.getMessage();
        //刷新调取接口
        if(rbUploaded.isChecked()){
            //上传服务器
            getUploadDataList();
        }else {
            //本地数据库
            getNotUploadDataList();
        }
    }

    //上传数据
    private void getUploadDataList() {
        // Falls back to -1 when no id was stored, and that value is then sent as "-1".
        int id = (int) SharedPreferenceUtil.getData(getContext(), "id", -1);
        String url = "http://api.example:9130/DuctNetwork/api/queryalarmMeter.shtml";
        // Sent as POST with type 1, the value that sets this query apart from the type 2 query in
        // AllDatacollectionFragment.
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.set("userId", id + "");
        request.set("type", String.valueOf(1));
        if(!TextUtils.isEmpty(time)){
            request.set("policeDate", time);//时间，yyyy-MM-dd
        }
        CallServer.getRequestInstance().add(getContext(), 100, request, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                Log.e("miki",""+response.get());
                DataCollectionEntity dataCollectionEntity = JSON.parseObject(response.get(), DataCollectionEntity.class);
                // If either result or maplist is missing, the list is hidden instead of shown
                // empty; a failed request hides it too.
                if (dataCollectionEntity.getResult() != null) {
                    recyclerView.setVisibility(View.VISIBLE);
                    if (dataCollectionEntity.getResult().getMaplist() != null) {
                        //上传服务器
                        DatacollectionAdapter adapter = new DatacollectionAdapter(dataCollectionEntity.getResult().getMaplist());
                        recyclerView.setAdapter(adapter);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    } else {
                        recyclerView.setVisibility(View.GONE);
                    }
                } else {
                    recyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                recyclerView.setVisibility(View.GONE);
            }
        }, true, true);
    }

    /**
     * Each button unchecks the other in code, so only one stays checked. update and onResume rely
     * on that to choose between server and local data.
     */
    @OnClick({R.id.rb_notUploaded, R.id.rb_uploaded})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_notUploaded:
                getNotUploadDataList();
                rbUploaded.setChecked(false);
                notUploaded_underline.setVisibility(View.VISIBLE);
                uploaded_underline.setVisibility(View.GONE);
                break;
            case R.id.rb_uploaded:
                getUploadDataList();
                rbNotUploaded.setChecked(false);
                notUploaded_underline.setVisibility(View.GONE);
                uploaded_underline.setVisibility(View.VISIBLE);
                break;
        }
    }

    //查询本地数据库
    private void getNotUploadDataList() {
        // The whole table is read with no date or other filter, so every locally saved row
        // appears.
        DataCollectionBeanDao dataCollectionBeanDao = BaseApplication.getDataCollectionDaoSession().getDataCollectionBeanDao();
        QueryBuilder<DataCollectionBean> queryBuilder = dataCollectionBeanDao.queryBuilder();
        DataCollectionNotupAdapter dataCollectionNotupAdapter = new DataCollectionNotupAdapter(queryBuilder.list());
        recyclerView.setAdapter(dataCollectionNotupAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setVisibility(View.VISIBLE);
        //点击
        dataCollectionNotupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), DataCollection_Main_Activity.class);
                intent.putExtra("DB_position",position);
                // The id is found by loading all rows again and indexing them by the tapped
                // position. This matches the shown row only while loadAll returns rows in the same
                // order as queryBuilder.list did and the table has not changed since the list was
                // built.
                intent.putExtra("DB_id",(dataCollectionBeanDao.loadAll().get(position)).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume, so the list is rebuilt after returning from the started
        // activity. If neither button is checked, nothing is reloaded.
        if(rbUploaded.isChecked()){
            getUploadDataList();
        }else if(rbNotUploaded.isChecked()){
            getNotUploadDataList();
        }
    }

    //数据库数据适配器
    private class DataCollectionNotupAdapter extends BaseQuickAdapter<DataCollectionBean, BaseViewHolder>{

        public DataCollectionNotupAdapter(List<DataCollectionBean> data) {
            super(R.layout.item_datacollection, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, DataCollectionBean item) {
            helper.setText(R.id.tv_title,"标题："+item.getTitle());
            helper.setText(R.id.tv_address,item.getAddress());
            helper.setText(R.id.tv_content,item.getContent());
            helper.setText(R.id.tv_date,item.getTimeDate());

        }
    }
}
