/*
 * Builds rows from MineLayoutEntity items. Each row shows a title from a string resource id, an
 * icon loaded through GlideUtil, and either the tv_new badge or the iv view depending on
 * isShowNewIcon. The title's resource id is stored as the tag of ll_item, so click code can tell
 * the rows apart by it.
 */
package com.telbelio.biaozhunban.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.module.MineLayoutEntity;
import com.telbelio.biaozhunban.utils.GlideUtil;

import java.util.List;

public class MineRecyclerAdapter extends BaseQuickAdapter<MineLayoutEntity, BaseViewHolder> {
    Context mContext;

    public MineRecyclerAdapter(List<MineLayoutEntity> layoutEntityList, Context mContext) {
        super(R.layout.item_minelayout, layoutEntityList);
        this.mContext = mContext;

    }

    @Override
    protected void convert(BaseViewHolder holder, MineLayoutEntity item) {
        // getTitle returns a string resource id, which getString resolves to text.
        holder.setText(R.id.tv_text, mContext.getString(item.getTitle()));
        // 获取imageView对象
        ImageView imageView = holder.getView(R.id.iv_img);
        GlideUtil.setImg(mContext, item.getImg(), imageView);
        // The tag is the int resource id, not the resolved text.
        holder.setTag(R.id.ll_item, item.getTitle());
        // Exactly one of tv_new and iv is visible. Setting both in each branch clears any state
        // left over from a reused view.
        if (item.isShowNewIcon()) {
            holder.setVisible(R.id.tv_new, true);
            holder.setVisible(R.id.iv, false);
        } else {
            holder.setVisible(R.id.tv_new, false);
            holder.setVisible(R.id.iv, true);
        }
    }
}
