/*
 * Screen for reporting a piece of content: the user ticks reasons from a list loaded from a string
 * array, types free text under a live character counter, may pick up to three images, and enters a
 * contact phone. initData wires the views after ARouter injection fills mediaId, contentId and
 * contentType, then asks the presenter for a report phone, which comes back through
 * handlePostReportPhone. The submit button checks login, a selected reason and a non-empty phone.
 * For content types 8, 9, 10 and 42 it only shows success after a delay; otherwise submitReport
 * sends the request and the presenter answers through handlePostReportInfo or handleError.
 * selectedList is shared by the picker, the picture grid, the preview screen and the upload paths.
 */
package com.solmelio.gansu.main.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.luck.picture.lib.entity.LocalMedia;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.common.util.StringUtils2;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.util.ViewUtils;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.params.allive.ALAddInformParams;
import com.solmelio.gansu.dao.model.response.news.ReportPhoneBean;
import com.solmelio.gansu.dao.presenter.allive.ALLiveReportPresenter;
import com.solmelio.gansu.dao.wrapper.allive.ALLiveReportWrapper;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.adapter.LiveReportAdapter;
import com.solmelio.gansu.main.adapter.PictureSelectAdapter;
import com.solmelio.gansu.main.model.NamedOption;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/activity/LiveReportActivity")
public class LiveReportActivity extends BaseActivity<ALLiveReportPresenter> implements ALLiveReportWrapper.View {
    @BindView(R.id.left_btn)
    ImageButton leftBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.rl_reason)
    RecyclerView rlReason;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.rl_pics)
    RecyclerView rlPics;
    @BindView(R.id.report_phone)
    TextView reportPhone;
    @BindView(R.id.report_contract_phone)
    EditText reportContractPhone;
    @BindView(R.id.report_ok)
    TextView reportOk;
    @BindView(R.id.report_why_tip)
    TextView reportWhy;
    @BindView(R.id.report_reason_tip)
    TextView reportReason;
    @BindView(R.id.report_contract_phone_tip)
    TextView reportContractPhoneTip;
    private PictureSelectAdapter pictureSelectAdapter;
    private LiveReportAdapter liveReportAdapter;
    /**
     * Holds the chosen media. It is handed back to the picker so earlier choices stay checked,
     * replaced whole on each picker result, and read for preview and for the upload paths.
     */
    private ArrayList<LocalMedia> selectedList = new ArrayList<>();
    @Autowired
    String mediaId;//媒体id
    @Autowired
    String contentId;//内容id
    /**
     * Stays 0 when the intent lacks the extra. Only the values 8, 9, 10 and 42 skip the network
     * submit in the click handler.
     */
    @Autowired
    int contentType;//稿件类型

    @Override
    protected void initData() {
        // Injection must come first, because the click handler and submitReport read mediaId,
        // contentId and contentType.
        ARouter.getInstance().inject(this);
        initTitle();
        // Shows (0/300) before any text is typed. The 300 is only displayed; nothing in this class
        // caps the input length.
        updateCount(0, 300);
        // setupPicList also builds the reason list, so liveReportAdapter exists before the submit
        // handler reads it.
        setupPicList();
        setupReasonCounter();
        // The same theme flag picks blue or red drawables for the three tip labels and for the
        // submit button background.
        int drawRes = AppThemeInstance.getInstance().isSolemnOrPartyMode() ? R.drawable.shape_blue_0_2_2_0 : R.drawable.shape_f54d42_0_2_2_0;
        ViewUtils.setCompoundDrawableRes(reportWhy, 0, drawRes);
        ViewUtils.setCompoundDrawableRes(reportReason, 0, drawRes);
        ViewUtils.setCompoundDrawableRes(reportContractPhoneTip, 0, drawRes);
        int drawBg = AppThemeInstance.getInstance().isSolemnOrPartyMode() ? R.drawable.shape_blue_22 : R.drawable.shape_f54d42_22;
        reportOk.setBackgroundResource(drawBg);
        // The answer arrives later in handlePostReportPhone.
        presenter.postReportPhone();
    }

    private void setupReasonCounter() {
        etReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-renders the counter from the full text length on every edit; for example,
                // typing "abc" shows (3/300).
                updateCount(etReason.getText().toString().length(), 300);
            }
        });
    }

    /**
     * Gives one compressed path per selected media, in selection order. Compression is switched on
     * in openGallery.
     */
    private List<String> collectImagePaths() {
        List<String> list = new ArrayList<>();
        for (LocalMedia media : selectedList) {
            String path = media.getCompressPath();
            list.add(path);
        }
        return list;
    }

    /**
     * Each string of the report_reason array becomes an option with an empty second value, keeping
     * the array order.
     */
    private List<NamedOption> loadReportReasons() {
        String[] reasons = getResources().getStringArray(R.array.report_reason);
        List<NamedOption> options = new ArrayList<>();
        for (String reason : reasons) {
            options.add(new NamedOption(reason, ""));
        }
        return options;
    }

    private void setupReasonList(List<NamedOption> data) {
        rlReason.setNestedScrollingEnabled(false);
        rlReason.setLayoutManager(new LinearLayoutManager(this));
        liveReportAdapter = new LiveReportAdapter(this, data);
        rlReason.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, DensityUtils.dp2px(0.5f), ContextCompat.getColor(this, R.color.color_f7)));
        rlReason.setAdapter(liveReportAdapter);
        // Flips the tapped option's enabled flag, so reasons act as a multi-select, and redraws
        // only that row.
        liveReportAdapter.setOnItemClickListener((position, item) -> {
            ((NamedOption) liveReportAdapter.getItems().get(position)).setEnabled(!item.getEnabled());
            liveReportAdapter.notifyItemChanged(position);
        });
    }

    private void setupPicList() {
        List<NamedOption> reports = loadReportReasons();
        setupReasonList(reports);
        rlPics.setNestedScrollingEnabled(false);
        // Three columns, matching imageSpanCount and maxSelectNum in openGallery.
        rlPics.setLayoutManager(new GridLayoutManager(this, 3));
        pictureSelectAdapter = new PictureSelectAdapter(this, () -> {
            //添加图片
            openGallery();
        });
        pictureSelectAdapter.setOnPictureClickListener((position, v) -> {
            //预览大图
            previewImage(position);
        });
        rlPics.setAdapter(pictureSelectAdapter);
    }

    /**
     * Puts both ids, the selected reason names, the free text, the user id and the trimmed phone
     * into the request. Files are attached only when at least one image was picked.
     */
    private void submitReport() {
        ALAddInformParams param = new ALAddInformParams();
        param.setMediaId(mediaId);
        param.setContentId(contentId);
        String type = liveReportAdapter.getSelectedNames();
        param.setInformType(type);
        param.setInformReason(etReason.getText().toString());
        param.setInformerId(UserManager.getInstance().getUserId());
        param.setPhone(reportContractPhone.getText().toString().trim());
        // collectImagePaths builds a new list on each call, so the list is built twice here.
        if (collectImagePaths().size() > 0) {
            param.setFiles(collectImagePaths());
        }
        presenter.postReportInfo(param);
    }

    /**
     * Opens an image-only picker with the camera enabled and compression on, allowing 1 to 3
     * images. The result returns to onActivityResult under request code 188.
     */
    private void openGallery() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_white_style)
                .maxSelectNum(3)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(2)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)
                .isZoomAnim(true) // 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .withAspectRatio(1, 1)
                .circleDimmedLayer(false)// 是否圆形裁剪
                .compress(true)
                .synOrAsy(true)// 同步true或异步false 压缩
                .glideOverride(160, 160)// glide 加载宽高
                .hideBottomControls(true)
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .selectionMedia(selectedList)
                .previewEggs(true) // 预览图片时 是否增强左右滑动图片体验
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .recordVideoSecond(10)//录制视频秒数
                .forResult(188);
    }

    /**
     * Joins three HTML-colored pieces. "(" and "/total)" use the light color, and the count uses
     * the dark color unless it is zero. For count 12 and total 300 the view shows (12/300) with 12
     * in the dark color.
     */
    private void updateCount(final int count, final int total) {
        String bracketLeft = StringUtils2.htmlColorText(StringUtils2.toHexColor(ContextCompat.getColor(this, R.color.color_cc)), "(");
        String textMost = StringUtils2.htmlColorText(count == 0 ? StringUtils2.toHexColor(ContextCompat.getColor(this, R.color.color_cc)) : StringUtils2.toHexColor(ContextCompat.getColor(this, R.color.color_22)), count + "");
        String bracketRight = StringUtils2.htmlColorText(StringUtils2.toHexColor(ContextCompat.getColor(this, R.color.color_cc)), "/" + total + ")");
        tvNum.setText(Html.fromHtml(bracketLeft + textMost + bracketRight));
    }

    /**
     * Opens the library's preview screen on the whole selection, starting at the tapped position.
     */
    private void previewImage(int pos) {
        Intent intent = new Intent(this, PictureExternalPreviewActivity.class);
        intent.putParcelableArrayListExtra("previewSelectList", selectedList);
        intent.putExtra("position", pos);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker does not return OK, so the current selection stays as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    selectedList = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                    // Only a non-null, non-empty result is pushed to the grid adapter.
                    if (selectedList != null && !selectedList.isEmpty()) {
                        pictureSelectAdapter.setMediaList(selectedList);
                        pictureSelectAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    private void initTitle() {
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setImageResource(R.drawable.ic_left_back_black);
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(getString(R.string.al_live_report));
        leftBtn.setOnClickListener(v -> {
            finish();
        });
        // Checks run in order: login, at least one ticked reason, then a non-empty trimmed phone.
        // A user who is not logged in is sent to one-key login instead.
        reportOk.setOnClickListener(v -> {
            if (UserManager.getInstance().isUserIdPresent()) {
                if (TextUtils.isEmpty(liveReportAdapter.getSelectedNames())) {
                    ToastUtils.showShort("");
                    return;
                }

                if (TextUtils.isEmpty(reportContractPhone.getText().toString().trim())) {
                    ToastUtils.showShort("");
                    return;
                }

                // 这些类型不提交举报，延迟后直接提示成功
                if (contentType == 8 || contentType == 9 || contentType == 10 || contentType == 42) {
                    // The Handler binds to the UI thread that runs this click. After 1500 ms it
                    // shows success and closes the screen without calling the presenter.
                    new Handler().postDelayed(() -> {
                        ToastUtils.showShort(getString(R.string.report_success));
                        finish();
                    }, 1500);
                } else {
                    submitReport();
                }
            } else {
                NavigationUtils.startOneKeyLogin();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    public void setPresenter(ALLiveReportWrapper.Presenter presenter) {
        // The presenter is stored as the concrete ALLiveReportPresenter, so any other Presenter
        // implementation fails this cast.
        this.presenter = (ALLiveReportPresenter) presenter;
    }

    @Override
    public void handleError(boolean isKnowError, String message, int httpCode, String data) {
        // The toast shows the data argument, not message.
        ToastUtils.showShort(data);
    }

    @Override
    public void handlePostReportInfo(CommonResponse response) {
        // The screen shows the success toast and closes only for a non-null response; a null
        // response leaves it open.
        if (response != null) {
            ToastUtils.showShort(getString(R.string.report_success));
            finish();
        }
    }

    @Override
    public void handlePostReportPhone(ReportPhoneBean bean) {
        // Both the visibility and the text follow isHasPhone, and the text is set only when the
        // view is visible.
        reportPhone.setVisibility(bean.isHasPhone() ? View.VISIBLE : View.GONE);
        if (bean.isHasPhone()) {
            reportPhone.setText(String.format("", bean.getData().getPhone()));
        }
    }

}
