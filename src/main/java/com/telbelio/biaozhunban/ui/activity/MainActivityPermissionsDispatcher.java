/*
 * Runs MainActivity.initLocation only while both fine and coarse location permissions are held.
 * initLocationWithPermissionCheck calls it directly when both are already granted; otherwise it
 * requests them with request code 2. MainActivity must pass its permission result to
 * onRequestPermissionsResult, which calls initLocation only if every permission was granted.
 * Denial, or any other request code, does nothing.
 */
package com.telbelio.biaozhunban.ui.activity;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class MainActivityPermissionsDispatcher {
  private static final String[] PERMISSION_INITLOCATION = new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

  private static final int REQUEST_INITLOCATION = 2;

  private MainActivityPermissionsDispatcher() {
  }

  static void initLocationWithPermissionCheck(MainActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INITLOCATION)) {
      target.initLocation();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_INITLOCATION, REQUEST_INITLOCATION);
    }
  }

  static void onRequestPermissionsResult(MainActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_INITLOCATION:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.initLocation();
      }
      break;
      default:
      break;
    }
  }
}
