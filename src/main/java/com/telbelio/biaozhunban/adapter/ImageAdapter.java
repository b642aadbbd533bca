/*
 * Shows each image path from a string list as a thumbnail loaded through GlideUtil. Tapping a row
 * opens a full-screen dialog that holds a single ImageView loading the same path. Tapping the
 * enlarged image closes the dialog again.
 */
package com.telbelio.biaozhunban.adapter;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.utils.GlideUtil;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<String,BaseViewHolder> {



    public ImageAdapter(List<String> data) {
        // item_image is the row layout, and the given list becomes the adapter's backing data.
        super(R.layout.item_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        // 获取imageView对象
        ImageView imageView = helper.getView(R.id.item_iamge);
        // 使用GLide加载图片
        GlideUtil.setImg(mContext,item,imageView);
        //点击图片放大
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //创建一个dialog
                final Dialog dialog=new Dialog(mContext, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                ImageView view=new ImageView(mContext);
                // Match-parent in both directions stretches the image view over the whole dialog.
                view.setLayoutParams(new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,ActionBar.LayoutParams.MATCH_PARENT));
                // Backslashes are turned into forward slashes before loading, so "a\b.jpg" becomes
                // "a/b.jpg"; the row thumbnail loads the path unchanged.
                GlideUtil.setImg(mContext,item.replace("\\","/"),view);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is declared final so this inner listener can close it.
                        dialog.dismiss();
                    }
                });
                dialog.setContentView(view);
                dialog.show();
            }
        });
    }
}
