package com.solmelio.gansu.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Covers a list or page while it loads, fails or is empty. The state is chosen by error type:
 * 1 network error (tap to retry), 2 loading, 3 content removed, 4 hidden, 7 no search result,
 * 9 no data, 10 no comment, 11 no content, 13 no goods, 14 no collection, 15 no message,
 * 17 no search result, 18 waiting for a search.
 */
public class EmptyLayout extends FrameLayout {

    public static final int NETWORK_ERROR = 1;
    public static final int NETWORK_LOADING = 2;
    public static final int NODATA_DELETED = 3;
    public static final int HIDE_LAYOUT = 4;
    public static final int NO_SEARCH_RESULT = 7;
    public static final int NODATA = 9;
    public static final int NO_COMMENT = 10;

    /** Empty-state style of the site theme. */
    public static int emptyStyle;

    private final LinearLayout root;
    private final ImageView img;
    private final TextView message;
    private final ProgressBar progress;
    private int errorType = HIDE_LAYOUT;
    private boolean clickEnabled = true;
    private OnClickListener layoutClickListener;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        addView(root, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120, getResources().getDisplayMetrics());
        img = new ImageView(context);
        root.addView(img, new LinearLayout.LayoutParams(size, size));
        progress = new ProgressBar(context);
        root.addView(progress, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        message = new TextView(context);
        message.setTextColor(Color.GRAY);
        message.setGravity(Gravity.CENTER);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        root.addView(message, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        root.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the error and empty states retry; a tap while loading does nothing.
                if (clickEnabled && errorType != NETWORK_LOADING && layoutClickListener != null) {
                    layoutClickListener.onClick(EmptyLayout.this);
                }
            }
        });
        // Hidden until a state is set, so it never covers content by itself.
        setErrorType(HIDE_LAYOUT);
    }

    public void setOnLayoutClickListener(OnClickListener listener) {
        this.layoutClickListener = listener;
    }

    /**
     * Whether a tap on the empty or error state reaches the layout click listener.
     */
    public void setImagClickable(boolean clickable) {
        this.clickEnabled = clickable;
    }

    public ImageView getImg() {
        return img;
    }

    public View getRoot() {
        return root;
    }

    public int getErrorType() {
        return errorType;
    }

    public void setErrorType(int type) {
        setErrorType(type, null);
    }

    public void setErrorType(int type, String text) {
        errorType = type;
        if (type == HIDE_LAYOUT) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        boolean loading = type == NETWORK_LOADING;
        progress.setVisibility(loading ? VISIBLE : GONE);
        img.setVisibility(loading ? GONE : VISIBLE);
        message.setText(TextUtils.isEmpty(text) ? defaultMessage(type) : text);
    }

    private static String defaultMessage(int type) {
        switch (type) {
            case NETWORK_ERROR:
                return "网络异常，点击重试";
            case NETWORK_LOADING:
                return "加载中...";
            case NODATA_DELETED:
                return "内容已下线或已删除";
            case NO_SEARCH_RESULT:
            case 17:
                return "没有找到相关内容";
            case NO_COMMENT:
                return "暂无评论";
            case 13:
                return "暂无商品";
            case 14:
                return "暂无收藏";
            case 15:
                return "暂无消息";
            case 18:
                return "请输入关键词搜索";
            case 11:
            case NODATA:
            default:
                return "暂无数据";
        }
    }

    public void showError(int type, String text) {
        setErrorType(type, text);
    }

    public void showErrorMessage(int type, String text) {
        setErrorType(type, text);
    }

    public void setErrorMessage(int type, String text) {
        setErrorType(type, text);
    }

    /**
     * Replaces the text of the state shown now.
     */
    public void setErrorMessage(String text) {
        message.setText(text);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setErrorType(HIDE_LAYOUT);
    }

    public void dismiss() {
        setErrorType(HIDE_LAYOUT);
    }

    /**
     * Shows res as the picture of the states that have one.
     */
    public void setImgBg(int res) {
        img.setImageResource(res);
    }
}
