/*
 * Shows the signed-in user's system messages in a RecyclerView and lets the user accept or refuse
 * a team invitation from an unread one. Each request reads the user id that LoginActivity saved
 * under "id" in SharedPreferenceUtil. All requests go through CallServer with this activity as
 * listener and are told apart by what: 0 loads the list, 1 marks a message read, and 2 answers an
 * invitation. The list reloads in onResume and again after an invitation answer returns code
 * 10000.
 */
package com.telbelio.biaozhunban.ui.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.adapter.MessageAdapter;
import com.telbelio.biaozhunban.base.BaseActivity;
import com.telbelio.biaozhunban.module.BaseEntity;
import com.telbelio.biaozhunban.module.InviteEntity;
import com.telbelio.biaozhunban.module.ProjectEntity;
import com.telbelio.biaozhunban.network.CallServer;
import com.telbelio.biaozhunban.network.HttpListener;
import com.telbelio.biaozhunban.utils.SharedPreferenceUtil;
import com.telbelio.biaozhunban.utils.ToastUtil;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;

public class MessageListActivity extends BaseActivity implements HttpListener<String> {
    /**
     * Bound in onCreate; each load sets a fresh adapter and layout manager on it.
     */
    @BindView(R.id.message_listview)
    RecyclerView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messagelist);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the list every time the screen returns to
        // the foreground.
        getMessage();
    }

    private void initView() {
        setAppBarLeft(R.mipmap.back_white);
        setAppBarTitle("系统消息");
    }

    private void getMessage() {
        // Falls back to 0 when no id is saved; the cast relies on the value having been stored as
        // an int, as LoginActivity does.
        int id = (int) SharedPreferenceUtil.getData(this, "id", 0);

        Request<String> request = NoHttp.createStringRequest("http://service.example:9130/DuctNetwork/api/messageList.shtml", RequestMethod.GET);
        CallServer callServer = CallServer.getRequestInstance();
        request.set("uid", id + "");
        Log.e("miki", "id=" + id);
        callServer.add(this, 0, request, this, true, true);
    }

    /**
     * Marks one message as read by POSTing isread 1 under what 1; a reply that passes the rowCount
     * check then closes this screen.
     */
    private void updateMessage(int messageid) {
        Request<String> request = NoHttp.createStringRequest("http://service.example:9130/DuctNetwork/api/updateMessage.shtml", RequestMethod.POST);
        CallServer callServer = CallServer.getRequestInstance();
        request.set("id", messageid + "");
        request.set("isread", "1");

        Log.e("miki", "更新消息id=" + messageid);
        callServer.add(this, 1, request, this, true, true);
    }

    private List<ProjectEntity.ResultBean.MaplistBean> list;

    /**
     * Builds the invitation dialog: the custom dialog_jointeam content is set on the window after
     * show(). Cancel only closes the dialog, while the other two buttons call agreePerson with
     * true or false and then close it.
     */
    private void showDialog(String teamid, String userid) {
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.AlertDialogCustom).create();
        dialog.show();
        // Without a window there is nothing to put the layout on, so the plain shown dialog is
        // left as it is.
        if (dialog.getWindow() == null) {
            return;
        }
        dialog.getWindow().setContentView(R.layout.dialog_jointeam);
        TextView textView = dialog.findViewById(R.id.tv_msg);

        Button btnCancle = dialog.findViewById(R.id.btn_cancle);
        Button btnRefuse = dialog.findViewById(R.id.btn_refuse);
        Button btnSure = dialog.findViewById(R.id.btn_sure);

        textView.setText("是否加入团队？");
        btnCancle.setOnClickListener(v -> {
            dialog.dismiss();
        });
        btnSure.setOnClickListener(v -> {
            agreePerson(teamid, userid, true);
            dialog.dismiss();
        });
        btnRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreePerson(teamid, userid, false);
                dialog.dismiss();
            }
        });
    }

    /**
     * 同意或拒绝加入团队
     */
    private void agreePerson(String teamid, String userid, boolean isSure) {
        // Sends status 1 to accept or 0 to refuse, with the message's team and inviting user plus
        // the current user's id as uid; the inviting user goes out under the parameter name useid.
        int id = (int) SharedPreferenceUtil.getData(this, "id", 0);

        Request<String> request = NoHttp.createStringRequest("http://service.example:9130/DuctNetwork/api/agreePerson.shtml", RequestMethod.GET);
        CallServer callServer = CallServer.getRequestInstance();
        request.set("teamid", teamid);
        request.set("uid", id + "");
        request.set("status", isSure ? "1" : "0");
        request.set("useid", userid);
        Log.e("miki", "teamid=" + teamid + ";useid=" + userid + ";uid=" + id);

        callServer.add(this, 2, request, this, true, true);
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String result = response.get();
        // A reply that is empty or lacks rowCount is dropped without feedback.
        if (!TextUtils.isEmpty(result) && result.contains("rowCount")) {
            BaseEntity entity;
            InviteEntity inviteEntity;
            switch (what) {
                case 0:
                    Log.e("miki", "系统消息=" + result);
                    inviteEntity = JSON.parseObject(result, new TypeReference<InviteEntity>() {
                    });
                    // Only code 10000 replaces the adapter; otherwise the previous list stays on
                    // screen.
                    if (inviteEntity.getCode().equals("10000")) {
                        List<InviteEntity.ResultBean.MaplistBean> maplist = inviteEntity.getResult().getMaplist();

                        MessageAdapter messageAdapter = new MessageAdapter(maplist, this);
                        listView.setAdapter(messageAdapter);
                        listView.setLayoutManager(new LinearLayoutManager(this));

                        messageAdapter.setOnItemClickListener(new MessageAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(InviteEntity.ResultBean.MaplistBean bean, View view) {
                                // Only unread items (isread 0) open the invitation dialog;
                                // clicking a read item does nothing.
                                if (bean.getIsread() == 0) {
                                    showDialog(bean.getTeamid(), bean.getUseid());
                                }
                            }
                        });
                    }
                    break;
                case 1:
                    Log.e("miki", "更新消息=" + result);
                    // A mark-read reply closes the screen instead of refreshing it.
                    finish();
                    break;
                case 2:
                    entity = JSON.parseObject(result, new TypeReference<BaseEntity>() {
                    });
                    // On 10000 the list is fetched again so it shows the server's current data;
                    // the server message is toasted either way.
                    if (entity.getCode().equals("10000")) {
                        getMessage();
                    }
                    ToastUtil.showShortToast(this, entity.getMessage());
                    break;
            }
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        // Failures are only logged; the list stays as it was.
        Log.e("miki", "fail：" + response.get());
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
