/*
 * Lists MessageEntity entries, showing sender, content and creation time, in item_message rows.
 * refresh swaps in a whole new list and redraws every row.
 */
package com.telbelio.biaozhunban.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.module.MessageEntity;

import java.util.ArrayList;
import java.util.List;

public class MyMessageAdapter extends RecyclerView.Adapter<MyMessageAdapter.MessageHolder> {
    private List<MessageEntity.ResultBean.MaplistBean> mList = new ArrayList<>();
    private Context mContext;

    public MyMessageAdapter(List<MessageEntity.ResultBean.MaplistBean> mList, Context mContext) {
        // The caller's list object is kept as it is, with no copy made.
        this.mList = mList;
        this.mContext = mContext;
    }

    /**
     * This replaces the reference instead of appending, so the given list becomes the backing
     * data. A null list would fail in getItemCount.
     */
    public void refresh(List<MessageEntity.ResultBean.MaplistBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_message, parent, false);
        MessageHolder holder = new MessageHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MessageHolder holder, int position) {
        // Concatenating with a string turns the sender into text, so setText takes the
        // CharSequence path; a bare int would be read as a resource id.
        holder.name.setText("" + mList.get(position).getSender());
        holder.content.setText(mList.get(position).getContent());
        holder.time.setText(mList.get(position).getCreatetime());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class MessageHolder extends RecyclerView.ViewHolder {
        TextView name, content, time;

        public MessageHolder(View itemView) {
            super(itemView);
            // The views are looked up once per holder, using the ids from item_message.
            name = itemView.findViewById(R.id.item_message_name);
            content = itemView.findViewById(R.id.item_message_content);
            time = itemView.findViewById(R.id.item_message_time);
        }
    }
}
