/*
 * Collects the personal application and passes it on without submitting it. Text changes and
 * picked images all end in updateSubmitButton, which enables the bottom button only when the logo
 * URL, media name, real name, ID number, both ID photos and a 4 to 6 character SMS code are
 * present. Tapping the button first asks the server about the phone number. handleCheckRegister
 * goes on to submitApplication only for status "2" or "3"; submitApplication checks the ID number
 * and sends the filled ApplyMediaParams to AuthPermissionListActivity. The logo is uploaded as
 * soon as it is picked, while the ID photos stay local paths inside the params.
 */
package com.solmelio.certification.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.solmelio.certification.widget.EditTextWatcher;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.common.util.SendCodeTimer;
import com.solmelio.gansu.common.util.StringUtils2;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.LoadingDialog2;
import com.solmelio.gansu.core.base.BasePresenterFragment;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.logic.subscribe.UploadMediaIconUrlLogic;
import com.solmelio.gansu.dao.model.params.subscribe.ApplyMediaParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaCheckRegisterParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaSendAuthCodeParams;
import com.solmelio.gansu.dao.model.params.subscribe.UploadMissiveParams;
import com.solmelio.gansu.dao.model.response.subscribe.AreaBean;
import com.solmelio.gansu.dao.model.response.subscribe.AreaListBean;
import com.solmelio.gansu.dao.model.response.subscribe.CheckRegisterResponse;
import com.solmelio.gansu.dao.model.response.subscribe.MediaInfoGroupsBean;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;
import com.solmelio.gansu.dao.presenter.subscribe.CollectMediaInfoPresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.CollectMediaInfoWrapper;
import com.solmelio.modle_media_certification.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Personal certification form: media name, logo, summary, type, region, real name, ID card number
 * with both sides photographed, phone and SMS code. Like the company form it only collects; the
 * params go on to AuthPermissionListActivity under "ApplyMediaParams".
 */
