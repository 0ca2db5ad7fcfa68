/*
 * Binds a four-image news row, filling content only for live items; the other content-type hooks
 * are left empty. resetView sizes the four image containers to the theme's list ratio and shows
 * the close button only in list mode 107. setAdapterType fills a praise count in list mode 111 and
 * hides it in other modes. bindLive loads four covers and sets the live-state background. It then
 * lays out either the state-1 block, with start time and appointment button, or the new-style
 * block, with share and visit or praise counts.
 */
package com.solmelio.gansu.core.holder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.util.AspectRatioHelper;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.StringUtils2;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.adapter.NewsListAdapter;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.live.NewsLiveBean;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;

/**
 * 四图
 */

public class NewsFourPicHolder extends NewsViewHolder {

    public NewsFourPicHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void resetView(BaseViewHolder2 h, NewsItemBean item, int position) {
        super.resetView(h, item, position);
        RelativeLayout iv_layout1 = (RelativeLayout) h.getView(R.id.iv_news_layout1);
        RelativeLayout iv_layout2 = (RelativeLayout) h.getView(R.id.iv_news_layout2);
        RelativeLayout iv_layout3 = (RelativeLayout) h.getView(R.id.iv_news_layout3);
        RelativeLayout iv_layout4 = (RelativeLayout) h.getView(R.id.iv_news_layout4);
        h.setRoundRadius(3);
        String listviewRatio = AppThemeInstance.getInstance().getAppTheme().getListviewRatio();
        AspectRatioHelper.getInstance().setRelativeLayoutRatio(h.getContext(), iv_layout1, listviewRatio);
        AspectRatioHelper.getInstance().setRelativeLayoutRatio(h.getContext(), iv_layout2, listviewRatio);
        AspectRatioHelper.getInstance().setRelativeLayoutRatio(h.getContext(), iv_layout3, listviewRatio);
        AspectRatioHelper.getInstance().setRelativeLayoutRatio(h.getContext(), iv_layout4, listviewRatio);

        // Close is visible only in list mode 107, and its click is routed through the item view
        // listener with this position.
        h.setViewVisibility(R.id.iv_news_close, ((NewsListAdapter) getAdapter()).listMode == 107 ? View.VISIBLE : View.GONE);
        setOnItemViewClickListener(h.getView(R.id.iv_news_close), position);
        h.setViewVisibility(R.id.ll_subscribe_info, View.GONE);
    }

    @Override
    protected void setAdapterType(BaseViewHolder2 h, NewsItemBean item, int position) {
        // In list mode 111 the praise text and its praised or unpraised icon are set from the item
        // while the view stays gone; every other mode just hides it.
        if (((NewsListAdapter) getAdapter()).listMode == 111) {
            TextView tvPraiseCount = h.getTextView(R.id.tv_praise_count);
            tvPraiseCount.setVisibility(View.GONE);
            tvPraiseCount.setText(StringUtils2.formatCountShort(item.getMediaDetailPraiseCount()));
            Drawable drawable;
            if (item.mediaNewsIsPraise()) {
                drawable =  ContextCompat.getDrawable(h.getContext(), R.drawable.ic_praise);
            } else {
                drawable =  ContextCompat.getDrawable(h.getContext(), R.drawable.ic_un_praise);
            }
            // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
            // drawable's minimum size first; the intrinsic-bounds variant used in bindLive does
            // this itself.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvPraiseCount.setCompoundDrawables(drawable, null, null, null);
        } else {
            h.setViewVisibility(R.id.tv_praise_count, View.GONE);
        }
    }

    /**
     * The activity, uar, topic, article, subscribe, radio-television and party-news hooks bind
     * nothing extra for this layout.
     */
    @Override
    protected void bindActivity(BaseViewHolder2 h, NewsItemBean item, int position) {

    }

    @Override
    protected void bindUar(BaseViewHolder2 h, NewsItemBean item, int position) {

    }

