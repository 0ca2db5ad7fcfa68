/*
 * Shows HTML text collapsed to a line limit, ending in "..." and a clickable expand label, and can
 * switch to the full text followed by a collapse label. setCloseText measures the raw string with
 * StaticLayout at the width from setLayoutWidth. It trims the text until text, "..." and label
 * fit, then renders it through Html.fromHtml; setExpandText renders everything. Both colour the
 * first headContentLength characters grey and make the whole body a click target for
 * OnContentClickListener. The two labels call back into each other, sharing contentText and
 * collapsedMaxLines.
 */
package com.solmelio.gansu.core.widget.comment;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;

/**
 * 可折叠内容的html文本，需要setMaxLines
 */
public class ShrinkHtmlTextView extends AppCompatTextView {


    private String contentText; //文本内容
    private int layoutWidth = 0; //当前控件的测量的宽度
    /**
     * Line limit restored on collapse. The setMaxLines override keeps it in step, and it is read
     * directly below Jelly Bean, where getMaxLines is unavailable.
     */
    private int collapsedMaxLines = 5;
    /**
     * Counts as six raw characters in the measured layout but renders as a single space.
     * setCloseText gives up one line of the cut for each occurrence.
     */
    private static final String NBSP_ENTITY = "&nbsp;";

    private SpannableString expandSpan = null;
    private SpannableString closeSpan = null;   //收缩按钮
    private String expandText = "展开";
    private String closeText = "收起";
    /**
     * Number of leading characters of the rendered, post-HTML text drawn in grey.
     */
    private int headContentLength = 0;
    private OnContentClickListener contentClickListener;

    public interface OnContentClickListener {
        void onContentClick();
    }


    public ShrinkHtmlTextView(Context context) {
        super(context);
        initExpandSpan();
    }


