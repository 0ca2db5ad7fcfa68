/*
 * Presenter that submits user feedback through FeedBackLogic and passes the CommonResponse reply,
 * or any error, to the view. start registers this presenter with the view before starting the base
 * class.
 */
package com.solmelio.gansu.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.user.FeedBackLogic;
import com.solmelio.gansu.dao.model.params.user.FeedBackParams;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.user.FeedBackWrapper;

/**
 * Feedback presenter
 */
public class FeedBackPresent extends BasePresenter implements FeedBackWrapper.Presenter {

	/**
	 * Receives the feedback result and errors; it is assigned once in the constructor.
	 */
	private FeedBackWrapper.View mView;

	public FeedBackPresent(Context context, FeedBackWrapper.View view) {
		super(context);
		mView = view;
	}

	@Override
	public void start() {
		mView.setPresenter(this);
		onStart(context);
	}

	@Override
	public void stop() {
		onStop(context);
	}

	@Override
	protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String requestId, T response, P subResponse) {
		// equals is called on requestId itself, so requestId must not be null here. Any id other
		// than FeedBackLogic's class name is ignored.
		if (requestId.equals(FeedBackLogic.class.getName())) {
			mView.handleFeedback((CommonResponse) response);
		}
	}

	@Override
	public void handleError(boolean tokenInvalid, String requestId, int code, String msg) {
		mView.handleError(tokenInvalid, requestId, code, msg);
	}

	@Override
	public void submitFeedback(FeedBackParams params) {
		request(params, FeedBackLogic.class);
	}
}
