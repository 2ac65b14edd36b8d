/*
 * Receives the result of the update apk request and streams the body into the file at
 * ApkInstaller.apkPath. Bytes are read on the OkHttp callback thread, and every dialog, toast and
 * install step is posted to the UI thread through ThreadUtils. The progress field is written here
 * for each chunk and read on the UI thread by ProgressRunnable. A failure, an undersized body or
 * any exception all end the same way: the dialog is dismissed and its listener is called.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.aliyun.svideo.common.utils.ThreadUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.core.util.ActivityStack;
import app.core.util.ApkInstaller;
import app.util.AppHelper;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class DownloadCallback implements Callback {
    public final UpdateDialog updateDialog;

    public DownloadCallback(UpdateDialog updateDialog) {
        this.updateDialog = updateDialog;
    }

    public int progress;

    public int getProgress() {
        return this.progress;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        ThreadUtils.runOnUiThread(() -> {
            AppHelper.showToast(e.getMessage());
            updateDialog.dismiss();
            if (updateDialog.listener != null) {
                updateDialog.listener.onConfirm();
            }
        });
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try {
            InputStream is = response.body().byteStream();
            long total = response.body().contentLength();
            // A known length under 100000 bytes stops the update, so a length of 50000 ends here.
            // An unknown length (-1) is accepted, and the download then runs with progress left at
            // 0.
            if (total != -1 && total < 100000) {
                ThreadUtils.runOnUiThread(() -> {
                    AppHelper.showToast("apk大小异常, 停止更新");
                    updateDialog.dismiss();
                    if (updateDialog.listener != null) {
                        updateDialog.listener.onConfirm();
                    }
                });
                // Closed by hand because the early return skips the try-with-resources that would
                // otherwise close the body stream.
                response.close();
                return;
            }
            File file = new File(ApkInstaller.apkPath);
            if (!file.exists()) {
                file.createNewFile();
            }
            try (InputStream in = is; FileOutputStream fos = new FileOutputStream(file)) {
                long sum = 0;
                byte[] buf = new byte[1024];
                int len = 0;

                while ((len = in.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                    sum += len;
                    // Integer percent of bytes received so far: 512000 of 1024000 gives 50. The
                    // product sum*100 is a long, so large files don't overflow.
                    progress = total > 0 ? (int) (sum * 100 / total) : 0;
                    Log.d("download", "onResponse: " + progress + "%");

                    // One post for each read of up to 1024 bytes. Each runnable reads progress
                    // when it runs, so it can show a later value than the one current at posting.
                    ThreadUtils.runOnUiThread(new ProgressRunnable(this));
                }
            }

            ThreadUtils.runOnUiThread(() -> {
              AppHelper.showToast("下载成功");
              Activity top = ActivityStack.getInstance().getActivityRef().get();
              android.content.SharedPreferences download = top.getSharedPreferences("download", Context.MODE_PRIVATE);
              download.edit().putString("path", ApkInstaller.apkPath).apply();
              // A forced-update dialog stays open, so the update button comes back with downloaded
              // set, and a second tap installs without downloading again.
              if (updateDialog.forceUpdate) {
                  updateDialog.downloaded = true;
                  updateDialog.binding.update.setEnabled(true);
                  updateDialog.binding.update.setVisibility(View.VISIBLE);
              }
              ApkInstaller.installApk(top, ApkInstaller.apkPath);
            });
        } catch (Exception e) {
            ThreadUtils.runOnUiThread(() -> {
                AppHelper.showToast(e.getMessage());
                updateDialog.dismiss();
                if (updateDialog.listener != null) {
                    updateDialog.listener.onConfirm();
                }
            });
        }
    }
}
