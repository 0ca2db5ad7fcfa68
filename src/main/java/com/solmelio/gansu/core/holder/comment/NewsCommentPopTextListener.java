/*
 * Handles shrink-text clicks on a top-level pop-up comment by passing content clicks to the
 * holder's ItemActionListener.
 */
package com.solmelio.gansu.core.holder.comment;

import com.solmelio.gansu.core.widget.comment.ShrinkTextView;
import com.solmelio.gansu.dao.model.response.news.CommentBean;

class NewsCommentPopTextListener implements ShrinkTextView.OnShrinkClickListener {

    final NewsCommentPopHolder holder;
    final int position;
    final CommentBean bean;

    NewsCommentPopTextListener(NewsCommentPopHolder holder, int position, CommentBean bean) {
        this.holder = holder;
        this.position = position;
        this.bean = bean;
    }

    /**
     * Expand clicks do nothing here.
     */
    @Override
    public void onExpandClick() {
    }

    @Override
    public void onContentClick() {
        // Content clicks are forwarded only when an action listener is set and the adapter reports
        // the new style.
        if (holder.mItemActionListener != null && holder.getAdapter().isNewStyle()) {
            holder.mItemActionListener.onContentClick(position, bean);
        }
    }
}
