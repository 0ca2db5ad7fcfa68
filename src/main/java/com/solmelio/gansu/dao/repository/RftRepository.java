/*
 * Maps the RtfApi endpoints for channels, programs, choice lists, comments, activities and IM
 * setup onto one method each, building the query map through getMapNotNull. Nearly every method
 * returns FileDownloader.executeForResponse with the expected result class, so parsing and failure
 * handling are those of that helper. liveActivity alone may skip the regular query, fetching a
 * given URL directly and parsing it with ResponseParser2. The service field comes from BaseApi,
 * which the constructor configures with RtfApi.class.
 */
package com.solmelio.gansu.dao.repository;

import android.content.Context;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.api.FileDownloader;
import com.solmelio.gansu.dao.api.RtfApi;
import com.solmelio.gansu.dao.model.params.BaseListParam;
import com.solmelio.gansu.dao.model.params.live.LiveActivityParams;
import com.solmelio.gansu.dao.model.params.news.LiveImAddrParams;
import com.solmelio.gansu.dao.model.params.news.LiveUserSignParams;
import com.solmelio.gansu.dao.model.params.rft.AddPlayCountParams;
import com.solmelio.gansu.dao.model.params.rft.AddRTFCommandParams;
import com.solmelio.gansu.dao.model.params.rft.ChoiceListParams;
import com.solmelio.gansu.dao.model.params.rft.EPGParams;
import com.solmelio.gansu.dao.model.params.rft.GetChannelInAreaParams;
import com.solmelio.gansu.dao.model.params.rft.GetRftChannelListByRegionParams;
import com.solmelio.gansu.dao.model.params.rft.LiveListParams;
import com.solmelio.gansu.dao.model.params.rft.MessageListParams;
import com.solmelio.gansu.dao.model.params.rft.NewMessageListParams;
import com.solmelio.gansu.dao.model.params.rft.ProgramListParams;
import com.solmelio.gansu.dao.model.params.rft.RTFLiveInfoParams;
import com.solmelio.gansu.dao.model.params.rft.RTFProgramInfoParams;
import com.solmelio.gansu.dao.model.params.rft.RTFSearchParams;
import com.solmelio.gansu.dao.model.params.rft.RftActivityParams;
import com.solmelio.gansu.dao.model.params.rft.RtfChannelByCodeParams;
import com.solmelio.gansu.dao.model.params.rft.VodMoreListParams;
import com.solmelio.gansu.dao.model.params.rft.VodProgramListParams;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.response.allive.ALImAddrResponse;
import com.solmelio.gansu.dao.model.response.live.LiveActivityBaseResult;
import com.solmelio.gansu.dao.model.response.live.NewsLiveUserSigBean;
import com.solmelio.gansu.dao.model.response.rtf.ChoiceListResult;
import com.solmelio.gansu.dao.model.response.rtf.EPGResult;
import com.solmelio.gansu.dao.model.response.rtf.GanSuAreaListResponse;
import com.solmelio.gansu.dao.model.response.rtf.LiveListResult;
import com.solmelio.gansu.dao.model.response.rtf.MessageListResult;
import com.solmelio.gansu.dao.model.response.rtf.ProgramListResult;
import com.solmelio.gansu.dao.model.response.rtf.RTFLiveInfoResult;
import com.solmelio.gansu.dao.model.response.rtf.RftBaseActivityResult;
import com.solmelio.gansu.dao.model.response.rtf.RtfChannelLevelListResponse;
import com.solmelio.gansu.dao.model.response.rtf.RtfChannelListResponse;
import com.solmelio.gansu.dao.model.response.rtf.VodIsClassificationResult;
import com.solmelio.gansu.dao.model.response.rtf.VodProgramBaseResult;
import com.solmelio.gansu.dao.model.response.rtf.VodProgramListResult;
import com.solmelio.gansu.dao.utils.ResponseParser2;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;

public class RftRepository extends BaseApi<RtfApi> {
    public RftRepository(Context context) {
        super(context, RtfApi.class);
    }

