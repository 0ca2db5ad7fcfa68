package com.solmelio.gansu.me.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.params.subscribe.MediaContentDetailParams;
import com.solmelio.gansu.dao.model.params.user.AddReporterCommentParams;
import com.solmelio.gansu.dao.model.params.user.ReporterLiveCommentListParams;
import com.solmelio.gansu.dao.model.response.live.LiveCommentBean;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.model.response.user.ReporterLiveCommentListResponse;
import com.solmelio.gansu.dao.presenter.user.ReporterLivePresenter;
import com.solmelio.gansu.dao.wrapper.user.ReporterLiveWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * A reporter's live cast (a news item of type 17 carries it as "live_media_bean"): its title and
 * the viewers' comments, which a signed-in reader can add to. The cast's player is a device here
 * and shows nothing.
 */
@Route(path = "/me/ReporterLiveDetailActivity")
public class ReporterLiveDetailActivity extends BaseActivity implements ReporterLiveWrapper.View {

    private MediaBean cast;
    private final List<LiveCommentBean> comments = new ArrayList<>();
    private ReporterLiveWrapper.Presenter presenter;

    private TextView tvTitle;
    private LinearLayout llComments;
    private EditText etComment;
    /** a comment list request is out; a second one waits for it (a reply answers all of one kind) */
    private boolean commentsLoading;
    private boolean commentsStale;

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_reporter_live_detail;
    }

    @Override
    protected void initData() {
        cast = getIntent().getParcelableExtra("live_media_bean");
        ImageView back = findViewById(R.id.left_btn);
        back.setOnClickListener(v -> finish());
        tvTitle = findViewById(R.id.tv_live_title);
        llComments = findViewById(R.id.ll_comments);
        etComment = findViewById(R.id.et_comment);
        findViewById(R.id.tv_send).setOnClickListener(v -> sendComment());
        if (cast == null) {
            tvTitle.setText("直播不存在");
            return;
        }
        tvTitle.setText(cast.getTitle());

        presenter = new ReporterLivePresenter(this, this);
        presenter.start();
        MediaContentDetailParams detail = new MediaContentDetailParams();
        detail.setContentId(cast.getId());
        presenter.requestLiveDetail(detail);
        loadComments();
    }

    private void loadComments() {
        // BasePresenter drops every pending request of a logic on its first reply, so a second
        // load sent before the first returns would never be answered: send it after
        if (commentsLoading) {
            commentsStale = true;
            return;
        }
        commentsLoading = true;
        ReporterLiveCommentListParams params = new ReporterLiveCommentListParams();
        params.setCastId(cast.getId());
        params.setPageNum(1);
        params.setPageSize(50);
        presenter.requestDanmakuList(params);
    }

    private void sendComment() {
        String text = etComment.getText().toString().trim();
        if (TextUtils.isEmpty(text) || presenter == null) {
            return;
        }
        if (!UserManager.getInstance().isLoggedIn()) {
            NavigationUtils.startOneKeyLogin();
            return;
        }
        AddReporterCommentParams params = new AddReporterCommentParams();
        params.setCastId(cast.getId());
        params.setContent(text);
        presenter.addReporterLiveComment(params);
    }

    List<LiveCommentBean> getComments() {
        return comments;
    }

    @Override
    public void handleLiveDetail(MediaBean mediaBean) {
        if (mediaBean != null && !TextUtils.isEmpty(mediaBean.getTitle())) {
            tvTitle.setText(mediaBean.getTitle());
        }
    }

    @Override
    public void handleDanmukuList(ReporterLiveCommentListResponse response) {
        commentsLoaded();
        comments.clear();
        if (response.getList() != null) {
            comments.addAll(response.getList());
        }
        llComments.removeAllViews();
        for (LiveCommentBean c : comments) {
            TextView row = new TextView(this);
            row.setText(c.getUserName() + "：" + c.getContent());
            llComments.addView(row);
        }
    }

    @Override
    public void handleAddPrise(NewsPraiseBean newsPraiseBean) {
    }

    @Override
    public void handleDelPrise(NewsPraiseBean newsPraiseBean) {
    }

    @Override
    public void handleAddCollect(CommonResponse commonResponse) {
    }

    @Override
    public void handleDelCollect(CommonResponse commonResponse) {
    }

    @Override
    public void handleAddComment(CommonResponse commonResponse) {
        etComment.setText("");
        ToastUtils.showShort("评论成功");
        loadComments();
    }

    @Override
    public void setPresenter(ReporterLiveWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleError(boolean isSuccess, String errorMsg, int errorCode, String api) {
        // the cast's detail may be missing from the media content; the comments still work
        if (com.solmelio.gansu.dao.logic.user.RequestReporterLiveCommentListLogic.class.getName().equals(errorMsg)) {
            commentsLoaded();
        }
    }

    private void commentsLoaded() {
        commentsLoading = false;
        if (commentsStale) {
            commentsStale = false;
            loadComments();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.stop();
        }
    }
}
