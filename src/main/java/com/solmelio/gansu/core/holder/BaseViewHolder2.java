/*
 * Wraps one RecyclerView row view and offers chainable setters that fill its children by id: text,
 * HTML, highlighted text, visibility, colours, backgrounds, check state, clicks and images. Every
 * setter resolves its child through findView, which memoises findViewById results in viewCache, so
 * repeated binds of a recycled row skip the tree search. Image setters delegate to ImageLoader2,
 * mostly choosing the call by BaseApplication's isRoundImg setting and this holder's roundRadius.
 * The Context given at construction serves resources and loading, and getActivity casts it to
 * FragmentActivity.
 */
package com.solmelio.gansu.core.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.common.R;
import com.solmelio.gansu.common.base.BaseApplication;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.common.util.pattern.PatternConfig;
import com.solmelio.gansu.core.widget.media.PdmiVideoPlayer;

/**
 * viewholder
 *
 */
public class BaseViewHolder2 extends RecyclerView.ViewHolder {

    /**
     * Context supplied by the creator; used for resources, drawables and ImageLoader2 calls, and
     * cast by getActivity.
     */
    protected Context context;

    /**
     * Maps a view id to the child found for it, filled lazily by findView; itemView never changes
     * for a holder, so entries stay valid when the holder is recycled.
     */
    protected SparseArray<View> viewCache;

    /**
     * Corner radius passed to the round-image loads in loadImage and loadImageRatio3To2 only;
     * change it with setRoundRadius before binding.
     */
    private int roundRadius = 3;
    /**
     * 缓存自己tag
     */
    private String tag;

    public BaseViewHolder2(Context context, @NonNull View itemView) {
        super(itemView);
        this.context = context;
        viewCache = new SparseArray<>();
    }

    /**
     * Always uses loader type 3, whatever isRoundImg says.
     */
    public BaseViewHolder2 setImage(int viewId, String url) {
        ImageView imageView = findView(viewId);
        ImageLoader2.loadImage(3, context, imageView, url);
        return this;
    }

    public BaseViewHolder2 setImageWithSize(int viewId, String url, int sizeDp) {
        ImageView imageView = findView(viewId);
        ImageLoader2.loadImageSized(3, context, imageView, url, sizeDp, sizeDp);
        return this;
    }

    public BaseViewHolder2 loadImage(int viewId, Object url) {
        ImageView imageView = findView(viewId);
        // Round-image mode passes roundRadius and the 9:16 loading drawable as both trailing
        // resources; otherwise the same drawable goes twice to loadImageSized with no radius.
        if (BaseApplication.instance().isRoundImg()) {
            ImageLoader2.loadImageWithSize(1 << 1, context, imageView, url, roundRadius, R.drawable.vc_image_loading_9_16, R.drawable.vc_image_loading_9_16);
        } else {
            ImageLoader2.loadImageSized(0, context, imageView, url, R.drawable.vc_image_loading_9_16, R.drawable.vc_image_loading_9_16);
        }
        return this;
    }

