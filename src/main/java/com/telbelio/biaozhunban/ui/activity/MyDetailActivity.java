/*
 * Shows the signed-in user's profile from values stored through SharedPreferenceUtil, and opens
 * ChangeActivity to edit the name, phone or unit. It also lets the user pick a new head image from
 * the gallery and upload it. The editing rows launch ChangeActivity with request code 10 and a
 * "from" extra. On return the page rereads the stored petName, phone and unit and shows them. The
 * image path runs from choosePhoto, through onActivityResult under ACTION_CHOOSE_PHOTO, to setImg.
 * setImg posts the picture as Base64. When the reply code matches, it shows the local file and
 * stores the server's head value under "imageUrl".
 */
package com.telbelio.biaozhunban.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.base.BaseActivity;
import com.telbelio.biaozhunban.module.ChangeImageEntity;
import com.telbelio.biaozhunban.network.CallServer;
import com.telbelio.biaozhunban.network.HttpListener;
import com.telbelio.biaozhunban.ui.view.CircleImageView;
import com.telbelio.biaozhunban.utils.GlideUtil;
import com.telbelio.biaozhunban.utils.PicUtil;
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

public class MyDetailActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Kept as fields because onActivityResult writes the reread values into them.
     */
    private TextView mPetName, mUserName, mPhone, mUnit;
    private CircleImageView mHead;

    private final int ACTION_CHOOSE = 1;
    private final int ACTION_CHOOSE2 = 5;
    private String imgString;
    private String filePath;
    private String picPath;
    private Uri imageUri = null;
    /**
     * Passed to the picker as already-selected media and replaced by each picker result, so the
     * last pick comes up preselected the next time.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Request code that onActivityResult matches to recognise the picker's result.
     */
    private final int ACTION_CHOOSE_PHOTO = 17;//打开相册选择图片

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_detail);

        initView();

    }

    private void initView() {
        setAppBarTitle("个人信息");

        // The getData defaults set what shows before any data is stored: id 0 and empty strings.
        // Each cast assumes the stored value has the same type as its default.
        int userId = (int) SharedPreferenceUtil.getData(this, "id", 0);
        String petName = (String) SharedPreferenceUtil.getData(this, "petName", "");
        String userName = (String) SharedPreferenceUtil.getData(this, "userName", "");
        String phone = (String) SharedPreferenceUtil.getData(this, "userPhone", "");
        String unit = (String) SharedPreferenceUtil.getData(this, "unit", "");
        int roleId = (int) SharedPreferenceUtil.getData(this, "roleId", 0);

        TextView codeTv = findViewById(R.id.mydetail_code);
        codeTv.setText(String.valueOf(userId));
        mPetName = findViewById(R.id.mydetail_petname);
        mPetName.setText(petName);
        mUserName = findViewById(R.id.mydetail_username);
        mUserName.setText(userName);
        mPhone = findViewById(R.id.mydetail_phone);
        mPhone.setText(phone);
        mUnit = findViewById(R.id.mydetail_unit);
        mUnit.setText(unit);
        TextView roleTv = findViewById(R.id.mydetail_role);
        // Role ids 4, 3 and 2 each get their own label. Any other value, including the default 0,
        // falls through to the last label.
        if (roleId == 4) {
            roleTv.setText("团队操作员");
        } else if (roleId == 3) {
            roleTv.setText("团队领导人");
        } else if (roleId == 2){
            roleTv.setText("团队管理人员");
        } else {
            roleTv.setText("团队工作人员");
        }
        String imageUrl = (String) SharedPreferenceUtil.getData(this, "imageUrl", "");
        mHead = findViewById(R.id.mydetail_head);
        // Loads the stored head url. It falls back to login_head on error, for example when the
        // stored url is empty.
        GlideUtil.setImgForError(this, imageUrl, R.mipmap.login_head, mHead);

        TextView setHead = findViewById(R.id.mydetail_sethead);
        setHead.setOnClickListener(this);

        findViewById(R.id.mydetail_username_ll).setOnClickListener(this);
        findViewById(R.id.mydetail_phone_ll).setOnClickListener(this);
        findViewById(R.id.mydetail_unit_ll).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        // Built for every click, including the head button, which does not use it.
        Intent intent = new Intent(this, ChangeActivity.class);

        switch (v.getId()) {
            case R.id.mydetail_sethead:
                choosePhoto();
                break;
            case R.id.mydetail_username_ll:
                intent.putExtra("from", "name");
                // All three edit rows share request code 10, so onActivityResult cannot tell which
                // field was edited and refreshes them together.
                startActivityForResult(intent, 10);
                break;
            case R.id.mydetail_phone_ll:
                intent.putExtra("from", "phone");
                startActivityForResult(intent, 10);
                break;
            case R.id.mydetail_unit_ll:
                intent.putExtra("from", "unit");
                startActivityForResult(intent, 10);
                break;
        }

    }

    public void choosePhoto(){
        // Limits the pick to exactly one image (max and min both 1). Images only, with a camera
        // button, no crop and no compression. The result comes back to onActivityResult under
        // ACTION_CHOOSE_PHOTO.
        PictureSelector.create(MyDetailActivity.this)
                .openGallery(PictureMimeType.ofImage())//相册 媒体类型 PictureMimeType.ofAll()、ofImage()、ofVideo()、ofAudio()
                .theme(R.style.picture_default_style)//主题样式
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(false)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(false)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(false)// 是否隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框
                .showCropGrid(false)// 是否显示裁剪矩形网格
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(selectList)// 传入已选图片
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(ACTION_CHOOSE_PHOTO);//结果回调onActivityResult code
    }

    /**
     * Appends each selected path's PicturePhoto.bitmapToString result followed by "@". Two images
     * give "A@B@", and an empty list gives "".
     */
    public String selectedPicture(List<LocalMedia> mSelectList){
        String picData = "";
        for (int i = 0; i < mSelectList.size(); i++) {
            picData=picData+PicturePhoto.bitmapToString(mSelectList.get(i).getPath())+"@";
        }
        return picData;
    }

    private void setImg(String newImg) {
        int userId = (int) SharedPreferenceUtil.getData(this, "id", 0);

        // newImg is a local file path. The request posts the user id and that file converted by
        // PicUtil.imageToBase64.
        Request<String> request = NoHttp.createStringRequest("http://server.example:9130/DuctNetwork/api/updateImages.shtml", RequestMethod.POST);
        request.set("id", String.valueOf(userId));
        request.set("imageUrl", PicUtil.imageToBase64(newImg));

        // The number 100 is the request's what code, passed back to the listener.
        CallServer.getRequestInstance().add(this, 100, request, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                ChangeImageEntity entity = JSON.parseObject(response.get(), ChangeImageEntity.class);
                // Only when the code equals "10000" does the head view switch to the local file
                // and "imageUrl" take the server's head value. The message toast shows in either
                // case.
                if (entity.getCode().equals("10000")) {
                    Glide.with(MyDetailActivity.this).load(newImg).into(mHead);
                    SharedPreferenceUtil.saveData(MyDetailActivity.this, "imageUrl", entity.getResult().getHead());
                }
                ToastUtil.showShortToast(MyDetailActivity.this, entity.getMessage());
            }
            @Override
            public void onFailed(int what, Response<String> response) {

            }
        }, false, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10:
                String petName = (String) SharedPreferenceUtil.getData(this, "petName", "");
                String phone = (String) SharedPreferenceUtil.getData(this, "userPhone", "");
                String unit = (String) SharedPreferenceUtil.getData(this, "unit", "");
                mPetName.setText(petName);
                mPhone.setText(phone);
                mUnit.setText(unit);
                break;
            case ACTION_CHOOSE_PHOTO:
                if (data != null) {
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Each selected item is uploaded by its own setImg call; with maxSelectNum(1)
                    // that is one request. filePath and picPath end up holding the last item's
                    // values.
                    for (LocalMedia media : selectList) {
                        filePath = media.getPath();
                        picPath = PicUtil.imageToBase64(media.getPath());
                        setImg(filePath);
                    }
                }
                break;
        }

    }

}
