/*
 * Binds drawer menu entries to `item_drawerlayout` rows, showing each entry's title and image and
 * toggling a red dot by `isShowRedpoint`.
 */
package com.telbelio.biaozhunban.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.module.DrawerLayoutEntity;
import com.telbelio.biaozhunban.utils.GlideUtil;

import java.util.List;

public class DrawerLayoutAdapter extends BaseQuickAdapter<DrawerLayoutEntity, BaseViewHolder> {

    public DrawerLayoutAdapter(List<DrawerLayoutEntity> data) {
        super(R.layout.item_drawerlayout, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, DrawerLayoutEntity item) {
        holder.setText(R.id.tv_text,item.getTitle());
        GlideUtil.setImg(mContext,item.getImg(),holder.getView(R.id.iv_img));
        // Stores the title as the row container's tag, so code holding the `rl_item` view can read
        // which entry it belongs to.
        holder.setTag(R.id.rl_item,item.getTitle());
        // Both branches set visibility explicitly, so a recycled row never keeps the previous
        // entry's dot.
        if(item.isShowRedpoint()){
            holder.setVisible(R.id.redPoint,true);
        }else{
            holder.setVisible(R.id.redPoint,false);
        }
    }

}
