/*
 * Adapter for entry rows. It has a single registered type, and each item is keyed by its entry id,
 * so the parent caches one NewsEntryListHolder per entry and getEntryHolder can look one up again.
 * The checked flag is only stored and exposed here.
 */
package com.solmelio.gansu.core.adapter;

import android.content.Context;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.holder.NewsEntryListHolder;
import com.solmelio.gansu.dao.model.response.news.EntryBean;

/**
 * <b>功能描述：</b>入口适配器<br>
 */
public class EntryAdapter extends MultiTypeAdapter<EntryBean, CommonViewHolder> {

    /**
     * 入口
     */
    public static final int TYPE_ENTRY = 0x01;

    public boolean checked;

    public EntryAdapter(Context context) {
        super(context);
        registerHolder(TYPE_ENTRY, R.layout.news_item_entry,
                NewsEntryListHolder.class);
    }

    /**
     * Returns null when no holder has been cached yet for that key, which happens before the
     * item's first bind. The cast holds only for TYPE_ENTRY, because that is the only type
     * registered.
     */
    public NewsEntryListHolder getEntryHolder(int type, String key) {
        return (NewsEntryListHolder) getHolder(type, key);
    }

    @Override
    protected String getItemKey(EntryBean item) {
        // Two items with the same entry id share one cached holder.
        return item.getEntryId();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    protected int getTypeOf(EntryBean item) {
        return TYPE_ENTRY;
    }
}
