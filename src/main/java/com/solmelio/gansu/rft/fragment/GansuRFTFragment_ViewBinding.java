/*
 * Binds the fragment's layout views to its fields and clears them again. The constructor looks up
 * each required view by id and casts it to the field's type, and unbind nulls every field.
 */
package com.solmelio.gansu.rft.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.solmelio.gansu.common.widget.CustomerScrollView;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.rft.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class GansuRFTFragment_ViewBinding implements Unbinder {
    private GansuRFTFragment target;

    @UiThread
    public GansuRFTFragment_ViewBinding(GansuRFTFragment target, View source) {
        this.target = target;

        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
        target.vodEmptyView = Utils.findRequiredViewAsType(source, R.id.vod_empty_view, "field 'vodEmptyView'", EmptyLayout.class);
        target.vodRecyclerView = Utils.findRequiredViewAsType(source, R.id.vod_recyclerview, "field 'vodRecyclerView'", LRecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.ll_vod = Utils.findRequiredViewAsType(source, R.id.ll_vod_foot_view, "field 'll_vod'", LinearLayout.class);
        target.ivVod = Utils.findRequiredViewAsType(source, R.id.view_line_vod, "field 'ivVod'", ImageView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", CustomerScrollView.class);
        target.mTvMore = Utils.findRequiredViewAsType(source, R.id.vod_more, "field 'mTvMore'", TextView.class);
        target.llChildChannel = Utils.findRequiredViewAsType(source, R.id.ll_child_channel, "field 'llChildChannel'", LinearLayout.class);
        target.rvChannels = Utils.findRequiredViewAsType(source, R.id.recycler_view_channels, "field 'rvChannels'", RecyclerView.class);
        target.video_framelayout = Utils.findRequiredViewAsType(source, R.id.video_framelayout, "field 'video_framelayout'", FrameLayout.class);
        target.rlSmallCover = Utils.findRequiredViewAsType(source, R.id.rl_small_cover, "field 'rlSmallCover'", RelativeLayout.class);
        target.fl_parent = Utils.findRequiredViewAsType(source, R.id.fl_parent, "field 'fl_parent'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GansuRFTFragment target = this.target;
        // The first unbind clears target, so a second call throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once this runs, mRefreshLayout is null, and the fragment's result handlers use that to
        // drop late responses.
        target.emptyView = null;
        target.vodEmptyView = null;
        target.vodRecyclerView = null;
        target.mRefreshLayout = null;
        target.ll_vod = null;
        target.ivVod = null;
        target.scrollView = null;
        target.mTvMore = null;
        target.llChildChannel = null;
        target.rvChannels = null;
        target.video_framelayout = null;
        target.rlSmallCover = null;
        target.fl_parent = null;
    }
}
