/*
 * Exposes the practice endpoints of PracticeApi as blocking methods. Each method turns a params
 * object into its getMapNotNull() map, calls one service method, and passes that Call with the
 * expected result class to FileDownloader.executeForResponse. The class adds no fields of its own,
 * so its methods do not depend on each other or on call order. Several method names differ from
 * the endpoint they reach, so check the service call, not the name, before reusing a method.
 */
package com.solmelio.gansu.dao.repository;

import android.content.Context;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.api.FileDownloader;
import com.solmelio.gansu.dao.api.PracticeApi;
import com.solmelio.gansu.dao.model.params.practice.ActionParams;
import com.solmelio.gansu.dao.model.params.practice.ActionShowParams;
import com.solmelio.gansu.dao.model.params.practice.BaseListParams;
import com.solmelio.gansu.dao.model.params.practice.EnrollParam;
import com.solmelio.gansu.dao.model.params.practice.MyPermissionParams;
import com.solmelio.gansu.dao.model.params.practice.MySubsHistoryParams;
import com.solmelio.gansu.dao.model.params.practice.MySubsParams;
import com.solmelio.gansu.dao.model.params.practice.PracticeDetailsParams;
import com.solmelio.gansu.dao.model.params.practice.PraiseParams;
import com.solmelio.gansu.dao.model.params.practice.SearchParams;
import com.solmelio.gansu.dao.model.params.practice.StationInfoParams;
import com.solmelio.gansu.dao.model.params.practice.StationParams;
import com.solmelio.gansu.dao.model.params.practice.SubsCalendarParams;
import com.solmelio.gansu.dao.model.params.practice.SubsDetailsParams;
import com.solmelio.gansu.dao.model.params.shot.ListParams;
import com.solmelio.gansu.dao.model.response.practice.ActResBean;
import com.solmelio.gansu.dao.model.response.practice.ActionResultResponse;
import com.solmelio.gansu.dao.model.response.practice.ActionShowBean;
import com.solmelio.gansu.dao.model.response.practice.ActionShowResponse;
import com.solmelio.gansu.dao.model.response.practice.BaseListResponse;
import com.solmelio.gansu.dao.model.response.practice.FieldBean;
import com.solmelio.gansu.dao.model.response.practice.MyInstituteResponse;
import com.solmelio.gansu.dao.model.response.practice.MySubsDateResponse;
import com.solmelio.gansu.dao.model.response.practice.MySubsHistoryBean;
import com.solmelio.gansu.dao.model.response.practice.MySubsHistoryResponse;
import com.solmelio.gansu.dao.model.response.practice.PracticeActionResponse;
import com.solmelio.gansu.dao.model.response.practice.SearchResponse;
import com.solmelio.gansu.dao.model.response.practice.StationBean;
import com.solmelio.gansu.dao.model.response.practice.StationInfoResponse;
import com.solmelio.gansu.dao.model.response.practice.StationListResponse;
import com.solmelio.gansu.dao.model.response.practice.TeamBean;

/**
 * The service used by every method is inherited from BaseApi and is created for PracticeApi.class
 * through the constructor.
 */
public class PracticeRepository extends BaseApi<PracticeApi> {

    public PracticeRepository(Context context) {
        super(context, PracticeApi.class);
    }

    /**
     * Sends the SubsCalendarParams map to the addReservation endpoint. The reply is read only as a
     * CommonResponse, so no calendar data comes back from this call.
     */
    public CommonResponse getSubsCalendar(SubsCalendarParams params) {
        return FileDownloader.executeForResponse(CommonResponse.class, service.addReservation(params.getMapNotNull()));
    }

    /**
     * Gives a praise through givePraise. getPraiseResult takes the same PraiseParams type and
     * calls cancelPraise instead.
     */
    public CommonResponse praise(PraiseParams params) {
        return FileDownloader.executeForResponse(CommonResponse.class, service.givePraise(params.getMapNotNull()));
    }

    /**
     * Takes the same SubsCalendarParams type as getSubsCalendar but calls editReservation, so one
     * params object can drive either request.
     */
    public CommonResponse getSubsCalendarDays(SubsCalendarParams params) {
        return FileDownloader.executeForResponse(CommonResponse.class, service.editReservation(params.getMapNotNull()));
    }
    /**
     * Fetches one activity through getBaseActivityById and parses it into ActionResultResponse.
     */
    public ActionResultResponse getActionResult(ActionParams params){
        return FileDownloader.executeForResponse(ActionResultResponse.class, service.getBaseActivityById(params.getMapNotNull()));
    }

    /**
     * getActionShowBean and getActionShow share ActionShowParams but reach different endpoints and
     * parse differently. This one reads signUpActivityShowById as a single ActionShowBean.
     */
    public ActionShowBean getActionShowBean(ActionShowParams params) {
        return FileDownloader.executeForResponse(ActionShowBean.class, service.signUpActivityShowById(params.getMapNotNull()));
    }

