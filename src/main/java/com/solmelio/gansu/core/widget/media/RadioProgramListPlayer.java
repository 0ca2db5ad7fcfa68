/*
 * Radio programme list player that shows on-demand programmes with a cover, a title, previous and
 * next buttons and a progress bar of its own. Items are read from the base list player's playList
 * by position; an out-of-range position gives null and a debug log. Tapping the container while
 * the panel is collapsed opens the programme page, and otherwise calls expandPanel. The play state
 * drives both the start icon and the cover animation.
 */
package com.solmelio.gansu.core.widget.media;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.ClickUtils;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.widget.player.RadioCoverImageView;
import com.solmelio.gansu.core.widget.player.RadioProgressFrameLayout;
import com.solmelio.gansu.dao.model.response.rtf.VodProgramBean;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * 听广播-节目列表播放器
 */

public class RadioProgramListPlayer extends BaseListPlayer<VodProgramBean> {
    private static final String logTag = "RadioProgramListPlayer";
    /**
     * Assigned in init and fed by setProgressAndTime and cloneParams. It may be absent from the
     * layout, so every use checks for null.
     */
    private RadioProgressFrameLayout radioProgress;//进度条

    public RadioProgramListPlayer(Context context) {
        super(context);
        container = (ViewGroup) findViewById(R.id.container);
        if (container != null) {
            // Starts the auto-hide timer only when the container view exists in the layout.
            scheduleAutoHide();
            container.setOnClickListener(this);
        }
        if (getPlayNextView() != null) {
            getPlayNextView().setSelected(true);
        }
    }

    @Override
    public void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        super.cloneParams(from, to);
        BaseListPlayer sf = (BaseListPlayer) from;
        // Carries over the source player's seek bar progress when both views exist. Prev is then
        // enabled only past the first item and next only before the last: with 5 items, position 0
        // disables prev and position 4 disables next.
        if(radioProgress != null){
            if(sf.getSeekBar() != null)
            radioProgress.setProgress(sf.getSeekBar().getProgress());
        }

        if (getPlayPrevView() != null) {
            getPlayPrevView().setEnabled(this.getPlayPosition() > 0);
        }
        if (getPlayNextView() != null) {
            getPlayNextView().setEnabled(this.getPlayPosition() < getPlayList().size() - 1);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.player_radio_list;
    }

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
    protected void init(Context context) {
        super.init(context);
        radioProgress = (RadioProgressFrameLayout) findViewById(R.id.radio_progress);
    }

    @Override
    protected String getCoverUrl(int position) {
        // Out-of-range positions, including any position on an empty list, log and return null
        // rather than throwing. The play URL and title use the same guard.
        if (position >= 0 && position < playList.size()) {
            return playList.get(position).getCoverImg();
        } else {
            Log.d(logTag, String.format("getCoverImg: position=%d,mPlayerList.size()=%d", position, playList.size()));
        }
        return null;
    }

    @Override
    protected String getPlayUrl(int position) {
        if (position >= 0 && position < playList.size()) {
            return playList.get(position).getPath();
        } else {
            Log.d(logTag, String.format("getPlayUrl: position=%d,mPlayerList.size()=%d", position, playList.size()));
        }
        return null;
    }

    @Override
    protected String getItemTitle(int position) {
        if (position >= 0 && position < playList.size()) {
            return playList.get(position).getTitle();
        } else {
            Log.d(logTag, String.format("getTitle: position=%d,mPlayerList.size()=%d", position, playList.size()));
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.container){
            // A fast repeat click on the container does nothing.
            if (ClickUtils.isFastClick(container.getId())) {

            } else if (collapsed) {
                // While collapsed, a container tap opens the programme page through this router
                // path instead of expanding.
                ARouter.getInstance().build("/rft/RadioProgramActivity").navigation();
            }else{
                expandPanel();
            }
        }else{
            // Any other click while collapsed restarts the auto-hide timer. super.onClick still
            // runs for every click, container clicks included.
            if(collapsed)
            scheduleAutoHide();
        }
        super.onClick(v);
    }

    //进度条更新
    @Override
    protected void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime, boolean forceChange) {
        super.setProgressAndTime(progress, secProgress, currentTime, totalTime, forceChange);
        // Only moves the custom bar while playing, so any other state keeps its last position.
        if(radioProgress != null && mCurrentState == CURRENT_STATE_PLAYING) {

            radioProgress.setProgress(progress);
        }
    }

    @Override
    public void updateStartImage() {
        super.updateStartImage();
        // Swaps the start icon between two drawables by play state. The cover is animated only
        // when it is a RadioCoverImageView.
        if (mStartButton != null && mStartButton instanceof ImageView) {
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                ((ImageView) mStartButton).setImageResource(R.drawable.vc_radio_player_play);
            } else {
                ((ImageView) mStartButton).setImageResource(R.drawable.vc_radio_player_pause);
            }
        }

        ImageView cover = getCoverView();
        if(cover != null && (cover instanceof RadioCoverImageView)){
            if (mCurrentState == CURRENT_STATE_PLAYING) {
               ((RadioCoverImageView)cover).play();
            } else {
               ((RadioCoverImageView)cover).stop();
            }
        }
    }
}
