/*
 * Looks up every view of the video detail screen under one root and stores each in the activity's
 * fields. Five clickable views (back, subscribe logo, follow, reward and share) are wired to the
 * single onViewClicked handler, which must tell them apart by the clicked view. All lookups run
 * once in the constructor, and a missing id or a wrong type stops construction. unbind reverses
 * the work: it clears the target, nulls every bound field and detaches the five listeners, and it
 * throws if called a second time.
 */
package com.solmelio.gansu.subscribe.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.solmelio.gansu.common.widget.CustomerScrollView;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.widget.AppreciatesLayout;
import com.solmelio.gansu.core.widget.BottomBar;
import com.solmelio.gansu.core.widget.FolderTextView;
import com.solmelio.gansu.core.widget.FollowButton;
import com.solmelio.gansu.core.widget.media.PdmiVideoPlayer;
import com.solmelio.gansu.subscribe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MediaVideoDetailActivity_ViewBinding implements Unbinder {
    private MediaVideoDetailActivity target;

    /**
     * Each of these holds the raw view that got a click listener. This lets unbind remove that
     * listener after the activity's typed field has been nulled.
     */
    private View leftBtnView;
    private View subscribeLogoView;
    private View followBtnView;
    private View rewardView;
    private View shareView;

    @UiThread
    public MediaVideoDetailActivity_ViewBinding(MediaVideoDetailActivity target) {
        // Searches from the decor view, so the activity's content must be set before this runs, or
        // every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MediaVideoDetailActivity_ViewBinding(final MediaVideoDetailActivity target, View source) {
        this.target = target;

        // Reused for each view that is both a field and a click target. The view is found untyped
        // first, then cast for the field, then kept for unbind.
        View view;
        // findRequiredView throws IllegalStateException naming the field and method in this string
        // when the id is absent. A layout without left_btn therefore fails here rather than later
        // with a null field.
        view = Utils.findRequiredView(source, R.id.left_btn, "field 'left_btn' and method 'onViewClicked'");
        target.left_btn = Utils.castView(view, R.id.left_btn, "field 'left_btn'", ImageButton.class);
        leftBtnView = view;
        // DebouncingOnClickListener drops further clicks on any bound view until its posted
        // re-enable runs on the main thread. As a result, a quick double tap reaches onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                // target is the final constructor parameter, so this anonymous listener keeps a
                // reference to the activity for as long as it stays attached.
                target.onViewClicked(v);
            }
        });
        // findRequiredViewAsType combines the lookup with a cast check. It fails with the field
        // name if the view under scrollView is not a CustomerScrollView.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", CustomerScrollView.class);
        target.recyclerviewAbout = Utils.findRequiredViewAsType(source, R.id.recyclerview_about, "field 'recyclerviewAbout'", LRecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
        target.rlRelatedContent = Utils.findRequiredViewAsType(source, R.id.rl_related_content, "field 'rlRelatedContent'", RelativeLayout.class);
        target.rlSpecialLayout = Utils.findRequiredViewAsType(source, R.id.rl_special_content, "field 'rlSpecialLayout'", LinearLayout.class);
        target.recyclerViewTopic = Utils.findRequiredViewAsType(source, R.id.recyclerview_special, "field 'recyclerViewTopic'", RecyclerView.class);
        // The class here is PdmiVideoPlayer, while the vertical screen binds the same video_view
        // id as PdmiVerticalPlayer. The class must match the layout each activity inflates.
        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoPlayer'", PdmiVideoPlayer.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", FolderTextView.class);
        target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
        target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_view, "field 'lottieAnimationView'", LottieAnimationView.class);

        // The subscribe logo, follow button, reward text and share icon below repeat the same
        // find, cast, keep and listen steps as left_btn. All of them report to onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_subscribe_logo, "field 'iv_subscribe_logo' and method 'onViewClicked'");
        target.iv_subscribe_logo = Utils.castView(view, R.id.iv_subscribe_logo, "field 'iv_subscribe_logo'", ImageView.class);
        subscribeLogoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.tv_subscribe_name = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_name, "field 'tv_subscribe_name'", TextView.class);
        target.tv_subscribe_sign = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_sign, "field 'tv_subscribe_sign'", TextView.class);

        view = Utils.findRequiredView(source, R.id.follow_btn, "field 'follow_btn' and method 'onViewClicked'");
        target.follow_btn = Utils.castView(view, R.id.follow_btn, "field 'follow_btn'", FollowButton.class);
        followBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.ll_subscribe_info = Utils.findRequiredViewAsType(source, R.id.ll_subscribe_info, "field 'll_subscribe_info'", LinearLayout.class);
        target.mIvVipLogo = Utils.findRequiredViewAsType(source, R.id.iv_v, "field 'mIvVipLogo'", ImageView.class);
        target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bb_bottom, "field 'mBottomBar'", BottomBar.class);
        target.recyclerViewComment = Utils.findRequiredViewAsType(source, R.id.recyclerview_comment, "field 'recyclerViewComment'", LRecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.rl_reward = Utils.findRequiredViewAsType(source, R.id.rl_reward, "field 'rl_reward'", RelativeLayout.class);

        view = Utils.findRequiredView(source, R.id.tv_reward, "field 'tv_reward' and method 'onViewClicked'");
        target.tv_reward = Utils.castView(view, R.id.tv_reward, "field 'tv_reward'", TextView.class);
        rewardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.base_appreciates_layout = Utils.findRequiredViewAsType(source, R.id.base_appreciates_layout, "field 'base_appreciates_layout'", LinearLayout.class);
        target.appreciates_layout = Utils.findRequiredViewAsType(source, R.id.appreciates_layout, "field 'appreciates_layout'", AppreciatesLayout.class);
        target.appreciates_tv = Utils.findRequiredViewAsType(source, R.id.appreciates_tv, "field 'appreciates_tv'", TextView.class);

        view = Utils.findRequiredView(source, R.id.iv_audio_detail_share, "field 'iv_audio_detail_share' and method 'onViewClicked'");
        target.iv_audio_detail_share = Utils.castView(view, R.id.iv_audio_detail_share, "field 'iv_audio_detail_share'", ImageView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.tv_special_content = Utils.findRequiredViewAsType(source, R.id.tv_special_content, "field 'tv_special_content'", TextView.class);
        target.tv_related_content = Utils.findRequiredViewAsType(source, R.id.tv_related_content, "field 'tv_related_content'", TextView.class);
        target.llCommentContainer = Utils.findRequiredViewAsType(source, R.id.ll_comment_container, "field 'llCommentContainer'", LinearLayout.class);
        target.tv_comment_hot = Utils.findRequiredViewAsType(source, R.id.tv_comment_hot, "field 'tv_comment_hot'", TextView.class);
        target.tv_comment_list = Utils.findRequiredViewAsType(source, R.id.tv_comment_list, "field 'tv_comment_list'", TextView.class);
        // hot_divider is bound as a plain View, so no cast check is made and any view type in the
        // layout is accepted.
        target.hot_divider = Utils.findRequiredView(source,R.id.hot_divider, "field 'hot_divider'");
        target.hot_recycler = Utils.findRequiredViewAsType(source, R.id.hot_recycler, "field 'hot_recycler'", LRecyclerView.class);
        target.commentEmptyLayout = Utils.findRequiredViewAsType(source, R.id.comment_empty_view, "field 'commentEmptyLayout'", EmptyLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads and clears target before anything else. A second unbind call then sees null and
        // throws instead of touching released views.
        MediaVideoDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Nulling each field lets the views be collected even if the activity object outlives its
        // window. The activity must not use these fields after unbind.
        target.left_btn = null;
        target.scrollView = null;
        target.recyclerviewAbout = null;
        target.emptyView = null;
        target.rlRelatedContent = null;
        target.rlSpecialLayout = null;
        target.recyclerViewTopic = null;
        target.videoPlayer = null;
        target.tvTitle = null;
        target.tvDesc = null;
        target.tvAuthor = null;
        target.lottieAnimationView = null;
        target.iv_subscribe_logo = null;
        target.tv_subscribe_name = null;
        target.tv_subscribe_sign = null;
        target.follow_btn = null;
        target.ll_subscribe_info = null;
        target.mIvVipLogo = null;
        target.mBottomBar = null;
        target.recyclerViewComment = null;
        target.mRefreshLayout = null;
        target.rl_reward = null;
        target.tv_reward = null;
        target.base_appreciates_layout = null;
        target.appreciates_layout = null;
        target.appreciates_tv = null;
        target.iv_audio_detail_share = null;
        target.tv_special_content = null;
        target.tv_related_content = null;
        target.llCommentContainer = null;
        target.tv_comment_hot = null;
        target.tv_comment_list = null;
        target.hot_divider = null;
        target.hot_recycler = null;
        target.commentEmptyLayout = null;

        // Each listener holds the activity, so a view kept alive elsewhere would otherwise keep
        // the activity reachable. The order among the five removals does not matter.
        leftBtnView.setOnClickListener(null);
        leftBtnView = null;

        subscribeLogoView.setOnClickListener(null);
        subscribeLogoView = null;

        followBtnView.setOnClickListener(null);
        followBtnView = null;

        rewardView.setOnClickListener(null);
        rewardView = null;

        shareView.setOnClickListener(null);
        shareView = null;
    }
}
