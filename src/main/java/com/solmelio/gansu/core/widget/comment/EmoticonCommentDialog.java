/*
 * Shows a bottom-sheet comment composer where the user types text and can attach one emoticon
 * picked from a grid panel that takes the place of the soft keyboard. setupViews binds the views,
 * restores any prefilled arguments and opens the keyboard. Click handlers switch between keyboard
 * and panel, measuring screen and keyboard heights so the panel fills roughly the keyboard's
 * space. Picking an emoticon flies a copy of it into the preview slot and stores its tag, and
 * Reply passes the text plus that tag to the listener. The sheet closes on Cancel, on Reply, on a
 * tap in the space above it, when it collapses, or when the keyboard hides while the panel is
 * closed.
 */
package com.solmelio.gansu.core.widget.comment;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.luck.picture.lib.media.utils.AndroidUtil;
import com.luck.picture.lib.tools.ScreenUtils;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.common.util.SpUtils;
import com.solmelio.gansu.common.util.ScreenUtils2;
import com.solmelio.gansu.common.util.StringUtils2;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.utils.EmojiParser;
import com.solmelio.gansu.core.utils.KeyboardWatcher;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.news.EmoticonsResponse;

import java.util.ArrayList;
import java.util.List;

public class EmoticonCommentDialog extends BottomSheetDialogFragment implements View.OnClickListener, TextWatcher {
    /**
     * Bundle keys for the factory arguments; SOFT_INPUT_HEIGHT_KEY also names the preference that
     * keeps the last measured keyboard height.
     */
    private static final String REPLY_NAME_KEY = "replyName";
    private static final String TXT_KEY = "txt";
    private static final String SOFT_INPUT_HEIGHT_KEY = "softInputHeight";
    private OnEmoticonSelectedListener emoticonListener;
    private OnCommentReplyListener listener;
    /**
     * Name shown in the hint, as "回复name:", when not empty.
     */
    private String replyName = "";
    private String txt = "";
    private FrameLayout emotionChooseLayout;
    private FrameLayout emotionShowLayout;
    private EditText commentEdit;
    private TextView cancelView;
    private TextView replyView;
    private LinearLayout topLayout;
    private RelativeLayout rootLayout;
    private ImageView deleteButton;
    private ImageView emotionChooseIcon;
    private View spaceView;
    private BottomSheetBehavior<View> behavior;
    private PathMeasure pathMeasure;
    private float[] position = new float[2];
    /**
     * Static, so it is shared by every instance of the dialog and blocks a second fly animation
     * from starting while one is running.
     */
    private static boolean animating = false;
    private InputMethodManager inputMethodManager;
    private ViewGroup emotionContainer;
    private RecyclerView emotionRecycler;
    private EmoticonAdapter emotionAdapter;
    /**
     * Name of the chosen emoticon; Reply appends it to the typed text, and an empty string means
     * none is chosen.
     */
    private String emoticonTag = "";           //表情
    /**
     * Zero means not yet measured; updateEmotionPanelHeight sets it from the space view's frozen
     * height.
     */
    private int emotionPanelHeight = 0;        //表情面板高度

    /**
     * Undoes the weight of 0 set by updateEmotionPanelHeight so the space view can flex again once
     * the layout has settled after the keyboard opens.
     */
    private void restoreSpaceWeight() {
        commentEdit.postDelayed(() ->
                        ((LinearLayout.LayoutParams) spaceView.getLayoutParams()).weight = 1,
                200);
    }


    public static class EmoticonViewHolder extends RecyclerView.ViewHolder {
        ImageView emoticonImage;

        public EmoticonViewHolder(@NonNull View itemView) {
            super(itemView);
            emoticonImage = itemView.findViewById(R.id.iv_emotion);
        }
    }

    /**
     * Grid adapter over every emoticon EmojiParser provides, copied once when the adapter is
     * built.
     */
    public class EmoticonAdapter extends RecyclerView.Adapter<EmoticonViewHolder> {
        private List<EmoticonsResponse> emoticons = new ArrayList<>();

        public EmoticonAdapter() {
            emoticons.addAll(EmojiParser.getInstance().getEmoticons());
        }

        @NonNull
        @Override
        public EmoticonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View root = LayoutInflater.from(requireActivity())
                    .inflate(R.layout.item_emotion, parent, false);
            return new EmoticonViewHolder(root);
        }

