/*
 * Binds team members into item_teamperson rows, showing the nickname, a role title mapped from the
 * numeric role id, and an avatar loaded through GlideUtil with member_head passed as the
 * placeholder resource.
 */
package com.telbelio.biaozhunban.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.module.TeamPersonEntity;
import com.telbelio.biaozhunban.utils.GlideUtil;

import java.util.List;

public class TeamPersonAdapter extends BaseQuickAdapter<TeamPersonEntity.ResultBean.MaplistBean, BaseViewHolder> {

    Context mContext;

    public TeamPersonAdapter(List<TeamPersonEntity.ResultBean.MaplistBean> data, Context context) {
        super(R.layout.item_teamperson, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamPersonEntity.ResultBean.MaplistBean item) {
        helper.setText(R.id.member_name, item.getPetName());//人员昵称
        //成员类型 1：队员 2：管理员 3：领导人 4：无人机飞手
        switch (item.getRoleId()) {
            // Role ids outside 1–4 match no case and leave member_zhiwei untouched, so a recycled
            // row can keep the previous member's title.
            case 1:
                helper.setText(R.id.member_zhiwei, "团队工作人");
                break;
            case 2:
                helper.setText(R.id.member_zhiwei, "团队管理人");
                break;
            case 3:
                helper.setText(R.id.member_zhiwei, "团队领导人");
                break;
            case 4:
                helper.setText(R.id.member_zhiwei, "无人机飞手");
                break;
        }

        // The image request is issued on every bind, so a recycled row's ImageView is pointed at
        // this member's URL.
        GlideUtil.setImgForError(mContext, item.getImageUrl(), R.mipmap.member_head, helper.getView(R.id.member_head));
    }



}
