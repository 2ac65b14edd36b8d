/*
 * Validates, locates and installs downloaded APK files. prepareDownloadDir derives a cache
 * subfolder and the target file path from a download URL and removes stale files there. installApk
 * checks that the archive parses as a package, then opens the system installer with a content URI
 * on Android 7 and later or a file URI before that.
 */
package app.core.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class ApkInstaller {
    /**
     * Both paths are empty until prepareDownloadDir sets them; downloadDir ends with a separator,
     * and apkPath is downloadDir plus the file name.
     */
    public static String apkPath = "";
    public static String downloadDir = "";
    /**
     * 判断是否解析成功了
     */
    public static boolean isArchiveValid(Context context, String archiveFilePath) {
        PackageManager pm = context.getPackageManager();
        // getPackageArchiveInfo returns null when the file can't be parsed as a package.
        PackageInfo info = pm.getPackageArchiveInfo(archiveFilePath, PackageManager.GET_ACTIVITIES);
        if (info == null) {
            return false;
        }
        return true;
    }


    public static PackageInfo getArchiveInfo(Context context, String archiveFilePath) {
        PackageManager pm = context.getPackageManager();
        return pm.getPackageArchiveInfo(archiveFilePath, PackageManager.GET_ACTIVITIES);
    }

    public static void prepareDownloadDir(Context context, String pkgUrl) {
        downloadDir = context.getCacheDir() + File.separator + "download" + File.separator;
        // 删除下载目录中除目标文件外的其他文件
        File downloadDirFile = new File(downloadDir);
        // The file name is the last segment after '/'; a URL ending in "/files/app-2.apk" gives
        // "app-2.apk". Every other file in the folder is deleted, but a file with that name is
        // kept.
        String[] splitStr = pkgUrl.split("/");
        String targetFileName = splitStr[splitStr.length - 1];
        if (!downloadDirFile.exists()) {
            downloadDirFile.mkdir();
        } else {
            for (File file : downloadDirFile.listFiles()) {
                if (!file.getName().equals(targetFileName)) {
                    file.delete();
                }
            }
        }
        apkPath = downloadDir + targetFileName;
    }

    public static void installApk(Context context, String path) {
        // An archive that does not parse makes the install a silent no-op.
        if(!isArchiveValid(context, path)){
            return;
        }
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 兼容版本大于Android 7
            installApkFromProvider(context, path);
        } else {
            installApkLegacy(context, path);
        }
    }

    public static void installApkLegacy(Context context, String apkPath) {
        String mimeType = "application/vnd.android.package-archive";
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse("file://" + apkPath), mimeType);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void installApkFromProvider(Context context, String apkPath) {

        // 兼容版本大于Android 7
        String mimeType = "application/vnd.android.package-archive";
        Uri apkUri;

        // The authority must match a FileProvider declared under the package name plus
        // ".fileprovider", or getUriForFile throws.
        apkUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(apkPath));

        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        installIntent.addCategory(Intent.CATEGORY_DEFAULT);
        installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Read permission lets the installer open the content URI; NEW_TASK is needed because
        // context need not be an activity.
        installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);


        installIntent.setDataAndType(apkUri, mimeType);
        context.startActivity(installIntent);
    }

}
