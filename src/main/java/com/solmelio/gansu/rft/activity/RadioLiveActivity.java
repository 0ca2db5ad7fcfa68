/*
 * Plays a radio channel live, or an EPG programme's recording, in a player inflated into a view
 * stub. Once channel info arrives, onChannelInfoReady builds tabs, loads the live stream and
 * starts it. ChangeProgramEvent messages switch the player between the live URL and a programme
 * URL. The code uses the shared fields channelBean, chatEnabled, epgBean and pendingStart from the
 * base activity.
 */
package com.solmelio.gansu.rft.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.common.util.StatusBarUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.utils.ShareDialogHelper;
import com.solmelio.gansu.core.widget.media.TelevisionRadioManager;
import com.solmelio.gansu.dao.model.events.ChangeProgramEvent;
import com.solmelio.gansu.dao.model.others.ShareInfo;
import com.solmelio.gansu.dao.model.response.rtf.EPGBean;
import com.solmelio.gansu.dao.model.response.rtf.RtfChannelBean;
import com.solmelio.gansu.rft.R;
import com.solmelio.gansu.rft.widget.RadioPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/rft/RadioLiveActivity")
public class RadioLiveActivity extends RftLiveDetailActivity {

    RadioPlayer radioPlayer;


    /**
     * Loads the channel's live URL and marks the player live according to chatEnabled, then hides
     * the empty layout. The parameter only decides whether the start button is clicked.
     */
    @Override
    protected void onChatStateChanged(boolean vodFlag) {
        String playUrl = channelBean.getUrl();
        radioPlayer.setRadioCover(channelBean.getCoverImg());
        radioPlayer.setLive(chatEnabled);
        radioPlayer.setPlayTag(channelBean.getId());
        radioPlayer.setUpLazy(playUrl, false, null, null,
                channelBean.getChannelName());
        radioPlayer.setAutoFullWithSize(true);
        radioPlayer.setShowPauseCover(true);
        radioPlayer.setReleaseWhenLossAudio(true);
        radioPlayer.setShowFullAnimation(true);
        radioPlayer.setIsTouchWiget(false);
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (vodFlag) {
            radioPlayer.getStartButton().performClick();
        }
    }

    @Override
    protected void onChannelInfoReady() {
        // The loading layout shown here is hidden again inside onChatStateChanged before the page
        // is reported with false.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        initTabs();
        onChatStateChanged(true);

        reportPageInfo(false);
    }

    @Override
    protected void initData() {
        StatusBarUtils.applyStatusBarStyle(this);
        ViewStub viewStub = (ViewStub) findViewById(R.id.player_stub);
        viewStub.setLayoutResource(R.layout.layout_radio_player);
        View view = viewStub.inflate();
        radioPlayer = view.findViewById(R.id.video_view);
        // Back closes the activity directly. Share builds its info from channelBean only when one
        // is loaded.
        radioPlayer.setOnClickListener(v -> {
            if (v.getId() == R.id.back_view) {
                finish();
            } else if (v.getId() == R.id.iv_share) {
                RtfChannelBean bean = channelBean;
                if(bean!=null){
                    ShareInfo shareInfo = ShareInfo.getShareInfo(bean);
                    ShareDialogHelper.getInstance().showShareWithOptions(activity, shareInfo, false,true);
                }
            }
        });
        super.initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (radioPlayer != null) {
            TelevisionRadioManager.releaseManager(radioPlayer.getKey());
        }
        TelevisionRadioManager.releaseAll();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeProgramEvent event) {
        // When the player is already live and the event is also live, a matching EPG id means
        // nothing changes. For example, two null ids pass TextUtils.equals and the method returns
        // early.
        this.chatEnabled = event.isLive();
        if (radioPlayer.isLive() && chatEnabled) {
            EPGBean currentEpg = this.epgBean;
            if (TextUtils.equals(currentEpg == null ? null : currentEpg.getId(),
                    event.getEpgBean() == null ? null : event.getEpgBean().getId())) {
                return;
            }
        }
        this.epgBean = event.getEpgBean();
        radioPlayer.setLive(chatEnabled);
        radioPlayer.setRadioCover(channelBean.getCoverImg());
        // The current manager is released before the new URL is set up. A live event uses the
        // channel's URL and id, while a non-live event uses the programme's URL and id.
        TelevisionRadioManager.releaseManager(radioPlayer.getKey());
        String playUrl = chatEnabled ? channelBean.getUrl() : epgBean.getPlayUrl();
        radioPlayer.setPlayTag(chatEnabled ? channelBean.getId() : epgBean.getId());
        radioPlayer.setUpLazy(playUrl, false, null, null,
                channelBean.getChannelName());
        radioPlayer.startPlayLogic();
        // true marks a programme change, unlike the false passed on the first load.
        reportPageInfo(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (radioPlayer != null) {
            // pendingStart is raised only if playback was running when paused.
            if (radioPlayer.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING) {
                pendingStart = true;
            }
            radioPlayer.onVideoPause();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // pendingStart is only cleared; playback does not restart here.
        if (radioPlayer != null && pendingStart) {
            pendingStart = false;
        }
    }
}
