/*
 * Binds task records to `item_clxq` rows. Each row shows the dispatch side (time, publisher,
 * title, content, images) and the completion side (time, receiver, title, content, images), with
 * both image lists in horizontal RecyclerViews using `ImageAdapter`. Each bind creates a new
 * `MapUtil` for the row's `MapView` and parses the trajectory JSON as `GeoToJsonBean`. A first
 * path of one point is drawn as that point and centred, a path of two or more points goes through
 * `MapUtil.loadForJson` and is centred on its extent, and an empty path draws nothing. The fields
 * `mapUtil`, `mapView` and `maplistBean` are overwritten on every bind, so they refer to the most
 * recently bound row.
 */
package com.telbelio.biaozhunban.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.module.GeoToJsonBean;
import com.telbelio.biaozhunban.module.RwxpBean;
import com.telbelio.biaozhunban.utils.MapUtil;

import java.util.List;

/**
 *
 * 任务详情
 */
public class ClxqAdapter extends BaseQuickAdapter<RwxpBean.ResultBean.MaplistBean, BaseViewHolder> {
    private MapUtil mapUtil;
    private MapView mapView;
    private RwxpBean.ResultBean.MaplistBean maplistBean;

    public ClxqAdapter(List<RwxpBean.ResultBean.MaplistBean> data) {
        super(R.layout.item_clxq, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RwxpBean.ResultBean.MaplistBean item) {
        TextView tvXpTime = holder.getView(R.id.tv_xp_time);
        TextView tvXpr = holder.getView(R.id.tv_xpr);
        TextView tvXpTitle = holder.getView(R.id.tv_xp_title);
        TextView tvXpContent = holder.getView(R.id.tv_xp_content);
        TextView tvWcTime = holder.getView(R.id.tv_wc_time);
        TextView tvWcr = holder.getView(R.id.tv_wcr);
        TextView tvWcTitle = holder.getView(R.id.tv_wc_title);
        TextView tvWcContent = holder.getView(R.id.tv_wc_content);

        RecyclerView recyclerViewXp = holder.getView(R.id.recyclerView_xp);
        RecyclerView recyclerViewWc = holder.getView(R.id.recyclerView_wc);
        mapView = holder.getView(R.id.mapView);

        maplistBean = item;
        tvXpTime.setText("任务下派时间：" + item.getTaskcreateTime());
        tvXpr.setText("下派人：" + item.getPublisherName());
        tvXpTitle.setText("标题：" + item.getTasktitle());
        tvXpContent.setText("内容：" + item.getTaskcontent());


        tvWcTime.setText("任务完成时间：" + item.getTasktrackendTime());
        tvWcr.setText("完成人：" + item.getReceiverName());
        tvWcTitle.setText("标题：" + item.getTasktracktitle());
        tvWcContent.setText("内容：" + item.getTasktrackcontent());

        ImageAdapter adapterXp = new ImageAdapter(item.getTaskimageurlList());
        recyclerViewXp.setAdapter(adapterXp);
        recyclerViewXp.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL,false));
        ImageAdapter adapterWC = new ImageAdapter(item.getTasktrackimageurlList());
        recyclerViewWc.setAdapter(adapterWC);
        recyclerViewWc.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL,false));

        // Must run before the trajectory code, because it replaces `mapUtil` with one bound to
        // this row's `MapView`.
        initMap(mapView);
        Log.e("ClxqAdapter","maplistBean.getTasktracktrajectory()="+item.getTasktracktrajectory());
        if (item.getTasktracktrajectory() != null && !TextUtils.isEmpty(item.getTasktracktrajectory())) {
            // Parsing happens before the try block, so an exception from `JSON.parseObject` is not
            // caught in this method.
            GeoToJsonBean geoToJsonBean = JSON.parseObject(item.getTasktracktrajectory(), GeoToJsonBean.class);
            try {
                // Only the first path is examined. Example: `paths [[[x,y]]]` holds one point, so
                // the loop runs once, draws it, centres at scale 10000 and returns before
                // `loadForJson`.
                if (geoToJsonBean.getPaths().get(0).size() == 1) {
                    for (int i = 0; i < geoToJsonBean.getPaths().get(0).size(); i++) {
                        List<Double> doubles = geoToJsonBean.getPaths().get(0).get(i);
                        Log.e("ClxqAdapter","doubles.get(0)="+doubles.get(0)+";doubles.get(1)="+doubles.get(1));
                        Point point = new Point(doubles.get(0), doubles.get(1));
                        mapUtil.drawPoint(point);
                        mapView.setViewpointCenterAsync(point, 10000.0);
                    }
                    return;
                } else if (geoToJsonBean.getPaths().get(0).size() <= 1) {
                    return;
                }
                // Two or more points, e.g. `[[[0,0],[10,10]]]`: the whole trajectory string is
                // loaded and the view is centred on the extent's centre.
                Geometry geometry = mapUtil.loadForJson(item.getTasktracktrajectory());
                // A failure while centring is ignored and the drawn geometry stays. Other
                // failures, such as a null bean or an empty paths list, fall to the outer catch
                // and are only printed.
                try {
                    mapView.setViewpointCenterAsync(geometry.getExtent().getCenter(), 10000.0);
                } catch (Exception e) {
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initMap(MapView miniMap) {
        mapUtil = new MapUtil().init(mContext, miniMap);
    }
}
