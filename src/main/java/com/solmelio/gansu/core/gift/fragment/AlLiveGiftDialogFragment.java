/*
 * Shows a bottom-anchored gift panel that pages a gift list into four-column grids of eight items
 * each. The user picks a gift, can type a count through a custom keyboard, and sends it. Sending,
 * balance and recharge go to one of two hosts, either the hosting LivePresentActivity or the
 * parent PresentFragment, depending on the fromActivity flag. That flag also picks the layout, so
 * setFromActivity and setGifts must be called before the view is created and resumed. onSecondTick
 * drives the free-gift counters, and after a successful send a continuous-hit overlay animation
 * hides the send controls until it ends.
 */
package com.solmelio.gansu.core.gift.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.solmelio.gansu.common.util.ThemeManager;
import com.solmelio.gansu.common.util.ScreenUtils2;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.R2;
import com.solmelio.gansu.core.recycler.GiftListAdapter;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.allive.GiftListResponse;

import java.util.ArrayList;
import java.util.List;

public class AlLiveGiftDialogFragment extends DialogFragment {


    @BindView(R2.id.tv_gift)
    TextView tvGift;
    @BindView(R2.id.tv_coin_count)
    TextView tvCoinCount;
    @BindView(R2.id.rl_recharge)
    RelativeLayout rl_recharge;
    @BindView(R2.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R2.id.v_split)
    View v_split;
    @BindView(R2.id.ll_gift_view_top)
    ImageView llGiftViewTop;
    @BindView(R2.id.ll_gift_view)
    LinearLayout llGiftView;
    @BindView(R2.id.view_pager)
    ViewPager viewPager;
    @BindView(R2.id.tv_gift_count_input)
    TextView tvGiftCount;
    @BindView(R2.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R2.id.btn_et_send)
    Button btnEtSend;
    @BindView(R2.id.et_comment)
    EditText etComment;
    @BindView(R2.id.ll_et_gift_count)
    LinearLayout llEtGiftCount;
    @BindView(R2.id.ll_et_gift_count_root)
    LinearLayout llEtGiftCountRoot;
    @BindView(R2.id.btn_send)
    Button btnSend;
    @BindView(10149)
    ImageView tvCountRight;
    @BindView(R2.id.rl_gift_bottom_view)
    RelativeLayout rlGiftBottom;
    @BindView(R2.id.rl_continuous_hit)
    RelativeLayout rlContinuousHit;
    @BindView(R2.id.iv_continuous_bg)
    ImageView ivContinuousBg;
    @BindView(R2.id.iv_no_gift)
    ImageView iv_no_gift;
    @BindView(R2.id.rl_gift_view)
    RelativeLayout rlGiftView;


    /**
     * Dialog dismiss listener
     */
    protected DialogInterface.OnDismissListener dismissListener;
    /**
     * Set from the Context in onAttach and used for display metrics, the keyboard helper, the grid
     * layout managers and loading the hit animation.
     */
    protected Activity activity;
    private Unbinder unbinder;
    private View rootView;
    /**
     * The list passed to setGifts, not a copy, and shared by every page. Each page adapter gets a
     * subList view of it, so select flags and free counts changed here are seen on all pages.
     */
    private List<GiftListResponse.GiftBean> giftList;
    private List<GiftListAdapter> gridAdapters = new ArrayList<>();
    private com.stomhong.library.KeyboardUtil keyboardHelper;

    /**
     * Null until a gift is tapped or a hit starts; the send handlers then fall back to the first
     * gift whose select flag is set.
     */
    private GiftListResponse.GiftBean selectedGift;
    /**
     * Group count for the next send; reset to 1 when a gift is selected and on every resume.
     */
    private int giftCount = 1;
    private int pageIndex;
    /**
     * Stays true only while no gift has a presentType above 1; setGifts can clear it but nothing
     * sets it back. It gates onSecondTick and is passed to the adapters and the host.
     */
    private boolean allFree = true;
    /**
     * Loaded lazily on the first hit and reused after that; only its listener is replaced per hit.
     */
    private Animation hitAnimation;
    /**
     * True selects the activity host and the news layout, false selects the parent-fragment host
     * and the default layout.
     */
    private boolean fromActivity;

