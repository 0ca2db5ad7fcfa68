/*
 * Binds one live-cast entry and switches the layout by cast state. States 0 and 3 are shown as
 * live: the visit count is visible and the duration and play count are hidden. In the live case
 * the title is rebuilt after layout with a tinted tag drawable in front of it. Every other state
 * shows the plain title, the play count and the duration, with the duration formatted in a long or
 * short clock style depending on its size. The bound item is stored as a tag on the title view so
 * that a deferred title update can check whether the view still belongs to that item.
 */
package com.solmelio.gansu.subscribe.holder;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.solmelio.gansu.common.util.ColorUtils;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.common.util.StringUtils2;
import com.solmelio.gansu.common.util.VerticalImageSpan;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.subscribe.XcLiveBean;
import com.solmelio.gansu.dao.utils.ViewDrawableUtils;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.adapter.XcLiveAdapter;

public class XcHolder extends BaseItemHolder<XcLiveAdapter, CommonViewHolder, XcLiveBean> {

    public XcHolder(XcLiveAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, XcLiveBean data, int position) {

        ImageView ivFlag = holder.getImageView(R.id.iv_xc_state);
        TextView tvDate = holder.getTextView(R.id.tv_xc_time);
        TextView tvStatus = holder.getTextView(R.id.tv_xc_status);
        TextView tvTitle = holder.getTextView(R.id.tv_xc_title);
        // This tag is set on every bind, in both branches, so the runnable posted below can tell
        // whether the view was rebound before it ran.
        tvTitle.setTag(R.id.tv_xc_title, data);
        tvDate.setText(DateUtils2.getRelativeShortDate(data.getCreatetime()));
        ImageLoader2.loadImageWithScale(0, holder.getContext(), holder.getImageView(R.id.iv_xc_cover), data.getCastCoverImg(), R.mipmap.ic_image_loading);
        // States 0 and 3 share the live layout; any other value, including unknown ones, falls to
        // the second branch.
        if (data.getCastState() == 0 || data.getCastState() == 3) {
            tvStatus.setText(holder.getContext().getResources().getString(R.string.string_living));
            ivFlag.setImageResource(R.mipmap.ic_xc_living);
            //字体需判断色调
            tvDate.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_f36b49));
            holder.setImageRes(R.id.iv_xc_status, R.drawable.ic_pai_not_pass);
            holder.setViewVisibility(R.id.tv_xc_visits, View.VISIBLE);
            holder.setViewVisibility(R.id.tv_xc_length, View.GONE);
            holder.setViewVisibility(R.id.tv_xc_play_count, View.GONE);
            holder.setTextOrHide(R.id.tv_xc_visits, StringUtils2.formatCountShort(data.getVisitCount()));
            // Deferred with post so the tag drawable is built after the title view has been laid
            // out. A null title is treated as empty here.
            tvTitle.post(() -> {
                // The check compares identity, not equality, so a rebind with any other item
                // object drops this update and keeps a stale title from overwriting the new one.
                if (tvTitle.getTag(R.id.tv_xc_title) != data) {
                    return;
                }
                String themeColorLiving = holder.getContext().getString(R.string.string_living);
                String tagLive = themeColorLiving;
                StringBuilder title = new StringBuilder(data.getTitle() == null ? "" : data.getTitle());
                // Two spaces are put in front of the title, and the image span replaces only the
                // first of them, so the second acts as a gap. For example, "ABC" becomes "  ABC"
                // with the tag drawn over index 0.
                SpannableString spannableTitle = new SpannableString("  " + title.toString());
                Drawable drawable = ViewDrawableUtils.createTagDrawable(tvTitle, com.solmelio.gansu.core.R.layout.icon_vote_tag, tagLive);
                // The tag is tinted with the theme's news-list detail button colour, parsed from
                // the theme settings on each run.
                DrawableCompat.setTint(drawable, ColorUtils.parseColor(AppThemeInstance.getInstance().getAppTheme().getStyle().getNewsList().getDetailBtnColor()));
                // The drawable's bounds are 30 by 20 dp, converted to pixels so the tag keeps the
                // same size across screen densities.
                drawable.setBounds(0, 0, DensityUtils.dp2px(30.0F), DensityUtils.dp2px(20.0F));
                spannableTitle.setSpan(new VerticalImageSpan(drawable, 1), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvTitle.setText(spannableTitle);
            });

        } else {
            // The title is set right away here. Any runnable still queued from an earlier live
            // bind of this view sees the new tag and returns without writing.
            tvTitle.setText(data.getTitle());
            tvStatus.setText(holder.getContext().getResources().getString(R.string.string_review));
            ivFlag.setImageResource(R.mipmap.ic_xc_normal);
            //字体需判断色调
            tvDate.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_4385f4));
            holder.setImageRes(R.id.iv_xc_status, R.drawable.ic_pai_wait_reviewed);
            holder.setViewVisibility(R.id.tv_xc_visits, View.GONE);
            holder.setViewVisibility(R.id.tv_xc_length, View.VISIBLE);
            holder.setViewVisibility(R.id.tv_xc_play_count, View.VISIBLE);
            holder.setTextOrHide(R.id.tv_xc_play_count, StringUtils2.formatCountShort(data.getVisitCount()));
            // Durations of 3600000 or more use formatClockTime and smaller ones use
            // formatShortClockTime. For example, 3599999 takes the short format and 3600000 takes
            // the long one.
            if (data.getDuration() >= 3600000L) {
                holder.setTextOrHide(R.id.tv_xc_length, DateUtils2.formatClockTime(data.getDuration()));
            } else {
                holder.setTextOrHide(R.id.tv_xc_length, DateUtils2.formatShortClockTime(data.getDuration()));
            }
        }
    }

}
