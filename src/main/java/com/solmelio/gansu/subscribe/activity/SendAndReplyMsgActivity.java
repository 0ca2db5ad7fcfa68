/*
 * Lets the user write a text message and send it in one of three modes chosen from the launching
 * intent. A non-empty "reply_content" means editing an existing reply, a true "isReplay" means
 * replying to a message, and otherwise a new message is created for the media in "mediaId".
 * initData reads the extras, prefills the text in edit mode and sets the title and labels. The
 * confirm click checks the text, disables the confirm button, shows the loading dialog and hands a
 * params object to the presenter. Each success callback re-enables the button, dismisses the
 * dialog and closes the screen, while handleError keeps the screen open for another try.
 */
package com.solmelio.gansu.subscribe.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.LoadingDialog2;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.events.BaseInfoEvent;
import com.solmelio.gansu.dao.model.params.subscribe.AnswerMessageParams;
import com.solmelio.gansu.dao.model.params.subscribe.CreateMessageParams;
import com.solmelio.gansu.dao.model.params.subscribe.EditAnswerMessageParams;
import com.solmelio.gansu.dao.model.response.subscribe.InputQuestionResponse;
import com.solmelio.gansu.dao.presenter.subscribe.PrivateLettersPresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.PrivateLettersWrapper;
import com.solmelio.gansu.subscribe.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Des:发送留言 和回复留言
 */
@Route(path = "/subscribe/SendAndReplyMsgActivity")
public class SendAndReplyMsgActivity extends BaseActivity<PrivateLettersPresenter> implements TextWatcher, PrivateLettersWrapper.View {


