/*
 * Shows the legend list fetched from the server. onCreate binds the list view, sets the title and
 * sends one request tagged 100 with its own listener. That listener parses the reply into a
 * TuliEntity and, when rows are present, shows the result's map list with a vertical divider
 * between items. Failed requests are ignored.
 */
package com.telbelio.biaozhunban.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.adapter.TuliAdapter;
import com.telbelio.biaozhunban.base.BaseActivity;
import com.telbelio.biaozhunban.module.TuliEntity;
import com.telbelio.biaozhunban.network.CallServer;
import com.telbelio.biaozhunban.network.HttpListener;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

/**
 * 图例
 */
public class TuLiActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuli);
        ButterKnife.bind(this);
        setAppBarTitle("图例");
        Request request = NoHttp.createStringRequest("http://server.example:9130/DuctNetwork/api/figureColumn.shtml");
        // The tag 100 is passed but never checked, because this listener serves only this one
        // request.
        CallServer.getRequestInstance().add(this, 100, request, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                TuliEntity tuliEntity = null;
                try {
                    // A parse error is caught and printed, which leaves tuliEntity null so the
                    // check below skips display.
                    tuliEntity = JSON.parseObject(response.get(),TuliEntity.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The legend is shown only when rowCount is above zero and a result came with it;
                // zero rows, or an empty or unreadable reply, leave the screen blank with no message.
                if (tuliEntity != null && tuliEntity.getRowCount()>0 && tuliEntity.getResult() != null){
                    TuliAdapter tuliAdapter = new TuliAdapter(tuliEntity.getResult().getMaplist());
                    recyclerView.setAdapter(tuliAdapter);
                    recyclerView.setLayoutManager(new LinearLayoutManager(TuLiActivity.this));
                    // The divider is added on each success; with one request per onCreate it is
                    // added once.
                    recyclerView.addItemDecoration(new DividerItemDecoration(TuLiActivity.this,DividerItemDecoration.VERTICAL));
                }
            }
            @Override
            public void onFailed(int what, Response<String> response) {

            }
        },true,true);

    }
}
