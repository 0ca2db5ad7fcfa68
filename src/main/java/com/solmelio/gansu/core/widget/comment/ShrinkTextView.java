/*
 * Shows plain comment text collapsed to a line limit, ending in "..." and a clickable expand
 * label, or in full. setShrinkText measures with StaticLayout at the width from setLayoutWidth and
 * trims until text, "..." and label fit. It then adds an optional prize icon at the first
 * character, a clickable span for OnShrinkClickListener and a head colour. The expand label
 * re-renders the content through setExpandedContent: directly for video comments, or through
 * setExpandText otherwise. addPrize, showHighlight and videoComment are read at render time, so
 * set them before the text.
 */
package com.solmelio.gansu.core.widget.comment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.util.ColorUtils;
import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.common.util.VerticalImageSpan;
import com.solmelio.gansu.core.R;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 可折叠内容的文本，需要setMaxLines
 */
public class ShrinkTextView extends AppCompatTextView {

    private int layoutWidth = 0; //当前控件的测量的宽度
    /**
     * Collapsed line limit. It is kept by the setMaxLines override and restored by setShrinkText
     * after an expansion.
     */
    private int collapsedMaxLines = 3;
    private SpannableString expandSpan = null;
    private SpannableString closeSpan = null;   //收缩按钮
    private String expandText = "展开";
    private int headContentLength = 0;
    /**
     * Last head colour passed in. 0 means none yet, which makes setCloseText and setExpandText
     * fall back to color_99.
     */
    @ColorRes
    private int textColor;

    private OnShrinkClickListener listener;
    /**
     * Text as last rendered. After setShrinkText with addPrize, it starts with the one-space icon
     * placeholder.
     */
    private String content;
    private boolean addPrize = false;
    private boolean showHighlight = false;
    //是否为video评论
    private boolean videoComment;

    public boolean isAddPrize() {
        return addPrize;
    }

    public boolean isShowHighlight() {
        return showHighlight;
    }

    public boolean isVideoComment() {
        return videoComment;
    }

    public interface OnShrinkClickListener {
        void onContentClick();

        void onExpandClick();
    }

    public ShrinkTextView(Context context) {
        this(context, null);
    }

    public ShrinkTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ShrinkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置用于计算排版的控件宽度
     */
    public void setLayoutWidth(int layoutWidth) {
        this.layoutWidth = layoutWidth;
    }


