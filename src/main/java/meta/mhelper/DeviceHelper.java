/*
 * Collects device and app facts, combines them into a JSON string, and caches the MD5 hex of that
 * string as a device identifier in static fields. It also builds the login DeviceModel from that
 * identifier plus build and package data. getDeviceId fills both cached values, and getDeviceInfo
 * relies on it to populate the JSON text.
 */
package meta.mhelper;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.gson.JsonObject;

import java.security.NoSuchAlgorithmException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import meta.uemapp.gfy.R;
import meta.uemapp.gfy.model.DeviceModel;

public class DeviceHelper {
    /**
     * Both caches start empty and are set together by getDeviceId; an empty id means they have not
     * been computed yet or the hash failed.
     */
    private static String _deviceId = "";
    private static String _devincInfo = "";

    /**
     * 获取MAC地址
     */
    public static String getLocalMac(Context context) {
        try {
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (wifi != null) {
                WifiInfo info = wifi.getConnectionInfo();
                if (wifi != null) {
                    //mac地址：
                    String newMac = info.getMacAddress();
                    String newBSSID = info.getBSSID();
                    //过滤掉中间为00的mac地址
                    Pattern pattern = Pattern.compile("00");
                    // Counts non-overlapping "00" matches, so "02:00:00:00:00:00" gives 5; a null
                    // address makes the matcher throw, which the outer catch turns into a null
                    // result.
                    Matcher matcher = pattern.matcher(newMac);
                    int macZeroPairs = 0;
                    while (matcher.find()) {
                        macZeroPairs++;
                    }
                    matcher = pattern.matcher(newBSSID);
                    int bssidZeroPairs = 0;
                    while (matcher.find()) {
                        bssidZeroPairs++;
                    }
                    // The BSSID replaces the MAC only when the MAC has more than three zero pairs
                    // and the BSSID fewer than five, so a MAC with 5 pairs and a BSSID with 1
                    // returns the BSSID.
                    if (macZeroPairs > 3 && bssidZeroPairs < 5) {
                        return newBSSID;
                    }
                    return newMac;
                }
            }
        } catch (Exception e) {
        }
        // Also reached when there is no WifiManager or any call above throws.
        return null;
    }

    /**
     * 取得AndroidId
     */
    public static String getAndroidId(Context context) {
        ContentResolver cr = context.getContentResolver();
        if (cr != null) {
            return Settings.Secure.getString(cr, Settings.Secure.ANDROID_ID);
        }
        return null;
    }

    /**
     * 获取操作系统UUID
     */
    public static String getOSUUID(Context context) {
        // Reads Build.SERIAL; the context argument is not used.
        return Build.SERIAL;
    }

    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */
    public static String getAppVersion(Context context) {
        try {
            PackageManager manager = context.getPackageManager();
            if (manager != null) {
                PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
                if (info != null)
                    return info.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取安卓版本
     */
    public static String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 手机串号
     * 已屏蔽，始终返回空字符串
     */
    public static String getIMEI(Context context) {
        return "";
    }

    /**
     * 设备编码
     */
    public static String getDeviceId(Context context) {
        // Computed once per process. The JSON is built in a fixed property order and then hashed,
        // so changing any value, property name or the order changes the resulting id. If hashing
        // fails the id stays empty, and the next call tries again.
        if (StringHelper.isNullOrEnpty(_deviceId)) {
            try {
                JsonObject obj = new JsonObject();
                obj.addProperty("appVersion", getAppVersion(context));
                obj.addProperty("osVersion", getOSVersion());
                obj.addProperty("osUUID", getOSUUID(context));
                obj.addProperty("imei", getIMEI(context));
                obj.addProperty("androidId", getAndroidId(context));
                obj.addProperty("localMac", getLocalMac(context));
                obj.addProperty("brand", Build.BRAND);
                obj.addProperty("model", Build.MODEL);
                _devincInfo = obj.toString();
                _deviceId = CryptHelper.md5(_devincInfo);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return _deviceId;
    }

    /**
     * 获取设备详细信息
     */
    public static String getDeviceInfo(Context context) {
        // Checks the id rather than the info string because getDeviceId sets both; if hashing
        // failed, the info may already be filled while the id is still empty, so each call
        // rebuilds it.
        if (StringHelper.isNullOrEnpty(_deviceId)) {
            getDeviceId(context);
        }
        return _devincInfo;
    }

    /**
     * 登录时，获取设备信息
     */
    public static DeviceModel getLoginDeviceModel(Context context) {
        DeviceModel deviceModel = new DeviceModel();
        deviceModel.setDeviceId(getDeviceId(context));
        deviceModel.setDeviceType(Build.MODEL);
        deviceModel.setDeviceSystem(Build.BRAND);
        deviceModel.setVersion(String.valueOf(Build.VERSION.RELEASE));
        String packageName = context.getPackageName();
        // When the appCompanyCode resource is non-empty it is appended after a dot, so a package
        // "a.b" with code "x" is reported as "a.b.x".
        if (!TextUtils.isEmpty(context.getString(R.string.appCompanyCode))) { //如果大商(公司编号)存在
            packageName = packageName + "." + context.getString(R.string.appCompanyCode);
        }
        deviceModel.setPackageName(packageName);
        deviceModel.setPackageVersion(getAppVersion(context));
        return deviceModel;
    }

}
