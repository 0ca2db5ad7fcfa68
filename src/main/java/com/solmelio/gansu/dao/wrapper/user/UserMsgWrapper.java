/*
 * Contract for a message screen: the Presenter fetches push messages, fetches feedback entries and
 * marks all messages read, with each result in its own View callback.
 */
package com.solmelio.gansu.dao.wrapper.user;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.BaseListParam;
import com.solmelio.gansu.dao.model.params.user.PushMsgListParams;
import com.solmelio.gansu.dao.model.response.user.FeedBackResult;
import com.solmelio.gansu.dao.model.response.user.MsgListResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface UserMsgWrapper {
    interface View extends IBaseView<Presenter> {
        void handleMsgList(MsgListResponse result);

        void handleFeedBackMsg(FeedBackResult result);

        void handleReadAllMsg(CommonResponse result);
    }

    interface Presenter extends IBasePresenter {
        /**
         * Takes no arguments, so the request carries no caller-supplied filter or page.
         */
        void readAllMsg();

        /**
         * Uses the general BaseListParam, whereas requestMsgList takes its own PushMsgListParams.
         */
        void requestFeedBackList(BaseListParam listParams);//反馈消息列表

        void requestMsgList(PushMsgListParams listParams);
    }
}
