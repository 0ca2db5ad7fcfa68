/*
 * Creates its presenter as soon as the view is built. onCreateView inflates getLayoutId, binds
 * views, registers with EventBus if the subclass opts in, builds the presenter by reflection with
 * getContext() and this fragment, starts it, and only then calls initView. onDestroyView stops the
 * presenter, unbinds the views and unregisters from EventBus before calling super. Each new view
 * therefore gets a new presenter, while the previous one was stopped when its view was destroyed.
 */
package com.solmelio.gansu.core.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solmelio.gansu.common.util.LogUtils;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.utils.ReflectUtils;

import java.lang.reflect.Constructor;

import org.greenrobot.eventbus.EventBus;

/**
 * <b>功能描述：</b>项目基础类Fragment<br>
 */
public abstract class BasePresenterFragment<P extends BasePresenter> extends BaseFragment {

    protected Unbinder unbinder;
    protected P presenter;
    protected View rootView;


    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                      @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container,false);
        unbinder = ButterKnife.bind(this, rootView);

        if(isEventBus()  && !EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // Runs before initView, so initView can use the presenter when reflection succeeded.
        startPresenter();
        initView();
        return rootView;
    }

    /*
     * 反射创建Presenter
     */
    @Keep
    private void startPresenter(){
        try {
            Constructor constructor = ReflectUtils.reflectConstructor(getClass());
            if (constructor == null) {
                // When no constructor is found, presenter keeps its previous value, which is null
                // on the first view.
                LogUtils.log("BasePresenterFragment reflect constructor error");
            } else {
                presenter = (P) constructor.newInstance(getContext(), this);
                presenter.start();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isEventBus() {
        return false;
    }

    protected abstract void initView();

    /**
     * 获取布局id
     * @return 布局id
     */
    protected abstract int getLayoutId();

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.stop();
        }

        if (unbinder != null) {
            unbinder.unbind();
        }
        // Unregisters only when the subclass opts in, matching the condition used when
        // registering.
        if (isEventBus() &&  EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        super.onDestroyView();
    }
}
