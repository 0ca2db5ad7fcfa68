/*
 * Shows a player overlay on top of a host activity's content and removes it again. show stores the
 * activity and calls showWindow. showWindow first dismisses any current overlay, then prefers the
 * shared audio list player and falls back to the video list player. It wraps the chosen player in
 * a FloatView and adds it to the activity's android.R.id.content frame. The activity, container
 * and floatView fields are shared state: showWindow relies on show having set activity first, and
 * dismiss clears container and floatView.
 */
package com.solmelio.gansu.core.widget.floatView;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.widget.media.BaseListPlayer;
import com.solmelio.gansu.core.widget.media.PdmiListAudioPlayer;
import com.solmelio.gansu.core.widget.media.PdmiVideoManager;
import com.solmelio.gansu.core.widget.media.ResultListener;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;

public class FloatWindowManager {

    private BaseActivity activity;
    private FrameLayout container;

    /**
     * Set true just before an overlay is attached, and back to false on dismiss or when attaching
     * throws.
     */
    private boolean showing = false;

    private static final String TAG = "FloatWindowManager";
    private FloatView floatView;

    /**
     * Takes the shared audio list player from PdmiVideoManager and prepares it for the overlay:
     * hides its bottom part, sizes it to full width with wrapped height, and installs a click
     * listener. Returns null when the manager holds no audio player.
     */
    private PdmiListAudioPlayer obtainAudioPlayer() {
        final PdmiListAudioPlayer audioPlayer = PdmiVideoManager.getInstance().getAudioListPlayer();
        if (audioPlayer == null) {
            return null;
        }
        audioPlayer.setBottomVisible(false);
        audioPlayer.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        audioPlayer.setPlayerClickListener(new ResultListener<NewsItemBean>() {
            @Override
            public void onStart() {
                audioPlayer.showControllerDelayed();
            }

            @Override
            public void onCancel(NewsItemBean newsItemBean) {
                // Cancelling from the player removes the whole overlay.
                dismiss();
            }

            @Override
            public void onComplete(NewsItemBean newsItemBean) {
                // Completion opens the audio detail screen at the player's current list and play
                // position.
                NavigationUtils.openAudioDetailSimple(audioPlayer.getPlayList(), audioPlayer.getPlayPosition(), true);
            }

            @Override
            public void onNext(NewsItemBean newsItemBean) {
            }

            @Override
            public void onError(NewsItemBean newsItemBean) {
            }
        });

        return audioPlayer;
    }

    /**
     * Same preparation for the shared video list player, wrapping both dimensions; only cancel
     * reacts, by dismissing the overlay.
     */
    private BaseListPlayer obtainVideoPlayer() {
        final BaseListPlayer player = PdmiVideoManager.getInstance().getListPlayer();
        if (player == null) {
            return null;
        }
        player.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        player.setPlayerClickListener(new ResultListener<Object>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onCancel(Object o) {
                dismiss();
            }

            @Override
            public void onComplete(Object o) {

            }

            @Override
            public void onNext(Object o) {
            }

            @Override
            public void onError(Object o) {
            }
        });
        return player;
    }


    /**
     * Synchronized with the show methods so detaching and attaching do not interleave. When
     * nothing is shown, only the fields are reset, since removal needs both container and
     * floatView.
     */
    public synchronized void dismiss() {
        showing = false;
        if (container != null && floatView != null) {
            container.removeView(floatView);
        }
        floatView = null;
        container = null;
    }

    public FloatView getFloatView() {
        return floatView;
    }

    /**
     * 显示浮动提示框
     */
    public synchronized void showWindow(Context context) {
        if (context == null) {
            return;
        }
        // Any previous overlay is removed first, so at most one FloatView stays attached through
        // this manager.
        dismiss();
        PdmiListAudioPlayer audioPlayer = obtainAudioPlayer();
        // An available audio player takes priority; the return below skips the video path even
        // when attaching failed.
        if (audioPlayer != null) {
            try {
                showing = true;
                floatView = new FloatView(context);
                floatView.setContent(audioPlayer);
                audioPlayer.startProgressTimer();
                // The content frame is looked up through the activity stored by show, not through
                // the passed context.
                container = (FrameLayout) activity.getWindow().getDecorView()
                        .getRootView().findViewById(android.R.id.content);

                container.addView(floatView);
            } catch (Exception e) {
                e.printStackTrace();
                showing = false;
                Log.d(TAG, e.toString());
            }
            return;
        }
        final BaseListPlayer player = obtainVideoPlayer();
        if (player != null) {

            try {
                showing = true;
                floatView = new FloatView(context);
                floatView.setContent(player);
                player.startProgressTimer();
                container = (FrameLayout) activity.getWindow().getDecorView()
                        .getRootView().findViewById(android.R.id.content);

                container.addView(floatView);
            } catch (Exception e) {
                e.printStackTrace();
                showing = false;
                Log.d(TAG, e.toString());
            }
        }
    }

    /**
     * show float window
     *
     * @param activity host whose content view receives the float window
     */
    public synchronized void show(BaseActivity activity) {
        if (activity == null) {
            return;
        }
        this.activity = activity;
        // The FloatView is built from the application context, while the stored activity is used
        // to locate the content frame.
        showWindow(activity.getApplicationContext());
    }

}
