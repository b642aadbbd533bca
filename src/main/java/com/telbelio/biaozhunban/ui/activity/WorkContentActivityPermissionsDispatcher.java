/*
 * Runs the activity's initCamera only when the CAMERA runtime permission is held: it calls it at
 * once if already granted, otherwise asks for the permission under request code 5.
 */
package com.telbelio.biaozhunban.ui.activity;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class WorkContentActivityPermissionsDispatcher {
  private static final int REQUEST_INITCAMERA = 5;

  private static final String[] PERMISSION_INITCAMERA = new String[] {"android.permission.CAMERA"};

  private WorkContentActivityPermissionsDispatcher() {
  }

  static void initCameraWithPermissionCheck(WorkContentActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INITCAMERA)) {
        target.initCamera();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_INITCAMERA, REQUEST_INITCAMERA);
    }
  }

  static void onRequestPermissionsResult(WorkContentActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      // Only a result for code 5 whose grants all verify starts the camera; a denial or any other
      // code is ignored.
      case REQUEST_INITCAMERA:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.initCamera();
        }
        break;
      default:
        break;
    }
  }
}
