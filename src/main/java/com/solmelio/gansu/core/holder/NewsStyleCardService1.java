/*
 * Binds a style card that shows a single large image. The first element of the card's content list
 * is loaded into iv_cover_1 and opens that element on tap. The parent bindData then handles the
 * title bar.
 */
package com.solmelio.gansu.core.holder;

import android.widget.ImageView;

import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.NewsListAdapter;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;

import java.util.List;

public class NewsStyleCardService1 extends NewsStyleCardService {

    public NewsStyleCardService1(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder2 holder, NewsItemBean data, int position) {

        // 服务卡元素  单个大图
        List<NewsItemBean> newsItemBeans = data.getStyleCardBean().getContentList();
        // A null or empty content list leaves the cover untouched; only the first element is ever
        // used.
        if (newsItemBeans != null && !newsItemBeans.isEmpty()) {
            NewsItemBean newsItemBean = newsItemBeans.get(0);
            final ImageView iv = holder.getImageView(R.id.iv_cover_1);
            ImageLoader2.loadImageSized(2, holder.getContext(), iv, newsItemBean.getMCoverImg_s(), R.drawable.vc_image_loading_4_1,
                    R.drawable.vc_image_loading_4_1);
            // The click opens the element captured at bind time.
            iv.setOnClickListener(v -> {
                NavigationUtils.openNewsItemDefault(newsItemBean);
            });
        }
        // Runs after the cover so the title bar is handled exactly as in the parent card.
        super.bindData(holder, data, position);
    }
}
