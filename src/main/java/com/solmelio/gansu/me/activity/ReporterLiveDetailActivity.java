/*
 * Plays and discusses a reporter's live cast given as a MediaBean. The page first shows the title
 * and starts the player with that bean, then asks ReporterLivePresenter for the fresh detail and
 * the comment list. The detail reply replaces the bean and redraws the like and collect state; it
 * restarts the player only when the stream URL changed. Comment loads are serialised through
 * commentsLoading and commentsStale, and a successful new comment triggers a reload. Like and
 * collect taps choose add or delete from the bean's flags, which the reply handlers then flip.
 * onDestroy stops the presenter and the current video.
 */
package com.solmelio.gansu.me.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.StringUtils2;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.widget.media.PdmiVideoManager;
import com.solmelio.gansu.core.widget.media.PdmiVideoPlayer;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.params.subscribe.AddPraiseParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaAddCollectParams;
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
 * A reporter's live cast (a news item of type 17 carries it as "live_media_bean"): its title, its
 * stream in the app's player, the viewers' comments, which a signed-in reader can add to, and its
 * like and collect controls.
 */
@Route(path = "/me/ReporterLiveDetailActivity")
public class ReporterLiveDetailActivity extends BaseActivity implements ReporterLiveWrapper.View {

    /**
     * The current cast. handleLiveDetail swaps it for the server's bean, and every later toggle
     * and request reads the swapped one.
     */
    private MediaBean cast;
    /**
     * Refilled as a whole by each list reply and exposed to the package through getComments.
     */
    private final List<LiveCommentBean> comments = new ArrayList<>();
    private ReporterLiveWrapper.Presenter presenter;

