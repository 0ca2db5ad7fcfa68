/*
 * Keeps one process-wide video player reference so playback can be carried between screens.
 * registerPlayer stores a clone of a player together with the player itself as the media listener.
 * resumePlayer copies the stored clone's parameters into another player, so registerPlayer or
 * setCurrentPlayer is expected to have run first. releaseCurrentPlayer delivers completion to the
 * registered listener and clears both references. configureSwitchPlayer only sets up a player's
 * controls and switch source and does not touch this shared state.
 */
package com.solmelio.gansu.core.utils;

import android.view.View;

import com.solmelio.gansu.core.widget.media.PdmiVideoPlayer;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

public class VideoPlayerHolder {
    private static PdmiVideoPlayer currentPlayer;
    /**
     * Set only by registerPlayer; setCurrentPlayer replaces the player but keeps whatever listener
     * was registered before.
     */
    private static GSYMediaPlayerListener currentListener;

    public static void resumePlayer(PdmiVideoPlayer player) {
        player.copyParamsFrom(currentPlayer);
    }

    public static PdmiVideoPlayer getCurrentPlayer() {
        return currentPlayer;
    }
    public static void configureSwitchPlayer(final PdmiVideoPlayer videoPlayer, String switchUrl, boolean isSwitchCache, String title) {
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        // The fullscreen button calls startWindowFullscreen with the flags false and true instead
        // of the player's default fullscreen handling.
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                videoPlayer.startWindowFullscreen(videoPlayer.getContext(), false, true);
            }
        });
        //根据视频尺寸自动选择全屏方向
        videoPlayer.setAutoFullWithSize(true);
        //音频焦点冲突时是否释放
        videoPlayer.setReleaseWhenLossAudio(true);
        //全屏动画
        videoPlayer.setShowFullAnimation(false);
        //小屏时不触摸滑动
        videoPlayer.setIsTouchWiget(false);
        videoPlayer.setSwitchUrl(switchUrl);
        videoPlayer.setSwitchCache(isSwitchCache);
    }

    public static void releaseCurrentPlayer() {
        if (currentListener != null) {
            // onCompletion goes to the original player that was registered, not to its stored
            // clone, before both references are cleared.
            currentListener.onCompletion();
        }

        currentPlayer = null;
        currentListener = null;
    }

    public static void registerPlayer(PdmiVideoPlayer player) {
        currentPlayer = player.createClone();
        currentListener = player;
    }


    public static void setCurrentPlayer(PdmiVideoPlayer player) {
        currentPlayer = player;
    }
}
