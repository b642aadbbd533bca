/*
 * Binds collected-data records to `item_datacollection` rows showing address, content, police
 * date, title and a status label. Tapping a row opens `DataCollectionDetails` with the record put
 * into a Bundle as a Serializable under "itemList".
 */
package com.telbelio.biaozhunban.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.module.DataCollectionEntity;
import com.telbelio.biaozhunban.ui.activity.DataCollectionDetails;

import java.util.List;

public class DatacollectionAdapter extends BaseQuickAdapter<DataCollectionEntity.ResultBean.MaplistBean, BaseViewHolder> {
    public DatacollectionAdapter( List<DataCollectionEntity.ResultBean.MaplistBean> maplist) {
        super(R.layout.item_datacollection, maplist);

    }

    @Override
    protected void convert(BaseViewHolder holder, DataCollectionEntity.ResultBean.MaplistBean item) {
        holder.setText(R.id.tv_address, item.getAddress());
        holder.setText(R.id.tv_content, item.getContent());
        holder.setText(R.id.tv_date, item.getPoliceDate());
        // This text is always replaced by the status branch below, so the status view ends up with
        // a label or an empty string.
        holder.setText(R.id.is_xiaohao, item.getPoliceDate());
        //3已销号 2未销号
        if (item.getSalesNum() == 3) {
            holder.setText(R.id.is_xiaohao, "已销号");
        } else if (item.getSalesNum() == 2) {
            holder.setText(R.id.is_xiaohao, "未销号");
        } else {
            holder.setText(R.id.is_xiaohao, "");
        }
        TextView tvTitle = holder.getView(R.id.tv_title);
        // Set visible on every bind, so the title shows even if the view starts hidden in the
        // layout.
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("标题：" + item.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DataCollectionDetails.class);
                Bundle bundle = new Bundle();
                // Reading the record back needs the same "itemList" key.
                bundle.putSerializable("itemList", item);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }
}
