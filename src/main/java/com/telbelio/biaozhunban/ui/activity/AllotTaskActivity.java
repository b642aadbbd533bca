/*
 * Lets the user write a task title and body, attach up to eight gallery or camera images, choose a
 * team member, and POST it all to the server as an assignment. onCreate reads the location address
 * and coordinate string from the launching intent, sets up the image grid, and limits the body to
 * 300 characters. The chosen team and receiver ids arrive later through an EventBus event, and
 * picked images come back through onActivityResult, which replaces selectList. The commit click
 * runs canSubmit and then setTask, which encodes the images, sends the form, and closes the screen
 * when the reply code is "10000".
 */
package com.telbelio.biaozhunban.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.esri.arcgisruntime.geometry.Point;
import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.adapter.GridImageAdapter;
import com.telbelio.biaozhunban.base.BaseActivity;
import com.telbelio.biaozhunban.module.BaseEntity;
import com.telbelio.biaozhunban.module.EventBusTask2TeamEntity;
import com.telbelio.biaozhunban.module.TeamEntity;
import com.telbelio.biaozhunban.network.CallServer;
import com.telbelio.biaozhunban.network.HttpListener;
import com.telbelio.biaozhunban.utils.FullyGridLayoutManager;
import com.telbelio.biaozhunban.utils.PicturePhoto;
import com.telbelio.biaozhunban.utils.SharedPreferenceUtil;
import com.telbelio.biaozhunban.utils.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllotTaskActivity extends BaseActivity {

    @BindView(R.id.appBar_left)
    ImageView appBarLeft;
    @BindView(R.id.appBar_title)
    TextView appBarTitle;
    @BindView(R.id.appBar_timePicker_time)
    TextView appBarTimePickerTime;
    @BindView(R.id.appBar_timePicker)
    LinearLayout appBarTimePicker;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.appBar_bg)
    RelativeLayout appBarBg;

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.fenpei_words)
    TextView fenpei_words;
    @BindView(R.id.iv_allot)
    ImageView ivAllot;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_teamPersonName)
    TextView tvTeamPersonName;

    private GridImageAdapter adapter;
    /**
     * Caps both the adapter's slot count and the picker's selection, so the grid and the picker
     * agree on eight images.
     */
    private int maxSelectNum = 8;
    /**
     * Shared by the adapter, the picker's preselection, canSubmit and setTask; onActivityResult
     * swaps in a new list, so every holder of the old reference must be handed the new one.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    public final int GET_IMAGE_BY_CAMERA_U = 5001;
    /**
     * A value of -1 means no team has been chosen yet, and canSubmit blocks submitting until onEvent
     * replaces it. The receiver id is not checked and is sent even if it is still -1.
     */
    private int teamId = -1;
    private int receiverId = -1;
    /**
     * Read from the "locationAddress" extra and sent unchanged as "address"; null when the extra
     * is absent.
     */
    private String locationAddress;
    /**
     * JSON for a Point; when it is missing, empty or the literal text "null", setTask falls back
     * to the double extras "x" and "y".
     */
    private String xyString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allottask);
        ButterKnife.bind(this);
        setAppBarTitle("分配任务");
        // Paired with the unregister in onDestroy; registering the same subscriber twice makes
        // EventBus throw, so the two calls must stay balanced.
        EventBus.getDefault().register(this);
        locationAddress = this.getIntent().getStringExtra("locationAddress");
        xyString = getIntent().getStringExtra("xyString");
        Log.e("llq", "locationAddress:" + locationAddress);
        // The listener field is set by an instance initializer, which runs at construction before
        // onCreate, so it is already non-null here.
        adapter = new GridImageAdapter(AllotTaskActivity.this, onAddPicClickListener);
        // The adapter gets the same list instance that canSubmit and setTask read.
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        // One row that scrolls horizontally, so thumbnails line up side by side.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        etContent.addTextChangedListener(new TextWatcher() {
            // Pasting text that brings the body to 305 characters cuts it back to the first 300;
            // the setText call fires this method again with length 300, which shows "300/300"
            // before the outer call finishes.
            public void afterTextChanged(Editable s) {
                // 这里的s就是改变后的字符串
                if (s.length() <= 300) {
                    fenpei_words.setText(s.length() + "/300");
                } else {
                    etContent.setText(s.subSequence(0, 300));
                    // setText moves the cursor to the start, so it is put back at the end of the
                    // kept text.
                    etContent.setSelection(300);
                    fenpei_words.setText("300/300");
                    ToastUtil.showShortToast(AllotTaskActivity.this, "最多输入300字");
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });

    }


    /**
     * Delivered on the main thread because it updates a view. It fills the ids that canSubmit checks
     * and setTask sends.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusTask2TeamEntity event) {
        tvTeamPersonName.setText(event.getPerson());
        teamId = event.getTeamId();
        receiverId = event.getReceiverId();
    }

    private void setTask() {
        Log.e("miki","setTask---xyString="+xyString);
        // The stored user id, or -1 when none is saved; it is sent as both publisherId and
        // distributiveId.
        int id = (Integer) SharedPreferenceUtil.getData(this, "id", -1);

        String xs = "";
        String ys = "";
        // TextUtils.isEmpty already covers null; the extra check also treats the literal text
        // "null" as missing.
        if (xyString == null || TextUtils.isEmpty(xyString) || "null".equals(xyString)) {
            Log.e("miki", "if--------------");
            // Missing extras default to 0.0, so the coordinates are then sent as "0.0".
            xs = getIntent().getDoubleExtra("x", 0.0) + "";
            ys = getIntent().getDoubleExtra("y", 0.0) + "";
        } else {
            Log.e("miki", "else--------------");
            // Parses the ArcGIS JSON geometry and casts it to Point; its x and y become the plain
            // decimal strings sent below.
            Point point = (Point) Point.fromJson(xyString);
            xs = point.getX() + "";
            ys = point.getY() + "";
        }

        Log.e("miki","x="+xs);
        Log.e("miki","y="+ys);
        Log.e("miki","alarmmeterId="+getIntent().getStringExtra("alarmmeterId"));
        Log.e("miki","teamId="+String.valueOf(this.teamId));
        Log.e("miki","receiverId="+String.valueOf(this.receiverId));
        Log.e("miki","alarmmeterId="+getIntent().getStringExtra("alarmmeterId"));
        Log.e("miki","type="+getIntent().getStringExtra("type"));
        Log.e("miki","x="+xs);
        Log.e("miki","y="+ys);
        Request<String> request = NoHttp.createStringRequest("http://server.example:9130/DuctNetwork/api/assignmentTask.shtml", RequestMethod.POST);
        request.set("publisherId", String.valueOf(id));
        request.set("title", this.etTitle.getText().toString().trim());
        request.set("content", this.etContent.getText().toString().trim());
        request.set("distributiveId", String.valueOf(id));
        request.set("receiverId", String.valueOf(this.receiverId));
        // All selected images are packed into one field by selectedPicture.
        request.set("imageurl", selectedPicture(selectList));
        request.set("x", xs);
        request.set("y", ys);
        request.set("address", locationAddress);
        request.set("teamId", String.valueOf(this.teamId));
        request.set("alarmmeterId",getIntent().getStringExtra("alarmmeterId"));
        request.set("type",getIntent().getStringExtra("type"));
        CallServer.getRequestInstance().add(this, 100, request, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                // Only code "10000" shows the server's message and closes the screen; any other
                // code leaves the form open with no message.
                BaseEntity baseEntity = JSON.parseObject(response.get(), BaseEntity.class);
                Log.e("miki","onSucceed="+response.toString());
                if (baseEntity != null) {
                    if (baseEntity.getCode().equals("10000")) {
                        ToastUtil.showShortToast(AllotTaskActivity.this, baseEntity.getMessage());
                        finish();
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // A failed request is only logged, so the user sees nothing and can press commit
                // again.
                Log.e("miki","onFailed="+response.toString());
            }
        }, true, true);
    }

    //获取团队列表
    private void getTeam() {
        // Sent as "uid"; 0 is used when no id is stored.
        int id = (Integer) SharedPreferenceUtil.getData(this, "id", 0);
        Request<String> request = NoHttp.createStringRequest("http://server.example:9130/DuctNetwork/api/queryAllTeam.shtml", RequestMethod.POST);
        CallServer callServer = CallServer.getRequestInstance();
        request.set("uid", id + "");
        callServer.add(this, 0, request, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                TeamEntity teamEntity = JSON.parseObject(response.get(), new TypeReference<TeamEntity>() {
                });
                // Team selection opens only when the code is "10000" and both result and its map
                // list are present; any other code shows nothing.
                if (teamEntity.getCode().equals("10000")) {
                    if (teamEntity.getResult() != null) {
                        if (teamEntity.getResult().getMaplist() != null) {
                            LStartIntent(Task2TeamPersonActivity.class).start();
                        } else {
                            ToastUtil.showShortToast(AllotTaskActivity.this, "暂无团队，不可分配");
                        }
                    } else {
                        ToastUtil.showShortToast(AllotTaskActivity.this, "暂无团队，不可分配");
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
            }
        }, true, true);
    }


    @OnClick({R.id.iv_allot, R.id.tv_commit})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_allot:
                Log.e("miki", "iv_allot");
                // The result for request code 1 is not read in onActivityResult; the chosen team
                // reaches this screen only through onEvent.
                Intent intent = new Intent(AllotTaskActivity.this, Task2MyTeamActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_commit:
                if (canSubmit()) {
                    setTask();
                }
                break;
        }
    }

    /***
     *  是否可以执行提交请求
     */
    private boolean canSubmit() {
        // Checks run in the order title, content, team, images, and only the first failing check
        // shows its toast.
        if (TextUtils.isEmpty(etTitle.getText())) {
            ToastUtil.showShortToast(this, "请输入标题");
            return false;
        }
        if (TextUtils.isEmpty(etContent.getText())) {
            ToastUtil.showShortToast(this, "请输入内容");
            return false;
        }
        if (teamId == -1) {
            ToastUtil.showShortToast(this, "请选择分配人");
            return false;
        }
        if (selectList.size() <= 0) {
            ToastUtil.showShortToast(this, "请选择图片");
            return false;
        }

        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this unregister the EventBus would keep a reference to the destroyed activity
        // and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 点击添加图片时打开相册
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            initCamera();
        }
    };

    /***
     *  打开相册
     *
     */
    void initCamera() {
        // 进入相册
        takePhoto();
    }

    /***
     *  多张（多选）打开相册
     */
    private void takePhoto() {
        // Passing selectList as the preselection makes the picker open with the current choices,
        // between one and eight images, and return the whole selection.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(false)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪
                .compress(false)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(selectList)// 是否传入已选图片
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The outer switch is on the result code and the inner one on the request code, so a
        // cancelled picker changes nothing.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case PictureConfig.CHOOSE_REQUEST:
                        // 图片选择结果回调
                        selectList = PictureSelector.obtainMultipleResult(data);

                        for (LocalMedia media : selectList) {
                            Log.i("图片-----》", media.getPath());
                        }
                        // The adapter still holds the old list reference, so the new one must be
                        // set before notifying it.
                        adapter.setList(selectList);
                        adapter.notifyDataSetChanged();
                        break;
                }
                break;
            case GET_IMAGE_BY_CAMERA_U:
                Log.d("328989322388329393", "kasdkldfkjdskfk");
                break;

        }
    }

    /**
     * Returns an empty string for an empty list. canSubmit requires at least one image before this is
     * called.
     */
    public String selectedPicture(List<LocalMedia> images) {
        // Each encoded image is followed by "@", so two images A and B give "A@B@", with a
        // trailing separator.
        String img = "";
        for (int i = 0; i < images.size(); i++) {
            img = img + PicturePhoto.bitmapToString(images.get(i).getPath()) + "@";
        }
        return img;
    }


}
