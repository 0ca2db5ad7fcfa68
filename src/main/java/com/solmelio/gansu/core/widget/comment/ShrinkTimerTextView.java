/*
 * A text view that shows a comment shortened to a line limit, with an ellipsis and a clickable
 * expand label that carries the publish time, or shows the full text followed by the time.
 * setCloseText measures the text with a StaticLayout at layoutWidth and trims it until the text
 * and label fit. Tapping the label calls setExpandText, which lifts the limit. The expanded flag
 * and the maxLines field let a later collapse restore the earlier limit. setLayoutWidth, setTime
 * and setHeadContentLength should come before the first setCloseText, since the measuring width
 * and the label are taken from them then and the label span is built only once.
 */
package com.solmelio.gansu.core.widget.comment;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.solmelio.gansu.core.R;

public class ShrinkTimerTextView extends AppCompatTextView {

    private String closeText;

    /**
     * The width used for measuring text. It stays 0 until setLayoutWidth is called.
     */
    private int layoutWidth = 0;
    /**
     * The collapsed line limit; -1 turns off trimming in setCloseText.
     */
    private int maxLines = 3;
    /**
     * Set while the full text is shown. From API 16 maxLines then holds the limit to restore on
     * collapse.
     */
    private boolean expanded = false;
    /**
     * Built lazily on the first setCloseText and reused after that, so later changes to expandText
     * do not reach it.
     */
    private SpannableString expandSpan = null;
    private SpannableString timeSpan = null;
    private String expandText = "展开";
    private String closeTip = "收起";
    private ToggleListener contentListener;
    //设置评论内容默认长度
    private int headContentLength = 0;
    /**
     * Color applied to the time text and to the time part of the expand label.
     */
    private int timeColor = Color.parseColor("#999999");
    private String timeText = "";
    private boolean isShowHeightLight = false;



    public ShrinkTimerTextView(Context context) {
        super(context);
    }

    public ShrinkTimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShrinkTimerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns a color resource id, not a color value; ColorClickableSpan resolves it when drawing.
     */
    public int getContentColor() {
        return isShowHeightLight ? R.color.color_ff4600 : R.color.comment_content_color;
    }

    public void setLayoutWidth(int layoutWidth) {
        this.layoutWidth = layoutWidth;
    }

    public boolean isShowHeightLight() {
        return isShowHeightLight;
    }

