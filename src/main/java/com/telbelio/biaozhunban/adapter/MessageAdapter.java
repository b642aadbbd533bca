/*
 * Shows InviteEntity list entries with their content, creation time and an unread marker. Taps on
 * each row's rl_message view are forwarded to the OnItemClickListener set through
 * setOnItemClickListener.
 */
package com.telbelio.biaozhunban.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.module.InviteEntity;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<InviteEntity.ResultBean.MaplistBean, BaseViewHolder> {
    Context mContext;

    public MessageAdapter(List<InviteEntity.ResultBean.MaplistBean> data, Context mContext) {
        // item_messagelist supplies the text views, the iv_isread marker and the rl_message click
        // area.
        super(R.layout.item_messagelist, data);
        this.mContext = mContext;

    }

    @Override
    protected void convert(BaseViewHolder holder, InviteEntity.ResultBean.MaplistBean item) {
        holder.setText(R.id.tv_message_content, item.getContent());
        holder.setText(R.id.tv_time, item.getCreatetime());
        // An isread value of 0 shows the unread marker, and any other value hides it. Both
        // branches are needed because reused views keep their old visibility.
        if (item.getIsread() == 0) {
            holder.setVisible(R.id.iv_isread, true);
        } else {
            holder.setVisible(R.id.iv_isread, false);
        }
        holder.getView(R.id.rl_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so it has to be set before any row
                // can be tapped.
                mOnItemClickListener.onItemClick(item, v);
            }
        });

    }

    public void setOnItemClickListener(MessageAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    private MessageAdapter.OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(InviteEntity.ResultBean.MaplistBean item, View view);

    }
}
