/*
 * Starts the video recorder for a page and turns its result into a callback that is posted back to
 * the page's web view. AliyunRecorderStart builds the recording settings from the page's JSON
 * argument and launches the recorder activity under request code 21100.
 * handle_WEBVIEW_VIDEO_RECORD_ALI takes the result the activity receives for that launch. It adds
 * each output path to recordedVideos and sends its name and size to the page. The activity must
 * route the matching result to the handler.
 */
package meta.uemapp.gfy.appcode;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.aliyun.svideo.snap.record.AliyunVideoRecorder;
import com.aliyun.svideosdk.common.struct.common.AliyunSnapVideoParam;
import com.aliyun.svideosdk.common.struct.common.VideoDisplayMode;
import com.aliyun.svideosdk.common.struct.common.VideoQuality;
import com.aliyun.svideosdk.common.struct.encoder.VideoCodecs;
import com.aliyun.svideosdk.common.struct.recorder.CameraType;
import com.aliyun.svideosdk.common.struct.recorder.FlashType;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import meta.mhelper.JsonHelper;
import meta.mhelper.PermissionHelper;
import app.web.bridge.HybridInterface;

public class ApiAliyunVideo {
    /** The videos that the recorder handed to a page: the only files that a page may read back. */
    public static final Set<String> recordedVideos = new HashSet<>();

    /**
     * Every failure, including the cast of activity to AppCompatActivity, is caught and only
     * printed, so the page gets no callback when the launch does not happen.
     */
    public static void AliyunRecorderStart(final Activity activity, String jsonArg) {
        try {
            // When PermissionHelper reports the camera permission as missing, this call records
            // nothing, and the page has to call again.
            if (!PermissionHelper.requestPermissionCamera(activity)) {
                return;
            }
            JsonObject jsonArgObj = new Gson().fromJson(jsonArg, JsonObject.class);
            // The durations fall back to 2000 and 60000 when the argument has no such keys, and
            // they are passed to the recorder unchanged.
            int minDuration = JsonHelper.getValue(jsonArgObj, "minDuration", 2000);
            int maxDuration = JsonHelper.getValue(jsonArgObj, "maxDuration", 60000);
            AliyunSnapVideoParam mVideoParam = new AliyunSnapVideoParam.Builder()
                    .setResolutionMode(1)
                    .setRatioMode(2)
                    .setRecordMode(2)
                    .setBeautyLevel(50)
                    .setBeautyStatus(false)
                    .setCameraType(CameraType.FRONT)
                    .setFlashType(FlashType.ON)
                    .setNeedClip(true)
                    .setMaxDuration(maxDuration)
                    .setMinDuration(minDuration)
                    .setVideoQuality(VideoQuality.SD)
                    .setGop(5)
                    .setVideoCodec(VideoCodecs.H264_HARDWARE)
                    .setFrameRate(25)
                    .setCropMode(VideoDisplayMode.FILL)
                    .setSortMode(0)
                    .build();
            // A repeated tap that FastClickUtil counts as a fast click launches nothing, so a
            // double tap opens one recorder.
            if (!FastClickUtil.isFastClickActivity(AliyunVideoRecorder.class.getSimpleName())) {
                AliyunVideoRecorder.startRecordForResult((AppCompatActivity) activity, 21100, mVideoParam);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Result codes other than OK and CANCELED, and result types other than the two below, are
     * silently ignored.
     */
    public static void handle_WEBVIEW_VIDEO_RECORD_ALI(WebView webView, int resultCode, Intent data) {
        try {
            if (resultCode == Activity.RESULT_OK && data != null) {
                int type = data.getIntExtra("result_type", 0);
                switch (type) {
                    case 4001:
                        // This result type only shows the crop path and duration in a toast; the
                        // page receives nothing.
                        String path = data.getStringExtra("crop_path");
                        long duration = data.getLongExtra("duration", 0);
                        AppGlobal.toast(path + duration);
                        break;
                    case 4002:
                        String outputPathVideo = data.getStringExtra("output_path");
                        // The path is added before the file is read, so it stays allowed even if
                        // the size lookup below throws.
                        recordedVideos.add(outputPathVideo);
                        JsonObject jsonDataFile = new JsonObject();
                        jsonDataFile.addProperty("fileName", outputPathVideo);
                        // File.length gives 0 for a file that does not exist, so the page still
                        // gets a callback with size 0.
                        jsonDataFile.addProperty("fileSize", new File(outputPathVideo).length());
                        HybridInterface.postToWebView(webView, HybridInterface.buildCallbackScript("openVideoRecord2", jsonDataFile));
                        break;
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                AppGlobal.toast("取消");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // The exception message itself is what the user sees in the toast.
            AppGlobal.toast(ex.getMessage());
        }
    }
}
