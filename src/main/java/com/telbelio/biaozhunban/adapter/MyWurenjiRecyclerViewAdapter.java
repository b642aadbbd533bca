/*
 * Shows a list of plane entries, each row with a number label, a starter label and one start or
 * stop button whose text, background and enabled state depend on the plane state and on whether
 * its user id matches the "id" stored in shared preferences. The row view and both buttons send
 * clicks to the adapter's single onClick. That method reads the position stored as each view's tag
 * during binding and forwards it to the listener registered through setOnItemClickListener. Clicks
 * do nothing until such a listener is set.
 */
package com.telbelio.biaozhunban.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.module.WurenjiBean;
import com.telbelio.biaozhunban.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class MyWurenjiRecyclerViewAdapter extends RecyclerView.Adapter<MyWurenjiRecyclerViewAdapter.MyViewHolder> implements View.OnClickListener {
    private final String ACTION_NAME = "启动无人机";
    private Context context;
    private List<WurenjiBean.ResultBean.MaplistBean> mList = new ArrayList<>();

    /**
     * Keeps the caller's list reference instead of the initial empty list, so getItemCount and
     * binding always read that list, and changes the caller makes to it appear only after a notify
     * call.
     */
    public MyWurenjiRecyclerViewAdapter(List<WurenjiBean.ResultBean.MaplistBean> mList, Context context) {
        this.mList = mList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {        //创建ViewHolder并进行初始化

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wurenji2, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Reads the current user's id on every bind, falling back to 0 when nothing is stored.
        int id = (int) SharedPreferenceUtil.getData(context, "id", 0);
        holder.item_user_name.setText("编号：" + mList.get(position).getPlaneNumber() + ":");
        // A null plane state throws here, since equals is called on the value itself.
        if (mList.get(position).getPlaneState().equals("1")) {
            holder.item_content.setText("启动人：" + mList.get(position).getPetName());
        } else {
            holder.item_content.setText("启动人：暂无");
        }


        // Branch order matters: a user id of 0 means nobody owns the plane and shows an enabled
        // start button whatever the state. Example: stored id 5, item userId 5, state "1" shows
        // the stop button; userId 7 with state "1" shows a disabled "已启动" button; userId 7 with
        // any other state falls to the last branch.
        if (mList.get(position).getUserId() == 0) {

            holder.btn_start.setText("启动");
            holder.btn_start.setBackground(context.getDrawable(R.drawable.btn_sure_bg));
            holder.btn_start.setEnabled(true);
            holder.btn_start.setVisibility(View.VISIBLE);
            holder.btn_stop.setVisibility(View.GONE);

        } else if (mList.get(position).getPlaneState().equals("1") && id == mList.get(position).getUserId()) {
            // Only the owner of a running plane gets an enabled stop button, and the start button
            // is hidden so just one button is visible.
            holder.btn_stop.setText("停止");
            holder.btn_start.setVisibility(View.GONE);
            holder.btn_stop.setVisibility(View.VISIBLE);
            holder.btn_stop.setBackground(context.getDrawable(R.drawable.button_stop));
            holder.btn_stop.setEnabled(true);

        } else if (mList.get(position).getPlaneState().equals("1") && id != mList.get(position).getUserId()) {

            // Each branch sets text, background, enabled state and both visibilities, because
            // recycled holders keep whatever the previous row left; a row reused after this branch
            // would otherwise stay disabled.
            holder.btn_start.setText("已启动");
            holder.btn_start.setEnabled(false);
            holder.btn_start.setBackground(context.getDrawable(R.drawable.yiqidong));
            holder.btn_start.setVisibility(View.VISIBLE);
            holder.btn_stop.setVisibility(View.GONE);

        } else {
            holder.btn_start.setText("启动");
            holder.btn_start.setBackground(context.getDrawable(R.drawable.btn_sure_bg));
            holder.btn_start.setEnabled(true);
            holder.btn_start.setVisibility(View.VISIBLE);
            holder.btn_stop.setVisibility(View.GONE);
        }


        // The tags hold the position at bind time and are what onClick reads back, so a later
        // insert or removal without rebinding would report a stale position.
        holder.itemView.setTag(position);
        holder.btn_start.setTag(position);
        holder.btn_stop.setTag(position);

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView item_user_name;
        private TextView item_content;
        private Button btn_start;
        private Button btn_stop;

        public MyViewHolder(View itemView) {
            super(itemView);
            item_user_name = itemView.findViewById(R.id.item_user_name);
            item_content = itemView.findViewById(R.id.item_content);
            btn_start = itemView.findViewById(R.id.btn_start);
            btn_stop = itemView.findViewById(R.id.btn_stop);

            // All three views share the adapter as their click listener, so onClick sees the root
            // and both buttons.
            itemView.setOnClickListener(MyWurenjiRecyclerViewAdapter.this);
            btn_start.setOnClickListener(MyWurenjiRecyclerViewAdapter.this);
            btn_stop.setOnClickListener(MyWurenjiRecyclerViewAdapter.this);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, ViewName itemName, int postion);

        void onItemLongClick(View view);
    }

    public enum ViewName {
        ITEM,
        PRACTISE
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // The tag is unboxed before the listener check, so a clicked view without an Integer tag
        // throws even when no listener is set. Only the recycle_wurenji id maps to PRACTISE; the
        // row and both buttons all arrive as ITEM, so the listener must use the view's id to tell
        // start from stop.
        int position = (Integer) v.getTag();
        if (mOnItemClickListener != null) {
            switch (v.getId()) {
                case R.id.recycle_wurenji:
                    mOnItemClickListener.onItemClick(v, ViewName.PRACTISE, position);
                    break;
                default:
                    mOnItemClickListener.onItemClick(v, ViewName.ITEM, position);
                    break;
            }
        }
    }

}
