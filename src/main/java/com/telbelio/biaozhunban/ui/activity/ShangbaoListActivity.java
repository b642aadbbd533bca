/*
 * Shows the current user's reported jobs in a vertical list. onCreate builds the empty list and
 * then calls loadData. loadData posts the stored user id to the job query. When the reply parses
 * with code "10000" and has a non-null result and maplist, that list goes to a new
 * ShangbaoAdapter. Any other reply only shows the server's message as a toast. The adapter is set
 * only from the reply, so the list stays empty until one arrives.
 */
package com.telbelio.biaozhunban.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.adapter.ShangbaoAdapter;
import com.telbelio.biaozhunban.base.BaseActivity;
import com.telbelio.biaozhunban.module.JobEntity;
import com.telbelio.biaozhunban.network.CallServer;
import com.telbelio.biaozhunban.network.Contact;
import com.telbelio.biaozhunban.network.HttpListener;
import com.telbelio.biaozhunban.utils.SharedPreferenceUtil;
import com.telbelio.biaozhunban.utils.ToastUtil;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

/**
 * 工作上报: the jobs I reported (queryJobs). A row opens the reply form while unreplied, else the
 * job with its reply (ShangbaoAdapter).
 */
public class ShangbaoListActivity extends BaseActivity {

    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the team list's layout; only its recyclerView is looked up here.
        setContentView(R.layout.activity_task_myteam);
        setAppBarTitle(getString(R.string.work_report));
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        loadData();
    }

    private void loadData() {
        // The id saved at login; when none is stored this is 0, and it is still sent as "0".
        int id = (int) SharedPreferenceUtil.getData(this, "id", 0);
        Request<String> request = NoHttp.createStringRequest(Contact.QueryJobs, RequestMethod.POST);
        request.set("userid", String.valueOf(id));
        CallServer.getRequestInstance().add(this, 0, request, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                JobEntity jobEntity = JSON.parseObject(response.get(), JobEntity.class);
                // All three checks come before the list is touched: another code, a missing result
                // or a missing maplist each falls to the toast.
                if ("10000".equals(jobEntity.getCode()) && jobEntity.getResult() != null && jobEntity.getResult().getMaplist() != null) {
                    recyclerView.setAdapter(new ShangbaoAdapter(jobEntity.getResult().getMaplist(), ShangbaoListActivity.this));
                } else {
                    ToastUtil.showShortToast(ShangbaoListActivity.this, jobEntity.getMessage());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
            }
        }, true, true);
    }
}
