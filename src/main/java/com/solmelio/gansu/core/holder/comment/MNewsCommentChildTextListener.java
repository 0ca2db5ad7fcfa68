/*
 * Routes the two shrink-text callbacks of a child comment row to the owning adapter's
 * MCommentListener, tagged with the position and response captured when the listener was built.
 */
package com.solmelio.gansu.core.holder.comment;

import com.solmelio.gansu.core.widget.comment.ShrinkTextView;
import com.solmelio.gansu.dao.model.response.subscribe.MNewsCommentResponse;

class MNewsCommentChildTextListener implements ShrinkTextView.OnShrinkClickListener {

    final MNewsCommentChildHolder holder;
    final int position;
    final MNewsCommentResponse response;

    MNewsCommentChildTextListener(MNewsCommentChildHolder holder, int position, MNewsCommentResponse response) {
        this.holder = holder;
        this.position = position;
        this.response = response;
    }

    @Override
    public void onExpandClick() {
        // An expand click is passed on as onPraise and a content click as onCancelPraise; while
        // the adapter has no MCommentListener both clicks are dropped.
        if (holder.getAdapter().getMCommentListener() != null) {
            holder.getAdapter().getMCommentListener().onPraise(position, response);
        }
    }

    @Override
    public void onContentClick() {
        if (holder.getAdapter().getMCommentListener() != null) {
            holder.getAdapter().getMCommentListener().onCancelPraise(position, response);
        }
    }
}
