/*
 * Presenter for the common questions screen: getQuestionList sends its parameters through the base
 * request under GetContentListLogic, and the content list reply goes to the view's
 * handleQuestionList. Errors go straight to the view.
 */
package com.solmelio.gansu.dao.presenter.politics;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.politics.GetContentListLogic;
import com.solmelio.gansu.dao.model.params.politics.GetContentListParams;
import com.solmelio.gansu.dao.model.response.politics.GetContentListResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.politics.PoliticCommonQuestionsWrapper;

/**
 * <p>描述：常见问题presenter</p>
 */
public class PoliticCommonQuestionPresenter extends BasePresenter implements PoliticCommonQuestionsWrapper.Presenter {

    /**
     * Hides any inherited context field, and this is the one start and stop pass to the base.
     */
    private Context context;
    private PoliticCommonQuestionsWrapper.View view;

    public PoliticCommonQuestionPresenter(Context context, PoliticCommonQuestionsWrapper.View view) {
        super(context);
        this.context = context;
        this.view = view;
    }

    @Override
    public void getQuestionList(GetContentListParams params) {
        request(params, GetContentListLogic.class);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void
    handleSuccessReply(String logicName, T t, P p) {

        // Only GetContentListLogic replies are handled, and any other logic name falls through
        // with no callback.
        if (GetContentListLogic.class.getName().equals(logicName)) {
            view.handleQuestionList((GetContentListResponse) t);
        }

    }

    @Override
    public void handleError(boolean networkNotAvailable, String logicName, int errorCode, String msg) {
        view.handleError(networkNotAvailable, logicName, errorCode, msg);
    }

    @Override
    public void start() {
        // Registers this presenter with the view before the base start hook runs, which no other
        // presenter here does in start.
        view.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }
}
