/*
 * Binds the title bar of a style card: when titleDisplay is 1 it shows ll_title with an optional
 * logo and the card title, otherwise it hides the bar. loadImageCover is a shared helper that
 * loads an item cover into an image view and opens that item on tap.
 */
package com.solmelio.gansu.core.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.NewsListAdapter;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.StyleCardBean;

public class NewsStyleCardService extends BaseAdapterHolder<NewsListAdapter, BaseViewHolder2, NewsItemBean> {

    public NewsStyleCardService(NewsListAdapter adapter) {
        super(adapter);
    }

    /**
     * Passes type in both trailing slots of loadImageSized, the slots the logo load fills with a
     * drawable resource.
     */
    public void loadImageCover(Context context, NewsItemBean newsItemBean, ImageView iv, int type) {
        ImageLoader2.loadImageSized(2, context, iv, newsItemBean.getMCoverImg_s(), type, type);
        iv.setOnClickListener(v -> {
            // Tapping opens the item through NavigationUtils' default navigation.
            NavigationUtils.openNewsItemDefault(newsItemBean);
        });
    }

    @Override
    public void bindData(BaseViewHolder2 holder, NewsItemBean data, int position) {
        StyleCardBean styleCardBean = data.getStyleCardBean();

        View titleLayout = holder.getView(R.id.ll_title);
        // Only a titleDisplay value of 1 shows the bar; any other value hides it.
        if (styleCardBean.getTitleDisplay() == 1) {
            titleLayout.setVisibility(View.VISIBLE);
            // An empty logo hides the logo view. Otherwise the logo loads with
            // ic_style_card_service in both trailing slots.
            if (TextUtils.isEmpty(styleCardBean.getLogo())) {
                holder.getImageView(R.id.iv_logo).setVisibility(View.GONE);
            } else {
                holder.getImageView(R.id.iv_logo).setVisibility(View.VISIBLE);
                ImageLoader2.loadImageSized(0, holder.getContext(), holder.getImageView(R.id.iv_logo), data.getStyleCardBean().getLogo(), R.drawable.ic_style_card_service, R.drawable.ic_style_card_service);
            }
            holder.setTextOrHide(R.id.tv_title, styleCardBean.getTitle());
        } else {
            titleLayout.setVisibility(View.GONE);
        }

    }
}
