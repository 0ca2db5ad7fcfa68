/*
 * Loads news properties and recommended party news and delivers them to a view reached only
 * through a dynamic proxy. The constructor keeps the real view in a WeakReference and builds the
 * proxy over it, so every mView call is dropped once the view has been collected, including errors
 * and setPresenter in start. handleSuccessReply picks the branch by the tag's logic class name,
 * and for recommendations it works out pull-down versus load-more from the posted params.
 */
package com.solmelio.gansu.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.news.PartyRecommNewsLogic;
import com.solmelio.gansu.dao.logic.news.RequestNewsPropertiesLogic;
import com.solmelio.gansu.dao.model.params.news.NewsPropertiesParams;
import com.solmelio.gansu.dao.model.params.news.NewsRecommParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsPropertiesResult;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.news.PartyWrapper;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class PartyPresenter extends BasePresenter implements PartyWrapper.Presenter {
    /**
     * The presenter holds the real view only through this weak reference, so it does not keep the
     * view alive.
     */
    private WeakReference<PartyWrapper.View> mWeakReferenceView;
    private PartyWrapper.View mView;

    public PartyPresenter(Context context, PartyWrapper.View view) {
        super(context);
        // getInterfaces lists only the interfaces the view's own class declares, not those of its
        // superclasses, so the proxy cast below throws ClassCastException unless that class itself
        // implements PartyWrapper.View.
        mWeakReferenceView = new WeakReference<PartyWrapper.View>(view);
        // Proxy forwards calls only while the view is still alive
        this.mView = (PartyWrapper.View) Proxy.newProxyInstance(view
                .getClass().getClassLoader(), view.getClass().getInterfaces(),
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args)
                            throws Throwable {
                        WeakReference<PartyWrapper.View> weakReference = mWeakReferenceView;
                        // When the view is gone, the call is skipped and null is returned, which
                        // is harmless for void callbacks.
                        if (weakReference != null && weakReference.get() != null) {
                            return method.invoke(mWeakReferenceView.get(), args);
                        } else {
                            return null;
                        }
                    }
                });

    }

    @Override
    public void handleError(boolean isForceRefreshLogin, String tag, int errorCode, String errorMessage) {
        mView.handleError(isForceRefreshLogin, tag, errorCode, errorMessage);

    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T response, P mPostParams) {
        if (RequestNewsPropertiesLogic.class.getName().equals(tag)) {
            mView.handleNewsPropertiesResult((NewsPropertiesResult) response);
        } else if (PartyRecommNewsLogic.class.getName().equals(tag)) {
            NewsRecommParams params = (NewsRecommParams) mPostParams;
            // Example: a max_behot_time of "0" gives isPullDown true; any other value, including
            // null, gives false.
            boolean isPullDown = "0".equals(params.getMax_behot_time());
            NewsContentResult result = (NewsContentResult) response;
            mView.handleNewsRecommResult(isPullDown, result.getList());
        }
    }


    @Override
    public void requestNewsPropertiesResult(NewsPropertiesParams params) {
        request(params, RequestNewsPropertiesLogic.class);
    }

    @Override
    public void requestNewsRecommResult(NewsRecommParams params) {
        request(params, PartyRecommNewsLogic.class);
    }

    @Override
    public void start() {
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }
}
