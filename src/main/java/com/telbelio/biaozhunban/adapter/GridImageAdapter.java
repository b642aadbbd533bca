/*
 * Shows the report form's picked pictures in a RecyclerView grid, with one add cell at the end
 * that exists only while fewer than selectMax are picked. The form passes its list through setList
 * and the limit through setSelectMax. getItemCount derives the cell count from both, and
 * onBindViewHolder treats the position equal to the list size as the add cell. A tap on that cell
 * goes back to the form through onAddPicClickListener.
 */
package com.telbelio.biaozhunban.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The picked pictures of a report form: one thumbnail per picture, then an add cell while fewer
 * than selectMax are picked. Tapping the add cell asks the form to open the picker.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    private Context mContext;
    private onAddPicClickListener mOnAddPicClickListener;
    /**
     * Starts empty, so before setList the grid shows only the add cell. setList keeps the caller's
     * list itself, and that list must not be null.
     */
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.mContext = context;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, three pictures give 4 cells and nine pictures give 9, with no add
        // cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false gives the row its layout params; the RecyclerView attaches the
        // row itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_gridimage, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A recycled holder may still show an earlier thumbnail, so its image load is cleared
        // before the label shows.
        if (position == list.size()) {
            // The add cell: no picture, only its label.
            Glide.with(mContext).clear(holder.ivImg);
            holder.tvAdd.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
        } else {
            holder.tvAdd.setVisibility(View.GONE);
            // Drops an add-cell listener this holder may keep from an earlier bind, so tapping a
            // thumbnail does nothing.
            holder.itemView.setOnClickListener(null);
            GlideUtil.setImg(mContext, list.get(position).getPath(), holder.ivImg);
        }
    }

    /**
     * Looks up both views once per inflated row, so each bind reuses them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;
        TextView tvAdd;

        ViewHolder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_img);
            tvAdd = itemView.findViewById(R.id.tv_add);
        }
    }
}
