/*
 * Binds a small-picture service card. It sets the title colour from read history, the cover, a
 * scaled title size, and a description with a resource fallback. The title is first shown as
 * parsed HTML. When the icon bitmap arrives, the title text is rebuilt with the icon drawn inline
 * in front of it.
 */
package com.solmelio.gansu.core.holder;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.common.util.pattern.PatternConfig;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.NewsListAdapter;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.user.ServiceBean;
import com.solmelio.gansu.dao.utils.HistoryTextColorHelper;

/**
 * 服务小图卡片
 * Serv item small picture
 */
public class ServicePictureHolder extends BaseAdapterHolder<NewsListAdapter, BaseViewHolder2, NewsItemBean> {

    public ServicePictureHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder2 holder, NewsItemBean bean, int position) {
        if (bean.getServiceBean() != null) {
            ServiceBean serviceBean = bean.getServiceBean();
            // The read-state colour is keyed by the service id.
            HistoryTextColorHelper.setReadTextColor((TextView) holder.getView(R.id.tv_service_title), serviceBean.getId());
            holder.loadImageRatio3To2(R.id.iv_service_cover, serviceBean.getmCoverImg_s());
            TextView titleView = holder.getTextView(R.id.tv_service_title);
            // The title size is chosen by PatternConfig between the pixel sizes of sp_16 and
            // sp_24.
            PatternConfig.applyTextSize(titleView, holder.getContext().getResources().getDimensionPixelSize(R.dimen.sp_16), holder.getContext().getResources().getDimensionPixelSize(R.dimen.sp_24));
            titleView.setText(Html.fromHtml(serviceBean.getServicename()));
            // Stores the bound bean on the title view, keyed by the title's own id. The image
            // callback compares it by identity so that an icon arriving after the view was rebound
            // is dropped.
            titleView.setTag(R.id.tv_service_title, serviceBean);
            ImageLoader2.loadImageAsClass(Bitmap.class, 1, holder.getContext(), serviceBean.getIcon(), new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    if (titleView.getTag(R.id.tv_service_title) != serviceBean) {
                        return;
                    }
                    // The icon is scaled to the title's text size while keeping its aspect ratio.
                    // For example, a 120x60 icon with 48px text gives a scale of 2.0 and bounds of
                    // 96x48.
                    float baseLine = titleView.getTextSize();
                    float scale = resource.getWidth() * 1.0f / resource.getHeight();
                    Drawable drawable = new BitmapDrawable(holder.getContext().getResources(), resource);
                    drawable.setBounds(0, 0, (int) (scale * baseLine), (int) (baseLine));
                    // The name is parsed as HTML after a leading "&nbsp;", giving one non-breaking
                    // space at index 0. The ImageSpan on range 0..1 replaces that space with the
                    // icon.
                    SpannableString spannableString = new SpannableString(Html.fromHtml("&nbsp;" + serviceBean.getServicename()));
                    // ALIGN_BASELINE sits the icon on the text baseline instead of the line's
                    // bottom.
                    ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                    spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    titleView.setText(spannableString);
                }
            });
            String description = serviceBean.getDescription();
            // A null or empty description falls back to the R.string.service text.
            holder.setTextOrHide(R.id.tv_service_description, TextUtils.isEmpty(description) ? holder.getContext().getString(R.string.service) : description);
        }
    }
}