    @Override
    protected void bindTopic(BaseViewHolder2 h, NewsItemBean item, int position) {

    }

    @Override
    protected void bindArticle(BaseViewHolder2 h, NewsItemBean item, int position) {

    }

    @Override
    protected void bindLive(BaseViewHolder2 h, NewsItemBean item, int position) {
        // The item's live bean is dereferenced directly, and its four cover URLs go to the four
        // image slots in order.
        NewsLiveBean liveBean = item.getLiveBean();
        h.loadImageRatio3To2(R.id.iv_news_pic1, liveBean.getMCoverImg1_s());
        h.loadImageRatio3To2(R.id.iv_news_pic2, liveBean.getMCoverImg2_s());
        h.loadImageRatio3To2(R.id.iv_news_pic3, liveBean.getMCoverImg3_s());
        h.loadImageRatio3To2(R.id.iv_news_pic4, liveBean.getMCoverImg4_s());
        LinearLayout liveStateLayout = (LinearLayout) h.getView(R.id.live_status_layout);

        liveStateLayout.setVisibility(View.VISIBLE);

        // States 1 and 3 each get their own background with the state text and animated tag
        // hidden, and state 2 shows both. Any other value leaves the layout visible with whatever
        // background it already had.
        if (liveBean.getState() == 1) {
            liveStateLayout.setBackgroundResource(R.drawable.ic_show_live_broadcast);
            h.setViewVisibility(R.id.tv_live_state, View.GONE);
            h.setViewVisibility(R.id.live_gif_tag_img, View.GONE);
        } else if (liveBean.getState() == 2) {
            h.setViewVisibility(R.id.tv_live_state, View.VISIBLE);
            liveStateLayout.setBackgroundResource(R.drawable.ic_tv_live_bg);
            h.setViewVisibility(R.id.live_gif_tag_img, View.VISIBLE);
        } else if (liveBean.getState() == 3) {
            liveStateLayout.setBackgroundResource(R.drawable.ic_show_live_finished);
            h.setViewVisibility(R.id.tv_live_state, View.GONE);
            h.setViewVisibility(R.id.live_gif_tag_img, View.GONE);
        }

        TextView iv_tally = h.getTextView(R.id.tv_live_tally);
        TextView iv_visit = h.getTextView(R.id.tv_live_visit);
        TextView iv_praise = h.getTextView(R.id.tv_live_praise);
        TextView iv_visit_hook = h.getTextView(R.id.tv_live_appointment_state);

        if (!TextUtils.isEmpty(liveBean.getTally())) {
            String mss = liveBean.getTally();
            // A tally longer than nine characters is cut to nine plus an ellipsis: a 12-character
            // tally keeps its first 9 characters and gains "...".
            if (mss.length() > 9) {
                mss = mss.substring(0, 9) + "...";
            }
            iv_tally.setText(mss);
            iv_tally.setVisibility(View.VISIBLE);
        } else {
            iv_tally.setVisibility(View.GONE);
        }

        h.setViewVisibility(R.id.ll_bottom_container,View.VISIBLE);
        //旧样式
        h.setViewVisibility(R.id.ll_old_style,View.GONE);

        // State 1 shows the start time, formatted from begintime, and an appointment button whose
        // look depends on isAppointment. It hides the new-style block.
        if (liveBean.getState() == 1) {
            h.setViewVisibility(R.id.ll_live_new_style,View.GONE);
            h.setViewVisibility(R.id.ll_live_state,View.VISIBLE);

            h.setTextOrHide(R.id.tv_live_time, "直播开始时间：" + DateUtils2.formatDateWithPattern
                    (DateUtils2.parseTimestamp(liveBean.getBegintime()), "yyyy-MM-dd-HH:mm"));

            // The appointment button reports through the adapter's view click listener with this
            // position, passing the clicked view along.
            iv_visit_hook.setOnClickListener(v -> {
                if (((NewsListAdapter) getAdapter()).getViewClickListener() != null) {
                    ((NewsListAdapter) getAdapter()).getViewClickListener()
                            .itemViewClick((BaseItemAdapter) getAdapter(), v, position);
                }
            });

            if (liveBean.getIsAppointment() == 1) {
                //已预约
                iv_visit_hook.setText(h.getContext().getString(R.string.live_appointmented));
                iv_visit_hook.setTextColor(ContextCompat.getColor(h.getContext(), R.color.color_tit_99_66));
                iv_visit_hook.setBackgroundResource(R.drawable.shape_live_state_gray);
            } else {
                //立即预约
                iv_visit_hook.setText(h.getContext().getString(R.string.live_appointment));
                iv_visit_hook.setTextColor(ContextCompat.getColor(h.getContext(), R.color.white));
                // A not-yet-booked button is red normally and blue in solemn or party mode.
                if (!AppThemeInstance.getInstance().isSolemnOrPartyMode()) {
                    iv_visit_hook.setBackgroundResource(R.drawable.shape_live_state_red);
                } else {
                    iv_visit_hook.setBackgroundResource(R.drawable.shape_live_state_blue);
                }
            }
        } else {
            //非预告状态，使用新样式
            h.setViewVisibility(R.id.ll_live_new_style,View.VISIBLE);
            h.setViewVisibility(R.id.ll_live_state,View.GONE);

            h.getView(R.id.tv_live_share).setOnClickListener(v -> {
                if (((NewsListAdapter) getAdapter()).getViewClickListener() != null) {
                    ((NewsListAdapter) getAdapter()).getViewClickListener()
                            .itemViewClick((BaseItemAdapter) getAdapter(), v, position);
                }
            });

            // Both counts show only when there are visits, praises and isPc is 1; visits alone
            // show only the visit count. INVISIBLE keeps the hidden view's space in the row. For
            // example, a visit count of 5 with no praises shows 5 with the visit icon and an
            // invisible praise view.
            if (liveBean.getVisitCount() > 0) {
                if (liveBean.getPraiseCount() > 0 && liveBean.getIsPc() == 1) {
                    // 双数据
                    iv_visit.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(h.getContext(),
                            R.drawable.svg_live_visit), null, null,
                            null);
                    iv_visit.setText(StringUtils2.formatCountApprox(liveBean.getVisitCount()));
                    iv_praise.setText(StringUtils2.formatCountApprox(liveBean.getPraiseCount()));
                    iv_praise.setVisibility(View.VISIBLE);

                } else {
                    iv_visit.setText(StringUtils2.formatCountApprox(liveBean.getVisitCount()));
                    iv_praise.setVisibility(View.INVISIBLE);
                    iv_visit.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(h.getContext(), R.drawable.svg_live_visit), null, null, null);
                }
                iv_visit.setVisibility(View.VISIBLE);
            } else {
                // With no visits but praises and isPc 1, the praise count and praise icon go into
                // the visit view: praise 12 shows 12 with the praise icon. A negative visit count
                // fails this check too and ends in the branch that hides both.
                if (liveBean.getVisitCount() == 0 && liveBean.getIsPc() == 1 && liveBean
                        .getPraiseCount() > 0) {
                    //只显示点赞
                    iv_visit.setText(StringUtils2.formatCountApprox(liveBean.getPraiseCount()));
                    iv_praise.setVisibility(View.INVISIBLE);
                    iv_visit.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(h.getContext(), R.drawable.svg_live_praise), null, null, null);
                    iv_visit.setVisibility(View.VISIBLE);
                } else {
                    iv_visit.setVisibility(View.INVISIBLE);
                    iv_praise.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    protected void bindSubscribe(BaseViewHolder2 h, NewsItemBean item, int position) {

    }

    @Override
    protected void bindRadioTelevision(BaseViewHolder2 h, NewsItemBean item, int position) {

    }

    @Override
    protected void bindPartyNews(BaseViewHolder2 h, NewsItemBean item, int position) {

    }

}
