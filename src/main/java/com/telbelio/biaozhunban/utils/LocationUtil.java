/*
 * Turns a WGS84 point into a one-line Chinese address using the platform Geocoder, and returns an
 * empty string when nothing is found or the lookup throws.
 */
package com.telbelio.biaozhunban.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.util.Log;

import com.esri.arcgisruntime.geometry.Point;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class LocationUtil {
    //根据坐标点获文字详细位置
    public static String getLocationAddress(Context context, Point wgs84Point) {
        String result = "";
        Locale locale = Locale.CHINESE;
        Geocoder geocoder = new Geocoder(context, locale);
        try {
            // Y is passed as latitude and X as longitude, and at most one address is requested.
            List<Address> listAddress = geocoder.getFromLocation(wgs84Point.getY(), wgs84Point.getX(), 1);
            if (listAddress != null && listAddress.size() != 0) {
                Address address = listAddress.get(0);
                if (address.getMaxAddressLineIndex() >= 2) {
                    result = address.getAddressLine(0) + address.getAddressLine(1);  //拼接省市信息
                } else {
                    result = address.getAddressLine(0);
                }
                Log.e("llq", "getLocationAddress: " + address.toString() + "--__--" + result);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }
}
