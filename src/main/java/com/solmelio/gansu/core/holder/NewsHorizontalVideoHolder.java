/*
 * Binds a horizontal video card in a topic list: a 16:9 cover, a title, the relative creation time
 * and the source, all taken from the item's article bean. Text colors follow night mode. A title
 * whose content id appears in the read history is shown in grey instead of the normal title color.
 */
package com.solmelio.gansu.core.holder;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.util.AspectRatioHelper;
import com.solmelio.gansu.common.util.ThemeManager;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.TopicListAdapter;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.others.ReadHistoryBean;
import com.solmelio.gansu.dao.model.response.news.NewsArticleBean;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.utils.ReadHistoryManager;

import java.util.List;

/**
 * 横向排列的视频
 */

public class NewsHorizontalVideoHolder extends BaseAdapterHolder<TopicListAdapter, BaseViewHolder2, NewsItemBean> {

    public NewsHorizontalVideoHolder(TopicListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder2 h, NewsItemBean data, int position) {
        ImageView iv_pic = (ImageView) h.getView(R.id.iv_pic);
        NewsArticleBean contentBean = data.getArticleBean();
        h.setTag(AppThemeInstance.getInstance().getThemeColorValue());
        int radiusDp = 40;
        AspectRatioHelper.getInstance().setImageRatio(h.getContext(), iv_pic, 2, "16:9", radiusDp);
        TextView tvTitle = h.getTextView(R.id.tv_title);
        TextView tv_time = h.getTextView(R.id.tv_time);
        TextView tv_source = h.getTextView(R.id.tv_source);
        // Holds a color resource id, not a color value; it is resolved only when the title is not
        // in the read history.
        int textColor;
        if (ThemeManager.getInstance().isNightMode()) {
            textColor = R.color.color_dd;
            tv_time.setTextColor(ContextCompat.getColor(h.getContext(), R.color.color_66));
            tv_source.setTextColor(ContextCompat.getColor(h.getContext(), R.color.color_66));
        } else {
            textColor = R.color.color_22;
            tv_time.setTextColor(ContextCompat.getColor(h.getContext(), R.color.color_99));
            tv_source.setTextColor(ContextCompat.getColor(h.getContext(), R.color.color_99));
        }

        // Without an article bean only the time and source colors change, and the image and texts
        // keep whatever the view already showed.
        if (contentBean != null) {
            h.loadImageRatio3To2(R.id.iv_pic, contentBean.getMCoverImg_s());
            // The short title is preferred, and an empty or null one falls back to the full title.
            tvTitle.setText(TextUtils.isEmpty(contentBean.getShorttitle()) ? contentBean.getTitle() : contentBean.getShorttitle());
            tv_time.setText(DateUtils2.getRelativeTimeOrYear(contentBean.getCreatetime(),false));
            tv_source.setText(contentBean.getSourceName());

            List<ReadHistoryBean> list = ReadHistoryManager.getInstance().getHistory();
            boolean flag = false;
            if (!list.isEmpty()) {
                // Scans the whole history, and any entry with the same content id marks the title
                // as read. TextUtils.equals treats two null ids as equal and does not throw on
                // null.
                for (int j = 0; j < list.size(); j++) {
                    if (TextUtils.equals(list.get(j).getContentId(), contentBean.getId())) {
                        flag = true;
                    }
                }
            }
            if (flag) {
                tvTitle.setTextColor(tvTitle.getContext().getResources().getColor(R.color.color_99));
            } else {
                tvTitle.setTextColor(tvTitle.getContext().getResources().getColor(textColor));
            }
        }
    }
}
