/*
 * Contract for composing a question, covering file upload, question creation, recording upload and
 * answering, plus picture selection using the picture library's LocalMedia type. All four View
 * callbacks take the same InputQuestionResponse, so the callback invoked is what marks which
 * operation finished.
 */
package com.solmelio.gansu.dao.wrapper.subscribe;

import android.app.Activity;

import com.luck.picture.lib.entity.LocalMedia;
import com.solmelio.gansu.dao.model.params.subscribe.AnswerQuestionParams;
import com.solmelio.gansu.dao.model.params.subscribe.CreateQuestionParams;
import com.solmelio.gansu.dao.model.params.subscribe.InputQuestionUploadFileParams;
import com.solmelio.gansu.dao.model.response.subscribe.InputQuestionResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

import java.util.List;

public interface InputQuestionWrapper {

    interface View extends IBaseView<Presenter> {


        void handleUploadFile(InputQuestionResponse result);

        void handleCreateQuestion(InputQuestionResponse result);

        void handleRecord(InputQuestionResponse result);

        void handleAnswerQuestion(InputQuestionResponse result);
    }

    interface Presenter extends IBasePresenter {

        void uploadFile(InputQuestionUploadFileParams params);

        void createQuestion(CreateQuestionParams params);

        /**
         * Shares InputQuestionUploadFileParams with uploadFile. The View keeps a separate
         * handleRecord callback beside handleUploadFile.
         */
        void upLoadRecord(InputQuestionUploadFileParams params);

        void answerQuestion(AnswerQuestionParams params);

        void selectPic(Activity context);


        /**
         * Overload that also takes a List of LocalMedia from the caller. The one-argument form
         * takes only the Activity.
         */
        void selectPic(Activity context, List<LocalMedia> selectList);
    }
}
