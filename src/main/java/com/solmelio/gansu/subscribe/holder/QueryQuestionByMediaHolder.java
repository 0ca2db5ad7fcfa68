/*
 * Binds one question row of a media account's question list: the asker's avatar, name, signature
 * and time, then either a voice player or the text content, then at most one reply, an
 * "unanswered" badge, or neither. Every branch sets the visibility of each view it toggles, so a
 * recycled row never keeps the previous item's layout. Taps on the question player, the reply
 * player and the status badge go to the adapter's view click listener with the position bound at
 * that moment. The praise counter's colour and left icon both come from the praise flag, and its
 * text from the praise count.
 */
package com.solmelio.gansu.subscribe.holder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.ThemeManager;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.widget.media.PdmiRecordPlayer;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeQABean;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeQAChildBean;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.adapter.MediaContentAdapter;

/**
 * 自媒体的问题列表 holder
 */
public class QueryQuestionByMediaHolder extends BaseItemHolder<MediaContentAdapter, CommonViewHolder, SubscribeQABean> {

    /**
     * Same adapter that is passed to the constructor. Only the status badge listener reads this
     * field; the other listeners go through getAdapter().
     */
    private MediaContentAdapter commonAdapter;

    /**
     * 构造方法
     *
     * @param adapter 适配器
     */
    public QueryQuestionByMediaHolder(MediaContentAdapter adapter) {
        super(adapter);
        this.commonAdapter = adapter;
    }

