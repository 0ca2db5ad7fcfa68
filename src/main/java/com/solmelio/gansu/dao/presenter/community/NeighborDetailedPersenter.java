/*
 * Drives a post's detail screen: it loads the post, pages through its comments, adds or removes
 * comment likes, and bumps the read and share counts. Each action builds or takes its params, most
 * adding the current user id from UserManager, and sends them through request. handleSuccessReply
 * acts only on the post reply and the comment-list reply, so successful like, share and read-count
 * requests trigger no view callback. Comment paging uses this class's own pageNum, isDown and
 * pageSize, together with totalSize.
 */
package com.solmelio.gansu.dao.presenter.community;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.logic.community.NeighborAddCommentPraiseLogic;
import com.solmelio.gansu.dao.logic.community.NeighborDelCommentPraiseLogic;
import com.solmelio.gansu.dao.logic.community.NeighborDetailedCommentLogic;
import com.solmelio.gansu.dao.logic.community.NeighborDetailedLogic;
import com.solmelio.gansu.dao.logic.news.AddReadCountLogic;
import com.solmelio.gansu.dao.logic.news.AddShareCountLogic;
import com.solmelio.gansu.dao.model.params.community.CommentPraiseParams;
import com.solmelio.gansu.dao.model.params.community.NeighborDetailedCommentParams;
import com.solmelio.gansu.dao.model.params.community.NeighborDetailedParams;
import com.solmelio.gansu.dao.model.params.news.AddReadCountParams;
import com.solmelio.gansu.dao.model.params.news.AddShareCountParams;
import com.solmelio.gansu.dao.model.response.community.CommunityListBean;
import com.solmelio.gansu.dao.model.response.community.NeighborDetailedBean;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.community.NeighborDetailedWrapper;

import java.util.List;

public class NeighborDetailedPersenter extends BasePresenter implements NeighborDetailedWrapper.Presenter {

    private NeighborDetailedWrapper.View mView;
    /**
     * Total comment count from the latest comment-list reply, read through getTotalSize; it is 0
     * until such a reply arrives.
     */
    private long totalSize = 0;

    public NeighborDetailedPersenter(Context context, NeighborDetailedWrapper.View view) {
        super(context);
        mView = view;
    }

    public long getTotalSize() {
        return totalSize;
    }

    /**
     * These private fields hide the same-named inherited ones, so paging here reads and writes
     * only these copies, with 10 comments per page.
     */
    private   int pageNum = 1;
    private   boolean isDown ; //是否是下拉刷新
    private   int  pageSize = 10;

    @Override
    public void handleError(boolean isLogicError, String logicName, int code, String msg) {
        // Only a failed post load gets setNeighborDetailedFailure with its message. Failed
        // comment-list, like, share or read-count requests go to the generic handler.
        if (TextUtils.equals(logicName, NeighborDetailedLogic.class.getName())){
            mView.setNeighborDetailedFailure(msg);
        }else {
            mView.handleError(isLogicError, logicName, code, msg);
        }
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String eventCode, T reply, P params) {
        if (TextUtils.equals(eventCode, NeighborDetailedLogic.class.getName())){
            CommunityListBean replier = (CommunityListBean)reply;
            if (replier != null){
                // A post reply with _success false is treated as a failure and shown through the
                // same callback as a request error.
                if (replier._success){
                    if (mView != null)
                        mView.setNeighborDetailedInfo(replier);
                }else {
                    if (mView != null)
                        mView.setNeighborDetailedFailure(replier.msg);
                }
            }
        }else if (TextUtils.equals(eventCode, NeighborDetailedCommentLogic.class.getName())){
            NeighborDetailedBean replier = (NeighborDetailedBean)reply;
            if (replier != null){
                // totalSize is updated even when _success is false, but the list is delivered and
                // pageNum advanced only on success with a view present.
                totalSize = replier.getTotal();
                if (replier._success){
                    List<NeighborDetailedBean> replierList = replier.getList();
                    if (mView != null){
                        mView.setNeighborDetailedCommentData(isDown,replierList);
                        // For example, setNeighborDetailedComment(true, id) requests page 1 of 10,
                        // and a successful reply leaves pageNum at 2 for the next load-more.
                        pageNum++;
                    }
                }

            }

        }
    }

    @Override
    public void setAddCommentPraise(String commentId) {
        CommentPraiseParams params = new CommentPraiseParams();
        params.setCommentId(commentId);
        // Adding and removing a like send the same params shape and differ only in the logic
        // class.
        params.setUserId(UserManager.getInstance().getUserId());
        request(params,NeighborAddCommentPraiseLogic.class);
    }

    @Override
    public void setDelCommentPraise(String commentId) {
        CommentPraiseParams params = new CommentPraiseParams();
        params.setCommentId(commentId);
        params.setUserId(UserManager.getInstance().getUserId());
        request(params,NeighborDelCommentPraiseLogic.class);
    }

    @Override
    public void setNeighborDetailedComment(boolean isDown, String contentId) {
        // A refresh restarts at page 1; otherwise pageNum is what the last successful reply left.
        if(isDown){
            pageNum = 1;
        }
        // The flag is stored so the reply handler, which runs later, can pass it on to the view.
        this.isDown = isDown;
        NeighborDetailedCommentParams params = new NeighborDetailedCommentParams();
        params.setUserId(UserManager.getInstance().getUserId());
        params.setContentId(contentId);
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        request(params,NeighborDetailedCommentLogic.class);
    }

    @Override
    public void setNeighborDetailedInfo(String contentId) {
        NeighborDetailedParams params = new NeighborDetailedParams();
        params.setUserId(UserManager.getInstance().getUserId());
        params.setContentId(contentId);
        request(params,NeighborDetailedLogic.class);
    }

    @Override
    public void addShareCount(AddShareCountParams params) {
        // The caller's share params are sent unchanged.
        request(params,AddShareCountLogic.class);
    }

    @Override
    public void setAddReadCount(String readCountId) {
        AddReadCountParams params = new AddReadCountParams();
        params.setId(readCountId);
        // The read counter gets the given id plus the fixed type "41".
        params.setType("41");
        request(params, AddReadCountLogic.class);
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
}
