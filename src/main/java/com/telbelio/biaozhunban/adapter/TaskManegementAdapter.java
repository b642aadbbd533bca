/*
 * Binds task entries into item_taskmanagement rows and wires three click targets: task detail,
 * finish detail and an alarm data-collection entry. The state flag given to the constructor
 * decides whether the finish-detail link shows at all. The item's alarmmeterId decides whether the
 * alarm entry shows. Each target starts its own activity, passing the item plus its ids as string
 * extras.
 */
package com.telbelio.biaozhunban.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.module.MyTaskEntity;
import com.telbelio.biaozhunban.ui.activity.DataCollectionDetails;
import com.telbelio.biaozhunban.ui.activity.FinishDetailActivity;
import com.telbelio.biaozhunban.ui.activity.TaskDetailActivity;

import java.util.List;

public class TaskManegementAdapter extends BaseQuickAdapter<MyTaskEntity.ResultBean.MaplistBean, BaseViewHolder> {
    /**
     * Fixed for the adapter's lifetime: 0 hides the finish-detail link on every row, and any other
     * value shows it.
     */
    private int state;

    public TaskManegementAdapter(List<MyTaskEntity.ResultBean.MaplistBean> data, int state) {
        super(R.layout.item_taskmanagement, data);
        this.state = state;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTaskEntity.ResultBean.MaplistBean item) {
        helper.setText(R.id.tv_title, item.getTitle());//任务title
        helper.setText(R.id.tv_address, item.getAddress());//任务地址
        helper.setText(R.id.tv_content, item.getContent());//任务补充
        helper.setText(R.id.tv_people, "发起人:" + item.getPublisher());//任务发起人
        helper.setText(R.id.tv_date, item.getCreateTime());
        TextView tvRework = helper.getView(R.id.tv_taskDetail);
        TextView tvFinish = helper.getView(R.id.tv_finishDetail);


        // Visibility is set in both branches so a recycled row never keeps another state's
        // setting.
        if (state == 0) {
            tvFinish.setVisibility(View.GONE);
        } else {
            tvFinish.setVisibility(View.VISIBLE);
        }


        //点击查看任务详情
        helper.getView(R.id.tv_taskDetail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                bundle.putSerializable("itemList", item);
                // The id becomes a string by concatenation, so 12 is sent as "12". The whole item
                // is sent as well, under "itemList" in the bundle.
                mContext.startActivity(new Intent(mContext, TaskDetailActivity.class)
                        .putExtra("taskId", "" + item.getId())
                        .putExtras(bundle));
            }
        });
        //点击查看完成详情
        helper.getView(R.id.tv_finishDetail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("itemList", item);
                // Concatenating with "" turns a null alarmmeterId into the text "null" rather than
                // leaving the extra absent.
                mContext.startActivity(new Intent(mContext, FinishDetailActivity.class)
                        .putExtra("taskId", "" + item.getId())
                        .putExtra("alarmmeterId", "" + item.getAlarmmeterId())
                        .putExtras(bundle));
            }
        });

        String alarmmeterId = item.getAlarmmeterId();
        // TextUtils.isEmpty is true for both null and "", so either one hides the alarm entry.
        if (TextUtils.isEmpty(alarmmeterId)) {
            helper.setVisible(R.id.untreated_task_baojing, false);
        } else {
            helper.setVisible(R.id.untreated_task_baojing, true);
        }

        //跳转到报警任务数据采集页
        helper.getView(R.id.untreated_task_baojing).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the alarmmeterId captured at bind time, the same value checked above,
                // together with the item and the "isRW" flag set to true.
                Intent intent = new Intent(mContext, DataCollectionDetails.class);
                intent.putExtra("data", item);
                intent.putExtra("isRW", true);
                intent.putExtra("alarmmeterId", alarmmeterId);
                mContext.startActivity(intent);
            }
        });
    }

}
