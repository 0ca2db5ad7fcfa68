/*
 * Backs the start-live screen with two requests: uploading a cover file and creating the live
 * session, each sent through the inherited request call with its own logic class. Replies return
 * to handleSuccessReply, which matches the tag case-insensitively against the logic class name and
 * casts the response for the view. Errors are passed through as they arrive.
 */
package com.solmelio.gansu.dao.presenter.allive;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.allive.CreatLiveLogic;
import com.solmelio.gansu.dao.logic.allive.UploadFileLogic;
import com.solmelio.gansu.dao.model.params.allive.CreatLiveParams;
import com.solmelio.gansu.dao.model.params.alrecord.UploadFileParams;
import com.solmelio.gansu.dao.model.response.allive.CreateLiveResponse;
import com.solmelio.gansu.dao.model.response.alrecord.InputFileResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.allive.BeginLiveWrapper;

public class BeginLivePresenter extends BasePresenter implements BeginLiveWrapper.Presenter {

    private BeginLiveWrapper.View mView;

    public BeginLivePresenter(Context context, BeginLiveWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void uploadCover(UploadFileParams uploadFileParams) {
        request(uploadFileParams, UploadFileLogic.class);
    }


    @Override
    public void creatLive(CreatLiveParams creatLiveParams) {
        request(creatLiveParams, CreatLiveLogic.class);
    }

    @Override
    public void handleError(boolean cancel, String logic, int code, String msg) {
        mView.handleError(cancel,logic,code,msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T logic, P list) {
        if(UploadFileLogic.class.getName().equalsIgnoreCase(tag)) {
            // Assumes the upload logic replies with an InputFileResponse; any other type throws
            // ClassCastException here.
            mView.handleUploadCover((InputFileResponse) logic);
        } else if (CreatLiveLogic.class.getName().equalsIgnoreCase(tag)) {
            mView.handleCreatLive((CreateLiveResponse) logic);
        }else if (CreatLiveLogic.class.getName().equalsIgnoreCase(tag)) {
            mView.handleCreatLive((CreateLiveResponse) logic);
        }
    }

    @Override
    public void start() {
        // The view is given this presenter before the base start hook runs, so it can issue calls
        // such as uploadCover or creatLive.
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }
}
