/*
 * Lists work reports for the current user on a chosen date in two tabs: pending (isReport 0) and
 * handled (isReport 1). Both tabs use the same endpoint, ten rows per page. Both tabs share one
 * page counter. Tab clicks, the app-bar date picker, pull-to-refresh and onResume reset it to 1,
 * and scrolling to the end of a page raises it. Requests go to CallServer with this activity as
 * listener. Responses come back to onSucceed with what 0 for pending and 1 for handled, which
 * picks the list and adapter to update. Pull-to-refresh reloads after a 3-second delay through
 * mHandler.
 */
package com.telbelio.biaozhunban.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.adapter.ChakanHuiBaoAdapter;
import com.telbelio.biaozhunban.base.BaseActivity;
import com.telbelio.biaozhunban.module.JobEntity;
import com.telbelio.biaozhunban.network.CallServer;
import com.telbelio.biaozhunban.network.HttpListener;
import com.telbelio.biaozhunban.utils.SharedPreferenceUtil;
import com.telbelio.biaozhunban.utils.TimePickerUtil;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MyChakanActivity extends BaseActivity implements HttpListener<String> {


    @BindView(R.id.appBar_timePicker)
    LinearLayout appBarTimePicker;
    @BindView(R.id.appBar_timePicker_time)
    TextView appBarTimePickerTime;
    @BindView(R.id.rb_untreated)
    RadioButton rb_untreated;
    @BindView(R.id.rb_treated)
    RadioButton rb_treated;
    @BindView(R.id.untreated_list)
    RecyclerView untreated_list;
    @BindView(R.id.treated_list)
    RecyclerView treated_list;
    @BindView(R.id.untreated_underline)
    View untreated_underline;
    @BindView(R.id.treated_underline)
    View treated_underline;
    @BindView(R.id.untreated_swipe)
    SwipeRefreshLayout untreated_swipe;
    @BindView(R.id.treated_swipe)
    SwipeRefreshLayout treated_swipe;


    private boolean isSwipe;
    /**
     * Shared by both tabs, so switching tabs always starts again from page 1.
     */
    private int page = 1; // 第一页
    /**
     * Date sent as createTime; it starts as today and is replaced by whatever the time picker
     * returns.
     */
    private String date;

    private ChakanHuiBaoAdapter untreatedAdapter;
    private ChakanHuiBaoAdapter treatedAdapter;
    /**
     * Rows from every page loaded so far, per tab. They are cleared when a page-1 request is built
     * and appended to by onSucceed.
     */
    private List<JobEntity.ResultBean.MaplistBean> untreatedList = new ArrayList<>();
    private List<JobEntity.ResultBean.MaplistBean> treatedList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_chakan);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        setAppBarTitle("查看汇报");
        // 设置右边时间选择button
        setAppBarRight(new TimePickerUtil.TimePickerListener() {
            @Override
            public void onTime(String time) {
                Log.e("devlog","返回时间："+time);
                // A newly picked date reloads the tab that is checked, from page 1, and resets
                // which list and underline are visible.
                date = time;
                Log.e("devlog","rb_untreated.isChecked()："+ rb_untreated.isChecked());
                page = 1;
                if (rb_untreated.isChecked()) {
                    rb_treated.setChecked(false);
                    getUntreated();
                    untreated_swipe.setVisibility(View.VISIBLE);
                    treated_swipe.setVisibility(View.GONE);
                    untreated_underline.setVisibility(View.VISIBLE);
                    treated_underline.setVisibility(View.GONE);
                }
                else{
                    rb_untreated.setChecked(false);
                    getTreated();
                    untreated_swipe.setVisibility(View.GONE);
                    treated_swipe.setVisibility(View.VISIBLE);
                    untreated_underline.setVisibility(View.GONE);
                    treated_underline.setVisibility(View.VISIBLE);

                }
            }
        });


        // Formats as a four-digit year, two-digit month and two-digit day joined by hyphens.
        // Locale.US keeps the digits ASCII for the server. It is set before any request, because
        // the first load happens in onResume after onCreate.
        date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(System.currentTimeMillis());

        untreated_swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The page reset happens at once, but the reload itself waits 3000 ms in mHandler,
                // which also ends the spinner.
                page = 1;
                mHandler.sendEmptyMessageDelayed(0, 3000);
            }
        });
        treated_swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                mHandler.sendEmptyMessageDelayed(1,3000);
            }
        });

        // 未处理 recyclerView
        untreated_list.setLayoutManager(new LinearLayoutManager(this));
        // Loads the next page when the last visible position is the final index of the current
        // page. Example: page 1 triggers at index 9, page 2 at index 19. If a page brings fewer
        // than 10 rows, that index is never reached, so no further page is requested.
        untreated_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

                // 判断是否滚到当前页最后一个item
                if (layoutManager instanceof LinearLayoutManager && ((LinearLayoutManager) layoutManager)
                        .findLastVisibleItemPosition() == ((page - 1)*10 + 9 ) ) {
                    // 获取更多
                    loadMoreUntreated();
                }
            }
        });

        // 处理 recyclerView
        treated_list.setLayoutManager(new LinearLayoutManager(this));
        treated_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

                // 判断是否滚到当前页最后一个item
                if (layoutManager instanceof LinearLayoutManager && ((LinearLayoutManager) layoutManager)
                        .findLastVisibleItemPosition() == ((page - 1)*10 + 9 ) ) {
                    // 获取更多
                    loadMoreTreated();
                }
            }
        });

    }

    private void loadMoreUntreated() {
        // The page is raised before the request is built, so the request carries the next page
        // number.
        page++;
        getUntreated();
    }

    private void loadMoreTreated() {
        page++;
        getTreated();
    }


    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        // Every resume reloads the tab that is showing from page 1.
        if (rb_untreated.isChecked()) {
            getUntreated();
        } else {
            getTreated();
        }
    }

    @Override
    protected void onDestroy() {
        // A pull's reload still waiting in mHandler is dropped with the screen.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    // 网络获取未处理
    private void getUntreated() {
        // Only a page-1 load discards earlier rows; later pages are appended in onSucceed.
        if(page == 1)
            untreatedList.clear();
        // A missing user id falls back to 0.
        int userId = (int) SharedPreferenceUtil.getData(this, "id", 0);
        Request<String> request = NoHttp.createStringRequest("http://gongshui.example:9130/DuctNetwork/api/queryJobsReport.shtml", RequestMethod.GET);
        CallServer requestInstance = CallServer.getRequestInstance();
        request.set("userId", String.valueOf(userId));
        request.set("isReport", "0");
        request.set("createTime", date);
        request.set("page",String.valueOf(page));
        // The page size of 10 matches the (page - 1)*10 + 9 scroll threshold, so changing one
        // requires changing the other.
        request.set("length",String.valueOf(10));

        Log.e("devlog","userId"+String.valueOf(userId)+";page="+page+";data="+date);

        // what 0 sends this response to the pending branch of onSucceed.
        requestInstance.add(this, 0, request, this, true, true);
    }
    // 网络获取已处理
    private void getTreated() {
        if(page == 1)
            treatedList.clear();
        int userId = (int) SharedPreferenceUtil.getData(this, "id", 0);
        Request<String> request = NoHttp.createStringRequest("http://gongshui.example:9130/DuctNetwork/api/queryJobsReport.shtml", RequestMethod.GET);
        CallServer requestInstance = CallServer.getRequestInstance();
        request.set("userId", String.valueOf(userId));
        request.set("isReport", "1");
        request.set("createTime", date);
        request.set("page",String.valueOf(page));
        request.set("length",String.valueOf(10));
        Log.e("devlog","getTeam"+String.valueOf(userId)+";page="+page);
        // what 1 sends this response to the handled branch of onSucceed.
        requestInstance.add(this, 1, request, this, true, true);
    }

    @OnClick({R.id.rb_untreated, R.id.rb_treated})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_untreated:  // 未处理
                page = 1;
                rb_treated.setChecked(false);
                getUntreated();
                untreated_swipe.setVisibility(View.VISIBLE);
                treated_swipe.setVisibility(View.GONE);
                untreated_underline.setVisibility(View.VISIBLE);
                treated_underline.setVisibility(View.GONE);
                Log.e("devlog","rb_untreated");
                break;
            case R.id.rb_treated:  // 已处理
                page = 1;
                rb_untreated.setChecked(false);
                getTreated();
                untreated_swipe.setVisibility(View.GONE);
                treated_swipe.setVisibility(View.VISIBLE);
                untreated_underline.setVisibility(View.GONE);
                treated_underline.setVisibility(View.VISIBLE);
                Log.e("devlog","rb_treated");
                break;
            default:break;
        }
    }


    @Override
    public void onSucceed(int what, Response<String> response) {
        String result = response.get();
        // An empty body, or one without the text rowCount, is ignored: no list or adapter is
        // touched.
        if (TextUtils.isEmpty(result) || result.contains("rowCount") == false){
            return;
        }
        switch (what) {
            case 0:  // untreated
                Log.e("devlog","查看汇报待处理onSucceed="+result);
                JobEntity untreatedEntity = JSON.parseObject(response.get(), new TypeReference<JobEntity>() {}); // 泛型解析

                if(untreatedEntity.getCode().equals("10000")) { // 成功
                    List<JobEntity.ResultBean.MaplistBean> resultBeanList = untreatedEntity.getResult().getMaplist(); // 拿到数据list

                    // New rows are appended, so after page 2 the list holds rows 1 to 20.
                    untreatedList.addAll(resultBeanList);

                    // 设置适配器
                    if(untreatedAdapter == null) {
                         untreatedAdapter = new ChakanHuiBaoAdapter(resultBeanList,this);
                        untreated_list.setAdapter(untreatedAdapter);
                    }
                    else {
                        untreatedAdapter.replaceData(untreatedList);
                        untreatedAdapter.notifyDataSetChanged();
                    }
                }
                break;

            case 1: // treated
                Log.e("devlog","查看汇报已处理onSucceed="+result);
                JobEntity treatedEntity = JSON.parseObject(result, new TypeReference<JobEntity>() {}); // 泛型解析

                if(treatedEntity.getCode().equals("10000")) { // 成功
                    List<JobEntity.ResultBean.MaplistBean> resultBeans = treatedEntity.getResult().getMaplist(); // 拿到数据list

                    // Same accumulation as the pending tab, applied to treatedList.
                    treatedList.addAll(resultBeans);

                    // 设置适配器
                    if(treatedAdapter == null){
                        treatedAdapter = new ChakanHuiBaoAdapter(resultBeans,this);
                        treated_list.setAdapter(treatedAdapter);
                    }
                    else {
                        treatedAdapter.replaceData(treatedList);
                        treatedAdapter.notifyDataSetChanged();
                    }

                }
                break;
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        // A failure is only logged; the lists and adapters keep what they showed before.
        Log.e("devlog", "MyChakanActivity：onFailed="+response.get());
    }


    /**
     * Created while the activity is being constructed on the main thread, so the delayed refresh
     * messages run there.
     */
    private final MyHandler mHandler = new MyHandler(this);

    /**
     * Carries out the delayed pull-to-refresh reloads: message 0 reloads the pending tab and
     * message 1 the handled tab.
     */
    private class MyHandler extends Handler {
        private final WeakReference<MyChakanActivity> mActivity;

        private MyHandler(MyChakanActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {  // 区分invoker
                case 0: // untreated
                    isSwipe = true;
                    getUntreated();
                    // The spinner stops as soon as the request is queued, not when its response
                    // arrives.
                    untreated_swipe.setRefreshing(false);
                    break;
                case 1: // treated
                    isSwipe = true;
                    getTreated();
                    treated_swipe.setRefreshing(false);
                    break;
            }

        }
    }

}
