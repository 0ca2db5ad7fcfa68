/*
 * Binds SplashActivity's views by ID into its fields and sends clicks on the image, the skip label
 * and the voice button to onViewClicked; unbind reverses all of this. The one-argument constructor
 * searches the activity's window decor view. Each required lookup throws if its view is missing or
 * of the wrong type, so the layout must contain all seven IDs.
 */
package com.solmelio.gansu.main.guide;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.main.R;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    /**
     * Kept so unbind can detach the three click listeners.
     */
    private View ivImgView;
    private View tvSkipView;
    private View voiceControlView;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SplashActivity_ViewBinding(final SplashActivity target, View source) {
        this.target = target;

        target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", VideoView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_img, "field 'ivImg' and method 'onViewClicked'");
        target.ivImg = Utils.castView(view, R.id.iv_img, "field 'ivImg'", ImageView.class);
        ivImgView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onViewClicked'");
        target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
        tvSkipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rl_video_bg = Utils.findRequiredViewAsType(source, R.id.rl_video_bg, "field 'rl_video_bg'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.voice_control, "field 'ivVoiceControl' and method 'onViewClicked'");
        target.ivVoiceControl = Utils.castView(view, R.id.voice_control, "field 'ivVoiceControl'", ImageView.class);
        voiceControlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.ivStartUp = Utils.findRequiredView(source, R.id.iv_start_up, "field 'ivStartUp'");
    }

    /**
     * Nulls every bound field and removes the click listeners; a second call throws because target
     * is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        SplashActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.player = null;
        target.ivImg = null;
        target.tvSkip = null;
        target.rl_video_bg = null;
        target.ivVoiceControl = null;
        target.viewPager = null;
        target.ivStartUp = null;

        ivImgView.setOnClickListener(null);
        ivImgView = null;
        tvSkipView.setOnClickListener(null);
        tvSkipView = null;
        voiceControlView.setOnClickListener(null);
        voiceControlView = null;
    }
}
