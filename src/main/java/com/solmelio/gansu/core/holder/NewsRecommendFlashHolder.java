/*
 * Binds a flash-news card: a logo, a live-count badge, and a ViewFlipper that cycles one title
 * page per item in the card's content list. bindData stores the row's flipper in notice_vf before
 * initView fills it, then starts flipping, so initView depends on that field being set first.
 * Every bind, whatever its content type, also applies the card theme for the adapter's page.
 */
package com.solmelio.gansu.core.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.utils.ImageLoader2;
import com.solmelio.gansu.common.util.ThemeManager;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.NewsListAdapter;
import com.solmelio.gansu.core.utils.CardThemeHelper;
import com.solmelio.gansu.core.utils.FontUtils;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.StyleCardBean;

import java.util.ArrayList;
import java.util.List;

public class NewsRecommendFlashHolder extends BaseItemHolder<NewsListAdapter, CommonViewHolder, NewsItemBean> {

    /**
     * Flipper of the row bound most recently; initView adds its pages to it.
     */
    ViewFlipper notice_vf;
    List<NewsItemBean> contentList = new ArrayList<>();

    public NewsRecommendFlashHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    /**
     * Existing pages are cleared first; a null or empty list then leaves the flipper empty.
     */
    private void initView(Context context, List<NewsItemBean> flash) {
        if (notice_vf != null) {
            notice_vf.removeAllViews();
        }

        if (flash == null || flash.isEmpty()) {
            return;
        }

        for (int i = 0; i < flash.size(); i++) {
            View view = View.inflate(AppContext.getContext(), R.layout.item_flash, null);
            TextView title = (TextView) view.findViewById(R.id.tv_title);
            // Title colour follows the theme: color_dd in night mode, color_22 otherwise.
            if (ThemeManager.getInstance().isNightMode()) {
                title.setTextColor(ContextCompat.getColor(title.getContext(), R.color.color_dd));
            } else {
                title.setTextColor(ContextCompat.getColor(title.getContext(), R.color.color_22));
            }
            String typefacePath = "FZPSZHUNHJW.ttf";
            // The path is a fixed non-empty literal, so this check always passes and every title
            // gets the typeface from FontUtils; the literal itself is not passed on.
            if (!TextUtils.isEmpty(typefacePath)) {
                title.setTypeface(FontUtils.getTypeface(context));
            }
            title.setText(flash.get(i).getTitle(true));
            // Copy of the loop index, so the click lambda can capture it and open the item for its
            // own page.
            int finalI = i;
            view.setOnClickListener(v -> NavigationUtils.openNewsItemDefault(flash.get(finalI)));
            notice_vf.addView(view);
        }
    }

    /**
     * Picks a small cover URL by item kind: the article cover for articles or activities, then the
     * type 6 topic, then the type 7 live item, then subscribe media. Anything else yields an empty
     * string.
     */
    public String getImg(NewsItemBean newsItemBean) {
        if (newsItemBean.isArticle() || newsItemBean.isActivity()) {
            return newsItemBean.getArticleBean().getMCoverImg_s();
        } else if (newsItemBean.getContentType() == 6) {
            return newsItemBean.getTopicBean().getMCoverImg_s();
        } else if (newsItemBean.getContentType() == 7) {
            return newsItemBean.getLiveBean().getMCoverImg_s();
        } else if (newsItemBean.isSubscribe()){
            return newsItemBean.getMediaBean().getCoverImg_s();
        }else {
            return "";
        }
    }

    @Override
    public void bindData(CommonViewHolder helper, NewsItemBean newsItem, int position) {
        // Only non-null items of type 20 get the flipper content; other items skip straight to the
        // card theme below.
        if (newsItem != null && newsItem.getContentType() == 20) {
            StyleCardBean styleCardBean = newsItem.getStyleCardBean();
            notice_vf = (ViewFlipper) helper.findView(R.id.homepage_notice_vf);
            ImageView iv_news_pic = (ImageView) helper.findView(R.id.iv_news_pic);
            TextView tv_broadcast_num = helper.getTextView(R.id.tv_broadcast_num);
            ImageLoader2.loadImage(0, iv_news_pic.getContext(), iv_news_pic, styleCardBean.getLogo());
            contentList = styleCardBean.getContentList();
            // A live count of 0 hides the divider, the broadcast area and the number together.
            int visibility = newsItem.getLiveCount() == 0 ? View.GONE : View.VISIBLE;
            helper.setViewVisibility(R.id.view_line, visibility);
            helper.setViewVisibility(R.id.rl_broadcast, visibility);
            tv_broadcast_num.setVisibility(visibility);
            // The shown count is capped: 150 is displayed as "99", and 42 as "42".
            tv_broadcast_num.setText(newsItem.getLiveCount() > 99 ? "99" : String.valueOf(newsItem.getLiveCount()));
            initView(helper.getContext(), contentList);
            // Flipping starts only after the pages have been added.
            notice_vf.startFlipping();

            LinearLayout ll_breaking_news = (LinearLayout) helper.getView(R.id.ll_breaking_news);
            TextView tv_breaking_news = helper.getTextView(R.id.tv_breaking_news);
            // The divider and the breaking-news block are always hidden here.
            helper.getView(R.id.line).setVisibility(View.GONE);
            ll_breaking_news.setVisibility(View.GONE);

            // Tapping the logo opens FastNewsActivity and passes the whole card as a parcelable.
            helper.getView(R.id.iv_news_pic).setOnClickListener(v -> {
                ARouter.getInstance()
                        .build("/news/FastNewsActivity")
                        .withParcelable("styleCardBean", styleCardBean)
                        .navigation();
            });
            helper.getView(R.id.rl_broadcast).setOnClickListener(v -> {
            });
        }
        // Runs for every item, so rows that are not type 20 still get the card theme when cd_view
        // exists.
        CardView cardView = (CardView) helper.getView(R.id.cd_view);
        if (cardView != null) {
            CardThemeHelper.applyCardTheme(cardView, getAdapter().getPage());
        }
    }
}
