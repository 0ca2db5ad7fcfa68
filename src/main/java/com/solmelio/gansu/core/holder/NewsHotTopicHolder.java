/*
 * Binds a style-card row into a title header and a ViewFlipper with one cover-and-title page per
 * item in the card's content list. The header text and its click route come from the card itself,
 * while each page opens its own item. So when the content type is 20, the row expects a
 * StyleCardBean whose content list is set.
 */
package com.solmelio.gansu.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.utils.ImageLoader2;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.NewsListAdapter;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.StyleCardBean;

import java.util.List;

/**
 * 图文轮询
 */
public class NewsHotTopicHolder extends BaseItemHolder<NewsListAdapter, CommonViewHolder, NewsItemBean> {

    public NewsHotTopicHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder helper, NewsItemBean newsItem, int position) {
        // Only content type 20 is bound; any other type returns and leaves the row's views as they
        // were.
        if (newsItem.getContentType() == 20){
            StyleCardBean styleCardBean = newsItem.getStyleCardBean();
            // An empty card title falls back to the string_topic_hot resource, but the header
            // click below still passes the raw card title.
            helper.setTextOrHide(R.id.tv_name, TextUtils.isEmpty(styleCardBean.getTitle()) ? helper.getContext().getString(R.string.string_topic_hot) : styleCardBean
                    .getTitle());
            ViewFlipper flipper = (ViewFlipper) helper.findView(R.id.view_flipper);
            List<NewsItemBean> list = styleCardBean.getContentList();
            // The flipper is reused across binds, so it is cleared first; without this, pages from
            // earlier items would pile up ahead of the new ones.
            flipper.removeAllViews();
            for (NewsItemBean bean : list) {
                View view = View.inflate(AppContext.getContext(), R.layout.view_fliper_topic_hot, null);
                TextView textView = view.findViewById(R.id.tv_title);
                textView.setText(bean.getTitle(true));
                ImageView imageView = view.findViewById(R.id.iv_news_pic);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // The same 3:2 loading drawable serves as both the placeholder and the error
                // image.
                ImageLoader2.loadImageSized(2,helper.getContext(), imageView, bean.getMCoverImg_s(), R.drawable.vc_image_loading_3_2, R.drawable.vc_image_loading_3_2);
                view.setOnClickListener(v -> NavigationUtils.openNewsItemDefault(bean));
                flipper.addView(view);
            }
            // 跳转到专题卡片页面
            helper.getView(R.id.tv_name).setOnClickListener(v ->
                ARouter.getInstance()
                .build("/news/TopicStyleCardActivity")
                .withString("title", styleCardBean.getTitle())
                .withString("styleCardId", styleCardBean.getId())
                .navigation());
        }
    }
}
