/*
 * Posts a comment through DataRepository.addComment, either at once or only after its text passes
 * a moderation check. The work runs in a task given to fireConcurrenceTask with defaultCallBack. A
 * rejected comment is never sent; a locally built failure response is returned in its place.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;
import android.text.TextUtils;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.moderation.ModerationParams;
import com.solmelio.gansu.dao.model.params.news.AddCommentParams;
import com.solmelio.gansu.dao.model.response.moderation.ModerationResponse;
import com.solmelio.gansu.dao.model.response.news.AddCommentResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Description : 增加评论
 */
public class AddCommentLogic extends BaseLogic {

    /**
     * Assigned after super(...) returns, because Java runs field initializers after the superclass
     * constructor. Any other params type makes the cast fail.
     */
    private AddCommentParams params = (AddCommentParams) getCommonParams();

    protected AddCommentLogic(Context context, Messenger reply,
                              Bundle param) {
        super(context, reply, param);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<AddCommentResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // forcePublish skips moderation and posts the comment as it is.
                if (params.isForcePublish()) {
                    return DataRepository.getInstance(context).addComment(params);
                } else {
                    ModerationParams moderationParams = new ModerationParams();
                    moderationParams.setText(params.getTxt());
                    ModerationResponse response = DataRepository.getInstance(context).getChannelRepository().moderateText(moderationParams);
                    // Only an exact "pass" suggestion lets the comment through. A null response, a
                    // null suggestion or any other value, such as "review", falls to the rejection
                    // branch, since TextUtils.equals is null-safe.
                    if (response != null && TextUtils.equals(response.getResult().getSuggestion(), "pass")) {
                        return DataRepository.getInstance(context).addComment(params);
                    } else {
                        // 审核未通过
                        AddCommentResponse addCommentResponse = new AddCommentResponse();
                        addCommentResponse._success = false;
                        // The code -10 marks this moderation rejection.
                        addCommentResponse._responseCode = -10;
                        return addCommentResponse;
                    }
                }
            }
        });
    }

    public AddCommentLogic(Context context, RemoteCallbackList list,
                           Bundle param) {
        super(context, list, param);
    }
}
