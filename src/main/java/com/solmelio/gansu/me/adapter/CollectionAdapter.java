/*
 * Shows collection beans in one registered row type, keyed by their id. It holds an edit-mode flag
 * and an item listener and exposes both through getters; the adapter itself never calls the
 * listener.
 */
package com.solmelio.gansu.me.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.MultiTypeAdapter;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.user.CollectionBean;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.holder.CollectionHolder;

/**
 * Desc 收藏列表adapter
 */

public class CollectionAdapter extends MultiTypeAdapter<CollectionBean, CommonViewHolder> {

    /**
     * The single view type id, used both when registering CollectionHolder and in getTypeOf.
     */
    public static final int TYPE_COLLECTION = 0;

    private boolean editMode;
    private OnCollectionItemListener listener;

    public CollectionAdapter(Context context) {
        super(context);
        editMode = false;

        registerHolder(TYPE_COLLECTION, R.layout.item_collection, CollectionHolder.class);
    }

    @Override
    protected int getTypeOf(CollectionBean info) {
        return TYPE_COLLECTION;
    }

    @Override
    protected String getItemKey(CollectionBean collectionBean) {
        return collectionBean.getId();
    }

    public boolean isEditMode() {
        return editMode;
    }

    public OnCollectionItemListener getListener() {
        return listener;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Changing the mode redraws all rows.
        notifyDataSetChanged();
    }

    public void setListener(OnCollectionItemListener listener) {
        this.listener = listener;
    }

    public interface OnCollectionItemListener {

        /**
         * Receives the acted-on bean and its position.
         */
        void onItemAction(CollectionBean bean, int position);
    }
}
