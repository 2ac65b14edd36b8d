package app.util;

import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import meta.mhelper.FileHelper;

/**
 * 音频录制
 */
public class AudioRecorder {

    /**
     * Recording state is static and process-wide, so only one recording exists at a time.
     */
    public static int duration;
    public static MediaRecorder recorder;
    public static boolean recording;
    public static TimerTask stopTask;
    public static Timer timer;
    public static String outputPath;

    /**
     * Returns null if the file is missing or reading fails. The file length is cast to int, so the
     * whole file goes into one array.
     */
    public static byte[] readRecording() {
        try {
            File file = new File(outputPath);
            return !file.exists() ? null : FileHelper.read(file, 0, (int) file.length());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * offset and length are passed to FileHelper.read unchanged.
     */
    public static byte[] readRecordingRange(int offset, int length) {
        try {
            File file = new File(outputPath);
            return !file.exists() ? null : FileHelper.read(file, offset, length);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns 0 for a missing file or any error.
     */
    public static long getRecordingLength() {
        try {
            File file = new File(outputPath);
            if (file.exists()) {
                return file.length();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0L;
    }

    /**
     * While recording, this returns the current path without restarting. timeApart is seconds
     * until auto-stop, e.g. 60 schedules a stop after 60000 ms. Returns "" on failure.
     */
    public static synchronized String startRecording(int timeApart) {
        try {
            if (recording) {
                return outputPath;
            } else {
                // Releases any leftover recorder before a new one is created.
                stopRecording();
                recording = true;

                recorder = new MediaRecorder();
                recorder.reset();
                recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                recorder.setAudioSamplingRate(8000);
                // The file name is the current epoch milliseconds inside the temp dir, e.g.
                // <temp>/<millis>.mp3.
                outputPath = AppHelper.getTempDir() + "/" + System.currentTimeMillis() + ".mp3";
                recorder.setOutputFile(outputPath);

                try {
                    recorder.prepare();
                    recorder.start();
                    System.currentTimeMillis();
                } catch (Exception e) {
                    e.printStackTrace();
                    recording = false;
                    recorder.release();
                    recorder = null;
                    AppHelper.showToast(e.getMessage());
                    return "";
                }

                // Cancels the previous timer and task so an earlier auto-stop cannot end this
                // recording.
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                    stopTask.cancel();
                    stopTask = null;
                }

                timer = new Timer();

                stopTask = new TimerTask() {
                    @Override
                    public void run() {
                        // Runs on the Timer's background thread; a task replaced meanwhile does nothing.
                        synchronized (AudioRecorder.class) {
                            if (stopTask == this) {
                                AudioRecorder.stopRecording();
                            }
                        }
                    }
                };

                // timeApart * 1000 is computed in int before widening, so values above 2147483
                // seconds overflow.
                timer.schedule(stopTask, (long) (timeApart * 1000));
                return outputPath;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * recording is reset and the recorder released even when stop throws; on an exception this
     * returns "".
     */
    public static synchronized String stopRecording() {
        try {
            if (recorder != null) {
                try {
                    recorder.stop();
                } finally {
                    recording = false;
                    recorder.release();
                    recorder = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

        recording = false;
        return outputPath;
    }

    /**
     * Returns 0 when the file is missing or its metadata cannot be read or parsed. The result is
     * also kept in duration, and the retriever is released on both paths.
     */
    public static int getRecordingDuration() {
        duration = 0;
        MediaMetadataRetriever retriever = null;

        try {
            if (!(new File(outputPath)).exists()) {
                return 0;
            }

            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(outputPath);
            duration = Integer.valueOf(retriever.extractMetadata(9));
            retriever.release();
        } catch (Exception e) {
            if (retriever != null) {
                try { retriever.release(); } catch (IOException ex) { ex.printStackTrace(); }
            }

            e.printStackTrace();
        }

        return duration;
    }
}
