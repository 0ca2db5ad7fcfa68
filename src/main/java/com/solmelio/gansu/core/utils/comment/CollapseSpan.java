/*
 * Click span that TruncateTask lays over the shortened body text. A click only reports
 * onContentClick to the owner's listener. The text is drawn in the owner's textColor with its
 * underline setting.
 */
package com.solmelio.gansu.core.utils.comment;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class CollapseSpan extends ClickableSpan {

    final TruncateTask task;

    CollapseSpan(TruncateTask task) {

        super();
        this.task = task;

    }

    @Override
    public void onClick(View widget) {
        if (task.owner.listener != null)
            task.owner.listener.onContentClick();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(task.owner.underlineEnabled);
        ds.setColor(task.owner.textColor);
    }
}
