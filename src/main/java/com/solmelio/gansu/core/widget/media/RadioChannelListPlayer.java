/*
 * Plays a list of radio channels in a collapsible panel, taking the cover, stream URL and title
 * for each index from playList. A RadioChannelPlayEvent is posted on the EventBus when the start
 * image updates, playback completes, the player closes or its videos are released. Completion,
 * close and release report the auto-complete state; updateStartImage reports the current state. A
 * tap on the container calls expandPanel while collapsed is false, and otherwise opens the current
 * channel.
 */
package com.solmelio.gansu.core.widget.media;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmelio.gansu.common.util.ClickUtils;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.utils.RtfNavigation;
import com.solmelio.gansu.core.widget.player.RadioCoverImageView;
import com.solmelio.gansu.dao.model.events.RadioChannelPlayEvent;
import com.solmelio.gansu.dao.model.response.rtf.RtfChannelBean;

import org.greenrobot.eventbus.EventBus;

public class RadioChannelListPlayer extends BaseListPlayer<RtfChannelBean> {

    private static final String TAG = "RadioChannelListPlayer";

    /**
     * Disables and hides the previous and next controls and marks the title selected. It then
     * wires the container for clicks and starts the auto-hide timer.
     */
    public RadioChannelListPlayer(Context context) {
        super(context);
        //隐藏上一首以及下一首按钮
        if (getPlayPrevView() != null) {
            getPlayPrevView().setEnabled(false);
            getPlayPrevView().setVisibility(GONE);
        }
        if (getPlayNextView() != null) {
            getPlayNextView().setEnabled(false);
            getPlayNextView().setVisibility(GONE);
        }
        if (getTitleTextView() != null) {
            // A marquee-ellipsized TextView scrolls only while it is selected.
            getTitleTextView().setSelected(true);
        }

        container = (ViewGroup) findViewById(R.id.container);
        if (container != null) {
            scheduleAutoHide();
            container.setOnClickListener(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.player_radio_list;
    }

    /**
     * Looked up on every call rather than cached.
     */
    @Override
    public ImageView getPlayNextView() {
        return (ImageView) findViewById(R.id.iv_next);
    }

    @Override
    public ImageView getPlayPrevView() {
        return (ImageView) findViewById(R.id.iv_prev);
    }

    @Override
    public View getStartButton() {
        return findViewById(R.id.start);
    }

    @Override
    public TextView getTitleTextView() {
        return (TextView) findViewById(R.id.title);
    }

    @Override
    public void closePlayer() {
        super.closePlayer();
        // Reports the auto-complete state for the current item after the base close, so
        // subscribers see the channel as finished. Nothing is posted when there is no current
        // item.
        RtfChannelBean item = getPlayItem();
        if (item != null) {
            RadioChannelPlayEvent event = new RadioChannelPlayEvent();
            event.setState(CURRENT_STATE_AUTO_COMPLETE);
            event.setRtfChannelBean(item);
            EventBus.getDefault().post(event);
        }
    }

    @Override
    protected String getCoverUrl(int position) {
        // An out-of-range index, such as -1 or playList.size(), is logged and returns null. The
        // same check guards the play URL and the title.
        if (position >= 0 && position < playList.size()) {
            return playList.get(position).getCoverImg_s();
        } else {
            Log.d(TAG, String
                    .format("getCoverImg: position=%d,mPlayerList.size()=%d", position,
                            playList.size()));
        }
        return null;
    }

    @Override
    protected String getPlayUrl(int position) {
        if (position >= 0 && position < playList.size()) {
            return playList.get(position).getUrl();
        } else {
            Log.d(TAG, String
                    .format("getPlayUrl: position=%d,mPlayerList.size()=%d", position,
                            playList.size()));
        }
        return null;
    }

    @Override
    protected String getItemTitle(int position) {
        if (position >= 0 && position < playList.size()) {
            return playList.get(position).getChannelName();
        } else {
            Log.d(TAG, String
                    .format("getTitle: position=%d,mPlayerList.size()=%d", position,
                            playList.size()));
        }
        return null;
    }

    @Override
    public void onAutoComplete(String surl, Object... objects) {
        super.onAutoComplete(surl, objects);
        RtfChannelBean item = getPlayItem();
        if (item != null) {
            RadioChannelPlayEvent event = new RadioChannelPlayEvent();
            event.setState(CURRENT_STATE_AUTO_COMPLETE);
            event.setRtfChannelBean(item);
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.container) {
            // The fast-click guard drops repeated taps on the container. A click on any other view
            // restarts the auto-hide timer when collapsed is true. Every click still reaches the
            // base handler.
            if (!ClickUtils.isFastClick(container.getId())) {
                if (!collapsed) {
                    expandPanel();
                } else {
                    RtfNavigation.openRtfChannelByType(getPlayItem());
                }
            }
        } else {
            if (collapsed) {
                scheduleAutoHide();
            }
        }
        super.onClick(v);
    }

    @Override
    public void releaseVideos() {
        super.releaseVideos();
        RtfChannelBean item = getPlayItem();
        if (item != null) {
            RadioChannelPlayEvent event = new RadioChannelPlayEvent();
            event.setState(CURRENT_STATE_AUTO_COMPLETE);
            event.setRtfChannelBean(item);
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public void updateStartImage() {
        super.updateStartImage();
        // After the base update, swaps the start icon and starts or stops the cover animation.
        // This requires an ImageView start button and a RadioCoverImageView cover.
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            ((ImageView) mStartButton).setImageResource(R.drawable.vc_radio_player_play);
            ((RadioCoverImageView) getCoverView()).play();
        } else {
            ((ImageView) mStartButton).setImageResource(R.drawable.vc_radio_player_pause);
            ((RadioCoverImageView) getCoverView()).stop();
        }

        // Posts the current state, so every start image refresh sends one event for the playing
        // item.
        RtfChannelBean item = getPlayItem();
        if (item != null) {
            RadioChannelPlayEvent event = new RadioChannelPlayEvent();
            event.setState(mCurrentState);
            event.setRtfChannelBean(item);
            EventBus.getDefault().post(event);
        }
    }

}
