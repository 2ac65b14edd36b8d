package app.web.bridge;

import meta.mhelper.HttpHelper;
import meta.mhelper.HttpRequestConfig;

import app.util.AppHelper;

/**
 * The end of albumSaveImage's download: the saved image is added to the gallery.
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
        AppHelper.insertImageToGallery(filePath);
        AppHelper.showToast("保存成功");
    }
}
