/*
 * Collects a title, content and up to eight pictures and posts them as one report. Picking runs
 * through takePhoto, which opens the picker on the current selection, and onActivityResult, which
 * swaps in the returned list and binds it to the adapter again. The commit button sends only after
 * canSubmit passes, and the screen closes only when the reply carries the success code.
 */
package com.telbelio.biaozhunban.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.adapter.GridImageAdapter;
import com.telbelio.biaozhunban.base.BaseActivity;
import com.telbelio.biaozhunban.module.BaseEntity;
import com.telbelio.biaozhunban.network.CallServer;
import com.telbelio.biaozhunban.network.Contact;
import com.telbelio.biaozhunban.network.HttpListener;
import com.telbelio.biaozhunban.utils.FullyGridLayoutManager;
import com.telbelio.biaozhunban.utils.PicturePhoto;
import com.telbelio.biaozhunban.utils.SharedPreferenceUtil;
import com.telbelio.biaozhunban.utils.ToastUtil;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 上报工作: a title, content and pictures, sent to addJobs. The report then shows in my reported
 * jobs and, unreplied, in the leader's reports of that day.
 */
public class AddJobActivity extends BaseActivity {

    private EditText etTitle;
    private EditText etContent;
    /**
     * One cap is used twice, as the adapter's limit and the picker's maxSelectNum, so both stop at
     * 8.
     */
    private int maxSelectNum = 8;
    private GridImageAdapter adapter;
    /**
     * Replaced, not filled in place, after each pick, so the adapter must be given the new list
     * again.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workcontent);
        setAppBarTitle("上报工作");
        etTitle = findViewById(R.id.et_title);
        etContent = findViewById(R.id.et_content);

        // The adapter's add tile calls back here to open the picker.
        adapter = new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                takePhoto();
            }
        });
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new FullyGridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);

        findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canSubmit()) {
                    addJob();
                }
            }
        });
    }

    /**
     * Trims before testing, so whitespace-only text counts as empty. The title is checked first,
     * so at most one toast shows.
     */
    private boolean canSubmit() {
        if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
            ToastUtil.showShortToast(this, "请输入标题");
            return false;
        }
        if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
            ToastUtil.showShortToast(this, "请输入内容");
            return false;
        }
        return true;
    }

    private void addJob() {
        // With no saved id the default 0 is used, so the request goes out with userid "0".
        int id = (int) SharedPreferenceUtil.getData(this, "id", 0);
        Request<String> request = NoHttp.createStringRequest(Contact.AddJobs, RequestMethod.POST);
        request.set("userid", String.valueOf(id));
        // Sends the same trimmed text that canSubmit checked.
        request.set("title", etTitle.getText().toString().trim());
        request.set("content", etContent.getText().toString().trim());
        // Each picture as Base64 followed by '@', as the other report forms send them.
        String imageurl = "";
        for (LocalMedia media : selectList) {
            imageurl += PicturePhoto.bitmapToString(media.getPath()) + "@";
        }
        request.set("imageurl", imageurl);

        CallServer.getRequestInstance().add(this, 0, request, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                // The message is toasted whatever the outcome. Only code "10000" closes the
                // screen, so on any other code the typed report stays for another try.
                BaseEntity entity = JSON.parseObject(response.get(), BaseEntity.class);
                ToastUtil.showShortToast(AddJobActivity.this, entity.getMessage());
                // Calling equals on the literal keeps a null code from throwing.
                if ("10000".equals(entity.getCode())) {
                    finish();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
            }
        }, true, true);
    }

    /**
     * Opens the gallery for images only, with a camera entry, no crop and no compression, so
     * original files are encoded at full size. Preselecting selectList lets the user adjust the
     * current picks instead of starting over.
     */
    private void takePhoto() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .isCamera(true)
                .enableCrop(false)
                .compress(false)
                .selectionMedia(selectList)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or any other request code, leaves the selection as it was.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // The pick replaces the selection, as on the other report forms.
            selectList = PictureSelector.obtainMultipleResult(data);
            adapter.setList(selectList);
            adapter.notifyDataSetChanged();
        }
    }
}
