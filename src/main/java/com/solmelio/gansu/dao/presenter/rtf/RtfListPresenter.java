/*
 * Links the radio and TV list screen to the request layer. Each request method passes a logic
 * class, and usually a parameter object, to the inherited request call. Replies come back through
 * handleSuccessReply, which picks the view callback by comparing the reply's request name with
 * each logic class's fully qualified name. Errors from any request go to the view unchanged, and
 * start and stop pass the stored context to the inherited lifecycle hooks.
 */
package com.solmelio.gansu.dao.presenter.rtf;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.rtf.GetRadioChannelListLogic;
import com.solmelio.gansu.dao.logic.rtf.RequestChoiceListLogic;
import com.solmelio.gansu.dao.logic.rtf.RequestRTFChannelLevelLogic;
import com.solmelio.gansu.dao.logic.rtf.RequestRTFLiveListLogic;
import com.solmelio.gansu.dao.logic.rtf.RequestVodCategoryListLogic;
import com.solmelio.gansu.dao.logic.rtf.RequestVodIsCategoryLogic;
import com.solmelio.gansu.dao.logic.rtf.RequestVodNoCategoryListLogic;
import com.solmelio.gansu.dao.model.params.BaseListParam;
import com.solmelio.gansu.dao.model.params.rft.ChoiceListParams;
import com.solmelio.gansu.dao.model.params.rft.LiveListParams;
import com.solmelio.gansu.dao.model.response.rtf.ChoiceListResult;
import com.solmelio.gansu.dao.model.response.rtf.LiveListResult;
import com.solmelio.gansu.dao.model.response.rtf.RtfChannelLevelListResponse;
import com.solmelio.gansu.dao.model.response.rtf.RtfChannelListResponse;
import com.solmelio.gansu.dao.model.response.rtf.VodIsClassificationResult;
import com.solmelio.gansu.dao.model.response.rtf.VodProgramBaseResult;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.rtf.RtfListWrapper;

public class RtfListPresenter extends BasePresenter implements RtfListWrapper.Presenter {

    /**
     * Kept so start and stop can give onStart and onStop the same context that was passed to the
     * superclass constructor.
     */
    private final Context mContext;
    private RtfListWrapper.View mView;

    public RtfListPresenter(Context context, RtfListWrapper.View view){
        super(context);
        this.mContext = context;
        this.mView = view;
    }

    @Override
    public void handleError(boolean isSystemError, String requestName, int code, String error) {
        // Errors are not filtered by request name, so the view gets failures from all seven
        // request types and must use requestName to tell them apart.
        mView.handleError(isSystemError, requestName, code, error);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String requestName, T data, P params) {
        // Each branch casts the data on the assumption that the named logic class always returns
        // that response type; any other type would throw ClassCastException. A name that matches
        // no branch is dropped and no callback runs.
        if (RequestChoiceListLogic.class.getName().equals(requestName)) {
            mView.handleChoiceListResult((ChoiceListResult) data);
        } else if (RequestRTFLiveListLogic.class.getName().equals(requestName)) {
            mView.handleLiveListResult((LiveListResult) data);
        } else if (RequestVodIsCategoryLogic.class.getName().equals(requestName)) {
            mView.handleVodIsClassification((VodIsClassificationResult) data);
        } else if (RequestVodCategoryListLogic.class.getName().equals(requestName)) {
            mView.handleVodClassificationResult((VodProgramBaseResult) data);
        } else if (RequestVodNoCategoryListLogic.class.getName().equals(requestName)) {
            // The uncategorised VOD list reuses the choice-list callback, so the view cannot tell
            // these replies from requestChoiceList replies by the callback alone.
            mView.handleChoiceListResult((ChoiceListResult) data);
        } else if (RequestRTFChannelLevelLogic.class.getName().equals(requestName)) {
            mView.handleChannelLevelResult((RtfChannelLevelListResponse) data);
        }else if (GetRadioChannelListLogic.class.getName().equals(requestName)) {
            mView.handleRadioChannelList((RtfChannelListResponse) data);
        }
    }

    /**
     * 发起请求频道级别数据请求
     */
    @Override
    public void requestChannelLevel() {
        // Calls the request overload that takes only the logic class, so no parameter object is
        // sent with this request.
        request(RequestRTFChannelLevelLogic.class);
    }

    @Override
    public void requestChoiceList(ChoiceListParams params) {
        request(params, RequestChoiceListLogic.class);
    }

    /**
     * 获取直播频道列表
     */
    @Override
    public void requestLiveList(LiveListParams params) {
        request(params, RequestRTFLiveListLogic.class);
    }

    @Override
    public void requestRadioChannelList(BaseListParam param) {
        request(param, GetRadioChannelListLogic.class);
    }

    @Override
    public void requestVodClassificationList(ChoiceListParams params) {
        request(params, RequestVodCategoryListLogic.class);
    }

    @Override
    public void requestVodIsClassification(LiveListParams params) {
        // Unlike the other VOD requests, this one takes LiveListParams rather than
        // ChoiceListParams, and its reply arrives through handleVodIsClassification.
        request(params, RequestVodIsCategoryLogic.class);
    }

    @Override
    public void requestVodNoCategoryList(ChoiceListParams params) {
        request(params, RequestVodNoCategoryListLogic.class);
    }

    @Override
    public void start() {
        onStart(mContext);
    }

    @Override
    public void stop() {
        onStop(mContext);
    }
}
