package com.solmelio.gansu.core.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text that folds to its max lines with an "展开" suffix at the end of the last line; a tap
 * opens the whole text (followed by the close suffix) and a second tap folds it again.
 */
public class EndTextView extends AppCompatTextView {

    private CharSequence originalText;
    private CharSequence openSuffix = "展开";
    private CharSequence closeSuffix = "收起";
    private int openSuffixColor = Color.parseColor("#4385F4");
    private int endWidth;
    // Not initialized here: the super constructor may already have stored the XML max lines.
    private int foldLines;
    private boolean opened;

    public EndTextView(Context context) {
        this(context, null);
    }

    public EndTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (foldLines == 0) {
            foldLines = 3;
        }
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (originalText != null && needsFold()) {
                    opened = !opened;
                    showText();
                }
            }
        });
    }

    /**
     * Width the text is laid out in when it is measured for folding (the view may not be laid out
     * yet when the text is set).
     */
    public void initWidth(int width) {
        this.endWidth = width;
    }

    @Override
    public void setMaxLines(int maxLines) {
        this.foldLines = maxLines;
        super.setMaxLines(Integer.MAX_VALUE);
    }

    public void setOpenSuffix(CharSequence openSuffix) {
        this.openSuffix = openSuffix;
    }

    public void setCloseSuffix(CharSequence closeSuffix) {
        this.closeSuffix = closeSuffix;
    }

    public void setOpenSuffixColor(int color) {
        this.openSuffixColor = color;
    }

    public void setOriginalText(CharSequence text) {
        this.originalText = text;
        this.opened = false;
        showText();
    }

    private int layoutWidth() {
        int width = endWidth > 0 ? endWidth : getWidth();
        return Math.max(1, width - getPaddingLeft() - getPaddingRight());
    }

    private Layout layoutOf(CharSequence text) {
        return new StaticLayout(text, getPaint(), layoutWidth(), Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), false);
    }

    private boolean needsFold() {
        return layoutOf(originalText).getLineCount() > foldLines;
    }

    private void showText() {
        if (originalText == null) {
            setText(null);
            return;
        }
        if (!needsFold()) {
            setText(originalText);
            return;
        }
        if (opened) {
            SpannableStringBuilder builder = new SpannableStringBuilder(originalText);
            if (!TextUtils.isEmpty(closeSuffix)) {
                builder.append(closeSuffix);
                builder.setSpan(new ForegroundColorSpan(openSuffixColor), builder.length() - closeSuffix.length(),
                        builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            setText(builder);
            return;
        }
        Layout layout = layoutOf(originalText);
        int end = layout.getLineEnd(foldLines - 1);
        String ellipsis = "...";
        SpannableStringBuilder builder = null;
        // Shorten the last shown line until the ellipsis and the suffix fit in the folded lines.
        while (end > 0) {
            builder = new SpannableStringBuilder(originalText.subSequence(0, end));
            builder.append(ellipsis).append(openSuffix);
            if (layoutOf(builder).getLineCount() <= foldLines) {
                break;
            }
            end--;
        }
        if (builder == null) {
            builder = new SpannableStringBuilder(openSuffix);
        }
        builder.setSpan(new ForegroundColorSpan(openSuffixColor), builder.length() - openSuffix.length(),
                builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(builder);
    }
}
