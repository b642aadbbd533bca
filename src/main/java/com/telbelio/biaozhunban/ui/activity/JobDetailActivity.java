/*
 * Shows one work report passed in by the calling screen, then loads the reply to it. onCreate
 * reads the report from the serializable "data" extra. initView fills the title, content,
 * reporter, time and a horizontal photo strip, and initData posts the report id. The activity is
 * its own listener, so onSucceed fills the reply views. The report must be present before initView
 * runs, because every step after onCreate reads maplistBean without checking it.
 */
package com.telbelio.biaozhunban.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.adapter.ImageAdapter;
import com.telbelio.biaozhunban.base.BaseActivity;
import com.telbelio.biaozhunban.module.JobEntity;
import com.telbelio.biaozhunban.module.JobReplayEntity;
import com.telbelio.biaozhunban.network.CallServer;
import com.telbelio.biaozhunban.network.HttpListener;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

/*
 * 工作上报详情页面
 * */
public class JobDetailActivity extends BaseActivity implements HttpListener<String> {
    @BindView(R.id.job_detail_title)
    TextView job_detail_title;
    @BindView(R.id.job_detail_content)
    TextView job_detail_content;
    @BindView(R.id.job_detail_rv)
    RecyclerView job_detail_rv;
    @BindView(R.id.job_detail_person)
    TextView job_detail_person;
    @BindView(R.id.job_report_time)
    TextView job_report_time;
    @BindView(R.id.job_report_content2)
    TextView job_report_content2;
    @BindView(R.id.job_report_person2)
    TextView job_report_person2;
    @BindView(R.id.job_report_time2)
    TextView job_report_time2;
    private JobEntity.ResultBean.MaplistBean maplistBean;
    private TextView mContent;
    private TextView mTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_detail);
        ButterKnife.bind(this);

        // The extra must be a JobEntity.ResultBean.MaplistBean, or this cast throws.
        maplistBean = (JobEntity.ResultBean.MaplistBean) getIntent().getSerializableExtra("data");

        initView();
    }

    private void initView() {
        setAppBarLeft(R.mipmap.back_white);
        setAppBarTitle("工作上报详情");
        job_detail_title.setText(maplistBean.getTitle());
        job_detail_content.setText(maplistBean.getContent());
        job_detail_rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The photo strip is hidden when the list is null or empty; the layout manager is set in
        // either case.
        if (maplistBean.getImageurlList() != null && maplistBean.getImageurlList().size() != 0) {
            ImageAdapter mImageAdapter = new ImageAdapter(maplistBean.getImageurlList());
            job_detail_rv.setAdapter(mImageAdapter);
        } else {
            job_detail_rv.setVisibility(View.GONE);
        }
        // The reporter name gets a fixed label prefix; the creation time is shown exactly as
        // received.
        job_detail_person.setText("上报人：" + maplistBean.getPetName());
        job_report_time.setText(maplistBean.getCreateTime());
        initData();
    }

    /*
     * 数据请求
     * */
    private void initData() {
        Request<String> request = NoHttp.createStringRequest("http://service.example:9130/DuctNetwork/api/queryJobsReply.shtml", RequestMethod.POST);
        CallServer requestInstance = CallServer.getRequestInstance();
        // The id is sent as text, so an id of 42 is posted as "42".
        request.set("jobsid", String.valueOf(maplistBean.getId()));
        Log.e("tester", "jobsid=" + String.valueOf(maplistBean.getId()));
        // Request id 0 with this activity as the listener routes the response to onSucceed or
        // onFailed below.
        requestInstance.add(this, 0, request, this, false, true);

    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String result = response.get();
        Log.e("tester", "查看已完成信息：" + result);
        // A body without "rowCount" is not parsed at all and leaves the reply views with their
        // layout text.
        if (!TextUtils.isEmpty(result) && result.contains("rowCount")) {
            JobReplayEntity jobReplayEntity = JSON.parseObject(result, new TypeReference<JobReplayEntity>() {
            });
            if (jobReplayEntity.getCode().equals("10000")) {
                // Only the first reply in the list is shown; any others are ignored.
                JobReplayEntity.ResultBean.MaplistBean reply = jobReplayEntity.getResult().getMaplist().get(0);
                job_report_person2.setText(reply.getPetname());
                job_report_content2.setText(reply.getReply());
                job_report_time2.setText(reply.getCreatetime());
            }
        }

    }

    @Override
    public void onFailed(int what, Response<String> response) {
        // A failure is only logged, and the reply views stay as they were.
        Log.e("tester", "查看已完成信息：onFailed" );
    }

}
