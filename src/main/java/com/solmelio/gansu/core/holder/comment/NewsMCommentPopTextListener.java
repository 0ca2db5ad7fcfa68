package com.solmelio.gansu.core.holder.comment;

import com.solmelio.gansu.core.widget.comment.ShrinkTextView;
import com.solmelio.gansu.dao.model.response.subscribe.MNewsCommentResponse;

/**
 * Shrink listener for an MNewsCommentResponse popup row. Expand clicks do nothing, and content
 * clicks reach the holder's listener only in the new style.
 */
class NewsMCommentPopTextListener implements ShrinkTextView.OnShrinkClickListener {

    final NewsMCommentPopHolder holder;
    final int position;
    final MNewsCommentResponse response;

    NewsMCommentPopTextListener(NewsMCommentPopHolder holder, int position, MNewsCommentResponse response) {
        this.holder = holder;
        this.position = position;
        this.response = response;
    }

    @Override
    public void onExpandClick() {
    }

    @Override
    public void onContentClick() {
        if (holder.mItemActionListener != null && holder.getAdapter().isNewStyle()) {
            holder.mItemActionListener.onContentClick(position, response);
        }
    }
}
