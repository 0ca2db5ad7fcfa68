/*
 * Plays an ad video taken from the ADDetailResponse that getInstance stores in the arguments.
 * initView reads the response and runs initVideo, which checks the path and probes the video's
 * size to choose a tall layout or a full-screen button. initVideo then configures the player,
 * resumes from a stored position when the app recorded this same URL, and starts playback. The
 * float button pauses playback, sets floatOpened and opens the ad detail screen. onResume resumes
 * only after that trip, while onPause always pauses.
 */
package com.solmelio.gansu.news.live.ad_fragment;

import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.core.CoreApplication;
import com.solmelio.gansu.core.base.BasePresenterFragment;
import com.solmelio.gansu.core.widget.media.NoOpPlayerListener;
import com.solmelio.gansu.core.widget.media.PdmiVideoManager;
import com.solmelio.gansu.core.widget.media.PdmiVideoPlayer;
import com.solmelio.gansu.dao.model.response.live.ADDetailResponse;
import com.solmelio.gansu.dao.presenter.news.AdDetailPresenter;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.R2;
import com.solmelio.gansu.news.widget.FloatImageView;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import java.util.HashMap;

public class AdVideoFragment extends BasePresenterFragment<AdDetailPresenter> {
    @BindView(R2.id.video_view)
    PdmiVideoPlayer videoPlayer;
    @BindView(R2.id.left_btn)
    ImageButton ivBack;
    @BindView(R2.id.iv_float)
    FloatImageView ivFloat;
    private String videoUrl;
    private ADDetailResponse adDetail;
    /**
     * Set when the float button opens the detail screen, and cleared by the next onResume after it
     * resumes playback.
     */
    private boolean floatOpened;



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video;
    }

    @Override
    public boolean onBackPressed() {
        // Stops the shared current video before returning.
        PdmiVideoManager.stopCurrent();
        return false;
    }

    private void initVideo() {
        // A missing response or an empty path only shows a toast; the player is then left
        // unconfigured and nothing plays.
        if (null == adDetail || TextUtils.isEmpty(adDetail.getVideoPath())) {
            ToastUtils.showShortRes(R.string.invalid_video_url);
            return;

        }
        videoUrl = adDetail.getVideoPath();
        try {
            // Probing runs inside a try, so a failed read, or a missing dimension that makes
            // parseInt throw, only skips the layout choice; setup continues after the catch.
            MediaMetadataRetriever retr = new MediaMetadataRetriever();
            String width;
            String height;
            try {
                retr.setDataSource(videoUrl, new HashMap());
                width = retr.extractMetadata(18);
                height = retr.extractMetadata(19);
            } finally {
                // The retriever is released even when setDataSource throws.
                retr.release();
            }
            // Example: width 1080 and height 1920 is portrait, so the player fills its parent's
            // height; 1920 by 1080 keeps the layout and shows the full-screen button instead.
            // Equal sizes count as landscape.
            if (Integer.parseInt(height) > Integer.parseInt(width)) {
                ViewGroup.LayoutParams parames = videoPlayer.getLayoutParams();
                parames.height = ViewGroup.LayoutParams.MATCH_PARENT;
                videoPlayer.setLayoutParams(parames);
            }
            else{
                videoPlayer.getIvFull().setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The float button appears only when the ad has a link URL.
        ivFloat.setVisibility(TextUtils.isEmpty(adDetail.getLinkUrl()) ? View.GONE : View.VISIBLE);
        videoPlayer.getVoiceIcon().setOnClickListener(v -> videoPlayer.toggleVoice(videoPlayer.getVoiceIcon()));
        videoPlayer.setUpLazy(videoUrl, true, null, null, null);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.getIvFull().setOnClickListener(v ->
                videoPlayer.startWindowFullscreen(activity, false, true));
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowPauseCover(true);

        videoPlayer.hideTitleAndControls();

        videoPlayer.setLooping(true);
        videoPlayer.setTouch(true);
        videoPlayer.setShowSmall(false);
        videoPlayer.setVoiceVisibility(true);
        videoPlayer.findViewById(R.id.v_replace).setVisibility(View.VISIBLE);
        videoPlayer.findViewById(R.id.bottom_progressbar).setVisibility(View.GONE);
        videoPlayer.findViewById(R.id.layout_bottom).setVisibility(View.INVISIBLE);
        videoPlayer.setHideBottomProgress(true);

        videoPlayer.setVideoAllCallBack(new NoOpPlayerListener() {
            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                videoPlayer.getIvFull().setImageResource(R.drawable.video_shrink);
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                videoPlayer.getIvFull().setImageResource(R.drawable.video_enlarge);
            }
        });

        videoPlayer.setReleaseWhenLossAudio(false);
        videoPlayer.setShowFullAnimation(true);
        videoPlayer.setIsTouchWiget(false);

        // When the app's stored content id equals this URL, playback jumps to the stored position
        // before it starts.
        if (videoUrl.equals(CoreApplication.instance().getContentId())) {
            long currentPosition = CoreApplication.instance().getCurrentPosition();
            videoPlayer.seekTo(currentPosition);
        }
        videoPlayer.startPlayLogic();
        videoPlayer.getStartButton().setVisibility(View.GONE);
        // This callback, set after start, toggles the voice once the player is prepared. It also
        // switches the full-screen icon between shrink and enlarge as the mode changes.
        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {

            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                //切换声音
                videoPlayer.toggleVoice(videoPlayer.getVoiceIcon());
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                super.onEnterFullscreen(url, objects);
                videoPlayer.getIvFull().setImageResource(R.drawable.video_shrink);
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                videoPlayer.getIvFull().setImageResource(R.drawable.video_enlarge);
            }
        });
    }


    @OnClick({R2.id.left_btn, R2.id.iv_float})
    public void click(View view) {
        if (R.id.left_btn == view.getId()) {
            getActivity().finish();
        } else if (R.id.iv_float == view.getId()) {
            // Pausing before leaving lets onResume restart playback, because floatOpened is set.
            PdmiVideoManager.pauseVideo();
            floatOpened = true;
            // The ad type is changed on the same response object this fragment holds, before that
            // object goes to the detail screen.
            adDetail.setAdType(4);
            Postcard postcard = ARouter.getInstance().build("/news/AdDetailActivity");
            postcard.withParcelable("ADDetailResponse", adDetail);
            postcard.navigation();
        }
    }

    public static AdVideoFragment getInstance(ADDetailResponse res) {
        AdVideoFragment fragment = new AdVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ADDetailResponse.class.getName(), res);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onPause() {
        super.onPause();
        PdmiVideoManager.pauseVideo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a return from the detail screen resumes playback; the first resume after creation
        // does not, since startPlayLogic already began it.
        if (floatOpened) {
            PdmiVideoManager.resumeVideo();
            floatOpened = false;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void initView() {
        // Both the arguments and the stored response must be present, or initVideo never runs and
        // the player stays idle.
        if (getArguments() != null
                && getArguments().getParcelable(ADDetailResponse.class.getName()) != null) {
            adDetail = getArguments().getParcelable(ADDetailResponse.class.getName());
            this.initVideo();
        }
    }
}
