/*
 * Connects SettingActivity to the views of a root view: it looks up each view by id, stores it in
 * the activity's fields, and sends clicks on four views to the activity's onViewClicked. The left
 * button, clean-cache row, about-us row and broadcast-voice row are also kept here so that unbind
 * can remove their click listeners later. The constructors must run on the UI thread. unbind
 * clears every field and listener it set, and can be called only once; a second call throws
 * IllegalStateException.
 */
package com.solmelio.gansu.me.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.common.widget.MyToggleButton;
import com.solmelio.gansu.me.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * This is the activity being bound. unbind sets it to null, and that null is how a later
     * unbind call detects that the bindings were already cleared.
     */
    private SettingActivity target;

    /**
     * This field holds the view that has a click listener, so unbind can detach the listener. Only
     * this class keeps it; the activity has its own leftBtn field.
     */
    private View leftBtnView;

    /**
     * The clean-cache, about-us and broadcast-voice rows have no field in the activity. These view
     * fields are the only references kept, and unbind needs them to remove the listeners.
     */
    private View cleanCacheView;

    private View aboutUsView;

    private View broadcastVoiceView;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // This constructor uses the window's decor view as the search root, so an id anywhere in
        // the activity's window is found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails if the id is missing or the view has another type. The quoted
        // text names the field in the resulting error message.
        target.btn_push_switch = Utils.findRequiredViewAsType(source, R.id.btn_push_switch, "field 'btn_push_switch'", MyToggleButton.class);
        target.btn_wifi_switch = Utils.findRequiredViewAsType(source, R.id.btn_wifi_switch, "field 'btn_wifi_switch'", MyToggleButton.class);
        target.btn_night_switch = Utils.findRequiredViewAsType(source, R.id.btn_night_switch, "field 'btn_night_switch'", MyToggleButton.class);
        target.btn_small_video_switch = Utils.findRequiredViewAsType(source, R.id.btn_small_video_switch, "field 'btn_small_video_switch'", MyToggleButton.class);
        target.btn_wifi_switch_video = Utils.findRequiredViewAsType(source, R.id.btn_wifi_switch_video, "field 'btn_wifi_switch_video'", MyToggleButton.class);
        target.rl_small_video_switch = Utils.findRequiredViewAsType(source, R.id.rl_small_video_switch, "field 'rl_small_video_switch'", RelativeLayout.class);
        // left_btn is both a field and a click target. It is found once as a plain View and then
        // cast, so one lookup serves both uses.
        view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
        target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
        leftBtnView = view;
        // The debouncing listener drops rapid repeated taps. The clicked view is passed through so
        // onViewClicked can tell the four click targets apart by their ids.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.tvCleanCache = Utils.findRequiredViewAsType(source, R.id.tv_clean_cache, "field 'tvCleanCache'", TextView.class);
        target.rl_recommend = Utils.findRequiredViewAsType(source, R.id.rl_recommend, "field 'rl_recommend'", RelativeLayout.class);
        target.btn_recommend = Utils.findRequiredViewAsType(source, R.id.btn_recommend, "field 'btn_recommend'", MyToggleButton.class);
        // rl_clean_cache has a click handler but no field, so it is only looked up, stored locally
        // and given a listener.
        view = Utils.findRequiredView(source, R.id.rl_clean_cache, "method 'onViewClicked'");
        cleanCacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_about_us, "method 'onViewClicked'");
        aboutUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_broadcast_voice, "method 'onViewClicked'");
        broadcastVoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local first, so the fields below can still be cleared after
        // this.target is set to null.
        SettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the activity's view fields stops it from referring to views once the bindings
        // are cleared.
        target.btn_push_switch = null;
        target.btn_wifi_switch = null;
        target.btn_night_switch = null;
        target.btn_small_video_switch = null;
        target.btn_wifi_switch_video = null;
        target.rl_small_video_switch = null;
        target.leftBtn = null;
        target.titleTv = null;
        target.tvCleanCache = null;
        target.rl_recommend = null;
        target.btn_recommend = null;

        // Removing the listeners drops the anonymous listeners, which hold the activity; the local
        // view references are then released too.
        leftBtnView.setOnClickListener(null);
        leftBtnView = null;
        cleanCacheView.setOnClickListener(null);
        cleanCacheView = null;
        aboutUsView.setOnClickListener(null);
        aboutUsView = null;
        broadcastVoiceView.setOnClickListener(null);
        broadcastVoiceView = null;
    }
}
