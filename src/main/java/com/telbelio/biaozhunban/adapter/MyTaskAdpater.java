/*
 * Shows task rows with title, address, content, handler and date, and wires three buttons that
 * open other screens, passing the row's MaplistBean as the serializable "itemList" extra. A state
 * of 0, set at construction, labels the second button 去完成 and routes it to DealMapActivity. Any
 * other state labels it 完成详情 and routes it to FinishDetailActivity with the task and alarm meter
 * ids. isCheckwork only matters in that second mode, where it chooses which id is sent as
 * "taskId". The third button is visible only when the row has an alarm meter id.
 */
package com.telbelio.biaozhunban.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.module.MyTaskEntity;
import com.telbelio.biaozhunban.ui.activity.DataCollectionDetails;
import com.telbelio.biaozhunban.ui.activity.DealMapActivity;
import com.telbelio.biaozhunban.ui.activity.FinishDetailActivity;
import com.telbelio.biaozhunban.ui.activity.TaskDetailActivity;

import java.util.List;

public class MyTaskAdpater extends BaseQuickAdapter<MyTaskEntity.ResultBean.MaplistBean, BaseViewHolder> {
    /**
     * A value of 0 selects the first mode, and any other value selects the second.
     */
    private int state;
    /**
     * This flag is read only when state is not 0.
     */
    private boolean isCheckwork;

    public MyTaskAdpater(List<MyTaskEntity.ResultBean.MaplistBean> data, int state, boolean isCheckwork) {
        super(R.layout.item_mytask, data);
        this.state = state;
        this.isCheckwork = isCheckwork;
    }

    @Override
    protected void convert(BaseViewHolder holder, final MyTaskEntity.ResultBean.MaplistBean item) {
        holder.setText(R.id.tv_title, "标题:" + item.getTitle());
        holder.setText(R.id.tv_address, item.getAddress());
        holder.setText(R.id.tv_content, item.getContent());
        holder.setText(R.id.tv_people, "处理人:" + item.getReceiver());
        holder.setText(R.id.tv_date, item.getCreateTime());
        TextView tv_checkTask = holder.getView(R.id.tv_checkTask);
        TextView tv_goFinish = holder.getView(R.id.tv_goFinish);
        TextView tv_baojing = holder.getView(R.id.tv_baojing);
        // Both branches set listeners on the same two views, so a reused row never keeps the other
        // mode's handler.
        if (state == 0) {
            tv_goFinish.setText("去完成");
            tv_checkTask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("itemList", item);
                    mContext.startActivity(new Intent(mContext, TaskDetailActivity.class)
                            .putExtras(bundle));
                }
            });
            tv_goFinish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("itemList", item);
                    mContext.startActivity(new Intent(mContext, DealMapActivity.class)
                            .putExtras(bundle));
                }
            });
        } else {
            tv_goFinish.setText("完成详情");
            tv_checkTask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("itemList", item);
                    // In this mode the detail screen also gets taskId as a string and type 1,
                    // while the state-0 path passes only the bundle.
                    mContext.startActivity(new Intent(mContext, TaskDetailActivity.class)
                            .putExtra("taskId", "" + item.getId()).putExtra("type", 1)
                            .putExtras(bundle));
                }
            });
            tv_goFinish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("itemList", item);
                    // For example, a row with id 12 and taskId 7 sends "7" when isCheckwork is
                    // true and "12" when it is false.
                    if (isCheckwork) {
                        Log.e("miki", "----------alarmmeterId=" + item.getAlarmmeterId());
                        Log.e("miki", "----------taskId=" + item.getTaskId());
                        mContext.startActivity(new Intent(mContext, FinishDetailActivity.class)
                                .putExtra("taskId", "" + item.getTaskId())
                                .putExtra("alarmmeterId", "" + item.getAlarmmeterId())
                                .putExtras(bundle));
                    } else {
                        Log.e("miki", "----------alarmmeterId=" + item.getAlarmmeterId());
                        Log.e("miki", "----------getId=" + item.getId());
                        mContext.startActivity(new Intent(mContext, FinishDetailActivity.class)
                                .putExtra("taskId", "" + item.getId())
                                .putExtra("alarmmeterId", "" + item.getAlarmmeterId())
                                .putExtras(bundle));
                    }
                }
            });
        }
        // TextUtils.isEmpty is true for both null and "", and either one hides the button. The
        // visible branch is needed for reused rows.
        if (TextUtils.isEmpty(item.getAlarmmeterId())) {
            tv_baojing.setVisibility(View.GONE);
        } else {
            tv_baojing.setVisibility(View.VISIBLE);
        }
        // The listener is set on every row, but a view that is gone receives no taps.
        tv_baojing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DataCollectionDetails.class);
                // The id is passed as its raw value here, unlike the string-concatenated value
                // sent to FinishDetailActivity.
                intent.putExtra("alarmmeterId", item.getAlarmmeterId());
                mContext.startActivity(intent);
            }
        });

    }

}
