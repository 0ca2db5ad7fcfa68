/*
 * Shows a long CharSequence in a TextView, either shortened with a trailing expand link or in
 * full. showTruncated sets the whole text. Unless a character-mode text already fits, it then
 * posts a TruncateTask, which runs after layout and rebuilds the text with an ExpandSpan and a
 * CollapseSpan. Clicking the expand part calls back into showExpanded. The task and span classes
 * read this object's package-private fields directly; the Builder fills them, and of the settings
 * only the listener has a setter.
 */
package com.solmelio.gansu.core.utils.comment;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

/**
 * <p>
 * 填充文字时会保留原有格式
 * <p>
 */
public class ExpandableTextView {

    private static final String TAG = "b";
    /**
     * 超过最大行数时展开
     */
    public static final int MODE_LINES = 1;
    /**
     * 超过最大长度是展开
     */
    public static final int MODE_CHARS = 0x002;

    //正文文字颜色
    int textColor = Color.parseColor("#333333");
    //文尾及头部文字颜色
    int suffixColor = Color.parseColor("#999999");
    private Context context;
    /**
     * 是否有下划线
     */
    boolean underlineEnabled;
    /**
     * 是否启动动画
     */
    boolean animateEnabled;
    /**
     * Link text appended after "..." in the shortened form; in MODE_LINES its length is also taken
     * off the cut point.
     */
    String expandText;
    int linkColor;
    /**
     * 展开后追加在文末的文字
     */
    String collapseText;
    /**
     * 头部包含的文字 (或尾部) 的颜色设置成addition文字的颜色
     */
    String headerText;
    /**
     * 超过最大数值就展开
     */
    int maxLength;
    /**
     * With MODE_LINES, maxLength is a line count. TruncateTask treats every other value as a
     * character count.
     */
    int mode;
    /**
     * 监听回调
     */
    ExpandableTextView.ExpandListener listener;

    /**
     * 展开显示全部内容
     *
     * @param mTvText
     * @param sequence
     */
    final void showExpanded(TextView mTvText, CharSequence sequence) {
        // Lifts any line cap on the view so the full text plus collapseText can grow it.
        mTvText.setMaxLines(Integer.MAX_VALUE);
        // collapseText has no Builder default; an unset one counts as empty.
        CharSequence collapseText = this.collapseText == null ? "" : this.collapseText;
        SpannableStringBuilder builder = new SpannableStringBuilder(sequence).append(collapseText);
        // The whole string, suffix included, gets one click span that reports onContentClick and
        // paints textColor; suffix and header spans are added on top.
        SpannableString string = SpannableString.valueOf(builder);
        /**
         * 整段文字支持点击
         */
        string.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null)
                    listener.onContentClick();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(underlineEnabled);
                ds.setColor(textColor);
            }
        }, 0, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The last collapseText.length() chars are the appended suffix: a 50-char text with a
        // 4-char suffix spans 50 to 54. An empty collapseText gives an empty range.
        string.setSpan(new ForegroundColorSpan(suffixColor), string.length() - collapseText.length(), string.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Size 12 is in dip because the second argument is true.
        string.setSpan(new AbsoluteSizeSpan(12, true), string.length() - collapseText.length(), string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // headerText is never inserted; the span only colors the first headerText.length() chars,
        // so it matches only when the sequence begins with headerText.
        if (!TextUtils.isEmpty(headerText))
            string.setSpan(new ForegroundColorSpan(suffixColor), 0, headerText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvText.setText(string);
        // LinkMovementMethod is what routes touches to ClickableSpans; without it no click
        // callback fires.
        mTvText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void showTruncated(TextView mTvText, CharSequence sequence) {
        // In MODE_CHARS, text up to maxLength chars is shown as is and no task is posted, so
        // onNoTruncation is not reported here. With the default 100, a 100-char text returns here
        // and a 101-char text goes on.
        if (mode == MODE_CHARS && sequence.length() <= maxLength) {
            mTvText.setText(sequence);
            return;
        }
        // The full text is set first so the posted task can measure it; post defers the task to a
        // later turn of the UI thread, once the view has been laid out.
        mTvText.setText(sequence);
        mTvText.post(new TruncateTask(this, mTvText, sequence));
    }

    public void setExpandListener(ExpandListener listener) {
        this.listener = listener;
    }

    /**
     * textColor and suffixColor keep their field defaults and the listener starts null.
     */
    private ExpandableTextView(Builder builder) {
        context = builder.context;
        maxLength = builder.maxLength;
        mode = builder.mode;
        expandText = builder.expandText;
        linkColor = builder.linkColor;
        underlineEnabled = builder.underlineEnabled;
        animateEnabled = builder.animateEnabled;
        collapseText = builder.collapseText;
        headerText = builder.headerText;
    }

    public static class Builder {
        private Context context;
        private int maxLength;
        private int mode;
        private String expandText;
        private int linkColor;
        private boolean underlineEnabled;
        private boolean animateEnabled;
        private String collapseText;
        private String headerText;

        /**
         * Defaults are MODE_CHARS with a 100-char limit, "read more" as expand text, and neither
         * underline nor animation; collapseText and headerText stay null.
         */
        public Builder(Context context) {
            maxLength = 100;
            mode = MODE_CHARS;
            expandText = "read more";
            linkColor = Color.parseColor("#ff00ff");
            underlineEnabled = false;
            animateEnabled = false;
            this.context = context;
        }

        public ExpandableTextView build() {
            return new ExpandableTextView(this);
        }

        public Builder setAnimateEnabled(boolean enabled) {
            animateEnabled = enabled;
            return this;
        }

        public Builder setUnderlineEnabled(boolean enabled) {
            underlineEnabled = enabled;
            return this;
        }


        public Builder setExpandText(String text) {
            expandText = text;
            return this;
        }


        public Builder setLinkColor(int color) {
            linkColor = color;
            return this;
        }

        public Builder setHeaderText(String text) {
            headerText = text;
            return this;
        }

        /**
         * limit is read as lines when mode is MODE_LINES and as characters otherwise.
         */
        public Builder setLimit(int limit, int mode) {
            maxLength = limit;
            this.mode = mode;
            return this;
        }

        public Builder setCollapseText(String text) {
            collapseText = text;
            return this;
        }

    }

    /**
     * Called from the spans and TruncateTask; onNoTruncation comes only from MODE_LINES when the
     * laid-out text fits.
     */
    public interface ExpandListener {
        void onContentClick();

        void onExpand();

        void onNoTruncation();
    }

    private int getWeightedLength(String origin) {

        // Each char from U+4E00 to U+9FA5 counts as two by becoming "aa": "ab中文" turns into
        // "abaaaa", length 6.
        return origin.replaceAll("[\\u4e00-\\u9fa5]", "aa").length();
    }
}
