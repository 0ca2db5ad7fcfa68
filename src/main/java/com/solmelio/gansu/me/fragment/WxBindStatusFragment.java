/*
 * Shows a bind-status screen with two tappable labels: one opens the launcher activity of the
 * hard-coded package com.tencent.mm, and the other reports back to the host through
 * AuthorizationCallback. The host is captured in onAttach, the views are bound in onCreateView and
 * released in onDestroyView. Both labels send clicks into onViewClicked, which branches on the
 * view id. The host must implement AuthorizationCallback or attaching fails with a
 * RuntimeException.
 */
package com.solmelio.gansu.me.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.core.base.BaseFragment;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.R2;
import com.solmelio.gansu.me.widget.AuthorizationCallback;

public class WxBindStatusFragment extends BaseFragment {


    Unbinder unbinder;
    @BindView(R2.id.pay_wx_from_status)
    TextView pay_wx_from_status;
    @BindView(R2.id.pay_bind_tv)
    TextView pay_bind_tv;
    /**
     * Set from the host in onAttach; onViewClicked still checks it for null before calling it.
     */
    private AuthorizationCallback clickCallback;

    public static WxBindStatusFragment newInstance() {
        return new WxBindStatusFragment();
    }


    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        if (!(context instanceof AuthorizationCallback)) {
            // Fails fast at attach time, so a host without the callback crashes here rather than
            // on the first click.
            throw new RuntimeException(context.toString() + " must implement ClickCall");
        }
        this.clickCallback = (AuthorizationCallback) context;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wx_bind_status, container, false);
        // The Unbinder is kept so onDestroyView can clear the view fields and click listeners; the
        // binding also wires both labels to onViewClicked.
        unbinder = ButterKnife.bind(this, view);
        ARouter.getInstance().inject(this);
        pay_wx_from_status.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Flag 0 selects the blue button background; any other value selects the alternative
        // drawable.
        if (AppThemeInstance.getInstance().getNormalModeFlag() == 0) {
            pay_bind_tv.setBackgroundResource(R.drawable.me_bg_blue_logon);
        } else {
            pay_bind_tv.setBackgroundResource(R.drawable.me_bg_logon);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // The null check and reset keep unbind from running twice, because the binding throws
        // IllegalStateException on a second call.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @OnClick({R2.id.pay_wx_from_status, R2.id.pay_bind_tv})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.pay_wx_from_status) {
            Intent launchIntentForPackage = getActivity().getPackageManager()
                    .getLaunchIntentForPackage("com.tencent.mm");
            // WeChat may not be installed
            if (launchIntentForPackage == null) {
                return;
            }
            // Instead of starting the returned intent directly, a fresh MAIN/LAUNCHER intent
            // targets only its component, and NEW_TASK runs it in its own task.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(launchIntentForPackage.getComponent());
            startActivity(intent);

        } else if (i == R.id.pay_bind_tv) {
            if (clickCallback != null) {
                clickCallback.onAuthorizationStatusCallback();
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On API levels below M, the same host check and capture are repeated in this older
        // callback.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (!(activity instanceof AuthorizationCallback)) {
                throw new RuntimeException(activity.toString() + " must implement ClickCall");
            }
            this.clickCallback = (AuthorizationCallback) activity;
        }
    }
}
