/*
 * Same visibility tracking as BaseFragment, plus a cached root view: onCreateView inflates
 * getLayoutId() once into rootView, reuses it on later view creations, and passes it to initView
 * each time. Unlike BaseFragment, it marks the view as created in onActivityCreated, checks
 * isHidden before the initial dispatch, has no onLazyLoad, and forwards visibility to both
 * LazyFragment and BaseFragment children. Every change still goes through dispatchUserVisibleHint,
 * which ignores repeats and waits for an invisible parent. On resume it passes its hash code to
 * ModuleRegistry.setVisibleModule, and removeModule when the view is destroyed.
 */
package com.solmelio.gansu.core.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.Unbinder;

import com.solmelio.gansu.common.base.BackPressHandler;
import com.solmelio.module_uar.statistic.ModuleRegistry;

import java.util.List;

public abstract class LazyFragment  extends Fragment implements BackPressHandler {
    public final String TAG = this.getClass().getName();

    protected Activity activity;

    /**
     * Nothing in this class clears it, so after onDestroyView the same view object is returned
     * again.
     */
    protected View rootView = null; // 缓存Fragment view

    /**
     * Holds the view binding made by a subclass's initView; LazyPresenterFragment unbinds it in
     * onDestroy.
     */
    protected Unbinder unbinder;

    private boolean firstVisible = true;

    /**
     * Set in onActivityCreated rather than onViewCreated, so visibility changes before that
     * callback only store the hint.
     */
    private boolean viewCreated = false;

    private boolean visible = false;

    private boolean attached;

    protected int pageIndex = 1;
    protected int pageSize = 10;

    /**
     * Private, so only LazyFragment code calls it; BaseFragment parents never forward to a
     * LazyFragment child. On hide the children pause before this fragment, on show they resume
     * after it.
     */
    private void dispatchUserVisibleHint(boolean visible) {
        if (visible && isParentInvisible()) {
            return;
        }
        if (this.visible == visible) {
            return;
        }
        this.visible = visible;
        if (visible) {
            if (firstVisible) {
                firstVisible = false;
                onFragmentFirstVisible();
            }
            onFragmentResume();
            dispatchToChildren(true);
        } else {
            dispatchToChildren(false);
            onFragmentPause();
        }
    }

    /**
     * LazyFragment children are checked first, then BaseFragment; other fragment types and hidden
     * or unhinted children are skipped.
     */
    private void dispatchToChildren(boolean visible) {
        if (!attached) {
            return;
        }

        List<Fragment> list;
        list = getChildFragmentManager().getFragments();

        if (!list.isEmpty()) {
            for (Fragment fragment : list) {
                if (fragment instanceof LazyFragment && !fragment.isHidden() && fragment.getUserVisibleHint()) {
                    ((LazyFragment) fragment).dispatchUserVisibleHint(visible);
                } else if (fragment instanceof BaseFragment && !fragment.isHidden() && fragment.getUserVisibleHint()) {
                    ((BaseFragment) fragment).dispatchUserVisibleHint(visible);
                }
            }
        }
    }

    private boolean isFragmentVisible(Fragment fragment) {
        return !fragment.isHidden() && fragment.getUserVisibleHint();
    }

    /**
     * A parent that is neither BaseFragment nor LazyFragment, or no parent, is treated as visible.
     */
    private boolean isParentInvisible() {
        boolean invisible = false;
        if (getParentFragment() != null) {
            if (getParentFragment() instanceof BaseFragment) {
                BaseFragment parentFragment = (BaseFragment) getParentFragment();
                if (parentFragment != null && !parentFragment.isSupportVisible()) {
                    invisible = true;
                }
            } else if (getParentFragment() instanceof LazyFragment) {
                LazyFragment parentFragment = (LazyFragment) getParentFragment();
                if (parentFragment != null && !parentFragment.isSupportVisible()) {
                    invisible = true;
                }
            }
        }
        return invisible;
    }

    public boolean isSupportVisible() {
        return visible;
    }

    protected abstract int getLayoutId();

    /**
     * Receives the root view, cached or freshly inflated, and runs on every view creation.
     */
    protected abstract void initView(View savedInstanceState);

    public void onFragmentFirstVisible() {

    }

    public void onFragmentResume() {

    }

    public void onFragmentPause() {

    }

    /**
     * The isHidden check keeps a fragment that starts hidden from reporting itself visible.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewCreated = true;
        if (!isHidden() && getUserVisibleHint()) {
            dispatchUserVisibleHint(true);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
        attached = true;
    }

    /**
     * The superclass result is ignored; initView runs even when the cached rootView is reused, so
     * subclass setup repeats on the same view, for example when a pager destroys and recreates
     * this fragment's view.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        // Overwrites the field set in onAttach with the currently hosting activity.
        activity = getActivity();
        initView(rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Resetting firstVisible makes the next view creation call onFragmentFirstVisible again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        firstVisible = true;
        ModuleRegistry.getInstance().removeModule(hashCode());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
        attached = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            dispatchUserVisibleHint(false);
        } else if (viewCreated && getUserVisibleHint()) {
            dispatchUserVisibleHint(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (visible && getUserVisibleHint()) {
            dispatchUserVisibleHint(false);
        }
    }

    /**
     * The firstVisible test means only a fragment shown before is restored here; the initial show
     * comes from onActivityCreated or setUserVisibleHint.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!firstVisible && !isHidden() && !visible && getUserVisibleHint()) {
            dispatchUserVisibleHint(true);
        }
        ModuleRegistry.getInstance().setVisibleModule(hashCode());
    }

    /**
     * Before onActivityCreated only the hint is stored and later read there.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (viewCreated) {
            if (isVisibleToUser && !visible) {
                dispatchUserVisibleHint(true);
            } else if (!isVisibleToUser && visible) {
                dispatchUserVisibleHint(false);
            }
        }
    }
}
