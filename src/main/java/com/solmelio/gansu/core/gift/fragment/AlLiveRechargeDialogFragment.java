/*
 * Bottom-anchored dialog that shows recharge presets in a three-column grid, lets the user pick
 * one and, on the recharge button, hands the chosen preset to a pay dialog. After binding views,
 * onCreateView styles the window and builds the grid, then asks the presenter for presets, which
 * come back through handleRechargePreset into the adapter. Item taps keep exactly one preset
 * marked and store it in selectedPreset. The recharge click sends that preset to the host activity
 * or the parent fragment, depending on fromLiveRoom, notifies presetListener and dismisses.
 */
package com.solmelio.gansu.core.gift.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.R2;
import com.solmelio.gansu.core.listener.ValueCallback2;
import com.solmelio.gansu.core.recycler.RechargeListAdapter;
import com.solmelio.gansu.dao.model.response.allive.RechargePresetBean;
import com.solmelio.gansu.dao.model.response.allive.RechargePresetResponse;
import com.solmelio.gansu.dao.presenter.allive.ALGiftRechargePresenter;
import com.solmelio.gansu.dao.wrapper.allive.ALGiftRechargeWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 充值
 */
public class AlLiveRechargeDialogFragment extends DialogFragment implements ALGiftRechargeWrapper.View {
    @BindView(R2.id.tv_gift)
    TextView tvGift;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.tv_coin_count)
    TextView tvCoinCount;
    @BindView(R2.id.btn_recharge)
    Button btnRecharge;
    @BindView(R2.id.rl_gift_bottom)
    RelativeLayout rlGiftBottom;
    private Unbinder unbinder;

    private ALGiftRechargeWrapper.Presenter presenter;

    private RechargeListAdapter adapter;

    protected Activity activity;

    protected DialogInterface.OnDismissListener dismissListener;

    /**
     * Same list instance is handed to the adapter and read by the item click handler, so positions
     * reported by the adapter index into it; handleRechargePreset replaces it with the response
     * list and passes that same list to the adapter.
     */
    private List<RechargePresetBean> presets = new ArrayList<>();

    /**
     * Stays null until the user taps an item; onViewClicked refuses to proceed while it is null.
     */
    private RechargePresetBean selectedPreset;
    private ValueCallback2 payListener;
    private boolean fromLiveRoom;
    private boolean bottomStyle;
    private OnPresetSelectedListener presetListener;
    private int coinCount;


    //从底部弹出的充值对话框
    public AlLiveRechargeDialogFragment(boolean bottomStyle, int coinCount) {
        this.bottomStyle = bottomStyle;
        this.coinCount = coinCount;
    }

    public AlLiveRechargeDialogFragment() {
    }

    /**
     * The cast requires the host activity to be a LivePresentActivity; it is called only when
     * fromLiveRoom is true.
     */
    private LivePresentActivity getLiveActivity() {
        return ((LivePresentActivity) getActivity());
    }

    private PresentFragment getPresentFragment() {
        return ((PresentFragment) getParentFragment());
    }

    /**
     * The presenter is created lazily with this fragment as its view unless setPresenter already
     * supplied one, so the preset result is delivered to handleRechargePreset.
     */
    private void loadRechargePreset() {

        if (presenter == null) {
            presenter = new ALGiftRechargePresenter(activity, this);
        }
        presenter.getRechargePreset();

    }

    @Override
    public void handleRechargePreset(RechargePresetResponse response) {
        // Requires initViews to have created the adapter first, which holds because initViews
        // starts this load after building it.
        presets = response.getList();
        adapter.setItems(presets);
    }

    private void initViews() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RechargeListAdapter(getContext(), presets);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((position, item) -> {
            // Clearing every flag before setting one keeps a single selection, e.g. with three
            // presets and a tap on position 1, indexes 0 and 2 end false, index 1 true and becomes
            // selectedPreset; notifyDataSetChanged redraws all cells so the old highlight
            // disappears.
            for (int i = 0; i < presets.size(); i++) {
                presets.get(i).setSelect(false);
            }
            presets.get(position).setSelect(true);
            selectedPreset = presets.get(position);
            adapter.notifyDataSetChanged();
        });

        loadRechargePreset();
    }

    protected WindowManager.LayoutParams buildWindowParams(Window window) {
        // Edits the window's own attribute object and returns it; the changes take effect only
        // when configureWindow passes it to setAttributes.
        WindowManager.LayoutParams windowParams = window.getAttributes();
        window.getDecorView().setPadding(0, 0, 0, 0);
        windowParams.windowAnimations = R.style.DialogGiftFragmentStyle;
        windowParams.gravity = Gravity.BOTTOM;
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        return windowParams;
    }

    public void setPayListener(ValueCallback2 payListener) {
        this.payListener = payListener;
    }

    public void setCoinCount(int coinCount) {
        // Before onCreateView binds the view, or after unbind clears it, the call returns without
        // storing the count.
        if (tvCoinCount == null) return;
        this.coinCount = coinCount;
        tvCoinCount.setText(String.valueOf(coinCount));
    }

    public void setFromLiveRoom(boolean fromLiveRoom) {
        this.fromLiveRoom = fromLiveRoom;
    }

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setPresetListener(OnPresetSelectedListener presetListener) {
        this.presetListener = presetListener;
    }

    public interface OnPresetSelectedListener {
        void onPresetSelected(RechargePresetBean preset);
    }

    @Override
    public void setPresenter(ALGiftRechargeWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleError(boolean isRefresh, String message, int apiIdentifier, String errorCode) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must be an Activity; the stored reference feeds the presenter and the
        // window manager lookup in configureWindow.
        activity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Instances from the no-arg constructor have bottomStyle false and get
        // DialogGiftFragmentStyle; style 0 is DialogFragment.STYLE_NORMAL.
        int style = bottomStyle ? R.style.BottomDialog : R.style.DialogGiftFragmentStyle;
        setStyle(0, style);
    }

    protected void configureWindow() {
        final Window window = requireDialog().getWindow();

        // Transparent background lets the layout's own shape show, and ADJUST_NOTHING keeps the
        // bottom-anchored dialog from moving when a keyboard opens.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
            final DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            window.setAttributes(buildWindowParams(window));
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_recharge, container, false);
        // Binding must come first because configureWindow, initViews and the coin label all use
        // bound views; the dialog already exists here, so requireDialog in configureWindow
        // succeeds.
        unbinder = ButterKnife.bind(this, view);
        configureWindow();

        initViews();
        tvCoinCount.setText(String.valueOf(coinCount));

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The external listener runs before the framework's own dismissal handling.
        if (this.dismissListener != null) {
            this.dismissListener.onDismiss(dialog);
        }

        super.onDismiss(dialog);
    }


    @OnClick(R2.id.btn_recharge)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_recharge) {
            if (selectedPreset == null) {
                ToastUtils.showShort("全选择充值选项");
                return;
            }
            // fromLiveRoom picks the route: true casts the host activity, false uses the parent
            // fragment and skips the call when there is none; presetListener and dismiss run
            // either way.
            if (fromLiveRoom) {
                getLiveActivity().showPayDialog(selectedPreset);
            } else {
                if (getPresentFragment() != null) {
                    getPresentFragment().showPayDialog(selectedPreset);
                }
            }
            if (presetListener != null) {
                presetListener.onPresetSelected(selectedPreset);
            }
            dismiss();
        }
    }
}
