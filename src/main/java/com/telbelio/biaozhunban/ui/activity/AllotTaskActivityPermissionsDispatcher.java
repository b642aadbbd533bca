/*
 * Runs AllotTaskActivity.initCamera only with the CAMERA permission: initCameraWithPermissionCheck
 * calls it at once when the permission is held and otherwise asks for it with request code 0, and
 * onRequestPermissionsResult calls it once that request's grant results pass verifyPermissions.
 */
package com.telbelio.biaozhunban.ui.activity;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * It must sit in the activity's package, because initCamera has package access.
 */
final  class AllotTaskActivityPermissionsDispatcher {
    private static final int REQUEST_INITCAMERA = 0;
    private static final String[] PERMISSION_INITCAMERA = new String[]{"android.permission.CAMERA"};

    private AllotTaskActivityPermissionsDispatcher() {
    }

    static void initCameraWithPermissionCheck(AllotTaskActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INITCAMERA)) {
            target.initCamera();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_INITCAMERA, REQUEST_INITCAMERA);
        }
    }

    static void onRequestPermissionsResult(AllotTaskActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_INITCAMERA:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.initCamera();
                }
                break;
            // Other request codes are ignored, and a denied permission leaves the picker closed.
            default:
                break;
        }
    }
}
