/*
 * Creates the presenter by reflection just before the list is set up and stops it when the view is
 * destroyed. startPresenter runs first, so createAdapter and other setup in super.initRecyclerView
 * can already use the presenter field.
 */
package com.solmelio.gansu.core.base;

import androidx.annotation.Keep;

import com.solmelio.gansu.common.util.LogUtils;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.utils.ReflectUtils;

import java.lang.reflect.Constructor;

/**
 * 描述：带Presenter的RecyclerView基类
 */

public abstract class BasePresenterRvFragment<P extends BasePresenter, T, K extends CommonViewHolder> extends
        BaseRecyclerViewFragment<T, K> {

    /**
     * Stays null if no constructor is found or if creating or starting the presenter throws. The
     * exception is only printed.
     */
    protected P presenter;

    /**
     * 另起Presenter
     */
    @Keep
    private void startPresenter() {
        try {//create the Presenter through reflection, its constructor takes (Context, view)
            Constructor constructor = ReflectUtils.reflectConstructor(getClass());
            if (constructor == null) {
                LogUtils.error("BasePresenterFragment reflect constructor error");
                return;
            }
            // The fragment passes itself as the view argument. The result is cast to P without any
            // check, so a constructor returning another type fails on first use.
            presenter = (P) constructor.newInstance(getContext(), this);
            presenter.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void initRecyclerView() {
        startPresenter();
        super.initRecyclerView();
    }

    @Override
    public void onDestroyView() {
        // The null check covers the case where startPresenter failed and left no presenter.
        if (presenter != null) {
            presenter.stop();
        }
        super.onDestroyView();
    }
}
