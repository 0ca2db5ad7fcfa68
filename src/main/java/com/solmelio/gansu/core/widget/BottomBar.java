/*
 * Shows a bottom action bar with comment, praise and collect controls, inflated in initView, which
 * also registers the bar as click listener on six child views. Callers push data in through
 * updateComment, setCommentInfo, updatePraise and setIsCollect, which update the widgets and store
 * state in commentState, commentMode, praiseState and collectState. onClick reads that stored
 * state and forwards it to the single OnBottomClickListener, so the listener learns the state as
 * last set rather than having it toggled here. setCommentInfo must come before a bare
 * setCommentNum for the comment label to reflect the right state.
 */
package com.solmelio.gansu.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.util.StringUtils2;
import com.solmelio.gansu.core.R;

public class BottomBar extends LinearLayout implements View.OnClickListener {

    private View rootView;
    private ImageView commentIcon;
    private TextView commentCount;
    private TextView commentText;
    private ImageView praiseIcon;
    private TextView praiseCount;
    private ImageView collectIcon;
    private OnBottomClickListener bottomClickListener;

    /**
     * Read by setCommentNum; STATE_ON selects the comment icon and shows a fixed label instead of
     * the count.
     */
    private int commentState;

    private int collectState;

    private int praiseState;

    private Context context;

    public boolean commentShow = true;

    private LinearLayout bottomLayout;

    /**
     * Set by updateComment; decides whether clicks on the comment icon or count call
     * onCommentShownClick or onCommentHiddenClick.
     */
    private boolean commentMode;

    public void setCommentShow(boolean isShow) {
        commentShow = isShow;
    }

    /**
     * 底部栏单击事件
     */
    public interface OnBottomClickListener {
        void onCommentShownClick();

        void onCommentHiddenClick();

        void onCommentTextClick();

        void onPraiseClick(int isPraised);

        void onCollectClick(int isCollect);
    }

    public void setBottomClickListener(OnBottomClickListener bottomClickListener) {
        this.bottomClickListener = bottomClickListener;
    }

    public BottomBar(Context context) {
        super(context);
        initView(context);
    }

