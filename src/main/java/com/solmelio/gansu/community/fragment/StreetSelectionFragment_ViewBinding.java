/*
 * Connects StreetSelectionFragment's view fields and its click handler to views found in the
 * fragment's layout, and undoes that in unbind. The constructor looks up each view by id, casts it
 * to the field's type and assigns it. The close and edit views also get a debouncing listener that
 * forwards to target.onClick. Those two views are kept so that unbind can clear their listeners
 * after nulling the fragment's fields.
 */
package com.solmelio.gansu.community.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.community.R;
import com.solmelio.gansu.community.widget.MaxHeightRecyclerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * StreetSelectionFragment 视图绑定
 */
public class StreetSelectionFragment_ViewBinding implements Unbinder {
    private StreetSelectionFragment target;

    private View ivCloseView;
    private View tvEditView;

    @UiThread
    public StreetSelectionFragment_ViewBinding(final StreetSelectionFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, naming the description string, when the
        // id is absent from the layout.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        // DebouncingOnClickListener ignores repeated clicks in quick succession before calling
        // onClick, which applies its own fast-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
        target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        tvEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.rvMyStreet = Utils.findRequiredViewAsType(source, R.id.rv_my_street, "field 'rvMyStreet'", MaxHeightRecyclerView.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.vpStreet = Utils.findRequiredViewAsType(source, R.id.vp_street, "field 'vpStreet'", ViewPager.class);
    }

    /**
     * 解绑
     */
    @Override
    @CallSuper
    public void unbind() {
        StreetSelectionFragment target = this.target;
        // A second call throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
        target.tvEdit = null;
        target.rvMyStreet = null;
        target.magicIndicator = null;
        target.vpStreet = null;

        // Clearing the listeners drops their references to the fragment.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        tvEditView.setOnClickListener(null);
        tvEditView = null;
    }
}