    /**
     * Takes ChoiceListParams like choiceList and choiceListByCategory, but reads the category
     * choice program list into a VodProgramBaseResult rather than a ChoiceListResult.
     */
    public VodProgramBaseResult vodProgramBase(ChoiceListParams params) {
        return FileDownloader.executeForResponse(VodProgramBaseResult.class,service.getCategoryChoiceProgramList(params.getMapNotNull()));
    }
    public ChoiceListResult vodMoreList(VodMoreListParams params) {
        return FileDownloader.executeForResponse(ChoiceListResult.class,service.queryChoiceProgramsByCategoryId(params.getMapNotNull()));
    }

    /**
     * Uses the same params type as choiceList. This one reads the categorized list
     * (getChoiceProgramList), while choiceList reads getUncategoryChoiceProgramList.
     */
    public ChoiceListResult choiceListByCategory(ChoiceListParams params) {
        return FileDownloader.executeForResponse(ChoiceListResult.class,service.getChoiceProgramList(params.getMapNotNull()));
    }
    /**
     * Returns the channel's programs as a ProgramListResult. programList takes the same
     * ProgramListParams but reads getChannelChoiceList into a ChoiceListResult.
     */
    public ProgramListResult programListResult(ProgramListParams params) {
        return FileDownloader.executeForResponse(ProgramListResult.class,service.getChannelProgramList(params.getMapNotNull()));
    }

    public VodProgramListResult vodProgramList(VodProgramListParams params) {
        return FileDownloader.executeForResponse(VodProgramListResult.class,service.getProgramVodList(params.getMapNotNull()));
    }
    public ChoiceListResult choiceList(ChoiceListParams params) {
        return FileDownloader.executeForResponse(ChoiceListResult.class,service.getUncategoryChoiceProgramList(params.getMapNotNull()));
    }
    public ChoiceListResult programList(ProgramListParams params) {
        return FileDownloader.executeForResponse(ChoiceListResult.class,service.getChannelChoiceList(params.getMapNotNull()));
    }



    /**
     * liveInfo and programInfo both yield RTFLiveInfoResult. This one reads the live channel info
     * endpoint, and programInfo reads the program detail endpoint, each with its own params type.
     */
    public RTFLiveInfoResult liveInfo(RTFLiveInfoParams params) {
        return FileDownloader.executeForResponse(RTFLiveInfoResult.class,service.getLiveChannelInfo(params.getMapNotNull()));
    }

    public RTFLiveInfoResult programInfo(RTFProgramInfoParams params) {
        return FileDownloader.executeForResponse(RTFLiveInfoResult.class,service.getProgramDetail(params.getMapNotNull()));
    }

    public ChoiceListResult searchRtf(RTFSearchParams params) {
        return FileDownloader.executeForResponse(ChoiceListResult.class,service.queryByKeyword(params.getMapNotNull()));
    }

    /**
     * The IM address and the user config (liveUserSign) come from separate Rft-specific endpoints,
     * each as its own request.
     */
    public ALImAddrResponse liveImAddr(LiveImAddrParams params) {
        return FileDownloader.executeForResponse(ALImAddrResponse.class,service.getIMRequestAddrForRft(params.getMapNotNull()));
    }

    public NewsLiveUserSigBean liveUserSign(LiveUserSignParams params) {
        return FileDownloader.executeForResponse(NewsLiveUserSigBean.class,service.getUserConfigForRft(params.getMapNotNull()));
    }


    /**
     * messageListByUser and messageList take the same MessageListParams. This one reads the
     * program's history comment list, and messageList reads the program comment list.
     * newMessageList reads the newest comments with its own params type.
     */
    public MessageListResult messageListByUser(MessageListParams params) {
        return FileDownloader.executeForResponse(MessageListResult.class,service.getProgramHistoryCommentList(params.getMapNotNull()));
    }

    public MessageListResult messageList(MessageListParams params) {
        return FileDownloader.executeForResponse(MessageListResult.class,service.getProgramCommentList(params.getMapNotNull()));
    }

    public MessageListResult newMessageList(NewMessageListParams param) {
        return FileDownloader.executeForResponse(MessageListResult.class,service.getCommentNewList(param.getMapNotNull()));
    }

    /**
     * Fetches the activity list through the regular API query, bypassing the jsonUrl check that
     * liveActivity makes.
     */
    public LiveActivityBaseResult liveActivityDirect(LiveActivityParams params) {
        return FileDownloader.executeForResponse(LiveActivityBaseResult.class,service.getActivityList(params.getMapNotNull()));
    }

