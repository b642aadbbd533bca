/*
 * RecyclerView adapter for grouped map layers. Headers show a group title, and each layer row is
 * drawn in one of three modes chosen by the type passed in: online rows show a selection checkbox,
 * offline rows show the checkbox only for layers whose file is already on disk, and download rows
 * offer a download button. Checkbox changes write straight into each item's LayerListBean, and
 * getSelectLayer rebuilds the header-and-layer groups from the adapter's data. Download clicks are
 * handed to a DownloadListener that the owner sets.
 */
package com.telbelio.biaozhunban.layer;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.ui.activity.MainActivity;
import com.telbelio.biaozhunban.utils.FileUtil;
import com.telbelio.biaozhunban.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sectioned layer list. The groups, with each layer's isSelect, are read back through
 * getSelectLayer().
 */
public class LayerAdapter extends BaseSectionQuickAdapter<SectionLayerEntity, BaseViewHolder> {
    /**
     * File names under MainActivity.unzipPath, read once when the adapter is created. Files added
     * later are not seen until a new adapter is built.
     */
    private List<String> filesAllName= FileUtil.getFilesAllName(MainActivity.unzipPath);
    private Map<Integer, Boolean> map = new HashMap<>();
    private DownloadListener downloadListener;
    /**
     * Holds one of LayerUtil.ONLINELAYER, OFFLINELAYER or OFFLINEDOWNLOADLAYER. Any other value
     * leaves the mode-specific views as the layout sets them.
     */
    private int type;
    public LayerAdapter(List<SectionLayerEntity> layerEntities,int type) {
        super(R.layout.item_layer, R.layout.item_layer_head, layerEntities);
        this.type=type;
    }


    @Override
    protected void convertHead(BaseViewHolder holder, SectionLayerEntity item) {
        holder.setText(R.id.tv_head,item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SectionLayerEntity item) {
        final CheckBox checkBox = helper.getView(R.id.cb_select);
        final TextView downloadTypeView = helper.getView(R.id.tv_downloadType);
        final TextView tv_download = helper.getView(R.id.tv_download);
        // The checkbox mirrors isSelect, and the listener below writes changes back to the same
        // item. A recycled row's listener still points at its previous item, so it goes first.
        checkBox.setOnCheckedChangeListener(null);
        if (item.t.isIsSelect()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        helper.setText(R.id.tv_name, item.t.getLayerName());

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    item.t.setIsSelect(true);

                } else {
                    item.t.setIsSelect(false);
                }
            }
        });
        // Local file name that is searched for on disk and passed to the download. For example,
        // offlineLayerName "roads", offlineVersion "3" and offlineLayerType "zip" give
        // "roadsVersion3.zip", which must match a listed name exactly.
        final String fileName = item.t.getOfflineLayerName() + "Version" + item.t.getOfflineVersion() + "." + item.t.getOfflineLayerType();
        if (type==LayerUtil.ONLINELAYER) {

            checkBox.setVisibility(View.VISIBLE);

        } else if (type==LayerUtil.OFFLINELAYER) {
            // Offline rows start as not downloaded with no checkbox, so a layer can be selected
            // offline only when its exact file name is found.
            downloadTypeView.setVisibility(View.VISIBLE);
            downloadTypeView.setText("未下载");
            checkBox.setVisibility(View.GONE);
            if (filesAllName != null) {
                for (int i = 0; i < filesAllName.size(); i++) {
                    if (filesAllName.get(i).equals(fileName)) {
                        downloadTypeView.setText("已下载");
                        checkBox.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (type==LayerUtil.OFFLINEDOWNLOADLAYER) {
            tv_download.setVisibility(View.VISIBLE);
            tv_download.setText("下载");
            tv_download.setEnabled(true);
            if (filesAllName != null) {
                for (int i = 0; i < filesAllName.size(); i++) {
                    if (filesAllName.get(i).equals(fileName)) {
                        tv_download.setText("已下载");
                        tv_download.setEnabled(false);
                    }
                }
            }
            // This check runs after the file match. When offlineExist is not "2", the label
            // becomes the not-uploaded text even if a file was found, and the enabled state set
            // above is kept.
            if (!item.t.getOfflineExist().equals("2")) {
                tv_download.setText("未上传");
            }
            tv_download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // setDownloadListener must have been called before a download click reaches
                    // this point.
                    if (item.t.getOfflineExist().equals("2")) {
                        downloadListener.downLoad(item.t.getOfflineLayerUrl(), fileName, tv_download);
                    }else {
                        ToastUtil.showShortToast(mContext,"未上传离线文件");
                    }
                }
            });



        }
    }

    public interface DownloadListener {
        void downLoad(String url, String name, TextView tv_download);
    }
    /**
     * Returns the groups of all rows, drawn or not: each header starts a group of the layers below it.
     */
    public List<LayerNewBean> getSelectLayer() {
        List<LayerNewBean> layerNewBeanList = new ArrayList<>();
        List<LayerNewBean.LayerListBean> layerListBeanList = null;
        // Items are added by reference, so isSelect values set through the checkboxes appear in
        // the result. Example: rows header A, x, y, header B, z give A with [x, y] and B with [z].
        for (SectionLayerEntity entity : mData) {
            if (entity.isHeader) {
                LayerNewBean layerNewBean = new LayerNewBean();
                layerNewBean.setLayerTitle(entity.header);
                layerListBeanList = new ArrayList<>();
                layerNewBean.setLayerList(layerListBeanList);
                layerNewBeanList.add(layerNewBean);
            } else {
                layerListBeanList.add(entity.t);
            }
        }
        return layerNewBeanList;
    }
    public void setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }
}
