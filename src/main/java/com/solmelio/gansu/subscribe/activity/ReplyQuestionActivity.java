/*
 * Lets a user answer a question with typed text or a voice recording, or edit the text of an
 * earlier answer. initData reads the question id, reply type, earlier reply and asker id from the
 * launching intent, then wires the record button. A long press checks permissions and starts
 * AudioRecorder and a countdown whose ticks update recordDuration. Releasing the finger, a
 * cancelled gesture or the countdown ending calls stopRecording, which keeps or discards the take.
 * On submit, a new answer uploads any recording first and sends the answer from handleRecord with
 * the returned id, while an edit goes straight to editAnswerQuestion. Presenter callbacks then
 * close the loading dialog, re-enable submit and finish the screen.
 */
package com.solmelio.gansu.subscribe.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.luck.picture.lib.media.widget.PermissionDialog;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.CountDownTimerUtil;
import com.solmelio.gansu.common.util.ClickUtils;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.LoadingDialog2;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.PermissionUtils2;
import com.solmelio.gansu.core.widget.media.PdmiRecordPlayer;
import com.solmelio.gansu.core.widget.media.PdmiVideoManager;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.events.AddIntegralEvent;
import com.solmelio.gansu.dao.model.params.subscribe.AnswerQuestionParams;
import com.solmelio.gansu.dao.model.params.subscribe.EditAnswerQuestionParams;
import com.solmelio.gansu.dao.model.params.subscribe.InputQuestionUploadFileParams;
import com.solmelio.gansu.dao.model.response.subscribe.InputQuestionResponse;
import com.solmelio.gansu.dao.presenter.subscribe.PrivateLettersPresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.PrivateLettersWrapper;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.R2;
import com.solmelio.gansu.subscribe.fragment.RecordDialogFragment;
import com.solmelio.gansu.subscribe.utils.RecordPermissionChecker;
import com.solmelio.gansu.subscribe.utils.audio.AudioRecorder;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 描述：回复问答界面
 */
@Route(path = "/subscribe/ReplyQuestionActivity")
public class ReplyQuestionActivity extends BaseActivity<PrivateLettersPresenter> implements TextWatcher, PrivateLettersWrapper.View, CountDownTimerUtil.CountDownListener {
    @BindView(R2.id.left_btn)
    ImageButton leftBtn;
    @BindView(R2.id.tv_title)
    TextView titleTv;
    @BindView(R2.id.tv_confirm)
    TextView rightTv;

    @BindView(R2.id.tv_cancel)
    TextView tvCancel;

