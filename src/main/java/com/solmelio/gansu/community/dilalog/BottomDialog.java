/*
 * Bottom-anchored dialog for writing a comment on a piece of content, optionally as a reply to
 * another comment. onCreateView binds the views, creates and starts the presenter, reads the
 * content id, parent id and reply name from the arguments, and schedules the keyboard to open. A
 * text watcher lets the send button be clicked only while there is text. Sending hands
 * CommentParams to the presenter, which calls back setCommentSuccessful or setCommentFailure;
 * teardown cancels the keyboard task and stops the presenter in onDestroyView, then clears
 * bindings in onDestroy.
 */
package com.solmelio.gansu.community.dilalog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.luck.picture.lib.media.utils.AndroidUtil;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.community.R;
import com.solmelio.gansu.community.R2;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.events.AddIntegralEvent;
import com.solmelio.gansu.dao.model.events.BaseInfoEvent;
import com.solmelio.gansu.dao.model.params.community.CommentParams;
import com.solmelio.gansu.dao.presenter.community.NeighborCommentPersenter;
import com.solmelio.gansu.dao.wrapper.community.NeighborCommentWrapper;

import org.greenrobot.eventbus.EventBus;

/**
 * Function：底部弹框
 */

public class BottomDialog extends DialogFragment implements NeighborCommentWrapper.View {

    /**
     * Filled in when ButterKnife.bind runs in onCreateView and set back to null by unbind in
     * onDestroy.
     */
    @BindView(R2.id.comment_content_et)
    EditText comment_content_et;

    @BindView(R2.id.comment_dissmiss)
    TextView comment_dissmiss;
    @BindView(R2.id.comment_push)
    TextView comment_push;

    /**
     * Replaced in onCreateView by a new presenter, so one passed earlier through setPresenter does
     * not survive view creation.
     */
    private NeighborCommentWrapper.Presenter presenter;
    private Unbinder unbinder;
    private String contentId; //内容id
    /**
     * Sent unchanged as the comment's pid; whatever newInstance received, including null, ends up
     * in the request.
     */
    private String pid; //评论内容id
    private String replyName;

    private ShowKeyboardRunnable keyboardTask;

    /**
     * Arguments go into a Bundle rather than fields so they are still there if the fragment is
     * recreated; onCreateView reads them back.
     */
    public static BottomDialog newInstance(String contentId,String pid,String replyName) {
        Bundle args = new Bundle();
        BottomDialog fragment = new BottomDialog();
        args.putString("contentId", contentId);
        args.putString("pid", pid);
        args.putString("replyName", replyName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setPresenter(NeighborCommentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature has to be requested before the window's content is set, so this runs
        // before inflation.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view =inflater.inflate(R.layout.dialog_comment, container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter = new NeighborCommentPersenter(getActivity(),this);
        presenter.start();
        // 设置可获得焦点
        comment_content_et.setFocusable(true);
        comment_content_et.setFocusableInTouchMode(true);
        // 请求获得焦点
        comment_content_et.requestFocus();
        keyboardTask = new ShowKeyboardRunnable();
        // The keyboard opens after a 200 ms delay; keyboardTask keeps the runnable so
        // onDestroyView can cancel it if the view goes first.
        comment_content_et.postDelayed(keyboardTask, 200);
        // The send button starts grey and unclickable because the box starts empty; the watcher
        // below changes both together.
        comment_push.setTextColor(getResources().getColor(R.color.color_99));
        comment_push.setClickable(false);
        if (getArguments() != null){
            contentId = getArguments().getString("contentId");
            pid = getArguments().getString("pid");
            replyName = getArguments().getString("replyName");
            if(!TextUtils.isEmpty(replyName)){
               // With replyName B the hint reads the reply prompt string followed by "B:"; an
               // empty or null name keeps the layout's hint.
               comment_content_et.setHint(getString(R.string.community_neighbor_detailed_item_comment)+replyName+":");
            }
        }
        comment_content_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any character, even a single space, counts as text here.
                if (s.toString().length() > 0){
                    comment_push.setTextColor(getResources().getColor(R.color.color_tit_22_dd));
                    comment_push.setClickable(true);
                }else {
                    comment_push.setTextColor(getResources().getColor(R.color.color_99));
                    comment_push.setClickable(false);
                }
            }
        });
        return view;
    }

    /**
     * Fragment生命周期结束
     * */
    @Override
    public void onDestroy() {
        // Bindings are cleared here, after onDestroyView has already used comment_content_et to
        // cancel the task and hide the keyboard.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Cancelling the pending task keeps it from opening the keyboard for a view that is being
        // torn down.
        comment_content_et.removeCallbacks(keyboardTask);
        AndroidUtil.hideSoftInput(getActivity(),comment_content_et);
        presenter.stop();
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied in onStart, once the dialog's window exists: bottom gravity, full width, and a
        // transparent background from ColorDrawable(0).
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;

        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    @OnClick({R2.id.comment_dissmiss,R2.id.comment_push})
    public void onViewClicked(View view) {
        int vId = view.getId();
        if (vId == R.id.comment_dissmiss) {
            dismiss();
        } else if (vId == R.id.comment_push) {
            String commentContent = comment_content_et.getText().toString();
            // Empty text returns without a request, so the watcher's rule still holds if a click
            // arrives here.
            if(TextUtils.isEmpty(commentContent)){
                return;
            }
            CommentParams commentParams = new CommentParams();
            commentParams.setContent(commentContent);
            commentParams.setContentId(contentId);
            commentParams.setPid(pid);
            commentParams.setUserId(UserManager.getInstance().getUserId());
            // The comment request goes out whatever the login state.
            presenter.setAddComment(commentParams);
        }
    }

    @Override
    public void handleError(boolean isNetWorkError, String title, int code, String message) {

    }

    @Override
    public void setCommentFailure(String msg) {
        // The dialog stays open with its text intact, so the user can send again.
        ToastUtils.showShort(msg);
    }

    @Override
    public void setCommentSuccessful() {
        // Dismissal leads to onDestroyView, which hides the keyboard and stops the presenter.
        ToastUtils.showShort("评论成功");
        // The AddIntegralEvent (contentId, 0, 9) is posted only for a saved comment and when a
        // user id is present.
        if (UserManager.getInstance().isUserIdPresent()){
            EventBus.getDefault().post(new AddIntegralEvent(contentId,0,9));
        }
        // BaseInfoEvent(1, null) is posted before dismiss() is called.
        EventBus.getDefault().post(new BaseInfoEvent(1, null));
        dismiss();
    }

    private class ShowKeyboardRunnable implements Runnable {
        @Override
        public void run() {
            // Both checks matter because the task runs 200 ms after posting, when the fragment may
            // have left its activity or the binding may be cleared.
            if (null != getActivity()) {
                if (null != comment_content_et) {
                    AndroidUtil.showSoftInput(getActivity(), comment_content_et);
                }
            }
        }
    }

}
