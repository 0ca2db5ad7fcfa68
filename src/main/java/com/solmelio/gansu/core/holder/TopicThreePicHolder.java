/*
 * Binds a topic entry with three cover images, a title and a bottom info row into a recycled list
 * row. bindData first applies theme colours. It then sizes the three image views from the screen
 * width as one square and two 3:2 boxes, loads the covers, sets the title and fills the bottom row
 * last. The bottom row reads the adapter's list mode for the read count and wires the close icon
 * to the adapter's view click listener, which is looked up on each click.
 */
package com.solmelio.gansu.core.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.common.util.StringUtils2;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.adapter.NewsListAdapter;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.topic.NewsTopicBean;

public class TopicThreePicHolder extends
        BaseItemHolder<NewsListAdapter, CommonViewHolder, NewsItemBean> {
    public TopicThreePicHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, NewsItemBean data, int position) {
        setTheme(holder);
        // The topic bean is used without a null check, so any row of this type needs data that
        // carries one.
        NewsTopicBean newsTopicBean = data.getTopicBean();
        String mCoverImg1 = newsTopicBean.getmCoverImg1_s();
        String mCoverImg2 = newsTopicBean.getmCoverImg2_s();
        String mCoverImg3 = newsTopicBean.getmCoverImg3_s();
        ImageView imageView1 = (ImageView) holder.getView(R.id.iv_news_pic1);
        ImageView imageView2 = (ImageView) holder.getView(R.id.iv_news_pic2);
        ImageView imageView3 = (ImageView) holder.getView(R.id.iv_news_pic3);

        int margin=  DensityUtils.dp2px(8.0f);
        // This is the short side of each small image: screen width minus 24dp of padding and two
        // margins, times 2/7 with integer division. On a 1080px screen at density 3 it is (1080 -
        // 72 - 48) * 2 / 7 = 1920 / 7 = 274.
        int width= (DensityUtils.getScreenWidth(holder.getContext()) - DensityUtils.dp2px(24.0f)-(margin*2))*2/7;
        // This is the 3:2 width of the two smaller images; with a width of 274 it gives 411.
        int smallWidth =  width*3 / 2;
        // The square side of the large image equals two small heights plus one margin: 274 * 2 +
        // 24 = 572. Then 572 + 24 + 411 = 1007 against 1080 - 72 = 1008, so the three boxes use
        // the row up to integer rounding.
        int hight = width* 2+margin;
        setImageViewSize(imageView1, hight, hight);
        // Arguments are width then height, so in the example above the two smaller views become
        // 411 by 274.
        setImageViewSize(imageView2, smallWidth, width);
        setImageViewSize(imageView3, smallWidth, width);
        // The first cover uses the 1:1 placeholder to match its square box; the other two use the
        // 3:2 one to match theirs.
        ImageLoader2.loadImageWithTargetSize(2, holder.getContext(),
                imageView1, mCoverImg1, DensityUtils.dp2px(3.0f), null,
                R.drawable.vc_image_loading_1_1, R.drawable.vc_image_loading_1_1);
        ImageLoader2.loadImageWithTargetSize(2, holder.getContext(),
                imageView2, mCoverImg2, DensityUtils.dp2px(3.0f), null,
                R.drawable.vc_image_loading_3_2, R.drawable.vc_image_loading_3_2);
        ImageLoader2.loadImageWithTargetSize(2, holder.getContext(),
                imageView3, mCoverImg3, DensityUtils.dp2px(3.0f), null,
                R.drawable.vc_image_loading_3_2, R.drawable.vc_image_loading_3_2);

        holder.setSmallText(R.id.tv_news_title, data.getTitle());
        setBottomInfo(holder, data, position);
    }

    /**
     * The listener is looked up when the view is clicked rather than when it is bound, so a
     * listener set on the adapter later still gets the click. The position passed on is the one
     * captured at bind time.
     */
    protected void setOnItemViewClickListener(View view, int position) {
        view.setOnClickListener(v -> {
            if (getAdapter().getViewClickListener() != null) {
                getAdapter().getViewClickListener().itemViewClick(
                        (BaseItemAdapter) getAdapter(),
                        v, position);
            }
        });
    }

    public void setReadCount(CommonViewHolder holder, NewsItemBean newsItemBean) {
        TextView textView = holder.getTextView(R.id.tv_visit_count);
        if (textView == null) {
            return;
        }
        int visitCount;
        // A list mode of 111 takes the media visit count instead of the plain visit count.
        if (getAdapter().listMode == 111) {
            visitCount = newsItemBean.getMediaNewsVisitCount();
        } else {
            visitCount = newsItemBean.getVisitCount();
        }
        // The count shows only when the app-wide first-visit flag is on, the item is of the
        // read-count type and the count isn't -1. Otherwise the view is hidden, so a recycled row
        // never keeps an older count.
        boolean bv = AppThemeInstance.getInstance()
                .isFirstVisit() && (newsItemBean.isReadCountType() && visitCount != -1);
        textView.setVisibility(bv ? View.VISIBLE : View.GONE);
        if (bv) {
            textView.setText(StringUtils2.formatWan(visitCount));
        }
    }

    private void setTheme(CommonViewHolder holder) {
        // A theme code of 0 gives the blue voice icon and tally colour, and any other code gives
        // red. The top label below is red in both cases.
        int themeCode = themeCode();
        TextView textView = holder.getTextView(R.id.tv_top);
        if (themeCode == 0) {
            holder.setImageDrawableRes(R.id.iv_news_voice_broadcast, R.drawable.vc_news_voice_broadcast_blue);
            int color = holder.getContext().getResources().getColor(R.color.color_469bf7);
            if (holder.getView(R.id.tv_news_special) != null) {
                holder.setTextColorValue(R.id.tv_news_special, color);
            }
        } else {
            int color = holder.getContext().getResources().getColor(R.color.color_theme_red);
            holder.setImageDrawableRes(R.id.iv_news_voice_broadcast, R.drawable.vc_news_voice_broadcast_red);
            if (holder.getView(R.id.tv_news_special) != null) {
                holder.setTextColorValue(R.id.tv_news_special, color);
            }
        }
        if (textView != null) {
            textView.setTextColor(holder.getContext().getResources().getColor(R.color.color_theme_red));
        }
        // setCompoundDrawables draws with the drawable's own bounds, so they are first set to its
        // minimum size. Without this the top icon would have empty bounds and not appear.
        Drawable drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.vc_news_top_red);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        if (textView != null) {
            textView.setCompoundDrawables(drawable, null, null, null);
        }
    }

    private void setImageViewSize(ImageView imageView, int width, int hight) {
        // This edits the view's existing layout params in place, so the view must already have
        // params when this runs.
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = hight;
        imageView.setLayoutParams(layoutParams);
    }

    private void setBottomInfo(CommonViewHolder holder, NewsItemBean data, int position) {
        // Content types 22, 23, 26 and 27 skip the whole block, leaving every bottom-row view as a
        // previous binding left it.
        if (data.getContentType() != 22
                && data.getContentType() != 23
                && data.getContentType() != 26
                && data.getContentType() != 27
        ) {
            holder.setTextOrHide(R.id.tv_news_special, data.getTally());

            // An isTop of 0 shows the close icon and hides the top label; any other value does the
            // reverse.
            if (data.getIsTop() == 0) {
                holder.setViewVisibility(R.id.tv_top, View.GONE);
                holder.setViewVisibility(R.id.iv_news_close, View.VISIBLE);
            } else {
                holder.setViewVisibility(R.id.tv_top, View.VISIBLE);
                holder.setViewVisibility(R.id.iv_news_close, View.GONE);
            }
            // 关闭按钮
            setOnItemViewClickListener(holder.getImageView(R.id.iv_news_close), position);

            holder.setTextOrHide(R.id.tv_news_source, data.getSourceName());

            // There is no null check here, so the layout must contain the paywall view. The icon
            // shows only for non-audio items with a pay amount above zero.
            View payView = holder.getView(R.id.iv_paywall);
            payView.setVisibility(!data.isAudio() && data.getPayAmount() > 0
                    ? View.VISIBLE : View.GONE);
            // 阅读量
            setReadCount(holder, data);

            // For types 6 and 7 the time is hidden, and the bottom container shows only if at
            // least one child of ll_old_style is visible. With no such layout, or with all its
            // children hidden, the container is hidden. This check runs after the views above were
            // updated, so any of them inside ll_old_style are judged by this item's values.
            if (data.getContentType() == 6
                    || data.getContentType() == 7) {
                holder.setViewVisibility(R.id.tv_news_time, View.GONE);
                LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.ll_old_style);
                boolean visible = false;
                if (linearLayout != null) {
                    int childCount = linearLayout.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View childView = linearLayout.getChildAt(i);
                        if (childView.getVisibility() == View.VISIBLE) {
                            visible = true;
                            break;
                        }
                    }
                }
                holder.setViewVisibility(R.id.ll_bottom_container, visible ? View.VISIBLE : View.GONE);
            } else {
                // Every other content type always shows the container along with the relative
                // publish time.
                holder.setViewVisibility(R.id.ll_bottom_container, View.VISIBLE);
                holder.setTextOrHide(R.id.tv_news_time, DateUtils2.getRelativeTimeOrYear(data.getPublishTime(), false));
            }
        }
    }
}
