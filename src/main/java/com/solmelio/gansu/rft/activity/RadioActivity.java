/*
 * Shows one radio channel's on-demand programs in a radio player inflated into a view stub.
 * initData builds the player, then the base setup runs, then the title and cover are filled from
 * rtfChannel. showVodDescription swaps the player between an empty state and a program's stream.
 * EventBus messages on the main thread either switch or toggle programs, and report play state
 * back to the program list. onPause records in vodFlag whether playback was running.
 */
package com.solmelio.gansu.rft.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.common.util.StatusBarUtils;
import com.solmelio.gansu.core.utils.ShareDialogHelper;
import com.solmelio.gansu.core.widget.media.TelevisionRadioManager;
import com.solmelio.gansu.dao.model.events.ChangeVodProgramEvent;
import com.solmelio.gansu.dao.model.events.VodProgramBeanEvent;
import com.solmelio.gansu.dao.model.others.ShareInfo;
import com.solmelio.gansu.dao.model.response.rtf.ProgramBean;
import com.solmelio.gansu.dao.model.response.rtf.VodProgramBean;
import com.solmelio.gansu.rft.R;
import com.solmelio.gansu.rft.widget.RadioPlayer;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/rft/RadioActivity")
public class RadioActivity extends RftWithOutLiveActivity {

    RadioPlayer radioPlayer;

    /**
     * After the base handling, the player is reset to a non-playable state: status text only,
     * hidden start and progress controls, and an empty URL under the channel name. The program id
     * is set to an empty string, so onEvent compares new programs against that empty id.
     */
    @Override
    protected void applyProgramInfo(ProgramBean programBean) {
        super.applyProgramInfo(programBean);
        radioPlayer.setTvStatus("暂无播放内容");
        radioPlayer.getStartButton().setVisibility(View.GONE);
        radioPlayer.getProgressView().setVisibility(View.GONE);
        radioPlayer.setPlayTag("");
        radioPlayer.setUpLazy("", false, null,
                null, rtfChannel.getChannelName());
        radioPlayer.setProgramId("");
    }

    @Override
    protected StandardGSYVideoPlayer getPlayer() {
        return radioPlayer;
    }

    /**
     * radioPlayer is assigned before super.initData runs, so any getPlayer call made during it
     * returns the inflated player rather than null.
     */
    @Override
    protected void initData() {
        StatusBarUtils.applyStatusBarStyle(this);
        ViewStub viewStub = (ViewStub) findViewById(R.id.player_stub);

        viewStub.setLayoutResource(R.layout.layout_radio_player);
        View view = viewStub.inflate();
        radioPlayer = view.findViewById(R.id.video_view);
        // The listener receives the clicked child view and dispatches on its id. Share is offered
        // only when rtfChannel is set.
        radioPlayer.setOnClickListener(v -> {
            if (v.getId() == R.id.back_view) {
                onBackPressed();
            } else if (v.getId() == R.id.iv_share) {
                if (rtfChannel != null) {
                    ShareInfo shareInfo = new ShareInfo();
                    shareInfo.setShareUrl(rtfChannel.getShareUrl());
                    shareInfo.setShareTitle(rtfChannel.getChannelName());
                    shareInfo.setType(rtfChannel.getType());
                    shareInfo.setId(rtfChannel.getId());
                    ShareDialogHelper.getInstance().showShareWithOptions(activity, shareInfo, false,true);
                }
            }
        });
        super.initData();
        radioPlayer.getTitleTextView().setText(rtfChannel.getChannelName());
        String url;
        // TextUtils.isEmpty is true for both null and "", so either case falls back to the full
        // cover image.
        if (TextUtils.isEmpty(rtfChannel.getCoverImg_s())) {
            url = rtfChannel.getCoverImg();
        } else {
            url = rtfChannel.getCoverImg_s();
        }
        radioPlayer.setRadioCover(url);
        // Controls stay hidden until showVodDescription receives a program that has a play URL.
        radioPlayer.getStartButton().setVisibility(View.GONE);
        radioPlayer.getProgressView().setVisibility(View.GONE);
    }

    @Override
    protected void showVodDescription(VodProgramBean programBean) {
        // Every player held by TelevisionRadioManager is released before the new program is
        // applied.
        TelevisionRadioManager.releaseAll();
        // A program without a play URL only updates the status text. Otherwise its id becomes both
        // the play tag and the program id that onEvent compares against, and playback starts at
        // once.
        if (TextUtils.isEmpty(programBean.getPlayUrl())) {
            radioPlayer.setTvStatus("暂无播放内容");
            radioPlayer.getStartButton().setVisibility(View.GONE);
            radioPlayer.getProgressView().setVisibility(View.GONE);
        } else {
            radioPlayer.setTvStatus("暂停播放");
            radioPlayer.getStartButton().setVisibility(View.VISIBLE);
            radioPlayer.getProgressView().setVisibility(View.VISIBLE);
            radioPlayer.setPlayTag(programBean.getId());
            radioPlayer.setUpLazy(programBean.getPlayUrl(), false, null,
                    null, rtfChannel.getChannelName());
            radioPlayer.setProgramId(programBean.getId());
            radioPlayer.startPlayLogic();
        }
        super.showVodDescription(programBean);
    }

    @Override
    protected void onDestroy() {
        // The player's own manager entry is released by key first, then everything else.
        super.onDestroy();
        if (radioPlayer != null) {
            TelevisionRadioManager.releaseManager(radioPlayer.getKey());
        }
        TelevisionRadioManager.releaseAll();
    }

    /**
     * If the program's id equals the one already loaded, the start button is clicked to toggle
     * play or pause. For example, "a" against "a" toggles, while "b" against "a" reloads through
     * showVodDescription.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeVodProgramEvent event) {
        if (null != event && event.getVodProgramBean() != null) {
            currentVodProgram = event.getVodProgramBean();
            if (TextUtils.equals(radioPlayer.getProgramId(), currentVodProgram.getId())) {
                radioPlayer.getStartButton().performClick();
            } else {
                showVodDescription(currentVodProgram);
            }
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (radioPlayer != null) {
            // vodFlag is raised only when playback was running at pause time. The player is paused
            // either way.
            if (radioPlayer.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING) {
                vodFlag = true;
            }
            radioPlayer.onVideoPause();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // vodFlag is only cleared here; playback is not resumed.
        if (radioPlayer != null && vodFlag) {
            vodFlag = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void playState(VodProgramBeanEvent event) {
        if (event != null) {
            // The list row whose id matches the event is marked playing only for
            // CURRENT_STATE_PLAYING. Every other state marks it as not playing.
            programVodListFragment.setVideoListStatus(event.getId(), event.getState() == GSYVideoView.CURRENT_STATE_PLAYING);
        }
    }
}