    @BindView(R.id.left_btn)
    ImageButton leftBtn;
    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.tv_confirm)
    TextView rightTv;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_fee_type)
    TextView tv_fee_type;

    @BindView(R.id.et_qa_content)
    EditText qaContent;
    @BindView(R.id.tv_qa_length)
    TextView qaLength;
    @BindView(R.id.ll_bottom_content)
    LinearLayout bottomContent;

    /**
     * Used only when creating a new message; the reply and edit paths take the media id from
     * UserManager instead.
     */
    private String mediaId;//当前留言的订阅 id
    /**
     * Sent as the id of the edited reply in edit mode and as the parent id (pid) when replying.
     */
    private String messageId;//某条留言的 id
    /**
     * Sent as askUserId in both the reply and the edit requests.
     */
    private String requestUserId;//提问用户 ID
    /**
     * A non-empty value switches the screen into edit mode, which takes priority over isReplay.
     */
    private String replyContent;

    private boolean isReplay;//是不是回复
    private int type;//类型

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_qa;
    }

    @Override
    protected void initData() {
        // Without extras every field keeps its default (null strings, false), so the screen opens
        // in create mode with a null mediaId.
        if (getIntent() != null && null != getIntent().getExtras()) {
            mediaId = getIntent().getExtras().getString("mediaId");
            isReplay = getIntent().getExtras().getBoolean("isReplay");
            messageId = getIntent().getStringExtra("id");
            requestUserId = getIntent().getStringExtra("requestUserId");
            replyContent = getIntent().getStringExtra("reply_content");
            type = getIntent().getIntExtra("type", 0);
            // Edit mode: the confirm label becomes "confirm" and the existing reply is placed in
            // the editor.
            if (!TextUtils.isEmpty(replyContent)) {
                rightTv.setText(getString(R.string.confirm));
                qaContent.setText(replyContent);
            }
        }
        // Hides the parts of the shared input layout that this text-only screen does not use;
        // INVISIBLE keeps their space, GONE removes it.
        bottomContent.setVisibility(View.INVISIBLE);
        tv_fee_type.setVisibility(View.GONE);
        leftBtn.setVisibility(View.VISIBLE);
        if (isReplay) {
            titleTv.setText(getString(R.string.string_leave_msg_replay));
        } else {
            titleTv.setText(getString(R.string.string_private_letter));
        }
        titleTv.setTextColor(ContextCompat.getColor(activity, R.color.common_title));
        findViewById(R.id.v_bottom).setVisibility(View.GONE);
        findViewById(R.id.cl_record_container).setVisibility(View.INVISIBLE);
        // Only set when not editing, so the edit-mode label set above is kept.
        if (TextUtils.isEmpty(replyContent)) {
            rightTv.setText(getString(R.string.string_submit));
        }
        // Grey until the editor has text; onTextChanged switches the colour from then on.
        setRightTextColor(R.color.color_99);
        // Attached after the prefill, so the watcher first runs on the user's first change, not
        // for the prefilled reply.
        qaContent.addTextChangedListener(this);
    }

    /**
     * Takes a colour resource id and resolves it against the activity before applying it.
     */
    private void setRightTextColor(int color_tit_33) {
        rightTv.setTextColor(ContextCompat.getColor(activity, color_tit_33));
    }

    @Override
    public void setPresenter(PrivateLettersWrapper.Presenter presenter) {
        this.presenter = (PrivateLettersPresenter) presenter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Highlights confirm as soon as there is at least one character; typing "hi" gives the
        // highlight colour and the counter "2/1000", and deleting both characters returns to grey
        // and "0/1000".
        if (s.length() > 0) {
            setRightTextColor(R.color.color_tit_22_dd);
        } else {
            setRightTextColor(R.color.color_99);
        }
        // Only displays the 1000 limit; this method does not cut longer text.
        qaLength.setText(s.length() + "/" + 1000);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @OnClick({R.id.left_btn, R.id.tv_confirm})
    public void onViewClicked(View view) {
        if (R.id.left_btn == view.getId()) {
            finish();
        } else if (R.id.tv_confirm == view.getId()) {
            // TextUtils.isEmpty checks only for zero characters, so text made of spaces passes and
            // is sent.
            if (TextUtils.isEmpty(qaContent.getText())) {
                ToastUtils.showShortRes(R.string.string_write_content);
                return;
            }
            // Blocks repeat submits while a request is in flight; handleAnswerMessage,
            // handleEditAnswerMessage, handleCreateMessage and handleError each enable it again.
            rightTv.setEnabled(false);
            // The edit path is checked before isReplay; here the dialog is shown before the
            // request, while submitMessage shows it after.
            if (!TextUtils.isEmpty(replyContent)) {
                LoadingDialog2.show(activity);
                EditAnswerMessageParams params = new EditAnswerMessageParams();
                params.setContent(qaContent.getText().toString());
                params.setId(messageId);
                params.setMediaId(UserManager.getInstance().getSnapMediaId());
                params.setAskUserId(requestUserId);
                presenter.editAnswerMsg(params);
            } else {
                submitMessage();
            }

        }
    }

    /**
     * 提交
     */
    private void submitMessage() {

        // Reply path: the target message id goes in as pid and the media id comes from
        // UserManager; the create path instead uses the intent's mediaId and the current user id.
        if (isReplay) {
            AnswerMessageParams params = new AnswerMessageParams();
            params.setContent(qaContent.getText().toString());
            params.setMediaId(UserManager.getInstance().getSnapMediaId());
            params.setPid(messageId);
            params.setAskUserId(requestUserId);
            presenter.answerMessage(params);
        } else {
            CreateMessageParams params = new CreateMessageParams();
            params.content = qaContent.getText().toString();
            params.mediaId = mediaId;
            params.userId = UserManager.getInstance().getUserId();
            presenter.createMessage(params);
        }
        // Shown after the request has been handed to the presenter, for either branch.
        LoadingDialog2.show(activity);
    }

    @Override
    public void handleAnswerQuestion(InputQuestionResponse response) {

    }

    /**
     * Success of a reply: re-enable confirm, show the success toast, dismiss the dialog and close.
     */
    @Override
    public void handleAnswerMessage(InputQuestionResponse response) {
        rightTv.setEnabled(true);
        ToastUtils.showShortRes(R.string.string_submit_success);
        LoadingDialog2.dismiss();
        finish();
    }

    @Override
    public void handleEditAnswerQuestion(CommonResponse response) {

    }

    @Override
    public void handleEditAnswerMessage(CommonResponse response) {

        // Same clean-up as the other success callbacks, but with a "reply changed" toast.
        ToastUtils.showShort(getString(R.string.string_reply_changed));
        rightTv.setEnabled(true);
        LoadingDialog2.dismiss();
        finish();
    }

    @Override
    public void handleCreateMessage(CommonResponse response) {
        rightTv.setEnabled(true);
        // Only the create path posts a BaseInfoEvent (type 4, no payload) on the default bus, so
        // subscribers can react before this screen closes.
        EventBus.getDefault().post(new BaseInfoEvent(4, null));
        ToastUtils.showShortRes(R.string.string_submit_success);
        LoadingDialog2.dismiss();
        finish();
    }

    /**
     * The screen stays open with the typed text intact, so the user can press confirm again.
     */
    @Override
    public void handleError(boolean show, String method, int code, String msg) {
        LoadingDialog2.dismiss();
        ToastUtils.showShort(msg);
        rightTv.setEnabled(true);
    }

    @Override
    public void handleRecord(InputQuestionResponse response) {

    }

}
