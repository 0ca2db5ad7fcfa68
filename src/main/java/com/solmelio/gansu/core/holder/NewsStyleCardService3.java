/*
 * Binds a three-image style card by loading content items 0, 1 and 2 into cover views 1 to 3 and
 * then calling the parent card binding. The first cover uses a different loading placeholder from
 * the other two.
 */
package com.solmelio.gansu.core.holder;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.NewsListAdapter;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;

import java.util.List;

/**
 * 卡片3
 */
public class NewsStyleCardService3 extends NewsStyleCardService {

    public NewsStyleCardService3(NewsListAdapter newAdapter) {
        super(newAdapter);
    }

    @Override
    public void bindData(BaseViewHolder2 newsViewHolder, NewsItemBean newsInfo, int position) {
        List<NewsItemBean> contentList = newsInfo.getStyleCardBean().getContentList();
        // Each cover is guarded by the list size, so a list of two items, for example, fills
        // covers 1 and 2 and leaves cover 3 untouched.
        if (contentList != null) {
            //图片1
            if (contentList.size() > 0) {
                loadImageCover(newsViewHolder.getContext(), contentList.get(0), newsViewHolder.getImageView(R.id.iv_cover_1), R.drawable.vc_image_loading_1_1);
            }
            //图片2
            if (contentList.size() > 1) {
                loadImageCover(newsViewHolder.getContext(), contentList.get(1), newsViewHolder.getImageView(R.id.iv_cover_2), R.drawable.vc_image_loading_2_1);
            }
            //图片3
            if (contentList.size() > 2) {
                loadImageCover(newsViewHolder.getContext(), contentList.get(2), newsViewHolder.getImageView(R.id.iv_cover_3), R.drawable.vc_image_loading_2_1);
            }
        }
        // Called whether or not the content list was null.
        super.bindData(newsViewHolder, newsInfo, position);
    }

}
