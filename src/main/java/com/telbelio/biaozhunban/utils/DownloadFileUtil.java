package com.telbelio.biaozhunban.utils;

import android.util.Log;

import com.telbelio.biaozhunban.ui.activity.MainActivity;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.download.DownloadListener;
import com.yanzhenjie.nohttp.download.DownloadQueue;
import com.yanzhenjie.nohttp.download.DownloadRequest;

/**
 * 下载文件管理类
 */

public class DownloadFileUtil {

    private static DownloadQueue downloadQueue;

    /**
     * 文件下载
     * @param what          下载状态区分码(用于区分多个下载文件)
     * @param url           下载文件url
     * @param fileName      文件名
     */
    public static void download(final int what, String url, final String fileName, final LDownloadListener lDownloadListener) {
        // All calls share one queue, made on the first. The file is saved as fileName.zip under
        // MainActivity.zipPath, and what is passed unchanged to the callbacks to tell downloads
        // apart.
        if (downloadQueue == null) {
            downloadQueue = NoHttp.newDownloadQueue();
        }
        downloadQueue.add(what, new DownloadRequest(url, RequestMethod.GET, MainActivity.zipPath, fileName + ".zip", true, true), new DownloadListener() {
            @Override
            public void onDownloadError(int what, Exception exception) {
                Log.e("llq", "下载失败", exception);
                lDownloadListener.onFailed(what, exception);
            }

            @Override
            public void onStart(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount) { // 开始下载。
                lDownloadListener.onStart();
            }

            @Override
            public void onProgress(int what, int progress, long fileCount, long speed) { // 更新进度。
                lDownloadListener.onDownloading(what, progress, fileCount, speed);
            }

            @Override
            public void onFinish(int what, String filePath) { // 下载完成。
                try {
                    // Unzips into MainActivity.unzipPath first, so inFinish is reported only after
                    // extraction succeeds; a failed unzip is reported as a failure.
                    ZipUtils.UnZipFolder(filePath, MainActivity.unzipPath, fileName); //解压后存放的路径
                    lDownloadListener.inFinish(what, filePath);
                } catch (Exception e) {
                    e.printStackTrace();
                    lDownloadListener.onFailed(what, e);
                }
            }

            // Cancellation is not passed on to the listener.
            @Override
            public void onCancel(int what) { // 下载被取消。

            }
        });
    }

    public interface LDownloadListener {
        void onStart();
        void onDownloading(int what, int progress, long fileCount, long speed);
        void inFinish(int what, String filePath);
        void onFailed(int what, Exception exception);
    }
}
