/*
 * Forwards ShrinkTimerTextView toggles of a child row to the adapter's MCommentListener. When that
 * adapter is the child adapter set up in NewsMCommentPopHolder, onPraise marks the child as
 * expanded and onCancelPraise becomes onChildItemClick.
 */
package com.solmelio.gansu.core.holder.comment;

import com.solmelio.gansu.core.adapter.NewsCommentAdapter;
import com.solmelio.gansu.core.widget.comment.ShrinkTimerTextView;
import com.solmelio.gansu.dao.model.response.subscribe.MNewsCommentResponse;

class NewsMCommentPopChildTextListener implements ShrinkTimerTextView.ToggleListener {

    final NewsMCommentPopChildHolder holder;
    final NewsCommentAdapter adapter;
    final int position;
    final MNewsCommentResponse response;

    NewsMCommentPopChildTextListener(NewsMCommentPopChildHolder holder, NewsCommentAdapter adapter, int position, MNewsCommentResponse response) {
        this.holder = holder;
        this.adapter = adapter;
        this.position = position;
        this.response = response;
    }

    @Override
    public void onExpandClick() {
        // Expand goes to onPraise and a content click to onCancelPraise; nothing happens without
        // an MCommentListener.
        if (adapter.getMCommentListener() != null) {
            adapter.getMCommentListener().onPraise(position, response);
        }
    }

    @Override
    public void onContentClick() {
        if (adapter.getMCommentListener() != null) {
            adapter.getMCommentListener().onCancelPraise(position, response);
        }
    }
}
