/*
 * Plays a radio on-demand program in the inherited detail screen, using a RadioPlayer inflated
 * from a view stub instead of the base player. initData inflates and wires the player before the
 * base setup runs. initVideo shows the cover and title with the play controls hidden, and
 * bindVodInfo reveals them and starts playback once a program with a URL is bound. EventBus events
 * either toggle the current program or bind a new one, and forward play state to the list
 * fragment. The player's key is released in TelevisionRadioManager before each new program and on
 * destroy.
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
import com.solmelio.gansu.dao.model.response.rtf.VodProgramBean;
import com.solmelio.gansu.rft.R;
import com.solmelio.gansu.rft.widget.RadioPlayer;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/rft/RADIOVodDetailActivity")
public class RadioVodDetailActivity extends RftVodDetailActivity {

    /**
     * Set only in initData; bindVodInfo and onEvent use it without a null check, so they rely on
     * initData having run first.
     */
    RadioPlayer player;

    @Override
    public StandardGSYVideoPlayer getPlayer() {
        return player;
    }

    @Override
    protected void bindVodInfo(VodProgramBean bean) {
        super.bindVodInfo(bean);
        // Releases what the previous program left under this player's key even when the new bean
        // has no URL, so the old program does not keep its manager after a switch.
        TelevisionRadioManager.releaseManager(player.getKey());
        if (!TextUtils.isEmpty(bean.getPlayUrl())) {
            player.getProgressView().setVisibility(View.VISIBLE);
            player.getStartButton().setVisibility(View.VISIBLE);
            // The play tag is the program id; onEvent compares it with an incoming id to tell a
            // repeat tap from a switch.
            player.setPlayTag(bean.getId());
            // The true flag is GSYVideoPlayer's cache-while-playing option; no title is passed
            // because initVideo fills the title view.
            player.setUp(bean.getPlayUrl(), true, null);
            player.setProgramId(bean.getId());

            // A simulated tap on the start button begins playback without user action.
            player.getStartButton().performClick();
        }
    }

    @Override
    protected void initData() {
        StatusBarUtils.setupStatusBar(this);
        ViewStub viewStub = findViewById(R.id.player_stub);

        viewStub.setLayoutResource(R.layout.layout_radio_player);
        // The stub is inflated before super.initData, so player is already set for the base setup
        // and for the overridden hooks.
        player = viewStub.inflate().findViewById(R.id.video_view);

        player.setOnClickListener(v -> {
            if (v.getId() == R.id.back_view) {
                onBackPressed();
            } else if (v.getId() == R.id.iv_share) {
                ShareInfo bean = new ShareInfo();
                // Prefers the bound program's details and falls back to the values the screen was
                // opened with.
                if (vodProgram != null) {
                    bean.setShareUrl(vodProgram.getShareUrl());
                    bean.setShareTitle(vodProgram.getTitle());
                    bean.setShareSummary(vodProgram.getSummary());
                    bean.setType(vodProgram.getType());
                    bean.setId(vodProgram.getId());
                } else {
                    bean.setShareUrl(shareUrl);
                    bean.setShareTitle(programName);
                    bean.setType(rtfType);
                    bean.setId(programId);
                }

                bean.setShareUrl(shareUrl + "&skin=cat");

                ShareDialogHelper.getInstance().showShare(activity, bean, false);
            }
        });

        super.initData();
    }

    @Override
    protected void initVideo() {
        // Controls stay hidden here; bindVodInfo shows them only for a program with a play URL.
        player.setRadioCover(programCover);
        player.getTitleTextView().setVisibility(View.VISIBLE);
        player.getTitleTextView().setText(programName);
        player.getProgressView().setVisibility(View.GONE);
        player.getStartButton().setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != player) TelevisionRadioManager.releaseManager(player.getKey());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeVodProgramEvent changeVodProgramEvent) {
        // A matching play tag toggles the current program through its start button. An empty tag
        // or a different id binds the new program instead.
        if (!TextUtils.isEmpty(player.getPlayTag()) && player.getPlayTag().equals(changeVodProgramEvent.getVodProgramBean().getId())) {
            player.getStartButton().performClick();
        } else {
            vodProgram = changeVodProgramEvent.getVodProgramBean();
            bindVodInfo(vodProgram);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            // Remembers that audio was playing when paused; onResume only clears the flag again.
            if (player.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING) {
                loaded = true;
            }
            player.onVideoPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null && loaded) {
            loaded = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void playState(VodProgramBeanEvent programBeanEvent) {
        if (null != programBeanEvent) {
            VodProgramBean vodProgramBean = new VodProgramBean();
            // Only state 2 carries the program id, so for example state 1 with id 42 reaches the
            // list with a null id.
            vodProgramBean.setId(programBeanEvent.getState() == 2 ? programBeanEvent.getId() : null);
            programBeanEvent.setVodProgramBean(vodProgramBean);
            vodListFragment.setListState(programBeanEvent);
        }
    }

}
