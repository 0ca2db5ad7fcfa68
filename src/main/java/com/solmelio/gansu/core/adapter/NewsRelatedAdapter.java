/*
 * Lists related news items as either plain entries or video entries. The video row layout is
 * chosen from the app theme when the adapter is built. Item keys are news ids, and the loadMore
 * flag is only stored here for callers to read.
 */
package com.solmelio.gansu.core.adapter;

import android.content.Context;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.holder.NewsRelatedContentHolder;
import com.solmelio.gansu.core.holder.NewsRelatedContentVideoHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;

public class NewsRelatedAdapter extends MultiTypeAdapter<NewsItemBean, CommonViewHolder> {

    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_IMAGE_GROUP = 3;
    public static final int TYPE_LIVE = 4;

    private boolean loadMore;

    public int viewType = TYPE_NORMAL;

    public NewsRelatedAdapter(Context context) {
        super(context);
        registerHolder(TYPE_NORMAL, R.layout.news_item_related_content, NewsRelatedContentHolder.class);
        // Theme list type 2 puts the photo on the right; any other value uses the left-photo
        // layout. The theme is read only here, so a later theme change does not affect an existing
        // adapter.
        if(AppThemeInstance.getInstance().getAppTheme().getListviewType() == 2) {
            registerHolder(TYPE_VIDEO, R.layout.news_item_one_photo_right, NewsRelatedContentVideoHolder.class);
        }else {
            registerHolder(TYPE_VIDEO, R.layout.news_item_one_photo_left, NewsRelatedContentVideoHolder.class);
        }
    }

    @Override
    protected int getTypeOf(NewsItemBean news) {
        // Only list pattern 1 maps to the video row; every other pattern, including 0, falls back
        // to TYPE_NORMAL.
        return news.getMListpattern() == 1 ? TYPE_VIDEO : TYPE_NORMAL;
    }

    @Override
    protected String getItemKey(NewsItemBean news) {
        return news.getId();
    }

    public boolean isLoadMore() {
        return this.loadMore;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

}
