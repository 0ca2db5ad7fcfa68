/*
 * Presenter that loads question lists and common-question content: getQaList and getContentList
 * each issue a request under their own logic class. handleSuccessReply sends each reply to its own
 * view method by comparing the logic name with those class names, and both requests share one
 * error callback on the view. GetContentListLogic is also used by PoliticCommonQuestionPresenter,
 * whose replies go to that presenter's own view instead.
 */
package com.solmelio.gansu.dao.presenter.politics;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.politics.GetContentListLogic;
import com.solmelio.gansu.dao.logic.politics.GetQaListLogic;
import com.solmelio.gansu.dao.model.params.politics.GetContentListParams;
import com.solmelio.gansu.dao.model.params.politics.GetQaListParams;
import com.solmelio.gansu.dao.model.response.politics.GetContentListResponse;
import com.solmelio.gansu.dao.model.response.politics.GetQaListResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.politics.PoliticListWrapper;

/**
 * <p>描述：问政列表presenter</p>
 */
public class PoliticListPresenter extends BasePresenter implements PoliticListWrapper.Presenter {

    /**
     * Hides any inherited context field, and start and stop pass this one to the base hooks.
     */
    private Context context;
    private PoliticListWrapper.View view;

    public PoliticListPresenter(Context context, PoliticListWrapper.View view) {
        super(context);
        this.context = context;
        this.view = view;
    }

    @Override
    public void getContentList(GetContentListParams params) {
        request(params, GetContentListLogic.class);
    }

    @Override
    public void getQaList(GetQaListParams qaListParams) {
        request(qaListParams, GetQaListLogic.class);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void
    handleSuccessReply(String logicName, T t, P p) {

        // Unmatched logic names are ignored, and each match casts t to the response type of that
        // logic, so a mismatched type would throw ClassCastException here.
        if (GetQaListLogic.class.getName().equals(logicName)) {
            view.handleGetQaList((GetQaListResponse) t);
        } else if (GetContentListLogic.class.getName().equals(logicName)) {
            //常见问题
            view.handleGetContentList((GetContentListResponse) t);
        }

    }

    @Override
    public void handleError(boolean networkNotAvailable, String logicName, int errorCode, String msg) {
        view.handleError(networkNotAvailable, logicName, errorCode, msg);
    }

    @Override
    public void start() {
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }
}
