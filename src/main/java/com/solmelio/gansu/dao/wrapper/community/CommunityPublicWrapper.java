/*
 * Contract for publishing a community post: setCommunityPublicData takes NeighborPublicParams and
 * the view receives a CommonResponse. The handler has the same name as the one in
 * BurstSubmitWrapper.View, but the two interfaces are separate types.
 */
package com.solmelio.gansu.dao.wrapper.community;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.community.NeighborPublicParams;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface CommunityPublicWrapper {
    interface View extends IBaseView<Presenter> {
        void handleSubmitBurstResult(CommonResponse response);
    }

    interface Presenter extends IBasePresenter {
        void setCommunityPublicData(NeighborPublicParams params);
    }
}
