/*
 * Runs loadAndDownload at once when both storage permissions are already held, and otherwise
 * requests them with request code 3. The result handler repeats the call only for code 3, and only
 * when every requested permission was granted.
 */
package com.telbelio.biaozhunban.layer;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class OfflineDownloadActivityPermissionsDispatcher {
    private static final int REQUEST_LOADANDDOWNLOAD = 3;

    private static final String[] PERMISSION_LOADANDDOWNLOAD = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private OfflineDownloadActivityPermissionsDispatcher() {
    }

    static void loadAndDownloadWithPermissionCheck(OfflineDownloadActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_LOADANDDOWNLOAD)) {
            target.loadAndDownload();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_LOADANDDOWNLOAD, REQUEST_LOADANDDOWNLOAD);
        }
    }

    static void onRequestPermissionsResult(OfflineDownloadActivity target, int requestCode, int[] grantResults) {
        if (requestCode == REQUEST_LOADANDDOWNLOAD) {
            // A cancelled request returns an empty array, which fails this check.
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.loadAndDownload();
            }
        }
    }
}
