/*
 * Builds the header banner for the civilization section of a news list and wires its entries to
 * routed screens. createView inflates the layout without attaching it, keeps it in bannerView and
 * puts icons on three entries. setSecondLineVisible must come after createView, because it does
 * nothing while bannerView is null. It reveals the practice block, attaches click routes to the
 * origin, action and reservation entries, and shows or hides the second line together with the
 * reservation entry according to the visible field.
 */
package com.solmelio.gansu.news.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.news.R;

public class CivilizationBannerView {
    /**
     * Null until createView assigns it; every other method reads its child views from here.
     */
    private View bannerView;
    /**
     * Read by setSecondLineVisible to choose whether the second line and the reservation entry are
     * shown; starts as true.
     */
    private boolean visible = true;

    public CivilizationBannerView() {
    }


    /**
     * Each drawable goes in the top slot, so the icon sits above the entry's label at the
     * drawable's own intrinsic size; bannerView must already be inflated.
     */
    private void addIconDrawables(Context context) {
        TextView itemOrigin = bannerView.findViewById(R.id.item_origin);
        Drawable drawableOrigin = context.getResources().getDrawable(R.drawable.ic_origin);
        itemOrigin.setCompoundDrawablesWithIntrinsicBounds(null, drawableOrigin, null, null);

        TextView itemAction = bannerView.findViewById(R.id.item_action);
        Drawable drawableAction = context.getResources().getDrawable(R.drawable.ic_action);
        itemAction.setCompoundDrawablesWithIntrinsicBounds(null, drawableAction, null, null);

        TextView itemBaseReser = bannerView.findViewById(R.id.item_base_reser);
        Drawable drawableBaseResor = context.getResources().getDrawable(R.drawable.ic_base_reser);
        itemBaseReser.setCompoundDrawablesWithIntrinsicBounds(null, drawableBaseResor, null, null);
    }

    public View createView(final Context context, ViewGroup parent) {
        // attachToRoot is false, so the caller adds the returned view itself; parent is still used
        // to build the layout params.
        bannerView = LayoutInflater.from(context).inflate(R.layout.news_item_banner, parent, false);
        addIconDrawables(context);
        return bannerView;
    }

    public void setSecondLineVisible(boolean visible) {
        if (bannerView != null) {
            bannerView.findViewById(R.id.practice_view).setVisibility(View.VISIBLE);
            // Origin and action entries each open a routed screen by path, with no login check.
            bannerView.findViewById(R.id.item_origin).setOnClickListener(v -> {
                ARouter.getInstance().build("/civilization/treeListActivity").navigation();

            });
            bannerView.findViewById(R.id.item_action).setOnClickListener(v -> {
                ARouter.getInstance().build("/civilization/actionListActivity").navigation();
            });
            TextView textView = bannerView.findViewById(R.id.item_base_reser);
            textView.setOnClickListener(v -> {
                //预约
                if (UserManager.getInstance().isUserIdPresent()) {
                    if (UserManager.getInstance().isLoggedIn()) {
                        NavigationUtils.navigate("/civilization/subscribeListActivity");
                    } else {
                        NavigationUtils.navigate("/me/bindPhone");
                    }
                } else {
                    NavigationUtils.startOneKeyLogin();
                }
            });
            // The divider and the reservation entry are hidden or shown as a pair, so one never
            // appears without the other.
            if (!visible) {
                bannerView.findViewById(R.id.view_second_line).setVisibility(View.GONE);
                textView.setVisibility(View.GONE);
            } else {
                bannerView.findViewById(R.id.view_second_line).setVisibility(View.VISIBLE);
                textView.setVisibility(View.VISIBLE);
            }
        }
    }
}
