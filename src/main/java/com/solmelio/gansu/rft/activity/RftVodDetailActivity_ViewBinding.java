/*
 * Connects RftVodDetailActivity's fields to views found under a source view and routes clicks on
 * iv_activity to its onViewClick. The constructor fills every field at once, and unbind later
 * reverses that. unbind may run only once; a second call throws.
 */
package com.solmelio.gansu.rft.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.rft.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RftVodDetailActivity_ViewBinding implements Unbinder {
    private RftVodDetailActivity target;

    private View ivActivityView;

    @UiThread
    public RftVodDetailActivity_ViewBinding(RftVodDetailActivity target) {
        // The window's decor view is used as the search root, so every id below must be somewhere
        // in the activity's view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RftVodDetailActivity_ViewBinding(final RftVodDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the quoted text only names the field in that error.
        target.vodTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'vodTitle'", TextView.class);
        target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
        target.ivShowMore = Utils.findRequiredViewAsType(source, R.id.iv_show_more, "field 'ivShowMore'", ImageView.class);
        target.magicIndicator =
                Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
        // Found as a plain View first because the same view is both cast into a field and given a
        // click listener; the message names both uses.
        view = Utils.findRequiredView(source, R.id.iv_activity, "field 'iv_activity' and method 'onViewClick'");
        target.iv_activity = Utils.castView(view, R.id.iv_activity, "field 'iv_activity'", AppCompatImageView.class);
        // Kept here because target.iv_activity is nulled in unbind before the listener is removed,
        // so this reference is what reaches the view then.
        ivActivityView = view;
        // The debouncing listener drops rapid repeat clicks before they reach onViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RftVodDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that a later unbind call fails the null check above.
        this.target = null;

        target.vodTitle = null;
        target.tvSummary = null;
        target.ivShowMore = null;
        target.magicIndicator = null;
        target.viewPager = null;
        target.emptyLayout = null;
        target.iv_activity = null;

        // Removing the listener stops the view from holding the anonymous listener, which captures
        // the activity.
        ivActivityView.setOnClickListener(null);
        ivActivityView = null;
    }
}