    public ShrinkHtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initExpandSpan();
    }

    public ShrinkHtmlTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initExpandSpan();
    }

    /**
     * 设置用于计算排版的控件宽度
     */
    public void setLayoutWidth(int layoutWidth) {
        this.layoutWidth = layoutWidth;
    }


    /**
     * 统计subString在text中出现的次数
     */
    private int countOccurrences(String text, String subString) {
        // subString must be non-empty. Example: "a&nbsp;b&nbsp;" has 14 chars; removing the
        // entities leaves "ab" (2), and 12 / 6 = 2.
        String temp = text.replace(subString, "");
        int occurrences = (text.length() - temp.length()) / subString.length();
        return occurrences;
    }


    /**
     * Lays out the raw string, tags and entities included, using the view's paint and line
     * spacing. The width is layoutWidth minus horizontal padding, so setLayoutWidth must run
     * first; with the default 0 the width is zero or negative.
     */
    private Layout createLayout(String text) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return new StaticLayout(text, getPaint(), (layoutWidth - getPaddingLeft() - getPaddingRight())
                    , Layout.Alignment.ALIGN_NORMAL, getLineSpacingMultiplier(), getLineSpacingExtra(), false);
        } else {
            return new StaticLayout(text, getPaint(), (layoutWidth - getPaddingLeft() - getPaddingRight())
                    , Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        }

    }


    /**
     * Lifts the limit through super.setMaxLines, leaving collapsedMaxLines at the collapsed value
     * for the way back. It then re-renders contentText in full.
     */
    private void initExpandSpan() {
        expandSpan = new SpannableString(expandText);
        expandSpan.setSpan(new ColorClickableSpan(getContext(), v -> {
            super.setMaxLines(Integer.MAX_VALUE); //不限制行数
            setExpandText(contentText);
        }, AppThemeInstance.getInstance().isSolemnOrPartyMode() ? R.color.color_theme_blue : R.color.color_theme_red), 0, expandText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }


    /**
     * Restores collapsedMaxLines through the override and re-runs the truncation on the stored
     * text.
     */
    private void initCloseSpan() {
        closeSpan = new SpannableString(closeText);
        closeSpan.setSpan(new ColorClickableSpan(getContext(), v -> {
            setMaxLines(collapsedMaxLines); //限制行数
            setCloseText(contentText);
        }, AppThemeInstance.getInstance().isSolemnOrPartyMode() ? R.color.color_theme_blue : R.color.color_theme_red), 0, closeText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }


    public void setCloseText(String contentText) {
        if (expandSpan == null) {
            initExpandSpan();
        }
        // Stored so that both labels can re-render the same raw text later.
        this.contentText = contentText;
        boolean canExpand = false;//是否可扩展标识符
        int maxLines;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            maxLines = getMaxLines();
        } else {//低版本无法get到maxline
            maxLines = collapsedMaxLines;
        }

        String updateText = new StringBuilder(this.contentText).toString();  //需要在其末尾加上点点点的文本
        // A maxLines of -1 means the limit is not in lines, so the text is shown uncut.
        if (maxLines != -1) {
            Layout layout = createLayout(updateText);

            if (layout.getLineCount() > maxLines) {  //大于需要缩紧
                // getLineEnd(maxLines - 1) is the raw index just past the last allowed line.
                updateText = this.contentText.substring(0, layout.getLineEnd(maxLines - 1)).trim();    //去除前后空格,截取最大行数的长度的文本
                int reminderlength = countOccurrences(updateText, NBSP_ENTITY);

                // Example: limit 5 with two &nbsp; in the prefix cuts at the end of line index 5 -
                // 3 = 2, keeping three lines.
                updateText = this.contentText.substring(0, layout.getLineEnd(Math.max(0, maxLines - (reminderlength + 1)))).trim();    //去除前后空格,按&nbsp;的个数减少截取的行数
                //添加3个点

                layout = createLayout(this.contentText.substring(0, layout.getLineEnd(Math.max(0, maxLines - (countOccurrences(updateText, NBSP_ENTITY) + 1)))).trim() + "..." + expandSpan);

                // Drops one character per pass until text, "..." and label fit in maxLines. The
                // label is added as plain text here only for its width. The empty check ends the
                // loop once nothing is left.
                while (layout.getLineCount() > maxLines) {

                    if ((updateText.length() - 1) == -1) { //如果都是空的也不需要添加点点点
                        break;
                    }
                    updateText = updateText.substring(0, updateText.length() - 1); //删除最后一位字符
                    layout = createLayout(updateText.trim() + "..." + expandSpan); //消除最后一位空格

                }
                updateText = (updateText.trim());
                canExpand = true;
            }
        }
        // The cast expects Html.fromHtml to return a SpannableStringBuilder.
        SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) Html.fromHtml(updateText);

        // Parsing can leave trailing newlines; stripping them puts "..." and the label right after
        // the last visible character.
        while (spannableStringBuilder.toString().endsWith("\n")) {
            int length = spannableStringBuilder.length();
            spannableStringBuilder = spannableStringBuilder.replace(length - 1, length, "");
        }
        if (canExpand) {//可扩展添加省略号
            spannableStringBuilder.append("...");
        }
        SpannableString ss = new SpannableString(spannableStringBuilder);
        // Example: head 6 in 40 visible characters greys 0..6. A head longer than the visible text
        // greys all of it, which keeps the span within range.
        if (headContentLength > ss.length()) {
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#999999"));
            ss.setSpan(foregroundColorSpan, 0, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#999999"));
            ss.setSpan(foregroundColorSpan, 0, headContentLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        ColorClickableSpan colorClickableSpan = new ColorClickableSpan(getContext(), view -> {
            if (contentClickListener != null) {
                contentClickListener.onContentClick();
            }
        }, R.color.comment_content_color);
        // Covers the whole body, so any tap outside the label calls the content listener.
        ss.setSpan(colorClickableSpan, 0, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        setText(ss);
        if (canExpand) {
            // The label is appended after setText so it keeps its own click span.
            // LinkMovementMethod is what delivers taps to the clickable spans.
            append(expandSpan);
            setMovementMethod(LinkMovementMethod.getInstance());
        }

    }

    public void setContentListener(OnContentClickListener listener) {
        this.contentClickListener = listener;
    }

    public void setExpandText(String contentText) {
        if (closeSpan == null) {
            initCloseSpan();
        }

        Layout layout;
        Layout layoutTmp;

        // Two layouts of the raw text, with and without the collapse label, tell whether the label
        // would wrap onto a new line.
        layout = createLayout(contentText);
        layoutTmp = createLayout(contentText + closeText); //添加收起后的排版
        // Parses the field rather than the parameter; the expand click passes that same field in.
        SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) Html.fromHtml(this.contentText);

        // 去除末尾的换行
        while (spannableStringBuilder.toString().endsWith("\n")) {
            int length = spannableStringBuilder.length();
            spannableStringBuilder = spannableStringBuilder.replace(length - 1, length, "");
        }

        SpannableString ss = new SpannableString(spannableStringBuilder);
        if (headContentLength > 0) {
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#999999"));
            ss.setSpan(foregroundColorSpan, 0, headContentLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        ColorClickableSpan colorClickableSpan = new ColorClickableSpan(getContext(), view -> {
            if (contentClickListener != null) {
                contentClickListener.onContentClick();
            }
        }, R.color.comment_content_color);
        ss.setSpan(colorClickableSpan, 0, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


        setText(ss);
        // If the label would start a new line, an explicit newline puts it on its own line.
        if (layoutTmp.getLineCount() > layout.getLineCount()) {//多了一行就需要换行
            append("\n");
        }
        append(closeSpan);
        setMovementMethod(LinkMovementMethod.getInstance());

    }

    public void setHeadContentLength(int headContentLength) {
        this.headContentLength = headContentLength;
    }

    @Override
    public void setMaxLines(int maxlines) {
        // Remembers the limit for collapsing as well as applying it. Internal expansion calls
        // super.setMaxLines so that this value is kept.
        this.collapsedMaxLines = maxlines;
        super.setMaxLines(maxlines);
    }
}
