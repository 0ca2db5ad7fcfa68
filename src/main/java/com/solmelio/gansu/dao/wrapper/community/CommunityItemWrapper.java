/*
 * Contract for a community list in which the presenter loads by plate id and the view receives the
 * beans as a plain List.
 */
package com.solmelio.gansu.dao.wrapper.community;

import com.solmelio.gansu.dao.model.response.community.CommunityListBean;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;
import java.util.List;

public interface CommunityItemWrapper {
    interface View extends IBaseView<Presenter> {
        void setCommunityListList(boolean refresh, List<CommunityListBean> data);
    }

    interface Presenter extends IBasePresenter {
        /**
         * Takes a flag and a plate id instead of a parameter object, and the view is handed a
         * boolean and a bare list rather than a response wrapper.
         */
        void requestCommunityListResult(boolean down,String mChildPlateId);
    }
}
