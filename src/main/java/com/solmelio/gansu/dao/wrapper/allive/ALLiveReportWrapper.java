/*
 * Live room report contract with two requests: submitting ALAddInformParams, and fetching report
 * keywords with no arguments. The View declares a CommonResponse callback and a ReportPhoneBean
 * callback.
 */
package com.solmelio.gansu.dao.wrapper.allive;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.allive.ALAddInformParams;
import com.solmelio.gansu.dao.model.response.news.ReportPhoneBean;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface ALLiveReportWrapper {
    interface Presenter extends IBasePresenter {
        void postReportInfo(ALAddInformParams params);

        /**
         * 直播间举报投诉的关键字
         */
        void postReportPhone();
    }

    interface View extends IBaseView<Presenter> {
        void handlePostReportInfo(CommonResponse response);

        /**
         * 直播间举报投诉关键字
         */
        void handlePostReportPhone(ReportPhoneBean phoneBean);
    }
}
