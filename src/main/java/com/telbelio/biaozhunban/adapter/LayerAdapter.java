/*
 * Lists layer entries under section headers, and the type given at construction picks one of three
 * row modes: ticking online layers, ticking offline layers whose .geodatabase file is already
 * present, or starting offline downloads through a DownloadListener. Checked state lives in
 * checkedPositions, keyed by layout position. That map is seeded on the first bind from the
 * "eventLayer" extra when the host is a LayerActivity. Each bound row's LayerSelectEntity is kept
 * in selectList by position, and getSelectLayer reads from it. The names of downloaded files are
 * read once in the constructor, so files that appear later are not seen by this adapter.
 */
package com.telbelio.biaozhunban.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.module.EventBusLayerEntity;
import com.telbelio.biaozhunban.module.LayerSelectEntity;
import com.telbelio.biaozhunban.module.SectionLayerEntity;
import com.telbelio.biaozhunban.ui.activity.LayerActivity;
import com.telbelio.biaozhunban.ui.activity.MainActivity;
import com.telbelio.biaozhunban.utils.FileUtil;
import com.telbelio.biaozhunban.utils.LayerChangeUtil;
import com.telbelio.greendao.bean.LayerBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class LayerAdapter extends BaseSectionQuickAdapter<SectionLayerEntity, BaseViewHolder> {

    /**
     * A key being present means the row is checked; unchecking removes the key rather than storing
     * false.
     */
    private Map<Integer,Boolean> checkedPositions=new HashMap<>();//选中的图层
    /**
     * Each name is compared with a layer name plus ".geodatabase" to decide whether that layer is
     * downloaded.
     */
    private List<String> filesAllName = new ArrayList<>();//获取下载文件夹中的离线图层
    private int type;//图层类型
    private DownloadListener downloadListener;//下载监听
    private Map<Integer, LayerSelectEntity> selectList = new TreeMap<>(); //选中的图层集合, by layout position
    /**
     * Counts every convert call, and only the value 1 triggers seeding from the intent.
     */
    private int bindCount = 0;//标记

    public LayerAdapter(List<SectionLayerEntity> data, int type) {
        // item_layer is used for content rows and item_layer_head for section header rows.
        super(R.layout.item_layer, R.layout.item_layer_head, data);
        this.type = type;
        // Read from the static MainActivity.unzipPath; a null result skips both downloaded checks.
        filesAllName = FileUtil.getFilesAllName(MainActivity.unzipPath);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SectionLayerEntity item) {
        helper.setText(R.id.tv_head, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, SectionLayerEntity item) {
        bindCount++;
        // Keeping the holder out of recycling means the listeners and view changes made here stay
        // tied to this one row.
        helper.setIsRecyclable(false);

        //首次绑定时读取页面传入的已选中图层
        if (bindCount == 1 && mContext instanceof LayerActivity) {
            LayerActivity layerActivity = (LayerActivity) mContext;
            // The extra is read as a serializable List of EventBusLayerEntity, through an
            // unchecked cast.
            List<EventBusLayerEntity> eventLayer = (List<EventBusLayerEntity>) layerActivity.getIntent().getSerializableExtra("eventLayer");
            //如果图层不为空
            if (eventLayer!=null) {
                //将选中的图层添加到map中，用于判断已经被选中
                for (int i = 0; i < eventLayer.size(); i++) {
                    if (eventLayer.get(i).getLayerBeans() != null) {
                        for (int j = 0; j < eventLayer.get(i).getLayerBeans().size(); j++) {
                            // Each nested bean's layer position is marked as checked. For example,
                            // a bean with position 3 makes row 3 render ticked; a repeated
                            // position just writes true again.
                            checkedPositions.put(eventLayer.get(i).getLayerBeans().get(j).getLayerPos(), true);
                        }
                    }
                }
            }

        }
        // A fresh entity is made on every bind, and the listeners fill it in place, so the copy
        // stored in selectList reflects later taps.
        final LayerSelectEntity layerSelectEntity = new LayerSelectEntity();
        CheckBox cbSelect = helper.getView(R.id.cb_select);
        final TextView tvDownType = helper.getView(R.id.tv_downloadType);
        final TextView tvDownload = helper.getView(R.id.tv_download);
        //在线图层
        if (type == LayerChangeUtil.ONLINELAYER) {
            // Online rows always show the checkbox, while offline rows show it only once the
            // layer's file is found.
            cbSelect.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_name, item.t.getLayerName());

            /**选中监听**/
            cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // The holder's layout position is read when the box is clicked, not when
                        // the row is bound.
                        checkedPositions.put(helper.getLayoutPosition(), true);
                        layerSelectEntity.setLayerId(item.t.getLayerId());
                        layerSelectEntity.setLayerName(item.t.getLayerName());
                        layerSelectEntity.setLayerPos(helper.getLayoutPosition());
                        layerSelectEntity.setLayerUrl(item.t.getLayerUrl());


                    } else {
                        checkedPositions.remove(helper.getLayoutPosition());
                        layerSelectEntity.setLayerId(null);
                        layerSelectEntity.setLayerName(null);
                        // A position of -1 marks the entity as not selected.
                        layerSelectEntity.setLayerPos(-1);
                        layerSelectEntity.setLayerUrl(null);
                    }
                }
            });


            /**离线图层**/
        } else if (type == LayerChangeUtil.OFFLINELAYER) {

            tvDownType.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_name, item.t.getLayerName());

            //判断是否已经下载过
            if (filesAllName != null) {
                for (int i = 0; i < filesAllName.size(); i++) {
                    // For example, layer "roads" matches the file "roads.geodatabase". Any match
                    // sets the downloaded text and reveals the checkbox; with no match, the layout
                    // defaults stay.
                    if (filesAllName.get(i).equals(item.t.getLayerName() + ".geodatabase")) {
                        tvDownType.setText("已下载");
                        cbSelect.setVisibility(View.VISIBLE);
                    }
                }
            }

            cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        checkedPositions.put(helper.getLayoutPosition(), true);
                        layerSelectEntity.setLayerId(item.t.getLayerId());
                        layerSelectEntity.setLayerName(item.t.getLayerName());
                        layerSelectEntity.setLayerPos(helper.getLayoutPosition());
                        layerSelectEntity.setLayerUrl(item.t.getLayerUrl());


                    } else {
                        checkedPositions.remove(helper.getLayoutPosition());
                        layerSelectEntity.setLayerId(null);
                        layerSelectEntity.setLayerName(null);
                        layerSelectEntity.setLayerPos(-1);
                        layerSelectEntity.setLayerUrl(null);
                    }
                }
            });


            /**离线下载**/
        } else if (type == LayerChangeUtil.OFFLINEDOWNLOADLAYER) {

            tvDownload.setVisibility(View.VISIBLE);
            // Download rows use the offline name and URL fields instead of the layer name and URL
            // fields.
            helper.setText(R.id.tv_name, item.t.getOfflineLayerName());

            //判断是否已经下载过
            if (filesAllName != null) {
                for (int i = 0; i < filesAllName.size(); i++) {
                    if (filesAllName.get(i).equals(item.t.getOfflineLayerName() + ".geodatabase")) {
                        tvDownload.setText("已下载");
                        // Disabling the button keeps an already present file from being downloaded
                        // a second time.
                        tvDownload.setEnabled(false);
                    }
                }
            }

            tvDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is called without a null check, so setDowloadListener must be
                    // called before the user can tap. The TextView is passed along so the listener
                    // can update it.
                    downloadListener.downLoad(item.t.getOfflineLayerUrl(), item.t.getOfflineLayerName(), tvDownload);
                }
            });


        }

        /**判断是否选中**/
        if (checkedPositions != null && checkedPositions.containsKey(helper.getLayoutPosition())) {
            cbSelect.setChecked(true);
        } else {
            cbSelect.setChecked(false);
        }

        // One entry per row, its latest bind's, so rows never checked keep LayerSelectEntity's
        // defaults and unchecked ones hold position -1.
        selectList.put(helper.getLayoutPosition(), layerSelectEntity);
    }

    /**
     * 选中的图层
     */
    public List<LayerSelectEntity> getSelectLayer() {
        // The TreeMap returns its values in ascending layout position. Callers get a new list, so
        // changing it leaves selectList alone.
        return new ArrayList<>(selectList.values());
    }

    public void setDowloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    public interface DownloadListener {
        /**
         * Receives the offline layer URL, the offline layer name and the row's download TextView.
         */
        void downLoad(String url, String name, TextView textView);
    }
}
