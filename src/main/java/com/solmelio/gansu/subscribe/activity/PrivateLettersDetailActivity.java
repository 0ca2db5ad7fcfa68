/*
 * Loads one private letter by id through the presenter and renders its sender, time and content,
 * plus one inflated row per reply. The reply button shows only when the letter is opened as a
 * media account. The last response is kept in letter so openReply can pass its id, account, sender
 * and latest reply on. An EmptyLayout shows loading, error or nothing, and tapping it retries the
 * load.
 */
package com.solmelio.gansu.subscribe.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.params.subscribe.MediaMessageDetailParams;
import com.solmelio.gansu.dao.model.response.subscribe.QueryQuestionDetailResponse;
import com.solmelio.gansu.dao.presenter.subscribe.MediaPLettersPresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.MediaPLettersWrapper;
import com.solmelio.gansu.subscribe.R;

/**
 * 描述：私信详情 (a private letter and the media account's replies). Extras: id (the letter),
 * mediaId, and "MESSAGE" when the media account itself opens it: then it can reply, or change its
 * last reply, on SendAndReplyMsgActivity. The letter is read again on every resume, so a reply
 * sent there shows on return.
 */
@Route(path = "/subscribe/PrivateLettersDetailActivity")
public class PrivateLettersDetailActivity extends BaseActivity<MediaPLettersPresenter> implements MediaPLettersWrapper.View {

    private ImageButton leftBtn;
    private TextView titleTv;
    private TextView replyBtn;
    private EmptyLayout emptyLayout;
    private ImageView userImg;
    private TextView userName;
    private TextView letterTime;
    private TextView letterContent;
    private LinearLayout replyContainer;

    private String messageId;
    private String mediaId;
    /**
     * True when the "MESSAGE" extra equals "MESSAGE", or when mediaId is one the current user has.
     */
    private boolean asMedia;
    /**
     * Last loaded response; null until the first success, so the reply button does nothing before
     * then.
     */
    private QueryQuestionDetailResponse letter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_private_letters_detail;
    }

    @Override
    protected void initData() {
        leftBtn = findViewById(R.id.left_btn);
        titleTv = findViewById(R.id.title_tv);
        replyBtn = findViewById(R.id.tv_letter_reply);
        emptyLayout = findViewById(R.id.empty_view);
        userImg = findViewById(R.id.iv_letter_user);
        userName = findViewById(R.id.tv_letter_user);
        letterTime = findViewById(R.id.tv_letter_time);
        letterContent = findViewById(R.id.tv_letter_content);
        replyContainer = findViewById(R.id.ll_letter_replies);

        Bundle extras = getIntent() != null ? getIntent().getExtras() : null;
        if (extras != null) {
            messageId = extras.getString("id");
            mediaId = extras.getString("mediaId");
            asMedia = TextUtils.equals("MESSAGE", extras.getString("MESSAGE"))
                    || (!TextUtils.isEmpty(mediaId) && UserManager.getInstance().hasMediaId(mediaId));
        }
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(v -> finish());
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(getString(R.string.string_private_letter));
        // Hidden until a load succeeds; handleQueryMessageDetail decides whether it shows.
        replyBtn.setVisibility(View.GONE);
        replyBtn.setOnClickListener(v -> openReply());
        // Tapping the error view reloads the letter.
        emptyLayout.setOnClickListener(v -> loadLetter());
    }

    @Override
    protected void onResume() {
        // Loads on every resume, including the first one after initData.
        super.onResume();
        loadLetter();
    }

    private void loadLetter() {
        // Without a presenter or an id, no request is made and the error state shows at once.
        if (presenter == null || TextUtils.isEmpty(messageId)) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            return;
        }
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        MediaMessageDetailParams params = new MediaMessageDetailParams();
        params.setId(messageId);
        presenter.queryMessageDetail(params);
    }

    private void openReply() {
        if (letter == null) {
            return;
        }
        // isReplay puts SendAndReplyMsgActivity in reply mode; requestUserId is the letter
        // sender's id.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isReplay", true);
        bundle.putString("id", letter.getId());
        bundle.putString("mediaId", letter.getMediaId());
        bundle.putString("requestUserId", letter.getUserId());
        // with a reply already given, the media account changes it
        if (letter.getList() != null && !letter.getList().isEmpty()) {
            // The last list entry is taken as the latest reply. For example, with three replies,
            // the one at index 2 is prefilled for editing.
            bundle.putString("reply_content", letter.getList().get(letter.getList().size() - 1).getContent());
        }
        ARouter.getInstance().build("/subscribe/SendAndReplyMsgActivity").with(bundle).navigation(this);
    }

    @Override
    public void handleQueryMessageDetail(QueryQuestionDetailResponse response) {
        // Stored so openReply works from the freshest data.
        letter = response;
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        ImageLoader2.loadImage(ImageLoader2.MODE_CIRCLE, this, userImg, response.getUserPortrait());
        userName.setText(response.getUserName());
        letterTime.setText(DateUtils2.getRelativeTimeOrYear(response.getCreateTime(), false));
        letterContent.setText(response.getContent());
        // Cleared first because every resume reloads; without this, the reply rows would pile up.
        replyContainer.removeAllViews();
        if (response.getList() != null) {
            LayoutInflater inflater = LayoutInflater.from(this);
            for (QueryQuestionDetailResponse reply : response.getList()) {
                // Inflated against the container with attachToRoot false so its layout params
                // apply, then added explicitly.
                View row = inflater.inflate(R.layout.item_letter_reply, replyContainer, false);
                ((TextView) row.findViewById(R.id.tv_reply_name)).setText(reply.getMediaName());
                ((TextView) row.findViewById(R.id.tv_reply_time)).setText(DateUtils2.getRelativeTimeOrYear(reply.getCreateTime(), false));
                ((TextView) row.findViewById(R.id.tv_reply_content)).setText(reply.getContent());
                replyContainer.addView(row);
            }
        }
        // The label switches to the change-reply text once any reply exists.
        replyBtn.setVisibility(asMedia ? View.VISIBLE : View.GONE);
        replyBtn.setText(getString(response.getList() != null && !response.getList().isEmpty()
                ? R.string.string_reply_changed_action : R.string.string_reply));
    }

    @Override
    public void handleError(boolean popError, String logicName, int code, String msg) {
        // A failure keeps the letter from an earlier load, and the error view offers a retry by
        // tap.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        ToastUtils.showShort(msg);
    }

    @Override
    public void setPresenter(MediaPLettersWrapper.Presenter presenter) {
        this.presenter = (MediaPLettersPresenter) presenter;
    }
}
