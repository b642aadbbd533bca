/*
 * Binds chat records to `item_chat` rows, showing the user name and the message content decoded as
 * UTF-8 URL encoding.
 */
package com.telbelio.biaozhunban.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.module.ChatRecordEntity;

import java.net.URLDecoder;
import java.util.List;

public class ChatRecordAdapter extends BaseQuickAdapter<ChatRecordEntity.ResultBean.MaplistBean, BaseViewHolder> {
    public ChatRecordAdapter( List<ChatRecordEntity.ResultBean.MaplistBean> maplist) {
        super(R.layout.item_chat, maplist);
    }

    /**
     * Rebinds all visible rows against the same list, for callers that changed it in place.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, ChatRecordEntity.ResultBean.MaplistBean item) {

        holder.setText(R.id.item_user_name, item.getUserName());
        try {
            // Decoding turns "+" into a space and percent sequences into characters. If it throws,
            // for example on null content or a malformed "%" sequence, the raw content is shown
            // instead.
            holder.setText(R.id.item_content, URLDecoder.decode(item.getContent(), "UTF-8"));
        } catch (Exception e) {
            holder.setText(R.id.item_content,item.getContent());

        }

    }
}
