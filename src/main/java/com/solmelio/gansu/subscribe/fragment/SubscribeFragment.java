/*
 * Hosts one SubscribeNewsFragment inside a FrameLayout. onCreateView binds the frame, then
 * initFragment injects the routed type before building and attaching the child, so the child sees
 * the injected value. When the fragment becomes hidden, it stops the current video unless the
 * floating window is showing.
 */
package com.solmelio.gansu.subscribe.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.core.base.BaseFragment;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowUtils;
import com.solmelio.gansu.core.widget.media.PdmiVideoManager;
import com.solmelio.gansu.subscribe.R;

@Route(path = "/subscribe/subscribeFragment")
public class SubscribeFragment extends BaseFragment {

    private SubscribeNewsFragment newsFragment;

    @BindView(R.id.news_frameLayout)
    FrameLayout news_frameLayout;
    Unbinder unbinder;

    @Autowired
    int type;

    private void addNewsFragment() {
        int newtype = type;
        // For type 0 the child is built with (0, "", 1, true); the third argument is always type +
        // 1.
        newsFragment = SubscribeNewsFragment.getNewInstance(newtype, "", newtype + 1, true);
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();

        // Only types 0 and 1 put the child into the frame; any other type builds it but commits an
        // empty transaction, so nothing is shown.
        switch (newtype) {
            case 0:
                fragmentTransaction.replace(R.id.news_frameLayout, newsFragment);
                break;
            case 1:
                fragmentTransaction.replace(R.id.news_frameLayout, newsFragment);
                break;
            default:
                break;
        }
        // commitAllowingStateLoss does not throw if the parent's state has already been saved, and
        // a change committed that late can be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    protected void initFragment() {
        // Injection has to come before addNewsFragment, or type keeps its default of 0.
        ARouter.getInstance().inject(this);

        addNewsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subscribe, container, false);
        unbinder = ButterKnife.bind(this, view);

        initFragment();

        return view;
    }


    @Override
    public boolean onBackPressed() {
        return false;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (!getUserVisibleHint()) {
            // The video keeps playing while the floating window is showing.
            if (!FloatWindowUtils.isShowing()) {
                PdmiVideoManager.stopCurrent();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
