/*
 * Binds a card for a time-limited activity. Content types 8, 9 and 10 each get a label that
 * prefixes the end time. The card shows the cover, title and end date. A status button is styled
 * and enabled until the end time passes, then greyed out and disabled.
 */
package com.solmelio.gansu.core.holder;

import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.NewsListAdapter;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;

/**
 * des:投票类活动
 */
public class NewsActivity41Holder extends BaseItemHolder<NewsListAdapter, CommonViewHolder, NewsItemBean> {
    public NewsActivity41Holder(NewsListAdapter newsListAdapter) {
        super(newsListAdapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, NewsItemBean data, int position) {
        ImageLoader2.loadImageSized(0, holder.getContext(), (holder.getImageView(R.id.iv_cover)),
                data.getMCoverImg_s(), R.drawable.vc_image_loading_4_1, R.drawable.vc_image_loading_4_1);

        int type = data.getContentType();
        String endTime = data.getArticleBean().getEndtime();
        String activityTypeFix = "";
        // Any other content type leaves the prefix empty, so the time line starts directly with
        // "结束时间：".
        if (type == 8) {
            activityTypeFix = "投票";
        } else if (type == 9) {
            activityTypeFix = "报名";
        } else if (type == 10) {
            activityTypeFix = "问卷";
        }
        holder.setText(R.id.tv_title, String.format("%s", data.getTitle()));
        // The end date drops the year when it falls in the current year, giving "MM-dd", and
        // otherwise uses "yyyy-MM-dd".
        holder.setTextOrHide(R.id.tv_time, String.format("%s结束时间：%s", activityTypeFix, DateUtils2.convertDate(endTime, DateUtils2.isThisYear(endTime) ? "MM-dd" : "yyyy-MM-dd")));

        TextView tvApply = holder.getTextView(R.id.tv_status);

        // A new drawable with 3 dp corners is built on every bind, and only its fill colour
        // depends on whether the activity has ended.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DensityUtils.dpToPx(3.0F));
        drawable.setShape(GradientDrawable.RECTANGLE);
        // An end time equal to the current time already counts as ended.
        boolean activityEnd = DateUtils2.parseTimestamp(endTime) <= System.currentTimeMillis();
        if (activityEnd) {
            //结束时间已过，显示已结束
            tvApply.setText("已结束");
            tvApply.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_99_66));
            drawable.setColor(ContextCompat.getColor(holder.getContext(), R.color.color_F2F4F5));
            tvApply.setBackground(drawable);
            // Disabling the button makes the ended state non-interactive, and the else branch
            // re-enables it for recycled rows.
            tvApply.setEnabled(false);
        } else {
            tvApply.setText("立即参与");
            tvApply.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_tit_ff_dd));
            drawable.setColor(ContextCompat.getColor(holder.getContext(), R.color.color_f54d42));
            tvApply.setBackground(drawable);
            tvApply.setEnabled(true);
        }

    }
}
