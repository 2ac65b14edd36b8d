/*
 * Keeps a local copy of the app's web files in step with the server on a fixed schedule. A timer
 * runs the check 200 ms after start and then every 5 minutes. Each check asks the server which
 * files changed since the last saved time. It downloads, one at a time, every listed file whose
 * local copy is missing or has a different MD5. The local path of each file mirrors its URL's host
 * and path under the cache folder. The new time is saved only after the whole list has been
 * handled, and a failed request leaves the old time, so the same window is asked for again.
 */
package meta.uemapp.gfy.appcode;

import android.app.Activity;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import meta.mhelper.CryptHelper;
import meta.mhelper.FileHelper;
import meta.mhelper.HttpHelper;
import meta.mhelper.HttpRequestConfig;
import meta.mhelper.JsonHelper;
import meta.mhelper.StringHelper;

public class AppCacheWebFiles {
    /**
     * Holds the Activity given to the first start call; it is null when the no-argument start is
     * used.
     */
    private static Activity _activity = null;
    /**
     * The download loop waits on this monitor and the download thread's listener notifies it, so
     * each download finishes before the next begins.
     */
    private static Object _lockObject = new Object();
    private static Timer _timer;
    /**
     * Set while a check's request or downloads are under way, so a timer tick that arrives
     * meanwhile returns at once; every outcome of the request clears it.
     */
    private static boolean _isRuning = false;
    /**
     * Taken before the request is sent and saved as the next lastTime, so files changed while a
     * check runs are listed again by the next check.
     */
    private static Date _timeBegin;

    /** Startup (AppApplication.onCreate): the job itself needs no Activity. */
    public static void start() {
        start(null);
    }