    @BindView(R2.id.tv_fee_type)
    TextView tv_fee_type;
    @BindView(R2.id.et_qa_content)
    EditText qaContent;
    @BindView(R2.id.tv_qa_length)
    TextView qaLength;
    @BindView(R2.id.ll_bottom_content)
    LinearLayout bottomContent;
    @BindView(R2.id.iv_record)
    ImageView ivRecord;//录音
    @BindView(R2.id.iv_record_close)
    ImageView ivRecordClose;//录音取消按钮
    @BindView(R2.id.record_view)
    PdmiRecordPlayer recordView;
    // 录音文件
    private File recordFile;
    /**
     * Filled from the "id" extra in initData and sent as the pid of a new answer or the id of an
     * edit.
     */
    private String questionId;
    /**
     * Filled from the "user_id" extra and sent with both new and edited answers.
     */
    private String askUserId;
    /**
     * Filled from the "replayType" extra; it is 0 when the extras exist but lack that key.
     */
    private int replyType;
    /**
     * Earlier answer text from the "reply_content" extra; when it is non-empty the screen is in
     * edit mode, and the success toast and AddIntegralEvent are skipped. It starts as "" for
     * launches without extras; if the extras lack the key, getString returns null, which
     * TextUtils.isEmpty also treats as empty.
     */
    private String replyContent = "";
    private RxPermissions rxPermissions;
    /**
     * Confirm dialog behind the close button of a finished take; its result listener is set in
     * initData.
     */
    private RecordDialogFragment recordTipDialog;
    private int mediaPosition = -1;
    @BindView(R2.id.tv_record_prompt)
    TextView mTvRecordPrompt;
    @BindView(R2.id.tv_record_prompt_top)
    TextView mTvRecordPromptTop;
    @BindView(R2.id.lottie_view)
    LottieAnimationView lottie_view;
    /**
     * Length limits compared against recordDuration: onTick caps a forced stop at MAX_DURATION,
     * and stopRecording discards a take below MIN_DURATION.
     */
    private static int MAX_DURATION = 120;
    private static int MIN_DURATION = 3;
    /**
     * A fresh instance is taken for each take in startRecording; stopRecording stops and releases
     * it, and onDestroy stops it again if it is still set.
     */
    private AudioRecorder audioRecorder;
    private String recordFilePath;
    private CountDownTimerUtil recordCountdown;
    /**
     * Last value delivered by onTick since startRecording reset it to 0. It decides whether a take
     * is kept and is sent as the answer's duration.
     */
    private int recordDuration;
    //未开始
    private static int STATE_IDLE = 0;
    //录制中
    private static int STATE_RECORDING = 1;
    //停止录制
    private static int STATE_STOPPED = 2;
    //当前录制状态
    private static int recordState = STATE_IDLE;
    @BindView(R2.id.cl_record_container)
    ConstraintLayout cl_record_container;


    /**
     * True only when write storage, read storage and record audio are all granted. Both the tap
     * handler and checkAndStartRecord use it, so missing any one of the three leads to
     * requestRecordPermission instead of recording.
     */
    private boolean hasStoragePermissions() {
        return  PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                && PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
    }



    /**
     * With a take, the answer goes in two steps: the file is uploaded, then handleRecord calls
     * submitAnswer with the id from the upload response. The loading dialog shown here is closed
     * by handleAnswerQuestion or handleError.
     */
    private void uploadRecordAndSubmit() {
        LoadingDialog2.show(this);
        if (recordFile != null) {
            InputQuestionUploadFileParams params = new InputQuestionUploadFileParams();
            params.file = recordFile;
            presenter.upLoadRecord(params);
        } else {
            //音频文件可以为空, 不影响文字内容提交
            submitAnswer("");
        }

    }


