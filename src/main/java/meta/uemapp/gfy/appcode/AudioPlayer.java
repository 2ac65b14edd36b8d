/*
 * Plays one audio file at a time through a single static MediaPlayer. audioPlay releases any
 * previous player, prepares the new one asynchronously and starts it once ready. Pause, resume and
 * stop act on whatever player is current and do nothing when there is none. Completion and error
 * both release the player and clear the field, so once playback ends a resume call does nothing.
 * Exceptions are printed rather than thrown.
 */
package meta.uemapp.gfy.appcode;

import android.media.MediaPlayer;

public class AudioPlayer {

    /**
     * The current player, or null when idle, finished or stopped.
     */
    private static MediaPlayer _audioPlayer;

    /**
     * 开始播放录音
     *
     * @param fileName 文件名
     */
    public static void audioPlay(String fileName) {
        try {
            // Stopping and releasing the old player first keeps two files from playing at once and
            // frees its native resources.
            if (_audioPlayer != null) {
                if (_audioPlayer.isPlaying()) {
                    _audioPlayer.stop();
                }
                _audioPlayer.release();
                _audioPlayer = null;
            }
            _audioPlayer = new MediaPlayer();
            _audioPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                    mediaPlayer.release();
                    if (_audioPlayer != null) {
                        _audioPlayer.release();
                        _audioPlayer = null;
                    }
                    AppGlobal.toast("播放音频错误");
                    // Returning false tells MediaPlayer the error was not handled, so it goes on
                    // to call the completion listener as well.
                    return false;
                }
            });
            _audioPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    mediaPlayer.release();
                    // 出错后也会回调此处，此时播放器可能已被释放
                    if (_audioPlayer != null) {
                        _audioPlayer.release();
                        _audioPlayer = null;
                    }
                }
            });
            _audioPlayer.setDataSource(fileName);
            // Preparation happens in the background; playback begins in onPrepared, not here.
            _audioPlayer.prepareAsync();
            _audioPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.start();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void audioPause() {
        try {
            if (_audioPlayer != null) {
                if (_audioPlayer.isPlaying()) {
                    _audioPlayer.pause();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void audioResume() {
        try {
            if (_audioPlayer != null) {
                // Continues from the position where audioPause left off.
                _audioPlayer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void audioStop() {
        try {
            if (_audioPlayer != null) {
                if (_audioPlayer.isPlaying()) {
                    _audioPlayer.stop();
                }
                _audioPlayer.release();
                _audioPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