    /**
     * 绑定数据
     *
     * @param holder   ViewHolder
     * @param data     Data
     * @param position Position
     */
    @Override
    public void bindData(CommonViewHolder holder, SubscribeQABean data, int position) {
        // The card may be absent from a layout, hence the null check. Its background is chosen
        // from the current night mode each time a row binds: the dark colour at night, white
        // otherwise.
        CardView cardView = (CardView) holder.getView(com.solmelio.gansu.core.R.id.cd_view);
        if (cardView != null) {//适配暗黑 背景色
            int whiteColor = AppContext.getContext().getResources().getColor(com.solmelio.gansu.core.R.color.white);
            cardView.setCardBackgroundColor(ThemeManager.getInstance().isNightMode() ? AppContext.getContext().getResources().getColor(com.solmelio.gansu.core.R.color.color_1d1d1e) : whiteColor);
        }
        TextView subScribeStatus = holder.getTextView(R.id.qa_status);
        LinearLayout replyParent = (LinearLayout) holder.getView(R.id.rl_replay_container);
        TextView likeTv = holder.getTextView(R.id.qa_praise_count);
        //展示用户头像 没有获取到默认替换为UI 提供的默认头像
        if (!TextUtils.isEmpty(data.getUserPortrait())) {
            holder.setImageOrPlaceholder(R.id.iv_quest_img, data.getUserPortrait());
        } else {
            holder.setImageRes(R.id.iv_quest_img, R.drawable.ic_circle_replace);
        }
        holder.getTextView(R.id.tv_quest_name).setText(data.getUserName());
        holder.setTextOrHide(R.id.tv_quest_sign, data.getUserSign());
        holder.setTextOrHide(R.id.tv_quest_time, DateUtils2.getRelativeTimeOrYear(data.getCreateTime(), false));
        PdmiRecordPlayer questPlayer = (PdmiRecordPlayer) holder.getView(R.id.rpv_question);
        TextView questContent = holder.getTextView(R.id.qa_personal_content);
        // Category 2 is a voice question: the player gets the duration and the text view is
        // hidden. Any other category shows the content text and hides the player.
        if (data.getCategory() == 2) {
            questPlayer.updateDuration(data.getDuration(), 60);
            questContent.setVisibility(View.GONE);
            questPlayer.setVisibility(View.VISIBLE);
        } else {
            holder.setTextOrHide(R.id.qa_personal_content, data.getContent());
            questPlayer.setVisibility(View.GONE);
            questContent.setVisibility(View.VISIBLE);
        }
        // The listener is replaced on every bind, so the captured position always belongs to the
        // item now bound to this row.
        questPlayer.setOnClickListener(v -> {
            if (getAdapter().getViewClickListener() != null) {
                getAdapter().getViewClickListener().itemViewClick(getAdapter(), questPlayer, position);
            }
        });
        // getList() must not be null here. A non-empty list shows the reply block and the triangle
        // and hides the status badge.
        if (!data.getList().isEmpty()) {
            replyParent.setVisibility(View.VISIBLE);
            holder.setViewVisibility(R.id.triangle, View.VISIBLE);
            subScribeStatus.setVisibility(View.GONE);
            ///只取自媒体的回复 只展示一条回复
            SubscribeQAChildBean oneReply = data.getList().get(0);
            //回复媒体头像
            holder.setImageWithSize(R.id.iv_reply_img, oneReply.getMediaPortrait(), R.drawable.ic_circle_replace);
            holder.setTextOrHide(R.id.tv_reply_name, oneReply.getMediaName());
            holder.setTextOrHide(R.id.tv_reply_time, DateUtils2.getRelativeTimeOrYear(oneReply.getCreateTime(), false));
            TextView replayContent = (TextView) holder.getView(R.id.qa_replay_content);
            PdmiRecordPlayer replayPlayer = (PdmiRecordPlayer) holder.getView(R.id.rpv_replay);
            // The same voice-or-text switch as the question, applied to the first reply.
            if (oneReply.getCategory() == 2) {
                replayPlayer.updateDuration(oneReply.getDuration(), 60);
                replayContent.setVisibility(View.GONE);
                replayPlayer.setVisibility(View.VISIBLE);
            } else {
                replayContent.setText(oneReply.getContent());
                replayPlayer.setVisibility(View.GONE);
                replayContent.setVisibility(View.VISIBLE);
            }
            // Like the question player, this listener is rebound each time so it carries the
            // current position.
            replayPlayer.setOnClickListener(v -> {
                if (getAdapter().getViewClickListener() != null) {
                    getAdapter().getViewClickListener().itemViewClick(getAdapter(), replayPlayer, position);
                }
            });
        } else if (UserManager.getInstance().hasMediaId(data.getMediaId()) && data.getList().isEmpty()) {
            subScribeStatus.setVisibility(View.VISIBLE);
            replyParent.setVisibility(View.GONE);
            holder.setViewVisibility(R.id.triangle, View.GONE);
            subScribeStatus.setText(holder.getContext().getString(R.string.string_unanswered));
            // The badge background follows the app theme mode: blue shadow in solemn or party
            // mode, red shadow otherwise. The text is always white.
            subScribeStatus.setBackgroundResource(AppThemeInstance.getInstance().isSolemnOrPartyMode() ? R.mipmap.ic_btn_shadow_blue : R.mipmap.ic_btn_shadow_red);
            subScribeStatus.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.white));
        } else {
            subScribeStatus.setVisibility(View.GONE);
            replyParent.setVisibility(View.GONE);
            holder.setViewVisibility(R.id.triangle, View.GONE);
        }
        // Set on every bind even when the badge is hidden; it can only be tapped in the unanswered
        // case, where the badge is visible.
        holder.getTextView(R.id.qa_status).setOnClickListener(v -> {//回复问题
            if (commonAdapter.getViewClickListener() != null) {
                commonAdapter.getViewClickListener().itemViewClick(getAdapter(), v, position);
            }
        });
        //是否点赞 1-已点赞
        if (data.getIsPraise() == 1) {
            likeTv.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_f36b49));
        } else {
            likeTv.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_tit_99_66));
        }
        //点赞图标
        if (data.getIsPraise() == 1) {
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first; with empty bounds the icon would not show.
            Drawable drawable = holder.getContext().getResources().getDrawable(R.drawable.ic_praise);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            likeTv.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = holder.getContext().getResources().getDrawable(R.drawable.ic_un_praise);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            likeTv.setCompoundDrawables(drawable, null, null, null);
        }
        // A count of 0 is shown as "0"; only a negative count hides the counter.
        if (data.getPraiseCount() >= 0) {//不小于0 显示数值
            likeTv.setVisibility(View.VISIBLE);
            likeTv.setText(String.valueOf(data.getPraiseCount()));
        } else {
            likeTv.setVisibility(View.GONE);
        }
    }
}
