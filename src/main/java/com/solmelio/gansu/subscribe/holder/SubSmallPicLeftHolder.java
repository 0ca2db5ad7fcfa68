/*
 * Binds a media item into a row with a picture on the left. It sets a theme colour as the holder
 * tag, shows the short title or falls back to the full title when the short title is empty, and
 * loads the cover image at 3:2. The media's position value then picks the row background and
 * decides whether the divider is shown.
 */
package com.solmelio.gansu.subscribe.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.adapter.NewsTypeAdapter;

public class SubSmallPicLeftHolder extends BaseItemHolder<NewsTypeAdapter, CommonViewHolder, NewsItemBean> {
    /**
     * Reassigned on every bindData call, so it holds the picture view from the most recent bind.
     */
    ImageView iv;

    public SubSmallPicLeftHolder(NewsTypeAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, NewsItemBean data, int position) {
        holder.setTag(AppThemeInstance.getInstance().getSearchFontColor());
        // The divider is reset to gone on every bind, and only positions 1 and 2 show it again, so
        // positions 3, 4 and any other value end with no divider.
        holder.setViewVisibility(R.id.line, View.GONE);
        iv = holder.getImageView(R.id.iv_news_pic);
        MediaBean mediaBean = data.getMediaBean();
        holder.setTextOrHide(R.id.tv_news_title, TextUtils.isEmpty(mediaBean.getShorttitle())?mediaBean.getTitle() : mediaBean.getShorttitle());
        holder.loadImageRatio3To2(R.id.iv_news_pic, mediaBean.getCoverImg());

        // Position values 1 to 4 each pick their own background, and any other value leaves
        // whatever background the root view already had. For example, position 3 gets
        // bg_subs_gather_bottom and no divider.
        if (mediaBean.getPosition() == 1) {
            holder.getView(R.id.rl_item_root).setBackgroundResource(R.drawable.bg_subs_gather_top);
            holder.setViewVisibility(R.id.line, View.VISIBLE);
        } else if (mediaBean.getPosition() == 2) {
            holder.getView(R.id.rl_item_root).setBackgroundResource(R.color.white);
            holder.setViewVisibility(R.id.line, View.VISIBLE);
        } else if (mediaBean.getPosition() == 3) {
            holder.getView(R.id.rl_item_root).setBackgroundResource(R.drawable.bg_subs_gather_bottom);
        } else if (mediaBean.getPosition() == 4) {
            holder.getView(R.id.rl_item_root).setBackgroundResource(R.drawable.bg_subs_gather);
        }
    }


}