    /**
     * Same measuring rule as the view's rendering. The width is layoutWidth minus horizontal
     * padding, so setLayoutWidth must run first.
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


    private void initExpandSpan() {
        expandSpan = new SpannableString(expandText);
        // Notifies onExpandClick before re-rendering the full content. Video comments get fixed
        // video colours; the others get the defaults chosen by setExpandText.
        expandSpan.setSpan(new ColorClickableSpan(getContext(), v -> {
            if (listener != null) {
                listener.onExpandClick();
            }
            // The collapsed placeholder is dropped; setExpandedContent adds its own.
            String expanded = addPrize ? content.substring(1) : content;
            if (videoComment) {
                setExpandedContent(expanded, R.color.video_content_bg, R.color.color_dd);
            } else {
                setExpandText(expanded);
            }
        }, R.color.color_4385f4), 0, expandText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }


    public void setShrinkText(CharSequence shurinkContent, @ColorRes int colorHighlight, @ColorRes int color) {
        this.textColor = color;
        // showHighlight overrides whatever highlight colour the caller passed.
        if (showHighlight) {
            colorHighlight = R.color.color_ff4600;
        }
        if (expandSpan == null) {
            initExpandSpan();
        }
        // AtomicBoolean because the content-click lambda also writes the flag, and a lambda may
        // capture only effectively final locals.
        AtomicBoolean hasShrink = new AtomicBoolean(false); //是否已收缩标识符
        if (addPrize) {
            // One-space placeholder at index 0 that the prize image span draws over.
            shurinkContent = " " + shurinkContent;
        }
        content = shurinkContent.toString();
        int maxLines;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Returns -1 when the limit was set in pixels rather than lines; then no truncation
            // happens.
            // An expanded view goes back to the collapsed limit.
            if (getMaxLines() == Integer.MAX_VALUE) {
                super.setMaxLines(collapsedMaxLines);
            }
            maxLines = getMaxLines();
        } else {//低版本无法get到maxline
            maxLines = collapsedMaxLines;
        }

        String updateText = new StringBuilder(content).toString();  //需要在其末尾加上点点点的文本
        if (maxLines != -1) {
            Layout layout = createLayout(updateText);
            if (layout.getLineCount() > maxLines) {  //大于需要缩紧
                // Keeps the placeholder and trims only the text after it, up to the end of the
                // last allowed line. Example: maxLines 3 cuts at getLineEnd(2).
                updateText = (addPrize ? " " : "") + content.substring(addPrize ? 1 : 0, layout.getLineEnd(maxLines - 1)).trim();    //去除前后空格,截取最大行数的长度的文本
                layout = createLayout(updateText + "..." + expandSpan);
                // Drops one character per pass until text, "..." and label fit. The label is added
                // as plain text only for its width; an empty string ends the loop.
                while (layout.getLineCount() > maxLines) {
                    if ((updateText.length() - 1) == -1) { //如果都是空的也不需要添加点点点
                        break;
                    }
                    updateText = updateText.substring(0, updateText.length() - 1); //删除最后一位字符
                    layout = createLayout(updateText + "..." + expandSpan);

                }
                hasShrink.set(true);
                // Only "..." joins the text here; the label is appended to the view after setText.
                updateText = (updateText + "...");
            }

        }
        SpannableString ss = new SpannableString(updateText);
        if (addPrize) {
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_prize);
            // The icon is drawn 33 by 12 dp over the one-character placeholder.
            drawable.setBounds(0, 0, DensityUtils.dp2px(33.0F), DensityUtils.dp2px(12.0F));
            ss.setSpan(new VerticalImageSpan(drawable, 1), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        ColorClickableSpan colorClickableSpan = new ColorClickableSpan(getContext(), view -> {
            hasShrink.set(false);
            if (listener != null) {
                listener.onContentClick();
            }
        }, colorHighlight);
        // Applied before the head colour, over the whole text, including the placeholder.
        ss.setSpan(colorClickableSpan, 0, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        if (headContentLength > 0) {
            // A head longer than the truncated text colours all of it, which keeps the span within
            // range.
            if (headContentLength > ss.length()) {
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ColorUtils.getColor(getContext(), color));
                ss.setSpan(foregroundColorSpan, 0, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ColorUtils.getColor(getContext(), color));
                ss.setSpan(foregroundColorSpan, 0, headContentLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

        setText(ss);
        // Only truncated text gets the expand label.
        if (hasShrink.get()) {
            append(expandSpan);
        }
        setMovementMethod(LinkMovementMethod.getInstance());

    }

    public void setExpandedContent(String expandedContent, @ColorRes int colorHighlight, @ColorRes int color) {
        this.textColor = color;
        if (showHighlight) {
            colorHighlight = R.color.color_ff4600;
        }
        // Calling super leaves collapsedMaxLines untouched, so a later setShrinkText can restore
        // it.
        super.setMaxLines(Integer.MAX_VALUE); //不限制行数
        // An empty or null argument keeps the previous content.
        if (!TextUtils.isEmpty(expandedContent))
            this.content = expandedContent;
        if (addPrize) {
            // Three leading spaces are the icon's placeholder at 0..3. The four trailing spaces
            // keep the text at least 4 characters long, so the 0..3 icon span stays in range.
            this.content = "   " + this.content + "    ";
        }
        SpannableString ss = new SpannableString(this.content);
        if (addPrize) {
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_prize);
            // INCLUSIVE_INCLUSIVE on 0..3 lets the icon cover all three placeholder spaces.
            ss.setSpan(new VerticalImageSpan(drawable, 1), 0, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }

        ColorClickableSpan colorClickableSpan = new ColorClickableSpan(getContext(), view -> {
            if (listener != null) {
                listener.onContentClick();
            }
        }, colorHighlight);
        // Clicks and head colour start after the placeholder, so the head range shifts by 3.
        // Example: head 4 with prize colours 3..7.
        ss.setSpan(colorClickableSpan, addPrize ? 3 : 0, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        if (headContentLength > 0) {
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ColorUtils.getColor(getContext(), color));
            ss.setSpan(foregroundColorSpan, addPrize ? 3 : 0, addPrize ? headContentLength + 3 : headContentLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        setText(ss);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setAddPrize(boolean addPrize) {
        this.addPrize = addPrize;
    }

    public void setCloseText(CharSequence shurinkContent) {
        int colorHighlight;
        if (showHighlight) {
            colorHighlight = R.color.color_ff4600;
        } else {
            colorHighlight = R.color.comment_content_color;
        }
        // A textColor of 0 means no colour has been set yet, so color_99 is used.
        setShrinkText(shurinkContent, colorHighlight, this.textColor == 0 ? R.color.color_99 : this.textColor);
    }

    public void setContentListener(OnShrinkClickListener listener) {
        this.listener = listener;
    }

    public void setExpandText(String contentText) {
        int colorHighlight;
        if (showHighlight) {
            colorHighlight = R.color.color_ff4600;
        } else {
            colorHighlight = R.color.comment_content_color;
        }
        setExpandedContent(contentText, colorHighlight, this.textColor == 0 ? R.color.color_99 : this.textColor);

    }

    public void setHeadContentLength(int headContentLength) {
        this.headContentLength = headContentLength;
    }

    @Override
    public void setMaxLines(int maxlines) {
        // Stores the collapsed limit and applies it. Expansion bypasses this through
        // super.setMaxLines.
        this.collapsedMaxLines = maxlines;
        super.setMaxLines(maxlines);
    }

    public void setShowHeightLight(boolean showHeightLight) {
        this.showHighlight = showHeightLight;
    }

    public void setVideoComment(boolean isVideoComment) {
        this.videoComment = isVideoComment;
    }
}
