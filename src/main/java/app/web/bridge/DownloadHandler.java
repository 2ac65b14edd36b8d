/*
 * Handles WebView download requests: after a storage permission check, it derives a file name from
 * the URL and saves the file into the app's public work directory. If the file already exists, a
 * dialog lets the user open it or download it again. Downloads run through HttpHelper with a
 * horizontal progress dialog, and on success the file is handed to an external viewer through
 * openFile.
 */
package app.web.bridge;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.DownloadListener;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import java.io.File;
import java.net.URLDecoder;

import meta.mhelper.FileHelper;
import meta.mhelper.HttpHelper;
import meta.mhelper.HttpRequestConfig;
import meta.mhelper.PermissionHelper;
import meta.mhelper.StringHelper;
import meta.uemapp.gfy.R;
import meta.uemapp.gfy.appcode.AppGlobal;

public class DownloadHandler implements DownloadListener {
  private LayerView _mlayview;

  public DownloadHandler(LayerView mlayview) {
    super();
    _mlayview = mlayview;
  }

  @Override
  public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
    try{
      // 判断权限
      if (!PermissionHelper.requestPermissionExternalStorage(_mlayview.getActivity())) {
        // Without storage permission the download request is dropped.
        return;
      }

      // URL解码获取文件名
      String filename = URLDecoder.decode(url.substring(url.lastIndexOf("/") + 1));

      // An explicit filename= in the last URL segment wins; otherwise the query is cut. Both paths
      // remove whitespace and \/:*?"<>|. Example: .../get?id=1&filename=Report%20A.pdf gives
      // ReportA.pdf, and .../doc%20x.pdf?v=2 gives docx.pdf.
      String[] mstr = filename.split("filename=");
      if(mstr.length > 1 && mstr[1] != null&&mstr[1].length()>0){
        filename = mstr[1].replaceAll("[\\s\\\\/:*?\"<>|]","");
      }else {
        filename = filename.split("\\?")[0].replaceAll("[\\s\\\\/:*?\"<>|]","");
      }

      String pathPublic = AppGlobal.get_appPathPublicWork();
      String saveFileName = pathPublic + File.separator + filename;

      File f = new File(saveFileName);
      if (f.exists()){
        // The dialog cannot be dismissed without a choice: "No" opens the existing file, and "Yes"
        // deletes it and downloads again.
        AlertDialog mDialog = new AlertDialog.Builder(_mlayview.getActivity(), R.style.BaseDialog)
                .setTitle("询问").setMessage("文件已存在，是否重新下载？")
                .setNegativeButton("否", new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    openFile(saveFileName, null);
                  }
                }).setPositiveButton("是", new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    f.delete();
                    _downloadFileAndOpen(url, saveFileName, mimetype);
                  }
                }).setCancelable(false).create();
        mDialog.show();
      } else {
        _downloadFileAndOpen(url, saveFileName, mimetype);
      }

    }catch (Exception ee){
      ee.printStackTrace();
      AppGlobal.toast(ee.getMessage());
    }
  }

  private void _downloadFileAndOpen(String url, String saveFileName, String mimeType) {
    final ProgressDialog progressDialog = new ProgressDialog(_mlayview.getActivity());
    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    progressDialog.setMessage("正在下载...");
    progressDialog.setIndeterminate(false);
    progressDialog.setCancelable(true);
    progressDialog.setCanceledOnTouchOutside(false);
    // Back cancels the dialog but touching outside does not. The dialog is dismissed on both
    // success and failure.
    progressDialog.show();
    // 下载文件
    HttpRequestConfig config = HttpRequestConfig.getConfig();
    config.mimeType = mimeType;
    // The listener first receives the maximum, then progress updates. On success the saved file is
    // opened; on failure a toast is shown.
    HttpHelper.dowloadFileThread(url, saveFileName, config, new HttpHelper.OnProgressListener<String>() {
      @Override
      public void onProgressSetMax(int progress) {
        progressDialog.setMax(progress);
      }

      @Override
      public void onProgressChange(int progress) {
        progressDialog.setProgress(progress);
      }

      @Override
      public void onSuccess(String data, HttpRequestConfig config) {
        try{
          progressDialog.dismiss();
          openFile(saveFileName, null);

        } catch (Exception ee){
          ee.printStackTrace();
        }
      }

      @Override
      public void onFaileure(int error, Exception ee, HttpRequestConfig config) {
        progressDialog.dismiss();
        AppGlobal.toast("文件下载失败，请稍后再试！");
      }
    }, true);
  }


  public static void openFile(String filePath, String mime) {
    try{
      String mimeType = "*/*";
      if(StringHelper.isNullOrEnpty(mime))
        mimeType = FileHelper.getFileMimeTypeForOpen(filePath);

      if (Build.VERSION.SDK_INT < 24) {
        //7.0以下
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // NEW_TASK is needed because the activity is started from the application context, not an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(new File(filePath)), mimeType);
        AppGlobal.get_appInstance().startActivity(intent);
      } else {
        //7.0以上通过FileProvider方式
        Uri pathUri = FileProvider.getUriForFile(AppGlobal.get_appInstance(), AppGlobal.get_appInstance().getPackageName() + ".fileprovider", new File(filePath));
        Intent viewIntent = new Intent(Intent.ACTION_VIEW);
        viewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        viewIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        viewIntent.setData(pathUri);
        AppGlobal.get_appInstance().startActivity(viewIntent);
      }
    }catch (ActivityNotFoundException ee){
      ee.printStackTrace();
      AppGlobal.toast(ee.getMessage());
    }catch (Exception ee){
      ee.printStackTrace();
      AppGlobal.toast("未找到应用打开文件");
    }
  }


}
