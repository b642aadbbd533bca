/*
 * Edits one data collection record made of a title, content, address, coordinates and picked
 * images. Started with location extras, it is a new form; started with DB_position and DB_id, it
 * reloads a locally stored draft after setData has laid out the new-form defaults. The save button
 * writes the form to the greenDAO table with insertOrReplace. The submit button checks title and
 * content, then posts the form and the images, each turned into a string, to a remote endpoint,
 * and deletes the draft on success. The image adapter, the picker, the upload and the save all
 * share selectList.
 */
package com.telbelio.biaozhunban.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.geometry.Point;
import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.adapter.GridImageAdapter;
import com.telbelio.biaozhunban.base.BaseActivity;
import com.telbelio.biaozhunban.module.BaseEntity;
import com.telbelio.biaozhunban.network.CallServer;
import com.telbelio.biaozhunban.network.HttpListener;
import com.telbelio.biaozhunban.ui.BaseApplication;
import com.telbelio.biaozhunban.utils.FullyGridLayoutManager;
import com.telbelio.biaozhunban.utils.PicturePhoto;
import com.telbelio.biaozhunban.utils.SharedPreferenceUtil;
import com.telbelio.biaozhunban.utils.ToastUtil;
import com.telbelio.greendao.DataCollectionBeanDao;
import com.telbelio.greendao.bean.DataCollectionBean;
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

