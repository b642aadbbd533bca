/*
 * Shows the user's profile screen: an avatar and nickname read from shared preferences, three
 * fixed entries (data collection, personal details, logout) and a menu list whose rows depend on
 * the stored role. onCreate binds the views and builds the menu once. onResume reloads the avatar
 * and nickname each time the screen returns to the front. Fixed entries are routed by view id in
 * onViewClicked. Menu rows are routed by their title string resource id in the adapter's
 * item-click listener.
 */
package com.telbelio.biaozhunban.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.adapter.MineRecyclerAdapter;
import com.telbelio.biaozhunban.base.BaseActivity;
import com.telbelio.biaozhunban.module.MineLayoutEntity;
import com.telbelio.biaozhunban.network.CallServer;
import com.telbelio.biaozhunban.network.HttpListener;
import com.telbelio.biaozhunban.ui.view.CircleImageView;
import com.telbelio.biaozhunban.utils.GlideUtil;
import com.telbelio.biaozhunban.utils.LogoutDialogUtils;
import com.telbelio.biaozhunban.utils.SharedPreferenceUtil;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

public class MineCenterActivity extends BaseActivity {
    @BindView(R.id.mine_recyclerView)
    RecyclerView mine_recyclerView;
    @BindView(R.id.mine_head)
    CircleImageView mine_head;
    @BindView(R.id.mine_name)
    TextView mine_name;
    @BindView(R.id.layout_shuju)
    LinearLayout layout_shuju;
    @BindView(R.id.my_xinxi)
    LinearLayout my_xinxi;
    @BindView(R.id.tv_logout)
    TextView tv_logout;

