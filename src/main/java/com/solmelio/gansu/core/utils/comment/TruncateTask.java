/*
 * Runs once the TextView has a layout and replaces its full text with a shortened form: the first
 * end chars of the sequence, then "...", the expand text and the collapse text. In a character
 * mode the cut point is owner.maxLength. In MODE_LINES it is derived from the view's current
 * layout. The stored fields give the spans the owner's settings and let ExpandSpan restore this
 * exact sequence in this view.
 */
package com.solmelio.gansu.core.utils.comment;

import android.animation.LayoutTransition;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.TextView;

class TruncateTask implements Runnable {

    final ExpandableTextView owner;
    final TextView view;
    final CharSequence sequence;

    TruncateTask(ExpandableTextView owner, TextView view, CharSequence sequence) {

        this.owner = owner;
        this.view = view;
        this.sequence = sequence;
    }

    @Override
    public void run() {
        //计算要显示的文本
        int end = owner.maxLength;
        // A null collapseText counts as empty so its length can be subtracted in the span ranges
        // below.
        CharSequence collapseText = owner.collapseText == null ? "" : owner.collapseText;
        if (owner.mode == ExpandableTextView.MODE_LINES) {

            //最大行数截取
            String s = sequence.toString();

            // When the layout already fits in maxLength lines, the full text stays and only
            // onNoTruncation is reported.
            if (view.getLayout().getLineCount()<=owner.maxLength){
                if (this.owner.listener!=null)
                    this.owner.listener.onNoTruncation();
                return;
            }

            // t holds the first maxLength lines; getLineEnd(maxLength - 1) is the end offset of
            // the last allowed line.
            String t = s.substring(view.getLayout().getLineStart(0), view.getLayout().getLineEnd(owner.maxLength - 1));

            Layout layout = view.getLayout();
            int lines = view.getLineCount();

            //截取所需行数字符串
            CharSequence stringBuilder = new StringBuilder(view.getText().toString());
            // lineString is the last laid-out line; the cut leaves room for half its length plus
            // the link texts. A 60-char t, a 20-char last line, "read more" and no collapse text
            // give end = 60 - 10 - 9 - 0 = 41.
            String lineString = stringBuilder.subSequence(layout.getLineStart(lines - 1), layout.getLineEnd(lines - 1)).toString();
            //最后结果  = 截取字符串  + ”省略号“  + 全文 + 文尾
            end = t.length() - lineString.length() / 2 - owner.expandText.length() - collapseText.length();
        }
        // SpannableStringBuilder keeps the sequence's own spans on the chars before end.
        SpannableString builder = SpannableString.valueOf(new SpannableStringBuilder(sequence.subSequence(0, end)).append("...").append(owner.expandText).append(collapseText));
        ExpandSpan s = new ExpandSpan(this);
        CollapseSpan collapseSpan = new CollapseSpan(this);
        AbsoluteSizeSpan tHSP = new AbsoluteSizeSpan(12, true);
        // ExpandSpan covers expandText and collapseText together, and CollapseSpan covers
        // everything before them, "..." included, so every char has exactly one click target.
        builder.setSpan(s, builder.length() - (owner.expandText.length() + collapseText.length()), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(collapseSpan, 0, builder.length() - (owner.expandText.length() + collapseText.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(owner.suffixColor), builder.length() - collapseText.length(), builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (!TextUtils.isEmpty(owner.headerText))
            builder.setSpan(new ForegroundColorSpan(owner.suffixColor), 0, owner.headerText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.setSpan(tHSP, builder.length() - collapseText.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // animate for SDK_INT >= 16
        if (Build.VERSION.SDK_INT >= 16 && owner.animateEnabled) {
            // CHANGING animates the parent when a child's size changes, such as the height drop
            // here; the cast requires the parent to be a ViewGroup.
            LayoutTransition transition = new LayoutTransition();
            transition.enableTransitionType(LayoutTransition.CHANGING);
            ((ViewGroup) view.getParent()).setLayoutTransition(transition);
        }

        view.setText(builder);
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

}
