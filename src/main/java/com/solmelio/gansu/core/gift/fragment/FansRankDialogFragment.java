/*
 * Hosts a fans-rank child fragment inside a bottom dialog and titles the dialog by rank type.
 * setRankParams may run before the views exist: it stores the live id and rank type and creates
 * the child fragment if needed. bindViews also creates the child if it is still missing, then
 * picks the title from rankType. initData adds the child to the content frame and assumes the
 * child already exists. Dismissal is passed on to an optional dismiss listener.
 */
package com.solmelio.gansu.core.gift.fragment;

import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.dao.model.response.allive.QueryFansRankResponse;

public class FansRankDialogFragment extends BaseBottomDialog {

    protected FansRankFragment fansRankFragment;
    private FrameLayout contentLayout;

    private QueryFansRankResponse rankResponse;

    private int rankType;
    private String liveId;
    private TextView titleView;
    private View dialogView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_fans_rank_dialog;
    }

    @Override
    protected void initData() {
        // The child's class simple name is used as its tag, so a repeated call finds the earlier
        // copy and does not add a second one into the same container.
        if (getChildFragmentManager().findFragmentByTag(fansRankFragment.getClass().getSimpleName()) == null) {
            getChildFragmentManager().beginTransaction().add(R.id.fl_content_view, fansRankFragment,fansRankFragment.getClass().getSimpleName()).commit();
        }
    }

    @Override
    protected void bindViews(View rootView) {
        this.dialogView = rootView;
        contentLayout = (FrameLayout) rootView.findViewById(R.id.fl_content_view);
        titleView = (TextView)dialogView.findViewById(R.id.tv_title);
        if (fansRankFragment == null) {
            fansRankFragment = new FansRankFragment();
        }
        // Rank type 7 gets the history title and any other type gets the current-rank title;
        // setRankParams must run before the views are bound for the title to match.
        if (rankType == 7) {
            titleView.setText(R.string.live_fans_rank_history);
        } else {
            titleView.setText(R.string.live_fans_rank);
        }
    }

    @Override
    protected void initExtra() {
    }

    /**
     * Also passes the id and type to the child fragment, creating it first if bindViews has not
     * yet done so.
     */
    public void setRankParams(String id , int type) {
        liveId = id;
        if (fansRankFragment == null) {
            fansRankFragment = new FansRankFragment();
        }
        rankType = type;
        fansRankFragment.setRankParams(id, type);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // dismissListener is optional: a dialog restored with its screen has none set.
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }
}
