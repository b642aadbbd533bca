/*
 * Guards the activity's initCamera behind the CAMERA runtime permission. When the permission is
 * already held, it calls initCamera at once; otherwise it asks for it under request code 1. Once
 * the activity passes the result to onRequestPermissionsResult, the picker opens if the permission
 * was granted.
 */
package com.telbelio.biaozhunban.ui.activity;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class DataCollection_Main_ActivityPermissionsDispatcher {
  private static final int REQUEST_INITCAMERA = 1;

  private static final String[] PERMISSION_INITCAMERA = new String[] {"android.permission.CAMERA"};

  private DataCollection_Main_ActivityPermissionsDispatcher() {
  }

  static void initCameraWithPermissionCheck(DataCollection_Main_Activity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INITCAMERA)) {
      target.initCamera();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_INITCAMERA, REQUEST_INITCAMERA);
    }
  }

  static void onRequestPermissionsResult(DataCollection_Main_Activity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_INITCAMERA:
      // A denial, or any other request code, does nothing.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.initCamera();
      } 
      break;
      default:
      break;
    }
  }
}
