/*
 * Inflates a layout into this vertical LinearLayout and fills in a title, a page label, content
 * text and a media row showing an avatar, a name and a time. Every constructor runs initViews,
 * which reads the title and content attributes, inflates the layout with attachToRoot true, and
 * caches the child views. Callers then drive the view through setters. setContent and setTtitle
 * render their strings as HTML, and setMedia chooses between an avatar row with a click-through
 * and a text-only row.
 */
package com.solmelio.gansu.core.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.utils.NavigationUtils;

/**
 * Bottom panel with a title, page, content and a media row (avatar, name, time), inflated from
 * vertical_bottom_phtot_detail.
 */
public class VerticalBottomLayout extends LinearLayout {
    private View rootView;
    private ImageView mediaImage;
    private TextView textName, mediaName, mediaTime;
    private LinearLayout mediaLayout;
    private FrameLayout showLayout;
    private float touchDownX = 0;
    private float touchDownY = 0;
    private int currentScroll;
    private int scrollStartX = 0;
    private int scrollStartY = 0;
    private boolean scrollEnabled = true;
    private final String logTag = "BottomLayout";
    private DisplayMetrics displayMetrics;
    private LinearLayout bottomContainer, outerLayout;
    private int scrollOffset;
    private final int collapsedHeight = 200;
    private int touchStartX, touchStartY;
    private int lastScrollX, lastScrollY;
    private TextView titleView;
    private TextView contentView;
    private TextView pageView;
    private int pageIndex = 0;
    private int pageCount = 0;
    private int currentPage = 0;
    private int mediaIndex;
    private boolean hasContent = false;//判断颜标题内容是否有数据
    private int contentPadding = 0;
    private boolean showDefaultContent = true;
    private Context context;

    public VerticalBottomLayout(Context context) {
        super(context);
        initViews(context, null);
    }

    private void initViews(Context context, AttributeSet attrs) {
        // With null attrs, as the one-argument constructor passes, both strings read as null.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.bot_arr);
        String title = typedArray.getString(R.styleable.bot_arr_bot_title);
        String content = typedArray.getString(R.styleable.bot_arr_bot_content);
        typedArray.recycle();
        // With attachToRoot true, the inflated layout becomes a child of this view and inflate
        // returns this view. So rootView is this, and findViewById searches the inflated children.
        rootView = LayoutInflater.from(context).inflate(R.layout.vertical_bottom_phtot_detail, this, true);
        titleView = (TextView) rootView.findViewById(R.id.tv_title);
        contentView = (TextView) rootView.findViewById(R.id.tv_content);
        pageView = (TextView) rootView.findViewById(R.id.tv_page);

        mediaLayout = rootView.findViewById(R.id.media_layout);
        mediaImage = rootView.findViewById(R.id.media_img);
        mediaName = rootView.findViewById(R.id.media_name);
        mediaTime = rootView.findViewById(R.id.media_time);
        showLayout = rootView.findViewById(R.id.isShowLayout);
        textName = rootView.findViewById(R.id.text_name);
        outerLayout = rootView.findViewById(R.id.outer_layout);

        contentView.setText(content);
        titleView.setText(title);
        // The context is kept for the image loader call in setMedia.
        this.context = context;
    }

    /**
     * 根据手机的分辨率从 dip 的单位 转成为 px
     */
    public int dipToPx(Context context, int dip) {
        // The result truncates toward zero: 10 dip at density 2.75 gives 27.5, stored as 27 px.
        return (int) (dip * context.getResources().getDisplayMetrics().density);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public int pxToDip(Context context, int px) {
        // This also truncates: 27 px at density 2.75 gives 9.8, stored as 9 dp, so a round trip
        // through both methods can lose a unit.
        return (int) (px / context.getResources().getDisplayMetrics().density);
    }

    public void hideContent() {
        contentView.setVisibility(GONE);
    }
    public void setTopPadding() {
        if (contentView !=null){
            // Sets only the top padding and resets the other three sides of contentView to 0.
            contentView.setPadding(0, DensityUtils.dp2px(14f), 0, 0);
        }
    }
    public void hideMediaContainer() {
        showLayout.setVisibility(GONE);
    }

    /**
     * 设置媒体信息
     */
    @SuppressLint("ResourceType")
    public void setMedia(boolean type, String image, String name, String time, final String id, final String contentUrl, final String cid) {
        // The container becomes visible on every call, even after an earlier hideMediaContainer.
        showLayout.setVisibility(VISIBLE);
        // 判断哪些视图显示
        if (type) {

            textName.setVisibility(GONE);
            mediaLayout.setVisibility(VISIBLE);
            mediaImage.setVisibility(VISIBLE);
            mediaName.setText(name);
            mediaTime.setText(time);
            // An empty URL sets the placeholder directly instead of calling the loader.
            if (TextUtils.isEmpty(image)) {
            	mediaImage.setImageResource(R.drawable.ic_circle_replace);
			}else {
				ImageLoader2.loadImageSized(3,context,mediaImage,image,R.drawable.ic_circle_replace,R.drawable.ic_circle_replace);
			}
           // The listener captures id, contentUrl and cid from this call, and each true call
           // replaces the previous listener.
           mediaImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    NavigationUtils.openMediaDetailPage(id, contentUrl, cid);
                }
            });
        } else {
            // A listener set by an earlier true call stays attached, but the avatar is GONE, so it
            // cannot be tapped.
            mediaImage.setVisibility(GONE);
            textName.setVisibility(GONE);
            mediaLayout.setVisibility(VISIBLE);
            if (!TextUtils.isEmpty(name)) {
                mediaName.setText(name);
            }
            if (!TextUtils.isEmpty(time)) {
				mediaTime.setText(time);
			}
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * null clears the text, an empty string hides the view, and anything else shows it. Both flags
     * change on every call, whatever the value.
     */
    public void setContent(String content) {
        hasContent = true;
        contentView.setText(content == null ? null : Html.fromHtml(content));
        showDefaultContent = false;
        if (TextUtils.isEmpty(content)) {
            contentView.setVisibility(GONE);
        } else {
            contentView.setVisibility(VISIBLE);
        }
    }

    public void setPage(String page) {
        pageView.setText(page);
    }

    public void setTtitle(String title) {
        // A null or empty title is ignored, so the previous title stays on screen.
        if (titleView != null && !TextUtils.isEmpty(title)) {
            titleView.setText(Html.fromHtml(title));
        }
    }

    public VerticalBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public VerticalBottomLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context, attrs);
    }
}