    private TextView tvTitle;
    private LinearLayout llComments;
    private EditText etComment;
    private PdmiVideoPlayer player;
    private ImageView ivPraise;
    private TextView tvPraise;
    private ImageView ivCollect;
    /** a comment list request is out; a second one waits for it (a reply answers all of one kind) */
    private boolean commentsLoading;
    /**
     * Set when a load is asked for while one is out. commentsLoaded then sends exactly one more,
     * however many were asked; for example, three comments sent during one load lead to a single
     * follow-up request.
     */
    private boolean commentsStale;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reporter_live_detail;
    }

    @Override
    protected void initData() {
        // May be null. Then the page only shows "直播不存在" and presenter stays null, which is why the
        // toggles and sendComment check presenter first.
        cast = getIntent().getParcelableExtra("live_media_bean");
        ImageView back = findViewById(R.id.left_btn);
        back.setOnClickListener(v -> finish());
        tvTitle = findViewById(R.id.tv_live_title);
        llComments = findViewById(R.id.ll_comments);
        etComment = findViewById(R.id.et_comment);
        findViewById(R.id.tv_send).setOnClickListener(v -> sendComment());
        player = findViewById(R.id.video_view);
        ivPraise = findViewById(R.id.iv_bottom_praise);
        tvPraise = findViewById(R.id.tv_bottom_praise_num);
        ivCollect = findViewById(R.id.iv_bottom_collection);
        ivPraise.setOnClickListener(v -> togglePraise());
        tvPraise.setOnClickListener(v -> togglePraise());
        ivCollect.setOnClickListener(v -> toggleCollect());
        if (cast == null) {
            tvTitle.setText("直播不存在");
            return;
        }
        tvTitle.setText(cast.getTitle());
        // Plays the feed's URL at once, without waiting for the detail reply.
        setupPlayer();

        presenter = new ReporterLivePresenter(this, this);
        presenter.start();
        MediaContentDetailParams detail = new MediaContentDetailParams();
        detail.setContentId(cast.getId());
        presenter.requestLiveDetail(detail);
        // Needs presenter and cast set, so it runs only after the null check and the presenter's
        // start.
        loadComments();
    }

    private void loadComments() {
        // BasePresenter drops every pending request of a logic on its first reply, so a second
        // load sent before the first returns would never be answered: send it after
        if (commentsLoading) {
            commentsStale = true;
            return;
        }
        // Cleared only by commentsLoaded, reached from the list reply or from the matching error
        // in handleError.
        commentsLoading = true;
        ReporterLiveCommentListParams params = new ReporterLiveCommentListParams();
        params.setCastId(cast.getId());
        params.setPageNum(1);
        // Only the first page of at most 50 comments is ever loaded; there is no paging.
        params.setPageSize(50);
        presenter.requestDanmakuList(params);
    }

    /** The cast's stream in the player, with its title and cover, as the app's other live pages set it up. */
    private void setupPlayer() {
        // Prefers coverImg_s and falls back to coverImg; when both are empty, no cover is loaded.
        String cover = TextUtils.isEmpty(cast.getCoverImg_s()) ? cast.getCoverImg() : cast.getCoverImg_s();
        if (!TextUtils.isEmpty(cover)) {
            player.loadCover(cover, R.drawable.vc_image_loading_2_1);
        }
        // A null URL is passed as an empty string. The player's own back button is hidden because
        // the page header has left_btn.
        player.setUpLazy(cast.getPlayUrl() == null ? "" : cast.getPlayUrl(), false, null, null, cast.getTitle());
        player.getBackButton().setVisibility(View.GONE);
        player.startPlayLogic();
    }

    private void togglePraise() {
        if (presenter == null || !signedIn()) {
            return;
        }
        AddPraiseParams params = new AddPraiseParams();
        params.setContentId(cast.getId());
        params.setUserId(UserManager.getInstance().getUserId());
        // Only 1 counts as liked; any other value sends an add. The flag changes only in
        // handleAddPrise or handleDelPrise, so the choice follows the last confirmed state.
        if (cast.getIsPraise() == 1) {
            presenter.mediaDelPraise(params);
        } else {
            presenter.mediaAddPraise(params);
        }
    }

    private void toggleCollect() {
        if (presenter == null || !signedIn()) {
            return;
        }
        MediaAddCollectParams params = new MediaAddCollectParams();
        params.setUserId(UserManager.getInstance().getUserId());
        params.setContentId(cast.getId());
        params.setMediaId(cast.getMediaId());
        // Same rule as for praise: 1 means collected and deletes, anything else adds.
        if (cast.getIsCollect() == 1) {
            presenter.mediaDelCollect(params);
        } else {
            presenter.mediaAddCollect(params);
        }
    }

    /** Whether a reader is signed in; if not, the login opens. */
    private boolean signedIn() {
        if (UserManager.getInstance().isLoggedIn()) {
            return true;
        }
        // Returns false after opening login, so the caller drops the action; the reader taps again
        // once signed in.
        NavigationUtils.startOneKeyLogin();
        return false;
    }

    private void showPraise() {
        ivPraise.setSelected(cast.getIsPraise() == 1);
        // A positive count is shown in short form; zero or less shows the plain praise label
        // instead.
        tvPraise.setText(cast.getPraiseCount() > 0 ? StringUtils2.formatCountShort(cast.getPraiseCount()) : getString(R.string.string_praise));
    }

    private void sendComment() {
        // Trimmed, so a comment of only spaces counts as empty.
        String text = etComment.getText().toString().trim();
        // A null presenter means the cast was missing, so nothing can be sent.
        if (presenter == null) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showShort(getString(R.string.comment_empty_prompt));
            return;
        }
        if (!signedIn()) {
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
        if (mediaBean == null) {
            return;
        }
        // the feed's bean started the player already: it starts again only on another stream
        boolean otherStream = !TextUtils.equals(cast.getPlayUrl(), mediaBean.getPlayUrl());
        // From here on the toggles use the server's ids and its isPraise and isCollect, not the
        // feed's.
        cast = mediaBean;
        // An empty server title leaves the feed's title in place.
        if (!TextUtils.isEmpty(mediaBean.getTitle())) {
            tvTitle.setText(mediaBean.getTitle());
        }
        if (otherStream) {
            setupPlayer();
        }
        showPraise();
        ivCollect.setSelected(cast.getIsCollect() == 1);
    }

    @Override
    public void handleDanmukuList(ReporterLiveCommentListResponse response) {
        // The loading flag is freed first; a load marked stale meanwhile is sent at once.
        commentsLoaded();
        // Replaced, not appended, since each reply carries the whole first page.
        comments.clear();
        if (response.getList() != null) {
            comments.addAll(response.getList());
        }
        llComments.removeAllViews();
        for (LiveCommentBean c : comments) {
            TextView row = new TextView(this);
            // The name and the content are joined by a full-width colon, one TextView per comment.
            row.setText(c.getUserName() + "：" + c.getContent());
            llComments.addView(row);
        }
    }

    @Override
    public void handleAddPrise(NewsPraiseBean newsPraiseBean) {
        // The local bean is adjusted and redrawn instead of being fetched again.
        cast.addPraise(true);
        cast.setIsPraise(1);
        showPraise();
    }

    @Override
    public void handleDelPrise(NewsPraiseBean newsPraiseBean) {
        cast.addPraise(false);
        cast.setIsPraise(0);
        showPraise();
    }

    @Override
    public void handleAddCollect(CommonResponse commonResponse) {
        cast.setIsCollect(1);
        ivCollect.setSelected(true);
    }

    @Override
    public void handleDelCollect(CommonResponse commonResponse) {
        cast.setIsCollect(0);
        ivCollect.setSelected(false);
    }

    @Override
    public void handleAddComment(CommonResponse commonResponse) {
        etComment.setText("");
        ToastUtils.showShort("评论成功");
        // The list is reloaded so the new comment appears; if a load is already out, this only
        // marks the list stale.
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
            // A failed list load must also free the flag; otherwise every later loadComments would
            // only mark the list stale and send nothing. Errors from other requests are dropped
            // without a message.
            commentsLoaded();
        }
    }

    private void commentsLoaded() {
        commentsLoading = false;
        // Exactly one follow-up load, sent through loadComments, which sets the flag again.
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
        // Stops whichever video is current, which here is this page's stream.
        PdmiVideoManager.stopCurrent();
    }
}
