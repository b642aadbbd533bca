/*
 * Binds LiuyanBanBean map-list entries, showing each one's content text and creation time, to
 * item_liuyanban rows through a plain RecyclerView adapter and view holder. refresh appends later
 * pages to the same list.
 */
package com.telbelio.biaozhunban.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.module.LiuyanBanBean;

import java.util.ArrayList;
import java.util.List;

public class LiuyanBanAdapter extends RecyclerView.Adapter<LiuyanBanAdapter.LiuyanBanHolder> {
    /**
     * The constructor replaces this initial list with the caller's list object itself, so
     * refresh's addAll also grows the caller's list.
     */
    private List<LiuyanBanBean.ResultBean.MaplistBean> mList = new ArrayList<>();
    private Context mContext;

    public LiuyanBanAdapter(List<LiuyanBanBean.ResultBean.MaplistBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public LiuyanBanHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row gets its layout params, and attachToRoot is false
        // because RecyclerView adds the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_liuyanban, parent, false);
        LiuyanBanHolder holder = new LiuyanBanHolder(view);
        return holder;
    }

    /**
     * Appends a later page to the list and redraws every row, with no per-item change notices.
     */
    public void refresh(List<LiuyanBanBean.ResultBean.MaplistBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(LiuyanBanHolder holder, int position) {

        // The position indexes mList directly; getItemCount keeps it within range.
        holder.tv_content.setText(mList.get(position).getContent());
        holder.tv_time.setText(mList.get(position).getCreatTime());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class LiuyanBanHolder extends RecyclerView.ViewHolder {
        TextView tv_content, tv_time;

        public LiuyanBanHolder(View itemView) {
            super(itemView);
            // The views are looked up once per holder and then reused on every bind.
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
    }
}
