// Stand-in for AliyunVideoRecorder, the recording screen of the Aliyun short-video demo module "AlivcSnap" (not
// published to any registry). It records nothing itself: it hands the request to the system's video capture
// (MediaStore.ACTION_VIDEO_CAPTURE, with the param's max duration and quality), copies the clip it gets back into
// the app's files, and answers the caller's request code as the real recorder does: RESULT_OK with
// "result_type" = 4002 (recorded) and "output_path" = the file; RESULT_CANCELED when nothing was recorded or no
// camera app is there. Declared in src/main/AndroidManifest.xml.
package com.aliyun.svideo.snap.record;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.aliyun.svideosdk.common.struct.common.AliyunSnapVideoParam;
import com.aliyun.svideosdk.common.struct.common.VideoQuality;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AliyunVideoRecorder extends Activity {
    private static final String TAG = "AliyunVideoRecorder";
    private static final String EXTRA_PARAM = "video_param";
    private static final int REQUEST_CAPTURE = 1;
    private static final int RESULT_TYPE_RECORD = 4002;

    public static void startRecordForResult(Activity activity, int requestCode, AliyunSnapVideoParam param) {
        Intent intent = new Intent(activity, AliyunVideoRecorder.class);
        intent.putExtra(EXTRA_PARAM, param);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return; // the capture request is already out
        }
        AliyunSnapVideoParam param = (AliyunSnapVideoParam) getIntent().getSerializableExtra(EXTRA_PARAM);
        Intent capture = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        if (param != null) {
            if (param.getMaxDuration() > 0) {
                capture.putExtra(MediaStore.EXTRA_DURATION_LIMIT, Math.max(1, param.getMaxDuration() / 1000));
            }
            capture.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, param.getVideoQuality() == VideoQuality.SD ? 0 : 1);
        }
        try {
            startActivityForResult(capture, REQUEST_CAPTURE);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no app records video", e);
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) {
            return;
        }
        Uri video = data == null ? null : data.getData();
        if (resultCode == RESULT_OK && video != null) {
            try {
                File file = copyToFiles(video);
                Intent result = new Intent();
                result.putExtra("result_type", RESULT_TYPE_RECORD);
                result.putExtra("output_path", file.getAbsolutePath());
                setResult(RESULT_OK, result);
            } catch (IOException e) {
                Log.w(TAG, "cannot copy " + video, e);
                setResult(RESULT_CANCELED);
            }
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private File copyToFiles(Uri video) throws IOException {
        File dir = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (dir == null) {
            dir = new File(getFilesDir(), "record");
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, "record_" + System.currentTimeMillis() + ".mp4");
        try (InputStream in = getContentResolver().openInputStream(video);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("no data at " + video);
            }
            byte[] buf = new byte[64 * 1024];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
        return file;
    }
}
