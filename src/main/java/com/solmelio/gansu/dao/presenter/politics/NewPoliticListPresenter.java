/*
 * Presenter for a public question list: getPublicPolitic passes its parameters to the base request
 * call under GetOpenQaListLogic, and the base later calls handleSuccessReply or handleError, which
 * forward the outcome to the view. start and stop hand the context to the base lifecycle hooks.
 */
package com.solmelio.gansu.dao.presenter.politics;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.politics.GetOpenQaListLogic;
import com.solmelio.gansu.dao.model.params.politics.GetOpenQaListParams;
import com.solmelio.gansu.dao.model.response.politics.GetOpenQaListResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.politics.NewPoliticListWrapper;

/**
 * <p>描述：问政列表presenter</p>
 */
public class NewPoliticListPresenter extends BasePresenter implements NewPoliticListWrapper.Presenter {

    /**
     * Set once in the constructor and used by every callback, so it must be non-null before any
     * reply or error arrives.
     */
    private final NewPoliticListWrapper.View view;

    public NewPoliticListPresenter(Context context, NewPoliticListWrapper.View vieww) {
        super(context);
        view = vieww;
    }

    /**
     * 公众问政列表
     *
     * @param publicPoliticList
     */
    @Override
    public void getPublicPolitic(GetOpenQaListParams publicPoliticList) {
        request(publicPoliticList, GetOpenQaListLogic.class);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void
    handleSuccessReply(String logicName, T t, P p) {

        // Replies are matched by the fully qualified class name of the logic that produced them,
        // and a reply from any other logic is ignored here.
        if (GetOpenQaListLogic.class.getName().equals(logicName)) {
            view.handleGetPublicPolitic((GetOpenQaListResponse) t);
        }

    }

    @Override
    public void handleError(boolean networkNotAvailable, String logicName, int errorCode, String msg) {
        view.handleError(networkNotAvailable, logicName, errorCode, msg);
    }

    @Override
    public void start() {
        // This is the inherited context field, since this class declares none of its own.
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }
}
