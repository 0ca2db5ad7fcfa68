/*
 * Declares the contract for a chat list screen. The presenter requests new messages by
 * NewMessageListParams, requests the message list by MessageListParams, and adds a comment by
 * AddRTFCommandParams. The view has one callback for each.
 */
package com.solmelio.gansu.dao.wrapper.rtf;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.rft.AddRTFCommandParams;
import com.solmelio.gansu.dao.model.params.rft.MessageListParams;
import com.solmelio.gansu.dao.model.params.rft.NewMessageListParams;
import com.solmelio.gansu.dao.model.response.rtf.MessageListResult;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface RftChatListWrapper {
    interface View extends IBaseView<Presenter> {
        /**
         * Both list callbacks take the same MessageListResult type, while the two requests use
         * distinct params types.
         */
        void handleNewMessageList(MessageListResult result);
        void handleMessageList(MessageListResult result);
        void handleAddRTFComment(CommonResponse result);
    }

    interface Presenter extends IBasePresenter {
        void requestNewMessageList(NewMessageListParams params);
        void requestMessageList(MessageListParams params);
        void addRTFComment(AddRTFCommandParams params);
    }
}
