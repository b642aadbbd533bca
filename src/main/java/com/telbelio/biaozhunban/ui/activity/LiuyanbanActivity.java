/*
 * Shows the current user's message board as a paged list with pull-to-refresh and load-more.
 * initView finds the views, installs the refresh listener and fetches the first page. Every fetch
 * posts the stored user id with the current page and a page size of 10, and the answer arrives in
 * onSucceed or onFailed. The page field is shared by the listener, the request and the response
 * handler. Page 1 builds a new adapter, later pages are passed to the adapter's refresh, and a
 * failure steps the page back.
 */
package com.telbelio.biaozhunban.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.adapter.LiuyanBanAdapter;
import com.telbelio.biaozhunban.base.BaseActivity;
import com.telbelio.biaozhunban.module.LiuyanBanBean;
import com.telbelio.biaozhunban.network.CallServer;
import com.telbelio.biaozhunban.network.HttpListener;
import com.telbelio.biaozhunban.utils.SharedPreferenceUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

public class LiuyanbanActivity extends BaseActivity implements HttpListener<String> {

    /**
     * Page requested by the next fetch, starting at 1.
     */
    private int page = 1;
    private RecyclerView mRecyclerView;
    /**
     * Null until the first page that brings data creates it.
     */
    private LiuyanBanAdapter mLiuyanBanAdapter;
    private SmartRefreshLayout refreshLayout;
    private TextView nothing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_liuyanban);
        initView();
    }

    private void initView() {
        setAppBarTitle("留言板");
        mRecyclerView = findViewById(R.id.myteam_rv);
        nothing = findViewById(R.id.nothing);
        refreshLayout = findViewById(R.id.refreshLayout);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        setRefreshLayout();
        initData();
    }

    private void setRefreshLayout() {
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request is sent; a failed request takes it back.
                // With no page shown yet, the first page is asked for.
                page = mLiuyanBanAdapter == null ? 1 : page + 1;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                initData();
            }
        });
    }

    private void initData() {
        // Stored user id, or 0 when none has been saved.
        int userid = (int) SharedPreferenceUtil.getData(this, "id", 0);
        Request<String> stringRequest = NoHttp.createStringRequest("http://api.example:9130/DuctNetwork/api/selMessageBoard.shtml",
                RequestMethod.POST);
        CallServer callServer = CallServer.getRequestInstance();
        // The user id is sent as commentId, and 10 entries are asked for per page.
        stringRequest.set("commentId", String.valueOf(userid));
        stringRequest.set("page", String.valueOf(page));
        stringRequest.set("length", String.valueOf(10));
        // The request uses what = 0; onSucceed and onFailed do not look at it.
        callServer.add(this, 0, stringRequest, this, false, true);
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String result = response.get();
        if (!TextUtils.isEmpty(result) && result.contains("rowCount")) {
            LiuyanBanBean bean = JSON.parseObject(result, new TypeReference<LiuyanBanBean>() {
            });
            // A rowCount of 0 swaps the list for the "nothing" view, a positive one swaps it back. A
            // positive rowCount with an empty maplist leaves the list as it was.
            if (bean.getRowCount() > 0) {
                nothing.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                if (bean.getResult() != null && bean.getResult().getMaplist() != null && bean.getResult().getMaplist().size() > 0) {
                    // Page 1 replaces the adapter, so a pull-to-refresh drops earlier pages. Page
                    // 2 onward goes to the existing adapter, which load-more guarantees exists by
                    // falling back to page 1 while it is null.
                    if (page == 1) {
                        mLiuyanBanAdapter = new LiuyanBanAdapter(bean.getResult().getMaplist(), this);
                        mRecyclerView.setAdapter(mLiuyanBanAdapter);
                    } else {
                        mLiuyanBanAdapter.refresh(bean.getResult().getMaplist());
                    }
                }
            } else {
                nothing.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }
        }
        // Both indicators are stopped whichever gesture started the request, including when the
        // body was skipped.
        refreshLayout.finishLoadmore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        // Undoes the load-more advance. If page 3 fails, page drops back to 2, so the next
        // load-more asks for 3 again. Page 1 is left unchanged.
        if (page > 1) {
            page = page - 1;
        }
        // Stops both indicators so a failed fetch does not leave the spinner running.
        refreshLayout.finishLoadmore();
        refreshLayout.finishRefresh();
    }
}
