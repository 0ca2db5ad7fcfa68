/*
 * Contract for a gathered content list of a media account. MediaGatherListParams goes to the
 * Presenter, and the View receives the whole MediaContentListGatherResult in one handler.
 */
package com.solmelio.gansu.dao.wrapper.subscribe;

import com.solmelio.gansu.dao.model.params.subscribe.MediaGatherListParams;
import com.solmelio.gansu.dao.model.response.subscribe.MediaContentListGatherResult;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface MediaGatherNewsListWrapper {
    interface View extends IBaseView<Presenter> {
        void handleContentGatherList(MediaContentListGatherResult mediaContentListGatherResult);
    }

    interface Presenter extends IBasePresenter {
        void requestContentGatherList(MediaGatherListParams params);
    }
}
