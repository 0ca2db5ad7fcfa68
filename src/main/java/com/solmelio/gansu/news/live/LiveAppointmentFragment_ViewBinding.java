/*
 * Looks up the live appointment screen's views in a root view, stores them in the fragment's
 * fields, and undoes that on unbind. The constructor resolves every view by id, casting it when
 * the field has a type. It also hooks six of the views to the fragment's single click method
 * through debouncing listeners. Those six views are kept here as well so their listeners can be
 * removed later. unbind is meant to run once, after the constructor, and clears both the
 * fragment's fields and those listeners.
 */
package com.solmelio.gansu.news.live;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.core.widget.media.PdmiVideoPlayer;
import com.solmelio.gansu.news.R;

public class LiveAppointmentFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. unbind sets it to null, which is how a second unbind call is detected.
     */
    private LiveAppointmentFragment target;
    /**
     * Clickable views are held apart from the fragment's fields so unbind can still remove their
     * listeners after it has nulled those fields.
     */
    private View appointmentView;
    private View videoShareView;
    private View shareView;
    private View sharePosterView;
    private View backView;
    private View castView;

    @UiThread
    public LiveAppointmentFragment_ViewBinding(final LiveAppointmentFragment target, View source) {
        this.target = target;

        target.tv_live_title = Utils.findRequiredViewAsType(source, R.id.tv_live_title, "field 'tv_live_title'", TextView.class);
        // Found as a plain View first and then cast, because the same view is both a field and a
        // click source. Its description names both for the error message.
        appointmentView = Utils.findRequiredView(source, R.id.tv_appointment, "field 'tv_appointment' and method 'click'");
        target.tv_appointment = Utils.castView(appointmentView, R.id.tv_appointment, "field 'tv_appointment'", TextView.class);
        // DebouncingOnClickListener filters rapid repeat taps before forwarding them, so a quick
        // double tap does not call click twice.
        appointmentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six click sources call the same click method with the tapped view, so the
                // fragment has to tell them apart by that view.
                target.click(p0);
            }
        });
        target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tvVideoTitle, "field 'tvVideoTitle'", TextView.class);
        // No type is given here, so the field receives the view as a plain View.
        target.layout_top_live = Utils.findRequiredView(source, R.id.layout_top_live, "field 'layout_top_live'");
        videoShareView = Utils.findRequiredView(source, R.id.iv_video_share, "field 'iv_video_share' and method 'click'");
        target.iv_video_share = Utils.castView(videoShareView, R.id.iv_video_share, "field 'iv_video_share'", ImageView.class);
        videoShareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoPlayer'", PdmiVideoPlayer.class);
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.tv_begin_prompt = Utils.findRequiredViewAsType(source, R.id.tv_begin_prompt, "field 'tv_begin_prompt'", TextView.class);
        target.ll_parent = Utils.findRequiredView(source, R.id.ll_parent, "field 'll_parent'");
        target.view_line_top = Utils.findRequiredView(source, R.id.view_line_top, "field 'view_line_top'");
        shareView = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'click'");
        target.tv_share = Utils.castView(shareView, R.id.tv_share, "field 'tv_share'", TextView.class);
        shareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        sharePosterView = Utils.findRequiredView(source, R.id.tv_share_poster, "field 'tv_share_poster' and method 'click'");
        target.tv_share_poster = Utils.castView(sharePosterView, R.id.tv_share_poster, "field 'tv_share_poster'", TextView.class);
        sharePosterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.horizonal_divider = Utils.findRequiredView(source, R.id.horizonal_divider, "field 'horizonal_divider'");
        backView = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'click'");
        target.iv_back = Utils.castView(backView, R.id.iv_back, "field 'iv_back'", ImageView.class);
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.tv_channel_name = Utils.findRequiredViewAsType(source, R.id.tv_channel_name, "field 'tv_channel_name'", TextView.class);
        target.ll_magic_indicator = Utils.findRequiredView(source, R.id.ll_magic_indicator, "field 'll_magic_indicator'");
        // The description names the field ivTVCast rather than the id, so lookup errors for
        // iv_cast mention ivTVCast.
        castView = Utils.findRequiredView(source, R.id.iv_cast, "field 'ivTVCast' and method 'click'");
        target.ivTVCast = Utils.castView(castView, R.id.iv_cast, "field 'ivTVCast'", ImageView.class);
        castView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.tv_multi_title = Utils.findRequiredViewAsType(source, R.id.tv_multi_title, "field 'tv_multi_title'", TextView.class);
        target.multiRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_multi, "field 'multiRecyclerView'", RecyclerView.class);
        target.fl_container = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'fl_container'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveAppointmentFragment target = this.target;
        // A second call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeat call is rejected even if a later step here
        // throws.
        this.target = null;

        // Nulling these fields drops the fragment's references to the view hierarchy, so the
        // fragment must not use them after unbind.
        target.tv_live_title = null;
        target.tv_appointment = null;
        target.tv_start_time = null;
        target.tv_content = null;
        target.tvVideoTitle = null;
        target.layout_top_live = null;
        target.iv_video_share = null;
        target.videoPlayer = null;
        target.ivImg = null;
        target.tv_begin_prompt = null;
        target.ll_parent = null;
        target.view_line_top = null;
        target.tv_share = null;
        target.tv_share_poster = null;
        target.horizonal_divider = null;
        target.iv_back = null;
        target.tv_channel_name = null;
        target.ll_magic_indicator = null;
        target.ivTVCast = null;
        target.tv_multi_title = null;
        target.multiRecyclerView = null;
        target.fl_container = null;

        // Each listener is removed so the views no longer hold anonymous listeners that reference
        // the fragment.
        appointmentView.setOnClickListener(null);
        appointmentView = null;
        videoShareView.setOnClickListener(null);
        videoShareView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        sharePosterView.setOnClickListener(null);
        sharePosterView = null;
        backView.setOnClickListener(null);
        backView = null;
        castView.setOnClickListener(null);
        castView = null;
    }
}
