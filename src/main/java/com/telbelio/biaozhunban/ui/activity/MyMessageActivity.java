/*
 * Loads the user's message list from the server and shows it in a vertical RecyclerView. initView
 * sets up the list and sends one POST for the current page, with a length of 10. The activity
 * itself is the HttpListener. onSucceed appends the returned maplist to mList and then either
 * creates MyMessageAdapter on the first data or hands the grown list to the existing adapter.
 * Empty replies leave the list as it is.
 */
package com.telbelio.biaozhunban.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.adapter.MyMessageAdapter;
import com.telbelio.biaozhunban.base.BaseActivity;
import com.telbelio.biaozhunban.module.MessageEntity;
import com.telbelio.biaozhunban.network.CallServer;
import com.telbelio.biaozhunban.network.HttpListener;
import com.telbelio.biaozhunban.utils.SharedPreferenceUtil;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

public class MyMessageActivity extends BaseActivity implements HttpListener<String>{

    private RecyclerView mRecyclerView;

    /**
     * Page number sent with the request; it starts at 1.
     */
    private int page = 1;

    /**
     * The same list object is handed to the adapter. Rows are only ever appended to it, so a later
     * successful load adds to what is already shown.
     */
    private List<MessageEntity.ResultBean.MaplistBean> mList = new ArrayList<>();
    private MyMessageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_message);

        initView();

    }

    private void initView() {
        setAppBarTitle("消息通报");

        mRecyclerView = findViewById(R.id.mymessage_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        initData();

    }

    private void initData() {

        // Defaults to user id 0 when none is stored. The request goes out with what code 0.
        int mUserId = (int) SharedPreferenceUtil.getData(this, "id", 0);
        Request<String> request = NoHttp.createStringRequest("http://server.example:9130/DuctNetwork/api/messageList.shtml", RequestMethod.POST);
        request.set("userid", String.valueOf(mUserId));
        request.set("page", String.valueOf(page));
        request.set("length", String.valueOf(10));
        CallServer.getRequestInstance().add(this, 0, request, this, false, true);
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String strResponse = response.get();
        // An empty body is skipped before parsing. A reply whose code is not "10000", or whose
        // maplist is null or empty, changes nothing.
        if (!TextUtils.isEmpty(strResponse)) {
            MessageEntity entity = JSON.parseObject(strResponse, new TypeReference<MessageEntity>(){});
            if (entity.getCode().equals("10000")) {
                if (entity.getResult().getMaplist() != null && entity.getResult().getMaplist().size() > 0) {

                    mList.addAll(entity.getResult().getMaplist());

                    //显示列表
                    if (adapter == null) {
                        adapter = new MyMessageAdapter(mList, MyMessageActivity.this);
                        mRecyclerView.setAdapter(adapter);
                    } else {
                        adapter.refresh(mList);
                    }

                }
            }
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
    }
}
