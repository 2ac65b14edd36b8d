package app.web.bridge;

import android.os.Build;

import meta.mhelper.HttpHelper;
import meta.mhelper.HttpRequestConfig;

import app.util.AppHelper;

/**
 * The end of albumSaveImage's download: the saved image is shown in the gallery.
 */
public class DownloadCallback implements HttpHelper.OnProgressListener<String> {
    public HybridInterface bridge;
    public String filePath;

    public DownloadCallback(HybridInterface bridge, String filePath) {
        this.bridge = bridge;
        this.filePath = filePath;
    }

    @Override
    public void onSuccess(String data, HttpRequestConfig requestConfig) {
        // From Android 10 the download itself went in through MediaStore.
        if (Build.VERSION.SDK_INT < 29) {
            AppHelper.insertImageToGallery(filePath);
        }
        AppHelper.showToast("保存成功");
    }
}
