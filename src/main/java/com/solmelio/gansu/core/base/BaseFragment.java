/*
 * Tracks whether a fragment is actually visible to the user by folding lifecycle callbacks,
 * show/hide changes and the user-visible hint into one visible flag, and turns changes of that
 * flag into the onFragmentFirstVisible, onFragmentResume and onFragmentPause hooks for subclasses.
 * Every path goes through dispatchUserVisibleHint, which drops repeated states, refuses to become
 * visible while a BaseFragment or LazyFragment parent is invisible, and forwards the change to
 * child fragments. Destroying the view resets the view-created and first-visible flags, so a
 * recreated view gets a fresh first-visible callback. It also reports its hash code to
 * ModuleRegistry and offers permission and soft-keyboard helpers.
 */
package com.solmelio.gansu.core.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.luck.picture.lib.media.permission.PermissionUtils;
import com.luck.picture.lib.media.widget.PermissionDialog;
import com.solmelio.gansu.common.base.BackPressHandler;
import com.solmelio.module_uar.statistic.ModuleRegistry;

import java.util.List;

public abstract class BaseFragment extends Fragment implements BackPressHandler{
    public final String TAG = this.getClass().getName();

    /**
     * Set in onAttach by casting the attach Context and cleared in onDetach, so it is null
     * whenever the fragment is detached.
     */
    protected Activity activity;

    /**
     * Paging defaults for subclasses: pages start at 1 with 10 items per page.
     */
    protected int pageIndex = 1;
    protected int pageSize = 10;

    /**
     * True from onViewCreated until onDestroyView; setUserVisibleHint and onHiddenChanged only
     * report visibility while it is set.
     */
    protected boolean viewCreated;

    /**
     * Stays true until the first visible dispatch and is reset when the view is destroyed;
     * onResume also reads it to skip re-showing a fragment that was never shown.
     */
    private boolean firstVisible = true;

    /**
     * The single visibility state; children read it through isSupportVisible to decide whether
     * they may become visible.
     */
    private boolean visible = false;

    /**
     * Guards dispatchToChildren so the child fragment manager is only read between onAttach and
     * onDetach.
     */
    private boolean attached;
    /**
     * Wall-clock milliseconds taken at onAttach.
     */
    public long enterTime ;

    /**
     * Only children that are BaseFragment, not hidden and with the visible hint set receive the
     * state; LazyFragment children are not reached from here.
     */
    private void dispatchToChildren(boolean visible) {
        if (!attached) {
            return;
        }

        List<Fragment> list;
        list = getChildFragmentManager().getFragments();

        if (!list.isEmpty()) {
            for (Fragment fragment : list) {
                if (fragment instanceof BaseFragment && !fragment.isHidden() && fragment.getUserVisibleHint()) {
                    ((BaseFragment) fragment).dispatchUserVisibleHint(visible);
                }
            }
        }
    }

    /**
     * Reports invisible only when the parent is a BaseFragment or LazyFragment whose visible flag
     * is false; no parent, or a parent of any other type, counts as visible.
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

    /**
     * Order matters: on show the first-visible hook runs before resume and children are told
     * afterwards, while on hide the children pause first and this fragment last. For example, a
     * child asked to show under a hidden parent returns early, then becomes visible when the
     * parent later dispatches true to it.
     */
    public void dispatchUserVisibleHint(boolean visible) {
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
     * Called only from onActivityCreated, right after the first visible dispatch there.
     */
    protected void onLazyLoad() {

    }

    public boolean isSupportVisible() {
        return visible;
    }

    /**
     * Fires the initial visible dispatch and onLazyLoad only when the view already exists and the
     * hint is set; a fragment hinted visible later gets visibility through setUserVisibleHint but
     * no onLazyLoad.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (viewCreated && getUserVisibleHint()) {
            dispatchUserVisibleHint(true);
            onLazyLoad();
        }
    }

    /**
     * The cast throws ClassCastException if the host context is not an Activity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        enterTime = System.currentTimeMillis();
        activity = (Activity) context;
        attached = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Resetting firstVisible means the next view creation triggers onFragmentFirstVisible again.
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
        activity=null;
        attached = false;
    }

    /**
     * Hiding always dispatches false, relying on the repeat check; showing additionally needs a
     * created view and the visible hint.
     */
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
     * The firstVisible test leaves the initial show to onActivityCreated or setUserVisibleHint, so
     * this only restores visibility after an earlier pause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!firstVisible && !isHidden() && !visible && getUserVisibleHint()) {
            dispatchUserVisibleHint(true);
        }
        ModuleRegistry.getInstance().setSecondaryModule(hashCode());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Setting viewCreated here, before onActivityCreated, lets that callback perform the initial
     * visible dispatch.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PermissionUtils.init(activity);
        viewCreated = true;
    }

    /**
     * Before the view exists only the hint is stored; onActivityCreated picks it up later.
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

    public void onFragmentFirstVisible() {

    }

    public void onFragmentResume() {

    }

    public void onFragmentPause() {

    }

    /**
     * When PermissionUtils.hasPermission reports false a PermissionDialog is shown and the
     * listener is attached after show; otherwise the listener's onOk runs immediately, and only if
     * a listener was given.
     */
    protected void requestPermission(final PermissionDialog.OnPermissionClickListener listener, String... permissions) {
        if (!PermissionUtils.hasPermission(permissions)) {
            PermissionDialog mPermissionDialog = new PermissionDialog(activity,permissions);
            mPermissionDialog.show();
            mPermissionDialog.setOnDeleteClickListener(listener);
        } else {
            if (listener!=null)
                listener.onOk();
        }
    }

    /**
     * Uses getActivity() rather than the activity field, so it must run while attached. Showing
     * targets the focused view when there is one and otherwise toggles the keyboard; hiding does
     * nothing unless some view has focus.
     */
    protected void toggleSoftInput(boolean isShow) {
        InputMethodManager imm =
                (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (isShow) {
            if (getActivity().getCurrentFocus() == null){
                imm.toggleSoftInput(2, 0);
            }else{
                imm.showSoftInput(getActivity().getCurrentFocus(),0);
            }
        } else {
            if (getActivity().getCurrentFocus() != null){
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 2);
            }
        }
    }
}