    /**
     * Chooses the source by jsonUrl. TextUtils.isEmpty treats null and "" alike, so either goes to
     * liveActivityDirect. Any other value is passed as-is to fetchBaseUrlPage, and the response is
     * parsed by ResponseParser2.
     */
    public LiveActivityBaseResult liveActivity(LiveActivityParams params) {
        if (TextUtils.isEmpty(params.getJsonUrl())) {
            return liveActivityDirect(params);
        } else {
            Call<ResponseBody> call = service.fetchBaseUrlPage(params.getJsonUrl());
            try {
                // execute blocks the calling thread until the response arrives, so this path must
                // run off the Android main thread.
                return ResponseParser2.parseLiveActivityResult(call.execute());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached only when the jsonUrl fetch throws IOException, in which case callers receive an
        // empty LiveActivityBaseResult rather than an exception.
        return new LiveActivityBaseResult();
    }


    /**
     * Unlike liveActivity, there is no jsonUrl branch here, and the list always comes from
     * getCommentActivityList.
     */
    public RftBaseActivityResult rftActivity(RftActivityParams params) {
        return FileDownloader.executeForResponse(RftBaseActivityResult.class,service.getCommentActivityList(params.getMapNotNull()));
    }

    /**
     * channelList, channelByCode and channelListByRegion all return RtfChannelListResponse. They
     * differ only in endpoint and params: a BaseListParam query here, a level code, or a region.
     */
    public RtfChannelListResponse channelList(BaseListParam param) {
        return FileDownloader.executeForResponse(RtfChannelListResponse.class,service.getRadioChannelList(param.getMapNotNull()));
    }

    /**
     * Asks whether the choice programs are categorized, reusing LiveListParams as the request
     * parameters.
     */
    public VodIsClassificationResult isClassification(LiveListParams param) {
        return FileDownloader.executeForResponse(VodIsClassificationResult.class,service.isChoiceProgramCategory(param.getMapNotNull()));
    }

    public EPGResult epg(EPGParams params) {
        return FileDownloader.executeForResponse(EPGResult.class,service.getEpgInfo(params.getMapNotNull()));

    }

    public CommonResponse addPlayCount(AddPlayCountParams params) {
        return FileDownloader.executeForResponse(CommonResponse.class,service.addPlayCount(params.getMapNotNull()));
    }

    /**
     * Sends the comment through the doComment endpoint, and the reply is mapped to the generic
     * CommonResponse, as in addPlayCount.
     */
    public CommonResponse addRtfCommand(AddRTFCommandParams params) {
        return FileDownloader.executeForResponse(CommonResponse.class,service.doComment(params.getMapNotNull()));
    }

    public LiveListResult liveList(LiveListParams params){
        return FileDownloader.executeForResponse(LiveListResult.class,service.getLiveList(params.getMapNotNull()));
    }

    /**
     * Takes no arguments. The request parameters come from a fresh CommonParams, so the request
     * carries only what CommonParams supplies by default.
     */
    public RtfChannelLevelListResponse channelLevelList() {
        return FileDownloader.executeForResponse(RtfChannelLevelListResponse.class,service.getChannelLevel(new CommonParams().getMapNotNull()));
    }

    public RtfChannelListResponse channelByCode(RtfChannelByCodeParams param) {
        return FileDownloader.executeForResponse(RtfChannelListResponse.class,service.getChannelListByLevelCode(param.getMapNotNull()));
    }

    public RtfChannelListResponse channelListByRegion(GetRftChannelListByRegionParams param) {
        return FileDownloader.executeForResponse(RtfChannelListResponse.class,service.getRftChannelListByRegion(param.getMapNotNull()));
    }

    /**
     * Unlike the other channel queries, the area lookup is read into a GanSuAreaListResponse
     * rather than an RtfChannelListResponse.
     */
    public GanSuAreaListResponse channelInArea(GetChannelInAreaParams param) {
        return FileDownloader.executeForResponse(GanSuAreaListResponse.class,service.getChannelInArea(param.getMapNotNull()));
    }
}
