/*
 * Presenter for a chat or comment list with three requests: newer messages, message history, and
 * posting a comment. Both message requests return a MessageListResult, so handleSuccessReply tells
 * them apart only by goalName, sending new messages to handleNewMessageList and history to
 * handleMessageList. Comment posting yields a plain CommonResponse. The context is kept in a final
 * field declared at the end of the class and used only by start and stop.
 */
package com.solmelio.gansu.dao.presenter.rtf;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.rtf.AddRTFCommentLogic;
import com.solmelio.gansu.dao.logic.rtf.RequestNewMessageListLogic;
import com.solmelio.gansu.dao.logic.rtf.RequestProgramHistoryLogic;
import com.solmelio.gansu.dao.model.params.rft.AddRTFCommandParams;
import com.solmelio.gansu.dao.model.params.rft.MessageListParams;
import com.solmelio.gansu.dao.model.params.rft.NewMessageListParams;
import com.solmelio.gansu.dao.model.response.rtf.MessageListResult;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.rtf.RftChatListWrapper;

public class RftChatPresenter extends BasePresenter implements RftChatListWrapper.Presenter {
    private RftChatListWrapper.View mView;

    public RftChatPresenter(Context mContext, RftChatListWrapper.View mView) {
        super(mContext);
        this.mContext = mContext;
        this.mView = mView;
    }

    @Override
    public void handleError(boolean ifCommonError, String goalName, int errorCode, String errorMsg) {
        mView.handleError(ifCommonError, goalName, errorCode, errorMsg);
    }

    /**
     * Comparison uses equals on the logic classes' full names. Unmatched names are ignored, and a
     * mismatched response type makes the cast throw ClassCastException.
     */
    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String goalName, T response, P parcelable) {
        if(RequestNewMessageListLogic.class.getName().equals(goalName)){
            mView.handleNewMessageList((MessageListResult) response);
        }else if(RequestProgramHistoryLogic.class.getName().equals(goalName)){
            mView.handleMessageList((MessageListResult) response);
        }else if(AddRTFCommentLogic.class.getName().equals(goalName)){
            mView.handleAddRTFComment((CommonResponse)response);
        }
    }

    @Override
    public void requestNewMessageList(NewMessageListParams params) {
        request(params, RequestNewMessageListLogic.class);
    }

    /**
     * Goes through RequestProgramHistoryLogic, whose reply handleSuccessReply routes to
     * handleMessageList.
     */
    @Override
    public void requestMessageList(MessageListParams params) {
        request(params, RequestProgramHistoryLogic.class);
    }

    /**
     * AddRTFCommandParams is sent with AddRTFCommentLogic, and the success reply reaches
     * handleAddRTFComment as a CommonResponse.
     */
    @Override
    public void addRTFComment(AddRTFCommandParams params) {
        request(params,AddRTFCommentLogic.class);
    }

    @Override
    public void start() {
        onStart(mContext);
    }

    @Override
    public void stop() {
        onStop(mContext);
    }

    private final Context mContext;
}
