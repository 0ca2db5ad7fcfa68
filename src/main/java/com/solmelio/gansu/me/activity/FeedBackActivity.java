/*
 * Collects a feedback text and up to three pictures and submits them. Typing updates the submit
 * button's color and a character counter. The grid adapter shows selectedMedia, and its add cell
 * opens the picture selector, whose result comes back through onActivityResult and replaces
 * selectedMedia. Confirming with non-empty text hides the keyboard, builds FeedBackParams from the
 * text and the compressed or original file paths, sends it through feedBackPresenter and shows a
 * loading dialog. handleFeedback or handleError then dismisses the dialog, and the success path
 * also closes the screen.
 */
package com.solmelio.gansu.me.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.LoadingDialog2;
import com.solmelio.gansu.core.adapter.FullyGridLayoutManager;
import com.solmelio.gansu.core.adapter.PictureGridAdapter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.dao.model.params.user.FeedBackParams;
import com.solmelio.gansu.dao.presenter.user.FeedBackPresent;
import com.solmelio.gansu.dao.wrapper.user.FeedBackWrapper;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.R2;

import java.util.ArrayList;
import java.util.List;

/**
 *  意见反馈页面
 */
@Route(path = "/me/FeedBackActivity")
public class FeedBackActivity extends BaseActivity implements FeedBackWrapper.View {

    /**
     * Limit given to the grid adapter; the selector is opened with the literal 3, so both must be
     * changed together.
     */
    private static final int MAX_PIC_COUNT = 3;
    /**
     * Selector minimum: confirming in the gallery needs at least one item.
     */
    private static final int MIN_PIC_COUNT = 1;

    @BindView(R2.id.tv_confirm)
    TextView tv_confirm;

    @BindView(R2.id.et_feedback)
    EditText et_feedback;

    @BindView(R2.id.tv_feedback_length)
    TextView feedbackLength;

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    private PictureGridAdapter gridAdapter;

