/*
 * Contract for a neighbor post detail keyed by a String id. The Presenter loads the post and its
 * comments and sends share, read and praise updates. The View gets the post as a
 * CommunityListBean, a failure string or a page of comments.
 */
package com.solmelio.gansu.dao.wrapper.community;

import com.solmelio.gansu.dao.model.params.news.AddShareCountParams;
import com.solmelio.gansu.dao.model.response.community.CommunityListBean;
import com.solmelio.gansu.dao.model.response.community.NeighborDetailedBean;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

import java.util.List;

public interface NeighborDetailedWrapper {

    interface View extends IBaseView<Presenter> {

        void setNeighborDetailedInfo(CommunityListBean bean);

        void setNeighborDetailedFailure(String str);

        void setNeighborDetailedCommentData(boolean isRefresh , List<NeighborDetailedBean> commentList);
    }

    interface Presenter extends IBasePresenter {

        void setNeighborDetailedInfo(String id);

        void setNeighborDetailedComment(boolean isRefresh , String id);

        /**
         * The only Presenter method here that takes a params object instead of a String id.
         */
        void addShareCount(AddShareCountParams params);

        void setAddCommentPraise(String str);

        void setDelCommentPraise(String id);

        void setAddReadCount(String id);
    }

}
