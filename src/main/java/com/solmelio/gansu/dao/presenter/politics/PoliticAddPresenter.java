/*
 * Presenter for the submission screen, which sends four kinds of request through the base request
 * call: the code dictionary, the unit list, a question submission and a question-and-answer
 * submission. Successful replies are routed to a matching view callback by logic class name, and
 * errors go to the view unchanged. Upload progress reported by the base is logged and then passed
 * on to the view.
 */
package com.solmelio.gansu.dao.presenter.politics;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.LogUtils;
import com.solmelio.gansu.dao.logic.politics.AddQaLogic;
import com.solmelio.gansu.dao.logic.politics.AddQuestionLogic;
import com.solmelio.gansu.dao.logic.politics.GetCodeListLogic;
import com.solmelio.gansu.dao.logic.politics.GetUnitListLogic;
import com.solmelio.gansu.dao.model.params.politics.AddQaParams;
import com.solmelio.gansu.dao.model.params.politics.AddQuestionParams;
import com.solmelio.gansu.dao.model.params.politics.GetCodeListParams;
import com.solmelio.gansu.dao.model.params.politics.GetUnitListParams;
import com.solmelio.gansu.dao.model.response.politics.GetCodeListResponse;
import com.solmelio.gansu.dao.model.response.politics.GetUnitListResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.politics.PoliticAddWrapper;

/**
 * <p>描述：问政提交presenter</p>
 */
public class PoliticAddPresenter extends BasePresenter implements PoliticAddWrapper.Presenter {

    /**
     * Hides any inherited context field, and this is the one start and stop hand to the base
     * hooks.
     */
    private Context context;
    private PoliticAddWrapper.View view;

    public PoliticAddPresenter(Context context, PoliticAddWrapper.View view) {
        super(context);
        this.context = context;
        this.view = view;
    }

    @Override
    public void getCodeList(GetCodeListParams codeListParams) {
        request(codeListParams, GetCodeListLogic.class);
    }

    @Override
    public void getUnitList(GetUnitListParams unitListParams) {
        request(unitListParams, GetUnitListLogic.class);
    }

    /**
     * addQuestion and addQa use separate logic classes, but both replies arrive as CommonResponse,
     * so the view tells them apart only by which callback fires.
     */
    @Override
    public void addQuestion(AddQuestionParams addQuestionParams) {
        request(addQuestionParams, AddQuestionLogic.class);
    }

    @Override
    public void addQa(AddQaParams addQaParams) {
        request(addQaParams, AddQaLogic.class);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void
    handleSuccessReply(String logicName, T t, P p) {
        // Branch order does not matter because each logic name can equal at most one class name,
        // and a name matching none is dropped without notice.
        if (GetUnitListLogic.class.getName().equals(logicName)) {
            //单位列表
            view.handleGetUnitList((GetUnitListResponse) t);
        } else if (AddQaLogic.class.getName().equals(logicName)) {
            //问政提交
            view.handleAddQa((CommonResponse) t);
        } else if (AddQuestionLogic.class.getName().equals(logicName)) {
            //问题提交
            view.handleAddQuestion((CommonResponse) t);
        } else if (GetCodeListLogic.class.getName().equals(logicName)) {
            //字典
            view.handleGetCodeList((GetCodeListResponse) t);
        }
    }

    /**
     * The base calls this with sizes while an upload runs, and logicName is not consulted, so
     * progress from any request of this presenter reaches the same view method. For example, 512
     * of 2048 logs "PoliticAddPresenter,currentSize:512,totalSize:2048,isComplete:false" and
     * forwards 512, 2048 and false.
     */
    @Override
    protected void handleUploadProcess(String logicName, long currentSize, long totalSize, boolean isComplete) {
        LogUtils.log("PoliticAddPresenter,currentSize:" + currentSize + ",totalSize:" + totalSize + ",isComplete:" + isComplete);
        // A null view skips forwarding, but the log line above is still written.
        if (view != null) {
            view.handleUploadProcess(currentSize, totalSize, isComplete);
        }
    }

    @Override
    public void handleError(boolean networkNotAvailable, String logicName, int errorCode, String msg) {
        // Errors are forwarded without the null check used for upload progress.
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
