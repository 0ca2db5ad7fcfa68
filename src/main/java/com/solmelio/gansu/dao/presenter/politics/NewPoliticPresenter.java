/*
 * Presenter for the question home screen, which issues two independent requests:
 * getPoliticCarouses with no params object and getQaIndexList with caller-supplied parameters.
 * Each reply comes back through handleSuccessReply, which picks the view callback by the name of
 * the logic class. Failures from either request go to the view's single handleError along with the
 * logic name, so the view can tell them apart.
 */
package com.solmelio.gansu.dao.presenter.politics;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.politics.GetPoliticCarousesLogic;
import com.solmelio.gansu.dao.logic.politics.GetQaIndexListLogic;
import com.solmelio.gansu.dao.model.params.politics.GetQaIndexListParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.politics.GetQaIndexListResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.politics.NewPoliticWrapper;

/**
 * <p>描述：新问政presenter</p>
 */
public class NewPoliticPresenter extends BasePresenter implements NewPoliticWrapper.Presenter {

    /**
     * Hides any inherited context field, and start and stop pass this one to the base hooks.
     */
    private Context context;
    private NewPoliticWrapper.View view;

    public NewPoliticPresenter(Context context, NewPoliticWrapper.View view) {
        super(context);
        this.context = context;
        this.view = view;
    }


    @Override
    public void getPoliticCarouses() {
        request(GetPoliticCarousesLogic.class);
    }

    @Override
    public void getQaIndexList(GetQaIndexListParams indexListParams) {
        request(indexListParams, GetQaIndexListLogic.class);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void
    handleSuccessReply(String logicName, T t, P p) {
        // The logic name decides the cast: GetQaIndexListLogic results are read as
        // GetQaIndexListResponse and carousel results as NewsContentResult. A logic class that
        // returns another type would fail here with ClassCastException, and unmatched names get no
        // callback.
        if (GetQaIndexListLogic.class.getName().equals(logicName)) {
            //问政列表
            view.handleQaIndexList((GetQaIndexListResponse) t);
        }else if (GetPoliticCarousesLogic.class.getName().equals(logicName)){
            //轮播
            view.handlePoliticCarouses((NewsContentResult) t);
        }

    }

    @Override
    public void handleError(boolean networkNotAvailable, String logicName, int errorCode, String msg) {
        view.handleError(networkNotAvailable, logicName, errorCode, msg);
    }

    @Override
    public void start() {
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }
}
