package com.solmelio.gansu.news.detail;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.widget.media.PdmiVideoManager;
import com.solmelio.gansu.core.widget.media.PdmiVideoPlayer;
import com.solmelio.gansu.dao.model.response.news.NewsArticleBean;
import com.solmelio.gansu.news.R;

/**
 * A panoramic (VR) video: the list hands over the article in "data" (its tally holds "VR").
 * The video goes to the ordinary player; turning the picture with the phone needs the device's
 * sensors and a VR renderer, which the player here does not have, so the picture stays flat.
 */
@Route(path = "/news/VRVideoActivity")
public class VRVideoActivity extends BaseActivity {

    private PdmiVideoPlayer videoPlayer;
    private NewsArticleBean article;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vr_video;
    }

    @Override
    protected void initData() {
        article = getIntent().getParcelableExtra("data");
        ImageButton back = findViewById(R.id.left_btn);
        TextView title = findViewById(R.id.tv_title);
        TextView praise = findViewById(R.id.tv_praise_count);
        videoPlayer = findViewById(R.id.video_player);
        back.setOnClickListener(v -> onBackPressed());
        if (article == null) {
            finish();
            return;
        }
        title.setText(article.getTitle());
        praise.setText(String.valueOf(article.getPraiseCount()));
        praise.setVisibility(article.getOpenPraise() == 1 ? View.VISIBLE : View.GONE);
        videoPlayer.setUp(article.getMoVideoPath(), true, article.getTitle());
        videoPlayer.startPlayLogic();
    }

    @Override
    public void onBackPressed() {
        if (PdmiVideoManager.exitFullscreen(this)) {
            return;
        }
        PdmiVideoManager.releaseAllVideos();
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        PdmiVideoManager.pauseVideo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PdmiVideoManager.resumeVideo();
    }
}