    /**
     * Casts without a check, so it is only valid when fromActivity is true and the host activity
     * is of that type.
     */
    private LivePresentActivity getPresentActivity() {
        return (LivePresentActivity) getActivity();
    }

    /**
     * Counterpart used when fromActivity is false; the parent fragment must be a PresentFragment.
     */
    private PresentFragment getPresentFragment() {
        return (PresentFragment) getParentFragment();
    }

    /**
     * 键盘逻辑处理
     */
    private void initKeyboardHelper() {
        // Needs the bound views, so it runs only after ButterKnife.bind in onCreateView; the
        // helper is anchored to the root view and the count-entry container.
        keyboardHelper = new com.stomhong.library.KeyboardUtil(rootView, activity, llEtGiftCountRoot, null);
        keyboardHelper.setKeyBoardCursorNew(etComment);
        // Touching the count field opens the custom keyboard with the same two arguments used by
        // the count-input click handler.
        View.OnTouchListener onTouchListener = new com.stomhong.library.KeyboardTouchListener(keyboardHelper, 1, -1);
        etComment.setOnTouchListener(onTouchListener);
    }

    /**
     * 初始化礼物列表Adapter
     */
    protected void initViewPager() {
        // Linking the tabs first lets TabLayout pick up the adapter set on the next line and build
        // one tab per page.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(new GiftPagerAdapter());
        // Keeps up to five pages on each side attached as children, which is what onSecondTick
        // iterates when it refreshes countdowns.
        viewPager.setOffscreenPageLimit(5);
        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only switches the look of the entry send button; its click handler still checks
                // for empty text on its own.
                if (s.toString().length() > 0) {
                    btnEtSend.setBackgroundResource(R.drawable.bg_gift_send);
                } else {
                    btnEtSend.setBackgroundResource(R.drawable.bg_gift_send_gray);
                }
            }
        });
    }

    /**
     * position indexes the tapped page's items. Flags are cleared across the whole giftList first,
     * so at most one gift is flagged over all pages, and only this page's adapter is refreshed.
     */
    private void onGiftSelected(GiftListAdapter adapter, int position, GiftListResponse.GiftBean item) {
        for (int i = 0; i < giftList.size(); i++) {
            giftList.get(i).setSelect(false);
        }
        adapter.getItems().get(position).setSelect(true);
        selectedGift = item;
        adapter.notifyDataSetChanged();

        // A new selection resets the count to 1 and hides any running hit overlay, bringing the
        // send controls back.
        giftCount = 1;
        tvGiftCount.setText(String.valueOf(giftCount));
        rlContinuousHit.setVisibility(View.INVISIBLE);
        showSendViews();
    }

    /**
     * tick is a running second counter. Every 60th tick, for example 60 or 120, each gift's free
     * count grows by one up to 99, so 98 becomes 99 and 99 stays. Each attached page then gets
     * tick % 60; tick 125 passes 5.
     */
    public void onSecondTick(final Long tick) {
        if (allFree) {
            return;
        }


        if (tick % 60 == 0) {
            for (int i = 0; i < giftList.size(); i++) {
                if (giftList.get(i).getFreeGiftCount() < 99) {
                    giftList.get(i).setFreeGiftCount(giftList.get(i).getFreeGiftCount() + 1);
                }
            }
        }
        if (viewPager != null && viewPager.getChildCount() > 0) {
            for (int i = 0; i < viewPager.getChildCount(); i++) {
                // Every pager child is a RecyclerView because instantiateItem adds nothing else to
                // the container.
                RecyclerView recyclerView = ((RecyclerView) viewPager.getChildAt(i));
                if (recyclerView == null) {
                    continue;
                }
                GiftListAdapter giftListAdapter = (GiftListAdapter) recyclerView.getAdapter();
                giftListAdapter.updateCountdown(tick % 60);
                giftListAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * 在Window模式下构建WindowParams
     *
     * @param window window
     * @return WindowManager.LayoutParams
     */
    protected WindowManager.LayoutParams buildWindowParams(final Window window) {
        // 设置布局
        final WindowManager.LayoutParams attributes = window.getAttributes();
        // 设置padding为0, 以支持全屏效果
        window.getDecorView().setPadding(0, 0, 0, 0);
        // 设置Window主题
        attributes.windowAnimations = R.style.DialogGiftFragmentStyle;
        // 设置Dialog在窗口底部
        attributes.gravity = Gravity.BOTTOM;
        // 设置Dialog水平占满整个屏幕
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Wrap-content height lets the inflated layout decide how far the panel rises from the
        // bottom.
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        return attributes;
    }

    /**
     * INVISIBLE rather than GONE keeps the controls' space, so showing the hit overlay does not
     * shift the surrounding layout.
     */
    public void hideSendViews() {
        btnSend.setVisibility(View.INVISIBLE);
        tvGiftCount.setVisibility(View.INVISIBLE);
        tvCountRight.setVisibility(View.INVISIBLE);
    }

    /**
     * Read during onCreateView, so fromActivity has to be set before the fragment is shown.
     */
    protected int getContentView() {
        if (fromActivity) {
            return R.layout.fragment_news_live_gift;
        }
        return R.layout.fragment_live_gift;
    }

    public void showSendViews() {
        btnSend.setVisibility(View.VISIBLE);
        tvGiftCount.setVisibility(View.VISIBLE);
        tvCountRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is assumed to be an Activity; a non-Activity context would fail this cast.
        activity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same style is applied again as the window animation in buildWindowParams.
        setStyle(STYLE_NORMAL, R.style.DialogGiftFragmentStyle);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Bind first, since the keyboard helper, the pager setup and the visibility lines below
        // all use bound fields. DialogFragment has already built the dialog for this inflater, so
        // requireDialog in setupWindow finds it.
        rootView = inflater.inflate(getContentView(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        setupWindow();
        initKeyboardHelper();
        initViewPager();
        // A pay ability of 0 hides the balance, the recharge text and its container together; any
        // other value shows all three.
        tvCoinCount.setVisibility(AppThemeInstance.getInstance().getPayAbility() == 0 ? View.GONE : View.VISIBLE);
        tvRecharge.setVisibility(AppThemeInstance.getInstance().getPayAbility() == 0 ? View.GONE : View.VISIBLE);
        rl_recharge.setVisibility(AppThemeInstance.getInstance().getPayAbility() == 0 ? View.GONE : View.VISIBLE);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when onCreateView never ran. Unbinding also clears the bound fields, which is why
        // showCoinCount checks for null.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The external listener runs before the default dismiss handling.
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
        super.onDismiss(dialog);
    }

    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
    }

    /**
     * 仅在对话框中使用
     */
    protected void setupWindow() {
        final Window window = requireDialog().getWindow();
        if (null != window) {
            // A transparent window background lets the layout's own background and rounding show.
            window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            // The window is not resized or panned for the soft keyboard; count entry goes through
            // the custom keyboard helper.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            final WindowManager.LayoutParams params = buildWindowParams(window);
            window.setAttributes(params);
        }
        ScreenUtils2.applyWindowStyle(window);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (fromActivity) {
            // The balance is read from whichever host fromActivity selects each time the panel
            // resumes.
            tvCoinCount.setText(String.valueOf(getPresentActivity().getMbalance()));
        } else {
            tvCoinCount.setText(String.valueOf(getPresentFragment().getMbalance()));
        }
        if (fromActivity) {
            // Tells the host whether every gift is free, as computed in setGifts.
            getPresentActivity().setAllFree(allFree);
        } else {
            getPresentFragment().setAllFree(allFree);
        }
        updateSendState();
        // With eight gifts or fewer there is one page, so the tabs are hidden.
        if (giftList.size() <= 8) {
            tabLayout.setVisibility(View.INVISIBLE);
        }
        // With an empty list the pager is replaced by the no-gift image.
        if (giftList.size() > 0) {
            viewPager.setVisibility(View.VISIBLE);
            iv_no_gift.setVisibility(View.GONE);
        } else {
            iv_no_gift.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
        }
        // Each time the panel comes back the count starts again at 1.
        giftCount = 1;
        tvGiftCount.setText(String.valueOf(giftCount));

    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Safe to call before the view exists or after it is unbound; the value is simply dropped
     * then.
     */
    public void showCoinCount(int m) {
        if (tvCoinCount != null) {
            tvCoinCount.setText(String.valueOf(m));
        }
    }

    /**
     * Only acts when there are no gifts: it shows the split, disables sending and recolors the
     * shape backgrounds. The news layout uses a dark or light gray by night mode, the other layout
     * always the dark one. The btnEtSend check skips this when the views are not bound yet.
     */
    private void updateSendState() {
        if (giftList == null || giftList.size() == 0) {
            if (btnEtSend == null) {
                return;
            }
            v_split.setVisibility(View.VISIBLE);
            btnSend.setEnabled(false);
            tvGiftCount.setEnabled(false);
            if (fromActivity) {
                if (ThemeManager.getInstance().isNightMode()) {
                    ((GradientDrawable) btnSend.getBackground()).setColor(getResources().getColor(R.color.color_4f));
                    ((GradientDrawable) tvGiftCount.getBackground()).setColor(getResources().getColor(R.color.color_4f));
                } else {
                    ((GradientDrawable) btnSend.getBackground()).setColor(getResources().getColor(R.color.color_f2));
                    ((GradientDrawable) tvGiftCount.getBackground()).setColor(getResources().getColor(R.color.color_f2));
                }
            } else {
                ((GradientDrawable) btnSend.getBackground()).setColor(getResources().getColor(R.color.color_4f));
                ((GradientDrawable) tvGiftCount.getBackground()).setColor(getResources().getColor(R.color.color_4f));
            }
            tvCountRight.setBackground(getResources().getDrawable(R.mipmap.icon_write_right));
            tvGiftCount.setTextColor(getResources().getColor(R.color.white));

        } else {
            v_split.setVisibility(View.GONE);
        }
    }

    public void setGifts(List<GiftListResponse.GiftBean> gifts) {
        updateSendState();
        if (gifts != null && gifts.size() > 0) {
            // Pre-flags the first gift so a send before any tap still finds a gift through the
            // fallback scan.
            gifts.get(0).setSelect(true);
        }
        for (int i = 0; i < gifts.size(); i++) {
            // Every free count starts at 1. Any presentType above 1 clears allFree, so types 1, 1,
            // 2 leave it false.
            gifts.get(i).setFreeGiftCount(1);
            if (gifts.get(i).getPresentType() > 1) {
                allFree = false;
            }
        }
        this.giftList = gifts;
    }

    @OnClick({R2.id.tv_recharge, R2.id.tv_gift_count_input, R2.id.btn_send, R2.id.btn_et_send,
            R2.id.ll_gift_view, R2.id.rl_continuous_hit, R2.id.rl_gift_view
    })
    @SuppressLint("NewApi")
    public void onViewClicked(View view) {
        // Bound ids come from R2 for the annotations but are compared against R here; both name
        // the same views.
        int id = view.getId();
        if (id == R.id.tv_gift_count_input) {
            // Opens the count entry empty and focused, with the custom keyboard shown.
            llEtGiftCount.setVisibility(View.VISIBLE);
            etComment.setText(null);
            etComment.setFocusable(true);
            etComment.setFocusableInTouchMode(true);
            etComment.requestFocus();
            keyboardHelper.showKeyBoardLayout(etComment, 1, -1);
        } else if (id == R.id.ll_gift_view) {
            llEtGiftCount.setVisibility(View.GONE);
            keyboardHelper.hideAllKeyBoard();

            // Closing the entry by tapping the panel keeps a typed count only if it parses above
            // 1. For example, "5" sets 5, while "1", "0" or non-numeric text leave the current
            // count.
            if (!TextUtils.isEmpty(etComment.getText().toString())
                    && parseCount(etComment.getText().toString()) > 1) {
                giftCount = parseCount(etComment.getText().toString());
                tvGiftCount.setText(String.valueOf(giftCount));
            }
        } else if (id == R.id.tv_recharge) {
            if (fromActivity) {
                getPresentActivity().showRecharge();
            } else {
                getPresentFragment().showRecharge();
            }
            // Recharge is handed to the host and the panel closes.
            dismiss();


        } else if (id == R.id.btn_send) {
            if (giftList == null || giftList.size() == 0) {
                return;
            }
            // Recovers the gift pre-flagged by setGifts or flagged by the last tap when no
            // selection was recorded.
            if (selectedGift == null) {
                for (int i = 0; i < giftList.size(); i++) {
                    if (giftList.get(i).isSelect()) {
                        selectedGift = giftList.get(i);
                        break;
                    }
                }
            }
            // Each send is one unit of a group of giftCount. The hit animation starts only when
            // the host's check accepts the gift.
            selectedGift.setConnect(false);
            selectedGift.setGroupCount(giftCount);
            selectedGift.setCount(1);
            if (fromActivity) {
                if (getPresentActivity().checkSendGift(selectedGift)) {
                    getPresentActivity().sentGift(selectedGift);
                    startContinuousHit(selectedGift);
                }
            } else {
                if (getPresentFragment().checkSendGift(selectedGift)) {
                    getPresentFragment().sentGift(selectedGift);
                    startContinuousHit(selectedGift);
                }
            }

        } else if (id == R.id.btn_et_send) {
            if (giftList == null || giftList.size() == 0) {
                return;
            }
            if (selectedGift == null) {
                for (int i = 0; i < giftList.size(); i++) {
                    if (giftList.get(i).isSelect()) {
                        selectedGift = giftList.get(i);
                        break;
                    }
                }
            }
            // Empty entry shows a short toast and sends nothing.
            if (TextUtils.isEmpty(etComment.getText().toString())) {

                ToastUtils.showShort("选择礼物数");

                return;
            }
            // Text parsing below 1, including 0, negatives, non-digits or values beyond int range,
            // resets the count to 1 and closes the entry without sending.
            if (parseCount(etComment.getText().toString()) < 1) {
                giftCount = 1;
                tvGiftCount.setText(String.valueOf(giftCount));
                llEtGiftCount.setVisibility(View.GONE);
                keyboardHelper.hideAllKeyBoard();
                selectedGift.setConnect(false);
                selectedGift.setCount(1);
                selectedGift.setGroupCount(giftCount);
                return;
            }
            // parseCount already returned at least 1 for this text, so this parse succeeds.
            giftCount = Integer.parseInt(etComment.getText().toString());
            tvGiftCount.setText(String.valueOf(giftCount));
            llEtGiftCount.setVisibility(View.GONE);
            keyboardHelper.hideAllKeyBoard();
            selectedGift.setConnect(false);
            selectedGift.setCount(1);
            selectedGift.setGroupCount(giftCount);
            if (fromActivity) {
                if (getPresentActivity().checkSendGift(selectedGift)) {
                    getPresentActivity().sentGift(selectedGift);
                    startContinuousHit(selectedGift);
                }
            } else {
                if (getPresentFragment().checkSendGift(selectedGift)) {
                    getPresentFragment().sentGift(selectedGift);
                    startContinuousHit(selectedGift);
                }
            }

        } else if (id == R.id.rl_continuous_hit) {
            // Hiding llGiftView marks the panel for dismissal when the current hit animation ends.
            // Count 1 is set, but the group count from the last send is kept.
            llGiftView.setVisibility(View.INVISIBLE);
            llGiftViewTop.setVisibility(View.INVISIBLE);
            selectedGift.setCount(1);
            if (fromActivity) {
                getPresentActivity().continuousHit(selectedGift);
            } else {
                getPresentFragment().continuousHit(selectedGift);
            }
        } else if (id == R.id.rl_gift_view) {
            // Tapping this area closes the panel.
            dismiss();
        }
    }

    public void setFromActivity(boolean fromActivity) {
        this.fromActivity = fromActivity;
    }

    /**
     * Empty, non-numeric or out-of-range text all map to 0, which callers treat as below 1.
     */
    private int parseCount(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Public so the host can start a hit as well; it also makes this gift the current selection.
     */
    public void startContinuousHit(GiftListResponse.GiftBean gift) {
        selectedGift = gift;
        // Repeat count 0 plays the loaded animation once per start.
        if (hitAnimation == null) {
            hitAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_coutinous_hit);
            LinearInterpolator lin = new LinearInterpolator();
            hitAnimation.setInterpolator(lin);
            hitAnimation.setRepeatCount(0);//设置重复次数
            hitAnimation.setRepeatMode(Animation.RESTART);
        }
        hitAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // When a hit finishes the send controls return, the overlay hides and the host is
                // told the panel's hit ended. The dialog closes only if a continuous-hit tap hid
                // the panel.
                showSendViews();
                rlContinuousHit.setVisibility(View.INVISIBLE);
                if (fromActivity) {
                    getPresentActivity().onGiftPanelDismissed();

                } else {
                    getPresentFragment().onDialogDismiss();
                }
                if (llGiftView.getVisibility() == View.INVISIBLE){
                    dismiss();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Controls hide before the overlay shows, so the two never overlap visually.
        hideSendViews();
        rlContinuousHit.setVisibility(View.VISIBLE);
        ivContinuousBg.startAnimation(hitAnimation);

    }

    class GiftPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Replaces a missing list with an empty one, which the later size checks then read.
            if (giftList == null) {
                giftList = new ArrayList<>();
            }
            // Page count is the number of gifts divided by eight, rounded up: 0 gives 0, 3 gives
            // 1, 8 gives 1, 9 gives 2 and 16 gives 2.
            if (giftList.size() % 8 == 0) {
                return giftList.size() / 8;
            } else {
                int value = 1;
                if (giftList.size() >= 8) {
                    value = 1;
                    value += giftList.size() / 8;
                }
                return value;
            }
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            if (position == 0) {
                gridAdapters.clear();
            }

            if (getContext() == null) {
                return super.instantiateItem(container, position);
            }
            RecyclerView rv = new RecyclerView(getContext());
            rv.setOverScrollMode(View.OVER_SCROLL_NEVER);
            rv.setLayoutManager(new GridLayoutManager(activity, 4));
            // Page p covers gifts p*8 up to but excluding min((p+1)*8, size). With 11 gifts, page
            // 1 holds indexes 8 to 10.
            int endIndex = (position + 1) * 8;
            if (!(giftList.size() >= endIndex)) {
                endIndex = giftList.size();
            }
            // The subList is a view backed by giftList, so flag and count changes made through
            // either are shared.
            GiftListAdapter adapter = new GiftListAdapter(getContext(), giftList.subList(position * 8, endIndex));
            adapter.setNewsLayout(fromActivity);
            adapter.setFreeMode(allFree);
            rv.setAdapter(adapter);
            rv.setTag(position);
            adapter.setSelectedIndex(position);
            // The callback gives a position within this page, passed on together with this page's
            // adapter.
            adapter.setOnItemClickListener((position1, item) -> onGiftSelected(adapter, position1, item));
            container.addView(rv);
            return rv;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Pages are rebuilt from giftList when they return, so nothing is kept after removal.
            container.removeView((View) object);
        }
    }

}
