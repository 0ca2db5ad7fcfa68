/*
 * Binds a two-image style card: it loads the first two entries of the card's content list into
 * cover views 1 and 2, both with the same loading placeholder, and then calls the parent card
 * binding.
 */
package com.solmelio.gansu.core.holder;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.NewsListAdapter;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;

import java.util.List;

/**
 * 卡片2
 */
public class NewsStyleCardService2 extends NewsStyleCardService {

    public NewsStyleCardService2(NewsListAdapter newAdapter) {
        super(newAdapter);
    }

    @Override
    public void bindData(BaseViewHolder2 newsViewHolder, NewsItemBean newsInfo, int position) {
        List<NewsItemBean> contentList = newsInfo.getStyleCardBean().getContentList();
        // A null list skips both images, and a list with one item fills only the first cover, so
        // the second view keeps whatever the recycled row showed.
        if (contentList != null) {
            //图片1
            if (contentList.size() > 0) {
                loadImageCover(newsViewHolder.getContext(), contentList.get(0), newsViewHolder.getImageView(R.id.iv_cover_1), R.drawable.vc_image_loading_2_1);
            }
            //图片2
            if (contentList.size() > 1) {
                loadImageCover(newsViewHolder.getContext(), contentList.get(1), newsViewHolder.getImageView(R.id.iv_cover_2), R.drawable.vc_image_loading_2_1);
            }
        }
        // The parent binding runs on every path, including a null content list, after the cover
        // requests.
        super.bindData(newsViewHolder, newsInfo, position);
    }

}
