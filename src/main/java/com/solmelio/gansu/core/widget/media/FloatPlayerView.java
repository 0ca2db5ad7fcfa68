package com.solmelio.gansu.core.widget.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.solmelio.gansu.core.CoreApplication;

/**
 * The content of the floating small window: one FloatingVideo that continues what the page was
 * playing (same url, same position). The content id and position are kept in CoreApplication so
 * that the detail page opened from the window, or the page that opened it, can continue.
 */
public class FloatPlayerView extends FrameLayout {

    private final FloatingVideo videoPlayer;
    /**
     * Whether the page behind the window has a chat room (radio/TV live); kept for that page.
     */
    private boolean chatEnabled;

    public FloatPlayerView(Context context) {
        this(context, null);
    }

    public FloatPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoPlayer = new FloatingVideo(context);
        addView(videoPlayer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public FloatingVideo getVideoPlayer() {
        return videoPlayer;
    }

    public boolean isChatEnabled() {
        return chatEnabled;
    }

    /**
     * On-demand video, continued from position (ms).
     */
    public void playVideo(String url, String contentId, int contentType, String title, long position) {
        startPlayback(url, contentId, contentType, title, position, false, false);
    }

    /**
     * A live stream (or live-like content when live is false), continued from position (ms).
     */
    public void playVideoLive(String url, String contentId, int contentType, String title, long position, boolean live) {
        startPlayback(url, contentId, contentType, title, position, false, live);
    }

    public void startPlayback(String url, String contentId, int contentType, String title, long position,
                              boolean chatEnabled, boolean live) {
        this.chatEnabled = chatEnabled;
        videoPlayer.setContentId(contentId);
        videoPlayer.setContentType(contentType);
        videoPlayer.setTitle(title);
        videoPlayer.setLive(live);
        if (CoreApplication.instance() != null) {
            CoreApplication.instance().setContentId(contentId);
            CoreApplication.instance().setCurrentPosition(position);
        }
        videoPlayer.setUp(url, !live, title);
        if (!live && position > 0) {
            videoPlayer.setSeekOnStart(position);
        }
        videoPlayer.startPlayLogic();
    }

    /**
     * Shows the watermark logo of a live event over the video (widgetCfg = its placement JSON).
     */
    public void showWidget(String widgetCfg, String watermark) {
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        videoPlayer.loadLogo(widgetCfg, watermark, width);
    }
}
