/*
 * Binds news items to a single image row type, keyed by news id, so every item uses
 * ShortVideoImgHolder with the item_short_video_img layout.
 */
package com.solmelio.gansu.core.adapter;

import android.content.Context;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.holder.ShortVideoImgHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;

public class ShortVideoImageAdapter extends MultiTypeAdapter<NewsItemBean, CommonViewHolder> {

    public static final int TYPE_IMAGE = 1;

    public ShortVideoImageAdapter(Context context) {
        super(context);
        registerHolder(TYPE_IMAGE, R.layout.item_short_video_img,
                ShortVideoImgHolder.class);
    }

    @Override
    protected int getTypeOf(NewsItemBean news) {
        return TYPE_IMAGE;
    }

    @Override
    protected String getItemKey(NewsItemBean news) {
        return news.getId();
    }

}
