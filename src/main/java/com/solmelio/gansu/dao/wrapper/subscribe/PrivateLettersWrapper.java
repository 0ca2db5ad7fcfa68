/*
 * Contract for private letters: creating a message, uploading a recording, answering messages and
 * questions, and editing those answers. Answer and recording results come back as
 * InputQuestionResponse, while create and edit results come back as CommonResponse. All Presenter
 * methods return void.
 */
package com.solmelio.gansu.dao.wrapper.subscribe;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.subscribe.AnswerMessageParams;
import com.solmelio.gansu.dao.model.params.subscribe.AnswerQuestionParams;
import com.solmelio.gansu.dao.model.params.subscribe.CreateMessageParams;
import com.solmelio.gansu.dao.model.params.subscribe.EditAnswerMessageParams;
import com.solmelio.gansu.dao.model.params.subscribe.EditAnswerQuestionParams;
import com.solmelio.gansu.dao.model.params.subscribe.InputQuestionUploadFileParams;
import com.solmelio.gansu.dao.model.response.subscribe.InputQuestionResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface PrivateLettersWrapper {

    interface View extends IBaseView<Presenter> {

        void handleCreateMessage(CommonResponse result);

        /**
         * Uses the same InputQuestionResponse and InputQuestionUploadFileParams types as
         * handleRecord and upLoadRecord in InputQuestionWrapper.
         */
        void handleRecord(InputQuestionResponse result);

        /**
         * Both edit callbacks take a plain CommonResponse, while the two answer callbacks take
         * InputQuestionResponse.
         */
        void handleEditAnswerMessage(CommonResponse result);

        void handleEditAnswerQuestion(CommonResponse result);

        void handleAnswerMessage(InputQuestionResponse result);

        void handleAnswerQuestion(InputQuestionResponse result);
    }

    interface Presenter extends IBasePresenter {


        void createMessage(CreateMessageParams params);


        void upLoadRecord(InputQuestionUploadFileParams params);

        void editAnswerMsg(EditAnswerMessageParams params);


        void editAnswerQuestion(EditAnswerQuestionParams params);

        void answerMessage(AnswerMessageParams params);


        void answerQuestion(AnswerQuestionParams params);
    }
}
