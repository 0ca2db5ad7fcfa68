/*
 * Collects a question for a media account and submits it as a chain of presenter callbacks. submit
 * checks the input, then either uploads the recording (handleRecord) or uploads the picked
 * pictures one at a time (handleUploadFile calls uploadNextPicture again); both paths end in
 * createQuestion. createQuestion builds the parameters from the collected upload ids and either
 * asks the presenter to create the question (handleCreateQuestion closes the page) or hands it to
 * a PayController. Recording is driven by a long press, touch up or cancel, and the countdown's
 * ticks, all funnelling into stopRecording. The pictures list holds the picker state shown by the
 * adapter.
 */
package com.solmelio.gansu.subscribe.activity;

import android.content.Intent;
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.solmelio.gansu.common.util.CountDownTimerUtil;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.LoadingDialog2;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.pay.PayController;
import com.solmelio.gansu.core.widget.media.PdmiRecordPlayer;
import com.solmelio.gansu.core.widget.media.PdmiVideoManager;
import com.solmelio.gansu.dao.model.events.AddIntegralEvent;
import com.solmelio.gansu.dao.model.params.subscribe.CreateQuestionParams;
import com.solmelio.gansu.dao.model.params.subscribe.InputQuestionUploadFileParams;
import com.solmelio.gansu.dao.model.params.user.CreateQuestionFeeParams;
import com.solmelio.gansu.dao.model.response.subscribe.InputQuestionResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.presenter.subscribe.InputQuestionPresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.InputQuestionWrapper;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.adapter.LocalMediaAdapter;
import com.solmelio.gansu.subscribe.utils.RecordPermissionChecker;
import com.solmelio.gansu.subscribe.utils.audio.AudioRecorder;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 描述：向媒体号提问 (ask a media account a question). Text of up to MAX_LENGTH characters, up to
 * three pictures or one voice recording, and whether the question may be made public. Pictures and
 * the recording are uploaded first, their ids go with the question. A free question
 * (questionPrice empty or "0") is created directly; a paid one goes through PayController, which
 * creates it by charge only once the fee is paid.
 * Extras: mediaId, questionPrice, questionFrom, source_root_id (a follow-up question), replayType.
 */
