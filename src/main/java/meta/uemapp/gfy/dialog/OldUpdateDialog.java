/*
 * Offers an app update described by OldUpdateBean, downloads the APK with OkHttp and hands it to
 * ApkInstaller. onCreate decides whether the update is forced, which hides the skip button. It
 * also checks whether a matching APK is already on disk, so the update button can install it at
 * once. Otherwise the update button swaps the buttons for a progress bar and calls download, whose
 * callbacks run on an OkHttp thread and post each view change to the UI thread. Skipping, a failed
 * download and a rejected size all dismiss the dialog and then call the inherited confirm
 * listener.
 */
package meta.uemapp.gfy.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.text.HtmlCompat;

import com.aliyun.svideo.common.utils.ThreadUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import meta.mhelper.DeviceHelper;
import meta.uemapp.gfy.appcode.AppGlobal;
import meta.uemapp.gfy.databinding.DialogOldUpdateBinding;
import meta.uemapp.gfy.model.OldUpdateBean;
import app.core.util.ActivityStack;
import app.core.util.StringUtils;
import app.core.util.ApkInstaller;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OldUpdateDialog extends BaseDialog {
    public OldUpdateDialog(Context context, int themeResId, OldUpdateBean data) {
        super(context, themeResId);
        this.mContext = context;
        this.data = data;
    }

    public OldUpdateDialog(Context context, OldUpdateBean data) {
        super(context);
        this.mContext = context;
        this.data = data;
    }

    public OldUpdateDialog(Context context, boolean cancelable, OnCancelListener cancelListener, OldUpdateBean data) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
        this.data = data;
    }

    public Context mContext;
    public OldUpdateBean data;

    /**
     * Set in onCreate and read again by the update button to decide whether a skip area appears
     * during the download.
     */
    Boolean isForce = false;
    /**
     * True when the file at ApkInstaller.apkPath already carries the offered version name; the
     * update button then installs it instead of downloading.
     */
    public Boolean mIsDownload = false;

    DialogOldUpdateBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DialogOldUpdateBinding.inflate(getLayoutInflater());

        String version = DeviceHelper.getAppVersion(mContext);
        binding.version.setText(String.format("v%s", data.getVersion()));

        // The result of StringUtils.isVersionNewer on the force-update version and the installed
        // version decides whether skipping is offered.
        isForce = StringUtils.isVersionNewer(data.getForceUpdateVersion(), version);    //强制更新

        // Hidden until a non-forced download starts. It then serves as a tap area for leaving the
        // dialog while the download goes on.
        binding.updateBackgroundRoot.setVisibility(View.GONE);  //确定不更新按钮背景框

        // Opens the APK address in whichever app handles a VIEW intent for it, as an alternative
        // to the in-app download.
        binding.link.setOnClickListener(v -> {
            Uri uri = Uri.parse(data.getAppUrl());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            mContext.startActivity(intent);
        });

        if(isForce) {
            // CRLF pairs become break tags first, because HTML parsing would otherwise collapse
            // them into spaces.
            binding.content.setText(HtmlCompat.fromHtml(data.getForceUpdateContent().replace("\r\n","<br>"), HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH));
            binding.notUpdate.setVisibility(View.GONE);
        } else {
            binding.content.setText(HtmlCompat.fromHtml(data.getUpdateContent().replace("\r\n","<br>"), HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH));
            binding.notUpdate.setVisibility(View.VISIBLE);
        }

        setContentView(binding.getRoot());

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // Neither back nor an outside tap closes the dialog; only the buttons do. This keeps a
        // forced update from being dismissed.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        getWindow().setAttributes(params);

        File apkFile = new File(ApkInstaller.apkPath);
        mIsDownload = false;

        // A leftover file is kept only if its archive version name equals the offered version. Any
        // other file, or one whose package info cannot be read, is deleted so the download starts
        // fresh.
        if(apkFile.exists()) {
            PackageInfo info = ApkInstaller.getArchiveInfo(mContext, ApkInstaller.apkPath);
            if(info != null && data.getVersion().equals(info.versionName)) {
                mIsDownload = true;
            } else {
                apkFile.delete();
            }
        }

        if(mIsDownload) {
            AppGlobal.toast("下载已完成，" + " 是否立即更新");
        }
        binding.update.setOnClickListener(v -> {
            // 立即更新
            if(mIsDownload) {
                ApkInstaller.installApk(mContext, ApkInstaller.apkPath);
            } else {
                // Disabling the button first stops a second tap from starting a parallel download
                // before the views are swapped.
                binding.update.setEnabled(false);
                if(!isForce) {
                    binding.updateBackgroundRoot.setVisibility(View.VISIBLE);
                } else {
                    binding.updateBackgroundRoot.setVisibility(View.GONE);
                }

                binding.update.setVisibility(View.GONE);
                binding.notUpdate.setVisibility(View.GONE);
                binding.link.setVisibility(View.GONE);
                binding.progressLl.setVisibility(View.VISIBLE);
                download(data.getAppUrl());
            }
        });

        binding.notUpdate.setOnClickListener(it -> {
            // 暂不更新
            dismiss();
            if(mOnConfirmListener != null) {
                mOnConfirmListener.onConfirm();
            }
        });

        binding.updateBackgroundRoot.setOnClickListener(v -> {
            // 暂不更新
            dismiss();
            if(mOnConfirmListener != null) {
                mOnConfirmListener.onConfirm();
            }
        });
    }

    private void download(String url) {
        // A new client is created for each download. enqueue runs the request on OkHttp's threads,
        // so onFailure and onResponse must not touch views directly.
        OkHttpClient okHttpClient = new OkHttpClient();
        final Request request = new Request.Builder()
                .url(url)
                .build();
        final Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On a network failure the error text is shown, and then the dialog closes and the
                // listener runs, the same as skipping.
                ThreadUtils.runOnUiThread(() -> {
                    AppGlobal.toast(e.getMessage());
                    dismiss();
                    if(mOnConfirmListener != null) {
                        mOnConfirmListener.onConfirm();
                    }
                });
            }

            // Written on the download thread and read by the posted Runnable when that Runnable
            // runs. The bar therefore shows the latest value at that moment, not the value at
            // posting time.
            private int progress;//当前的下载进度
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                FileOutputStream fos = null;
                try {
                    InputStream is = response.body().byteStream();//输入流
                    long total = response.body().contentLength();
                    // Rejects bodies under 100000 bytes, which includes an unknown length reported
                    // as -1. The return still runs the finally block, which closes the response.
                    if(total < 100000) {
                        ThreadUtils.runOnUiThread(() -> {
                            AppGlobal.toast("apk大小异常, 停止更新");
                            dismiss();
                            if(mOnConfirmListener != null) {
                                mOnConfirmListener.onConfirm();
                            }
                        });
                        return;
                    }
                    // The APK always goes to ApkInstaller.apkPath. Opening a FileOutputStream
                    // truncates any earlier content there.
                    File file = new File(ApkInstaller.apkPath);
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    fos = new FileOutputStream(file);
                    byte[] buffer = new byte[1024];
                    int len;
                    long sum = 0;
                    while ((len = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                        sum += len;
                        // Percent done from the bytes received so far; for 512000 of 2048000 bytes
                        // this gives 25. sum is a long, so sum * 100 stays exact for large files.
                        progress = (int) (sum * 100 / total);//当前进度

                        Log.d("download", "onResponse: "+progress+"%");
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // 更新view的方法
                                binding.progressBar.setProgress(progress);
                            }
                        });
                    }
                    is.close();
                    fos.close();
                    ThreadUtils.runOnUiThread(() -> {
                        AppGlobal.toast("下载成功");
                        // The install runs from the activity at the top of ActivityStack, and the
                        // path is saved in the download preferences before that.
                        Activity activity = ActivityStack.getInstance().getActivityRef().get();
                        activity.getSharedPreferences("download", Context.MODE_PRIVATE).edit().putString("path", ApkInstaller.apkPath).apply();
                        ApkInstaller.installApk(activity, ApkInstaller.apkPath);
                    });
                } catch (Exception e) {
                    ThreadUtils.runOnUiThread(() -> {
                        AppGlobal.toast(e.getMessage());
                        dismiss();
                        if(mOnConfirmListener != null) {
                            mOnConfirmListener.onConfirm();
                        }
                    });
                } finally {
                    // Closes the stream again in case the write loop threw before the earlier
                    // close. A second close on an already closed stream has no effect.
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException ignored) {
                        }
                    }
                    // Releases the connection on every path, including the size rejection.
                    response.close();
                }
            }
        });
    }
}
