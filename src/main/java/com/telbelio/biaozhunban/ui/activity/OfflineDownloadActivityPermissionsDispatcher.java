/*
 * Runs download only once both storage permissions are held. downloadWithPermissionCheck calls it
 * at once when they are; otherwise it parks the arguments in a pending request and asks the
 * system, using request code 4. The activity must forward its permission result to
 * onRequestPermissionsResult. That method replays the parked download only if the grants verify,
 * and clears the pending slot either way. Only one request is parked at a time, so a second ask
 * before the result replaces the first.
 */
package com.telbelio.biaozhunban.ui.activity;

import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class OfflineDownloadActivityPermissionsDispatcher {
    private static final String[] PERMISSION_DOWNLOAD = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    private static final int REQUEST_DOWNLOAD = 4;
    /**
     * Shared static slot that holds the request waiting for a permission result, and is null
     * otherwise.
     */
    private static GrantableRequest PENDING_DOWNLOAD;

    private OfflineDownloadActivityPermissionsDispatcher() {
    }

    static void downloadWithPermissionCheck(OfflineDownloadActivity target, String url, String filename, TextView tv_download) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_DOWNLOAD)) {
            target.download(url, filename, tv_download);
        } else {
            PENDING_DOWNLOAD = new OfflineDownloadActivityDownloadPermissionRequest(target, url, filename, tv_download);
            ActivityCompat.requestPermissions(target, PERMISSION_DOWNLOAD, REQUEST_DOWNLOAD);
        }

    }

    static void onRequestPermissionsResult(OfflineDownloadActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_DOWNLOAD:
                // A denial, or a result with nothing parked, drops the request without calling
                // download.
                if (PermissionUtils.verifyPermissions(grantResults) && PENDING_DOWNLOAD != null) {
                    PENDING_DOWNLOAD.grant();
                }

                PENDING_DOWNLOAD = null;
            default:
        }
    }

    private static final class OfflineDownloadActivityDownloadPermissionRequest implements GrantableRequest {
        /**
         * Held weakly so that a parked request does not keep a finished activity alive. Once the
         * activity has been collected, grant and proceed do nothing.
         */
        private final WeakReference<OfflineDownloadActivity> weakTarget;
        private final String url;
        private final String filename;
        private final TextView tv_download;

        private OfflineDownloadActivityDownloadPermissionRequest(OfflineDownloadActivity target, String url, String filename, TextView tv_download) {
            this.weakTarget = new WeakReference<>(target);
            this.url = url;
            this.filename = filename;
            this.tv_download = tv_download;
        }

        public void proceed() {
            OfflineDownloadActivity target = this.weakTarget.get();
            if (target != null) {
                ActivityCompat.requestPermissions(target, OfflineDownloadActivityPermissionsDispatcher.PERMISSION_DOWNLOAD, REQUEST_DOWNLOAD);
            }

        }

        public void grant() {
            OfflineDownloadActivity target = this.weakTarget.get();
            if (target != null) {
                target.download(this.url, this.filename, this.tv_download);
            }

        }

        public void cancel() {
        }
    }
}
