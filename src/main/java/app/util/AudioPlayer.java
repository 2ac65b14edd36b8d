package app.util;

import android.media.MediaPlayer;

/**
 * 音频播放
 */
public class AudioPlayer {
    /**
     * A single shared player. play() releases the previous one, so at most one is held here.
     */
    public static MediaPlayer player;

    public static MediaPlayer getPlayer() {
        return player;
    }

    public static MediaPlayer setPlayer(MediaPlayer mediaPlayer) {
        player = mediaPlayer;
        return mediaPlayer;
    }

    public static void pause() {
        try {
            if (player != null && player.isPlaying()) {
                player.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Stops and releases any existing player before creating a new one. Playback starts only from
     * onPrepared after the asynchronous prepare. A bad path makes setDataSource throw, which is
     * caught, leaving an unprepared player in the field.
     */
    public static void play(String path) {
        try {
            if (player != null) {
                if (player.isPlaying()) {
                    player.stop();
                }

                player.release();
                player = null;
            }

            player = new MediaPlayer();

            /**
             * 播放异常监听
             */
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                    // Releases both the callback's player and the current field, then clears the
                    // field.
                    mediaPlayer.release();
                    AudioPlayer.getPlayer().release();
                    AudioPlayer.setPlayer(null);
                    AppHelper.showToast("播放音频错误");
                    return false;
                }
            });

            /**
             * 播放完毕监听
             */
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // Releases and clears the field, so getPlayer() returns null once playback
                    // ends.
                    mediaPlayer.release();
                    if (AudioPlayer.getPlayer() != null) {
                        AudioPlayer.getPlayer().release();
                    }
                    AudioPlayer.setPlayer(null);
                }
            });

            player.setDataSource(path);
            player.prepareAsync();

            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.start();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Calling start() in a state that doesn't allow it throws IllegalStateException, which is
     * caught and logged.
     */
    public static void resume() {
        try {
            if (player != null) {
                player.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Does nothing without a player. Otherwise it stops playback if playing, releases the player
     * and clears the field.
     */
    public static void stop() {
        try {
            if (player != null) {
                if (player.isPlaying()) {
                    player.stop();
                }

                player.release();
                player = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
