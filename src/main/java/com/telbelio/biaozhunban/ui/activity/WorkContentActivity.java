/*
 * Collects a title, a content text and one or more picked images for a task, then posts them to
 * the server. The post also carries the task and user ids, the start time and trajectory passed in
 * through the intent, and an end time. onCreate reads the extras and wires the horizontal image
 * grid, whose add button opens the picture picker; the picker's result replaces selectList and
 * refreshes the grid. The commit button runs canSubmit and then setWorkContent, which turns each
 * image into a string for the upload. selectList is shared by the grid, the picker's preselection,
 * validation and upload.
 */
package com.telbelio.biaozhunban.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.adapter.GridImageAdapter;
import com.telbelio.biaozhunban.base.BaseActivity;
import com.telbelio.biaozhunban.module.BaseEntity;
import com.telbelio.biaozhunban.module.MyTaskEntity;
import com.telbelio.biaozhunban.network.CallServer;
import com.telbelio.biaozhunban.network.HttpListener;
import com.telbelio.biaozhunban.utils.FinishActivityManager;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WorkContentActivity extends BaseActivity {

    @BindView(R.id.appBar_left)
    ImageView appBarLeft;
    @BindView(R.id.appBar_title)
    TextView  appBarTitle;
    @BindView(R.id.appBar_timePicker_time)
    TextView  appBarTimePickerTime;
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
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * Cap on picked images, given both to the grid adapter and to the picker so the two agree on
     * the limit of eight.
     */
    private int maxSelectNum = 8;
    private GridImageAdapter adapter;
    /**
     * Current image selection; it starts empty, so canSubmit rejects a commit until the picker
     * returns at least one image.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    public final int GET_IMAGE_BY_CAMERA_U = 5001;
    /**
     * Set once in onCreate, so it records when this screen opened rather than when the user
     * commits.
     */
    private String endTime;
    private MyTaskEntity.ResultBean.MaplistBean task;
    private String startTime;
    private String trajectory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workcontent);
        // Binding has to follow setContentView, because the generated binding searches the
        // window's decor view for each required id and would fail on an empty layout.
        ButterKnife.bind(this);
        setAppBarTitle("工作内容");

        // The task must be present, because setWorkContent reads its ids without a null check.
        task = (MyTaskEntity.ResultBean.MaplistBean) getIntent().getSerializableExtra("itemList");
        startTime = getIntent().getStringExtra("startTime");
        trajectory = getIntent().getStringExtra("json");

        Log.e("llq", JSON.toJSONString(task));

        // onAddPicClickListener is a field initializer, so it is already assigned when this line
        // runs even though it is declared further down.
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        // One row laid out horizontally, so the picked thumbnails scroll sideways.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(
                this, 1, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        // Formats as year-month-day and 24-hour time to the second, in the device's default time
        // zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        endTime = sdf.format(new Date());
    }

    private void setWorkContent() {

        // Falls back to 0 when no "id" is stored, in which case "0" is sent as the receiver.
        int receiverId = (int) SharedPreferenceUtil.getData(WorkContentActivity.this, "id", 0);

        Request<String> request = NoHttp.createStringRequest("http://server.example:9130/DuctNetwork/api/addTask.shtml", RequestMethod.POST);
        final CallServer callServer = CallServer.getRequestInstance();
        request.set("receiverId", String.valueOf(receiverId));
        request.set("publisherId", String.valueOf(task.getPublisherId()));
        request.set("taskId",  String.valueOf(task.getId()));
        request.set("startTime", startTime);
        request.set("endTime", endTime);
        request.set("trajectory", trajectory);
        // Title and content are trimmed here, so text made only of spaces passes canSubmit but
        // arrives as an empty string.
        request.set("title", etTitle.getText().toString().trim());
        request.set("content", etContent.getText().toString().trim());
        // Each image is converted to a string now, on the calling thread, before the request is
        // queued.
        request.set("imageurl", selectedPicture(selectList));

        callServer.add(this, 100, request, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                Log.e("llq", response.get());

                BaseEntity baseEntity = JSON.parseObject(response.get(), BaseEntity.class);

                // A code of "10000" counts as success: this screen and the DealMapActivity
                // instance are both closed; any other code shows the server's message and leaves
                // the form filled in for another try.
                if (baseEntity.getCode().equals("10000")){
                    finish();
                    FinishActivityManager.getManager().finishActivity(DealMapActivity.class);
                }else {
                    ToastUtil.showShortToast(WorkContentActivity.this, baseEntity.getMessage());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
        }, false, true);
    }

    /**
     * Opens an image-only gallery in multiple-select mode with a camera entry, between one and
     * maxSelectNum picks, four columns and no crop or compression. Passing selectList preselects
     * the current images, so reopening the picker edits the existing choice. The result returns
     * under CHOOSE_REQUEST to onActivityResult.
     */
    private void takePhoto() {
        PictureSelector.create(WorkContentActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(false)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(false)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .selectionMedia(selectList)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    // Converts each selected image to a string and joins them with '@'
    public String selectedPicture(List<LocalMedia> list) {

        // With two images whose strings are A and B the result is "A@B@", so every entry, the last
        // included, ends in '@'; an empty list gives "".
        String url = "";
        for (int i = 0; i < list.size(); i++) {
            String photoPath = list.get(i).getPath();
            String photoStr = PicturePhoto.bitmapToString(photoPath);
            url +=(photoStr + '@');
        }
        return url;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The outer switch is on the result code, so a cancelled picker leaves selectList and the
        // grid unchanged.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case PictureConfig.CHOOSE_REQUEST:
                        // 图片选择结果回调
                        selectList = PictureSelector.obtainMultipleResult(intent);
                        for (LocalMedia media : selectList) {
                            Log.i("图片-----》", media.getPath());
                        }
                        // The field now refers to the list returned by the picker, so it is handed
                        // to the adapter again before the grid redraws.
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
     * Package-private so the permissions dispatcher can reach it; the grid's add button calls it
     * directly.
     */
    void initCamera() {
        takePhoto();
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            WorkContentActivity.this.initCamera();
        }
    };

    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        if (canSubmit()) {
            setWorkContent();
        }
    }

    /**
     * Checks run in the order title, content, images, and only the first failing one is shown as a
     * toast; a field fails only when it is completely empty.
     */
    private boolean canSubmit() {
        if (TextUtils.isEmpty(etTitle.getText())) {
            ToastUtil.showShortToast(WorkContentActivity.this, "请输入标题");
            return false;
        }
        if (TextUtils.isEmpty(etContent.getText())) {
            ToastUtil.showShortToast(WorkContentActivity.this, "请输入内容");
            return false;
        }
        if (selectList.size() <= 0) {
            ToastUtil.showShortToast(WorkContentActivity.this, "请选择图片");
            return false;
        }
        return true;
    }
}
