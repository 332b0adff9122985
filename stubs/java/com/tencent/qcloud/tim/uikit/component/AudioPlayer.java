// Stands in for TUIKit (Tencent IM UI kit): voice message player.
package com.tencent.qcloud.tim.uikit.component;

public class AudioPlayer {
    private static final AudioPlayer sInstance = new AudioPlayer();

    public static AudioPlayer getInstance() {
        return sInstance;
    }

    /** The in-memory chat has no voice messages, so nothing is ever playing. */
    public void stopPlay() {
    }
}