public class DataCollection_Main_Activity extends BaseActivity {
    @BindView(R.id.baojing_title)
    EditText etTitle;
    @BindView(R.id.baojing_sure)
    TextView baojing_sure;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.baojing_content)
    EditText etContent;
    @BindView(R.id.baojing_rv)
    RecyclerView recyclerView;
    @BindView(R.id.baojing_location)
    TextView tvAddress;
    @BindView(R.id.baojing_y)
    TextView baojing_y;
    @BindView(R.id.baojing_x)
    TextView baojing_x;
    @BindView(R.id.baojing_words)
    TextView baojing_words;

    @BindView(R.id.appBar_bg)
    RelativeLayout appBarBg;
    @BindView(R.id.appBar_left)
    ImageView appBarLeft;
    @BindView(R.id.appBar_timePicker)
    LinearLayout appBarTimePicker;
    @BindView(R.id.appBar_timePicker_time)
    TextView appBarTimePickerTime;
    @BindView(R.id.appBar_title)
    TextView appBarTitle;

    /**
     * Shown in tvAddress with a prefix by setData; it stays null when the extra is missing, which
     * leaves the view untouched.
     */
    private String locationAddress;
    /**
     * Read from preferences with -1 when no id is stored, and sent as text, so a missing id
     * reaches the server as "-1".
     */
    private int userId;
    private String petName;
    /**
     * Point geometry as JSON, parsed with Point.fromJson in setData, initDataCollection and
     * upData; a null or empty value skips all three parses.
     */
    private String xyString;
    /**
     * Passed through unparsed: upData sends these as x and y, and saveData stores them.
     */
    private String xianX;
    private String xianY;
    private String mianX;
    private String mianY;
    /**
     * Both are -1 when their extra is absent, which marks a new form: initDataCollection then
     * loads nothing, and a successful submit deletes no row.
     */
    private int db_position;
    private long db_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_datacollection);
        ButterKnife.bind(this);
        setAppBarRightText("保存");
        setAppBarTitle("数据采集");
        userId = (int) SharedPreferenceUtil.getData(this, "id", -1);
        petName = (String) SharedPreferenceUtil.getData(this, "petName", "");
        xyString = getIntent().getStringExtra("xyString");
        Log.e("miki", "xyString=" + xyString);
        locationAddress = getIntent().getStringExtra("locationAddress");
        xianX = getIntent().getStringExtra("xianX");
        xianY = getIntent().getStringExtra("xianY");
        mianX = getIntent().getStringExtra("mianX");
        mianY = getIntent().getStringExtra("mianY");
        Log.e("miki", "xianX=" + xianX + ";xianY=" + xianY + ";mianX=" + mianX + ";mianY=" + mianY);
        db_position = getIntent().getIntExtra("DB_position", -1);
        db_id = getIntent().getLongExtra("DB_id", -1);

        // setData installs an adapter over the empty selectList first, and initDataCollection then
        // replaces it for a draft; swapping the two calls would show an empty image row for a
        // reopened draft.
        setData();
        initDataCollection();
    }

    private void setData() {
        if (!TextUtils.isEmpty(xyString)) {
            // A point's extent has zero size and is centred on the point, so the centre gives the
            // point's own x and y.
            Geometry geometry = Point.fromJson(xyString);
            double xD = geometry.getExtent().getCenter().getX();
            double yD = geometry.getExtent().getCenter().getY();

            // String concatenation prints the double the way Double.toString does, for example
            // 120.5 as "120.5".
            baojing_x.setText("" + xD);
            baojing_y.setText("" + yD);
        }

        if (locationAddress != null) {
            tvAddress.setText("位置：" + locationAddress);
        }

        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        // One span in horizontal orientation lays the images out as a single row that scrolls
        // sideways.
        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(fullyGridLayoutManager);
        recyclerView.setAdapter(adapter);

    }


    private void initDataCollection() {
        // DB_position indexes the list from an unfiltered query with no ordering. It loads the
        // intended draft only when the caller counted positions over that same list, and an index
        // past its end throws IndexOutOfBoundsException.
        if (db_position != -1) {
            DataCollectionBeanDao dataCollectionDao = BaseApplication.getDataCollectionDaoSession().getDataCollectionBeanDao();
            List<DataCollectionBean> dataCollectionBeans = dataCollectionDao.queryBuilder().list();
            DataCollectionBean collectionBean = dataCollectionBeans.get(db_position);
            etTitle.setText(collectionBean.getTitle());
            etContent.setText(collectionBean.getContent());
            // The stored address is whatever tvAddress showed at save time, prefix included, so it
            // is set back unchanged.
            tvAddress.setText(collectionBean.getAddress());
            if (!TextUtils.isEmpty(collectionBean.getXyJson())) {
                Geometry geometry = Point.fromJson(collectionBean.getXyJson());
                double x = geometry.getExtent().getCenter().getX();
                double y = geometry.getExtent().getCenter().getY();

                baojing_x.setText("" + x);
                baojing_y.setText("" + y);
            }

            // The draft's values replace these fields, so a later save or submit sends the draft's
            // geometry rather than the intent extras.
            xyString = collectionBean.getXyJson();
            xianX = collectionBean.getXianx();
            xianY = collectionBean.getXiany();
            mianX = collectionBean.getMianx();
            mianY = collectionBean.getMiany();

            adapter = new GridImageAdapter(this, onAddPicClickListener);
            adapter.setList(collectionBean.getImageurlList());
            // selectList also receives the images, because the validation, the upload string and
            // the saved record all read selectList, not the adapter.
            selectList.addAll(collectionBean.getImageurlList());
            adapter.setSelectMax(maxSelectNum);
            FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false);
            recyclerView.setLayoutManager(fullyGridLayoutManager);
            recyclerView.setAdapter(adapter);
        }
    }

    @OnClick({R.id.baojing_sure, R.id.tv_save})
    public void onViewClicked(View view) {
        // Submit requires both title and content; save needs any one of title, content or images.
        switch (view.getId()) {
            case R.id.baojing_sure:
                if (isCommitTrue()) {
                    upData();
                }
                break;
            case R.id.tv_save:
                if (isSaveTrue()) {
                    saveData();
                }
                break;
        }
    }

    private void upData() {
        String url = "http://api.example:9130/DuctNetwork/api/addAlarm.shtml";
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);

        request.set("userId", userId + "");
        request.set("title", etTitle.getText().toString());
        request.set("content", etContent.getText().toString());
        request.set("imageUrl", selectedPicture(selectList));
        request.set("address", tvAddress.getText().toString());
        // The type is chosen in order: "1" when xyString parses to a point, else "2" when xianX
        // and xianY are both set, else "3" when mianX and mianY are. These branches run only when
        // xyString is non-empty; when none matches, the request carries no type, x or y.
        if (!TextUtils.isEmpty(xyString)) {
            Geometry geometry = Point.fromJson(xyString);
            if (geometry.getGeometryType() == GeometryType.POINT) {

                request.set("type", "1");
                double x = geometry.getExtent().getCenter().getX();
                double y = geometry.getExtent().getCenter().getY();
                Log.e("miki", "点：x=" + x + ";y=" + y);

                // For a point, x and y are numeric coordinates; for the other two types, the
                // stored strings are sent as they are.
                request.add("x", x);
                request.add("y", y);
            } else if (!TextUtils.isEmpty(xianX) && !TextUtils.isEmpty(xianY)) {
                request.set("type", "2");
                Log.e("miki", "线");

                request.add("x", xianX);
                request.add("y", xianY);
            } else if (!TextUtils.isEmpty(mianX) && !TextUtils.isEmpty(mianY)) {
                Log.e("miki", "面");
                request.set("type", "3");
                request.add("x", mianX);
                request.add("y", mianY);
            }
        }


        // The 100 passed here is the what value handed back to onSucceed and onFailed.
        CallServer.getRequestInstance().add(this, 100, request, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                Log.e("llq", "" + response.get());
                try {
                    BaseEntity baseEntity = JSON.parseObject(response.get(), BaseEntity.class);
                    // Only code "10000" counts as success: the draft row, if this form came from
                    // one, is deleted by db_id and the screen closes. The server message is
                    // toasted either way. A null code or an unparsable body throws inside the try
                    // and is only printed.
                    if (baseEntity.getCode().equals("10000")) {
                        if (db_id != -1) {
                            BaseApplication.getDataCollectionDaoSession().getDataCollectionBeanDao().deleteByKey(db_id);
                        }
                        finish();
                    }
                    ToastUtil.showShortToast(DataCollection_Main_Activity.this, baseEntity.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
        }, true, true);
    }

    /**
     * A new form passes a null id, so greenDAO assigns a new key; a reopened draft keeps its key,
     * so insertOrReplace replaces its row.
     */
    private void saveData() {
        // The pattern yields local time to the second, stored as the record's time text.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String dataTime = formatter.format(curDate);
        DataCollectionBeanDao dataCollectionDao = BaseApplication.getDataCollectionDaoSession().getDataCollectionBeanDao();
        // Stores the current selectList with the record, so reopening it restores these images
        // into both the adapter and selectList.
        DataCollectionBean collectionBean = new DataCollectionBean(
                db_id != -1 ? db_id : null,
                etTitle.getText().toString(),
                etContent.getText().toString(),
                tvAddress.getText().toString(),
                xyString,
                dataTime,
                petName,
                xianX,
                xianY,
                mianX,
                mianY,
                selectList);
        try {
            dataCollectionDao.insertOrReplace(collectionBean);
            ToastUtil.showShortToast(DataCollection_Main_Activity.this, "保存成功");
            // The screen closes only after a successful write; on an exception it stays open with
            // the form intact, so the user can retry.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showShortToast(DataCollection_Main_Activity.this, "保存失败");
        }
    }

    /**
     * Passed to the picker as already-selected media so that earlier picks come back checked, and
     * replaced wholesale by each picker result.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Caps the picker selection and is handed to the adapter as its limit.
     */
    private int maxSelectNum = 8;

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            initCamera();
        }
    };
    private GridImageAdapter adapter;

    /**
     * Opens the image picker; the permissions dispatcher calls it once camera permission is held
     * or granted.
     */
    void initCamera() {
        takePhoto();
    }

    /**
     * Opens the gallery with a camera button for one to maxSelectNum images, without preview,
     * cropping or compression; the choice returns to onActivityResult under
     * PictureConfig.CHOOSE_REQUEST.
     */
    private void takePhoto() {
        // 进入相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll() 图片.ofImage() 视频.ofVideo() 音频.ofAudio()
                .theme(R.style.picture_default_style)// 主题样式
                .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .previewImage(false)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪 true or false
                .compress(false)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// glide 加载宽高
                .hideBottomControls(false)// 是否隐藏uCrop工具栏 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框
                .showCropGrid(false)// 是否显示裁剪矩形网格
                .openClickSound(false)// 是否开启点击声音 true or false
                .selectionMedia(selectList)// 传入已选图片 List<LocalMedia> list
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The outer switch is on resultCode, so a cancelled picker leaves selectList and the
        // adapter unchanged.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case PictureConfig.CHOOSE_REQUEST:
                        // The result replaces selectList with a new list, so the adapter must be
                        // pointed at that list before it is refreshed.
                        selectList = PictureSelector.obtainMultipleResult(data);

                        // media.getPath() 为原图path
                        for (LocalMedia media : selectList) {
                            Log.i("图片-----》", media.getPath());
                        }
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
     * Converts each image path with PicturePhoto.bitmapToString and appends "@" after every one,
     * so two images A and B give "A@B@" and an empty list gives an empty string.
     */
    public String selectedPicture(List<LocalMedia> localMedias) {
        String imageUrlString = "";
        for (int i = 0; i < localMedias.size(); i++) {
            LocalMedia localMedia = localMedias.get(i);
            imageUrlString = imageUrlString + PicturePhoto.bitmapToString(localMedia.getPath()) + "@";
        }
        return imageUrlString;
    }


    private boolean isSaveTrue() {
        // Saving is refused only when images, title and content are all empty; address and
        // coordinates do not count.
        if (selectList.size() == 0 && TextUtils.isEmpty(etTitle.getText()) && TextUtils.isEmpty(etContent.getText())) {
            ToastUtil.showLongToast(this, "当前页面数据为空，请填写任一数据");
            return false;
        }
        return true;
    }

    private boolean isCommitTrue() {
        // Title is checked before content, so only the first missing field is reported.
        if (TextUtils.isEmpty(etTitle.getText())) {
            ToastUtil.showShortToast(this, "请填写标题");
            return false;
        }
        if (TextUtils.isEmpty(etContent.getText())) {
            ToastUtil.showShortToast(this, "请填写内容");
            return false;
        }
        return true;
    }

    public final int GET_IMAGE_BY_CAMERA_U = 5001;

}
