/*
 * Shows a bottom dialog listing the activities in a LiveActivityBaseResult whose end time has
 * passed, in reverse of their source order. Tapping an entry routes to the vote detail screen. The
 * caller must pass the data through updateResult before the view is built, because onCreateView
 * runs setupList, which reads the stored result at once. Later updateResult calls refresh the list
 * only once the adapter exists. onAttach keeps the host Activity for setupWindow, and a listener
 * given to setDismissListener is told of each dismissal.
 */
package com.solmelio.gansu.news.live;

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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.core.adapter.ActivityAdapter;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.dao.model.response.live.LiveActivityBaseResult;
import com.solmelio.gansu.dao.model.response.live.LiveActivityListResult;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.R2;

import java.util.ArrayList;
import java.util.List;

public class NewsLiveActivityFragment extends DialogFragment {
    private Unbinder unbinder;
    @BindView(R2.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R2.id.recycler_view)
    LRecyclerView recyclerView;
    /**
     * Optional listener called from onDismiss; when it is null, nothing is told.
     */
    protected DialogInterface.OnDismissListener dismissListener;

    private ActivityAdapter adapter;
    /**
     * Last data given to updateResult; setupList reads it without a null check, so it must be set
     * before the view is created.
     */
    private LiveActivityBaseResult result;
    protected Activity activity;

    private void setupList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ActivityAdapter(getContext());
        adapter.setActivityType(1);
        recyclerView.setAdapter(new LRecyclerViewAdapter(adapter));
        // The list is fixed, with no more pages, no pull to refresh and no footer, because all
        // items come from result at once.
        recyclerView.setNoMore(true);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.getmFootView().setVisibility(View.GONE);

        //筛选出已结束的活动，倒序排列
        List<LiveActivityListResult> res = new ArrayList<>();
        // Adding each match at index 0 reverses the order: with ended items A, B, C in the source,
        // res becomes C, B, A. An item whose end time is now or later is left out.
        for (int j = 0; j < result.getActivityList().size(); j++) {
            if (DateUtils2.parseTimestamp(result.getActivityList().get(j).getEndtime()) < System.currentTimeMillis()) {
                res.add(0, result.getActivityList().get(j));
            }
        }
        adapter.updateItems(true, res);
        tv_cancel.setOnClickListener(v -> dismiss());
        adapter.setItemClickListener(new BaseItemAdapter.ItemClickListener() {
            @Override
            public void itemClick(int position, Object item) {
                // This local shadows the field and holds the tapped list item; a type that is not
                // a whole number makes parseInt throw NumberFormatException before navigation.
                LiveActivityListResult result = (LiveActivityListResult) item;

                ARouter.getInstance()
                        .build("/news/voteDetail")
                        .withString("contentId", result.getActivityId())
                        .withInt("contentType", Integer.parseInt(result.getType()))
                        .navigation();
                // Dismissing also runs onDismiss, so the dismiss listener hears of it.
                dismiss();
            }
        });
    }

    /**
     * Edits the window's own attribute object and returns it: full width, content height, pinned
     * to the bottom, with the dialog animation style. Decor padding is cleared so the width
     * reaches the screen edges.
     */
    protected WindowManager.LayoutParams createLayoutParams(Window window) {
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.getDecorView().setPadding(0, 0, 0, 0);
        layoutParams.windowAnimations = com.solmelio.gansu.news.R.style.DialogGiftFragmentStyle;
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        return layoutParams;
    }

    /**
     * Stores the result and builds the same filtered, reversed list as setupList; before the view
     * exists, only the field changes and setupList applies it later.
     */
    public void updateResult(LiveActivityBaseResult result) {
        this.result = result;
        //筛选出已结束的活动，倒序排列
        List<LiveActivityListResult> res = new ArrayList<>();
        for (int j = 0; j < this.result.getActivityList().size(); j++) {
            if (DateUtils2.parseTimestamp(this.result.getActivityList().get(j).getEndtime()) < System.currentTimeMillis()) {
                res.add(0, this.result.getActivityList().get(j));
            }
        }
        if (adapter != null)
            adapter.updateItems(true, res);

    }

    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
    }

    /**
     * Gives the window a transparent background so only the layout shows, and stops it from
     * resizing for the soft keyboard.
     */
    protected void setupWindow() {
        Window window = getDialog().getWindow();
        if (null != window) {
            window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
            DisplayMetrics dm = new DisplayMetrics();

            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            window.setAttributes(createLayoutParams(window));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must be an Activity, or this cast throws ClassCastException.
        activity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set here, before the dialog is built, so that it takes effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomDialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_news_live_activity, container, false);
        tv_cancel = rootView.findViewById(R.id.tv_cancel);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        setupWindow();
        setupList();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (null != dismissListener) {
            dismissListener.onDismiss(dialog);
        }
        super.onDismiss(dialog);
    }

}
