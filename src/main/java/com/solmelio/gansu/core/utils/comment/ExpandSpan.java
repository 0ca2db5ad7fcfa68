/*
 * Click span that TruncateTask lays over the trailing expand and collapse text. A click swaps in
 * the full sequence through showExpanded, then reports onExpand. The span draws in linkColor.
 */
package com.solmelio.gansu.core.utils.comment;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class ExpandSpan extends ClickableSpan {

    final TruncateTask task;

    ExpandSpan(TruncateTask task) {

        super();
        this.task = task;
    }

    @Override
    public void onClick(View widget) {
        // showExpanded runs before the listener call, so the listener sees a view that already
        // holds the full text.
        task.owner.showExpanded(task.view, task.sequence);
        if (task.owner.listener != null)
            task.owner.listener.onExpand();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(task.owner.underlineEnabled);
        ds.setColor(task.owner.linkColor);
    }
}
