/*
 * Presenter for a question detail screen: getQaDetail requests the detail under GetQaDetailLogic
 * and setSatisfy sends SetSatisfyParams under SetSatisfyLogic, both through the base request call.
 * handleSuccessReply routes each reply by logic class name to handleGetQaDetail or handleSatisfy.
 * handleError passes every failure to the view with the logic name, so the view can tell which
 * call failed.
 */
package com.solmelio.gansu.dao.presenter.politics;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.politics.GetQaDetailLogic;
import com.solmelio.gansu.dao.logic.politics.SetSatisfyLogic;
import com.solmelio.gansu.dao.model.params.politics.GetQaDetailParams;
import com.solmelio.gansu.dao.model.params.politics.SetSatisfyParams;
import com.solmelio.gansu.dao.model.response.politics.GetQaDetailResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.politics.PoliticDetailWrapper;

/**
 * <p>描述：问政详情presenter</p>
 */
public class PoliticDetailPresenter extends BasePresenter implements PoliticDetailWrapper.Presenter {

    /**
     * Hides any inherited context field, and start and stop pass this one to the base hooks.
     */
    private Context context;
    private PoliticDetailWrapper.View view;

    public PoliticDetailPresenter(Context context, PoliticDetailWrapper.View view) {
        super(context);
        this.context = context;
        this.view = view;
    }

    @Override
    public void getQaDetail(GetQaDetailParams detailParams) {
        request(detailParams, GetQaDetailLogic.class);
    }

    @Override
    public void setSatisfy(SetSatisfyParams params) {
        request(params, SetSatisfyLogic.class);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void
    handleSuccessReply(String logicName, T t, P p) {
        // The satisfaction reply is read as the generic CommonResponse, while the detail reply has
        // its own type. The cast is chosen by the logic name, not by inspecting the response
        // object.
        if (GetQaDetailLogic.class.getName().equals(logicName)) {
            //问政详情
            view.handleGetQaDetail((GetQaDetailResponse) t);
        } else if (SetSatisfyLogic.class.getName().equals(logicName)) {
            //满意度设置
            view.handleSatisfy((CommonResponse) t);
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