@Route(path = "/mc/activity/McPersonalFragment")
public class McPersonalFragment extends BasePresenterFragment<CollectMediaInfoPresenter> implements
        EditTextWatcher.OnTextChangedListener, CollectMediaInfoWrapper.View {

    /**
     * These views are not assigned in this class, and initView uses them directly, so they must
     * already be bound when it runs.
     */
    EditText et_id_card_p;
    EditText et_real_name_p;
    EditText et_media_name;
    EditText et_phone_num;
    EditText et_media_summary;
    EditText et_phone_code;
    TextView tv_classify_choose;
    TextView tv_location_choose;
    TextView tv_media_summary;
    TextView tv_phone_num_p;
    TextView tv_btn;
    ImageView iv_reverse_delete;
    ImageView iv_positive_delete;
    ImageView iv_reverse;
    ImageView iv_positive;
    ImageView iv_media_head;
    LinearLayout ll_personal;
    TextView tv_real_name_p;
    TextView tv_id_card_content_p;
    TextView tv_obtain_phone_code;
    TextView tv_id_positive;
    TextView tv_id_reverse;

    /**
     * Used only for the toast when the name is exactly 50 characters long and for the summary
     * counter, for example "12/500"; this class sets no input limit on the fields themselves.
     */
    private final int maxNameLength = 50;
    private final int maxSummaryLength = 500;
    /**
     * Distinct request codes let onActivityResult tell the logo, front photo, back photo and group
     * picker apart.
     */
    private final int requestCodeMediaIcon = 10001;
    private final int requestCodePositive = 10002;
    private final int requestCodeReverse = 10003;
    private final int requestCodeAuthGroup = 10004;

    /**
     * Created on the first sent code and reused after that; onDestroy cancels it.
     */
    private SendCodeTimer authCodeTimer;
    private UserInfoBean userInfo;
    /**
     * Starts as the user's head image, so a user who already has one meets the logo condition. A
     * failed upload sets it to "".
     */
    private String mediaIconUrl;
    private String positivePath;
    private String reversePath;
    /**
     * Comma-joined group ids, for example "3,7". It is null until groups are chosen and is sent as
     * it is.
     */
    private String groupId;
    /**
     * The chosen area name. It is null until the picker is used and is sent as it is.
     */
    private String province;
    /**
     * Filled by handleGetArea; while it is empty, the location picker does not open.
     */
    private final ArrayList<String> areaNames = new ArrayList<>();
    /**
     * The current group choice, passed back into AuthGroupActivity so its boxes start ticked.
     */
    private final ArrayList<MediaInfoGroupsBean> mediaInfoGroups = new ArrayList<>();

    @Override
    protected void initView() {
        ARouter.getInstance().inject(this);
        userInfo = UserManager.getInstance().getUserInfo();
        ll_personal.setVisibility(View.VISIBLE);
        et_media_name.addTextChangedListener(new EditTextWatcher(et_media_name, this));
        et_media_summary.addTextChangedListener(new EditTextWatcher(et_media_summary, this));
        et_real_name_p.addTextChangedListener(new EditTextWatcher(et_real_name_p, this));
        et_id_card_p.addTextChangedListener(new EditTextWatcher(et_id_card_p, this));
        et_phone_code.addTextChangedListener(new EditTextWatcher(et_phone_code, this));
        if (userInfo != null) {
            mediaIconUrl = userInfo.getHeadimg();
            et_phone_num.setText(userInfo.getPhone());
        }
        // Runs even without user info, so the placeholder shows and the button state is computed
        // at start.
        loadHeadImage();
        presenter.getArea();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mc_personal;
    }

    @Override
    public void setPresenter(CollectMediaInfoWrapper.Presenter presenter) {
        this.presenter = (CollectMediaInfoPresenter) presenter;
    }

    @Override
    public void onTextChanged(CharSequence s, View view) {
        // The toast fires only when the length equals 50, not above it. The summary branch is an
        // else-if, so each change triggers at most one of the two.
        if (et_media_name == view && s.length() == maxNameLength) {
            ToastUtils.showShort(getString(R.string.mc_media_name_limit_prompt, maxNameLength));
        } else if (et_media_summary == view) {
            tv_media_summary.setText(s.length() + "/" + maxSummaryLength);
        }
        updateSubmitButton();
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_classify_choose) {
            // Started for a result from the host activity, so the choice comes back with
            // requestCodeAuthGroup.
            ARouter.getInstance().build("/mc/activity/AuthGroupActivity").withParcelableArrayList
                    ("auth_group_result", mediaInfoGroups).navigation(activity, requestCodeAuthGroup);
        } else if (id == R.id.tv_location_choose) {
            showLocationPicker();
        } else if (id == R.id.tv_id_positive || id == R.id.iv_positive) {
            presenter.openPictureSelector(activity, requestCodePositive);
        } else if (id == R.id.tv_id_reverse || id == R.id.iv_reverse) {
            presenter.openPictureSelector(activity, requestCodeReverse);
        } else if (id == R.id.iv_positive_delete) {
            // An empty string both resets the preview to the add-photo placeholder and fails the
            // submit check.
            positivePath = "";
            ImageLoader2.loadImage(0, activity, iv_positive, positivePath, R.drawable.ic_common_add_photo,
                    R.drawable.ic_common_add_photo);
            iv_positive_delete.setVisibility(View.GONE);
            updateSubmitButton();
        } else if (id == R.id.iv_reverse_delete) {
            reversePath = "";
            ImageLoader2.loadImage(0, activity, iv_reverse, reversePath, R.drawable.ic_common_add_photo,
                    R.drawable.ic_common_add_photo);
            iv_reverse_delete.setVisibility(View.GONE);
            updateSubmitButton();
        } else if (id == R.id.iv_media_head) {
            presenter.openPictureSelector(activity, requestCodeMediaIcon);
        } else if (id == R.id.tv_obtain_phone_code) {
            // Only a number that passes isPhoneNumber requests a code. The countdown starts only
            // after the server answers.
            if (StringUtils2.isPhoneNumber(StringUtils2.getText(et_phone_num))) {
                MediaSendAuthCodeParams params = new MediaSendAuthCodeParams();
                params.setPhone(StringUtils2.getText(et_phone_num));
                presenter.requestSendAuthCode(params);
            } else {
                ToastUtils.showShortRes(R.string.string_input_right_phone);
            }
        } else if (id == R.id.tv_btn) {
            // The button only checks the phone number; the hand-off waits for handleCheckRegister.
            MediaCheckRegisterParams params = new MediaCheckRegisterParams();
            params.setPhone(StringUtils2.getText(et_phone_num));
            presenter.checkHasRegister(params);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch needs data, so a cancelled pick without an intent changes nothing.
        if (data == null) {
            return;
        }
        // The group result is handled first and returns, so it never reaches the picture parsing
        // below.
        if (requestCode == requestCodeAuthGroup && resultCode == Activity.RESULT_OK
                && data.getParcelableArrayListExtra("auth_group_result") != null) {
            mediaInfoGroups.clear();
            mediaInfoGroups.addAll(data.<MediaInfoGroupsBean>getParcelableArrayListExtra("auth_group_result"));
            StringBuilder ids = new StringBuilder();
            StringBuilder names = new StringBuilder();
            for (MediaInfoGroupsBean group : mediaInfoGroups) {
                // A separator goes before every item except the first. Groups A (id 3) and B (id
                // 7) give groupId "3,7" and the label "A、B".
                if (ids.length() > 0) {
                    ids.append(",");
                    names.append("、");
                }
                ids.append(group.getId());
                names.append(group.getName());
            }
            groupId = ids.toString();
            tv_classify_choose.setText(names.toString());
            return;
        }
        // Any other request code falls through to picture parsing. Only the first picked item is
        // used, through its compressed path.
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        if (selectList == null || selectList.isEmpty()) {
            return;
        }
        String path = selectList.get(0).getCompressPath();
        if (requestCode == requestCodePositive) {
            positivePath = path;
            ImageLoader2.loadImage(0, activity, iv_positive, path, R.drawable.vc_image_loading_16_9,
                    R.drawable.vc_image_loading_16_9);
            iv_positive_delete.setVisibility(View.VISIBLE);
        } else if (requestCode == requestCodeReverse) {
            reversePath = path;
            ImageLoader2.loadImage(0, activity, iv_reverse, path, R.drawable.vc_image_loading_16_9,
                    R.drawable.vc_image_loading_16_9);
            iv_reverse_delete.setVisibility(View.VISIBLE);
        } else if (requestCode == requestCodeMediaIcon) {
            // The dialog stays open until handleUploadMediaIcon, or the matching branch in
            // handleError, dismisses it.
            LoadingDialog2.show(activity, getString(R.string.mc_pic_uploading));
            UploadMissiveParams params = new UploadMissiveParams();
            params.setFile(new java.io.File(path));
            presenter.requestUploadMediaIcon(params);
        }
        // Runs after every picture branch, including one with an unknown request code.
        updateSubmitButton();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (authCodeTimer != null) {
            authCodeTimer.cancel();
        }
    }

    @Override
    public void handleCheckRegister(CheckRegisterResponse result) {
        // Statuses "2" and "3" go on to the hand-off. "0" and "1" only show a toast, and any other
        // value does nothing.
        if (TextUtils.equals(result.getPhoneStatus(), "3") || TextUtils.equals(result.getPhoneStatus(), "2")) {
            submitApplication();
        } else if (TextUtils.equals(result.getPhoneStatus(), "0")) {
            ToastUtils.showShort(getString(R.string.mc_phone_applying));
        } else if (TextUtils.equals(result.getPhoneStatus(), "1")) {
            ToastUtils.showShort(getString(R.string.mc_phone_has_registe));
        }
    }

    @Override
    public void handleSendAuthCode(CommonResponse result) {
        // Counts 60 seconds in 1-second ticks on the code button. It is created once and restarted
        // for each sent code.
        if (authCodeTimer == null) {
            authCodeTimer = new SendCodeTimer(activity, tv_obtain_phone_code, 60 * 1000, 1000,
                    getString(R.string.mc_obtain_phone_code), R.color.color_f54d42);
        }
        authCodeTimer.start();
        ToastUtils.showShort(result._response);
    }

    @Override
    public void handleUploadMediaIcon(String result) {
        mediaIconUrl = result;
        loadHeadImage();
        LoadingDialog2.dismiss();
    }

    @Override
    public void handleGetArea(AreaListBean result) {
        areaNames.clear();
        if (result != null && result.getAreas() != null) {
            for (AreaBean area : result.getAreas()) {
                areaNames.add(area.getName());
            }
        }
    }

    @Override
    public void handleError(boolean isOldRequest, String requestName, int code, String msg) {
        // Errors are told apart by the request's class name. A failed logo upload closes the
        // dialog and clears the logo, which disables submit. Any other error calls the timer's
        // onFinish when a timer exists.
        if (TextUtils.equals(UploadMediaIconUrlLogic.class.getName(), requestName)) {
            LoadingDialog2.dismiss();
            mediaIconUrl = "";
            loadHeadImage();
        } else if (authCodeTimer != null) {
            authCodeTimer.onFinish();
        }
        ToastUtils.showShort(msg);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Always followed by a button check, because the logo URL is one of its conditions.
     */
    private void loadHeadImage() {
        ImageLoader2.loadImage(0, activity, iv_media_head, mediaIconUrl, R.drawable.ic_circle_replace,
                R.drawable.ic_circle_replace);
        updateSubmitButton();
    }

    private void showLocationPicker() {
        if (areaNames.isEmpty()) {
            return;
        }
        OptionsPickerView<String> picker = new OptionsPickerBuilder(activity, (options1, options2, options3, v) -> {
            // Only the first wheel is used; options1 indexes areaNames, the same list the picker
            // was given.
            province = areaNames.get(options1);
            tv_location_choose.setText(province);
        }).build();
        picker.setPicker(areaNames);
        picker.show();
    }

    private void updateSubmitButton() {
        // A code of 4 to 6 characters passes, while "123" or "1234567" keeps the button disabled.
        // The phone, region, group and summary are not checked here.
        boolean ready = !TextUtils.isEmpty(mediaIconUrl)
                && !TextUtils.isEmpty(et_media_name.getText())
                && !TextUtils.isEmpty(et_real_name_p.getText())
                && !TextUtils.isEmpty(et_id_card_p.getText())
                && !TextUtils.isEmpty(positivePath)
                && !TextUtils.isEmpty(reversePath)
                && StringUtils2.getText(et_phone_code).length() >= 4
                && StringUtils2.getText(et_phone_code).length() <= 6;
        tv_btn.setEnabled(ready);
    }

    private void submitApplication() {
        // The ID number is checked only here, after the server's phone check, and the toast puts
        // 18 into its message.
        if (!StringUtils2.isIdCard(et_id_card_p.getText())) {
            ToastUtils.showShort(getString(R.string.input_right_id_card, 18));
            return;
        }
        ApplyMediaParams params = new ApplyMediaParams();
        List<String> files = new ArrayList<>();
        // The front photo goes first and the back photo second in the files list.
        files.add(positivePath);
        files.add(reversePath);
        params.setFiles(files);
        // Media type 2 marks a personal application, matching "authenticate_type" 2.
        params.setMediaType(2);
        params.setRealName(StringUtils2.getText(et_real_name_p));
        params.setIdcard(StringUtils2.getText(et_id_card_p));
        params.setMediaPhone(StringUtils2.getText(et_phone_num));
        // On a personal form the operator phone is the same as the media phone.
        params.setOperatorPhone(params.getMediaPhone());
        params.setMediaIconUrl(mediaIconUrl);
        params.setMediaName(StringUtils2.getText(et_media_name));
        params.setInputCode(StringUtils2.getText(et_phone_code));
        params.setIntroduction(StringUtils2.getText(et_media_summary));
        params.setGroupId(groupId);
        params.setProvince(province);
        if (userInfo != null) {
            // Uses the username when the real name is empty.
            params.setProposerName(TextUtils.isEmpty(userInfo.getRealname()) ? userInfo.getUsername() : userInfo.getRealname());
            params.setProposerPhone(userInfo.getPhone());
            params.setProposerId(userInfo.getId());
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("ApplyMediaParams", params);
        // The params travel as a parcel, and AuthPermissionListActivity reads them under this same
        // key.
        NavigationUtils.navigateWithBundle("/mc/activity/AuthPermissionListActivity", bundle);
    }
}
