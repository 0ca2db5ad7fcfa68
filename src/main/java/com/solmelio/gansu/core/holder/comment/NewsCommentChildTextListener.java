/*
 * Routes shrink-text clicks on a child row of the CommentBean model to the adapter's
 * CommentListener, with the stored position and bean.
 */
package com.solmelio.gansu.core.holder.comment;

import com.solmelio.gansu.core.widget.comment.ShrinkTextView;
import com.solmelio.gansu.dao.model.response.news.CommentBean;

class NewsCommentChildTextListener implements ShrinkTextView.OnShrinkClickListener {

    final NewsCommentChildHolder holder;
    final int position;
    final CommentBean bean;

    NewsCommentChildTextListener(NewsCommentChildHolder holder, int position, CommentBean bean) {
        this.holder = holder;
        this.position = position;
        this.bean = bean;
    }

    @Override
    public void onExpandClick() {
        // Expand maps to onPraise and content click to onCancelPraise; if no listener is set on
        // the adapter, the click is dropped.
        if (holder.getAdapter().getCommentListener() != null) {
            holder.getAdapter().getCommentListener().onPraise(position, bean);
        }
    }

    @Override
    public void onContentClick() {
        if (holder.getAdapter().getCommentListener() != null) {
            holder.getAdapter().getCommentListener().onCancelPraise(position, bean);
        }
    }
}