    /**
     * This one reads getActivityResultList into the list-style ActionShowResponse.
     */
    public ActionShowResponse getActionShow(ActionShowParams params) {
        return FileDownloader.executeForResponse(ActionShowResponse.class, service.getActivityResultList(params.getMapNotNull()));
    }

    /**
     * Takes ListParams from the shot params package, not a practice params type, for
     * getBaseActivityList.
     */
    public PracticeActionResponse getPracticeActions(ListParams params) {
        return FileDownloader.executeForResponse(PracticeActionResponse.class, service.getBaseActivityList(params.getMapNotNull()));
    }
    public MySubsDateResponse getMySubsDate(MySubsParams params) {
        return FileDownloader.executeForResponse(MySubsDateResponse.class, service.getReservationDates(params.getMapNotNull()));
    }
    /**
     * Returns the institute ids and names from getMyInstituteIdAndNameList, using
     * MyPermissionParams as the request.
     */
    public MyInstituteResponse getMyInstitute(MyPermissionParams params) {
        return FileDownloader.executeForResponse(MyInstituteResponse.class, service.getMyInstituteIdAndNameList(params.getMapNotNull()));
    }
    /**
     * Queries reservations for a date through getReservationInfoByDate. getMySubsHistoryBean
     * fetches a single reservation instead.
     */
    public MySubsHistoryResponse getMySubsHistory(MySubsHistoryParams params) {
        return FileDownloader.executeForResponse(MySubsHistoryResponse.class, service.getReservationInfoByDate(params.getMapNotNull()));
    }
    public BaseListResponse getBaseList(BaseListParams params) {
        return FileDownloader.executeForResponse(BaseListResponse.class, service.getPracticeBaseList(params.getMapNotNull()));
    }

    /**
     * StationInfoParams feeds three endpoints here: queryPracticeSiteInfosByInstituteId (a list),
     * queryInstituteAffiliated, and queryInstituteById.
     */
    public StationListResponse getStationList(StationInfoParams params) {
        return FileDownloader.executeForResponse(StationListResponse.class, service.queryPracticeSiteInfosByInstituteId(params.getMapNotNull()));
    }

    /**
     * Fetches one reservation through getReservation and parses it into the same MySubsHistoryBean
     * type.
     */
    public MySubsHistoryBean getMySubsHistoryBean(SubsDetailsParams params) {
        return FileDownloader.executeForResponse(MySubsHistoryBean.class, service.getReservation(params.getMapNotNull()));
    }

    /**
     * PracticeDetailsParams is shared by getActDetail, getField and getTeam. Each sends it to a
     * different query and parses the reply into its own bean.
     */
    public ActResBean getActDetail(PracticeDetailsParams params) {
        return FileDownloader.executeForResponse(ActResBean.class, service.queryProductActivityResourceInfoById(params.getMapNotNull()));
    }

    public StationInfoResponse getStationInfo(StationInfoParams params) {
        return FileDownloader.executeForResponse(StationInfoResponse.class, service.queryInstituteAffiliated(params.getMapNotNull()));
    }

    /**
     * Despite the method name, this calls cancelPraise, so it withdraws a praise rather than
     * reading one.
     */
    public CommonResponse getPraiseResult(PraiseParams params) {
        return FileDownloader.executeForResponse(CommonResponse.class, service.cancelPraise(params.getMapNotNull()));

    }

    public StationBean getStation(StationInfoParams params) {
        return FileDownloader.executeForResponse(StationBean.class, service.queryInstituteById(params.getMapNotNull()));
    }

    public FieldBean getField(PracticeDetailsParams params) {
        return FileDownloader.executeForResponse(FieldBean.class, service.queryPlaceInfoById(params.getMapNotNull()));
    }
    /**
     * Returns the same StationListResponse type as getStationList but builds it from StationParams
     * through queryStationList.
     */
    public StationListResponse getStations(StationParams params) {
        return FileDownloader.executeForResponse(StationListResponse.class, service.queryStationList(params.getMapNotNull()));
    }
    public TeamBean getTeam(PracticeDetailsParams params) {
        return FileDownloader.executeForResponse(TeamBean.class, service.queryVolunteerTeamById(params.getMapNotNull()));
    }

    /**
     * Search is served by queryInstituteList, so results come back as SearchResponse.
     */
    public SearchResponse search(SearchParams params) {
        return FileDownloader.executeForResponse(SearchResponse.class, service.queryInstituteList(params.getMapNotNull()));
    }

    /**
     * Enrolls through signUpActivityById. Only the common status response is returned.
     */
    public CommonResponse enroll(EnrollParam param) {
        return FileDownloader.executeForResponse(CommonResponse.class, service.signUpActivityById(param.getMapNotNull()));
    }
}
