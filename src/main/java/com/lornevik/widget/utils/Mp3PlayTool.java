/*
 * A lazily created shared instance plays one asset audio file. init must run before play, because
 * play uses the player and path that init sets.
 */
package com.lornevik.widget.utils;

import android.content.Context;

/**
 * 描述：播放音频
 */
public class Mp3PlayTool {
    private static Mp3PlayTool instance;
    Mp3Player mp3Player;
    private String path;

    public static Mp3PlayTool getInstance() {
        if (instance == null) instance = new Mp3PlayTool();
        return instance;
    }

    public void init(Context context) {
        if (mp3Player == null) mp3Player = new Mp3Player();
        path = AssetsUtils.getFileLocal(context, "audio/eva_success.mp3");
    }

    public void play() {
        mp3Player.play(path);
    }
}