@Route(path = "/subscribe/InputQuestionActivity")
public class InputQuestionActivity extends BaseActivity<InputQuestionPresenter>
        implements InputQuestionWrapper.View, TextWatcher, CountDownTimerUtil.CountDownListener {

    /**
     * Cap on the question text; afterTextChanged cuts anything longer.
     */
    private static final int MAX_LENGTH = 500;
    /**
     * Cap on pictures, enforced when the picker result arrives and when the list is rebuilt.
     */
    private static final int MAX_PICTURES = 3;
    /**
     * Recording limit in seconds; onTick stops recording when it is reached.
     */
    private static final int MAX_DURATION = 60;
    /**
     * Recordings shorter than this many seconds are discarded in stopRecording.
     */
    private static final int MIN_DURATION = 3;
    /**
     * Request code matched in onActivityResult to take the picker's result.
     */
    private static final int REQUEST_PICTURES = 188;

    ImageButton leftBtn;
    TextView titleTv;
    TextView rightTv;
    TextView tvCancel;
    TextView qaLength;
    TextView feeType;
    RecyclerView qaChoosePicRecycler;
    EditText qaContent;
    ImageView ivRecord;
    ImageView ivRecordClose;
    PdmiRecordPlayer recordView;
    TextView mTvRecordPrompt;
    TextView mTvRecordPromptTop;
    LottieAnimationView lottie_view;
    LinearLayout ll_public_choose;
    TextView tv_yes;
    TextView tv_no;

    private String mediaId;
    private String questionPrice;
    private String sourceRootId;
    /**
     * 1 when tv_yes is selected, 0 when tv_no is; it is sent as the question's open intention.
     */
    private int openIntention = 1;

    /** picked pictures, then the "add picture" slot (empty path) while fewer than MAX_PICTURES */
    private final List<LocalMedia> pictures = new ArrayList<>();
    private LocalMediaAdapter pictureAdapter;
    /** ids of the pictures uploaded so far for this submission */
    private final List<String> uploadedIds = new ArrayList<>();
    /**
     * Index into pickedPictures() of the next picture to upload; reset to 0 on each submit.
     */
    private int uploadIndex;

    private AudioRecorder audioRecorder;
    private CountDownTimerUtil recordCountdown;
    private String recordFilePath;
    private File recordFile;
    /**
     * Seconds recorded, set from the countdown's elapsed ticks; also sent as the recording's
     * duration.
     */
    private int recordDuration;
    /**
     * Guards startRecording against starting twice and makes repeated stopRecording calls (touch
     * up, tick limit, finish) do nothing after the first.
     */
    private boolean recording;
    /**
     * Id returned by the recording upload; buildQuestion adds the recording only when this is set.
     */
    private String recordMediaId;

    private PayController payController;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_qa;
    }

    @Override
    protected void initData() {
        Bundle extras = getIntent() != null ? getIntent().getExtras() : null;
        if (extras != null) {
            mediaId = extras.getString("mediaId");
            questionPrice = extras.getString("questionPrice");
            sourceRootId = extras.getString("source_root_id");
        }
        leftBtn.setVisibility(View.VISIBLE);
        tvCancel.setVisibility(View.GONE);
        titleTv.setText(getString(R.string.string_make_question));
        rightTv.setText(getString(R.string.string_submit));
        // The submit text starts grey; afterTextChanged switches its colour once there is text.
        rightTv.setTextColor(ContextCompat.getColor(this, R.color.color_99));
        qaContent.addTextChangedListener(this);
        qaLength.setText(getString(R.string.string_qa_length, 0, MAX_LENGTH));
        if (isPaid()) {
            feeType.setVisibility(View.VISIBLE);
            feeType.setText(getString(R.string.string_question_fee, questionPrice));
        } else {
            feeType.setVisibility(View.GONE);
        }
        selectOpenIntention(1);
        initPictures();
        initRecord();
    }

    private boolean isPaid() {
        // For example null, "" and "0" are free, while "9.9" is paid.
        return !TextUtils.isEmpty(questionPrice) && !"0".equals(questionPrice);
    }

    private void selectOpenIntention(int value) {
        openIntention = value;
        tv_yes.setSelected(value == 1);
        tv_no.setSelected(value == 0);
    }

    private void initPictures() {
        // Starts with a single empty LocalMedia, the "add picture" slot.
        pictures.add(new LocalMedia());
        pictureAdapter = new LocalMediaAdapter(pictures, this);
        qaChoosePicRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        qaChoosePicRecycler.setAdapter(pictureAdapter);
        pictureAdapter.setOnItemActionListener(new LocalMediaAdapter.OnItemActionListener() {
            @Override
            public void itemClick(View view, int position) {
                // Only the empty add slot opens the picker; tapping a picked picture does nothing.
                if (TextUtils.isEmpty(pictures.get(position).getPath())) {
                    // The currently picked pictures are passed along, so the picker can start from
                    // them.
                    presenter.selectPic(InputQuestionActivity.this, pickedPictures());
                }
            }

            @Override
            public void itemClose(View view, int position) {
                pictures.remove(position);
                // Rebuilds the list so the add slot returns: removing one of 3 pictures leaves 2
                // pictures plus the slot.
                showPictures(pickedPictures());
            }
        });
    }

    private List<LocalMedia> pickedPictures() {
        List<LocalMedia> picked = new ArrayList<>();
        for (LocalMedia media : pictures) {
            if (!TextUtils.isEmpty(media.getPath())) {
                picked.add(media);
            }
        }
        return picked;
    }

    private void showPictures(List<LocalMedia> picked) {
        // Clears the list first, so passing pictures' own contents is avoided: callers pass a
        // separate list.
        pictures.clear();
        pictures.addAll(picked);
        // The add slot appears only below the cap, so with 3 pictures there are exactly 3 entries.
        if (pictures.size() < MAX_PICTURES) {
            pictures.add(new LocalMedia());
        }
        pictureAdapter.notifyDataSetChanged();
        // a question has pictures or a voice, not both
        ivRecord.setEnabled(picked.isEmpty() && recordFile == null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICTURES && resultCode == RESULT_OK) {
            List<LocalMedia> picked = PictureSelector.obtainMultipleResult(data);
            // Extra picks are dropped: 5 picked pictures keep only the first 3.
            showPictures(picked.size() > MAX_PICTURES ? picked.subList(0, MAX_PICTURES) : picked);
        }
    }

    private void initRecord() {
        recordCountdown = new CountDownTimerUtil();
        recordCountdown.setListener(this);
        recordView.setVisibility(View.GONE);
        ivRecordClose.setVisibility(View.GONE);
        lottie_view.setVisibility(View.GONE);
        mTvRecordPromptTop.setVisibility(View.GONE);
        mTvRecordPrompt.setText(getString(R.string.long_press_to_start_voice));
        ivRecord.setOnLongClickListener(v -> {
            startRecording();
            return true;
        });
        // Returning false lets the long click still fire, while release or cancel of the touch
        // ends a recording.
        ivRecord.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                stopRecording();
            }
            return false;
        });
        recordView.setOnClickListener(view -> {
            // Pauses other playback through PdmiVideoManager before playing the recording from its
            // file path.
            PdmiVideoManager.pauseVideo();
            recordView.setUp(recordFilePath, false, "");
            recordView.startPlayLogic();
        });
    }

    private void startRecording() {
        // No second recording while one runs, and none without record permission.
        if (recording || !RecordPermissionChecker.check(this)) {
            return;
        }
        recording = true;
        recordDuration = 0;
        audioRecorder = AudioRecorder.getInstance(true);
        // The file is named by the current time, to the second, in yyyyMMddHHmmss form.
        String name = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        recordFilePath = audioRecorder.createFilePath(name, ".mp3");
        audioRecorder.setOutputFile(recordFilePath);
        audioRecorder.prepare();
        audioRecorder.start();
        lottie_view.setVisibility(View.VISIBLE);
        lottie_view.playAnimation();
        mTvRecordPromptTop.setText(getString(R.string.recording));
        mTvRecordPromptTop.setVisibility(View.VISIBLE);
        mTvRecordPrompt.setVisibility(View.GONE);
        // The text box is hidden while recording and comes back only if the recording is discarded
        // or cleared.
        qaContent.setVisibility(View.GONE);
        // Starts the ticks that update recordDuration and enforce MAX_DURATION.
        recordCountdown.start();
    }

    private void stopRecording() {
        if (!recording) {
            return;
        }
        recording = false;
        recordCountdown.cancel();
        lottie_view.cancelAnimation();
        lottie_view.setVisibility(View.GONE);
        mTvRecordPromptTop.setVisibility(View.GONE);
        mTvRecordPrompt.setVisibility(View.VISIBLE);
        // Read before stop() and release(), so it reflects whether the recorder was running.
        boolean recorded = audioRecorder != null && audioRecorder.isRecording();
        if (audioRecorder != null) {
            audioRecorder.stop();
            audioRecorder.release();
        }
        // Kept only if it lasted at least MIN_DURATION: released after 2 seconds, it is discarded
        // with a toast and recordFile keeps its previous value.
        if (recorded && recordDuration >= MIN_DURATION) {
            recordFile = new File(recordFilePath);
            recordView.setVisibility(View.VISIBLE);
            recordView.setData(recordDuration);
            ivRecordClose.setVisibility(View.VISIBLE);
            // With a recording kept, the record button is disabled and the picture grid hidden,
            // since the question carries only one of them.
            ivRecord.setEnabled(false);
            qaChoosePicRecycler.setVisibility(View.GONE);
            mTvRecordPrompt.setText(getString(R.string.record_done));
        } else {
            qaContent.setVisibility(View.VISIBLE);
            mTvRecordPrompt.setText(getString(R.string.long_press_to_start_voice));
            ToastUtils.showShortRes(R.string.record_short_three_seconds);
        }
    }

    private void clearRecord() {
        recordFile = null;
        // Clearing the upload id too means a later submit uploads pictures, not the old recording.
        recordMediaId = null;
        recordDuration = 0;
        recordView.setVisibility(View.GONE);
        ivRecordClose.setVisibility(View.GONE);
        ivRecord.setEnabled(true);
        qaContent.setVisibility(View.VISIBLE);
        qaChoosePicRecycler.setVisibility(View.VISIBLE);
        mTvRecordPrompt.setText(getString(R.string.long_press_to_start_voice));
    }

    @Override
    public void onTick(int elapsedSeconds) {
        recordDuration = elapsedSeconds;
        if (elapsedSeconds >= MAX_DURATION) {
            // Stops at the 60th second; stopRecording cancels the countdown, so no later tick
            // arrives.
            stopRecording();
        }
    }

    @Override
    public void onFinish() {
        // The countdown ending also ends the recording; the recording flag makes this a no-op if
        // it has already stopped.
        stopRecording();
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.left_btn) {
            finish();
        } else if (id == R.id.tv_confirm) {
            submit();
        } else if (id == R.id.iv_record_close) {
            clearRecord();
        } else if (id == R.id.tv_yes) {
            selectOpenIntention(1);
        } else if (id == R.id.tv_no) {
            selectOpenIntention(0);
        }
    }

    /**
     * Needs text or a recording. Uploads come first (pictures one by one, or the recording), then
     * the question is created.
     */
    private void submit() {
        // Text (ignoring surrounding spaces) or a recording is required; pictures alone are not
        // enough.
        if (TextUtils.isEmpty(qaContent.getText().toString().trim()) && recordFile == null) {
            ToastUtils.showShortRes(R.string.string_write_content);
            return;
        }
        // Disabled so a second tap cannot start a parallel upload chain; handleCreateQuestion,
        // handleError and the paid branch turn it back on.
        rightTv.setEnabled(false);
        LoadingDialog2.show(this);
        // Ids from an earlier, failed attempt are dropped, so a retry uploads everything again.
        uploadedIds.clear();
        uploadIndex = 0;
        // A recording and pictures never coexist, so the recording path skips picture uploads.
        if (recordFile != null) {
            InputQuestionUploadFileParams params = new InputQuestionUploadFileParams();
            params.file = recordFile;
            presenter.upLoadRecord(params);
        } else {
            uploadNextPicture();
        }
    }

    private void uploadNextPicture() {
        List<LocalMedia> picked = pickedPictures();
        // With no picked pictures, the question is created right away; otherwise each
        // handleUploadFile moves the index on until it equals the count.
        if (uploadIndex < picked.size()) {
            LocalMedia media = picked.get(uploadIndex);
            InputQuestionUploadFileParams params = new InputQuestionUploadFileParams();
            // The compressed file is uploaded when the picker made one, else the original.
            params.file = new File(TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath());
            presenter.uploadFile(params);
        } else {
            createQuestion();
        }
    }

    private CreateQuestionParams buildQuestion() {
        CreateQuestionParams params = new CreateQuestionParams();
        params.setMediaId(mediaId);
        params.setContent(qaContent.getText().toString().trim());
        // Ids joined by commas: uploads "a" and "b" give "a,b"; no pictures give an empty string.
        params.setFileIds(TextUtils.join(",", uploadedIds));
        // Set to the source_root_id extra, which is null unless this is a follow-up question.
        params.setPid(sourceRootId);
        params.setOpenIntention(openIntention);
        if (recordMediaId != null) {
            params.setQuestionMediaId(recordMediaId);
            params.setDuration(recordDuration);
        }
        // 2 for a paid question, 1 for a free one.
        params.setType(isPaid() ? 2 : 1);
        return params;
    }

    private void createQuestion() {
        CreateQuestionParams question = buildQuestion();
        if (!isPaid()) {
            presenter.createQuestion(question);
            return;
        }
        // Paid: the question is created by charge once the fee is paid; with no wallet it is not.
        LoadingDialog2.dismiss();
        // The loading dialog and disabled button are released before paying, because the
        // PayController callbacks take over from here.
        rightTv.setEnabled(true);
        CreateQuestionFeeParams fee = new CreateQuestionFeeParams();
        fee.setQuestion(question);
        payController = new PayController(this, new PayController.PayCallback() {
            @Override
            public void onMessage(String message, boolean finish) {
                rightTv.setEnabled(true);
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showShort(message);
                }
            }

            @Override
            public void onCheckResult(CommonResponse response, boolean finish) {
                rightTv.setEnabled(true);
                // Only a successful check result closes the page; failures leave the form for
                // another try.
                if (response != null && response._success) {
                    ToastUtils.showShortRes(R.string.string_submit_success);
                    finish();
                }
            }
        }, false);
        // The question price is passed as given in the extras.
        payController.payQuestionFee(fee, questionPrice);
    }

    @Override
    public void handleUploadFile(InputQuestionResponse result) {
        // Each upload result advances the chain to the next picture, or to creation after the
        // last.
        uploadedIds.add(result.getId());
        uploadIndex++;
        uploadNextPicture();
    }

    @Override
    public void handleRecord(InputQuestionResponse result) {
        recordMediaId = result.getId();
        // A recording needs no other uploads, so its result goes straight to creation.
        createQuestion();
    }

    @Override
    public void handleCreateQuestion(InputQuestionResponse result) {
        LoadingDialog2.dismiss();
        rightTv.setEnabled(true);
        ToastUtils.showShortRes(R.string.string_submit_success);
        // Posts an AddIntegralEvent on the default EventBus before the page closes.
        EventBus.getDefault().post(new AddIntegralEvent("", 0, 8));
        finish();
    }

    @Override
    public void handleAnswerQuestion(InputQuestionResponse result) {
        // answers are given on ReplyQuestionActivity
    }

    @Override
    public void handleError(boolean popError, String logicName, int code, String msg) {
        // Any failing step, upload or creation, ends here: the chain stops and the button comes
        // back for a retry.
        LoadingDialog2.dismiss();
        rightTv.setEnabled(true);
        ToastUtils.showShort(msg);
    }

    @Override
    public void setPresenter(InputQuestionWrapper.Presenter presenter) {
        this.presenter = (InputQuestionPresenter) presenter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Text over the cap is cut back: pasting to 520 characters deletes characters 500 to 519.
        // Editing here calls this watcher again, and that pass finds 500 and only updates the
        // counter.
        if (s.length() > MAX_LENGTH) {
            s.delete(MAX_LENGTH, s.length());
        }
        qaLength.setText(getString(R.string.string_qa_length, s.length(), MAX_LENGTH));
        // Only the colour changes; submit stays tappable with empty text, and submit checks the
        // content itself.
        rightTv.setTextColor(ContextCompat.getColor(this, s.length() > 0 ? R.color.color_tit_22_dd : R.color.color_99));
    }

    @Override
    protected void onDestroy() {
        // Stops the recorder only if a recording is still running when the page goes away.
        if (recording && audioRecorder != null) {
            audioRecorder.stop();
            audioRecorder.release();
        }
        if (recordCountdown != null) {
            // Cancelled so no tick calls stopRecording on a destroyed page.
            recordCountdown.cancel();
        }
        super.onDestroy();
    }
}
