/*
 * Shows membership cards with name and price and highlights at most one of them: the card whose
 * adapter position equals the index set through setSelection.
 */
package com.telbelio.biaozhunban.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.module.VipCardEntity;

import java.util.List;

public class VipCardAdapter extends BaseQuickAdapter<VipCardEntity.ResultBean.MaplistBean, BaseViewHolder> {
    /**
     * -1 matches no adapter position, so no card is highlighted until setSelection is called.
     */
    private int selected = -1;


    public VipCardAdapter(List<VipCardEntity.ResultBean.MaplistBean> data) {
        super(R.layout.item_vipcard, data);
    }
    /**
     * Rebinds every row so the previous card loses its highlight too. Example: after selecting 0,
     * setSelection(2) makes card 0 unselected and card 2 selected.
     */
    public void setSelection(int position){
        selected = position;
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder helper, VipCardEntity.ResultBean.MaplistBean item) {
        helper.setText(R.id.tv_name, item.getCardName());
        helper.setText(R.id.tv_money, "¥" + item.getCardMoney());

        LinearLayout ll_cardBg = helper.getView(R.id.ll_cardBg);//背景
        // Both branches set a background, because a recycled row would otherwise keep the selected
        // look from an earlier position.
        if(selected == helper.getAdapterPosition()){
            ll_cardBg.setBackgroundResource(R.drawable.card_vip_select);
        }else{
            ll_cardBg.setBackgroundResource(R.drawable.card_vip_unselect);
        }

    }


}
