/*
 * Downloads a remote resource to a file path as a background task and reports progress as bytes
 * arrive. `a()` wraps `b()` in a `c` future, passes it to the executor from `i.a()`, and returns
 * the future. `b()` sends request `d` and copies its response stream into a temporary file in
 * 4096-byte chunks. Before the loop and before each write it hands the current thread to `e.a`. At
 * the end it moves the temp file onto the target path. The response callback fills
 * `mDownloadSize`, which `a(long)` passes to the listener with the running byte count, so register
 * the listener through `a(a_2)` before starting if every chunk should be reported.
 */
package com.esri.arcgisruntime.internal.e.b;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.b.c;
import com.esri.arcgisruntime.internal.b.i;
import com.esri.arcgisruntime.internal.d.e_2;
import com.esri.arcgisruntime.internal.d.k;
import com.esri.arcgisruntime.internal.d.s;
import com.esri.arcgisruntime.internal.e.a.a.d;
import com.esri.arcgisruntime.internal.e.a.a.l;
import com.esri.arcgisruntime.internal.p.ac;
import com.esri.arcgisruntime.internal.p.e;
import com.esri.arcgisruntime.internal.p.o;
import com.esri.arcgisruntime.io.RemoteResource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class a {
    private static final int DEFAULT_BUFFER_SIZE = 4096;
    private static final int EOF = -1;
    /**
     * Starts at 0. It is set from `entity.c()` and stays negative when that value is negative and
     * the header gives no usable size. Listeners receive it as the total either way.
     */
    private volatile long mDownloadSize;
    private String mFileName;
    private a_2 mProgressListener;
    private String mRequestUrl;
    private Map<String, String> mRequestParameters;
    private String mFilePath;
    private RemoteResource mRemoteResource;

    public interface a_2 {
        void reportProgress(long bytesRead, long totalBytes);
    }

    public a(RemoteResource remoteResource, String requestUrl, Map<String, String> requestParameters, String filePath) {
        this.mRequestUrl = requestUrl;
        this.mRequestParameters = requestParameters;
        this.mFilePath = filePath;
        this.mRemoteResource = remoteResource;
    }

    /**
     * Returns once the task has been handed to `i.a().execute`. Exceptions from `b()` are thrown
     * out of `call()` into the future `c`.
     */
    public ListenableFuture<?> a() {
        c future = new c(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                a.this.b();
                return null;
            }
        });
        i.a().execute(future);
        return future;
    }

    // Downloads into a temporary file first, then moves it to the target path.
    private Long b() throws Exception {
        File file = new File(this.mFilePath);
        this.mFileName = file.getName();
        // The temp file uses the target's name as its prefix and is placed in the directory
        // returned by `o.a()`. `createTempFile` throws `IllegalArgumentException` when that name
        // is shorter than three characters.
        File tempFile = File.createTempFile(this.mFileName, null, new File(o.a()));
        try {
            d request = new d(this.mRemoteResource, this.mRequestUrl, this.mRequestParameters, false, new l() {
                @Override
                public void a(s response) {
                    k entity;
                    if (response != null && (entity = response.b()) != null) {
                        a.this.mDownloadSize = entity.c();
                        // Fall back to the size given in the Content-Disposition header.
                        if (a.this.mDownloadSize < 0) {
                            // Only the first `Content-Disposition` header is examined.
                            e_2[] headers = response.b("Content-Disposition");
                            if (headers != null && headers.length > 0) {
                                // Example: a value containing `size=2048` yields the group "2048"
                                // and a total of 2048. A bare `size=` yields an empty group, which
                                // reaches `parseLong` only if `ac.b` accepts it; the resulting
                                // `NumberFormatException` is swallowed and the earlier size is
                                // kept.
                                Pattern pattern = Pattern.compile("size=(\\d*)");
                                String headerValue = headers[0].e();
                                if (headerValue != null) {
                                    Matcher matcher = pattern.matcher(headerValue);
                                    if (matcher.find()) {
                                        String sizeText = matcher.group(1);
                                        if (ac.b(sizeText)) {
                                            try {
                                                a.this.mDownloadSize = Long.parseLong(sizeText);
                                            } catch (NumberFormatException unused) {
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            });
            long total;
            try (FileOutputStream outputStream = o.b(tempFile);
                 InputStream inputStream = request.a()) {
                e.a(Thread.currentThread(), "Thread has been interrupted during file download.");
                byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
                total = 0;
                while (true) {
                    int read = inputStream.read(buffer);
                    if (EOF == read) {
                        break;
                    }
                    // Checked after each read and before its write, so an interrupted download can
                    // stop between chunks without writing the last chunk it read.
                    e.a(Thread.currentThread(), "Thread has been interrupted during file download.");
                    outputStream.write(buffer, 0, read);
                    // Example: reads of 4096, 4096 and 100 bytes produce progress reports of 4096,
                    // 8192 and 8292.
                    total += read;
                    a(total);
                }
            }
            // `renameTo` can fail, for example across file systems, and then `o.a(tempFile, file)`
            // is used instead.
            if (!tempFile.renameTo(file)) {
                o.a(tempFile, file);
            }
            return total;
        } finally {
            // Runs on success as well. After a rename the temp path no longer exists, after `o.a`
            // the leftover temp copy is removed, and on failure the partial download is dropped.
            tempFile.delete();
        }
    }

    public void a(a_2 progressListener) {
        this.mProgressListener = progressListener;
    }

    /**
     * Copies the listener field to a local before the null check, reading it once per chunk.
     */
    private void a(long bytesRead) {
        a_2 progressListener = this.mProgressListener;
        if (progressListener != null) {
            progressListener.reportProgress(bytesRead, this.mDownloadSize);
        }
    }
}