    public BottomBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BottomBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        this.context = context;
        rootView = inflate(context, R.layout.layout_bottom_container, this);
        commentIcon = rootView.findViewById(R.id.iv_bottom_comment);
        commentIcon.setOnClickListener(this);
        commentText = rootView.findViewById(R.id.tv_bottom_comment);
        commentText.setOnClickListener(this);
        commentCount = rootView.findViewById(R.id.tv_bottom_comment_num);
        commentCount.setOnClickListener(this);
        praiseIcon = rootView.findViewById(R.id.iv_bottom_praise);
        praiseIcon.setOnClickListener(this);
        praiseCount = rootView.findViewById(R.id.tv_bottom_praise_num);
        praiseCount.setOnClickListener(this);
        collectIcon = rootView.findViewById(R.id.iv_bottom_collection);
        collectIcon.setOnClickListener(this);
        bottomLayout = rootView.findViewById(R.id.ll_bottom);
    }


    /**
     * The flags have opposite senses: inputShow 1 shows the comment entry text, but commentShow 0
     * shows the count and icon. Hidden entry text uses INVISIBLE so its space is kept and is made
     * unclickable; a hidden count and icon use GONE and free their space.
     */
    private void updateVisibility(int commentShow, int inputShow) {
        if (inputShow == 1) {
            // 可见
            commentText.setVisibility(View.VISIBLE);
            commentText.setClickable(true);
        } else {
            // 不可见
            commentText.setVisibility(View.INVISIBLE);
            commentText.setClickable(false);
        }
        if (commentShow == 0) {
            commentCount.setVisibility(View.VISIBLE);
            commentIcon.setVisibility(View.VISIBLE);
        } else {
            commentCount.setVisibility(View.GONE);
            commentIcon.setVisibility(View.GONE);
        }
    }


    /**
     * 设置中间点赞count栏
     *
     * @param num 点赞数量
     */
    private void setPraiseNum(int num) {
        // Counts above zero go through StringUtils2.formatCountShort; zero or negative shows the
        // praise label instead, e.g. 0 displays string_praise.
        praiseCount.setText(num > 0 ? StringUtils2.formatCountShort(num) : context.getResources().getString(R.string.string_praise));
    }

    /**
     * 设置点赞图标的选中状态
     *
     * @param isPraise 是否点赞
     */
    private void setPraiseState(int isPraise) {
        this.praiseState = isPraise;
        praiseIcon.setSelected(isPraise == STATE_ON);
    }


    //隐藏评论
    public void hideComments() {
        // Uses INVISIBLE, unlike the GONE in updateVisibility, so the row keeps its layout width;
        // only updateVisibility sets these views visible again.
        commentCount.setVisibility(INVISIBLE);
        commentIcon.setVisibility(INVISIBLE);
        commentText.setVisibility(INVISIBLE);
        commentText.setClickable(false);
    }

    public final static int STATE_ON = 1;
    public final static int STATE_OFF = 0;

    /**
     * 更新评论数量及评论相关控件的显示状态
     */
    public void updateComment(int commentNum, boolean isCommentShow, int show, int input) {
        // Stored before the label is set so later clicks route by this flag; the label itself
        // still follows commentState from setCommentInfo, not isCommentShow.
        this.commentMode = isCommentShow;
        setCommentNum(commentNum);
        updateVisibility(show, input);
    }


    /**
     * 设置评论状态和数量
     */
    public void setCommentInfo(int state, int num) {
        // State is stored first because setCommentNum reads commentState to choose between the
        // fixed label and the count.
        this.commentState = state;
        setCommentNum(num);
    }

    /**
     * 切换黑色theme
     */
    public void applyDarkTheme() {
        bottomLayout.setBackgroundResource(R.color.color_22);
        commentText.setBackgroundResource(R.drawable.bg_bottom_bar_edit_black);
        commentText.setTextColor(ContextCompat.getColor(context, R.color.color_b3));
        commentIcon.setImageResource(R.drawable.vc_comment_unselect_dark);
        commentCount.setTextColor(ContextCompat.getColor(context, R.color.color_b3));
        praiseIcon.setImageResource(R.drawable.selector_news_praise_dark);
        praiseCount.setTextColor(ContextCompat.getColor(context, R.color.color_b3));
        collectIcon.setImageResource(R.drawable.selector_collect_dark);
    }

    /**
     * 更新点赞的状态
     *
     * @param praiseNum   点赞数量
     * @param isPraise    是否被点赞
     * @param visibleMode 0 隐藏
     */
    public void updatePraise(int praiseNum, int isPraise, int visibleMode) {
        // Mode 0 removes the count and icon with GONE; any other mode only updates text and
        // selection and does not set them visible again.
        if (visibleMode == 0) {
            praiseCount.setVisibility(GONE);
            praiseIcon.setVisibility(GONE);
        } else {
            setPraiseNum(praiseNum);
            setPraiseState(isPraise);
        }
    }

    public int getCommentState() {
        return commentState;
    }

    /**
     * 切换黑色theme
     */
    public void applyBlackTheme() {
        // Matches applyDarkTheme in every call except the bar background, which is black instead
        // of color_22.
        bottomLayout.setBackgroundResource(R.color.black);
        commentText.setBackgroundResource(R.drawable.bg_bottom_bar_edit_black);
        commentText.setTextColor(ContextCompat.getColor(context, R.color.color_b3));
        commentIcon.setImageResource(R.drawable.vc_comment_unselect_dark);
        commentCount.setTextColor(ContextCompat.getColor(context, R.color.color_b3));
        praiseIcon.setImageResource(R.drawable.selector_news_praise_dark);
        praiseCount.setTextColor(ContextCompat.getColor(context, R.color.color_b3));
        collectIcon.setImageResource(R.drawable.selector_collect_dark);
    }

    @Override
    public void onClick(View v) {
        if (R.id.iv_bottom_praise == v.getId() || R.id.tv_bottom_praise_num == v.getId()) {
            if (bottomClickListener != null) {
                // Passes the praise state last set by updatePraise; the bar never flips
                // praiseState itself, so the caller must call updatePraise with the new state.
                bottomClickListener.onPraiseClick(praiseState);
            }
        } else if (R.id.iv_bottom_comment == v.getId() || R.id.tv_bottom_comment_num == v.getId()) {
            if (bottomClickListener != null) {
                if (commentMode) {
                    bottomClickListener.onCommentShownClick();
                } else {
                    bottomClickListener.onCommentHiddenClick();
                }
            }
        } else if (R.id.iv_bottom_collection == v.getId()) {
            if (bottomClickListener != null) {
                // collectState comes only from setIsCollect and is 0, equal to STATE_OFF, until
                // that is first called.
                bottomClickListener.onCollectClick(collectState);
            }
        } else if (R.id.tv_bottom_comment == v.getId()) {
            //评论按钮事件
            if (bottomClickListener != null) {
                bottomClickListener.onCommentTextClick();
            }
        }
    }

    /**
     * 设置评论数量
     *
     * @param num 评论数量
     */
    public void setCommentNum(int num) {

        // When commentState is STATE_ON the count is ignored and string_content is shown;
        // otherwise 0 shows string_comment and a positive number shows its short form.
        commentIcon.setSelected(commentState == STATE_ON);
        if (commentState == STATE_ON) {
            commentCount.setText(context.getResources().getString(R.string.string_content));
        } else {
            commentCount.setText(num > 0 ? StringUtils2.formatCountShort(num) : context.getResources().getString(R.string.string_comment));
        }
    }


    /**
     * 设置收藏图标状态
     */

    public void setIsCollect(int isCollect) {
        collectState = isCollect;
        collectIcon.setSelected(isCollect == STATE_ON);
    }

    /**
     * 设置底部控件是否可用
     */
    public void setViewEnable(boolean isEnable) {
        // Only direct children of this bar are toggled; View.setEnabled does not pass down to
        // descendants, so nested controls keep their own enabled state.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setEnabled(isEnable);
        }
    }
}
