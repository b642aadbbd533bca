/*
 * Binds report records to `item_chakanhuibao` rows showing title, content, reporter name and
 * creation time. Tapping a row sends the record under the "data" extra. A record whose `isReport`
 * is 1 opens `JobDetailActivity`. Any other value starts `JobReportActivity` for a result with
 * request code 1.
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
import com.telbelio.biaozhunban.ui.activity.MyChakanActivity;

import java.util.List;

public class ChakanHuiBaoAdapter extends BaseQuickAdapter<JobEntity.ResultBean.MaplistBean, BaseViewHolder> {
    private OnItemClickListener mOnItemClickListener;
    /**
     * The report branch casts this to `MyChakanActivity` to call `startActivityForResult`, so the
     * adapter must be built with that activity. Any other `Context` makes that tap throw
     * `ClassCastException`.
     */
    Context mContext;


    /**
     * @param context                                       上下文
     * @param maplist                                       数据集合
     */
    public ChakanHuiBaoAdapter(List<JobEntity.ResultBean.MaplistBean> maplist, Context context) {
        super(R.layout.item_chakanhuibao, maplist);
        this.mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder holder, JobEntity.ResultBean.MaplistBean item) {
        holder.setText(R.id.item_job_title, item.getTitle());
        holder.setText(R.id.item_job_content, item.getContent());
        holder.setText(R.id.item_job_person, "上报人：" + item.getPetName());
        holder.setText(R.id.item_job_time, item.getCreateTime());
        // A new listener is attached on every bind, so a recycled row always acts on the record it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any value other than 1, including 0 or unexpected codes, goes to the report
                // screen.
                if (item.getIsReport() == 1) {
                    Intent intent = new Intent(mContext, JobDetailActivity.class);
                    intent.putExtra("data", item);
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, JobReportActivity.class);
                    intent.putExtra("data", item);
                    ((MyChakanActivity) mContext).startActivityForResult(intent, 1);

                }

            }
        });
    }
    /**
     * 设置回调监听
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * 回调接口
     */
    public  interface OnItemClickListener {
        void onItemClick(JobEntity.ResultBean.MaplistBean item, View view);
    }
}
