/*
 * Update prompt built from an OldUpdateBean. It compares versions to decide whether the update is
 * forced, shows the matching release notes, and either installs an apk already on disk or
 * downloads a new one. download enqueues an OkHttp call whose DownloadCallback writes the file and
 * updates this dialog's binding, forceUpdate and downloaded fields. The dialog fills the screen
 * and can't be cancelled, so it closes only through its own buttons or the callback.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.text.HtmlCompat;

import java.io.File;

import app.binding.UpdateDialogBinding;
import app.core.util.ApkInstaller;
import app.core.util.StringUtils;
import app.util.AppHelper;
import meta.mhelper.DeviceHelper;

import meta.uemapp.gfy.model.OldUpdateBean;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class UpdateDialog extends ConfirmDialog {
    public OldUpdateBean updateBean;
    public Context context;
    public Boolean forceUpdate = false;
    public Boolean downloaded = false;
    public UpdateDialogBinding binding;

    public UpdateDialog(Context context, int themeResId, OldUpdateBean updateBean) {
        super(context, themeResId);
        this.context = context;
        this.updateBean = updateBean;
    }


    /**
     * Builds a new OkHttpClient on every call. The request runs asynchronously, and nothing here
     * cancels it, even after the dialog is dismissed.
     */
    public final void download(String url) {
        new OkHttpClient()
                .newCall(new Request.Builder().url(url).build())
                .enqueue(new DownloadCallback(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = UpdateDialogBinding.inflate(getLayoutInflater());

        String currentVersionName = DeviceHelper.getAppVersion(context);
        binding.version.setText(String.format("v%s", updateBean.getVersion()));
        // The update is forced when isVersionNewer holds for the force-update version against the
        // installed version name. A forced update hides the skip button.
        forceUpdate = StringUtils.isVersionNewer(updateBean.getForceUpdateVersion(), currentVersionName);

        binding.updateBackgroundRoot.setVisibility(View.GONE);
        binding.link.setOnClickListener(v -> {
            Uri uri = Uri.parse(updateBean.getAppUrl());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        });
        if (forceUpdate) {
            // The server text uses CRLF line breaks, which HTML ignores, so each one becomes a br
            // tag before parsing.
            binding.content.setText(HtmlCompat.fromHtml(updateBean.getForceUpdateContent().replace("\r\n", "<br>"), HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH));
            binding.notUpdate.setVisibility(View.GONE);
        } else {
            binding.content.setText(HtmlCompat.fromHtml(updateBean.getUpdateContent().replace("\r\n", "<br>"), HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH));
            binding.notUpdate.setVisibility(View.VISIBLE);
        }
        this.setContentView(binding.getRoot());

        WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        this.getWindow().setAttributes(attributes);

        File apkFile = new File(ApkInstaller.apkPath);

        // A previously downloaded apk is reused only if it has the offered version
        downloaded = false;
        if (apkFile.exists()) {
            PackageInfo archiveInfo = ApkInstaller.getArchiveInfo(context, ApkInstaller.apkPath);
            if (archiveInfo != null && updateBean.getVersion().equals(archiveInfo.versionName)) {
                downloaded = true;
            } else {
                // A stale or unreadable apk is deleted so the next download starts from an empty
                // path.
                apkFile.delete();
                downloaded = false;
            }
        }

        if (downloaded) {
            AppHelper.showToast("下载已完成， 是否立即更新");
        }

        binding.update.setOnClickListener(v -> {
            if (downloaded) {
                ApkInstaller.installApk(context, ApkInstaller.apkPath);
            } else {
                // Disabled before the download starts, so repeated taps can't enqueue a second
                // request.
                binding.update.setEnabled(false);
                if (!forceUpdate) {
                    // Only non-forced updates get the background area, whose tap dismisses the
                    // dialog while the download continues.
                    binding.updateBackgroundRoot.setVisibility(View.VISIBLE);
                } else {
                    binding.updateBackgroundRoot.setVisibility(View.GONE);
                }
                binding.update.setVisibility(View.GONE);
                binding.notUpdate.setVisibility(View.GONE);
                binding.link.setVisibility(View.GONE);
                binding.progressLl.setVisibility(View.VISIBLE);
                download(updateBean.getAppUrl());
            }
        });

        binding.notUpdate.setOnClickListener((view) -> {
            dismiss();
            if (this.listener != null) {
                this.listener.onConfirm();
            }
        });
        // Same exit as the skip button; this area is visible only during a non-forced download.
        binding.updateBackgroundRoot.setOnClickListener(view -> {
            dismiss();
            if (this.listener != null) {
                this.listener.onConfirm();
            }
        });
    }
}
