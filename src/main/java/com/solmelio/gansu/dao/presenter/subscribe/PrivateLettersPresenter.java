/*
 * Sends private-letter and question-answer requests and returns each reply to the view. There are
 * calls to create a message, answer or edit a question or message, and upload a voice recording,
 * and each is paired with its own logic class in the inherited request call. handleSuccessReply
 * compares the logic name with each class's full name and casts the result to the type that reply
 * carries. Create and edit replies are read as CommonResponse, while answers and uploads are read
 * as InputQuestionResponse. Errors go to the view unchanged.
 */
package com.solmelio.gansu.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.subscribe.AnswerMessageLogic;
import com.solmelio.gansu.dao.logic.subscribe.AnswerQuestionLogic;
import com.solmelio.gansu.dao.logic.subscribe.CreateMessageLogic;
import com.solmelio.gansu.dao.logic.subscribe.EditAnswerMessageLogic;
import com.solmelio.gansu.dao.logic.subscribe.EditAnswerQuestionLogic;
import com.solmelio.gansu.dao.logic.subscribe.UploadMediaVoiceLogic;
import com.solmelio.gansu.dao.model.params.subscribe.AnswerMessageParams;
import com.solmelio.gansu.dao.model.params.subscribe.AnswerQuestionParams;
import com.solmelio.gansu.dao.model.params.subscribe.CreateMessageParams;
import com.solmelio.gansu.dao.model.params.subscribe.EditAnswerMessageParams;
import com.solmelio.gansu.dao.model.params.subscribe.EditAnswerQuestionParams;
import com.solmelio.gansu.dao.model.params.subscribe.InputQuestionUploadFileParams;
import com.solmelio.gansu.dao.model.response.subscribe.InputQuestionResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.PrivateLettersWrapper;

public class PrivateLettersPresenter extends BasePresenter
        implements PrivateLettersWrapper.Presenter {
    /**
     * Only stop uses this. start passes the inherited context field.
     */
    private Context mContext;
    private PrivateLettersWrapper.View mView;
    private String id;
    private int position;

    public PrivateLettersPresenter(Context context, PrivateLettersWrapper.View view) {
        super(context);
        this.mContext = context;
        this.mView = view;
    }

    @Override
    public void createMessage(CreateMessageParams params) {
        // The reply comes back through handleSuccessReply as a CommonResponse.
        request(params, CreateMessageLogic.class);
    }

    @Override
    public void editAnswerQuestion(EditAnswerQuestionParams params) {
        request(params, EditAnswerQuestionLogic.class);
    }

    @Override
    public void editAnswerMsg(EditAnswerMessageParams params) {
        request(params, EditAnswerMessageLogic.class);
    }

    @Override
    public void answerQuestion(AnswerQuestionParams params) {
        request(params, AnswerQuestionLogic.class);
    }

    @Override
    public void answerMessage(AnswerMessageParams params) {
        request(params, AnswerMessageLogic.class);
    }

    @Override
    public void upLoadRecord(InputQuestionUploadFileParams params) {
        // The voice upload uses its own logic class, and its reply reaches the view through
        // handleRecord.
        request(params, UploadMediaVoiceLogic.class);
    }

    @Override
    public void handleError(boolean dontShow, String logicName, int code, String error) {
        // The view decides what to show, using the dontShow flag and the logic name.
        mView.handleError(dontShow, logicName, code, error);
    }

    @Override
    public void start() {
        // The view needs the presenter before it can call any of the request methods above.
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(mContext);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(
            String logicName, T result, P params) {

        // Branches are checked in order, and a logic name with no match is dropped without any
        // callback.
        if (TextUtils.equals(CreateMessageLogic.class.getName(), logicName)) {
            //发私信
            mView.handleCreateMessage((CommonResponse) result);
        } else if (TextUtils.equals(AnswerQuestionLogic.class.getName(), logicName)) {
            //回答留言问题
            mView.handleAnswerQuestion((InputQuestionResponse) result);
        } else if (TextUtils.equals(AnswerMessageLogic.class.getName(), logicName)) {
            //回复私信
            mView.handleAnswerMessage((InputQuestionResponse) result);
        } else if (TextUtils.equals(EditAnswerQuestionLogic.class.getName(), logicName)) {
            //编辑留言问题
            mView.handleEditAnswerQuestion((CommonResponse) result);
        } else if (TextUtils.equals(EditAnswerMessageLogic.class.getName(), logicName)) {
            //编辑私信
            mView.handleEditAnswerMessage((CommonResponse) result);
        } else if (TextUtils.equals(logicName, UploadMediaVoiceLogic.class.getName())) {
            // The upload reply is read with the same response type as the answer replies.
            mView.handleRecord((InputQuestionResponse) result);
        }
    }
}
