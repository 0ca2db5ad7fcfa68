/*
 * Same shape as the plain collection list, but for media beans: one row type on the shared
 * collection layout, bound by CollectionMediaHolder, with items keyed by id. An edit-mode flag and
 * a listener are exposed through getters and never called here.
 */
package com.solmelio.gansu.me.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.MultiTypeAdapter;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.user.CollectionMediaBean;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.holder.CollectionMediaHolder;

/**
 * Desc 收藏列表adapter
 */

public class CollectionMediaAdapter
        extends MultiTypeAdapter<CollectionMediaBean, CommonViewHolder> {

    /**
     * The only view type, used at registration and returned by getTypeOf for every bean.
     */
    public static final int TYPE_COLLECTION = 0;

    private boolean editMode;
    private OnCollectionMediaItemListener listener;

    public CollectionMediaAdapter(Context context) {
        super(context);
        editMode = false;

        registerHolder(TYPE_COLLECTION, R.layout.item_collection, CollectionMediaHolder.class);
    }

    @Override
    protected int getTypeOf(CollectionMediaBean info) {
        return TYPE_COLLECTION;
    }

    @Override
    protected String getItemKey(CollectionMediaBean collectionBean) {
        return collectionBean.getId();
    }

    public boolean isEditMode() {
        return editMode;
    }

    public OnCollectionMediaItemListener getListener() {
        return listener;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Every row is redrawn when the mode changes.
        notifyDataSetChanged();
    }

    public void setListener(OnCollectionMediaItemListener listener) {
        this.listener = listener;
    }

    public interface OnCollectionMediaItemListener {

        /**
         * Takes the acted-on bean and its position.
         */
        void onItemAction(CollectionMediaBean bean, int position);
    }
}
