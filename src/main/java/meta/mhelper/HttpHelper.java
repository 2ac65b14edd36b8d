/*
 * Performs HTTP requests and file downloads against paths that AppConfig.serverUrl turns into full
 * addresses, and reports progress, results and errors through an OnProgressListener. The public
 * methods either run a private worker on the calling thread or submit it to a shared pool of five
 * threads. Each worker opens an HttpURLConnection, treats any status other than 200 as a failure,
 * and reads the body while reporting progress each time another 100 KB has arrived. Request bodies
 * become a String, a Bitmap, a byte array or a Gson-parsed object, chosen by resClass; downloads
 * go either to a temporary file that is renamed when done, or into a MediaStore entry. Every
 * listener call goes through one of four dispatch helpers, which either call the listener directly
 * or post the call to the main looper, depending on actionMainThread.
 */
package meta.mhelper;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import meta.uemapp.gfy.appcode.AppGlobal;
import app.core.util.ActivityStack;
import meta.uemapp.gfy.appcode.AppConfig;

public class HttpHelper {
    /**
     * Every asynchronous request and download shares this pool, so at most five run at once and
     * later submissions wait in the executor's queue.
     */
    private final static ExecutorService executor = Executors.newFixedThreadPool(5); // 初始化线程池，可重复利用
    /**
     * Bound to the main looper, so posted listener calls run on the UI thread in the order they
     * were posted, separately from the worker thread.
     */
    private final static Handler handler = new Handler(Looper.getMainLooper()); // 用于更新UI的主线程handler

