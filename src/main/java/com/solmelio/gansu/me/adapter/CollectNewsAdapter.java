/*
 * Shows collected news items, each with its title and publish time in one layout. The owner can
 * toggle an edit mode that reveals a delete icon on every row.
 */
package com.solmelio.gansu.me.adapter;

import android.content.Context;
import android.view.View;

import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.news.CollectBean;
import com.solmelio.gansu.me.R;

public class CollectNewsAdapter extends BaseItemAdapter<CollectBean, CommonViewHolder> {

    private boolean editMode;

    public CollectNewsAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.item_collection;
    }

    @Override
    public int getViewType(int position) {
        return 0;
    }

    @Override
    public void bindItem(CommonViewHolder holder, int position, CollectBean item) {
        holder.setTextOrHide(R.id.tv_content, item.getTitle());
        holder.setTextOrHide(R.id.tv_date, item.getPublishTime());
        // The delete icon is shown only in edit mode; otherwise GONE also removes its space.
        holder.setViewVisibility(R.id.iv_del, editMode ? View.VISIBLE : View.GONE);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // A full refresh rebinds every visible row, so the icon follows the new mode.
        notifyDataSetChanged();
    }
}
