/*
 * A text view that measures itself from a full text and, when that text needs more than three
 * lines and is not expanded, shows two full lines plus a third trimmed to end in "...". Otherwise
 * it shows the full text. Each measure reports its outcome to the ExpandStateListener. The height
 * is the sum of the laid-out line heights, counting three lines when collapsed, plus vertical
 * padding. setContent must run before the first measure because fullText and the callback are used
 * there; setChanged flips the state and asks for a new layout.
 */
package com.solmelio.gansu.me.widget;

import android.content.Context;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class MineExpandTextView extends AppCompatTextView {
    final int maxLines = 3;
    final String ellipsis = "...";
    String fullText;
    boolean expanded;
    ExpandStateListener callback;

    public MineExpandTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContent(String fullText, boolean isExpand, ExpandStateListener callback) {

        //重新加载时更新数据和是否展开
        this.fullText = fullText;
        this.expanded = isExpand;
        this.callback = callback;
        setText(fullText);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int lines = 0;
        int height = 0;

        // Line breaks are computed on the full text, not the currently shown one, at the content
        // width (measured width minus horizontal padding).
        StaticLayout staticLayout = new StaticLayout(fullText, getPaint(), getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), Layout.Alignment.ALIGN_CENTER,
                1.0f, 0.0f, true);

        lines = staticLayout.getLineCount();
        //超出最大行数
        if (lines > maxLines) {

            if (!expanded) {
                //收起
                float ellipsisWidth = getPaint().measureText(ellipsis);
                int lineStart = staticLayout.getLineStart(maxLines - 1);
                int lineEnd = staticLayout.getLineEnd(maxLines - 1);
                String lastLineContent = fullText.substring(lineStart, lineEnd);
                int count = 0;
                //从行尾向前找到足以放下省略号的截断位置
                for (int i = lastLineContent.length() - 1; i >= 0; i--) {
                    String last = lastLineContent.substring(i, lastLineContent.length());
                    if (getPaint().measureText(last) >= ellipsisWidth) {
                        count = i;
                        break;
                    }
                }

                String ellip = lastLineContent.substring(0, count) + ellipsis;
                String shortText = fullText.substring(0, lineStart) + ellip;
                setText(shortText);
                // Limits the height loop below to the first three lines of the full layout.
                lines = maxLines;
                callback.onCollapse();
            } else {
                //展开，显示全部
                setText(fullText);
                callback.onExpand();
            }
        } else {
            setText(fullText);
            callback.onNoNeedExpand();
        }


        for (int i = 0; i < lines; i++) {
            Rect rect = new Rect();
            staticLayout.getLineBounds(i, rect);
            height += rect.height();
        }

        height += (getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(getMeasuredWidth(), height);
    }

    /**
     * The new state takes effect on the next onMeasure, which requestLayout triggers.
     */
    public void setChanged(boolean isExpand) {
        this.expanded = isExpand;
        requestLayout();
    }

    public interface ExpandStateListener {
        void onNoNeedExpand();

        void onExpand();

        void onCollapse();
    }
}
