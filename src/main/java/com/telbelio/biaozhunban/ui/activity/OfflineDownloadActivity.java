/*
 * Shows the offline download list. After binding its views it has LayerChangeUtil fill the
 * recycler view, and passes a listener through which each list row asks for a file download. Each
 * request goes to download, which runs it through DownloadFileUtil and writes progress into the
 * TextView that the row handed over. The left app-bar icon calls back().
 */
package com.telbelio.biaozhunban.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.adapter.LayerAdapter;
import com.telbelio.biaozhunban.base.BaseActivity;
import com.telbelio.biaozhunban.utils.DownloadFileUtil;
import com.telbelio.biaozhunban.utils.LayerChangeUtil;

public class OfflineDownloadActivity extends BaseActivity {

    @BindView(R.id.appBar_left)
    ImageView appBarLeft;
    @BindView(R.id.appBar_title)
    TextView appBarTitle;
    @BindView(R.id.offline_recyclerView)
    RecyclerView offlineRecyclerView;

    private int state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offlinedownload);
        ButterKnife.bind(this);
        setAppBarTitle("离线下载");
        Log.e("dev", MainActivity.unzipPath);
        // The listener only forwards url, filename and the row's status view, so every download
        // started from the list goes through download below.
        LayerChangeUtil.getInstance().loadLayer(this, offlineRecyclerView,
                new LayerAdapter.DownloadListener() {
                    @Override
                    public void downLoad(String url, String filename, TextView tv_download) {
                        download(url, filename, tv_download);
                    }
                });
    }

    void download(String url, String filename, TextView tv_download) {
        // Request id 100 comes back as what in every callback. The row's text moves from waiting,
        // to percent progress (progress 42 shows 正在下载 42%), and then to either done or failed.
        DownloadFileUtil.download(100, url, filename, new DownloadFileUtil.LDownloadListener() {
            @Override
            public void onStart() {
                tv_download.setText("请等待...");
            }

            @Override
            public void onDownloading(int what, int progress, long fileCount, long speed) {
                tv_download.setText("正在下载 " + progress + "%");
            }

            @Override
            public void inFinish(int what, String filePath) {
                tv_download.setText("下载完成");
            }

            @Override
            public void onFailed(int what, Exception exception) {
                tv_download.setText("下载失败");
            }
        });
    }

    @OnClick(R.id.appBar_left)
    public void onViewClicked() {
        back();
    }
}
