/*
 * Binds LiveActivity's view fields to views found by id under a root view, and routes clicks on
 * eleven of those views to the activity's onViewClicked; unbind later reverses both. For each id
 * the constructor looks up the view and casts it to the field's type. For clickable views it also
 * keeps the view in a private field of this class and attaches a debouncing listener. unbind
 * depends on that state: it nulls every activity field the constructor assigned, then uses the
 * kept views to detach their listeners. The object is single-use, because target is cleared at the
 * start of unbind.
 */
package com.solmelio.gansu.news.live;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.common.widget.heart.LiveHeartLayout;
import com.solmelio.gansu.core.widget.media.PdmiVideoPlayer;
import com.solmelio.gansu.news.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LiveActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it is non-null from construction until unbind, and its null value is how
     * a second unbind is detected.
     */
    private LiveActivity target;

    /**
     * Each view below got a click listener in the constructor and is kept only so unbind can
     * remove it; backView is the R.id.back view, which has no matching activity field.
     */
    private View leftBtnView;
    private View rightBtnView;
    private View shareVideoView;
    private View castView;
    private View shareView;
    private View grayDownView;
    private View heartView;
    private View commentView;
    private View activityView;
    private View backLiveView;
    private View backView;

    /**
     * Ends the binding; after it returns, every view field of the activity is null and no bound
     * view keeps its click listener.
     */
    @CallSuper
    @Override
    public void unbind() {
        LiveActivity liveActivity = target;
        // A second call finds target already null and throws IllegalStateException instead of
        // touching the views again.
        if (liveActivity == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else so the binding stops referencing the activity; the local
        // copy serves for the field clearing below.
        target = null;

        // Drops the activity's references to the view tree, one for each assignment made in the
        // constructor.
        liveActivity.videoPlayer = null;
        liveActivity.leftBtn = null;
        liveActivity.rightBtn = null;
        liveActivity.toolbar = null;
        liveActivity.ivImg = null;
        liveActivity.back = null;
        liveActivity.iv_video_share = null;
        liveActivity.ivTVCast = null;
        liveActivity.title = null;
        liveActivity.tvShare = null;
        liveActivity.tvVideoTitle = null;
        liveActivity.rlTextLive = null;
        liveActivity.magicIndicator = null;
        liveActivity.viewPager = null;
        liveActivity.rlStartTime = null;
        liveActivity.rlVideoImg = null;
        liveActivity.emptyLayout = null;
        liveActivity.tvLiveTimeBottom = null;
        liveActivity.tvLiveContent = null;
        liveActivity.line = null;
        liveActivity.contentFrame = null;
        liveActivity.rl_head = null;
        liveActivity.layout_top = null;
        liveActivity.mLine = null;
        liveActivity.mTvDescription = null;
        liveActivity.llDescription = null;
        liveActivity.tvVisitCount = null;
        liveActivity.mIvGrayDown = null;
        liveActivity.iv_heart = null;
        liveActivity.rl_comment = null;
        liveActivity.lottieAnimationView = null;
        liveActivity.llMagicRootView = null;
        liveActivity.fl_comment_heart = null;
        liveActivity.heartLayout = null;
        liveActivity.iv_activity = null;
        liveActivity.tv_praise_count = null;
        liveActivity.tv_comment_count = null;
        liveActivity.fl_appointment_container = null;
        liveActivity.ll_multi = null;
        liveActivity.tv_multi_title = null;
        liveActivity.divider_multi = null;
        liveActivity.multiRecyclerView = null;
        liveActivity.tv_record_title = null;
        liveActivity.relativeLayout = null;
        liveActivity.recordRecyclerView = null;
        liveActivity.tvChannelName = null;
        liveActivity.tv_back_live = null;
        liveActivity.fl_no_multi_replace = null;
        liveActivity.iv_replace = null;

        // Removing each listener matters because the anonymous listeners capture the target
        // parameter, so a view that kept its listener would still reference the activity; nulling
        // each kept view then releases the view itself. Each kept view is dereferenced without a
        // null check, which relies on the constructor having completed.
        leftBtnView.setOnClickListener(null);
        leftBtnView = null;
        rightBtnView.setOnClickListener(null);
        rightBtnView = null;
        shareVideoView.setOnClickListener(null);
        shareVideoView = null;
        castView.setOnClickListener(null);
        castView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        grayDownView.setOnClickListener(null);
        grayDownView = null;
        heartView.setOnClickListener(null);
        heartView = null;
        commentView.setOnClickListener(null);
        commentView = null;
        activityView.setOnClickListener(null);
        activityView = null;
        backLiveView.setOnClickListener(null);
        backLiveView = null;
        backView.setOnClickListener(null);
        backView = null;
    }

    /**
     * Uses the window's decor view as the search root, so a view anywhere in the activity's window
     * can be found; the content must already be set, or the required lookups fail.
     */
    @UiThread
    public LiveActivity_ViewBinding(LiveActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Assigns fields in lookup order. A missing id makes findRequiredView throw
     * IllegalStateException, and a view of the wrong type makes castView throw one. Either happens
     * partway through, after earlier fields are set and earlier listeners attached. The quoted
     * strings only feed those error messages.
     */
    @UiThread
    public LiveActivity_ViewBinding(LiveActivity target, View source) {
        this.target = target;

        // videoPlayer is looked up first; like every lookup here, it throws if the id is absent
        // from the source tree.
        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoPlayer'", PdmiVideoPlayer.class);
        View view;
        // Clickable views follow a fixed pattern: look the view up once, cast it into the activity
        // field, remember it for unbind, then attach the listener.
        view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
        target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
        leftBtnView = view;
        // DebouncingOnClickListener ignores a click while its enabled flag is off. That flag is
        // shared by every such listener and is turned back on by a post to the main thread, so a
        // second tap before that post runs is dropped, even on a different view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All eleven listeners call the same handler with the clicked view, so
                // LiveActivity must tell the sources apart from that view.
                target.onViewClicked(v);
            }
        });
        // rightBtn repeats the pattern with its own listener instance, but debouncing still spans
        // both buttons through the shared flag.
        view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
        target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
        rightBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The AppBarLayout with id appbar_layout is what fills the field named toolbar.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'toolbar'", AppBarLayout.class);
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        // back holds the iv_back image and gets no click listener here; the clickable back control
        // is the separate R.id.back view bound at the end.
        target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_video_share, "field 'iv_video_share' and method 'onViewClicked'");
        target.iv_video_share = Utils.castView(view, R.id.iv_video_share, "field 'iv_video_share'", ImageView.class);
        shareVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_cast, "field 'ivTVCast' and method 'onViewClicked'");
        target.ivTVCast = Utils.castView(view, R.id.iv_cast, "field 'ivTVCast'", ImageView.class);
        castView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
        target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tvVideoTitle, "field 'tvVideoTitle'", TextView.class);
        target.rlTextLive = Utils.findRequiredViewAsType(source, R.id.rl_text_live, "field 'rlTextLive'", RelativeLayout.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.rlStartTime = Utils.findRequiredViewAsType(source, R.id.rl_live_start_time, "field 'rlStartTime'", RelativeLayout.class);
        target.rlVideoImg = Utils.findRequiredViewAsType(source, R.id.rl_video_img, "field 'rlVideoImg'", RelativeLayout.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
        target.tvLiveTimeBottom = Utils.findRequiredViewAsType(source, R.id.tv_live_time_bottom, "field 'tvLiveTimeBottom'", TextView.class);
        target.tvLiveContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvLiveContent'", TextView.class);
        // line, mLine and the other fields filled by plain findRequiredView are typed as View, so
        // no cast is done and any kind of view is accepted for those ids.
        target.line = Utils.findRequiredView(source, R.id.view_line, "field 'line'");
        target.contentFrame = Utils.findRequiredViewAsType(source, R.id.contentFrame, "field 'contentFrame'", FrameLayout.class);
        target.rl_head = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
        target.layout_top = Utils.findRequiredViewAsType(source, R.id.layout_top_live, "field 'layout_top'", RelativeLayout.class);
        target.mLine = Utils.findRequiredView(source, R.id.view_line_top, "field 'mLine'");
        target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mTvDescription'", TextView.class);
        target.llDescription = Utils.findRequiredViewAsType(source, R.id.ll_description, "field 'llDescription'", LinearLayout.class);
        target.tvVisitCount = Utils.findRequiredViewAsType(source, R.id.tv_visit_count, "field 'tvVisitCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_gray_down, "field 'mIvGrayDown' and method 'onViewClicked'");
        target.mIvGrayDown = Utils.castView(view, R.id.iv_gray_down, "field 'mIvGrayDown'", ImageView.class);
        grayDownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_heart, "field 'iv_heart' and method 'onViewClicked'");
        target.iv_heart = Utils.castView(view, R.id.iv_heart, "field 'iv_heart'", ImageView.class);
        heartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rl_comment is also kept as a plain View, so the clickable comment area may be any layout
        // type.
        view = Utils.findRequiredView(source, R.id.rl_comment, "field 'rl_comment' and method 'onViewClicked'");
        target.rl_comment = view;
        commentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_view, "field 'lottieAnimationView'", LottieAnimationView.class);
        target.llMagicRootView = Utils.findRequiredViewAsType(source, R.id.ll_magic_indicator, "field 'llMagicRootView'", RelativeLayout.class);
        target.fl_comment_heart = Utils.findRequiredView(source, R.id.fl_comment_heart, "field 'fl_comment_heart'");
        target.heartLayout = Utils.findRequiredViewAsType(source, R.id.heart_layout, "field 'heartLayout'", LiveHeartLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_activity, "field 'iv_activity' and method 'onViewClicked'");
        // The view under this id must be an AppCompatImageView, or castView throws.
        target.iv_activity = Utils.castView(view, R.id.iv_activity, "field 'iv_activity'", AppCompatImageView.class);
        activityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_praise_count = Utils.findRequiredViewAsType(source, R.id.tv_praise_count, "field 'tv_praise_count'", TextView.class);
        target.tv_comment_count = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tv_comment_count'", TextView.class);
        target.fl_appointment_container = Utils.findRequiredView(source, R.id.fl_appointment_container, "field 'fl_appointment_container'");
        target.ll_multi = Utils.findRequiredView(source, R.id.ll_multi, "field 'll_multi'");
        target.tv_multi_title = Utils.findRequiredViewAsType(source, R.id.tv_multi_title, "field 'tv_multi_title'", TextView.class);
        target.divider_multi = Utils.findRequiredView(source, R.id.divider_multi, "field 'divider_multi'");
        target.multiRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_multi, "field 'multiRecyclerView'", RecyclerView.class);
        target.tv_record_title = Utils.findRequiredViewAsType(source, R.id.tv_record_title, "field 'tv_record_title'", TextView.class);
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
        target.recordRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_record, "field 'recordRecyclerView'", RecyclerView.class);
        target.tvChannelName = Utils.findRequiredViewAsType(source, R.id.tv_channel_name, "field 'tvChannelName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_back_live, "field 'tv_back_live' and method 'onViewClicked'");
        target.tv_back_live = Utils.castView(view, R.id.tv_back_live, "field 'tv_back_live'", TextView.class);
        backLiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.fl_no_multi_replace = Utils.findRequiredViewAsType(source, R.id.fl_no_multi_replace, "field 'fl_no_multi_replace'", FrameLayout.class);
        target.iv_replace = Utils.findRequiredViewAsType(source, R.id.iv_replace, "field 'iv_replace'", ImageView.class);
        // R.id.back is bound for its click only, so it needs no activity field; backView is the
        // sole reference to it and is used by unbind.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }
}
