/*
 * Audio list player over VodProgramBean items that supplies the base list player with each
 * position's small cover, path and title, each bounds-checked and null when out of range. The next
 * and previous buttons move through the list, show a toast at either end and report the resulting
 * item to the click listener before the base class handles the click. Each start-image update
 * swaps the play/pause icon, refreshes the media notification when one exists and posts a
 * VodProgramBeanEvent carrying the current state. closePlayer hides the view, completes and
 * releases all videos, reports the cancel and drops the notification.
 */
package com.solmelio.gansu.core.widget.media;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.widget.notification.MediaNotification;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.events.VodProgramBeanEvent;
import com.solmelio.gansu.dao.model.response.rtf.VodProgramBean;

import org.greenrobot.eventbus.EventBus;

public class PdmiRadioPlayer extends BaseListPlayer<VodProgramBean> {
    private static final String TAG = "PdmiRadioPlayer";

    public PdmiRadioPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    private void onStartIconClicked() {
        clickStartIcon();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_player_radio_pdmi;
    }

    @Override
    public View getStartButton() {
        return (View) findViewById(R.id.start);
    }

    @Override
    public ImageButton getPlayNextView() {
        return findViewById(R.id.ibt_next);
    }

    @Override
    public ImageButton getPlayPrevView() {
        return findViewById(R.id.ibt_prev);
    }

    @Override
    public TextView getTitleTextView() {
        return findViewById(R.id.title);
    }

    @Override
    public void closePlayer() {
        // Teardown runs in this order: hide callback, manager completion, release of all videos,
        // cancel report with the current item, then the notification. The notification is nulled
        // so updateStartImage stops showing it.
        if (null != playbackListener) {
            playbackListener.onHide();
        }
        if (getGSYVideoManager().listener() != null) {
            getGSYVideoManager().listener().onCompletion();
        }
        PdmiVideoManager.releaseAllVideos();

        if (null != clickListener) {
            clickListener.onCancel(getPlayItem());
        }
        if (null != notification) {
            notification.cancel();
            notification = null;
        }
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        //设置进度条颜色
        if (AppThemeInstance.getInstance().getNormalModeFlag() == 0) {
            mProgressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.radio_seek_progress_blue));
            mProgressBar.setThumb(ContextCompat.getDrawable(context, R.drawable.radio_seek_thumb_blue));
        } else {
            mProgressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.radio_seek_progress));
            mProgressBar.setThumb(ContextCompat.getDrawable(context, R.drawable.radio_seek_thumb));
        }
    }

    @Override
    protected String getCoverUrl(int mPlayPosition) {
        // Positions outside 0..size-1, such as -1 or size, are logged and give null instead of
        // throwing.
        if (mPlayPosition >= 0 && mPlayPosition < playList.size()) {
            return playList.get(mPlayPosition).getCoverImg_s();
        }
        Log.d(TAG, String.format("getCoverImg: position=%d,mPlayerList.size()=%d", mPlayPosition, playList.size()));
        return null;
    }

    @Override
    protected String getPlayUrl(int mPlayPosition) {
        if (mPlayPosition >= 0 && mPlayPosition < playList.size()) {
            return playList.get(mPlayPosition).getPath();
        }
        Log.d(TAG, String.format("getPlayUrl: position=%d,mPlayerList.size()=%d", mPlayPosition, playList.size()));
        return null;
    }

    @Override
    protected String getItemTitle(int mPlayPosition) {
        if (mPlayPosition >= 0 && mPlayPosition < playList.size()) {
            return playList.get(mPlayPosition).getTitle();
        }
        Log.d(TAG, String.format("getTitle: position=%d,mPlayerList.size()=%d", mPlayPosition, playList.size()));
        return null;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.ibt_next) {
            // The listener is told even when already at the end, with whatever item is then
            // current; the "last track" toast marks that case.
            if (!playNext()) {
                ToastUtils.showShort("最后一首了");
            }
            if (null != clickListener) {
                clickListener.onNext(getPlayItem());
            }
        } else if (i == R.id.ibt_prev) {
            // At the first item a "first track" toast is shown, and the listener still receives
            // the current item.
            if (!playPrevious()) {
                ToastUtils.showShort("第一首了");
            }
            if (null != clickListener) {
                clickListener.onError(getPlayItem());
            }
        } else if (i == R.id.start) {
            MediaType2 tag = MediaType2.audio;
        }
        // The base class still handles every click, including the start button.
        super.onClick(v);
    }

    @Override
    public void updateStartImage() {
        if (mStartButton != null) {
            if (mStartButton instanceof ImageButton) {
                if (mCurrentState == 2) {
                    ((ImageButton) mStartButton).setImageResource(R.drawable.vc_radio_pause);
                } else {
                    ((ImageButton) mStartButton).setImageResource(R.drawable.vc_radio_play);
                }
            }

        }
        //更新播放通知UI
        if (notification != null) {
            // Example: position 0 of three items turns previous off and next on.
            boolean hasPrevious = mPlayPosition > 0;
            boolean hasNext = mPlayPosition < playList.size() - 1;
            String coverImg = mPlayPosition <= playList.size() - 1 ? playList.get(mPlayPosition).getCoverImg_s() : null;
            notification.show(mCurrentState == CURRENT_STATE_PLAYING, hasPrevious, hasNext,
                    getItemTitle(mPlayPosition),
                    coverImg
            );
        }
        // Posted on every icon update while an item exists, so subscribers see each state change.
        VodProgramBean bean = getPlayItem();
        if (bean != null) {
            VodProgramBeanEvent event = new VodProgramBeanEvent(bean);
            event.setState(mCurrentState);
            EventBus.getDefault().post(event);
        }
    }

    public PdmiRadioPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PdmiRadioPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
