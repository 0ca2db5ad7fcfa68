/*
 * Forwards toggle events from a ShrinkTimerTextView in a pop-up child row to the adapter's
 * CommentListener, with the position and bean fixed at construction.
 */
package com.solmelio.gansu.core.holder.comment;

import com.solmelio.gansu.core.adapter.NewsCommentAdapter;
import com.solmelio.gansu.core.widget.comment.ShrinkTimerTextView;
import com.solmelio.gansu.dao.model.response.news.CommentBean;

class NewsCommentPopChildTextListener implements ShrinkTimerTextView.ToggleListener {
    final NewsCommentPopChildHolder holder;
    /**
     * The adapter is passed in directly rather than read from the holder, so callbacks go to
     * whichever adapter the caller supplied.
     */
    final NewsCommentAdapter adapter;
    final int position;
    final CommentBean bean;

    NewsCommentPopChildTextListener(NewsCommentPopChildHolder holder, NewsCommentAdapter adapter, int position, CommentBean bean) {
        this.holder = holder;
        this.adapter = adapter;
        this.position = position;
        this.bean = bean;
    }

    @Override
    public void onContentClick() {
        // A content click reaches onCancelPraise and an expand click reaches onPraise; both are
        // skipped when no CommentListener is set.
        if (adapter.getCommentListener() != null) {
            adapter.getCommentListener().onCancelPraise(position, bean);
        }
    }

    @Override
    public void onExpandClick() {
        if (adapter.getCommentListener() != null) {
            adapter.getCommentListener().onPraise(position, bean);
        }
    }
}