    /**
     * Only the first call creates the timer; later calls, with any Activity, change nothing.
     */
    public static void start(Activity activity) {
        if (_timer == null) {
            _activity = activity;
            _timer = new Timer();
            _timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    _checkCacheWebFiles();
                }
            }, 200, 300 * 1000); // 5分钟
        }
    }


    /**
     * The extension is wrapped in dots so that only whole entries match. For example, "js" becomes
     * ".js.", which is found, while "ht" becomes ".ht.", which is not found although "ht" appears
     * inside "html". The match is case-sensitive and lowercase only, and an empty extension gives
     * "..", which never matches.
     */
    public static boolean isCacheWebFilesExt(String filename) {
        String ext = "." + FileHelper.getFileExtension(filename) + ".";
        String cacheExt = ".html.htm.css.js.jpg.png.gif.ttf.svg.";
        if (cacheExt.indexOf(ext) >= 0) {
            return true;
        } else {
            return false;
        }
    }

    private static void _checkCacheWebFiles() {
        try {
            Log.d("CacheWebFiles", "Start");
            // Without a home URL there is no server to ask, and the flag is left unset.
            if (StringHelper.isNullOrEnpty(AppConfig.get_appHomeUrlRoot())) {
                return;
            }
            if (_isRuning) {
                return;
            }
            _isRuning = true;
            _timeBegin = new Date();
            //http请求获取更新文件id列表
            String url = AppConfig.get_appHomeUrlRoot() + "/api/config.getchchewebfiles";
            final JsonObject jsonObj = new JsonObject();
            jsonObj.addProperty("companyCode", AppConfig.get_appCompanyCode());
            jsonObj.addProperty("lastTime", AppGlobal.get_sharePrivateData("cacheWebFiles_lastTime"));
            url += "?data=" + jsonObj.toString();
            HttpHelper.doHttpReqeustThread(url, null, JsonObject.class, HttpRequestConfig.getConfig(), new HttpHelper.OnProgressListener<JsonObject>() {
                @Override
                public void onSuccess(JsonObject result, HttpRequestConfig config) {
                    try {
                        int code = JsonHelper.getValue(result, "code", 0);
                        if (code == 1) {
                            JsonObject objData = result.get("data").getAsJsonObject();
                            JsonArray array = objData.get("files").getAsJsonArray();
                            // The downloads run on this callback's thread and block it until the
                            // whole list is handled, so the flag stays set and the time is saved
                            // only afterwards.
                            _downFiles(array);

                            _isRuning = false;
                            // The seconds are written as 00, so a check begun at 10:07:42 saves
                            // 10:07:00 and the next request overlaps a few seconds back.
                            AppGlobal.set_sharePrivateData("cacheWebFiles_lastTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:00").format(_timeBegin));
                            Log.d("CacheWebFiles", "complete,file count:" + array.size() + ",arg:" + jsonObj.toString());
                        } else {
                            _isRuning = false;
                            AppGlobal.toast("读取文件错误：" + JsonHelper.getValue(result, "msg", ""));
                        }
                    } catch (Exception ex) {
                        _isRuning = false;
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFaileure(int errorCode, Exception ex, HttpRequestConfig config) {
                    _isRuning = false;
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private static void _downFiles(final JsonArray array) {
        for (int i = 0; i < array.size(); i++) {
            try {
                JsonObject obj = array.get(i).getAsJsonObject();
                final String fileUrl = JsonHelper.getValue(obj, "fileUrl", "");
                String fileMd5 = JsonHelper.getValue(obj, "fileMd5", "");
                int fileSize = JsonHelper.getValue(obj, "fileSize", 0);
                // Entries without a URL or MD5, or with size 0, are skipped; the size is not used
                // beyond this test.
                if (StringHelper.isNullOrEnpty(fileUrl) || StringHelper.isNullOrEnpty(fileMd5) || fileSize == 0) {
                    continue;
                }
                //检测文件是否已经下载

                final String saveFileName = FileHelper.combinePath(AppGlobal.get_appPathCacheWebFiles(), fileUrl.substring(fileUrl.indexOf("//") >= 0 ? fileUrl.indexOf("//") + 2 : 0)).toLowerCase();
                String cacheFolder = AppGlobal.get_appPathCacheWebFiles();
                // Canonical paths resolve ".." segments, so a URL whose path would land outside
                // the cache folder is skipped.
                if (!_isInsideFolder(cacheFolder == null ? "" : cacheFolder.toLowerCase(), saveFileName)) {
                    continue;
                }
                File file = new File(saveFileName);
                boolean needsDownload = true;
                if (file.exists()) { //检测md5
                    byte[] digest = MessageDigest.getInstance("MD5").digest(FileHelper.read(file));
                    // The hex comparison is case-sensitive, so the server's fileMd5 must use the
                    // same letter case as printHexBinary.
                    if (CryptHelper.printHexBinary(digest).equals(fileMd5)) {
                        needsDownload = false;
                    }
                }

                if (needsDownload) {
                    // This thread holds the lock until wait releases it, so the download thread
                    // can enter its own synchronized block only once this thread is already
                    // waiting.
                    synchronized (_lockObject) {
                        try {
                            Thread downloadThread = new Thread() {
                                @Override
                                public void run() {
                                    synchronized (_lockObject) {
                                        HttpHelper.dowloadFile(fileUrl, saveFileName, HttpRequestConfig.getConfig(), new HttpHelper.OnProgressListener<JsonObject>() {
                                            @Override
                                            public void onSuccess(JsonObject result, HttpRequestConfig config) {
                                                _lockObject.notify();
                                            }

                                            @Override
                                            public void onFaileure(int errorCode, Exception ex, HttpRequestConfig config) {
                                                ex.printStackTrace();
                                                _lockObject.notify();
                                            }
                                        });
                                    }
                                }
                            };
                            downloadThread.start();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        // Returns when either listener callback calls notify, after the file has
                        // been written or the download has failed.
                        _lockObject.wait();
                    }

                    Log.d("AppCacheWebFiles", String.format("%s_%s", i, saveFileName));
                    // Downloads are spaced by 50 ms; skipped entries get no pause.
                    Thread.sleep(50);
                }
            } catch (Exception ex) {
                // A failure on one entry is printed and the loop goes on with the next.
                ex.printStackTrace();
            }
        }
    }

    /**
     * A separator is appended to the base so that "/cache" does not match "/cache2/x". The folder
     * itself, whose path equals the base, does not count as inside.
     */
    private static boolean _isInsideFolder(String folder, String fileName) throws IOException {
        String base = new File(folder).getCanonicalPath();
        String target = new File(fileName).getCanonicalPath();
        return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
    }

}