    private List<MineLayoutEntity> mMineLayoutEntityList;
    private MineRecyclerAdapter mMineRecyclerAdapter;
    /**
     * Read only while setRecyclerLayout builds the rows; when true, the row whose title text
     * matches message_notification gets the new-message marker.
     */
    private boolean hasNewMessage;
    /**
     * Avatar URL as last read from preferences in onResume.
     */
    private String imageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_minecenter);
        // Binding must come before initView and setRecyclerLayout, because both use bound view
        // fields that are null until then.
        ButterKnife.bind(this);
        initView();
        setRecyclerLayout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereading on each resume lets a new avatar or nickname saved on another screen show up
        // when the user comes back.
        imageUrl = (String) SharedPreferenceUtil.getData(this,"imageUrl","");
        GlideUtil.setImg(this,imageUrl,mine_head);

        mine_name.setText((String) SharedPreferenceUtil.getData(this,"petName",""));
    }

    private void initView() {
        setAppBarLeft(R.mipmap.back_white);
        setAppBarTitle("我的");
        mine_name.setText((String) SharedPreferenceUtil.getData(this,"petName",""));
    }

    @OnClick({R.id.layout_shuju, R.id.my_xinxi,R.id.tv_logout})
    public void onViewClicked(View view) {
        // Handles clicks from the three views wired to this method; any other id falls through to
        // the empty default.
        switch (view.getId()) {
            case R.id.layout_shuju:
                LStartIntent(DataCollection_Center_Activity.class).start();
                break;
            case R.id.my_xinxi:
                LStartIntent(MyDetailActivity.class).start();
                break;
            case R.id.tv_logout:
                // 退出登录
                LogoutDialogUtils.show(this);
            default:
        }
    }

    private void setRecyclerLayout() {
        // A missing roleId falls back to 1, so a user with no stored role gets the role-1 menu.
        int roleId = (int) SharedPreferenceUtil.getData(this, "roleId", 1);
        // imgList and titleList are parallel lists: icon i goes with title i. Every branch must
        // add the same number of items to both. The loop runs over imgList.size() and indexes
        // titleList, so a shorter titleList would throw.
        List<Integer> imgList = new ArrayList<>();
        imgList.add(R.mipmap.my_xiaoxi);
        imgList.add(R.mipmap.my_tuandui);
        imgList.add(R.mipmap.my_xiaoxi);
        imgList.add(R.mipmap.my_chongzhi);
        imgList.add(R.mipmap.my_tuandui);

        List<Integer> titleList = new ArrayList<>();
        titleList.add(R.string.xieyi);
        titleList.add(R.string.team_manage);
        titleList.add(R.string.message_notification); // 消息通知
        titleList.add(R.string.reset_pwd); // 重置密码
        titleList.add(R.string.liuyanban); // 留言板

        // Example: roleId 2 gives the five shared rows plus work_report and renwu_guanli, seven in
        // all. Roles 1 and 4 add only my_renwu, six rows. Any other role keeps just the five
        // shared rows.
        if(1 == roleId) {
            titleList.add(R.string.my_renwu); // 我的任务
            imgList.add(R.mipmap.my_guanli);
        }
        else if(2 == roleId) {
            titleList.add(R.string.work_report);
            titleList.add(R.string.renwu_guanli);
            imgList.add(R.mipmap.my_shangbao);
            imgList.add(R.mipmap.my_guanli);
        }
        else if(4 == roleId) {
            titleList.add(R.string.my_renwu); // 我的任务
            imgList.add(R.mipmap.my_guanli);
        }

        mMineLayoutEntityList = new ArrayList<>();
        for (int i=0; i< imgList.size(); i++) {
            MineLayoutEntity entity = new MineLayoutEntity();
            entity.setImg(imgList.get(i));
            entity.setTitle(titleList.get(i));
            mMineLayoutEntityList.add(entity);

            // The check compares resolved text rather than resource ids, so any title whose text
            // equals the message_notification string would also get the marker.
            if(hasNewMessage && (getString(titleList.get(i))).equals(getString(R.string.message_notification)))
                entity.setShowNewIcon(true);                // 消息通知有小红点
            else
                entity.setShowNewIcon(false);
        }

        // The adapter receives the list built above.
        mMineRecyclerAdapter = new MineRecyclerAdapter(mMineLayoutEntityList,this);
        mine_recyclerView.setAdapter(mMineRecyclerAdapter);
        mine_recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // item 点击
        mMineRecyclerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Assumes each item view's tag holds that row's title string resource id as an
                // Integer, matching the titles added above. A null tag throws when it is unboxed,
                // and an unmatched id does nothing.
                switch ((int) view.getTag()) {
                    case R.string.xieyi:   // 协议与隐私权政策
                        LStartIntent(XieyiYinsiActivity.class).start();
                        break;
                    case R.string.team_manage:   // 团队管理
                        LStartIntent(Task2MyTeamActivity.class).start();
                        break;
                    case R.string.message_notification:   // 消息通知
                        LStartIntent(MyMessageActivity.class).start();
                        break;
                    case R.string.reset_pwd:   // 重置密码
                        // Unlike the other rows, this one passes its title text in the titleName
                        // extra.
                        Intent intent = new Intent(MineCenterActivity.this, ResetPwdActivity.class);
                        intent.putExtra("titleName",getString(R.string.reset_pwd));
                        startActivity(intent);
                        break;
                    case R.string.liuyanban:   // 留言板
                        LStartIntent(LiuyanbanActivity.class).start();
                        break;

                    case R.string.work_report:   // 上报汇报
                        LStartIntent(ShangbaoListActivity.class).start();
                        break;
                    case R.string.chakan_report:   // 查看汇报
                        LStartIntent(MyChakanActivity.class).start();
                        break;
                    case R.string.jiancha_work:   // 检查工作
                        LStartIntent(CheckWorkActivity.class).start();
                        break;
                    case R.string.renwu_guanli:   // 任务管理
                        LStartIntent(TaskManagementActivity.class).start();
                        break;
                    case R.string.my_renwu:   // 我的任务
                        LStartIntent(MyTaskActivity.class).start();
                        break;

                }
            }
        });

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    private void getRead() {
        int userId = (int) SharedPreferenceUtil.getData(this,"id", 0);

        Request<String> request = NoHttp.createStringRequest("http://gongshui.example:9130/DuctNetwork/api/isRead.shtml",
                RequestMethod.POST);
        request.set("userid",String.valueOf(userId));
        CallServer.getRequestInstance().add(this,0,request,new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {

            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
        },false,false);
    }
}