    /**
     * Preview style for images tapped in the grid; set once in initData.
     */
    private int themeStyle;
    private FeedBackPresent feedBackPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        // Starts grey because the field is empty; the text watcher sets the color from then on.
        tv_confirm.setTextColor(ContextCompat.getColor(activity, R.color.color_99));
        // Creates the presenter only if setPresenter has not already supplied one.
        if (feedBackPresenter == null) {feedBackPresenter = new FeedBackPresent(this, this);}
        themeStyle = R.style.picture_default_style;
        et_feedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text, even only spaces, gives the highlighted color; onClick's
                // empty check also lets spaces through.
                if (s.length() > 0) {
                    tv_confirm.setTextColor(ContextCompat.getColor(activity, R.color.color_tit_22_dd));
                } else {
                    tv_confirm.setTextColor(ContextCompat.getColor(FeedBackActivity.this, R.color.color_99));
                }
                // The counter shows the current length against 300, e.g. 12 characters shows
                // "(12/300)"; the limit is only displayed here, not enforced.
                feedbackLength.setText(String.format("(%d/%d)", s.length(), 300));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        setupPictureGrid();
    }

    /**
     * Acts only when some view has focus, since the keyboard is closed through that view's window
     * token.
     */
    private void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Holds the current picks; onActivityResult replaces the reference, so the adapter sees a new
     * list only after setMedias is called with it.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    private void setupPictureGrid() {
        // Three columns, laid out vertically.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);

        // addPicListener is a field initialised before initData runs, so it is already set when
        // passed here.
        gridAdapter = new PictureGridAdapter(this, addPicListener);
        gridAdapter.setMedias(selectedMedia);
        gridAdapter.setMaxSelectNum(MAX_PIC_COUNT);
        recyclerView.setAdapter(gridAdapter);

        gridAdapter.setItemClickListener((position, v) -> {
            // Positions outside selectedMedia, such as a cell with no media behind it, are
            // ignored.
            if (selectedMedia.size() > 0 && position < selectedMedia.size() && position >= 0) {
                LocalMedia media = selectedMedia.get(position);
                // Maps the media's type to image, video or audio preview; any other value opens
                // nothing.
                int pictureType = PictureMimeType.pictureToVideo(media.getPictureType());
                switch (pictureType) {
                    case PictureConfig.TYPE_IMAGE:
                        // 预览图片
                        PictureSelector.create(FeedBackActivity.this).themeStyle(themeStyle).openExternalPreview(position, selectedMedia);
                        break;
                    case PictureConfig.TYPE_VIDEO:
                        // 预览视频
                        PictureSelector.create(FeedBackActivity.this).externalPictureVideo(media.getPath());
                        break;
                    case PictureConfig.TYPE_AUDIO:
                        // 预览音频
                        PictureSelector.create(FeedBackActivity.this).externalPictureAudio(media.getPath());
                        break;
                }
            }
        });
    }

    private PictureGridAdapter.OnAddPicClickListener addPicListener = new PictureGridAdapter.OnAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Images only, up to 3, with the current selection passed in so earlier picks appear
            // already chosen.
            openPictureSelector(PictureMimeType.ofImage(), 3, selectedMedia);
        }
    };

    /**
     * forResult delivers the picks to onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    private void openPictureSelector(int chooseMode, int maxSelectNum, List<LocalMedia> selectionMedia) {
        // 进入相册
        PictureSelector.create(this)
                .openGallery(chooseMode)// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_white_style)// 主题样式设置
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(MIN_PIC_COUNT)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// glide 加载宽高
                .hideBottomControls(true)// 是否隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .selectionMedia(selectionMedia) // 传入已选图片
                .previewEggs(true) //预览图片时是否增强左右滑动图片体验
                .minimumCompressSize(1000) // 最小压缩大小
                .recordVideoSecond(60)// 录制视频秒数
                .forResult(PictureConfig.CHOOSE_REQUEST);

    }



    @Override
    public void handleError (boolean reset, String tag, int type, String message) {
        // A failed submit shows a fixed failure string, not the given message; dismissing the
        // dialog also calls feedBackPresenter.stop through its listener.
        ToastUtils.showShort(getResources().getString(R.string.opinion_failure));
        if(loadingDialog!=null){
            loadingDialog.dismiss();
        }
    }

    /**
     * Kept between submits so a new dialog is created only when none is showing.
     */
    private Dialog loadingDialog;

    private void submitFeedbackForm() {
        FeedBackParams params = new FeedBackParams();
        List<String> selectPath = new ArrayList<>();
        // Compressed media sends its compressed path and other media its original path, in
        // selection order.
        for (LocalMedia media : selectedMedia) {
            if (media.isCompressed()) {
                selectPath.add(media.getCompressPath());
            } else {
                selectPath.add(media.getPath());
            }
        }
        // With no pictures, setFiles is not called and params keeps its default files value.
        if (selectPath.size() > 0) {
            params.setFiles(selectPath);
        }

        params.setContent(et_feedback.getText().toString());
        // The request is sent before the dialog is created.
        feedBackPresenter.submitFeedback(params);
        // Only one loading dialog exists at a time, so repeated taps while one is showing do not
        // stack another. Dismissing it cancels the request through feedBackPresenter.stop().
        if (loadingDialog == null || (!loadingDialog.isShowing())) {
                loadingDialog = LoadingDialog2.create(this, "正在提交...", true, new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        // 当请求弹框取消时中止请求
                                        feedBackPresenter.stop();
                                    }
                                }
                        );
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<LocalMedia> selectList;
        // Any result other than RESULT_OK, such as a cancelled pick, leaves selectedMedia and the
        // grid unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片、视频、音频选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    selectedMedia = selectList;
                    // An empty result ends the case right after selectedMedia is replaced.
                    if (selectList.isEmpty()) {break;}
                    // The adapter gets the new list when any picked item's mime type equals the
                    // image type; with several images the same update repeats once per image.
                    for (LocalMedia media : selectedMedia) {
                        if (media.getMimeType() == PictureMimeType.ofImage()) {
                            gridAdapter.setMedias(selectedMedia);
                            gridAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Starts the screen with a plain explicit intent, without going through the ARouter path.
     */
    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, FeedBackActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void setPresenter(FeedBackWrapper.Presenter presenter) {
        // The cast fails for any presenter that is not a FeedBackPresent.
        this.feedBackPresenter = (FeedBackPresent) presenter;
    }

    @Override
    public void handleFeedback(CommonResponse data) {
        ToastUtils.showShort(getResources().getString(R.string.opinion_successful));
        // Dismissing here also runs the dialog's dismiss listener, so feedBackPresenter.stop is
        // called after a success too.
        if(loadingDialog!=null){
            loadingDialog.dismiss();
        }
        // The screen closes only on success; after an error the user stays on it and can submit
        // again.
        finish();
    }

    @OnClick({R2.id.tv_confirm, R2.id.ib_back})
    public void onClick(View view) {
        if (R.id.tv_confirm == view.getId()) {
            // Empty text stops here with a prompt, so no request is sent and no dialog is shown.
            if (TextUtils.isEmpty(et_feedback.getText().toString())) {
                ToastUtils.showShort(getResources().getString(R.string.feedback));
                return;
            }
            hideKeyboard();
            submitFeedbackForm();
        } else if (view.getId() == R.id.ib_back) {
            finish();
        }
    }

}
