/*
 * Lets the user pick an installed map app to navigate to a map point. showDialog checks which of
 * the two map packages are installed and shows the chooser only if one exists. It converts the
 * point to WGS84 and then to each app's coordinate form, and wires each row to a method that
 * launches that app through its URI scheme.
 */
package com.telbelio.biaozhunban.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.telbelio.biaozhunban.R;

public class Navigation2_BD_GD {
    /**
     * 百度地图包名
     */
    public final static String BAIDU_PKG = "com.baidu.BaiduMap";
    /**
     * 高德地图包名
     */
    public final static String GAODE_PKG = "com.autonavi.minimap";

    public static void openGaoDe(Context context , double latitude, double longitude) {
        // Receives the GCJ-02 latitude and longitude that showDialog derives for this app.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("androidamap://navi?sourceApplication=" + "示例应用"+"&lat=" + latitude + "&lon=" + longitude
                        + "&dev=0"));
        // With the package set, the intent resolves only to that app, and startActivity throws
        // ActivityNotFoundException when the app is absent.
        intent.setPackage(GAODE_PKG);
        context.startActivity(intent);
    }

    public static void openBaidu(Context context,double latitude, double longitude) {
        // No package is set, so any app registered for this scheme may handle it; it receives
        // BD-09 latitude, then longitude.
        Intent intent = new Intent();
        intent.setData(Uri.parse("baidumap://map/geocoder?" + "location=" + latitude + "," + longitude));
        context.startActivity(intent);
    }

    public static boolean checkMapAppsIsExist(Context context, String packageName) {
        PackageInfo packageInfo = null;
        try {
            // getPackageInfo throws NameNotFoundException for a missing package; catching it
            // leaves packageInfo null, so the method returns false.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 显示dialog选择导航
     */
    public static void showDialog(Context context,Point p){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_navigation,null,false);
        AlertDialog alertDialog = builder.setView(view).create();

        // The dialog is shown only when at least one app is present; the rows below are still
        // configured either way.
        if (!checkMapAppsIsExist(context, Navigation2_BD_GD.GAODE_PKG)
                &&!checkMapAppsIsExist(context, Navigation2_BD_GD.BAIDU_PKG)){
            ToastUtil.showShortToast(context, "请先安装地图应用");
        }else {
            alertDialog.show();

        }

        LinearLayout ll_gaode = view.findViewById(R.id.ll_gaode);
        LinearLayout ll_baidu = view.findViewById(R.id.ll_baidu);

        // Each row is hidden when its app is absent, so only launchable choices appear.
        ll_gaode.setVisibility(checkMapAppsIsExist(context, Navigation2_BD_GD.GAODE_PKG) ? View.VISIBLE : View.GONE);
        ll_baidu.setVisibility(checkMapAppsIsExist(context, Navigation2_BD_GD.BAIDU_PKG) ? View.VISIBLE : View.GONE);

        // The point is projected to WGS84 first because the conversions take degrees; Y is passed
        // as latitude and X as longitude.
        Point pointWgs84 = (Point) GeometryEngine.project(p, SpatialReferences.getWgs84());
        double[] baidu = GPSUtils.gps84_To_bd09(pointWgs84.getY(), pointWgs84.getX());
        // Gaode coordinates are derived from the BD-09 pair rather than from WGS84 directly, with
        // index 0 passed as latitude and index 1 as longitude.
        double[] gaode = GPSUtils.bd09_To_Gcj02(baidu[0], baidu[1]);

        view.findViewById(R.id.ll_gaode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打开高德导航
                openGaoDe(context,gaode[0],gaode[1]);
            }
        });
        view.findViewById(R.id.ll_baidu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打开百度导航
                openBaidu(context,baidu[0],baidu[1]);
            }
        });
    }
}
