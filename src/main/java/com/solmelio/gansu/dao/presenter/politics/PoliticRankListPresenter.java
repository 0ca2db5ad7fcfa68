/*
 * Presenter for a ranking screen: getRankList sends its parameters through the base request under
 * GetQaIndexListLogic, the same logic NewPoliticPresenter uses for its question index list. The
 * reply is delivered to the view's handleRankList as a GetQaIndexListResponse, and failures go to
 * the view's handleError unchanged.
 */
package com.solmelio.gansu.dao.presenter.politics;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.politics.GetQaIndexListLogic;
import com.solmelio.gansu.dao.model.params.politics.GetQaIndexListParams;
import com.solmelio.gansu.dao.model.response.politics.GetQaIndexListResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.politics.PoliticRankListWrapper;

/**
 * <p>描述：问政排行榜presenter</p>
 */
public class PoliticRankListPresenter extends BasePresenter implements PoliticRankListWrapper.Presenter {

    /**
     * Hides any inherited context field, and start and stop pass this one to the base hooks.
     */
    private Context context;
    private PoliticRankListWrapper.View view;

    public PoliticRankListPresenter(Context context, PoliticRankListWrapper.View view) {
        super(context);
        this.context = context;
        this.view = view;
    }

    @Override
    public void getRankList(GetQaIndexListParams params) {
        request(params, GetQaIndexListLogic.class);
    }

    @Override
    public void handleError(boolean networkNotAvailable, String logicName, int errorCode, String msg) {
        view.handleError(networkNotAvailable, logicName, errorCode, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void
    handleSuccessReply(String logicName, T t, P p) {

        // Any reply whose logic name is not GetQaIndexListLogic's class name is ignored.
        if (GetQaIndexListLogic.class.getName().equals(logicName)) {
            //排行列表
            view.handleRankList((GetQaIndexListResponse) t);
        }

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
