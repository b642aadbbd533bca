/*
 * Screen for fetching offline map layers. It asks for storage access, then has LayerUtil load the
 * server's layer list in download mode, with a listener that starts a file download for a tapped
 * row. Each download reports its start, percent progress, completion or failure back into the
 * TextView of its row.
 */
package com.telbelio.biaozhunban.layer;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import permissions.dispatcher.NeedsPermission;

import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.base.BaseActivity;
import com.telbelio.biaozhunban.utils.DownloadFileUtil;

/**
 * Lists the online layers with a download button on each row once storage permission has been
 * answered, or at once below Android 6.0, which asks for none.
 */
public class OfflineDownloadActivity extends BaseActivity {

    @BindView(R.id.appBar_left)
    ImageView appBarLeft;
    @BindView(R.id.appBar_title)
    TextView appBarTitle;
    @BindView(R.id.offline_recyclerView)
    RecyclerView offlineRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offlinedownload);
        ButterKnife.bind(this);
        setAppBarTitle("离线下载");
        // 在6.0以下版本，无需动态申请运行时权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //申请存储读写权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},123);
        } else {
            loadAndDownload();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 123 matches the request made in onCreate; other codes only reach the superclass.
        if(requestCode == 123) {
            for (int i = 0; i < permissions.length; i++) {
                // Loads once for each entry of the write permission in the answered array; grant
                // results are not read here, so an answer of either kind loads the list.
                switch (permissions[i]) {
                    case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                        loadAndDownload();
                        break;
                }
            }
        }
    }

    /**
     * Marks the method for the permission dispatcher, which calls it once both storage permissions
     * are held.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void loadAndDownload(){
        // Uses the download overload, so the list always comes from the server and the listener
        // stays on the shared LayerUtil.
        LayerUtil.getInstance().loadLayer(this, offlineRecyclerView, new LayerAdapter.DownloadListener() {
            @Override
            public void downLoad(final String url, String layerName, final TextView tvDownload) {
                    // Every row passes download id 100; url and layerName come from the tapped
                    // row, and all callbacks write into that row's own TextView.
                    DownloadFileUtil.download(100, url, layerName, new DownloadFileUtil.LDownloadListener() {
                        @Override
                        public void onStart() {
                            tvDownload.setText("下载中...");
                        }

                        @Override
                        public void onDownloading(int what, int progress, long fileCount, long speed) {
                            // progress is shown after the label as a whole percent.
                            tvDownload.setText("正在下载 " + progress +"%");
                        }

                        @Override
                        public void inFinish(int what, String filePath) {
                            tvDownload.setText("下载完成");
                        }

                        @Override
                        public void onFailed(int what, Exception exception) {
                            tvDownload.setText("下载失败");
                            // Enables the row again so the download can be retried.
                            tvDownload.setEnabled(true);
                        }
                    });
                // Runs right after the download is queued, so the text shows before onStart. Later
                // callbacks overwrite it. Only a failure enables the button again.
                tvDownload.setEnabled(false);
                tvDownload.setText("下载中...");
            }
        });
    }

    @OnClick(R.id.appBar_left)
    public void onViewClicked() {
        back();
    }
}
