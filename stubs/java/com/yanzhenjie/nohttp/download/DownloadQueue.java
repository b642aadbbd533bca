// Stand-in for NoHttp (com.yanzhenjie.nohttp), which no registry serves: runs each download on its own background
// thread ("NoHttp-download-<what>") and hands its callbacks to the main thread; progress is reported per percent.
package com.yanzhenjie.nohttp.download;

import android.os.Handler;
import android.os.Looper;

import com.yanzhenjie.nohttp.BasicRequest;
import com.yanzhenjie.nohttp.Headers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

public class DownloadQueue {

    public void add(final int what, final DownloadRequest request, final DownloadListener listener) {
        // A new thread per download, however many; NoHttp's queue runs only a fixed number at
        // once, three by default.
        new Thread(() -> {
            File file = new File(request.fileFolder, request.fileName);
            File part = new File(request.fileFolder, request.fileName + ".nohttp");
            try {
                if (file.exists()) {
                    if (!request.isDeleteOld) {
                        post(() -> listener.onFinish(what, file.getAbsolutePath()));
                        return;
                    }
                    file.delete();
                }
                file.getParentFile().mkdirs();
                long have = request.isRange && part.exists() ? part.length() : 0;
                if (have > 0) request.addHeader("Range", "bytes=" + have + "-");
                HttpURLConnection connection = request.connect();
                int code = connection.getResponseCode();
                if (code >= 400) throw new IOException("HTTP " + code + " for " + request.url());
                boolean resume = code == 206;
                final long range = resume ? have : 0;
                long length = connection.getContentLengthLong();
                final long all = length < 0 ? 0 : range + length;
                Headers headers = BasicRequest.headersOf(connection);
                post(() -> listener.onStart(what, resume, range, headers, all));
                long count = range, started = System.currentTimeMillis();
                int percent = -1;
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part, resume)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        if (request.isCanceled()) {
                            post(() -> listener.onCancel(what));
                            return;
                        }
                        out.write(buffer, 0, n);
                        count += n;
                        int now = all > 0 ? (int) (count * 100 / all) : 0;
                        if (now != percent) {
                            percent = now;
                            final long fileCount = count, speed = (count - range) * 1000 / Math.max(1, System.currentTimeMillis() - started);
                            post(() -> listener.onProgress(what, now, fileCount, speed));
                        }
                    }
                }
                if (!part.renameTo(file)) throw new IOException("cannot move " + part + " to " + file);
                post(() -> listener.onFinish(what, file.getAbsolutePath()));
            } catch (IOException | RuntimeException e) {
                post(() -> listener.onDownloadError(what, e));
            }
        }, "NoHttp-download-" + what).start();
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
