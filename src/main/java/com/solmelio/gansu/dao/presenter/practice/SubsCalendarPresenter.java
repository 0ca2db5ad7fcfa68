/*
 * Backs a calendar view with five calls: adding and editing a reservation, fetching the institute
 * list, fetching the MySubs date list, and fetching MySubs history. Each request method passes its
 * params and a logic class to the inherited request. handleSuccessReply then compares the request
 * name with each logic class name in turn and calls the matching view method, ignoring names that
 * match none. Add and edit share SubsCalendarParams and CommonResponse, so only their logic
 * classes keep their replies apart.
 */
package com.solmelio.gansu.dao.presenter.practice;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.practice.RequestAddReservationLogic;
import com.solmelio.gansu.dao.logic.practice.RequestEditReservationLogic;
import com.solmelio.gansu.dao.logic.practice.RequestMyPermissionLogic;
import com.solmelio.gansu.dao.logic.practice.RequestMySubsDateLogic;
import com.solmelio.gansu.dao.logic.practice.RequestMySubsHistoryLogic;
import com.solmelio.gansu.dao.model.params.practice.MyPermissionParams;
import com.solmelio.gansu.dao.model.params.practice.MySubsHistoryParams;
import com.solmelio.gansu.dao.model.params.practice.MySubsParams;
import com.solmelio.gansu.dao.model.params.practice.SubsCalendarParams;
import com.solmelio.gansu.dao.model.response.practice.MyInstituteResponse;
import com.solmelio.gansu.dao.model.response.practice.MySubsDateResponse;
import com.solmelio.gansu.dao.model.response.practice.MySubsHistoryResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.practice.SubsCalendarWrapper;

public class SubsCalendarPresenter extends BasePresenter implements SubsCalendarWrapper.Presenter {
    private final Context mContext;
    private SubsCalendarWrapper.View mView;

    public SubsCalendarPresenter(Context context, SubsCalendarWrapper.View view) {
        super(context);
        mContext = context;
        mView = view ;
    }

    @Override
    public void start() {
        onStart(mContext);
    }

    @Override
    public void stop() {
        onStop(mContext);
    }

    @Override
    public void requestAddReservation(SubsCalendarParams params) {
        request(params, RequestAddReservationLogic.class);
    }

    @Override
    public void requestMyInstituteList(MyPermissionParams params) {
        // This uses the same logic as MyPermissionPresenter, so the institute list arrives here as
        // a MyInstituteResponse too.
        request(params, RequestMyPermissionLogic.class);
    }

    @Override
    public void requestMySubsDateList(MySubsParams params) {
        request(params, RequestMySubsDateLogic.class);
    }

    @Override
    public void requestSubsHistory(MySubsHistoryParams params) {
        request(params, RequestMySubsHistoryLogic.class);
    }

    @Override
    public void requestEditReservation(SubsCalendarParams params) {
        // Editing sends the same SubsCalendarParams as adding. RequestEditReservationLogic is the
        // only thing that makes the reply land in handleEditSuccess rather than
        // handleReservationSuccess.
        request(params,RequestEditReservationLogic.class);
    }

    @Override
    public void handleError(boolean isServerError, String requestName, int code, String msg) {
        // Failures are forwarded with requestName, which the view can compare with the logic class
        // names to know which of the five calls failed.
        mView.handleError(isServerError,requestName,code,msg);

    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String requestName, T result, P data) {
        // The chain of checks stops at the first match. Each logic class has its own name, so the
        // order of the branches does not change which view method runs.
        if (RequestAddReservationLogic.class.getName().equals(requestName)) {
            mView.handleReservationSuccess((CommonResponse) result);

        } else if (RequestMyPermissionLogic.class.getName().equals(requestName)) {
            mView.handleInstituteList((MyInstituteResponse) result);

        } else if (RequestMySubsDateLogic.class.getName().equals(requestName)) {
            // Date-list and history replies use separate response types, MySubsDateResponse and
            // MySubsHistoryResponse, so each cast must stay with its own logic class.
            mView.handleSubsDateList((MySubsDateResponse) result);

        } else if (RequestMySubsHistoryLogic.class.getName().equals(requestName)) {
            mView.handleSubsHistory((MySubsHistoryResponse) result);

        } else if (RequestEditReservationLogic.class.getName().equals(requestName)){
            mView.handleEditSuccess((CommonResponse) result);
        }
    }

}
