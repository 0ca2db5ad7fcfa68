package com.solmelio.gansu.core.widget.media;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Common base of the app's video players (PdmiVideoPlayer, PdmiVerticalPlayer,
 * PdmiVerticalVideoPlayer) on top of the standard player; it carries the three constructors the
 * players and their full-screen copies use.
 */
public abstract class BasePdmiVideoPlayer extends StandardGSYVideoPlayer {

    /**
     * The hint shown over the video when the network changes (e.g. "playing on mobile data").
     * Copied to and from the full-screen copy of the player.
     */
    protected android.view.View netStatusView;
    /**
     * Last network state seen: 0 connected, 1 lost, 2 Wi-Fi, 3 mobile (see NetworkStateCallback).
     */
    protected int currentNetType;
    /**
     * True when the player sits on a detail page rather than in a list.
     */
    protected boolean detailed;

    public BasePdmiVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public BasePdmiVideoPlayer(Context context) {
        super(context);
    }

    public BasePdmiVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Back action of the player's own top bar (e.g. leaving the page from full screen); a player
     * that shows a back button handles it here.
     */
    protected void onBackAction() {
    }

    /**
     * Share action of the player's own top bar; a player that shows a share button handles it here.
     */
    protected void onShareAction() {
    }

    public void setDetailed(boolean detailed) {
        this.detailed = detailed;
    }

    /**
     * Shows or hides the network hint (View.VISIBLE / View.GONE); nothing happens when the player
     * has no hint view.
     */
    public void setNetworkBgStatus(int visibility) {
        if (netStatusView != null) {
            netStatusView.setVisibility(visibility);
        }
    }

    public android.view.ViewGroup getTopContainer() {
        return mTopContainer;
    }
}
