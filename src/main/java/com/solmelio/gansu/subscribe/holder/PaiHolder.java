package com.solmelio.gansu.subscribe.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.adapter.NewsListAdapter;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.adapter.NewsTakeHandAdapter2;

/**
 * A paipai (short video) tile: cover, title, visit count and the publishing account's name. In
 * NewsTakeHandAdapter2 the selected tile shows its frame. In "my paipai" (list mode 209) the
 * state mark shows, and a tap on it goes to the adapter's view-click listener (the review state).
 */
public class PaiHolder extends BaseItemHolder<RecyclerView.Adapter, CommonViewHolder, NewsItemBean> {

    public PaiHolder(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, NewsItemBean data, int position) {
        holder.setImage(R.id.iv_pai_cover, data.getMCoverImg());
        holder.setText(R.id.tv_pai_title, data.getTitle());
        holder.setText(R.id.tv_pai_visits, String.valueOf(data.getMediaNewsVisitCount()));
        holder.setTextOrHide(R.id.tv_pai_media, data.getMediaBean() != null ? data.getMediaBean().getSourceName() : null);
        boolean selected = getAdapter() instanceof NewsTakeHandAdapter2
                && ((NewsTakeHandAdapter2) getAdapter()).getSelectedPosition() == position;
        holder.setViewVisibility(R.id.v_pai_selected, selected ? View.VISIBLE : View.GONE);
        boolean mine = getAdapter() instanceof NewsListAdapter && ((NewsListAdapter) getAdapter()).getListMode() == 209;
        holder.setViewVisibility(R.id.iv_pai_edit, mine ? View.VISIBLE : View.GONE);
        holder.setOnClick(R.id.iv_pai_edit, view -> {
            BaseItemAdapter adapter = (BaseItemAdapter) getAdapter();
            if (adapter.getViewClickListener() != null) {
                adapter.getViewClickListener().itemViewClick(adapter, view, position);
            }
        });
    }
}
