/*
 * ButterKnife binding that looks up the recharge dialog's views by id, assigns them to its
 * package-visible fields and routes recharge button clicks to onViewClicked. Required lookups fail
 * with a message naming the field when a view is absent or of another type. unbind nulls those
 * fields and the click listener and may run only once per binding.
 */
package com.solmelio.gansu.core.gift.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.core.R;

public class AlLiveRechargeDialogFragment_ViewBinding implements Unbinder {
    private AlLiveRechargeDialogFragment target;

    private View btnRechargeView;

    @UiThread
    public AlLiveRechargeDialogFragment_ViewBinding(final AlLiveRechargeDialogFragment target, View source) {
        this.target = target;

        target.tvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tvGift'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvCoinCount = Utils.findRequiredViewAsType(source, R.id.tv_coin_count, "field 'tvCoinCount'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'onViewClicked'");
        target.btnRecharge = Utils.castView(view, R.id.btn_recharge, "field 'btnRecharge'", Button.class);
        // Kept so unbind can detach the click listener after the target field is cleared.
        btnRechargeView = view;
        // The debouncing listener ignores a second click that arrives before the first has been
        // handled, so a double tap does not open two pay dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlGiftBottom = Utils.findRequiredViewAsType(source, R.id.rl_gift_bottom, "field 'rlGiftBottom'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AlLiveRechargeDialogFragment target = this.target;
        // A second unbind throws; onDestroyView calls it once per created view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGift = null;

        target.recyclerView = null;

        target.tvCoinCount = null;

        target.btnRecharge = null;

        target.rlGiftBottom = null;

        btnRechargeView.setOnClickListener(null);
        btnRechargeView = null;
    }
}
