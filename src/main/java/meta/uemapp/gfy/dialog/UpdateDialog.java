/*
 * Shows an app update notice, then downloads and installs the APK named by the model. onCreate
 * binds the model and checks whether a valid APK is already at ApkInstaller.apkPath; it sets
 * mIsDownload so the update button installs at once instead of downloading again. download streams
 * the file with OkHttp off the UI thread and posts progress and results back through
 * ThreadUtils.runOnUiThread. For a forced update the dialog stays open to show progress and
 * installs when done. Otherwise the dialog closes at once, and on success a notification appears
 * whose tap sends a broadcast carrying the file path.
 */
package meta.uemapp.gfy.dialog;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingUtil;

import com.aliyun.svideo.common.utils.ThreadUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import meta.uemapp.gfy.R;
import meta.uemapp.gfy.appcode.AppGlobal;
import app.binding.UpdateNoticeBindingBase;
import meta.uemapp.gfy.model.UpdateModel;
import app.core.util.ApkInstaller;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class UpdateDialog extends BaseDialog {
    /**
     * Smallest accepted reported download size in bytes. A known length below it stops the update.
     */
    public static final long MIN_FILE_LENGTH = 100000;
    private UpdateNoticeBindingBase mBinding;
    private Context mContext;
    private UpdateModel mUpdateModel;

    /**
     * True once a valid APK sits at ApkInstaller.apkPath. It decides whether the update button
     * installs or downloads.
     */
    private boolean mIsDownload;

    public UpdateDialog(@NonNull Context context, UpdateModel model) {
        super(context);
        mContext = context;
        mUpdateModel = model;
    }

    public UpdateDialog(@NonNull Context context, int themeResId, UpdateModel model) {
        super(context, themeResId);
        mContext = context;
        mUpdateModel = model;
    }

    public UpdateDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener, UpdateModel model) {
        super(context, cancelable, cancelListener);
        mContext = context;
        mUpdateModel = model;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_upgrade, null, false);
        mBinding.setModel(mUpdateModel);
        mBinding.link.setOnClickListener(v -> {
            // Opens the APK address in another app through ACTION_VIEW, as an alternative to the
            // in-app download.
            Uri uri = Uri.parse(mUpdateModel.getApkPath());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            mContext.startActivity(intent);
        });
        // The description is HTML. This flag separates paragraphs with a single line break rather
        // than a blank line.
        mBinding.content.setText(HtmlCompat.fromHtml(mUpdateModel.getDescription(), HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH));
        mBinding.notUpdate.setOnClickListener(v -> {
            dismiss();
            if (mOnConfirmListener != null) mOnConfirmListener.onConfirm();
        });

        setContentView(mBinding.getRoot());
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        getWindow().setAttributes(params);

        // A leftover APK from an earlier download is reused only if isArchiveValid accepts it. A
        // damaged one is deleted so the next download writes a fresh file.
        File checkFile = new File(ApkInstaller.apkPath);
        mIsDownload = false;
        if (checkFile.exists()){
            if(!ApkInstaller.isArchiveValid(mContext, ApkInstaller.apkPath)){
                //文件损坏需要删除
                checkFile.delete();
                mIsDownload = false;
            }else {
                mIsDownload = true;
            }
        }
        if (mIsDownload) {
            AppGlobal.toast("下载已完成， 是否立即更新");
        }

        mBinding.update.setOnClickListener(v -> {
            if (mIsDownload) {
                // 直接安装
                ApkInstaller.installApk(mContext, ApkInstaller.apkPath);
                return;
            }
            // Disabling the button blocks repeat taps that would start parallel downloads. For a
            // forced update it is enabled again after success.
            mBinding.update.setEnabled(false);
            // Optional update: the dialog closes and the listener runs now, while the download
            // goes on in the background. Forced update: the dialog stays to show progress.
            if (!mUpdateModel.getForceUpdate()) {
                dismiss();
                AppGlobal.toast("后台下载中...");
                if (mOnConfirmListener != null) mOnConfirmListener.onConfirm();
            }
            download(mUpdateModel.getApkPath());

        });
    }

    private void download(String apkPath) {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(apkPath).build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            // Last computed percentage. It is a field so the Runnable posted to the UI thread can
            // read it, and it may have moved on by the time run executes.
            private int progress;
            /**
             * 下载失败
             */
            @Override
            public void onFailure(Call call, IOException e) {
                AppGlobal.toast(e.getMessage());
                dismiss();
                // The listener is called here only for forced updates; for optional ones it
                // already ran when the dialog closed. The same rule holds on every exit path
                // below.
                if (mUpdateModel.getForceUpdate() && mOnConfirmListener != null) mOnConfirmListener.onConfirm();
            }

            /**
             * 下载响应
             */
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                FileOutputStream fos = null;
                // Try-with-resources closes the response body on every exit, including the early
                // return for a short file.
                try (ResponseBody body = response.body()) {
                    InputStream is = response.body().byteStream();
                    long total = response.body().contentLength();
                    // contentLength is -1 when the server sends no length. The size check is then
                    // skipped and progress stays 0. A reported 50000 bytes is under 100000 and
                    // stops the update.
                    if (total != -1 && total < MIN_FILE_LENGTH) {
                        // 文件错误
                        ThreadUtils.runOnUiThread(() -> {
                            AppGlobal.toast("apk大小异常, 停止更新");
                            dismiss();
                            if (mUpdateModel.getForceUpdate() && mOnConfirmListener != null) mOnConfirmListener.onConfirm();
                        });
                        return;
                    }
                    File file = new File(ApkInstaller.apkPath);
                    if (!file.exists()) {
                        // Opening the FileOutputStream truncates an existing file, so an earlier
                        // partial file is overwritten from the start.
                        file.createNewFile();
                    }
                    fos = new FileOutputStream(file);
                    byte[] bys = new byte[1024];
                    int len ;
                    long sum = 0;
                    while ((len=is.read(bys))!=-1){
                        fos.write(bys,0,len);
                        sum += len;
                        // sum*100 is computed as a long before dividing. For example, 512000 of
                        // 2048000 bytes gives (512000*100)/2048000 = 25.
                        progress = total > 0 ? (int) (sum*100/total) : 0;
                        // 下载中
                        Log.d("download", "onResponse: " + progress + "%");
                        // Progress is shown only for forced updates, because otherwise the dialog
                        // is already dismissed.
                        if (mUpdateModel.getForceUpdate()) {
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mBinding.progressLl.setVisibility(View.VISIBLE);
                                    mBinding.progressBar.setProgress(progress);
                                }
                            });
                        }
                    }
                    is.close();
                    fos.close();
                    ThreadUtils.runOnUiThread(() -> {
                        AppGlobal.toast("下载成功");
                        // k key v 值
                        mContext.getSharedPreferences("download", Context.MODE_PRIVATE).edit()
                                .putString("path", ApkInstaller.apkPath).apply();
                        if (mUpdateModel.getForceUpdate()) {
                            // Marks the file as downloaded, so a tap on the re-enabled button
                            // installs instead of downloading again.
                            mIsDownload = true;
                            mBinding.update.setEnabled(true);
                            ApkInstaller.installApk(mContext, ApkInstaller.apkPath);
                        } else {
                            // The broadcast action is built from the package name and limited to
                            // this package by setPackage. It carries the APK path as the "path"
                            // extra.
                            Intent intent = new Intent(mContext.getPackageName() + ".receiver");
                            intent.putExtra("path", ApkInstaller.apkPath);
                            intent.setPackage(mContext.getPackageName());
                            NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
                            // With fixed request code 273 and FLAG_UPDATE_CURRENT, a later
                            // download reuses the same PendingIntent and refreshes its extras.
                            PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext,
                                    273, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                            // 初始化通知栏面板的属性
                            Notification notification = new NotificationCompat.Builder(mContext, "download")
                                    .setContentTitle("下载成功")
                                    .setContentText("app已下载完成，点击安装")
                                    .setWhen(System.currentTimeMillis())
                                    .setSmallIcon(R.mipmap.ic_launcher)
                                    .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher))
                                    .setContentIntent(pendingIntent).build();
                            // From API 26 a notification needs a channel. The id "download"
                            // matches the one given to the builder, and creating a channel with an
                            // existing id adds no duplicate.
                            if (Build.VERSION.SDK_INT >= 26) {
                                String channelId = "download";
                                NotificationChannel channel = new NotificationChannel(channelId, "工福云", NotificationManager.IMPORTANCE_HIGH);
                                manager.createNotificationChannel(channel);
                            }
                            // Fixed id 1, so a later success notice replaces the earlier one.
                            manager.notify(1, notification);
                        }
                    });
                }catch (Exception e){
                    // Any error while reading or writing ends the update the same way a network
                    // failure does.
                    dismiss();
                    if (mUpdateModel.getForceUpdate() && mOnConfirmListener != null) mOnConfirmListener.onConfirm();
                } finally {
                    // Closes the file stream as well when an exception skipped the normal close.
                    if (fos != null) fos.close();
                }
            }
        });
    }
}
