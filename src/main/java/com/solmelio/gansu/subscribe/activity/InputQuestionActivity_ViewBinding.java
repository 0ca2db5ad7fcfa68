/*
 * Looks up the question-input screen's views in a root view, stores each one in a field of the
 * given InputQuestionActivity, and wires five of them (the left button, confirm text, record-close
 * icon, yes text and no text) to the activity's single onClick. The constructor does all the
 * binding at once. unbind is the matching teardown: it nulls every field the constructor set and
 * detaches the five listeners. The two must run in that order, and unbind may run only once per
 * binding.
 */
package com.solmelio.gansu.subscribe.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.solmelio.gansu.core.widget.media.PdmiRecordPlayer;
import com.solmelio.gansu.subscribe.R;

public class InputQuestionActivity_ViewBinding implements Unbinder {

    /**
     * Target activity. It is non-null from construction until unbind, and unbind uses a null value
     * here to detect a second call.
     */
    private InputQuestionActivity activity;

    /**
     * This field and the next four keep the clickable views themselves, apart from the activity's
     * typed fields, so unbind can remove their listeners after the activity fields are nulled.
     */
    private View leftBtnView;

    private View rightTvView;

    private View ivRecordCloseView;

    private View tvYesView;

    private View tvNoView;

    @UiThread
    public InputQuestionActivity_ViewBinding(InputQuestionActivity activity) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole window content.
        this(activity, activity.getWindow().getDecorView());
    }

    @CallSuper
    @Override
    public void unbind() {
        InputQuestionActivity activity = this.activity;
        if (activity == null) {
            // Throwing here makes a repeated unbind fail at once instead of touching views that
            // were already released.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the views are released, so the guard above trips on any later call; the
        // rest of this method works from the local copy.
        this.activity = null;

        activity.leftBtn = null;
        activity.titleTv = null;
        activity.rightTv = null;
        activity.tvCancel = null;
        activity.qaLength = null;
        activity.feeType = null;
        activity.qaChoosePicRecycler = null;
        activity.qaContent = null;
        activity.ivRecord = null;
        activity.ivRecordClose = null;
        activity.recordView = null;
        activity.mTvRecordPrompt = null;
        activity.mTvRecordPromptTop = null;
        activity.lottie_view = null;
        activity.ll_public_choose = null;
        activity.tv_yes = null;
        activity.tv_no = null;

        // Detaching each listener drops the anonymous classes that hold the activity, so the view
        // tree no longer reaches it.
        leftBtnView.setOnClickListener(null);
        leftBtnView = null;

        rightTvView.setOnClickListener(null);
        rightTvView = null;

        ivRecordCloseView.setOnClickListener(null);
        ivRecordCloseView = null;

        tvYesView.setOnClickListener(null);
        tvYesView = null;

        tvNoView.setOnClickListener(null);
        tvNoView = null;
    }

    @UiThread
    public InputQuestionActivity_ViewBinding(InputQuestionActivity activity, View source) {
        this.activity = activity;

        // findRequiredView throws, naming the quoted field and method, when the id is absent.
        // castView then checks that the view has the stated class. Views with no click handling
        // use the one-step findRequiredViewAsType instead.
        View view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onClick'");

        activity.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
        leftBtnView = view;
        // Butter Knife's debouncing listener drops clicks that arrive while an earlier click is
        // still being handled, so a quick double tap reaches onClick once.
        leftBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // All five listeners forward to the same activity.onClick, which must tell the
                // source apart by the view it receives.
                activity.onClick(view);
            }
        });
        activity.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
        // The local view variable is reused for each clickable lookup. Its field and listener are
        // set up before the variable is reassigned.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'rightTv' and method 'onClick'");

        activity.rightTv = Utils.castView(view, R.id.tv_confirm, "field 'rightTv'", TextView.class);
        rightTvView = view;
        rightTvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });
        activity.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        activity.qaLength = Utils.findRequiredViewAsType(source, R.id.tv_qa_length, "field 'qaLength'", TextView.class);
        activity.feeType = Utils.findRequiredViewAsType(source, R.id.tv_fee_type, "field 'feeType'", TextView.class);
        activity.qaChoosePicRecycler = Utils.findRequiredViewAsType(source, R.id.qa_choose_pic_recycler, "field 'qaChoosePicRecycler'", RecyclerView.class);
        activity.qaContent = Utils.findRequiredViewAsType(source, R.id.et_qa_content, "field 'qaContent'", EditText.class);
        activity.ivRecord = Utils.findRequiredViewAsType(source, R.id.iv_record, "field 'ivRecord'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_record_close, "field 'ivRecordClose' and method 'onClick'");

        activity.ivRecordClose = Utils.castView(view, R.id.iv_record_close, "field 'ivRecordClose'", ImageView.class);
        ivRecordCloseView = view;
        ivRecordCloseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });
        activity.recordView = Utils.findRequiredViewAsType(source, R.id.record_view, "field 'recordView'", PdmiRecordPlayer.class);
        activity.mTvRecordPrompt = Utils.findRequiredViewAsType(source, R.id.tv_record_prompt, "field 'mTvRecordPrompt'", TextView.class);
        activity.mTvRecordPromptTop = Utils.findRequiredViewAsType(source, R.id.tv_record_prompt_top, "field 'mTvRecordPromptTop'", TextView.class);
        activity.lottie_view = Utils.findRequiredViewAsType(source, R.id.lottie_view, "field 'lottie_view'", LottieAnimationView.class);
        activity.ll_public_choose = Utils.findRequiredViewAsType(source, R.id.ll_public_choose, "field 'll_public_choose'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_yes, "field 'tv_yes' and method 'onClick'");

        activity.tv_yes = Utils.castView(view, R.id.tv_yes, "field 'tv_yes'", TextView.class);
        tvYesView = view;
        tvYesView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_no, "field 'tv_no' and method 'onClick'");

        activity.tv_no = Utils.castView(view, R.id.tv_no, "field 'tv_no'", TextView.class);
        tvNoView = view;
        tvNoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });
    }
}
