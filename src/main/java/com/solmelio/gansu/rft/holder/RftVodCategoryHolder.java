/*
 * Binds one category section: a header with the category name and an optional "more" link, above a
 * two-column grid of that category's programs. bindData builds a fresh channel adapter, stores it
 * and the grid in the fields, and then calls initRecycleView, which attaches both. Only after that
 * is the program list pushed into the adapter. Tapping a program opens a live screen when it is
 * flagged as living, or an on-demand screen otherwise. The outer adapter's RTF type chooses
 * television or radio, and every tap then posts a count event.
 */
package com.solmelio.gansu.rft.holder;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.events.AddCountEvent;
import com.solmelio.gansu.dao.model.response.rtf.ProgramBean;
import com.solmelio.gansu.dao.model.response.rtf.VodCategoryListResult;
import com.solmelio.gansu.rft.R;
import com.solmelio.gansu.rft.activity.RadioProgramActivity;
import com.solmelio.gansu.rft.adapter.ChoiceChannelAdapter;
import com.solmelio.gansu.rft.adapter.VodCategoryAdapter;

import org.greenrobot.eventbus.EventBus;

public class RftVodCategoryHolder extends BaseItemHolder<VodCategoryAdapter, CommonViewHolder,
        VodCategoryListResult> {
    /**
     * Replaced on every bind; initRecycleView reads it, so bindData must assign it first.
     */
    private ChoiceChannelAdapter mAdapter;
    /**
     * Assigned in bindData just before initRecycleView uses it.
     */
    private RecyclerView vodRecycleView;

    public RftVodCategoryHolder(VodCategoryAdapter adapter) {
        super(adapter);
    }

    /**
     * Needs vodRecycleView and mAdapter already assigned by bindData; if either is null, this
     * throws NullPointerException.
     */
    private void initRecycleView(CommonViewHolder viewHolder) {
        final GridLayoutManager mLayoutManager = new GridLayoutManager(viewHolder.getContext(), 2);
        mLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        vodRecycleView.setLayoutManager(mLayoutManager);
        vodRecycleView.setAdapter(mAdapter);
        // The callback delivers a generic item that is cast to ProgramBean, so any other item type
        // throws ClassCastException.
        mAdapter.setItemClickListener(((position, item) -> {
            ProgramBean bean = (ProgramBean) item;
            // Only getIsLiving() == 1 counts as live; any other value takes the on-demand path
            // with the fuller bundle.
            if (bean.getIsLiving() == 1) {
                Bundle bundle = new Bundle();
                bundle.putString("channelId", bean.getChannelId());
                bundle.putInt("RTFType", getAdapter().getRtfType());
                // RTF type 1 routes to the television screens; every other value routes to the
                // radio screens.
                if (getAdapter().getRtfType() == 1) {
                    NavigationUtils.navigateWithBundle("/rft/TelevisionLiveActivity", bundle);
                } else {
                    NavigationUtils.navigateWithBundle("/rft/RadioLiveActivity", bundle);
                }
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("channelId", bean.getChannelId());
                bundle.putString("programId", bean.getId());
                bundle.putString("programCover", bean.getCover());
                bundle.putInt("RTFType", getAdapter().getRtfType());
                bundle.putString("programName", bean.getProgramName());
                bundle.putString("share_url", bean.getShareUrl());
                bundle.putString("roomId", bean.getRoomId());
                bundle.putInt("chatRoomType", bean.getChatRoomType());
                bundle.putInt("chatType", bean.getChatType());
                if (getAdapter().getRtfType() == 1) {
                    NavigationUtils.navigateWithBundle("/rft/TelevisionVodDetailActivity", bundle);
                } else {
                    // The radio on-demand screen is started with the bean itself rather than
                    // through the route bundle.
                    RadioProgramActivity.startAction(viewHolder.getContext(), bean);
                }
            }
            // This runs after navigation on every tap, live or not. Type 2 posts one count code
            // and every other type posts the other.
            if (2 == getAdapter().getRtfType()) {
                EventBus.getDefault().post(new AddCountEvent(bean.getId(), 26, 0));
            } else {
                EventBus.getDefault().post(new AddCountEvent(bean.getId(), 27, 0));
            }
        }));
    }

    @Override
    public void bindData(CommonViewHolder viewHolder, VodCategoryListResult item, int position) {
        // A null item leaves the row as it was.
        if (item != null) {
            mAdapter = new ChoiceChannelAdapter(viewHolder.getContext());
            ImageView imageView = (ImageView) viewHolder.getView(R.id.view_line_vod);
            // Theme flag 0 selects the default header icon; any other value selects the red
            // variant.
            if (AppThemeInstance.getInstance().getNormalModeFlag() == 0) {
                imageView.setImageResource(R.drawable.ic_select_show);
            } else {
                imageView.setImageResource(R.drawable.ic_select_show_red);
            }
            vodRecycleView = (RecyclerView) viewHolder.getView(R.id.rv_vod_category);
            viewHolder.setTextOrHide(R.id.tv_channel_name, item.getCategory());
            // When the outer list holds one category, "more" is always hidden. Otherwise it needs
            // a reported total of at least 8: a total of 7 hides it and 8 shows it.
            if (getAdapter().getItemCount() == 1) {
                viewHolder.setViewVisibility(R.id.vod_channel_more, View.GONE);
            } else {
                viewHolder.setViewVisibility(R.id.vod_channel_more, item.getTotal() >= 8 ? View.VISIBLE : View.GONE);
            }
            // The grid gets its layout manager and adapter before updateItems supplies the
            // programs.
            initRecycleView(viewHolder);
            mAdapter.updateItems(true, item.getProgramList());
            // The lambda captures this bind's item, so the link opens the category that was bound
            // to the row at that moment.
            viewHolder.setOnClick(R.id.vod_channel_more, v -> {
                Bundle bundle = new Bundle();
                bundle.putString("categoryId", item.getCategoryId());
                bundle.putInt("RTFType", getAdapter().getRtfType());
                bundle.putString("title", item.getCategory());
                NavigationUtils.navigateWithBundle("/rft/RftVodMoreActivity", bundle);
            });
        }
    }
}
