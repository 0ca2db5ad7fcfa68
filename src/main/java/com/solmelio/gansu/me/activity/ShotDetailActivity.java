/*
 * Shows one snapshot and its comments for the id passed as "SHOT_ID". initData asks the presenter
 * for the detail and the first comment page together; each reply fills its own views, so the order
 * of the replies does not matter. A comment needs a logged-in user and non-empty text. A reply
 * with status 200 clears the input and requests the list again. Every error is shown as a toast.
 */
package com.solmelio.gansu.me.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.params.shot.AddShotCommentParams;
import com.solmelio.gansu.dao.model.params.shot.ShotCommentListParams;
import com.solmelio.gansu.dao.model.params.shot.ShotDetailsParams;
import com.solmelio.gansu.dao.model.response.news.CommentBean;
import com.solmelio.gansu.dao.model.response.shot.CommentResponse;
import com.solmelio.gansu.dao.model.response.shot.ShotBean;
import com.solmelio.gansu.dao.presenter.shot.ShotDetailPresenter;
import com.solmelio.gansu.dao.wrapper.shot.ShotDetailWrapper;
import com.solmelio.gansu.me.R;

/**
 * 随手拍详情: one snapshot (title, time, place, views, text) and its comments; a logged-in user can
 * comment, and the list then shows the new comment. The id comes as the extra "SHOT_ID".
 */
@Route(path = "/me/ShotDetailActivity")
public class ShotDetailActivity extends BaseActivity<ShotDetailPresenter> implements ShotDetailWrapper.View {
    /**
     * Sent as is; it is null when the extra is absent.
     */
    private String shotId;
    private TextView tvTitle;
    private TextView tvInfo;
    private TextView tvContent;
    private LinearLayout llComments;
    private EditText etComment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shot_detail;
    }

    @Override
    protected void initData() {
        shotId = getIntent().getStringExtra("SHOT_ID");
        ImageButton leftBtn = findViewById(R.id.left_btn);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(v -> finish());
        TextView titleTv = findViewById(R.id.title_tv);
        titleTv.setText("随手拍详情");
        tvTitle = findViewById(R.id.tv_title);
        tvInfo = findViewById(R.id.tv_time);
        tvContent = findViewById(R.id.tv_content);
        llComments = findViewById(R.id.ll_comment);
        etComment = findViewById(R.id.et_comment);
        TextView tvSend = findViewById(R.id.tv_send);
        tvSend.setOnClickListener(v -> sendComment());

        ShotDetailsParams params = new ShotDetailsParams();
        params.setId(shotId);
        // presenter comes from the BaseActivity type argument and is used here directly.
        presenter.requestShotDetail(params);
        requestComments();
    }

    private void requestComments() {
        ShotCommentListParams params = new ShotCommentListParams();
        params.setShootId(shotId);
        params.setPageNum(1);
        // Only the first page of at most 50 comments is loaded.
        params.setPageSize(50);
        presenter.requestShotCommentList(params);
    }

    private void sendComment() {
        // Login is checked before the text, so a logged-out user goes to login even with an empty
        // field, and the typed text stays.
        if (!UserManager.getInstance().isLoggedIn()) {
            NavigationUtils.startOneKeyLogin();
            return;
        }
        String content = etComment.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("请输入评论内容");
            return;
        }
        AddShotCommentParams params = new AddShotCommentParams();
        params.setShootId(shotId);
        params.setContent(content);
        presenter.addShotComment(params);
    }

    @Override
    public void handleShotDetail(ShotBean shotBean) {
        // On any status other than 200, the server's msg is toasted and the views keep their
        // layout text.
        if (shotBean.status != 200) {
            ToastUtils.showShort(shotBean.msg);
            return;
        }
        tvTitle.setText(shotBean.getTitle());
        // Pieces are joined with spaces and the result is trimmed. For example, time T, address A
        // and 12 visits give "T A 浏览12"; with no time and no address the line is just "浏览12".
        StringBuilder info = new StringBuilder();
        if (!TextUtils.isEmpty(shotBean.getCreatetime())) {
            info.append(shotBean.getCreatetime());
        }
        if (!TextUtils.isEmpty(shotBean.getAddress())) {
            info.append(" ").append(shotBean.getAddress());
        }
        info.append(" 浏览").append(shotBean.getVisitCount());
        tvInfo.setText(info.toString().trim());
        tvContent.setText(shotBean.getContent());
    }

    @Override
    public void handleShotCommentList(CommentResponse commentResponse) {
        // The list is cleared even when the reply has no list, which leaves it empty.
        llComments.removeAllViews();
        if (commentResponse.getList() == null) {
            return;
        }
        for (CommentBean comment : commentResponse.getList()) {
            TextView tv = new TextView(this);
            tv.setText(comment.getUsername() + "：" + comment.getContent());
            llComments.addView(tv);
        }
    }

    @Override
    public void handleAddCommentSuccess(CommonResponse commonResponse) {
        // A non-200 reply toasts the server's msg and keeps the typed text for another try.
        if (commonResponse.status == 200) {
            etComment.setText("");
            ToastUtils.showShort("评论成功");
            requestComments();
        } else {
            ToastUtils.showShort(commonResponse.msg);
        }
    }

    /**
     * The read reply needs no change on screen.
     */
    @Override
    public void handleReadSuccess(CommonResponse commonResponse) {
    }

    @Override
    public void handleError(boolean isSuccess, String tag, int errorCode, String msg) {
        // Shows the fourth argument, whatever it holds.
        ToastUtils.showShort(msg);
    }

    @Override
    public void setPresenter(ShotDetailWrapper.Presenter presenter) {
        // Casts to the concrete presenter; any other implementation throws ClassCastException
        // here.
        this.presenter = (ShotDetailPresenter) presenter;
    }
}
