/*
 * Base screen that its subclasses inherit. It stores itself as mContext and mActivity, gives the
 * screen white status and navigation bars with dark icons through ImmersionBar, and keeps one
 * lazily built progress dialog that showLoading and hideLoading share. It also finishes an APK
 * install when request code 257 returns OK, taking the path from ApkInstaller.apkPath or, when
 * that is empty, from the "download" preferences. onDestroy dismisses the dialog before the window
 * goes away.
 */
package meta.uemapp.gfy.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;

import meta.uemapp.gfy.R;
import app.core.util.ApkInstaller;

public class BaseActivity extends AppCompatActivity {
    /**
     * Set in onCreate and null before super.onCreate runs, so subclasses must call super first
     * before using it.
     */
    protected Context mContext;
    protected Activity mActivity;
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;

        initStatusBar();
    }

    protected void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarColor(android.R.color.white)
                .navigationBarColor(android.R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
    }

    /**
     * A transparent bar turns fitsSystemWindows off so content runs under it. Otherwise the color
     * string is applied, and if applying it throws an exception the bar falls back to white.
     */
    public void setStatusBar(boolean isTransparent, String color) {
        Log.i("BaseActivity", isTransparent+"-----"+color);
        ImmersionBar immersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .fitsSystemWindows(!isTransparent);
        if (isTransparent) {
            immersionBar.transparentStatusBar();
        } else {
            try {
                immersionBar.statusBarColor(color);
            } catch (Exception e) {
                immersionBar.statusBarColor(android.R.color.white);
            }
        }

        immersionBar.init();
    }

    public int getStatusBarHeight() {
        return ImmersionBar.getStatusBarHeight(mContext);
    }

    /**
     * One dialog is reused. The default message is set only when the dialog is first created, so
     * after showLoading(String) this overload keeps showing the last custom message.
     */
    protected void showLoading() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(mContext, R.style.BaseDialog);
            mProgressDialog.setMessage("加载中...");
        }
        mProgressDialog.show();
    }

    /**
     * Creates the shared dialog if needed and sets the message on every call, so it always shows
     * the given text.
     */
    protected void showLoading(String message) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(mContext, R.style.BaseDialog);
        }
        mProgressDialog.setMessage(message);
        mProgressDialog.show();
    }

    protected void hideLoading() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs only for request code 257 with RESULT_OK. When the static path is empty, the copy
        // saved under "path" in the "download" preferences is loaded into it.
        if (requestCode == 257 && resultCode == RESULT_OK) {
            if (TextUtils.isEmpty(ApkInstaller.apkPath)) {
                SharedPreferences sp = mContext.getSharedPreferences("download", MODE_PRIVATE);
                String path = sp.getString("path", "");
                ApkInstaller.apkPath = path;
            }

            // With neither source set there is nothing to install, so the method returns silently.
            if (TextUtils.isEmpty(ApkInstaller.apkPath)) {
                return;
            }

            Log.e("path", "Path:" + ApkInstaller.apkPath);
            ApkInstaller.installApk(mContext, ApkInstaller.apkPath);
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so it does not outlive its window.
        hideLoading();
        super.onDestroy();
    }
}
