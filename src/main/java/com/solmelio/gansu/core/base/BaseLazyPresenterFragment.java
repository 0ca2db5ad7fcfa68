/*
 * Delays data loading until the fragment's view exists and it is visible, through two paths.
 * tryLoadData is driven by setUserVisibleHint and onActivityCreated, and it needs the view
 * created, the user-visible flag set and a visible parent. tryLoadData1 is driven by
 * onHiddenChanged and needs only a parent that is not hidden. Both paths call onLazyLoad, which
 * builds a new presenter and then runs lazyLoad. They then set isDataLoaded and pass the load on
 * to child fragments. isNeedReload forces a load on every pass, and onDestroyView clears
 * isDataLoaded so that a recreated view loads again.
 */
package com.solmelio.gansu.core.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solmelio.gansu.common.util.LogUtils;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.utils.ReflectUtils;

import java.lang.reflect.Constructor;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseLazyPresenterFragment<P extends BasePresenter> extends BaseFragment {
    /**
     * Always holds this base class's name, so log lines do not show which subclass produced them.
     */
    public final String TAG = BaseLazyPresenterFragment.class.getName();

    protected Unbinder unbinder;
    protected P presenter;
    protected View rootView;

    /**
     * Starts true, and only onHiddenChanged changes it. A child that never receives
     * onHiddenChanged counts as hidden, both for loadHiddenChildren and for its own children's
     * isParentHidden.
     */
    private boolean isHidden = true;

    /*
     * 当前fragment可见
     */
    private boolean isVisibleToUser;

    /*
     * 当前fragment完成初始化
     */
    private boolean isViewCreated;

    /*
     * 当前fragment已加载数据
     */
    protected boolean isDataLoaded;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set once the view exists. tryLoadData is called here because a visible hint that arrived
        // earlier was blocked by this flag.
        isViewCreated = true;
        tryLoadData();
    }

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                      @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);

        if (isEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Null on the first view, because the presenter is only created in onLazyLoad. On a
        // recreated view, the presenter stopped in onDestroyView is started again here.
        if (presenter != null) {
            presenter.start();
        }
        return rootView;
    }

    /**
     * 触发可见子fragment的懒加载
     */
    private void loadVisibleChildren() {
        List<Fragment> allFragments = getChildFragmentManager().getFragments();
        if (allFragments.isEmpty()) {
            return;
        }

        for (Fragment fragment : allFragments) {
            if (!(fragment instanceof BaseLazyPresenterFragment)) {
                continue;
            }

            BaseLazyPresenterFragment child = (BaseLazyPresenterFragment) fragment;
            // Only children whose user-visible hint is true are asked to load.
            if (child.isVisibleToUser) {
                child.tryLoadData();
            }
        }
    }

    /**
     * 触发未隐藏子fragment的懒加载
     */
    private void loadHiddenChildren() {
        List<Fragment> allFragments = getChildFragmentManager().getFragments();
        if (allFragments.isEmpty()) {
            return;
        }

        for (Fragment fragment : allFragments) {
            if (!(fragment instanceof BaseLazyPresenterFragment)) {
                continue;
            }

            BaseLazyPresenterFragment child = (BaseLazyPresenterFragment) fragment;
            // Only children that have been shown through onHiddenChanged are asked to load.
            if (!child.isHidden) {
                child.tryLoadData1();
            }
        }
    }

    public boolean isEventBus() {
        return false;
    }

    /*
     * 获取父fragment的隐藏状态
     */
    private boolean isParentHidden() {
        Fragment parentFragment = getParentFragment();
        // With no parent, this returns false. A parent that is not a BaseLazyPresenterFragment
        // counts as hidden, so tryLoadData1 never loads under such a parent.
        if (parentFragment == null) {
            return false;
        }

        return (parentFragment instanceof BaseLazyPresenterFragment) ?
                ((BaseLazyPresenterFragment) parentFragment).isHidden : true;
    }

    private boolean isParentVisible() {
        Fragment parentFragment = getParentFragment();
        // With no parent, or a parent of another kind, this returns true, so only a lazy parent's
        // visible hint can block tryLoadData.
        return (parentFragment instanceof BaseLazyPresenterFragment)
                ? ((BaseLazyPresenterFragment)parentFragment).isVisibleToUser : true;
    }

    /**
     * 获取布局id
     * @return 布局id
     */
    protected abstract int getLayoutId();

    protected abstract void lazyLoad();

    /**
     * 判断是否需要重新加载
     */
    protected boolean isNeedReload() {
        return false;
    }

    @Override
    public void onDestroy() {
        LogUtils.log(TAG + " onDestroy");
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Unregisters whenever registered, whatever isEventBus returns now.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Every flag returns to its initial value, including isHidden back to true.
        isViewCreated = false;
        isVisibleToUser = false;
        isDataLoaded = false;
        isHidden = true;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.log(TAG + "onDestroyView");
        // The view flags are reset so the next onActivityCreated loads again. The presenter is
        // stopped but kept.
        isDataLoaded = false;
        isViewCreated = false;
        if (presenter != null) {
            presenter.stop();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isHidden = hidden;
        // Only becoming shown triggers a load; hiding does nothing.
        if (!isHidden) {
            tryLoadData1();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint often arrives before the view exists. In that case tryLoadData returns without
        // loading, and onActivityCreated retries.
        this.isVisibleToUser = isVisibleToUser;
        tryLoadData();
    }

    public void tryLoadData() {
        if (getParentFragment() != null) {
            LogUtils.log("parentFragment " + getParentFragment().getClass().getName());
        }
        LogUtils.log("\n\n" + TAG);
        LogUtils.log("isViewCreated " + isViewCreated);
        LogUtils.log("isVisibleToUser " + isVisibleToUser);
        LogUtils.log("isParentVisible " + isParentVisible());
        LogUtils.log("isNeedReload " + isNeedReload());
        LogUtils.log("isDataLoaded " + isDataLoaded);
        // For example, a hint of true before the view exists is skipped. onActivityCreated then
        // passes all three checks and loads once. Later hint changes skip the load because
        // isDataLoaded is true, unless isNeedReload returns true.
        if (isViewCreated && isVisibleToUser && isParentVisible()) {
            if (isNeedReload() || !isDataLoaded) {
                onLazyLoad();
                // Set only after onLazyLoad returns, so a load that throws is attempted again on
                // the next pass.
                isDataLoaded = true;
                loadVisibleChildren();
            }
        }
    }

    public void tryLoadData1() {
        // Unlike tryLoadData, this path does not check isViewCreated or this fragment's own hidden
        // or visible state.
        if (!isParentHidden()) {
            if (isNeedReload() || !isDataLoaded) {
                onLazyLoad();
                isDataLoaded = true;
                loadHiddenChildren();
            }
        }
    }

    @Override
    protected void onLazyLoad() {
        // The presenter is rebuilt before lazyLoad on every load, including forced reloads, so
        // lazyLoad always sees a fresh presenter when reflection succeeds.
        startPresenter();
        lazyLoad();
    }

    /*
     * 反射创建Presenter
     */
    @Keep
    private void startPresenter(){
        try {
            Constructor constructor = ReflectUtils.reflectConstructor(getClass());
            if (constructor == null) {
                LogUtils.log("BaseLazyPresenterFragment reflect constructor error");
            } else {
                // The previous presenter is stopped before it is replaced.
                if (presenter != null) {
                    presenter.stop();
                }
                // Built with the activity field inherited from BaseFragment and this fragment.
                presenter = (P) constructor.newInstance(activity, this);
                presenter.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
