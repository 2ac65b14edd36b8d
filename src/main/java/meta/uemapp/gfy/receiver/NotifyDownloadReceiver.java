/*
 * Takes a broadcast that names a downloaded archive, or falls back to a path saved in preferences.
 * It deletes the file if ApkInstaller rejects it. Otherwise it hands the file to the install route
 * that matches the platform level.
 */
package meta.uemapp.gfy.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;

import app.core.util.ApkInstaller;

/**
 * 监听下载广播
 */
public class NotifyDownloadReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        // getExtras() returns null for a broadcast sent without extras, and this line would then
        // throw.
        String path = intent.getExtras().getString("path");
        Log.i("path", "intentPath:" + ApkInstaller.apkPath);

        if (TextUtils.isEmpty(path)) {
            SharedPreferences p = context.getSharedPreferences("download", Context.MODE_PRIVATE);
            path = p.getString("path", "");
        }

        // With neither an extra nor a saved path, there is nothing to check or install.
        if (TextUtils.isEmpty(path)) return;

        Log.i("path", "Path:" + ApkInstaller.apkPath);

        if (!ApkInstaller.isArchiveValid(context, path)) {
            File file = new File(path);
            if (file.exists())
                file.delete();
            return;
        }

        // API 24 and above take the provider route, since plain file URIs may not be shared with
        // other apps from that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ApkInstaller.installApkFromProvider(context, path);
        } else {
            ApkInstaller.installApkLegacy(context, path);
        }
    }
}
