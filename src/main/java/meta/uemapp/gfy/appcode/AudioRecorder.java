/*
 * Records microphone audio to a millisecond-named file in the app's temp folder, one recording at
 * a time. It also exposes that last file's duration, length and bytes. audioRecordStart and
 * audioRecordStop are synchronized on the class and share the recorder, the recording flag and a
 * Timer whose task calls audioRecordStop after maxSecond seconds. The file name stays set after
 * stopping, so the read methods work on the finished recording. Failures are printed and reported
 * as "", 0 or null instead of exceptions.
 */
package meta.uemapp.gfy.appcode;

import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import meta.mhelper.FileHelper;

public class AudioRecorder {
    /**
     * True between a successful start and the next stop; start returns early while it is set.
     */
    private static boolean _audioRecorderIsRecording;


    private static MediaRecorder _audioRecorder;

    private static long _audioStart;

    private static String _audioRecorderFileName;

    private static Timer _audioRecorderTimer;

    private static TimerTask _audioRecorderTimerTask;

    /**
     * Last duration read by getDuration, in milliseconds.
     */
    private static int _audioDuration;

    /**
     * Reads the duration in milliseconds from the file's metadata. It returns 0 when the file is
     * missing, the metadata cannot be parsed, or no file name has been set yet, because new
     * File(null) throws and is caught.
     */
    public static int getDuration() {
        _audioDuration = 0;
        MediaMetadataRetriever retriever = null;
        try {
            if (!new File(_audioRecorderFileName).exists()) {
                return 0;
            }
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(_audioRecorderFileName);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            _audioDuration = Integer.valueOf(duration);
            retriever.release();
        } catch (Exception e) {
            if (retriever != null) {
                // Releases on the error path too, so the retriever's native resources are freed.
                try { retriever.release(); } catch (java.io.IOException ignored) { }
            }
            e.printStackTrace();
        }
        return _audioDuration;
    }

    /**
     * 开始录音
     *
     * @param maxSecond 最大录制秒数
     * @return 返回生成的录音文件名
     */
    public static synchronized String audioRecordStart(int maxSecond) {
        try {
            // A second start during a recording returns the same file name instead of beginning a
            // new one, and its maxSecond is ignored.
            if (_audioRecorderIsRecording) {
                return _audioRecorderFileName;
            }

            // Clears any recorder left from an earlier run before a new one is created.
            audioRecordStop();

            _audioRecorderIsRecording = true;
            _audioRecorder = new MediaRecorder();
            _audioRecorder.reset();
            _audioRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);                   //设置音频的录音来源
            _audioRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);              //设置录制的音频输出格式
            _audioRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);                 //设置音频的编码格式
            _audioRecorder.setAudioSamplingRate(8000);

            // The name is the start time in milliseconds: a clock value of 123456789 gives
            // <temp>/123456789.mp3.
            _audioRecorderFileName = AppGlobal.get_appPathTempFiles() + "/" + System.currentTimeMillis() + ".mp3";
            _audioRecorder.setOutputFile(_audioRecorderFileName);

            try {
                _audioRecorder.prepare();
                _audioRecorder.start();
                _audioStart = System.currentTimeMillis();
            } catch (Exception e) {
                e.printStackTrace();
                _audioRecorderIsRecording = false;
                _audioRecorder.release();
                _audioRecorder = null;
                AppGlobal.toast(e.getMessage());
                return "";
            }

            // Cancels a timer left from an earlier recording so its task cannot stop this one.
            if (_audioRecorderTimer != null) {
                _audioRecorderTimer.cancel();
                _audioRecorderTimer = null;
                _audioRecorderTimerTask.cancel();
                _audioRecorderTimerTask = null;
            }
            _audioRecorderTimer = new Timer();
            _audioRecorderTimerTask = new TimerTask() {
                @Override
                public void run() {
                    // 超时停止
                    synchronized (AudioRecorder.class) {
                        // A task that began running just as it was replaced finds it is no longer
                        // current and leaves the new recording alone.
                        if (_audioRecorderTimerTask == this) {
                            audioRecordStop();
                        }
                    }
                }
            };
            // The delay is in milliseconds: a maxSecond of 60 schedules the stop 60,000 ms after
            // start, and 0 stops it almost at once.
            _audioRecorderTimer.schedule(_audioRecorderTimerTask, maxSecond * 1000);
            return _audioRecorderFileName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 停止录音
     */
    public static synchronized String audioRecordStop() {
        try {
            if (_audioRecorder != null) {
                try {
                    // stop() can throw, for example when no audio has been captured yet. The
                    // finally block still releases the recorder and clears the flag, and the outer
                    // catch then returns "" instead of the file name.
                    _audioRecorder.stop();
                } finally {
                    _audioRecorderIsRecording = false;
                    _audioRecorder.release();
                    _audioRecorder = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        // Also reached when no recorder existed; it then returns the previous file name, or null
        // before any recording.
        _audioRecorderIsRecording = false;
        return _audioRecorderFileName;
    }

    /**
     * 获取当前录音的文件长度
     *
     * @return 录音文件长度
     */
    public static long audioGetFileLength() {
        // Size in bytes; 0 when the file is missing or no name has been set.
        try {
            File theFile = new File(_audioRecorderFileName);
            if (theFile.exists()) {
                return theFile.length();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取当前录音的文件数据
     *
     * @return 录音文件数据
     */
    public static byte[] audioGetFileData() {
        try {
            File theFile = new File(_audioRecorderFileName);

            if (!theFile.exists()) {
                return null;
            }
            // Reads from offset 0 for the file's full current length.
            return FileHelper.read(theFile, 0, (int) theFile.length());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取当前录音的文件数据
     *
     * @return 录音文件数据
     */
    public static byte[] audioGetFileData(int start, int sectionLength) {
        try {
            File theFile = new File(_audioRecorderFileName);

            if (!theFile.exists()) {
                return null;
            }
            // Offsets go unchanged to FileHelper.read, so callers can fetch the file in chunks:
            // start 4096 with length 4096 asks for the second 4 KB section.
            return FileHelper.read(theFile, start, sectionLength);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