    public BaseViewHolder2 setImageRes(int viewId, int resourceId) {
        ImageView imageView = findView(viewId);
        // Unlike most setters here, a missing view is skipped instead of failing; the view is also
        // forced VISIBLE so an icon hidden by an earlier bind reappears.
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(resourceId);
        }
        return this;
    }

    public BaseViewHolder2 setImageDrawableRes(int viewId, int resourceId) {
        ImageView imageView = findView(viewId);
        if (imageView != null) {
            imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), resourceId));
        }
        return this;
    }

    public void setRoundRadius(int roundRadius) {
        this.roundRadius = roundRadius;
    }

    public BaseViewHolder2 setHighlightText(int viewId, String content, String keyWord) {
        TextView textView = findView(viewId);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
        SpannableString spannableString = new SpannableString(content);
        // Only the first match is coloured red: content "abcab" with keyword "ab" spans 0 to 2. An
        // empty keyword leaves plain text; INCLUSIVE_EXCLUSIVE extends the span over text later
        // inserted at its start but not at its end.
        if (!TextUtils.isEmpty(keyWord) && content.contains(keyWord)) {
            int startPos = content.indexOf(keyWord);
            spannableString.setSpan(redSpan, startPos, startPos + keyWord.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannableString);
        return this;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public BaseViewHolder2 setHtmlText(int viewId, SpannableString str) {
        TextView textView = findView(viewId);
        // String.valueOf drops any existing spans, so only markup inside the text survives; a null
        // str is parsed as the text "null".
        textView.setText(Html.fromHtml(String.valueOf(str)));
        return this;
    }

    /**
     * Sets the text as given and leaves the visibility alone (compare setTextOrHide).
     */
    public BaseViewHolder2 setText(int viewId, String string) {
        TextView textView = findView(viewId);
        if (textView != null) {
            textView.setText(string);
        }
        return this;
    }

    /**
     * Text containing "<font" is parsed as HTML, other text is set as is. Null or empty text is
     * still passed to setText to clear the old value, then the view is hidden with GONE, so ""
     * collapses its slot.
     */
    public BaseViewHolder2 setTextOrHide(int viewId, String string) {
        TextView textView = findView(viewId);
        if (!TextUtils.isEmpty(string)) {
            if (string.contains("<font")) {
                textView.setText(Html.fromHtml(string));
            } else {
                textView.setText(string);
            }
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setText(string);
            textView.setVisibility(View.GONE);
        }
        return this;
    }

    public BaseViewHolder2 setTextColorValue(int viewId, int color) {
        TextView textView = findView(viewId);
        if (textView != null) {
            textView.setTextColor(color);
        }
        return this;
    }

    public BaseViewHolder2 setSpannableText(int viewId, SpannableString str) {
        TextView textView = findView(viewId);
        textView.setText(str);
        return this;
    }

    public BaseViewHolder2 setSmallHtmlText(int viewId, SpannableString str) {
        TextView textView = findView(viewId);
        // Passes the sp_17 and sp_24 dimensions, as pixels, to PatternConfig.applyTextSize, then
        // shows the view even when str is empty.
        PatternConfig.applyTextSize(textView, getContext().getResources().getDimensionPixelSize(R.dimen.sp_17), getContext().getResources().getDimensionPixelSize(R.dimen.sp_24));
        textView.setVisibility(View.VISIBLE);
        textView.setText(Html.fromHtml(String.valueOf(str)));
        return this;
    }

    public BaseViewHolder2 setSmallText(int viewId, String string) {
        TextView textView = findView(viewId);
        // Same size step as setSmallHtmlText, followed by the show-or-hide rule of setTextOrHide.
        PatternConfig.applyTextSize(textView, getContext().getResources().getDimensionPixelSize(R.dimen.sp_17), getContext().getResources().getDimensionPixelSize(R.dimen.sp_24));
        if (!TextUtils.isEmpty(string)) {
            if (string.contains("<font")) {
                textView.setText(Html.fromHtml(string));
            } else {
                textView.setText(string);
            }
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setText(string);
            textView.setVisibility(View.GONE);
        }
        return this;
    }

    public BaseViewHolder2 setViewVisibility(int viewId, int visibility) {
        View view = findView(viewId);
        view.setVisibility(visibility);
        return this;
    }

    public BaseViewHolder2 setVisible(int viewId, boolean isVisible) {
        // false maps to GONE, not INVISIBLE, so the hidden child gives up its space in the layout.
        setViewVisibility(viewId, isVisible ? View.VISIBLE : View.GONE);
        return this;
    }

    public <T extends View> T findView(int viewId) {
        // A null from findViewById is also stored, but SparseArray.get returns null for it too, so
        // a missing id is searched again on each call. The cast is unchecked: a wrong target type
        // fails with ClassCastException where the caller uses the result.
        View view = viewCache.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return (T) view;
    }

    public FragmentActivity getActivity() {
        // Valid only when the constructor got a FragmentActivity; any other Context throws
        // ClassCastException here.
        return (FragmentActivity) this.context;
    }

    public Button getButton(int viewId) {
        return getView(viewId);
    }

    public Context getContext() {
        return context;
    }

    public EditText getEditText(int viewId) {
        return getView(viewId);
    }

    public FrameLayout getFrameLayout(int viewId) {
        return getView(viewId);
    }

    public ImageButton getImageButton(int viewId) {
        return getView(viewId);
    }

    /**
     * All typed getters funnel through here into the findView cache.
     */
    public <T extends View> T getView(int viewId) {
        return findView(viewId);
    }

    public ImageView getImageView(int viewId) {
        return getView(viewId);
    }

    public int getRoundRadius() {
        return roundRadius;
    }

    public String getTag() {
        return tag;
    }

    public TextView getTextView(int viewId) {
        return getView(viewId);
    }

    public View getItemView() {
        return itemView;
    }

    public PdmiVideoPlayer getVideoView(int viewId) {
        return getView(viewId);
    }

    public BaseViewHolder2 setBackgroundColor(int viewId, int color) {
        View view = findView(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    public BaseViewHolder2 setBackgroundDrawable(int viewId, int resourceId) {
        View view = findView(viewId);
        view.setBackground(ContextCompat.getDrawable(view.getContext(), resourceId));
        return this;
    }

    public BaseViewHolder2 setBackgroundResource(int viewId, int resourceId) {
        View view = findView(viewId);
        view.setBackgroundResource(resourceId);
        return this;
    }

    public BaseViewHolder2 setChecked(int viewId, boolean checked) {
        CheckBox checkBox = findView(viewId);
        checkBox.setChecked(checked);
        return this;
    }

    public BaseViewHolder2 setCheckBoxText(int viewId, String s) {
        CheckBox checkBox = findView(viewId);
        checkBox.setText(s);
        return this;
    }

    public BaseViewHolder2 setOnClick(int viewId, View.OnClickListener listener) {
        View view = findView(viewId);
        view.setOnClickListener(listener);
        return this;
    }

    public BaseViewHolder2 setTextWithDrawable(int viewId, int drawableRes, int stringRes) {
        TextView tv = getTextView(viewId);
        String text = context.getResources().getString(stringRes);
        tv.setText(text);
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        // setCompoundDrawables draws with the drawable's current bounds, so they are set to its
        // minimum size first; without this the icon would keep empty bounds and not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(drawable, null, null, null);
        return this;
    }

    public BaseViewHolder2 setImageOrPlaceholder(int viewId, String url) {
        ImageView imageView = findView(viewId);
        // An empty or null url skips the loader and sets the circle placeholder directly,
        // replacing any image left from an earlier bind.
        if (!TextUtils.isEmpty(url)) {
            ImageLoader2.loadImageWithScale(3, context, imageView, url, R.drawable.ic_circle_replace);
        } else {
            imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_circle_replace));
        }
        return this;
    }

    public BaseViewHolder2 loadImageAt(int type, int viewId, String url) {
        ImageView imageView = findView(viewId);
        // type is handed to ImageLoader2 unchanged.
        ImageLoader2.loadImage(type, context, imageView, url);
        return this;
    }

    /**
     * 加载图片
     */
    public BaseViewHolder2 loadImageSized(int type, int viewId, String url, int sizeDp) {
        ImageView imageView = findView(viewId);
        ImageLoader2.loadImageSized(type, context, imageView, url, sizeDp, sizeDp);
        return this;
    }

    public BaseViewHolder2 loadImageRatio3To2(int viewId, Object url) {
        ImageView imageView = findView(viewId);
        // Same branching as loadImage, but with the 3:2 loading drawable.
        if (BaseApplication.instance().isRoundImg()) {
            ImageLoader2.loadImageWithSize(1 << 1, context, imageView, url, roundRadius, R.drawable.vc_image_loading_3_2, R.drawable.vc_image_loading_3_2);
        } else {
            ImageLoader2.loadImageSized(0, context, imageView, url, R.drawable.vc_image_loading_3_2, R.drawable.vc_image_loading_3_2);
        }
        return this;
    }

    /**
     * 根据类型设置图片加载比例
     *
     * @param type 10:16:9 7:4:1 2:2:1 其他:3:2
     */
    public BaseViewHolder2 loadImageByRatio(int viewId, Object url, int type) {
        int loadingRes;
        // Picks the loading drawable by type: 10 gives 16:9, 7 gives 4:1, 2 gives 2:1, anything
        // else 3:2, so type 5 uses the 3:2 drawable.
        if (type == 10) {
            loadingRes = R.drawable.vc_image_loading_16_9;
        } else if (type == 7) {
            loadingRes = R.drawable.vc_image_loading_4_1;
        } else if (type == 2) {
            loadingRes = R.drawable.vc_image_loading_2_1;
        } else {
            loadingRes = R.drawable.vc_image_loading_3_2;
        }
        ImageView imageView = findView(viewId);
        if (BaseApplication.instance().isRoundImg()) {
            // The round branch passes getActivity() as the context, so it needs a
            // FragmentActivity, and unlike loadImage it does not pass roundRadius.
            ImageLoader2.loadImageSized(1 << 1, getActivity(), imageView, url, loadingRes, loadingRes);
        } else {
            ImageLoader2.loadImageSized(0, context, imageView, url, loadingRes, loadingRes);
        }
        return this;
    }

    /**
     * 加载图片
     */
    public BaseViewHolder2 loadImageSizes(int viewId, Object url, int w, int h) {
        ImageView imageView = findView(viewId);
        // Width and height are passed through as given in both modes; roundRadius is not used.
        if (BaseApplication.instance().isRoundImg()) {
            ImageLoader2.loadImageSized(1 << 1, context, imageView, url, w, h);
        } else {
            ImageLoader2.loadImageSized(0, context, imageView, url, w, h);
        }
        return this;
    }
}