    /**
     * The available width is layoutWidth minus the horizontal padding. From JELLY_BEAN on, the
     * view's own line spacing is used, so the measured line count matches what is drawn.
     */
    private Layout createLayout(String text) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return new StaticLayout(text, getPaint(), (layoutWidth - getPaddingLeft() - getPaddingRight()),
                    Layout.Alignment.ALIGN_NORMAL, getLineSpacingMultiplier(), getLineSpacingExtra(), false);
        } else {
            return new StaticLayout(text, getPaint(), (layoutWidth - getPaddingLeft() - getPaddingRight()),
                    Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
        }
    }

    /**
     * The whole label is clickable and opens the full closeText. Only its last timeText.length()
     * characters, the time added by setTime, are shrunk to 70% and recolored. For example, a
     * 2-character label plus a 2-character time gives a length of 4, styled from 2 to 4.
     */
    private void initExpandSpan() {
        expandSpan = new SpannableString(expandText);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(timeColor);
        ClickableSpan clickableSpan = new ColorClickableSpan(getContext(), new OnClickListener() {
            @Override
            public void onClick(View widget) {
                if (contentListener != null) {
                    contentListener.onExpandClick();
                }
                setExpandText(closeText);
            }
        }, R.color.color_4385f4);
        expandSpan.setSpan(clickableSpan, 0, expandText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        expandSpan.setSpan(new RelativeSizeSpan(0.7F), expandText.length() - timeText.length(), expandText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        expandSpan.setSpan(colorSpan, expandText.length() - timeText.length(), expandText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    /**
     * Styles the whole time at 70% size in timeColor, for the expanded view.
     */
    private void initTimeSpan() {
        timeSpan = new SpannableString(timeText);
        timeSpan.setSpan(new RelativeSizeSpan(0.7F), 0, timeText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(timeColor);
        timeSpan.setSpan(colorSpan, 0, timeText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }


    /**
     * Collapses the view. If it was expanded, the stored limit is put back through super, so the
     * field is not rewritten.
     */
    public void setCloseText(CharSequence text) {
        if (expandSpan == null) {
            initExpandSpan();
        }
        closeText = text.toString();
        if (expanded) {
            expanded = false;
            if (this.maxLines != -1) {
                super.setMaxLines(this.maxLines);
            }
        }

        int maxLines;
        // From JELLY_BEAN on, the limit is read back from the view; earlier versions rely on the
        // field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            maxLines = getMaxLines();
        }else {
            maxLines = this.maxLines;
        }


        String realTextStr = new StringBuilder(closeText).toString();
        Layout layout;
        boolean beyondMaxLine = false;
        if (maxLines != -1 && ((layout = createLayout(realTextStr)).getLineCount() > maxLines)) {
            beyondMaxLine = true;
            realTextStr = closeText.substring(0, layout.getLineEnd(maxLines - 1)).trim();
            // Concatenating expandSpan adds its plain characters, the label with the time, so the
            // measurement includes the label that will be appended.
            Layout layout2 = createLayout(closeText.substring(0, layout.getLineEnd(maxLines - 1)).trim() +
                    "..." + expandSpan);
            // Drops one trailing character at a time until the text, ellipsis and label fit in the
            // limit, and stops if the text runs out.
            while (layout2.getLineCount() > maxLines) {
                int lastSpace = realTextStr.length() - 1;
                if (lastSpace == -1) {
                    break;
                }
                realTextStr = realTextStr.substring(0, lastSpace);
                layout2 = createLayout(realTextStr + "..." + expandSpan);
            }
            realTextStr = realTextStr + "...";
        }
        // The whole visible body taps through to onContentClick and is drawn in the content color.
        SpannableString these = new SpannableString(realTextStr);
        //using this method to handle the link click and color click
        ColorClickableSpan fullSpan = new ColorClickableSpan(getContext(), new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (contentListener != null) {
                    contentListener.onContentClick();
                }
            }
        }, getContentColor());
        these.setSpan(fullSpan, 0, these.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Recolors the first headContentLength characters. When that is longer than the shortened
        // text, the whole text is recolored instead.
        if (headContentLength > 0) {
            if (headContentLength > these.length()) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#999999"));
                these.setSpan(colorSpan, 0, these.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            } else {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#999999"));
                these.setSpan(colorSpan, 0, headContentLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        // setText replaces the previous content, and the append below adds either the expand label
        // or the bare time after it.
        setText(these);

        //加日期
        if (beyondMaxLine) {
            append(expandSpan);
        } else {
            SpannableString timeSpan = new SpannableString(timeText);
            timeSpan.setSpan(new RelativeSizeSpan(0.7F), 0, timeText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(timeColor);
            timeSpan.setSpan(colorSpan, 0, timeText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            append(timeSpan);
        }
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        setMovementMethod(LinkMovementMethod.getInstance());

    }

    public void setContentListener(ToggleListener contentListener) {
        this.contentListener = contentListener;
    }

    /**
     * Shows the full text with the time appended. super.setMaxLines lifts the limit without
     * touching the stored maxLines field, so a later collapse restores the old limit.
     */
    public void setExpandText(String expand) {
        if (!expanded) {
            expanded = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                this.maxLines = getMaxLines();
            }
        }
        super.setMaxLines(Integer.MAX_VALUE);
        if (timeSpan == null) {
            initTimeSpan();
        }
        SpannableString expandSpan = new SpannableString(expand);
        ColorClickableSpan fullSpan = new ColorClickableSpan(getContext(), new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (contentListener != null) {
                    contentListener.onContentClick();
                }
            }
        }, getContentColor());
        expandSpan.setSpan(fullSpan, 0, expandSpan.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Colors the first headContentLength characters with timeColor.
        if (headContentLength > 0) {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(timeColor);
            expandSpan.setSpan(colorSpan, 0, headContentLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        setText(expandSpan);
        // The time span is built once, from timeText as it was at the first expansion.
        append(timeSpan);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setHeadContentLength(int headContentLength) {
        this.headContentLength = headContentLength;
    }

    @Override
    public void setMaxLines(int maxLines) {
        // Keeps the limit so that setCloseText can restore it after an expansion.
        this.maxLines = maxLines;
        super.setMaxLines(maxLines);
    }

    public void setShowHeightLight(boolean showHeightLight) {
        isShowHeightLight = showHeightLight;
    }

    public void setTime(String publishTimeBy) {
        this.timeText = publishTimeBy;
        // Each call adds the time to the end of expandText again. Only spans built after the call
        // pick up the new text.
        expandText = String.format("%s%s", expandText, publishTimeBy);
    }


    /**
     * onExpandClick fires before the text is expanded; onContentClick fires on taps on the body
     * text in either state.
     */
    public interface ToggleListener {
        void onExpandClick();

        void onContentClick();
    }
}
