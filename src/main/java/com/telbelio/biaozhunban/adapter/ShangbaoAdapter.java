/*
 * Binds report entries into item_shangbao rows showing title, content, creation time and a reply
 * status. Each row opens JobReportActivity or JobDetailActivity with the entry attached as the
 * "data" extra. getIsReport decides both: 0 opens the report screen, and any other value opens the
 * detail screen.
 */
package com.telbelio.biaozhunban.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.module.JobEntity;
import com.telbelio.biaozhunban.ui.activity.JobDetailActivity;
import com.telbelio.biaozhunban.ui.activity.JobReportActivity;

import java.util.List;

public class ShangbaoAdapter extends BaseQuickAdapter<JobEntity.ResultBean.MaplistBean, BaseViewHolder> {

    Context mContext;

    public ShangbaoAdapter(List<JobEntity.ResultBean.MaplistBean> data, Context context) {
        super(R.layout.item_shangbao, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, JobEntity.ResultBean.MaplistBean item) {

        helper.setText(R.id.item_shangbao_title, item.getTitle());
        helper.setText(R.id.item_shangbao_content, item.getContent());
        // This getState-based text is replaced within the same bind by the getIsReport text below,
        // so the shown status follows getIsReport and lacks the "状态：" prefix.
        helper.setText(R.id.item_shangbao_status, item.getState() == 0 ? "状态：未回复" : "状态：已回复");


        helper.setText(R.id.item_shangbao_time, "上报时间:" + item.getCreateTime());

        if (item.getIsReport() == 0) {
            helper.setText(R.id.item_shangbao_status, "未回复");
            // The click listener is attached again on every bind, so a recycled row always opens
            // the screen for the item it now shows.
            helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent1 = new Intent(mContext, JobReportActivity.class);
                    intent1.putExtra("data", item);
                    mContext.startActivity(intent1);
                }
            });
        } else {
            helper.setText(R.id.item_shangbao_status, "已回复");
            helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent2 = new Intent(mContext, JobDetailActivity.class);
                    // The item itself travels as the "data" extra, so the receiving screen gets
                    // this entry rather than reloading it by id.
                    intent2.putExtra("data", item);
                    mContext.startActivity(intent2);
                }
            });
        }
    }

    private ShangbaoAdapter.OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(ShangbaoAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(JobEntity.ResultBean.MaplistBean item, View view);
    }
}
