/*
 * Binds one user feedback entry into a FeedBackAdapter row: a relative creation time, the user's
 * own text and, when present, the reply prefixed with "意见回复：". Both texts are handed to
 * ShrinkTextView only after layout, because it needs the view's real width.
 */
package com.solmelio.gansu.me.holder;

import android.view.View;

import com.alibaba.android.arouter.utils.TextUtils;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.core.holder.BaseViewHolder2;
import com.solmelio.gansu.core.holder.BaseAdapterHolder;
import com.solmelio.gansu.core.widget.comment.ShrinkTextView;
import com.solmelio.gansu.dao.model.response.user.FeedBackBean;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.adapter.FeedBackAdapter;

public class UserFeedBackHolder extends BaseAdapterHolder<FeedBackAdapter, BaseViewHolder2, FeedBackBean> {

    public UserFeedBackHolder(FeedBackAdapter adapter) {
        super(adapter);
    }


    @Override
    public void bindData(BaseViewHolder2 holder, FeedBackBean itemData, int position) {
        // setTextOrHide is used so a row hides its time view rather than showing a blank line when
        // there is no time.
        holder.setTextOrHide(R.id.tv_time, DateUtils2.getRelativeTimeOrYear(itemData.getCreatetime(), false));
        ShrinkTextView yourFeedBack = (ShrinkTextView) holder.getView(R.id.tv_content);
        ShrinkTextView answerTxt = (ShrinkTextView) holder.getView(R.id.tv_feedback_content);
        // An empty or null reply hides the answer view. Its text is still set below, but it stays
        // invisible.
        answerTxt.setVisibility(TextUtils.isEmpty(itemData.getReplyContent()) ? View.GONE : View.VISIBLE);
        // post() defers the work until the view has been laid out. Called directly in bindData,
        // getWidth() can still be 0 and ShrinkTextView would measure the text against no width.
        yourFeedBack.post(() -> {
            yourFeedBack.setLayoutWidth(yourFeedBack.getWidth());
            yourFeedBack.setShrinkText(itemData.getContent(), R.color.color_33, R.color.color_33);
        });
        answerTxt.post(() -> {
            answerTxt.setLayoutWidth(answerTxt.getWidth());
            answerTxt.setShrinkText("意见回复：" + itemData.getReplyContent(), R.color.color_det_text_66_99, R.color.color_det_text_66_99);
        });
    }
}
