/*
 * Maps NewsItemBean items to view types directly by their content type, and keys each item by its
 * bean id. Content type 11 gets a single-picture layout, 1 a time row and 14 a video layout. For
 * the 11 layout, which side the picture sits on is fixed at construction from the app theme's list
 * view type.
 */
package com.solmelio.gansu.subscribe.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.MultiTypeAdapter;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.holder.MediaContentGatherHolder;
import com.solmelio.gansu.subscribe.holder.SubSmallPicLeftHolder;
import com.solmelio.gansu.subscribe.holder.SubVideoHolder;

public class NewsTypeAdapter extends MultiTypeAdapter<NewsItemBean, CommonViewHolder> {

    public static final int TYPE_SMALL_PIC = 11;
    public static final int TYPE_TIME = 1;
    public static final int TYPE_VIDEO = 14;

    public NewsTypeAdapter(Context context) {
        super(context);
        // list view type 2 puts the picture on the right
        if (AppThemeInstance.getInstance().getAppTheme().getListviewType() == 2) {
            registerHolder(TYPE_SMALL_PIC, R.layout.sub_item_one_photo_right, SubSmallPicLeftHolder.class);
        } else {
            registerHolder(TYPE_SMALL_PIC, R.layout.sub_item_one_photo_left, SubSmallPicLeftHolder.class);
        }
        registerHolder(TYPE_TIME, R.layout.item_media_content_time, MediaContentGatherHolder.class);
        registerHolder(TYPE_VIDEO, R.layout.sub_item_video, SubVideoHolder.class);
    }

    @Override
    protected String getItemKey(NewsItemBean newsItemBean) {
        return newsItemBean.getId();
    }

    @Override
    protected int getTypeOf(NewsItemBean newsItemBean) {
        // The content type is used as the view type, so only 11, 1 and 14 have a registered
        // holder. For example, a bean with content type 14 is bound by SubVideoHolder on
        // sub_item_video.
        return newsItemBean.getContentType();
    }
}
