/*
 * Binds one hot-news row together with its rank. Without a cover image, the rank is drawn as a
 * small image inline at the start of the title. With a cover, the rank goes into a separate badge
 * and the cover is loaded. Ranks 1–3 each get their own style, and every later rank shares a
 * fourth. A flag icon, the source and the time are then set for both kinds of row.
 */
package com.solmelio.gansu.news.holder;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.view.View;
import android.widget.TextView;

import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.common.util.VerticalImageSpan;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.utils.MySizeTagHandler;
import com.solmelio.gansu.dao.model.response.news.Hot24Response;
import com.solmelio.gansu.dao.utils.ViewDrawableUtils;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.adapter.HotNewsAdapter;

public class GansuHotNewsHolder extends BaseItemHolder<HotNewsAdapter, CommonViewHolder, Hot24Response> {

    public GansuHotNewsHolder(HotNewsAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, final Hot24Response bean, int position) {
        if (TextUtils.isEmpty(bean.getCoverImg())) {
            final TextView tvTitle = holder.getTextView(R.id.tv_title);
            // The rank is one-based: position 0 shows "1" and position 3 shows "4".
            final String finalRank = String.valueOf(position + 1);
            // The runnable is queued on the view's message queue, so it runs after bindData
            // returns. It therefore overwrites the plain title that setTextOrHide sets further
            // down.
            tvTitle.post(() -> {
                // The two-space start reserves index 0 for the rank image. The extra space before
                // the object name keeps a gap between the image and the text.
                SpannableStringBuilder val = new SpannableStringBuilder("  ");
                String content = " " + bean.getObjectName();
                // The object name is parsed as HTML, and MySizeTagHandler handles tags the
                // platform does not handle itself.
                SpannableStringBuilder sb = (SpannableStringBuilder) Html.fromHtml(content, null, new MySizeTagHandler());
                val.append(sb);
                SpannableString mSpan = new SpannableString(val);
                Drawable mDrawable;
                // Positions 0, 1 and 2 get their own rank layouts; every later position uses the
                // fourth layout. All are requested at a height of 15dp.
                if (position == 0) {
                    mDrawable = ViewDrawableUtils.createTitleDrawableWithHeight(tvTitle, R.layout.item_hot_position_1, finalRank, DensityUtils.dpToPx(15f));
                } else if (position == 1) {
                    mDrawable = ViewDrawableUtils.createTitleDrawableWithHeight(tvTitle, R.layout.item_hot_position_2, finalRank, DensityUtils.dpToPx(15f));
                } else if (position == 2) {
                    mDrawable = ViewDrawableUtils.createTitleDrawableWithHeight(tvTitle, R.layout.item_hot_position_3, finalRank, DensityUtils.dpToPx(15f));
                } else {
                    mDrawable = ViewDrawableUtils.createTitleDrawableWithHeight(tvTitle, R.layout.item_hot_position_4, finalRank, DensityUtils.dpToPx(15f));
                }
                // The final bounds are 19dp by 17dp, whatever size the drawable was created at.
                mDrawable.setBounds(0, 0, DensityUtils.dpToPx(19f), DensityUtils.dpToPx(17f));
                // The image span covers only index 0, the first placeholder space.
                mSpan.setSpan(new VerticalImageSpan(mDrawable, DynamicDrawableSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvTitle.setText(mSpan);
            });
        } else {
            TextView textView = holder.getTextView(R.id.tv_hot_rank);
            // Defaults to the fourth style and is replaced only for positions 0–2.
            int resId = R.drawable.shape_hot_position_4;
            if (position == 0) {
                resId = R.drawable.shape_hot_position_1;
            } else if (position == 1) {
                resId = R.drawable.shape_hot_position_2;
            } else if (position == 2) {
                resId = R.drawable.shape_hot_position_3;
            }
            textView.setText(String.valueOf(position + 1));
            textView.setBackgroundResource(resId);
            textView.setVisibility(View.VISIBLE);
            // The cover is loaded into iv_cover only in this branch; rows without a cover never
            // touch it.
            ImageLoader2.loadImage(0, holder.getContext(), holder.getImageView(R.id.iv_cover), bean.getCoverImg());
        }

        // A tally of 1 shows the "most new" icon and 2 shows the "most hot" icon. Any other value
        // hides the flag.
        if (bean.getHotContentTally() == 1) {
            holder.setImageDrawableRes(R.id.iv_hot_flag, R.drawable.ic_most_new);
        } else if (bean.getHotContentTally() == 2) {
            holder.setImageDrawableRes(R.id.iv_hot_flag, R.drawable.ic_most_hot);
        } else {
            holder.setViewVisibility(R.id.iv_hot_flag, View.GONE);
        }

        // For rows without a cover this plain title is temporary; the posted runnable above
        // replaces it with the ranked span.
        holder.setTextOrHide(R.id.tv_title, bean.getObjectName());
        holder.setTextOrHide(R.id.tv_source, bean.getUserName());
        // The publish time is first formatted by DateUtils2 and then turned into relative text or
        // a year.
        holder.setTextOrHide(R.id.tv_time, DateUtils2.getRelativeTimeOrYear(DateUtils2.formatDateWithPattern(bean.getPublishTime(), null), false));
    }
}
