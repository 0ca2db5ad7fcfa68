/*
 * Adds a reflectively built presenter and optional EventBus registration to LazyFragment. Each
 * initView binds views with ButterKnife into unbinder, registers with the default EventBus when
 * isEventBus returns true and it is not already registered, creates and starts a new presenter,
 * then calls initData. onDestroyView stops and drops the presenter before the superclass runs, and
 * onDestroy unbinds the views.
 */
package com.solmelio.gansu.core.base;

import android.view.View;

import androidx.annotation.Keep;

import butterknife.ButterKnife;

import com.solmelio.gansu.common.util.LogUtils;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.utils.ReflectUtils;

import java.lang.reflect.Constructor;

import org.greenrobot.eventbus.EventBus;

public abstract class LazyPresenterFragment<P extends BasePresenter> extends LazyFragment {

    protected P presenter;

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        if (isEventBus()) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
        // On the first view this is still null, because startPresenter() assigns it below. On a
        // later view it is null again, because onDestroyView() cleared it.
        if (presenter != null) {
            presenter.start();
        }
        startPresenter();
        initData();
    }

    /**
     * The constructor comes from ReflectUtils for this class and is invoked with the activity and
     * this fragment; a null constructor is logged and any exception is printed and swallowed,
     * leaving presenter null while initData still runs.
     */
    @Keep
    private void startPresenter() {
        try {
            Constructor constructor = ReflectUtils
                    .reflectConstructor(getClass());
            if (constructor == null) {
                LogUtils.error("LazyPresenterFragment reflect constructor error");
                return;
            }
            presenter = (P) constructor.newInstance(activity,this);
            presenter.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected abstract void initData();

    @Override
    public void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Stopping and clearing here means each recreated view gets a brand-new presenter from
        // startPresenter.
        if (presenter != null) {
            presenter.stop();
            presenter = null;
        }
        super.onDestroyView();
    }

    /**
     * 默认关闭eventbus订阅，如果需要，重载此方法，返回true
     */
    public boolean isEventBus() {
        return false;
    }

}
