/*
 * Loads one day of readings for a single device, named by the "code" extra, and draws them as a
 * line chart with one line for each reading name. onCreate sets up the chart and puts today's date
 * in tvStart, then getData posts the device number and that date to the server. A successful reply
 * is split into x-axis time labels and point lists grouped by name. initChart turns these into
 * coloured line sets, and initChartBackground uses them to size the axes and attach the marker.
 * Choosing another date through tvStart stores it in the text view and reloads, so tvStart alone
 * holds the day being queried.
 */
package com.telbelio.biaozhunban.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.gson.Gson;
import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.base.BaseActivity;
import com.telbelio.biaozhunban.module.DeviceChartBean;
import com.telbelio.biaozhunban.network.CallServer;
import com.telbelio.biaozhunban.network.HttpListener;
import com.telbelio.biaozhunban.utils.TimePickerUtil;
import com.telbelio.biaozhunban.utils.ToastUtil;
import com.telbelio.biaozhunban.view.MyMarkerView;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DecDetailActivity extends BaseActivity implements OnChartValueSelectedListener {

    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.line_chart)
    LineChart mLineChar;

    private Context context = this;
    /**
     * Largest value in the last successful reply. It is reset before each parse and used as the
     * top of the left axis.
     */
    private float maxY = 0;
    /**
     * Time labels, one per record. Their positions are the x values of every Entry, and the list
     * is cleared and refilled on each successful reply.
     */
    private List<String> valuesX;
    private List<Entry> listOne;
    private String code;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_decdetail);
        ButterKnife.bind(this);
        setAppBarTitle("传感器详情");

        code = getIntent().getStringExtra("code");

        listOne = new ArrayList<>();
        valuesX = new ArrayList<>();
        // initView must run before getData, because getData reads the date that initView writes
        // into tvStart.
        initView();
        getData();
    }

    private void getData() {

        StringRequest stringRequest = new StringRequest("http://data.example:5534/api/parseData/queryTheDayList", RequestMethod.POST);
        Map<String, String> map = new HashMap<>();
        map.put("deviceNumber", code);
        //"yyyy-MM-dd HH:mm:ss"
        map.put("createTime", tvStart.getText().toString().trim() + " 00:00:00");
        Gson gson = new Gson();
        String json = gson.toJson(map);
        stringRequest.setDefineRequestBodyForJson(json);

        CallServer.getRequestInstance().add(this, 1, stringRequest, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                Log.e("DecDetailActivity", "getData: " + response.get());
                try {
                    DeviceChartBean entity = JSON.parseObject(response.get(), DeviceChartBean.class);
                    // Only a code of 0 counts as success. Any other code shows the server's msg,
                    // and a parse error or missing field falls to the catch with a general toast,
                    // without calling initChart.
                    if (entity.getCode() == 0) {


                        // Maps each reading name to its points across the day. It is rebuilt on
                        // every reply, so old series are not carried over.
                        Map<String, List<Entry>> keyOne = new HashMap<>();


                        valuesX.clear();
                        maxY = 0;
                        for (int i = 0; i < entity.getData().size(); i++) {
                            DeviceChartBean.DataBean dataBean = entity.getData().get(i);
                            //取时间部分作为X轴标签
                            String substring = dataBean.getCreateTime().substring(10);
                            valuesX.add(substring);
                            for (int j = 0; j < dataBean.getNewBody().size(); j++) {
                                Map<String, Float> newBody = dataBean.getNewBody().get(j);
                                for (Map.Entry<String, Float> entry : newBody.entrySet()) {
                                    String mapKey = entry.getKey();
                                    Float mapValue = entry.getValue();
                                    // This comparison comes before the name filter, so values
                                    // under the two excluded names still raise maxY.
                                    if (mapValue>maxY) {
                                        maxY = mapValue;
                                    }
                                    // Points use the record index i as x, so a name missing from
                                    // some records leaves gaps: if it appears only in records 0
                                    // and 2, it gets x = 0 and x = 2, and the line joins them
                                    // directly.
                                    if (!"错误码".equals(mapKey)&&!"版本号".equals(mapKey)) {
                                        if (keyOne.containsKey(mapKey) && keyOne.get(mapKey) != null) {
                                            List<Entry> values = keyOne.get(mapKey);
                                            values.add(new Entry(i, mapValue));
                                            keyOne.put(mapKey, values);
                                        } else {
                                            List<Entry> values = new ArrayList<>();
                                            values.add(new Entry(i, mapValue));
                                            keyOne.put(mapKey, values);
                                        }

                                    }

                                    Log.e("DecDetailActivity", "entry：  Key = " + mapKey + "  ----  Value = " + mapValue);

                                }
                            }
                        }
                        initChart(keyOne);
                    } else {
                        ToastUtil.showShortToast(context, entity.getMsg());
                    }
                } catch (Exception e) {
                    Log.e("DecDetailActivity", "Exception=" + e.getMessage());
                    ToastUtil.showShortToast(context, "获取信息失败");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                Log.e("DecDetailActivity", "获取信息失败");
            }
        }, false, true);

    }

    /**
     * Each map entry becomes one LineDataSet labelled with its name, so the legend lists the
     * names.
     */
    private void initChart(Map<String, List<Entry>> keyOne) {

        LineData data = new LineData();
        int count = 0;
        // Colours are handed out in the entry order of a HashMap, so which key gets which colour
        // is not fixed across loads; past the tenth key they start over.
        String[] arrayColor = {"#f47920","#2b4490","#a3cf62","#705628",
                "#ef5b9c","#c37e00","#293047","#464547","#006c54","#7c8577"};
        for (Map.Entry<String, List<Entry>> entry : keyOne.entrySet()) {
            String mapKey = entry.getKey();
            List<Entry> mapValue = entry.getValue();
            LineDataSet set = new LineDataSet(mapValue, mapKey);

            set.setColor(Color.parseColor(arrayColor[count % arrayColor.length]));
            set.setCircleColor(Color.parseColor(arrayColor[count % arrayColor.length]));
            //数据点显示值
            set.setDrawValues(false);
            //数据点显示小圆圈
            set.setDrawCircles(false);

            //折线显示样式
            set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            data.addDataSet(set);
            count++;
            Log.e("DecDetailActivity", "initChart2：  Key = " + mapKey + "  ----  Value = " + mapValue);
        }
        // Replacing the data each time means a reload drops the previous day's lines.
        mLineChar.setData(data);
        initChartBackground(keyOne);
    }

    private void initView() {
        mLineChar.setOnChartValueSelectedListener(this);
        //不显示标题
        Description description = new Description();
        description.setEnabled(false);
        mLineChar.setDescription(description);

        mLineChar.setTouchEnabled(true);
        mLineChar.setDragEnabled(true);

        // 禁止缩放X，Y轴
        mLineChar.setScaleEnabled(false);
        mLineChar.setPinchZoom(true);

        // 当值为空时显示的文字
        mLineChar.setNoDataText("暂无数据");

        mLineChar.getLegend().setEnabled(true);
        mLineChar.getLegend().setWordWrapEnabled(true); //数据输入时会自动换行

        // Formatted with Locale.US so the digits fit the yyyy-MM-dd form that getData adds the
        // midnight time to.
        String currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis()));
        tvStart.setText(currentDate);
    }

    private void initChartBackground(Map<String, List<Entry>> keyOne) {
        XAxis xAxis = mLineChar.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1.0f); // one label per data point
        // Labels are looked up by a point's x value, which is why x values are record indexes into
        // valuesX. Granularity 1 keeps fractional positions from getting labels.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(valuesX));
        //x轴最多轴
        xAxis.setAxisMaximum(valuesX.size() - 1);
        xAxis.setAxisMinimum(0f);
        //去除网格线
        xAxis.setGridColor(Color.TRANSPARENT);
        //旋转文字
        xAxis.setLabelRotationAngle(-45f);
        YAxis axisRight = mLineChar.getAxisRight();
        YAxis axisLeft = mLineChar.getAxisLeft();
        // Only the top of the left axis is fixed, at the largest value seen; the chart chooses the
        // bottom.
        axisLeft.setAxisMaximum(maxY);
        axisRight.setEnabled(false);
        mLineChar.invalidate();
//显示缩放适应屏幕
        mLineChar.fitScreen();

        // The marker receives the same labels and series map as the chart, so it works from the
        // points being drawn.
        MyMarkerView mv = new MyMarkerView(context, valuesX, keyOne);
        mv.setChartView(mLineChar); // For bounds control
        mLineChar.setMarker(mv); // Set the marker to the mLineChar

        mLineChar.setExtraBottomOffset(10);
        mLineChar.invalidate();
        // notifyDataSetChanged after the axis changes lets the chart recompute its ranges for the
        // new data.
        mLineChar.notifyDataSetChanged();
    }



    /**
     * The selection callbacks are required by the listener interface and do nothing; highlighting
     * a point is left to the chart and its marker.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }


    @OnClick(R.id.tv_start)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start:
                TimePickerUtil.show(context, new TimePickerUtil.TimePickerListener() {
                    @Override
                    public void onTime(String time) {
                        // Whatever string the picker returns is stored first, because getData
                        // reads the date back from tvStart.
                        tvStart.setText(time);
                        getData();
                    }
                });
                break;
        }
    }
}
