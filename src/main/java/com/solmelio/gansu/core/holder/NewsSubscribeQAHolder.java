/*
 * Binds an invite question-and-answer card. It applies the card theme for the adapter's list mode
 * and sets the header prompt. When the item is a subscription Q&A with a question bean, it also
 * fills the question text, the pinned tag and the relative creation time.
 */
package com.solmelio.gansu.core.holder;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.NewsListAdapter;
import com.solmelio.gansu.core.utils.CardThemeHelper;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeQABean;

/**
 * 订阅邀请问答
 */
public class NewsSubscribeQAHolder extends BaseAdapterHolder<NewsListAdapter, BaseViewHolder2, NewsItemBean> {

    public NewsSubscribeQAHolder(NewsListAdapter newAdapter) {
        super(newAdapter);
    }

    @Override
    public void bindData(BaseViewHolder2 newsViewHolder, NewsItemBean newsInfo, int position) {
        CardView cardView = (CardView) newsViewHolder.getView(R.id.cd_view);
        // The theme is applied only if the layout contains this card view.
        if (cardView != null) {
            CardThemeHelper.applyCardTheme(cardView, getAdapter().getListMode());
        }
        newsViewHolder.setTextWithDrawable(R.id.tv_head_prompt, R.drawable.ic_subscribe_qa, R.string.string_invite_qa);
        // Non-Q&A items, a null item or a missing bean leave the title, pinned tag and time as the
        // recycled row had them; the header prompt is still set.
        if (newsInfo != null && newsInfo.isSubscribeQA()) {
            SubscribeQABean subscribeQABean = newsInfo.getSubscribeQABean();
            if (subscribeQABean != null) {
                newsViewHolder.setTextOrHide(R.id.tv_title, subscribeQABean.getContent());
                /** 问答-是否置顶（0：否，1：是）*/
                int isTop = newsInfo.getIsTop();
                // 0 hides the pinned tag, and any other value shows it.
                if (isTop == 0) {
                    newsViewHolder.setViewVisibility(R.id.tv_top, View.GONE);
                } else {
                    newsViewHolder.setViewVisibility(R.id.tv_top, View.VISIBLE);
                }
                newsViewHolder.setTextOrHide(R.id.tv_news_time, DateUtils2.getRelativeTimeOrYear(subscribeQABean.getCreateTime(), false));
            }

        }
    }

}
