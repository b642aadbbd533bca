/*
 * Binds legend entries into item_tuli rows, loading each entry's image from its URL and showing
 * its name.
 */
package com.telbelio.biaozhunban.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.module.TuliEntity;
import com.telbelio.biaozhunban.utils.GlideUtil;

import java.util.List;

public class TuliAdapter extends BaseQuickAdapter<TuliEntity.ResultBean.MaplistBean, BaseViewHolder> {

    public TuliAdapter(List<TuliEntity.ResultBean.MaplistBean> data) {
        super(R.layout.item_tuli, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TuliEntity.ResultBean.MaplistBean item) {
        ImageView iv_img = helper.getView(R.id.iv_img);
        // mContext is inherited from BaseQuickAdapter, since this constructor takes no context.
        GlideUtil.setImg(mContext, item.getImageUrl(), iv_img);
        helper.setText(R.id.tv_text, item.getName());
    }
}
