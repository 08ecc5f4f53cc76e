/*
 * Plays a local audio file through one reused MediaPlayer, which is reset before each new path;
 * prepare runs synchronously, and any failure is only logged.
 */
package com.lornevik.widget.utils;

import android.media.MediaPlayer;

/**
 * 描述：播放本地音频文件
 */
public class Mp3Player {
    private MediaPlayer mediaPlayer;

    public void play(String path) {
        if (path == null) return;
        try {
            if (mediaPlayer == null) mediaPlayer = new MediaPlayer();
            mediaPlayer.reset();
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
