/*
 * Shows one work report passed in through the launching Intent and, for some user roles, lets the
 * user post a reply to it. onCreate binds the views and reads the report before initView fills in
 * the title, content, images, reporter and time, so both must come first. A text watcher caps the
 * typed reply at 300 characters. Pressing the confirm view checks that the reply is not blank, and
 * sendReply then posts it with the report id and the stored user id. The answer comes back through
 * onSucceed, which closes the screen when the server reports success.
 */
package com.telbelio.biaozhunban.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.adapter.ImageAdapter;
import com.telbelio.biaozhunban.base.BaseActivity;
import com.telbelio.biaozhunban.module.BaseEntity;
import com.telbelio.biaozhunban.module.JobEntity;
import com.telbelio.biaozhunban.network.CallServer;
import com.telbelio.biaozhunban.network.HttpListener;
import com.telbelio.biaozhunban.utils.SharedPreferenceUtil;
import com.telbelio.biaozhunban.utils.ToastUtil;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

public class JobReportActivity extends BaseActivity implements HttpListener<String> {

    @BindView(R.id.job_code)
    TextView job_code;
    @BindView(R.id.job_proname)
    TextView job_proname;
    @BindView(R.id.job_report_title)
    TextView job_report_title;
    @BindView(R.id.job_report_content)
    TextView job_report_content;
    @BindView(R.id.job_report_sure)
    TextView job_report_sure;
    @BindView(R.id.job_report_time)
    TextView job_report_time;
    @BindView(R.id.job_report_person)
    TextView job_report_person;
    @BindView(R.id.job_report_edit)
    EditText job_report_edit;
    @BindView(R.id.job_report_word)
    TextView job_report_word;
    @BindView(R.id.job_report_rv)
    RecyclerView job_report_rv;
    @BindView(R.id.job_report_reply)
    LinearLayout job_report_reply;
    /**
     * Report shown on this screen, read from the "data" extra; its id is what a reply is attached
     * to.
     */
    private JobEntity.ResultBean.MaplistBean maplistBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_report);
        ButterKnife.bind(this);
        // Must be read before initView, which dereferences it for every displayed value.
        maplistBean = (JobEntity.ResultBean.MaplistBean) getIntent().getSerializableExtra("data");
        initView();
    }

    private void initView() {
        setAppBarLeft(R.mipmap.back_white);
        setAppBarTitle("工作上报详情");
        job_report_title.setText(maplistBean.getTitle());
        job_report_content.setText(maplistBean.getContent());
        // Lays the report's images out in a two-column grid.
        job_report_rv.setLayoutManager(new GridLayoutManager(this, 2));
        // A null or empty image list hides the grid instead of leaving an empty area, and no
        // adapter is set in that case.
        if (maplistBean.getImageurlList() == null || maplistBean.getImageurlList().size() == 0) {
            job_report_rv.setVisibility(View.GONE);
        } else {
            //图片
            ImageAdapter imageAdapter = new ImageAdapter(maplistBean.getImageurlList());
            job_report_rv.setAdapter(imageAdapter);
        }
        job_report_person.setText("上报人：" + maplistBean.getPetName());
        job_report_time.setText(maplistBean.getCreateTime());
        // Lets the multi-line reply box scroll its own text.
        job_report_edit.setMovementMethod(ScrollingMovementMethod.getInstance());
        job_report_edit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Each touch tells the box's grandparent not to intercept touch events, so a drag
                // scrolls the text instead of the enclosing container. ACTION_UP hands
                // interception back. Returning false keeps the normal EditText handling of focus
                // and cursor.
                v.getParent().getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
        job_report_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts characters after each change. Pasting 5 characters into 298 gives 303,
                // which is cut to the first 300 with the cursor at the end. The setText call
                // re-enters this watcher, which then sees length 300 and only writes the counter.
                if (s.length() <= 300) {
                    job_report_word.setText(s.length() + "/300");
                } else {
                    job_report_edit.setText(s.subSequence(0, 300));
                    job_report_edit.setSelection(300);
                    job_report_word.setText("300/300");
                    ToastUtil.showShortToast(JobReportActivity.this, "最多输入300字");
                }
            }
        });
        // The role is read from shared preferences, with a default of 0. Role 2 hides the reply
        // area and the confirm view, and role 3 shows both. Any other value keeps the visibility
        // set in the layout.
        int roleId = (int) SharedPreferenceUtil.getData(this, "roleId", 0);
        if (roleId == 2) {
            job_report_reply.setVisibility(View.GONE);
            job_report_sure.setVisibility(View.GONE);
        } else if (roleId == 3) {
            job_report_reply.setVisibility(View.VISIBLE);
            job_report_sure.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The generated binding attaches this to the confirm view through a debouncing listener.
     */
    @OnClick({R.id.job_report_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.job_report_sure: //回复
                // Whitespace-only input counts as empty. The same trimmed text is what sendReply()
                // sends.
                if (TextUtils.isEmpty(job_report_edit.getText().toString().trim())) {
                    ToastUtil.showShortToast(this, "请输入回复内容");
                    return;
                } else {
                    sendReply();
                }
                break;
        }
    }

    private void sendReply() {
        // Stored user id, or 0 when none has been saved.
        int userid = (int) SharedPreferenceUtil.getData(this, "id", 0);
        Request<String> stringRequest = NoHttp.createStringRequest("http://api.example:9130/DuctNetwork/api/addJobsReply.shtml",
                RequestMethod.POST);
        // The report id, the user id and the trimmed reply are sent as POST form fields.
        stringRequest.set("jobsid", String.valueOf(maplistBean.getId()));
        stringRequest.set("userid", String.valueOf(userid));
        stringRequest.set("reply", job_report_edit.getText().toString().trim());
        // The request uses what = 0, and its result arrives in this activity's onSucceed or
        // onFailed.
        CallServer.getRequestInstance().add(this, 0, stringRequest, this, false, true);
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String result = response.get();
        // Only a non-empty body containing "rowCount" is parsed; any other body is ignored without
        // feedback.
        if (!TextUtils.isEmpty(result) && result.contains("rowCount")) {
            BaseEntity bean = JSON.parseObject(result, new TypeReference<BaseEntity>() {
            });
            // Code "10000" counts as success: the server message is shown and the screen closes.
            // Any other code shows the message and keeps the typed reply for another try.
            if (bean.getCode().equals("10000")) {
                ToastUtil.showShortToast(this, bean.getMessage());
                finish();
            } else {
                ToastUtil.showShortToast(this, bean.getMessage());
            }
        }
    }

    /**
     * A failed request leaves the screen and the typed reply unchanged.
     */
    @Override
    public void onFailed(int what, Response<String> response) {
    }
}
