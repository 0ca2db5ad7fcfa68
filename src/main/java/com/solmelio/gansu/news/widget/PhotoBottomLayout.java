/*
 * Shows a photo's caption in one scrollable TextView: a description and an optional body, styled
 * with spans. For ordinary images setContent sets the text at once. For AI images it posts the
 * work to the TextView and puts a fixed-size icon in front of the description. When a body is
 * present, the description is white and 1.2 times larger and the body uses the color_bb color.
 */
package com.solmelio.gansu.news.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.common.util.VerticalImageSpan;
import com.solmelio.gansu.news.R;

public class PhotoBottomLayout extends LinearLayout {

    private View rootView;
    private TextView contentView;
    private Context context;

    public PhotoBottomLayout(Context context) {
        super(context);
        initView(context, null);
    }

    public PhotoBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public PhotoBottomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // attachToRoot is true, so the views are added to this LinearLayout and the returned root
        // is this view.
        rootView = LayoutInflater.from(context).inflate(R.layout.phtoto_bottom_layout, this, true);
        contentView = rootView.findViewById(R.id.tv_content);
        // ScrollingMovementMethod lets a long caption scroll inside the TextView.
        contentView.setMovementMethod(new ScrollingMovementMethod());
        this.context = context;
    }

    public void setContent(String desc, String content, boolean isAiImage) {
        if (isAiImage) {
            // The AI branch runs later from the TextView's message queue, so the text appears only
            // after this call has returned.
            contentView.post(() -> {
                SpannableStringBuilder sssBuilder = new SpannableStringBuilder();
                if (TextUtils.isEmpty(content)) {
                    // Two leading spaces are added: the icon span covers the first, and the second
                    // separates the icon from the text.
                    sssBuilder.append("  " + desc);
                    //设置图片
                    Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_photp_ai);
                    // The icon is 45 by 19 dp, and the span replaces only index 0.
                    drawable.setBounds(0, 0, DensityUtils.dp2px(45.0F), DensityUtils.dp2px(19.0F));//设置显示的大小
                    //创建VerticalImageSpan对象，使图片垂直居中显示
                    VerticalImageSpan imageSpan = new VerticalImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
                    //设置要插入的图片位置
                    sssBuilder.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    contentView.setText(sssBuilder);
                } else {
                    // For desc "Sun" and content "Hi" the text is "  Sun\nHi", length 8. The icon
                    // covers 0..1, white and 1.2x cover 2..6, which is "Sun" plus the newline, and
                    // color_bb covers 6..8, which is "Hi".
                    sssBuilder.append("  " + desc + "\n" + content);
                    //设置图片
                    Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_photp_ai);
                    // A top bound of 1dp moves the icon down by 1dp and leaves it 18dp tall when a
                    // body follows.
                    drawable.setBounds(0, DensityUtils.dp2px(1.0F), DensityUtils.dp2px(45.0F), DensityUtils.dp2px(19.0F));//设置显示的大小
                    //创建VerticalImageSpan对象，使图片垂直居中显示
                    VerticalImageSpan imageSpan = new VerticalImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
                    //设置要插入的图片位置
                    sssBuilder.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    // desc must not be null here, because its length places the spans.
                    sssBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_bb)), desc.length() + 3, sssBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    sssBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.white)), 2, desc.length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    sssBuilder.setSpan(new RelativeSizeSpan(1.2f), 2, desc.length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    contentView.setText(sssBuilder);
                }
            });
        } else {
            // Without a body the description is shown as plain text, with no spans.
            if (TextUtils.isEmpty(content)) {
                contentView.setText(desc);
            } else {
                // For "Sun" and "Hi" the text is "Sun\nHi". color_bb covers 4..6, counted back
                // from the end by the content's length, and white and 1.2x cover 0..3.
                SpannableString ss = new SpannableString(desc + "\n" + content);
                ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_bb)), ss.length() - content.length(), ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.white)), 0, desc.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ss.setSpan(new RelativeSizeSpan(1.2f), 0, desc.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                contentView.setText(ss);
            }
            contentView.setMovementMethod(new ScrollingMovementMethod());
        }
    }
}
