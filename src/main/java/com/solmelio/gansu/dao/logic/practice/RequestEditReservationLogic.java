/*
 * Sends SubsCalendarParams from the bundle to the media repository's getSubsCalendarDays inside a
 * ConcurrentTask, reporting a CommonResponse via defaultCallBack. It mirrors the add-reservation
 * logic, which uses the same params type but calls getSubsCalendar.
 */
package com.solmelio.gansu.dao.logic.practice;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.practice.SubsCalendarParams;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getMediaRepository().getSubsCalendarDays.
 */
public class RequestEditReservationLogic extends BaseLogic {

    private SubsCalendarParams params;

    public RequestEditReservationLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        // Assigned after the superclass constructor, so BaseLogic code run during construction
        // sees it as null.
        params = (SubsCalendarParams) getCommonParams();
    }

    protected RequestEditReservationLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (SubsCalendarParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // The repository is looked up from context only when the task runs.
                return DataRepository.getInstance(context).getMediaRepository().getSubsCalendarDays(params);
            }
        });
    }
}
