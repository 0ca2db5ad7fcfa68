/*
 * Binds a live-stream notice card: title, cover images laid out by list pattern, start time, a
 * state tag and an appointment button. Pattern 5 shows a two-image row, pattern 6 a four-image
 * grid, and any other value shows one cover sized by the pattern. The appointment click checks the
 * account and then hands the whole notice to the adapter's NoticeClickListener, which the
 * constructor captures, so the adapter must supply its listener before holders are built.
 */
package com.solmelio.gansu.news.holder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.solmelio.gansu.common.util.AspectRatioHelper;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.response.live.LiveNoticeResult;
import com.solmelio.gansu.dao.model.response.live.NewsLiveBean;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.adapter.LiveNoticeAdapter;

public class LiveNoticeHolder extends BaseItemHolder<LiveNoticeAdapter, CommonViewHolder, LiveNoticeResult> {
    /**
     * Taken from adapter.getListener() in the constructor and invoked only when a user with a
     * bound phone taps the appointment button.
     */
    private LiveNoticeAdapter.NoticeClickListener mOnAdvanceListener;

    public LiveNoticeHolder(LiveNoticeAdapter adapter) {
        super(adapter);
        mOnAdvanceListener = adapter.getListener();
    }


    @Override
    public void bindData(CommonViewHolder holder, LiveNoticeResult item, int position) {
        // item.getData() must not be null, since every field below is read from it.
        NewsLiveBean newsLiveBean = item.getData();
        holder.setTextOrHide(R.id.tv_news_title, newsLiveBean.getTitle());
        // All three image containers are hidden first, so on a reused row only the container for
        // the current pattern ends up visible.
        holder.setViewVisibility(R.id.iv_news_pic, View.GONE);
        holder.setViewVisibility(R.id.lin_news_pic2, View.GONE);
        holder.setViewVisibility(R.id.lin_news_pic4, View.GONE);
        // The theme's list-view ratio string, used to size every half-width image in the two- and
        // four-image layouts.
        String ratio = AppThemeInstance.getInstance().getAppTheme().getListviewRatio();
        if (newsLiveBean.getMListpattern() == 5) {
            //两组
            holder.setViewVisibility(R.id.lin_news_pic2, View.VISIBLE);
            // Each image is sized to half the adapter's fixed width at the theme ratio, so two sit
            // side by side; the four-image grid uses the same half width for all four.
            AspectRatioHelper.getInstance().setImageRatioHalfWithWidth(holder.getContext(), holder.getImageView(R.id.iv_news_pic2_1),
                    ratio, getAdapter().getFixedWidth());
            AspectRatioHelper.getInstance().setImageRatioHalfWithWidth(holder.getContext(), holder.getImageView(R.id.iv_news_pic2_2),
                    ratio, getAdapter().getFixedWidth());
            // The small covers (the _s getters) are loaded, and the list pattern is passed along
            // so loading can match the layout's ratio.
            holder.loadImageByRatio(R.id.iv_news_pic2_1, newsLiveBean.getMCoverImg1_s(), newsLiveBean.getMListpattern());
            holder.loadImageByRatio(R.id.iv_news_pic2_2, newsLiveBean.getMCoverImg2_s(), newsLiveBean.getMListpattern());
        } else if (newsLiveBean.getMListpattern() == 6) {
            // 四组图
            holder.setViewVisibility(R.id.lin_news_pic4, View.VISIBLE);
            AspectRatioHelper.getInstance().setImageRatioHalfWithWidth(holder.getContext(), holder.getImageView(R.id.iv_news_pic4_1),
                    ratio, getAdapter().getFixedWidth());
            AspectRatioHelper.getInstance().setImageRatioHalfWithWidth(holder.getContext(), holder.getImageView(R.id.iv_news_pic4_2),
                    ratio, getAdapter().getFixedWidth());
            AspectRatioHelper.getInstance().setImageRatioHalfWithWidth(holder.getContext(), holder.getImageView(R.id.iv_news_pic4_3),
                    ratio, getAdapter().getFixedWidth());
            AspectRatioHelper.getInstance().setImageRatioHalfWithWidth(holder.getContext(), holder.getImageView(R.id.iv_news_pic4_4),
                    ratio, getAdapter().getFixedWidth());
            holder.loadImageByRatio(R.id.iv_news_pic4_1, newsLiveBean.getMCoverImg1_s(), newsLiveBean.getMListpattern());
            holder.loadImageByRatio(R.id.iv_news_pic4_2, newsLiveBean.getMCoverImg2_s(), newsLiveBean.getMListpattern());
            holder.loadImageByRatio(R.id.iv_news_pic4_3, newsLiveBean.getMCoverImg3_s(), newsLiveBean.getMListpattern());
            holder.loadImageByRatio(R.id.iv_news_pic4_4, newsLiveBean.getMCoverImg4_s(), newsLiveBean.getMListpattern());
        } else {
            holder.setViewVisibility(R.id.iv_news_pic, View.VISIBLE);
            // 显示不同比例的图片
            AspectRatioHelper.getInstance().setImageHeightByType(holder.getContext(), holder.getImageView(R.id.iv_news_pic),
                    newsLiveBean.getMListpattern());
            holder.loadImageByRatio(R.id.iv_news_pic, newsLiveBean.getMCoverImg_s(), newsLiveBean.getMListpattern());
        }
        // Start time uses a dash between date and hour, unlike the space used in the report
        // holders.
        holder.setTextOrHide(R.id.tv_time, "直播开始时间：" + DateUtils2.convertDate(newsLiveBean.getBegintime(), "yyyy-MM-dd-HH:mm"));
        // Only state 1 shows the state tag and the appointment button. Other states hide them.
        if (newsLiveBean.getState() == 1) {//预告
            holder.setViewVisibility(R.id.tv_appointment, View.VISIBLE);
            holder.setBackgroundResource(R.id.tv_live_state, R.drawable.ic_live_trail_notice);
            holder.setTextOrHide(R.id.tv_live_state, holder.getContext().getString(R.string.string_trail_notice));
            // isAppointment 1 shows a grey, unselected "booked" button; 0 shows a white-text,
            // selected "book live" button on a red or blue shape chosen by theme; any other value
            // leaves the button's previous text and style.
            if (newsLiveBean.getIsAppointment() == 1) {//已预约
                holder.getTextView(R.id.tv_appointment).setText("已预约");
                holder.getTextView(R.id.tv_appointment).setTextColor(holder.getContext().getResources().getColor(R.color.color_99));
                holder.getTextView(R.id.tv_appointment).setBackgroundResource(R.drawable.shape_live_notice_advance);
                holder.getTextView(R.id.tv_appointment).setSelected(false);
            } else if (newsLiveBean.getIsAppointment() == 0) {//未预约
                holder.getTextView(R.id.tv_appointment).setText("预约直播");
                holder.getTextView(R.id.tv_appointment).setTextColor(holder.getContext().getResources().getColor(R.color.white));
                if (!AppThemeInstance.getInstance().isSolemnOrPartyMode()) {
                    holder.getTextView(R.id.tv_appointment).setBackgroundResource(R.drawable.shape_live_notice_no_advance);
                } else {
                    holder.getTextView(R.id.tv_appointment).setBackgroundResource(R.drawable.shape_live_notice_no_advance_blue);
                }
                holder.getTextView(R.id.tv_appointment).setSelected(true);
            }
        } else {
            holder.setViewVisibility(R.id.tv_live_state, View.GONE);
            holder.setViewVisibility(R.id.tv_appointment, View.GONE);
        }

        // The listener is attached in every state, including states where the button was hidden
        // above.
        holder.getView(R.id.tv_appointment).setOnClickListener(v -> {

            // With no user id, one-key login starts. A user whose phone is null or empty goes to
            // phone binding with BIND_PHONE set to false. Only a user with a phone reaches the
            // adapter listener, which receives the full notice item.
            if (UserManager.getInstance().isUserIdPresent()) {
                if (TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getPhone())) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("BIND_PHONE", false);
                    NavigationUtils.navigateWithBundle("/me/bindPhone", bundle);
                } else {
                    mOnAdvanceListener.onNoticeClick(item);
                }
            } else {
                NavigationUtils.startOneKeyLogin();
            }
        });
    }
}