        @Override
        public void onBindViewHolder(@NonNull EmoticonViewHolder holder, int position) {
            EmoticonsResponse response = emoticons.get(position);
            ImageLoader2.loadImage(0, holder.emoticonImage.getContext(), holder.emoticonImage, response.getIds());
            // With an external emoticon listener set, the tap only reports the name and the dialog
            // itself changes nothing; otherwise it plays the fly animation, unless one is already
            // running.
            holder.emoticonImage.setOnClickListener(v -> {
                if (emoticonListener != null) {
                    emoticonListener.onEmoticonSelected(response.getName());
                } else if (!animating) {
                    animating = true;

                    deleteButton.setVisibility(View.GONE);

                    // An emoticon alone is enough to send, so Reply is enabled even when the text
                    // field is empty.
                    replyView.setEnabled(true);
                    startFlyAnimation(holder.emoticonImage, response);
                }
            });
        }

        @Override
        public int getItemCount() {
            return emoticons.size();
        }
    }

    /**
     * Flies a 150×150 px copy of the tapped emoticon along a path from the tapped cell to the
     * preview slot, then shows it there. All positions are window coordinates minus rootLayout's,
     * so they become translations inside rootLayout; for example, rootLayout at y=300 and a cell
     * at y=1500 give a start y1 of 1200.
     */
    private void startFlyAnimation(ImageView invisibleImageView, EmoticonsResponse response) {
        final ImageView flyImage = new ImageView(requireActivity());
        Glide.with(requireActivity()).asBitmap().load(response.getIds()).into(flyImage);
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(150, 150);
        rootLayout.addView(flyImage, layoutParams);

        int[] pos = new int[2];
        rootLayout.getLocationInWindow(pos);
        int startX = pos[0];
        int startY = pos[1];
        int[] clickPos = new int[2];
        invisibleImageView.getLocationInWindow(clickPos);
        int clickX = clickPos[0];
        int clickY = clickPos[1];
        int[] endPos = new int[2];
        emotionShowLayout.getLocationInWindow(endPos);
        int endX = endPos[0];
        int endY = endPos[1];

        float x1 = clickX - startX;
        float y1 = clickY - startY;
        // The end point sits one third of the way across the preview area rather than at its left
        // edge.
        float x2 = endX - startX + (emotionShowLayout.getWidth() / 3);
        float y2 = endY - startY;

        //贝塞尔曲线路径
        Path path = new Path();
        path.moveTo(x1, y1);
        path.quadTo(x1, y1, x2, y2);

        pathMeasure = new PathMeasure(path, false);
        // The animator runs over path length rather than time, so each animated value is a
        // distance along the path that getPosTan turns into an x,y point.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
        valueAnimator.setDuration(200);
        //线性匀速变化
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            // Reuses the position array on every frame instead of allocating a new one.
            pathMeasure.getPosTan(fraction, position, null);
            flyImage.setTranslationX(position[0]);
            flyImage.setTranslationY(position[1]);
        });

        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Hides the delete button while the image is in flight and makes sure the preview
                // area is visible so the target is on screen.
                deleteButton.setVisibility(View.GONE);
                if (emotionChooseLayout.getVisibility() == View.GONE) {
                    emotionChooseLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The temporary image is removed and the flag cleared before the tag is stored, so
                // the next tap can start a new animation.
                rootLayout.removeView(flyImage);
                animating = false;

                emotionChooseLayout.setVisibility(View.VISIBLE);

                deleteButton.setVisibility(View.VISIBLE);

                // Only a completed animation records the tag and updates the preview icon.
                emoticonTag = response.getName();
                ImageLoader2.loadImage(0,requireActivity(), emotionChooseIcon, response.getIds());
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        valueAnimator.start();
    }

    /**
     * Returns false so the EditText still handles the touch normally (cursor placement, focus);
     * the switch to the keyboard only happens on finger-up while the panel is open.
     */
    private boolean onCommentTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            //如果emotion面板打开，点击输入框时切换到键盘
            if (emotionContainer.isShown()) {
                switchToKeyboard();
            }
        }
        return false;
    }

    /**
     * Looks up every view from the inflated layout; it must run before any other setup because the
     * rest of the dialog reads these fields.
     */
    private void bindViews(View root) {
        rootLayout = root.findViewById(R.id.rl);
        emotionChooseLayout = root.findViewById(R.id.fl_emotion_choose);
        emotionShowLayout = root.findViewById(R.id.fl_emotion_show);
        commentEdit = root.findViewById(R.id.et_comment);
        cancelView = root.findViewById(R.id.tv_cancel);
        topLayout = root.findViewById(R.id.ll_top);
        replyView = root.findViewById(R.id.tv_reply);
        // Picks the Reply background to match the app's blue theme when that theme is on.
        replyView.setBackgroundResource(AppThemeInstance.getInstance().isBlueTheme() ? R.drawable.vc_comment_public_bg_blue : R.drawable.vc_comment_public_bg);
        spaceView = root.findViewById(R.id.space_view);
        deleteButton = root.findViewById(R.id.iv_emotion_delete);
        emotionChooseIcon = root.findViewById(R.id.iv_emotion_choose);
        emotionContainer = root.findViewById(R.id.emotion_container);
        //显示或隐藏emotion面板
        root.findViewById(R.id.emotion).setOnClickListener(this);
        root.findViewById(R.id.text).setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        emotionRecycler = root.findViewById(R.id.emotion_recycler);
    }

    /**
     * Builds a dialog whose hint replies to replyName; the text argument is left unset.
     */
    public static EmoticonCommentDialog newInstance(String replyName) {
        EmoticonCommentDialog instance = new EmoticonCommentDialog();
        Bundle args = new Bundle();
        args.putString(REPLY_NAME_KEY, replyName);
        instance.setArguments(args);
        return instance;
    }

    /**
     * Same as newInstance, but also passes prefilled text, whose trailing emoticon is split off in
     * setupViews.
     */
    public static EmoticonCommentDialog newInstanceWithText(String replyName, String txt) {
        EmoticonCommentDialog instance = new EmoticonCommentDialog();
        Bundle args = new Bundle();
        args.putString(REPLY_NAME_KEY, replyName);
        args.putString(TXT_KEY, txt);
        instance.setArguments(args);
        return instance;
    }

    /**
     * Returns how much of the display the usable metrics leave out; for example, a real height of
     * 2400 and a usable height of 2280 give 120, and any result of 0 or less gives 0.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private int getVirtualNavBarHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int heightPixels = metrics.heightPixels;
        requireActivity().getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        int hasNavigationBar = realHeight - heightPixels;
        if (hasNavigationBar > 0) {
            return hasNavigationBar;
        }
        return 0;
    }


    /**
     * Estimates the keyboard height as the root view height minus the bottom of the visible frame
     * minus the navigation bar. For example, 2400 − 1400 − 0 = 1000. A positive result is saved so
     * showEmoticonPanel can fall back to it later, and the extra device-specific navigation height
     * is added only to the returned value, not to the saved one.
     */
    private int getSoftInputHeight() {
        Rect r = new Rect();
        requireActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int softInputHeight = requireActivity().getWindow().getDecorView().getRootView().getHeight()
                - r.bottom - getVirtualNavBarHeight();
        if (softInputHeight < 0) {
            Log.e(EmoticonCommentDialog.class.getName(), "softInputHeight value is " + softInputHeight);
        }
        if (softInputHeight > 0) {
            SpUtils.putInt(requireActivity(), SOFT_INPUT_HEIGHT_KEY, softInputHeight);
        }
        return softInputHeight + CommentBottomSheetDialog.getXiaomiNavBarHeight(requireActivity());
    }

    /**
     * Does nothing when the panel is already hidden, so the keyboard is only requested when the
     * view actually switches away from the panel.
     */
    private void hideEmotionPanel(boolean showKeyboard) {
        if (emotionContainer.isShown()) {
            emotionContainer.setVisibility(View.GONE);
            if (showKeyboard) {
                showKeyboard();
            }
        }
    }

    private void hideSoftInput() {
        inputMethodManager.hideSoftInputFromWindow(commentEdit.getWindowToken(), 0);
    }

    /**
     * Restores arguments, wires the listeners and the emoticon grid, and finally opens the
     * keyboard and sets the hint.
     */
    private void setupViews(View root) {
        bindViews(root);
        //透明区域监听
        spaceView.setOnClickListener(this);
        if (getArguments() != null) {
            replyName = getArguments().getString(REPLY_NAME_KEY);
            txt = getArguments().getString(TXT_KEY);
            // The emoticon tag is treated as a suffix of the prefilled text: if extractEmoticon
            // returns a 7-character tag, the last 7 characters are removed, and text that is only
            // the tag becomes empty.
            String emoticon = StringUtils2.extractEmoticon(txt);
            emoticonTag = emoticon;
            if (!TextUtils.isEmpty(emoticon)) {
                txt = TextUtils.equals(emoticon, txt) ? "" : txt.substring(0, txt.length() - emoticon.length());
            }
            // Reply starts enabled only when real text is prefilled.
            if (!TextUtils.isEmpty(txt)) {
                commentEdit.setText(txt);
                replyView.setEnabled(true);
            }
        }
        cancelView.setOnClickListener(this);
        replyView.setOnClickListener(this);
        commentEdit.addTextChangedListener(this);
        /**
         * 表情面板打开时点击输入框，切换回键盘
         */
        commentEdit.setOnTouchListener((v, event) -> (onCommentTouch(v, event)));
        // Sets the initial Reply state from whatever text is now in the field.
        replyView.setEnabled(commentEdit.getText().length() > 0);

        emotionAdapter = new EmoticonAdapter();
        emotionRecycler.setNestedScrollingEnabled(false);
        // Four emoticons per row; nested scrolling is off so the grid does not pass its scroll to
        // the bottom sheet.
        emotionRecycler.setLayoutManager(new GridLayoutManager(requireActivity(), 4));
        emotionRecycler.setAdapter(emotionAdapter);

        /**
         * 解决RecyclerView滑动到顶部时，设置disallowIntercept为false
         */
        emotionContainer.setOnTouchListener((v, event) -> {
            // At the top of the list the parent may take the gesture again, so a downward drag can
            // move the sheet; otherwise the container asks the parents not to intercept so the
            // list scrolls. Returns false so the touch is still handled normally.
            if (!emotionContainer.canScrollVertically(-1)) {
                if (emotionContainer.getParent() != null) {
                    emotionContainer.getParent().requestDisallowInterceptTouchEvent(false);
                }
            } else {
                if (emotionContainer.getParent() != null) {
                    emotionContainer.requestDisallowInterceptTouchEvent(true);
                }
            }
            return false;
        });
        // showKeyboard posts the showSoftInput call, so it runs after the views are attached.
        showKeyboard();
        updateHint();
    }

    /**
     * 键盘是否显示
     *
     * @return boolean
     */
    private boolean isSoftInputShown() {
        // Any nonzero estimate counts as shown, including a negative one.
        return getSoftInputHeight() != 0;
    }


    /**
     * Freezes the space view at its current pixel height (weight 0) so the layout does not jump
     * while the panel and keyboard swap. The panel height is then the real screen height minus
     * that space, the navigation bar and the status bar if shown; for example, 2400 − 1200 − 100 −
     * 80 = 1020. It stays unchanged if the space view has no height yet.
     */
    private void updateEmotionPanelHeight() {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) spaceView.getLayoutParams();
        lp.height = spaceView.getHeight();
        lp.weight = 0;
        if (lp.height != 0) {
            emotionPanelHeight = ScreenUtils.getRealHeight(requireActivity())
                    - lp.height
                    - ScreenUtils.getNavigationHeight(requireActivity())
                    - (ScreenUtils2.isStatusBarShown(requireActivity()) ? ScreenUtils.getStatusBarHeight(requireActivity()) : 0);
        }
    }

    /**
     * The weight is restored about 400 ms later: 200 ms for this post plus 200 ms inside
     * restoreSpaceWeight.
     */
    private void switchToKeyboard() {
        updateEmotionPanelHeight();
        hideEmotionPanel(true);
        commentEdit.postDelayed(this::restoreSpaceWeight, 200);
    }

    private void showKeyboard() {
        commentEdit.requestFocus();
        // The call is posted so it runs after focus has been requested and the view can receive
        // input.
        commentEdit.post(() -> inputMethodManager.showSoftInput(commentEdit, 0));
    }


    /**
     * Turns a collapse into a full hide, so dragging the sheet down closes it instead of leaving
     * it at a peek height.
     */
    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the nested dialog subclass so the window is sized to the screen height when it is
        // created.
        CommentBottomSheetDialog dialog = new CommentBottomSheetDialog(getContext(), R.style.BottomSheetStyle);
        View root = View.inflate(getContext(), R.layout.bottom_emotion_comment, null);
        dialog.setContentView(root);
        // Must be set before setupViews, whose showKeyboard call posts work that uses this
        // manager.
        inputMethodManager = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // setContentView must come first: the bottom-sheet container is the root's parent, and it
        // exists only after the content view is set.
        behavior = BottomSheetBehavior.from((View) root.getParent());
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.addBottomSheetCallback(bottomSheetCallback);
        setupViews(root);
        // When the keyboard closes while the emoticon panel is closed, u() is called.
        KeyboardWatcher.attach(requireActivity(), new KeyboardWatcher.KeyboardListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
            }

            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                // A hidden keyboard while the panel is also closed means the user left the
                // composer, so it is dismissed; hiding the keyboard to open the panel must
                // therefore leave the panel visible.
                if (!emotionContainer.isShown()) {
                    dismiss();
                }
            }
        });
        return dialog;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reply depends only on the text length here, whatever emoticon is chosen.
        replyView.setEnabled(s.length() > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only shows a toast on each change at 2000 characters or more; the text itself is left as
        // it is.
        if (s.length() >= 2000) {
            ToastUtils.showShort(getString(R.string.string_most_2000));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        } else if (v.getId() == R.id.tv_reply) {
            if (listener != null) {
                // Sends the typed text with the emoticon tag appended; with no listener the dialog
                // still closes.
                listener.onReplyClick(v, commentEdit.getText().toString() + emoticonTag);
            }
            dismiss();
        } else if (v.getId() == R.id.emotion) {
            // Measures first, so showEmoticonPanel can size the panel from the layout when a
            // height is available.
            updateEmotionPanelHeight();
            //表情面板是否打开
            if (emotionContainer.isShown()) {
                hideEmotionPanel(true);
            } else {
                if (isSoftInputShown()) {
                    //键盘打开
                    showEmoticonPanel();
                } else {
                    //键盘关闭
                    showEmoticonPanel();
                }
            }
        } else if (v.getId() == R.id.text) {
            switchToKeyboard();
        } else if (v.getId() == R.id.iv_emotion_delete) {
            // Clears the chosen emoticon and hides its preview; Reply stays enabled only if there
            // is text.
            emotionChooseLayout.setVisibility(View.GONE);
            emoticonTag = "";
            replyView.setEnabled(commentEdit.getText().length() > 0);
        } else if (v.getId() == R.id.space_view) {
            dismiss();
        }
    }

    /**
     * Returns this so the setters can be chained before showIn; a non-null listener makes grid
     * taps report names instead of choosing an emoticon in the dialog.
     */
    public EmoticonCommentDialog setEmoticonListener(OnEmoticonSelectedListener emoticonListener) {
        this.emoticonListener = emoticonListener;
        return this;
    }

    /**
     * 评论监听器
     *
     * @param listener 用于监听评论内容
     */
    public EmoticonCommentDialog setCommentListener(OnCommentReplyListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 用于更新hint
     */
    public void updateHint() {
        // With no reply name, a general comment hint from resources is used.
        if (!TextUtils.isEmpty(replyName)) {
            commentEdit.setHint(String.format("回复%s:", replyName));
        } else {
            commentEdit.setHint(getContext().getString(R.string.string_write_comment2));
        }
    }

    public EmoticonCommentDialog showIn(androidx.fragment.app.FragmentManager manager) {
        show(manager, EmoticonCommentDialog.class.getSimpleName());
        return this;
    }


    /**
     * Opens the panel and shows the given tag in the preview through EmojiParser; it does not set
     * emoticonTag.
     */
    public void showEmoticon(String tag) {
        showEmoticonPanel();
        emotionChooseLayout.setVisibility(View.VISIBLE);
        deleteButton.setVisibility(View.VISIBLE);
        EmojiParser.getInstance().loadEmoticon(emotionChooseIcon, tag);
    }

    /**
     * Sizes the panel in pixels and shows it after asking the keyboard to hide. The measured panel
     * height minus the top bar wins when known; for example, 1020 − 120 = 900. Otherwise it uses
     * the keyboard estimate plus the status bar height, and if that sum is 0, the last saved
     * keyboard height (200 if none was saved).
     */
    public void showEmoticonPanel() {
        int height = getSoftInputHeight() + CommentBottomSheetDialog.getStatusBarHeight(requireActivity());
        height = height == 0 ? SpUtils.getInt(requireActivity(), SOFT_INPUT_HEIGHT_KEY, 200) : height;
        hideSoftInput();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) emotionContainer.getLayoutParams();
        layoutParams.height = emotionPanelHeight != 0 ? emotionPanelHeight - topLayout.getMeasuredHeight() : height;
        emotionContainer.setLayoutParams(layoutParams);
        emotionContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Sets the activity window to keep the keyboard hidden and drops focus from the field, so
        // the keyboard does not reopen over the host screen once the sheet is gone.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        commentEdit.setFocusable(false);
        commentEdit.clearFocus();
        hideSoftInput();
        AndroidUtil.hideSoftInput(requireActivity(), commentEdit);
        super.onDismiss(dialog);
    }

    /**
     * Bottom-sheet dialog whose window height is set from display metrics, plus a device-specific
     * navigation bar height.
     */
    public static class CommentBottomSheetDialog extends BottomSheetDialog {

        public CommentBottomSheetDialog(@NonNull Context context, int theme) {
            super(context, theme);
        }

        /**
         * Returns the system navigation bar height only when the manufacturer string matches the
         * one in the check and either the SDK is below 17 or the global setting force_fsg_nav_bar
         * is nonzero; in every other case it returns 0.
         */
        public static int getXiaomiNavBarHeight(Context context) {
            if (TextUtils.equals(android.os.Build.MANUFACTURER.toLowerCase(), "xiaomi")
                    && (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1
                    || Settings.Global.getInt(context.getContentResolver(), "force_fsg_nav_bar", 0) != 0)) {
                Resources resources = context.getResources();
                int resourceId = resources.getIdentifier("navigation_bar_height",
                        "dimen", "android");
                if (resourceId > 0) {
                    return resources.getDimensionPixelSize(resourceId);
                }
            }
            return 0;
        }

        /**
         * Returns the system navigation bar dimension in pixels, or -1 when the resource is not
         * defined.
         */
        public static int getNavBarHeight(Context context) {
            Resources resources = context.getResources();
            int resourceId = resources.getIdentifier("navigation_bar_height",
                    "dimen", "android");
            if (resourceId > 0) {
                //获取NavigationBar的高度
                return resources.getDimensionPixelSize(resourceId);
            }
            return -1;
        }

        private int getScreenHeight(Activity activity) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            //Display 可以拿到 DisplayMetrics
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int screenHeight = displayMetrics.heightPixels; //屏幕高度
            return screenHeight;
        }

        /**
         * Usable display height plus the device-specific navigation bar height, which is 0 on
         * other devices.
         */
        public static int getFullScreenHeight(Activity activity) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            //Display 可以拿到 DisplayMetrics
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int screenHeight = displayMetrics.heightPixels; //屏幕高度
            return screenHeight + getXiaomiNavBarHeight(activity);
        }

        /**
         * Returns 0 when the status_bar_height dimension is not defined.
         */
        private static int getStatusBarHeight(Context context) {
            int statusBarIsMin = 0;//status_bar_height
            Resources resources = context.getResources();
            int resourceId = resources.getIdentifier("status_bar_height",
                    "dimen", "android");
            if (resourceId > 0) {
                statusBarIsMin = resources.getDimensionPixelSize(resourceId);
            }
            return statusBarIsMin;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            int contentHeight = getScreenHeight(getOwnerActivity());//屏幕高度
            int statusHeight = getStatusBarHeight(getContext());
            // The window height is the usable screen height plus any device-specific navigation
            // bar; a result of 0 falls back to MATCH_PARENT.
            int height = getScreenHeight(getOwnerActivity()) + getXiaomiNavBarHeight(getOwnerActivity());
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    height == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : height);
        }
    }

    /**
     * Receives the tapped view and the final text, which is the typed text followed by the
     * emoticon tag, if any.
     */
    public interface OnCommentReplyListener {
        void onReplyClick(View view, String txt);
    }

    /**
     * Receives the name of a tapped emoticon instead of the dialog playing its own animation.
     */
    public interface OnEmoticonSelectedListener {
        void onEmoticonSelected(String tag);
    }
}
