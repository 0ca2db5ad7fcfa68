/*
 * Lists items with MediaNameHolder, registered under type 501. The item is not inspected: each
 * item takes the public viewType field as its type, so viewType must be 501 to match the holder.
 * mediaName is only held here for others to read.
 */
package com.solmelio.gansu.me.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.MultiTypeAdapter;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.holder.MediaNameHolder;

public class MediaNameAdapter<T> extends MultiTypeAdapter<T, CommonViewHolder> {

    public int viewType;
    private String mediaName;
    public MediaNameAdapter(Context context) {
        super(context);
        // 501 is the only type registered, and it matches only when viewType is set to it.
        registerHolder(501, R.layout.item_change_media_content_me, MediaNameHolder.class);
    }

    @Override
    protected int getTypeOf(T t) {
        return viewType;
    }

    public String getMediaName() {
        return mediaName;
    }

    public int getViewType() {
        return viewType;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    @Override
    protected String getItemKey(T t) {
        // All items get the same empty key.
        return "";
    }
}