    //判断是否连接网络
    public static boolean isNetWorkConnected(Context context) {
        // getActiveNetworkInfo returns null when no network is active, and the check below turns
        // that into false; a network that exists but is not yet connected also gives false.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null) {
            return networkInfo.isConnected();
        }
        return false;
    }

    // region doHttpReqeust

    //doHttpReqeust具体实现
    private static void _doHttpReqeust(String urlPath, Object params, Class<?> resClass, HttpRequestConfig requestConfig,
                                      OnProgressListener onProgressListener, boolean actionMainThread) {

        // Both are declared outside the try so the finally block can disconnect or close whatever
        // was opened before a failure.
        HttpURLConnection urlConnection = null;
        OutputStream outputStream = null;
        try {
            // A malformed address from AppConfig.serverUrl throws here, and the exception is
            // reported through onFaileure with code 0.
            URL url = new URL(AppConfig.serverUrl(urlPath));
            urlConnection = (HttpURLConnection) url.openConnection();

            //注意设置请求参数必须在urlConnection.connect()之前
            urlConnection.setDoInput(true);
            urlConnection.setRequestMethod(requestConfig.method);
            urlConnection.setConnectTimeout(requestConfig.connectTimeout);
            urlConnection.setReadTimeout(requestConfig.readTimeout);
            urlConnection.setUseCaches(false);

            urlConnection.setRequestProperty("Accept", "*/*");
            urlConnection.setRequestProperty("Connection", "Keep-Alive");
            // Content-Type is sent as requestConfig.contentType for every method, GET included.
            urlConnection.setRequestProperty("Content-Type", requestConfig.contentType);
            urlConnection.setRequestProperty("Charset", "utf-8");

            String paramsJson = null;
            // A body is written only for non-GET methods whose contentType is exactly
            // application/json; otherwise params is not sent at all, though it still appears in
            // failure messages.
            if (!"GET".equals(requestConfig.method)) {//GET请求不需要输出流
                if (params != null && "application/json".equals(requestConfig.contentType)) {//是json格式数据,则使用输出流传递参数
                    // A String is sent as given and anything else is serialized with Gson; an
                    // empty string leaves doOutput off, so no body is written.
                    paramsJson = params.getClass() == String.class ? (String) params : new Gson().toJson(params);
                    if (paramsJson != null && paramsJson.length() > 0)
                        urlConnection.setDoOutput(true);
                }
            }
            urlConnection.connect();
            // The body is written after connect(); getBytes() uses the platform default charset,
            // which is UTF-8 on Android, matching the Charset header.
            if (paramsJson != null && paramsJson.length() > 0) {
                outputStream = urlConnection.getOutputStream();
                outputStream.write(paramsJson.getBytes());
                outputStream.flush();
            }
            //根据response获取返回信息
            int responseCode = urlConnection.getResponseCode();
            String responseMsg = urlConnection.getResponseMessage();
            // Only exactly 200 counts as success, so a 201 or 204 goes to onFaileure with that
            // code and the body is not read; the response message becomes the cause of an
            // exception whose message carries the url and params as Gson.
            if (responseCode != 200) {//返回码不为200时
                if (onProgressListener != null) {
                    String extInfo = String.format("url:%s params:%s", urlPath, new Gson().toJson(params));
                    onFaileure(onProgressListener, responseCode, new Exception(extInfo, new Exception(responseMsg)), requestConfig, actionMainThread);
                }
                return;
            }

            //获取输入流
            InputStream inputStream = urlConnection.getInputStream();
            // getContentLength gives -1 when the server sends no length, and the listener then
            // receives -1 as its maximum.
            if (onProgressListener != null) // 设置进度最大值
                onProgressSetMax(onProgressListener, urlConnection.getContentLength(), actionMainThread);

            //未指定返回类型时不读取内容
            if (resClass == null) {
                // With no resClass the body is never read, and onSuccess receives null.
                if (onProgressListener != null)
                    onSuccess(onProgressListener, null, requestConfig, actionMainThread);
                return;
            }

            // The branches compare classes by identity, so a subclass or any other type falls
            // through to the Gson branch at the end.
            if (resClass == String.class) {// 直接返回字符串
                String data = inputStream2String(inputStream, onProgressListener, actionMainThread);
                if (onProgressListener != null)
                    onSuccess(onProgressListener, data, requestConfig, actionMainThread);
            } else if (resClass == Bitmap.class) {// 返回bitmap
                // This branch reports no progress changes; decodeStream returns null for data it
                // cannot decode, and that null reaches onSuccess.
                Bitmap data = BitmapFactory.decodeStream(inputStream);
                if (onProgressListener != null)
                    onSuccess(onProgressListener, data, requestConfig, actionMainThread);
            } else if (resClass == byte[].class) {// 返回字节数组
                byte[] data = inputStream2ByteArray(inputStream, onProgressListener, actionMainThread);
                if (onProgressListener != null)
                    onSuccess(onProgressListener, data, requestConfig, actionMainThread);
            } else {// 解析json成resClass对象
                // If reading the body fails, the error is reported through onFaileure.
                String data = inputStream2String(inputStream, onProgressListener, actionMainThread);
                // A Gson parse error thrown here is caught below and reported as code 0; when
                // actionMainThread is false, an exception thrown by the listener's own onSuccess
                // is caught and reported the same way.
                if (onProgressListener != null)
                    onSuccess(onProgressListener, new Gson().fromJson(data, resClass), requestConfig, actionMainThread);
            }

        } catch (Exception e) {
            // Every exception, from connecting, reading or parsing, ends here with code 0, which
            // sets it apart from a failure carrying an HTTP status.
            e.printStackTrace();
            if (onProgressListener != null) {
                String extInfo = String.format("url:%s params:%s", urlPath, new Gson().toJson(params));
                onFaileure(onProgressListener, 0, new Exception(extInfo, e), requestConfig, actionMainThread);
            }
        } finally {
            // Runs on every path, including the early returns after a non-200 status or a null
            // resClass.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ioException) {
                    ioException.printStackTrace();
                }
            }
        }
    }

    /**
     * http请求回调
     *
     * @param <T>
     */
    public interface OnProgressListener<T> {
        /**
         * The default methods only log, so a listener overrides just the events it needs.
         */
        default void onProgressSetMax(int max) {
            Log.d("HttpHelper", "onProgressSetMax" + max);
        }

        default void onProgressChange(int progress) {
            Log.d("HttpHelper", "onProgressChange" + progress);
        }

        /**
         * Builds a message from the logged-in user id, the code, the exception message and device
         * info, and tells LogHelper.error to upload only when isUploadFaileureMsg is above zero.
         */
        default void onFaileure(int code, Exception ex, HttpRequestConfig requestConfig) {
            String errorMsg = String.format("userId:%s code:%s message:%s deviceInfo:%s", AppGlobal.get_loginUserId(), code,
                    ExceptionHelper.getMessage(ex), DeviceHelper.getDeviceInfo(AppGlobal.get_appInstance()));
            Log.d("HttpHelper", "onFaileure:" + errorMsg);
            LogHelper.error(errorMsg, ex, requestConfig.isUploadFaileureMsg > 0);
        }

        /**
         * Logs String.valueOf(data) cut by StringHelper.getStart with a limit of 256; data is null
         * for downloads and for requests without resClass.
         */
        default void onSuccess(T data, HttpRequestConfig requestConfig) {
            Log.d("HttpHelper", "onSuccess" + StringHelper.getStart(String.valueOf(data), 256));
        }
    }

    //doHttpReqeust同步调用方法
    public static void doHttpReqeust(String urlPath, Object params, Class<?> resClass, HttpRequestConfig requestConfig,
                                     OnProgressListener onProgressListener) {
        // Runs the whole request on the calling thread and calls the listener directly, so every
        // callback has returned by the time this method returns.
        _doHttpReqeust(urlPath, params, resClass, requestConfig, onProgressListener, false);
    }

    //doHttpReqeust 异步调用方法
    public static void doHttpReqeustThread(String urlPath, Object params, Class<?> resClass, HttpRequestConfig requestConfig,
                                           OnProgressListener onProgressListener, boolean actionMainThread) {
        // Returns at once; the request runs on the pool, and actionMainThread chooses whether
        // callbacks are posted to the main thread or run on the pool thread.
        executor.execute(() -> _doHttpReqeust(urlPath, params, resClass, requestConfig, onProgressListener, actionMainThread));
    }

    public static void doHttpReqeustThread(String urlPath, Object params, Class<?> resClass, HttpRequestConfig requestConfig,
                                           OnProgressListener onProgressListener) {
        // Callbacks run on the pool thread, so a listener that updates views must move that work
        // to the main thread itself.
        executor.execute(() -> _doHttpReqeust(urlPath, params, resClass, requestConfig, onProgressListener, false));
    }
    // endregion

    // region dowloadFile

    //dowloadFile具体实现
    private static void _dowloadFile(String urlPath, String outFilePath, HttpRequestConfig requestConfig, OnProgressListener listener, boolean actionMainThread) {
        HttpURLConnection urlConnection = null;
        FileOutputStream outputWriter = null;
        File outputFile;
        try {
            // Bytes are written under a temporary name, and the file is renamed only after the
            // whole body is written; for dir/app.apk the bytes first go to dir/app.apk.downing.
            String tmpFilePath = outFilePath + ".downing";//下载过程中的文件名
            // outFilePath must contain a '/': without one, lastIndexOf returns -1, substring
            // throws, and the failure is reported with code 0.
            String dirPath = outFilePath.substring(0, outFilePath.lastIndexOf('/'));
            File dirFile = new File(dirPath);
            if (!dirFile.exists())
                dirFile.mkdirs();

            // A leftover temporary file from an earlier attempt, including one that stopped part
            // way, is removed before a new one is created.
            outputFile = new File(tmpFilePath);
            if (outputFile.exists())
                outputFile.delete();

            if (!outputFile.createNewFile())
                throw new Exception(String.format("创建输出文件失败:%s", outFilePath));
            URL url = new URL(AppConfig.serverUrl(urlPath));
            urlConnection = (HttpURLConnection) url.openConnection();

            //注意设置请求参数必须在urlConnection.connect()之前
            urlConnection.setDoInput(true);
            urlConnection.setRequestMethod("GET");
            urlConnection.setConnectTimeout(requestConfig.connectTimeout);
            urlConnection.setReadTimeout(requestConfig.readTimeout);
            urlConnection.setUseCaches(false);

            urlConnection.setRequestProperty("Accept", "*/*");
            urlConnection.setRequestProperty("Connection", "Keep-Alive");
            if (requestConfig.mimeType == null)
                urlConnection.setRequestProperty("Content-Type", "application/x-");

            //打开连接
            urlConnection.connect();
            //根据response获取返回信息
            int responseCode = urlConnection.getResponseCode();
            String responseMsg = urlConnection.getResponseMessage();
            if (responseCode != 200) {
                if (listener != null) {
                    String extInfo = String.format("url:%s", urlPath);
                    onFaileure(listener, responseCode, new Exception(extInfo, new Exception(responseMsg)), requestConfig, actionMainThread);
                }
                return;
            }
            //获取输入流
            InputStream inputStream = urlConnection.getInputStream();

            if (listener != null) // 设置进度最大值
                onProgressSetMax(listener, urlConnection.getContentLength(), actionMainThread);
            // The file is opened for writing only after a 200 response; on a non-200 status the
            // temporary file stays empty.
            outputWriter = new FileOutputStream(outputFile);
            byte[] data = new byte[1024];
            int len = 0;
            int total = 0;

            while ((len = inputStream.read(data)) != -1) {
                outputWriter.write(data, 0, len);
                total += len;
                // Progress fires when total crosses a multiple of 102400 bytes: when total goes
                // from 101376 to 102400, 102400/100/1024 is 1 while 101376/100/1024 is 0, so one
                // onProgressChange(102400) is sent; the bytes after the last boundary get no
                // progress call.
                if ((total / 100 / 1024) > ((total - len) / 100 / 1024) && listener != null) //每100K回调一次，提示进度
                    onProgressChange(listener, total, actionMainThread);// 回调进度信息
            }
            // The stream is closed before the rename so every byte is written first; the finally
            // block closes it a second time.
            outputWriter.flush();
            outputWriter.close();
            // 下载好的重命名
            outputFile.renameTo(new File(outFilePath));
            // onSuccess carries null; the caller already holds the target path.
            if (listener != null)
                onSuccess(listener, null, requestConfig, actionMainThread);
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                String extInfo = String.format("url:%s", urlPath);
                onFaileure(listener, 0, new Exception(extInfo, e), requestConfig, actionMainThread);
            }
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            if (outputWriter != null) {
                try {
                    outputWriter.close();
                } catch (IOException ioException) {
                    ioException.printStackTrace();
                }
            }
        }
    }

    //下载文件到系统下载目录(MediaStore)
    private static void downloadWebViewFile(String urlPath, String outFilePath, HttpRequestConfig requestConfig, OnProgressListener listener, boolean actionMainThread) {
        // Writes the download into a new MediaStore Downloads entry instead of to the path; the
        // five-argument dowloadFileThread chooses this route on API 29 and above.
        HttpURLConnection urlConnection = null;
        OutputStream outputWriter = null;
        Context context = null;
        Uri uri = null;
        try {
            // Only the text after the last '/' becomes the display name; the directory is still
            // created on disk, although the bytes go through the ContentResolver.
            String dirPath = outFilePath.substring(0, outFilePath.lastIndexOf('/'));
            String fileName = outFilePath.substring(outFilePath.lastIndexOf('/') + 1);
            File dirFile = new File(dirPath);
            if (!dirFile.exists())
                dirFile.mkdirs();

            // The ContentResolver is taken from the activity that ActivityStack reports as
            // current, so a download started with no current activity fails here.
            context = ActivityStack.getInstance().getActivityRef().get();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.Downloads.DISPLAY_NAME, fileName);
            // The entry is saved with requestConfig.mimeType exactly as given.
            contentValues.put(MediaStore.Downloads.MIME_TYPE, requestConfig.mimeType);

            //判断手机的sdk版本为android10及以上时使用以下代码
            if (Build.VERSION.SDK_INT >= 29) {
                // From API 29 the location comes from RELATIVE_PATH, Download/MetaPhoto; below it
                // the absolute path goes into the DATA column.
                contentValues.put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + File.separator + "MetaPhoto");
            } else {
                contentValues.put(MediaStore.Downloads.DATA, outFilePath);
            }

            // The MediaStore entry is created before the request is sent. A later non-200 or
            // exception removes that entry again.
            uri = context.getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues);
            URL url = new URL(AppConfig.serverUrl(urlPath));
            urlConnection = (HttpURLConnection) url.openConnection();

            //注意设置请求参数必须在urlConnection.connect()之前
            urlConnection.setDoInput(true);
            urlConnection.setRequestMethod("GET");
            urlConnection.setConnectTimeout(requestConfig.connectTimeout);
            urlConnection.setReadTimeout(requestConfig.readTimeout);
            urlConnection.setUseCaches(false);

            urlConnection.setRequestProperty("Accept", "*/*");
            urlConnection.setRequestProperty("Connection", "Keep-Alive");

            //打开连接
            urlConnection.connect();
            //根据response获取返回信息
            int responseCode = urlConnection.getResponseCode();
            String responseMsg = urlConnection.getResponseMessage();
            if (responseCode != 200) {
                // The entry made before the request is deleted before the failure is reported, so
                // no empty download is left in the collection.
                deleteEntry(context, uri);
                if (listener != null) {
                    String extInfo = String.format("url:%s", urlPath);
                    onFaileure(listener, responseCode, new Exception(extInfo, new Exception(responseMsg)), requestConfig, actionMainThread);
                }
                return;
            }

            //获取输入流
            InputStream inputStream = urlConnection.getInputStream();

            if (listener != null) // 设置进度最大值
                onProgressSetMax(listener, urlConnection.getContentLength(), actionMainThread);

            // The bytes go to the uri returned by insert, not to outFilePath.
            outputWriter = context.getContentResolver().openOutputStream(uri);

            byte[] data = new byte[1024];
            int len = 0;
            int total = 0;

            while ((len = inputStream.read(data)) != -1) {
                outputWriter.write(data, 0, len);
                total += len;
                if ((total / 100 / 1024) > ((total - len) / 100 / 1024) && listener != null) //每100K回调一次，提示进度
                    onProgressChange(listener, total, actionMainThread);// 回调进度信息
            }
            // Closing here means the entry holds the full content before onSuccess is sent; the
            // finally block closes it again.
            outputWriter.flush();
            outputWriter.close();
            if (listener != null)
                onSuccess(listener, null, requestConfig, actionMainThread);
        } catch (Exception e) {
            e.printStackTrace();
            // deleteEntry accepts a null context or uri, so a failure before insert has finished
            // needs no separate check.
            deleteEntry(context, uri);
            if (listener != null) {
                String extInfo = String.format("url:%s", urlPath);
                onFaileure(listener, 0, new Exception(extInfo, e), requestConfig, actionMainThread);
            }
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            if (outputWriter != null) {
                try {
                    outputWriter.close();
                } catch (IOException ioException) {
                    ioException.printStackTrace();
                }
            }
        }
    }

    //download android10补丁,在相册中显示
    private static void downloadAlbumImageFile(String urlPath, String filePath, HttpRequestConfig requestConfig, OnProgressListener listener, boolean actionMainThread) {
        // Follows the same steps as the MediaStore download, but writes into the Images
        // collection, under Pictures/MetaPhoto on API 29 and above, so apps that query MediaStore
        // images list it.
        HttpURLConnection urlConnection = null;
        OutputStream outputWriter = null;
        Context context = null;
        Uri uri = null;
        try {
            String dirPath = filePath.substring(0, filePath.lastIndexOf('/'));
            String fileName = filePath.substring(filePath.lastIndexOf('/') + 1);
            File dirFile = new File(dirPath);
            if (!dirFile.exists())
                dirFile.mkdirs();

            context = ActivityStack.getInstance().getActivityRef().get();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            // The MIME type is always image/jpeg, whatever the server sends.
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");

            //判断手机的sdk版本为android10及以上时使用以下代码
            if (Build.VERSION.SDK_INT >= 29) {
                contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "MetaPhoto");
            } else {
                contentValues.put(MediaStore.Images.Media.DATA, filePath);
            }

            uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            URL url = new URL(AppConfig.serverUrl(urlPath));
            urlConnection = (HttpURLConnection) url.openConnection();

            //注意设置请求参数必须在urlConnection.connect()之前
            urlConnection.setDoInput(true);
            urlConnection.setRequestMethod("GET");
            urlConnection.setConnectTimeout(requestConfig.connectTimeout);
            urlConnection.setReadTimeout(requestConfig.readTimeout);
            urlConnection.setUseCaches(false);

            urlConnection.setRequestProperty("Accept", "*/*");
            urlConnection.setRequestProperty("Connection", "Keep-Alive");
            urlConnection.setRequestProperty("Content-Type", "application/x-");

            //打开连接
            urlConnection.connect();
            //根据response获取返回信息
            int responseCode = urlConnection.getResponseCode();
            String responseMsg = urlConnection.getResponseMessage();
            if (responseCode != 200) {
                deleteEntry(context, uri);
                if (listener != null) {
                    String extInfo = String.format("url:%s", urlPath);
                    onFaileure(listener, responseCode, new Exception(extInfo, new Exception(responseMsg)), requestConfig, actionMainThread);
                }
                return;
            }

            //获取输入流
            InputStream inputStream = urlConnection.getInputStream();

            if (listener != null) { // 设置进度最大值
                onProgressSetMax(listener, urlConnection.getContentLength(), actionMainThread);
            }

            outputWriter = context.getContentResolver().openOutputStream(uri);

            byte[] data = new byte[1024];
            int len = 0;
            int total = 0;

            while ((len = inputStream.read(data)) != -1) {
                outputWriter.write(data, 0, len);
                total += len;
                if ((total / 100 / 1024) > ((total - len) / 100 / 1024) && listener != null) //每100K回调一次，提示进度
                    onProgressChange(listener, total, actionMainThread);// 回调进度信息
            }
            outputWriter.flush();
            outputWriter.close();
            if (listener != null)
                onSuccess(listener, null, requestConfig, actionMainThread);
        } catch (Exception e) {
            e.printStackTrace();
            deleteEntry(context, uri);
            if (listener != null) {
                String extInfo = String.format("url:%s", urlPath);
                onFaileure(listener, 0, new Exception(extInfo, e), requestConfig, actionMainThread);
            }
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            if (outputWriter != null) {
                try {
                    outputWriter.close();
                } catch (IOException ioException) {
                    ioException.printStackTrace();
                }
            }
        }
    }

    //dowloadFile同步调用方法
    public static void dowloadFile(String urlPath, String outFilePath, HttpRequestConfig requestConfig, OnProgressListener listener) {
        // Always uses the temporary-file route, whatever the API level, and runs on the calling
        // thread.
        _dowloadFile(urlPath, outFilePath, requestConfig, listener, false);
    }

    //dowloadFile 异步调用方法
    public static void dowloadFileThread(String urlPath, String outFilePath, HttpRequestConfig requestConfig, OnProgressListener listener, boolean actionMainThread) {
        executor.execute(() -> {
            // On API 29 and above the data goes through MediaStore into Download/MetaPhoto, not to
            // outFilePath; older versions write to outFilePath directly.
            if (Build.VERSION.SDK_INT >= 29) {//android10+ 通过MediaStore写入下载目录
                downloadWebViewFile(urlPath, outFilePath, requestConfig, listener, actionMainThread);
            } else {
                _dowloadFile(urlPath, outFilePath, requestConfig, listener, actionMainThread);
            }
        });
    }

    //下载android10以上的相册图片
    public static void downloadAlbumImageFileThread(String urlPath, String outFilePath, HttpRequestConfig requestConfig, OnProgressListener listener, boolean actionMainThread) {
        // Uses MediaStore Images on every API level; below 29 the DATA column carries the given
        // path.
        executor.execute(() -> downloadAlbumImageFile(urlPath, outFilePath, requestConfig, listener, actionMainThread));
    }

    public static void dowloadFileThread(String urlPath, String outFilePath, HttpRequestConfig requestConfig, OnProgressListener listener) {
        // Unlike the five-argument overload, this one always uses the file-path route, never
        // MediaStore, with callbacks on the pool thread.
        executor.execute(() -> _dowloadFile(urlPath, outFilePath, requestConfig, listener, false));
    }

    // endregion

    // region 支持方法

    //删除未完成的MediaStore条目
    private static void deleteEntry(Context context, Uri uri) {
        // Accepts null arguments and only prints its own errors, so it can run inside a catch
        // block without hiding the original failure.
        if (context == null || uri == null)
            return;
        try {
            context.getContentResolver().delete(uri, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //将inputStream转换为字符串
    private static String inputStream2String(InputStream inputStream, OnProgressListener listener, boolean actionMainThread) {
        byte[] bytes = inputStream2ByteArray(inputStream, listener, actionMainThread);
        // Decodes with the platform default charset, which is UTF-8 on Android. A failed read
        // throws rather than returning a string.
        return bytes == null ? null : new String(bytes);
    }

    //将inputStream转换为字节数组
    private static byte[] inputStream2ByteArray(InputStream inputStream, OnProgressListener listener, boolean actionMainThread) {
        // The whole body is held in memory; progress follows the same 102400-byte boundary rule as
        // the downloads.
        ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
        byte[] data = new byte[1024];
        int len = 0;
        int total = 0;
        try {
            while ((len = inputStream.read(data)) != -1) {
                arrayOutputStream.write(data, 0, len);
                total += len;
                if ((total / 100 / 1024) > ((total - len) / 100 / 1024) && listener != null)
                    onProgressChange(listener, total, actionMainThread);// 回调进度信息
            }
            return arrayOutputStream.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            // The IOException is wrapped as unchecked so it reaches the caller's catch (Exception)
            // and is reported through onFaileure with code 0.
            throw new RuntimeException(e);
        } finally {
            try {
                // The input stream is closed here on both paths, so callers must not read it
                // afterwards.
                inputStream.close();//流用完记得关
                arrayOutputStream.close();
            } catch (IOException ioException) {
                ioException.printStackTrace();
            }
        }
    }

    /**
     * 处理进度设置最大值的回调事件
     *
     * @param listener
     * @param max
     * @param actionMainThread 是否在UI线程中执行动作
     * @param <T>
     */
    private static <T> void onProgressSetMax(OnProgressListener listener, int max, boolean actionMainThread) {
        // When posting, max is captured now and the listener runs later on the main thread;
        // otherwise the listener runs on the current thread before this method returns.
        if (actionMainThread)
            handler.post(() -> listener.onProgressSetMax(max));
        else
            listener.onProgressSetMax(max);
    }

    /**
     * 处理进度变化的回调事件
     *
     * @param listener
     * @param current
     * @param actionMainThread 是否在UI线程中执行动作
     * @param <T>
     */
    private static <T> void onProgressChange(OnProgressListener listener, int current, boolean actionMainThread) {
        // Each posted update is a separate message, and current counts the bytes read so far.
        if (actionMainThread)
            handler.post(() -> listener.onProgressChange(current));
        else
            listener.onProgressChange(current);
    }

    /**
     * 处理成功的回调事件
     *
     * @param listener
     * @param data
     * @param actionMainThread 是否在UI线程中执行动作
     * @param <T>
     */
    private static <T> void onSuccess(OnProgressListener listener, T data, HttpRequestConfig requestConfig, boolean actionMainThread) {
        // The lambda captures data and requestConfig; the body is fully read before this call, so
        // a posted onSuccess does not need the connection, which the worker may already have
        // disconnected.
        if (actionMainThread)
            handler.post(() -> listener.onSuccess(data, requestConfig));
        else
            listener.onSuccess(data, requestConfig);
    }

    /**
     * 处理失败的回调事件
     *
     * @param listener
     * @param code
     * @param ex
     * @param actionMainThread 是否在UI线程中执行动作
     */
    private static void onFaileure(OnProgressListener listener, int code, Exception ex, HttpRequestConfig requestConfig, boolean actionMainThread) {
        // Uses the same handler as the other callbacks, so a failure posted to the main thread
        // runs after any progress messages posted before it.
        if (actionMainThread) {
            handler.post(() -> listener.onFaileure(code, ex, requestConfig));
        } else {
            listener.onFaileure(code, ex, requestConfig);
        }
    }


    // endregion
}