    /**
     * Creates recordCountdown before any gesture can fire, because both startRecording and
     * stopRecording use it.
     */
    private void initRecordListeners(){
        recordCountdown = new CountDownTimerUtil();
        recordCountdown.setListener(this);
        ivRecord.setClickable(true);
        // Returning false leaves the event to the view's own handling, so the long-click listener
        // below can start a take while ACTION_UP here ends it.
        ivRecord.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN://点下按钮
                    isTouchOutside(view, motionEvent);
                    // While the finger is on the button, the text box and counter stay hidden;
                    // stopRecording shows them again if the take is rejected.
                    qaContent.setVisibility(View.GONE);
                    qaLength.setVisibility(View.INVISIBLE);
                    break;
                case MotionEvent.ACTION_UP://放开按钮
                    // Lifting the finger ends the take; stopRecording decides whether it is kept.
                    stopRecording();
                    break;
                case MotionEvent.ACTION_MOVE:
                    isTouchOutside(view, motionEvent);
                    qaContent.setVisibility(View.GONE);
                    qaLength.setVisibility(View.INVISIBLE);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    //本次事件序列被终止的unwinding touch stream
                    stopRecording();
                    break;
            }
            return false;
        });

        // A long press starts a fresh take. The previous file is dropped first, so a take that is
        // then rejected leaves nothing to upload. Returning true consumes the long press, so no
        // click follows on release.
        ivRecord.setOnLongClickListener(v -> {
            recordFile = null;
            checkAndStartRecord();
            return true;
        });

        // A plain tap only asks for any missing permissions; recording needs the long press.
        ivRecord.setOnClickListener(v -> {
            if (!hasStoragePermissions()) {
                requestRecordPermission();
            }
        });

        // Tapping the finished take plays it from recordFilePath, after PdmiVideoManager pauses
        // and completes the current playback.
        recordView.setOnClickListener(view -> {
            PdmiVideoManager.pauseVideo();
            PdmiVideoManager.notifyCompletion();
            recordView.setUp(recordFilePath, false, "");
            recordView.startPlayLogic();
        });

    }

    /**
     * This can run from finger release, a cancelled gesture, the timer finishing and the
     * max-length tick, so it may run more than once for one take. A take is kept only when
     * recordDuration reaches MIN_DURATION: 3 is kept, 2 is rejected.
     */
    private void stopRecording() {
        try {
            // The animation is reset and hidden before the recorder is touched, so it stops even
            // when stop or release throws.
            lottie_view.setProgress(0);
            lottie_view.cancelAnimation();
            lottie_view.setVisibility(View.GONE);
            audioRecorder.stop();
            audioRecorder.release();
            // Kept take: it becomes recordFile and the player shows it with recordDuration. The
            // record button stays disabled until the close dialog resets it, and submit turns to
            // the ready color.
            if (this.recordDuration >= MIN_DURATION) {
                this.recordFile = new File(recordFilePath);
                this.qaContent.setVisibility(View.GONE);
                this.ivRecordClose.setVisibility(View.VISIBLE);
                this.recordView.setVisibility(View.VISIBLE);
                this.recordView.setData(recordDuration);
                this.ivRecord.setEnabled(false);
                mTvRecordPromptTop.setVisibility(View.GONE);
                mTvRecordPrompt.setText(getString(R.string.record_done));
                mTvRecordPrompt.setVisibility(View.VISIBLE);
                setRightTextColor(R.color.color_tit_22_dd);
                this.qaLength.setVisibility(View.INVISIBLE);
            } else {
                mTvRecordPromptTop.setVisibility(View.GONE);
                mTvRecordPrompt.setVisibility(View.VISIBLE);
                this.ivRecord.setEnabled(true);
                this.qaContent.setVisibility(View.VISIBLE);
                mTvRecordPrompt.setText(getString(R.string.long_press_to_start_voice));
                ToastUtils.showShortRes(R.string.record_short_three_seconds);
                this.qaLength.setVisibility(View.VISIBLE);
                setRightTextColor(R.color.color_99);
            }
            // Without the return to idle, the next startRecording would see RECORDING or STOPPED
            // and only stop instead of recording.
            recordState = STATE_IDLE;
            recordCountdown.cancel();
        } catch (Exception e) {
            mTvRecordPromptTop.setVisibility(View.GONE);
            mTvRecordPrompt.setVisibility(View.VISIBLE);
            this.qaContent.setVisibility(View.VISIBLE);
            this.qaLength.setVisibility(View.VISIBLE);
            this.ivRecord.setEnabled(true);
            mTvRecordPrompt.setText(getString(R.string.long_press_to_start_voice));
            ToastUtils.showShortRes(R.string.record_short_three_seconds);
            setRightTextColor(R.color.color_99);
            recordState = STATE_IDLE;
            recordCountdown.cancel();
            e.printStackTrace();
        }
    }

    private void onCancelRecord() {

    }

    /**
     * Compares the raw screen position with the view's bounds. A touch is outside when it is left
     * or right of the view, or more than 40 pixels above its top; below the view counts as inside.
     * Example: with the view's top at y 500, a touch at raw y 455 is outside and one at 470 is
     * inside.
     */
    private boolean isTouchOutside(View v, MotionEvent event) {
        int[] location = {0, 0};
        v.getLocationOnScreen(location);
        return event.getRawX() < location[0] || event.getRawX() > location[0] + v.getWidth() || event.getRawY() < (location[1] - 40);

    }

    /**
     * Runs when the user confirms the discard dialog. Clearing recordFile and recordDuration makes
     * submit fall back to text, and the record button is enabled for a new take.
     */
    private void resetRecordState() {
        recordDuration = 0;
        this.qaContent.setVisibility(View.VISIBLE);
        this.recordView.setVisibility(View.GONE);
        this.ivRecordClose.setVisibility(View.GONE);
        this.ivRecord.setEnabled(true);
        this.qaLength.setVisibility(View.VISIBLE);
        setRightTextColor(R.color.color_99);
        mTvRecordPrompt.setText(getString(R.string.long_press_to_start_voice));
        recordFile = null;

    }

    /**
     * The app's permission dialog is shown for the two storage permissions; only after OK are
     * record audio and both storage permissions requested through PermissionUtils2. Once they are
     * granted, recording begins on the next long press.
     */
    private void requestRecordPermission() {
        requestPerssion(new PermissionDialog.OnPermissionClickListener() {
            @Override
            public void onOk() {
                PermissionUtils2.requestPermissionsFromActivity(ReplyQuestionActivity.this, getString(R.string.string_voice_qa), new PermissionUtils2.PermissionCallback() {
                    @Override
                    public void permissionGranted() {


                    }

                    @Override
                    public void permissionDenied(boolean isGoSetting) {

                    }
                    @Override
                    public void onSettingsClick() {

                    }

                }, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

            }

            @Override
            public void onCancle() {

            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Takes a color resource id, not a color value: color_99 marks submit as idle and
     * color_tit_22_dd as ready.
     */
    private void setRightTextColor(int color) {
        rightTv.setTextColor(ContextCompat.getColor(activity, color));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_qa;
    }

    @Override
    protected void initData() {
        rxPermissions = new RxPermissions(this);
        recordTipDialog = RecordDialogFragment.createInstance();
        // Only a confirmed discard resets the take; declining leaves it ready to submit.
        recordTipDialog.setResultListener(isSure -> {
            if (isSure) {
                resetRecordState();
            }
        });

        // The record icon selector depends on the app theme mode.
        if (AppThemeInstance.getInstance().isSolemnOrPartyMode()) {
            ivRecord.setImageResource(R.drawable.selector_question_record);
        } else {
            ivRecord.setImageResource(R.drawable.selector_question_record_red);
        }
        bottomContent.setVisibility(View.GONE);
        tv_fee_type.setVisibility(View.GONE);
        tvCancel.setVisibility(View.GONE);
        leftBtn.setVisibility(View.VISIBLE);
        titleTv.setText(getString(R.string.string_question_replay));
        titleTv.setTextColor(ContextCompat.getColor(activity, R.color.common_title));
        rightTv.setText(getString(R.string.string_submit));
        qaContent.setHint(getString(R.string.input_your_answer));
        setRightTextColor(R.color.color_99);
        // The watcher is added before the extras are read, so prefilling the text below already
        // runs onTextChanged.
        qaContent.addTextChangedListener(this);

        // Extras are optional; without them questionId and askUserId stay null, replyType stays 0
        // and the screen acts as a new answer.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            questionId = bundle.getString("id");
            replyType = bundle.getInt("replayType");
            replyContent = bundle.getString("reply_content");
            mediaPosition = bundle.getInt("media_position", -1);
            askUserId = bundle.getString("user_id");

            // A previous reply switches to edit mode. The prefilled text disables the record
            // button through onTextChanged, the submit label becomes confirm, and the record area
            // is hidden, so an edit changes only text.
            if (!TextUtils.isEmpty(replyContent)) {
                qaContent.setText(replyContent);
                rightTv.setText(getString(R.string.confirm));
                cl_record_container.setVisibility(View.GONE);
            }

        }
        findViewById(R.id.v_bottom).setVisibility(View.GONE);

        initRecordListeners();


    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * 检查权限，用户授权进行录音
     */
    private void checkAndStartRecord() {
        if (hasStoragePermissions()) {
            startRecording();
        }else {
            requestRecordPermission();
        }

    }

    /**
     * recordDuration is reset and the animation started before the state check; if a take is
     * already recording or stopped, this call only stops it. Otherwise RecordPermissionChecker
     * must pass. A new recorder then writes to a file named with fourteen digits, year through
     * second, plus .mp3, and the countdown starts.
     */
    private void startRecording(){
        recordDuration = 0;
        lottie_view.playAnimation();
        lottie_view.setVisibility(View.VISIBLE);
        if (recordState == STATE_RECORDING || recordState == STATE_STOPPED) {
            stopRecording();
            return;
        }
        if (!RecordPermissionChecker.check(this)) {
            return;
        }
        recordState = STATE_RECORDING;
        mTvRecordPromptTop.setText(getString(R.string.recording));
        mTvRecordPromptTop.setVisibility(View.VISIBLE);
        mTvRecordPrompt.setVisibility(View.GONE);
        audioRecorder = null;
        audioRecorder = AudioRecorder.getInstance(true);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        String str_filename = sdf.format(new Date(System.currentTimeMillis()));
        recordFilePath = audioRecorder.createFilePath(str_filename, ".mp3");
        audioRecorder.setOutputFile(recordFilePath);//设置输出路径
        audioRecorder.prepare();
        audioRecorder.start();
        recordCountdown.start();
    }

    /**
     * Leaving the foreground pauses and completes shared playback, so a take being played back
     * stops.
     */
    @Override
    protected void onPause() {
        super.onPause();
        PdmiVideoManager.pauseVideo();
        PdmiVideoManager.notifyCompletion();
    }

    /**
     * recordState is static and outlives this instance, so it is reset here; otherwise the next
     * instance of this screen would start in the last one's state.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (audioRecorder != null) {
            audioRecorder.stop();
            audioRecorder = null;
        }
        recordState = STATE_IDLE;
        recordFile = null;


    }

    /**
     * 提交答案
     *
     * @param id
     */
    private void submitAnswer(String id) {
        // Built from current screen state: the typed text, recordDuration, the intent ids, the
        // user's snap media id, and id as the question media id, which is the upload id or ""
        // without a recording.
        AnswerQuestionParams params = new AnswerQuestionParams();
        params.setType(replyType);
        params.setContent(qaContent.getText().toString());
        params.setMediaId(UserManager.getInstance().getSnapMediaId());
        params.setPid(questionId);
        params.setDuration(recordDuration);
        params.setQuestionMediaId(id);
        params.setAskUserId(askUserId);
        presenter.answerQuestion(params);
    }


    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Any text disables recording and turns submit to the ready color; clearing the text
     * re-enables both. The counter shows the length over a fixed 1000, e.g. 12 characters show
     * 12/1000.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
            this.ivRecord.setEnabled(false);
            setRightTextColor(R.color.color_tit_22_dd);
        } else {
            this.ivRecord.setEnabled(true);
            setRightTextColor(R.color.color_99);
        }
        qaLength.setText(s.length() + "/" + 1000);
    }

    /**
     * The tick value is stored directly. From 111 on, the top prompt adds MAX_DURATION minus it,
     * e.g. 115 shows 5. At 121 or more while recording, the state becomes STOPPED, the duration is
     * capped to MAX_DURATION and the take is stopped, which keeps it.
     */
    @Override
    public void onTick(int millisUntilFinished) {
        recordDuration = millisUntilFinished;
        if (recordDuration >= 111) {
            mTvRecordPromptTop.setText(getString(R.string.recording) + (MAX_DURATION - recordDuration));
        }
        if (recordDuration >= 121 && recordState == STATE_RECORDING) {
            recordState = STATE_STOPPED;
            recordDuration = MAX_DURATION;
            stopRecording();
        }
    }

    /**
     * The countdown ending stops the take, as a finger release does.
     */
    @Override
    public void onFinish() {
        stopRecording();
    }

    @Override
    public void setPresenter(PrivateLettersWrapper.Presenter presenter) {
        this.presenter = (PrivateLettersPresenter) presenter;
    }

    @Override
    public void handleEditAnswerMessage(CommonResponse data) {

    }

    @Override
    public void handleCreateMessage(CommonResponse data) {
        rightTv.setEnabled(true);
    }

    @Override
    public void handleAnswerMessage(InputQuestionResponse data) {
        rightTv.setEnabled(true);
    }

    /**
     * A successful edit shows the modified toast and leaves the screen.
     */
    @Override
    public void handleEditAnswerQuestion(CommonResponse data) {
        LoadingDialog2.dismiss();
        ToastUtils.showShort(getString(R.string.replay_has_modify));
        rightTv.setEnabled(true);
        finish();
    }

    /**
     * The playback view is paused and released before finishing. Only a new answer shows the
     * success toast, and only a new answer with a user id present posts the event.
     */
    @Override
    public void handleAnswerQuestion(InputQuestionResponse data) {
        if (recordView != null) {
            recordView.onVideoPause();
            recordView.release();
        }


        if (TextUtils.isEmpty(replyContent)) {
            ToastUtils.showShortRes(R.string.string_submit_success);
        }
        if (TextUtils.isEmpty(replyContent) && UserManager.getInstance().isUserIdPresent()) {
            AddIntegralEvent event = new AddIntegralEvent("", 0, 9);
            EventBus.getDefault().post(event);//发送积分事件
        }
        rightTv.setEnabled(true);
        LoadingDialog2.dismiss();
        finish();
    }

    /**
     * A failed request closes the dialog, shows the server message and re-enables submit for a
     * retry.
     */
    @Override
    public void handleError(boolean popError, String errorCode, int retCode, String retMsg) {
        LoadingDialog2.dismiss();
        ToastUtils.showShort(retMsg);
        rightTv.setEnabled(true);
    }

    /**
     * Second step of uploadRecordAndSubmit: the upload response id becomes the answer's question
     * media id.
     */
    @Override
    public void handleRecord(InputQuestionResponse data) {
        submitAnswer(data.getId());
    }

    /**
     * Submit needs text or a kept recording. It stays disabled until a presenter callback
     * re-enables it, which blocks duplicate submits.
     */
    @OnClick({R2.id.left_btn, R2.id.tv_confirm, R2.id.tv_cancel, R2.id.iv_record_close})
    public void onViewClicked(View view) {
        if (R.id.left_btn == view.getId()) {
            finish();
        } else if (R.id.tv_confirm == view.getId()) {
            if (TextUtils.isEmpty(qaContent.getText()) && recordFile == null) {
                ToastUtils.showShortRes(R.string.string_write_content);
                return;
            }
            rightTv.setEnabled(false);
            // Edit mode sends only the text, matching the hidden record area.
            if (!TextUtils.isEmpty(replyContent)) {
                //如果存在上次回复内容，则直接调编辑接口
                EditAnswerQuestionParams params = new EditAnswerQuestionParams();
                params.setContent(qaContent.getText().toString());
                params.setId(questionId);
                params.setMediaId(UserManager.getInstance().getSnapMediaId());
                params.setAskUserId(askUserId);
                presenter.editAnswerQuestion(params);
            } else {
                uploadRecordAndSubmit();
            }

        } else if (R.id.tv_cancel == view.getId()) {
            tvCancel.setEnabled(false);
            onCancelRecord();
        } else if (R.id.iv_record_close == view.getId()){
            // Taps that ClickUtils.isFastClick flags are ignored; otherwise the discard dialog
            // opens, and resetRecordState runs only on confirm.
            if (ClickUtils.isFastClick()) {
                return;
            }
            recordTipDialog.showRecordDialog(getSupportFragmentManager());
        }


    }
}
