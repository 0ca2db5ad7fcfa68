/*
 * Collects a company or institution's media certification form and passes the finished application
 * to a permission-list screen. The form covers the logo, business licence photo, names, ID, credit
 * code, phone code, location, groups and contact details. The fragment has two modes, chosen by
 * whether the arguments carry an existing media detail: a new application (the phone is checked
 * for registration first) or an edit, where stored values are locked and shown as read-only text.
 * Field listeners and picker results call updateSubmitButton to enable or disable submit, and
 * presenter callbacks (the handle* methods) return network results. The area tree comes from a
 * SharedPreferences cache or the presenter and is flattened into three parallel lists for a
 * cascading picker.
 */
package com.solmelio.certification.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.ColorUtils;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.common.util.SendCodeTimer;
import com.solmelio.gansu.common.util.SpUtils;
import com.solmelio.gansu.common.util.StringUtils2;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.LoadingDialog2;
import com.solmelio.gansu.core.base.BasePresenterFragment;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.logic.subscribe.MediaCheckRegisterLogic;
import com.solmelio.gansu.dao.logic.subscribe.MediaSendAuthCodeLogic;
import com.solmelio.gansu.dao.logic.subscribe.UploadMediaIconUrlLogic;
import com.solmelio.gansu.dao.model.params.subscribe.ApplyMediaParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaCheckRegisterParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaSendAuthCodeParams;
import com.solmelio.gansu.dao.model.params.subscribe.UploadMissiveParams;
import com.solmelio.gansu.dao.model.response.subscribe.AreaBean;
import com.solmelio.gansu.dao.model.response.subscribe.AreaListBean;
import com.solmelio.gansu.dao.model.response.subscribe.CheckRegisterResponse;
import com.solmelio.gansu.dao.model.response.subscribe.MediaDetailBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaInfoGroupsBean;
import com.solmelio.gansu.dao.model.response.user.MediaServiceBean;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;
import com.solmelio.gansu.dao.presenter.subscribe.CollectMediaInfoPresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.CollectMediaInfoWrapper;
import com.solmelio.modle_media_certification.R;
import com.solmelio.modle_media_certification.R2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.solmelio.certification.widget.EditTextWatcher;
import com.solmelio.gansu.common.widget.popup.preview.ImagePreviewPopup;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;

@Route(path = "/mc/activity/McCompanyFragment")
public class McCompanyFragment extends BasePresenterFragment<CollectMediaInfoPresenter> implements EditTextWatcher.OnTextChangedListener,
        CollectMediaInfoWrapper.View {

    /**
     * Phone verification code input. In edit mode submit needs 4 to 6 characters here; in new mode
     * any non-empty value is enough.
     */
    @BindView(R2.id.et_phone_code)
    EditText et_phone_code;
    /**
     * Send-code button; SendCodeTimer takes it over to show the countdown text.
     */
    @BindView(R2.id.tv_obtain_phone_code)
    TextView tvSendAuthCode;

    /**
     * Submit button. Only updateSubmitButton sets its enabled state and color, and it casts the
     * background to GradientDrawable, so the layout must give it a shape drawable or a
     * ClassCastException follows.
     */
    @BindView(R2.id.tv_btn)
    TextView tv_btn;

    /**
     * Read-only counterpart of et_credit_code, shown instead of it when the media detail already
     * has a code; the same pattern holds for the other tv_* identity fields below.
     */
    @BindView(R2.id.tv_credit_code)
    TextView tv_credit_code;

    @BindView(R2.id.tv_real_name)
    TextView tv_real_name;

    @BindView(R2.id.tv_phone_num)
    TextView tv_phone_num;

    @BindView(R2.id.tv_id_card)
    TextView tv_id_card;

    @BindView(R2.id.tv_company_name)
    TextView tv_company_name;

    /**
     * Character counter for the summary, written as "count/500" by onTextChanged.
     */
    @BindView(R2.id.tv_media_summary)
    TextView tv_media_summary;

    /**
     * Location label; only showLocation sets its text, and tapping it opens the area picker once
     * areaList is loaded.
     */
    @BindView(R2.id.tv_location_choose)
    TextView tv_location_choose;

    /**
     * Group label; showGroups fills it, and tapping it opens the group picker with the current
     * selection.
     */
    @BindView(R2.id.tv_classify_choose)
    TextView tv_classify_choose;

    @BindView(R2.id.et_credit_code)
    EditText et_credit_code;

    @BindView(R2.id.et_real_name)
    EditText et_real_name;

    @BindView(R2.id.et_phone_num)
    EditText et_phone_num;

    @BindView(R2.id.et_id_card)
    EditText et_id_card;

    @BindView(R2.id.et_company_name)
    EditText et_company_name;

    /**
     * Optional landline; it has no text watcher and is validated in submitApplication only when
     * non-empty.
     */
    @BindView(R2.id.et_landline_num)
    EditText et_landline_num;

    @BindView(R2.id.et_media_name)
    EditText et_media_name;

    @BindView(R2.id.et_media_summary)
    EditText et_media_summary;

    /**
     * Optional email, handled like the landline: no watcher, checked only when non-empty.
     */
    @BindView(R2.id.et_office_email)
    EditText et_office_email;

    /**
     * Removes the licence photo; restoreMediaDetail hides it in edit mode so a stored licence is
     * not cleared that way.
     */
    @BindView(R2.id.iv_company_delete)
    ImageView iv_company_delete;

    @BindView(R2.id.iv_company_photo)
    ImageView iv_company_photo;

    @BindView(R2.id.iv_media_head)
    ImageView iv_media_head;

    /**
     * Company-only block, made visible in bindTextWatchers.
     */
    @BindView(R2.id.ll_company)
    LinearLayout ll_company;
    /**
     * 客户端启动 CountDownTimer
     */
    private SendCodeTimer authCodeTimer;
    /**
     * Non-null when the arguments carry "authenticate_response". This value switches submit rules,
     * the send-code target and the submit click between edit and new-application behaviour.
     */
    private MediaDetailBean mediaDetail;
    /**
     * Read once in initView; restoreMediaDetail and submitApplication dereference it without a
     * null check.
     */
    private UserInfoBean userInfo;
    /**
     * Remote logo URL, from the user's head image, the stored logo or a finished upload. A failed
     * upload sets it to empty, which keeps submit disabled.
     */
    private String mediaIconUrl; //媒体logo
    /**
     * Local compressed path of the picked licence, or the stored identityFile1 value in edit mode.
     * Delete sets it to an empty string.
     */
    private String companyPhotoPath; //营业执照
    /**
     * Comma-joined group ids from showGroups; for example, ids 3 and 7 give "3,7".
     */
    private String groupId;
    /**
     * Set from the media detail or from the picker, which stores "" for a level with no entries.
     */
    private String province;
    private String city;
    private String county;

    /**
     * Parsed area tree; it stays null until the cache or presenter supplies it.
     */
    private AreaListBean areaList;

    /**
     * The length toasts fire only when the length equals this value, not when it is greater.
     */
    private final int maxNameLength = 50;
    private final int maxSummaryLength = 500;

    /**
     * Request codes tell the results apart in onActivityResult: 10001 and 10002 are picture
     * selections, 10004 is the group picker.
     */
    private final int requestCodeMediaIcon = 10001;
    private final int requestCodeCompanyPhoto = 10002;
    private final int requestCodeAuthGroup = 10004;
    /**
     * Parallel picker lists: areaNames.get(i) lines up with childAreaNames.get(i), and
     * childAreaNames.get(i).get(j) lines up with grandChildAreaNames.get(i).get(j).
     */
    private ArrayList<String> areaNames = new ArrayList<>();
    private ArrayList<ArrayList<String>> childAreaNames = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> grandChildAreaNames = new ArrayList<>();
    /**
     * Selected groups; a group picker result replaces the whole list, and the list is sent back to
     * that picker as its initial selection.
     */
    private ArrayList<MediaInfoGroupsBean> mediaInfoGroups = new ArrayList<>();
    /**
     * Service codes from the stored detail, each followed by a comma; for example, codes A and B
     * give "A,B,". The value is passed on as the service authority.
     */
    private String serviceCodes = "";

    /**
     * Watchers are bound before restoreMediaDetail, so the setText calls made during the restore
     * fire onTextChanged and refresh the counter and submit state.
     */
    @Override
    protected void initView() {
        ARouter.getInstance().inject(this);
        userInfo = UserManager.getInstance().getUserInfo();
        bindTextWatchers();
        restoreMediaDetail();
        // A cached area list is used only if it parses to a non-empty list; otherwise the areas
        // are fetched again.
        if (!TextUtils.isEmpty(SpUtils.getString(activity, "sp_area_list"))) {
            areaList = new com.google.gson.Gson().fromJson(SpUtils.getString(activity, "sp_area_list"), AreaListBean.class);
            if (areaList == null || areaList.getAreas() == null || areaList.getAreas().isEmpty()) {
                // The stale cache must be cleared because handleGetArea writes the cache only when
                // the stored string is empty, so leaving it would block the fresh copy from being
                // saved.
                SpUtils.putString(activity, "sp_area_list", null);
                presenter.getArea();
            } else {
                buildAreaOptions();
            }
        } else {
            presenter.getArea();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mc_detail;
    }

    @Override
    public void setPresenter(CollectMediaInfoWrapper.Presenter presenter) {
        this.presenter = (CollectMediaInfoPresenter) presenter;
    }

    /**
     * Each watched field is routed here. The summary only updates its counter (12 characters show
     * "12/500"); the two name fields also toast at the limit, and every other watched field just
     * refreshes submit.
     */
    @Override
    public void onTextChanged(CharSequence s, View view) {
        if (et_media_name == view) {
            if (s.length() == maxNameLength) {
                ToastUtils.showShort(getString(R.string.mc_media_name_limit_prompt, maxNameLength));
            }
            updateSubmitButton();
        } else if (et_media_summary == view) {
            tv_media_summary.setText(s.length() + "/" + maxSummaryLength);
        } else if (et_company_name == view) {
            if (s.length() == maxNameLength) {
                ToastUtils.showShort(getString(R.string.mc_company_name_limit_prompt, maxNameLength));
            }
            updateSubmitButton();
        } else if (et_credit_code == view || et_real_name == view || et_phone_num == view || et_id_card == view
                || et_phone_code == view) {
            updateSubmitButton();
        }
    }

    /**
     * Only a RESULT_OK group-picker result that has the extra is treated as groups. Any other
     * result, including one from the group picker without the extra, is read as a picture
     * selection, and only its first item is used.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (requestCode == requestCodeAuthGroup && resultCode == Activity.RESULT_OK
                && data.getParcelableArrayListExtra("auth_group_result") != null) {  //媒体类型
            mediaInfoGroups.clear();
            mediaInfoGroups.addAll(data.getParcelableArrayListExtra("auth_group_result"));
            showGroups();
        } else {                    //选择照片
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList == null || selectList.isEmpty()) {
                return;
            }
            LocalMedia localMedia = selectList.get(0);
            // Only image selections are handled. The licence is kept locally until submit, while
            // the logo is uploaded at once behind a loading dialog that handleUploadMediaIcon or
            // handleError closes.
            if (localMedia.getMimeType() == PictureMimeType.ofImage()) {
                if (requestCodeCompanyPhoto == requestCode) {
                    companyPhotoPath = localMedia.getCompressPath();
                    ImageLoader2.loadImage(0, activity, iv_company_photo, companyPhotoPath,
                            R.drawable.vc_image_loading_16_9, R.drawable
                                    .vc_image_loading_16_9);
                    iv_company_delete.setVisibility(View.VISIBLE);
                    iv_company_photo.setVisibility(View.VISIBLE);
                    updateSubmitButton();
                } else if (requestCodeMediaIcon == requestCode) {
                    LoadingDialog2.show(activity, getString(R.string.mc_pic_uploading));
                    UploadMissiveParams uploadMissiveParams = new UploadMissiveParams();
                    uploadMissiveParams.setFile(new File(localMedia.getCompressPath()));
                    presenter.requestUploadMediaIcon(uploadMissiveParams);
                }
            }
        }
    }

    @OnClick({R2.id.tv_classify_choose, R2.id.tv_location_choose, R2.id.tv_company_photo, R2.id.tv_btn, R2.id
            .iv_company_delete, R2.id.iv_media_head, R2.id.iv_company_photo, R2.id.tv_obtain_phone_code})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_classify_choose) {           //媒体类型
            ARouter.getInstance().build("/mc/activity/AuthGroupActivity").withParcelableArrayList
                    ("auth_group_result", mediaInfoGroups).navigation(activity, requestCodeAuthGroup);
        } else if (view.getId() == R.id.tv_location_choose) {   //选择地点
            // Ignored until the area list has loaded, because the picker needs the flattened
            // lists.
            if (areaList == null) {
                return;
            }
            showLocationPicker();
        } else if (view.getId() == R.id.tv_company_photo) {     //选择照片
            presenter.openPictureSelector(activity, requestCodeCompanyPhoto);
        } else if (view.getId() == R.id.tv_btn) {             //审核
            // A new application first checks whether the phone is registered; handleCheckRegister
            // then decides whether submitApplication runs.
            if (mediaDetail == null) {      //未审核
                MediaCheckRegisterParams mediaCheckRegisterParams = new MediaCheckRegisterParams();
                mediaCheckRegisterParams.setPhone(StringUtils2.getText(et_phone_num));
                presenter.checkHasRegister(mediaCheckRegisterParams);
            } else {                        //已审核，跳转权限申请
                submitApplication();
            }
        } else if (view.getId() == R.id.iv_company_delete) {  //删除营业执照照片
            companyPhotoPath = "";
            iv_company_delete.setVisibility(View.GONE);
            iv_company_photo.setVisibility(View.GONE);
            updateSubmitButton();
        } else if (R.id.tv_obtain_phone_code == view.getId()) {   //获取验证码
            // New mode validates the typed phone before sending. Edit mode sends to the stored
            // phone without that check.
            if (mediaDetail == null) {
                if (StringUtils2.isPhoneNumber(StringUtils2.getText(et_phone_num))) {
                    sendAuthCode(StringUtils2.getText(et_phone_num));
                } else {
                    ToastUtils.showShortRes(R.string.string_input_right_phone);
                }
            } else {
                sendAuthCode(mediaDetail.getPhone());
            }
        } else if (view.getId() == R.id.iv_media_head) {
            presenter.openPictureSelector(activity, requestCodeMediaIcon);

        } else if (R.id.iv_company_photo == view.getId()) {
            // The preview is given companyPhotoPath, which is either a local path or the stored
            // file value.
            new ImagePreviewPopup(activity, companyPhotoPath)
                    .showPopupWindow();
        }
    }

    /**
     * Cancels the countdown so it stops updating the button after the fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (authCodeTimer != null) {
            authCodeTimer.cancel();
        }
    }

    /**
     * The cache is written only when none is stored. buildAreaOptions appends to the picker lists
     * rather than replacing them.
     */
    @Override
    public void handleGetArea(AreaListBean areaList) {
        this.areaList = areaList;
        if (TextUtils.isEmpty(SpUtils.getString(activity, "sp_area_list"))) {
            SpUtils.putString(activity, "sp_area_list", new com.google.gson.Gson().toJson(areaList));
        }
        buildAreaOptions();
    }

    /**
     * The timer is created on the first success and reused: a 60 000 ms countdown with a 1 000 ms
     * tick, so about 60 steps. The toast shows the server's message.
     */
    @Override
    public void handleSendAuthCode(CommonResponse response) {
        if (authCodeTimer == null) {
            authCodeTimer = new SendCodeTimer(activity, tvSendAuthCode /* 这里是你的点击发送文案View*/,
                    60 * 1000 /* 倒计时总数 单位毫秒*/,
                    1000 /* 倒计时间隔*/, getString(R.string.mc_obtain_phone_code),
                    R.color.color_f54d42/*你的可点击字体颜色色值*/);
        }
        authCodeTimer.start();
        ToastUtils.showShort(response._response);
    }

    /**
     * Status "2" or "3" proceeds to submitApplication, "0" means under review, and "1" means
     * already registered. Any other value does nothing.
     */
    @Override
    public void handleCheckRegister(CheckRegisterResponse response) {
        if (TextUtils.equals(response.getPhoneStatus(), "3")
                || TextUtils.equals(response.getPhoneStatus(), "2")) {
            submitApplication();
        } else if (TextUtils.equals(response.getPhoneStatus(), "0")) {    //审核中
            ToastUtils.showShort(getString(R.string.mc_phone_applying));
        } else if (TextUtils.equals(response.getPhoneStatus(), "1")) { //手机已注册
            ToastUtils.showShort(getString(R.string.mc_phone_has_registe));
        }
    }

    /**
     * Errors are matched by the request's logic class name. Requests not listed here, such as the
     * area fetch, produce no feedback, and in that case areaList stays null.
     */
    @Override
    public void handleError(boolean isOldRequest, String requestName, int code, String msg) {
        // A failed logo upload clears the URL and reloads the placeholder; through loadHeadImage
        // this also disables submit.
        if (TextUtils.equals(UploadMediaIconUrlLogic.class.getName(), requestName)) {//上传图片回调
            LoadingDialog2.dismiss();
            ToastUtils.showShort(msg);
            mediaIconUrl = "";
            loadHeadImage();
        } else if (TextUtils.equals(MediaCheckRegisterLogic.class.getName(), requestName)) {
            ToastUtils.showShort(msg);
        } else if (TextUtils.equals(MediaSendAuthCodeLogic.class.getName(), requestName)) {  //获取验证码接口出错后，更改验证码倒计时

            ToastUtils.showShort(msg);
            // onFinish ends the countdown early so the user can request a code again right away.
            if (authCodeTimer != null) {
                authCodeTimer.onFinish();
            }
        }

    }

    /**
     * loadHeadImage also refreshes the submit state now that a logo URL exists.
     */
    @Override
    public void handleUploadMediaIcon(String imgUrl) {
        mediaIconUrl = imgUrl;
        loadHeadImage();
        LoadingDialog2.dismiss();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Eight fields get watchers; the landline and email have none, so typing there does not change
     * the submit state.
     */
    private void bindTextWatchers() {
        ll_company.setVisibility(View.VISIBLE);
        et_media_name.addTextChangedListener(new EditTextWatcher(et_media_name, this));
        et_company_name.addTextChangedListener(new EditTextWatcher(et_company_name, this));
        et_credit_code.addTextChangedListener(new EditTextWatcher(et_credit_code, this));
        et_media_summary.addTextChangedListener(new EditTextWatcher(et_media_summary, this));
        et_real_name.addTextChangedListener(new EditTextWatcher(et_real_name, this));
        et_phone_code.addTextChangedListener(new EditTextWatcher(et_phone_code, this));
        et_id_card.addTextChangedListener(new EditTextWatcher(et_id_card, this));
        et_phone_num.addTextChangedListener(new EditTextWatcher(et_phone_num, this));
    }

    /**
     * With no arguments nothing is restored. With arguments but no detail, the logo comes from the
     * user's head image and the phone is prefilled. With a detail, the logo and service codes are
     * restored, and the other fields are restored only when createWay is not 1.
     */
    private void restoreMediaDetail() {
        if (getArguments() == null) {
            return;
        }
        mediaDetail = getArguments().getParcelable("authenticate_response");
        if (mediaDetail == null) {
            mediaIconUrl = userInfo.getHeadimg();      //logo头像
            loadHeadImage();
            et_phone_num.setText(userInfo.getPhone());
            return;
        }
        mediaIconUrl = mediaDetail.getLogo();      //logo头像
        loadHeadImage();
        // serviceCodes is appended to, so this relies on the restore running only once, from
        // initView.
        if (!mediaDetail.getServiceList().isEmpty()) {
            for (int i = 0; i < mediaDetail.getServiceList().size(); i++) {
                MediaServiceBean serviceBean = mediaDetail.getServiceList().get(i);
                serviceCodes += serviceBean.getCode() + ",";
            }
        }
        // When createWay is 1, only the logo and service codes come from the detail and every
        // other field is left for the user.
        if (userInfo.getCreateWay() != 1) {
            mediaInfoGroups.addAll(mediaDetail.getGroups());
            showGroups();
            if (!TextUtils.isEmpty(mediaDetail.getProvince())) {
                province = mediaDetail.getProvince();
                city = mediaDetail.getCity();
                county = mediaDetail.getCounty();
                showLocation();
            }
            if (!TextUtils.isEmpty(mediaDetail.getDescription())) {
                et_media_summary.setText(mediaDetail.getDescription());
            }
            if (!TextUtils.isEmpty(mediaDetail.getTelephone())) {
                et_landline_num.setText(mediaDetail.getTelephone());
            }
            if (!TextUtils.isEmpty(mediaDetail.getEmail())) {
                et_office_email.setText(mediaDetail.getEmail());
            }
            // Assigned even when empty; an empty value keeps submit disabled until a new photo is
            // picked.
            companyPhotoPath = mediaDetail.getIdentityFile1();
            if (!TextUtils.isEmpty(mediaDetail.getIdentityFile1())) {
                ImageLoader2.loadImage(0, activity, iv_company_photo, mediaDetail.getIdentityFile1());
                iv_company_photo.setVisibility(View.VISIBLE);
            }
            // Each stored identity value replaces its edit field with read-only text, and
            // updateSubmitButton accepts the empty edit field because the stored value is present.
            if (!TextUtils.isEmpty(mediaDetail.getPhone())) {
                tv_phone_num.setText(mediaDetail.getPhone());
                tv_phone_num.setVisibility(View.VISIBLE);
                et_phone_num.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(mediaDetail.getIdNumber())) {
                tv_id_card.setText(mediaDetail.getIdNumber());
                tv_id_card.setVisibility(View.VISIBLE);
                et_id_card.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(mediaDetail.getOrgName())) {
                tv_company_name.setText(mediaDetail.getOrgName());
                tv_company_name.setVisibility(View.VISIBLE);
                et_company_name.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(mediaDetail.getRealName())) {
                tv_real_name.setText(mediaDetail.getRealName());
                tv_real_name.setVisibility(View.VISIBLE);
                et_real_name.setVisibility(View.GONE);
            }
            et_media_name.setText(mediaDetail.getName());
            // The phone edit field is hidden whatever the detail holds, since edit mode sends
            // codes to the stored phone.
            et_phone_num.setVisibility(View.GONE);
            iv_company_delete.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(mediaDetail.getCode())) {
                tv_credit_code.setText(mediaDetail.getCode());
                tv_credit_code.setVisibility(View.VISIBLE);
                et_credit_code.setVisibility(View.GONE);
            }
        }
    }

    //刷新提交按钮
    private void updateSubmitButton() {
        // Edit mode accepts each identity field from either the typed text or the stored value.
        // The phone code must be 4 to 6 characters: 5 passes, while 3 or 7 disables submit.
        if (mediaDetail != null) {   //企业信息审核
            if (TextUtils.isEmpty(mediaIconUrl)
                    || (TextUtils.isEmpty(et_real_name.getText()) && TextUtils.isEmpty(mediaDetail.getRealName()))
                    || (TextUtils.isEmpty(et_company_name.getText()) && TextUtils.isEmpty(mediaDetail.getOrgName()))
                    || (TextUtils.isEmpty(et_id_card.getText()) && TextUtils.isEmpty(mediaDetail.getIdNumber()))
                    || (TextUtils.isEmpty(et_credit_code.getText()) && TextUtils.isEmpty(mediaDetail.getCode()))
                    || StringUtils2.getText(et_phone_code).length() > 6
                    || StringUtils2.getText(et_phone_code).length() < 4
                    || TextUtils.isEmpty(companyPhotoPath)
                    || TextUtils.isEmpty(et_media_name.getText())) {
                tv_btn.setEnabled(false);
                ((GradientDrawable) tv_btn.getBackground()).setColor(getResources().getColor(R.color.login_btn_unselect));
            } else {
                tv_btn.setEnabled(true);
                ((GradientDrawable) tv_btn.getBackground()).setColor(ColorUtils.parseColor(AppThemeInstance.getInstance().getAppTheme().getStyle().getPersonal().getLoginBtn()));
            }
        } else {
            // New mode needs the values typed in, a valid phone number and a non-empty code of any
            // length.
            if (TextUtils.isEmpty(mediaIconUrl)
                    || TextUtils.isEmpty(et_media_name.getText())
                    || TextUtils.isEmpty(et_company_name.getText())
                    || TextUtils.isEmpty(et_credit_code.getText())
                    || TextUtils.isEmpty(et_phone_code.getText()) //手机验证码
                    || TextUtils.isEmpty(companyPhotoPath)
                    || TextUtils.isEmpty(et_id_card.getText())
                    || !StringUtils2.isPhoneNumber(et_phone_num.getText()))
            {
                tv_btn.setEnabled(false);
                ((GradientDrawable) tv_btn.getBackground()).setColor(getResources().getColor(R.color.login_btn_unselect));
            } else {
                tv_btn.setEnabled(true);
                ((GradientDrawable) tv_btn.getBackground()).setColor(ColorUtils.parseColor(AppThemeInstance.getInstance().getAppTheme().getStyle().getPersonal().getLoginBtn()));
            }
        }
    }

    /**
     * Refreshes submit before loading, because the logo URL is one of the required fields; a
     * circular placeholder shows while loading and on error.
     */
    private void loadHeadImage() {
        updateSubmitButton();
        ImageLoader2.loadImage(3, activity, iv_media_head, mediaIconUrl, R.drawable.ic_circle_replace, R.drawable
                .ic_circle_replace);
    }

    /**
     * Flattens the area tree into three picker levels. A province with no child list gets one ""
     * city and one [""] county list, so the indices stay aligned; for example, a province with no
     * cities gives [""] and [[""]].
     */
    private void buildAreaOptions() {
        List<AreaBean> areaListOption = areaList.getAreas();
        ArrayList<String> areaOptions1OfAll = new ArrayList<>();//一级选项数据集合
        ArrayList<ArrayList<String>> areaOptions2OfAll = new ArrayList<>();//二级选项数据集合
        ArrayList<ArrayList<ArrayList<String>>> areaOptions3OfAll = new ArrayList<>();//三级选项数据集合
        // 一级分类数据集
        for (int i = 0; i < areaListOption.size(); i++) {
            // 父布局数据集
            areaOptions1OfAll.add(areaListOption.get(i).getName());
            // 子布局
            ArrayList<String> AreaOptions2OfOne = new ArrayList<>();
            //三级列表
            ArrayList<ArrayList<String>> AreaOptions3OfOne = new ArrayList<>();
            if (areaListOption.get(i).getChildAreaList() == null || areaListOption.get(i).getChildAreaList().size() == 0) {
                AreaOptions2OfOne.add("");
                ArrayList<String> strings = new ArrayList<>();
                strings.add("");
                AreaOptions3OfOne.add(strings);
            }
            for (int j = 0; areaListOption.get(i).getChildAreaList() != null
                    && j < areaListOption.get(i).getChildAreaList().size(); j++) {
                //三级列表
                ArrayList<String> AreaOptions3 = new ArrayList<>();
                // 子布局
                AreaOptions2OfOne.add(areaListOption.get(i).getChildAreaList().get(j).getName());

                // The nested list for counties is read without a null check, unlike the one for
                // cities.
                for (int k = 0; k < areaListOption.get(i).getChildAreaList().get(j).getChildAreaList().size(); k++) {
                    // 孙子布局
                    AreaOptions3.add(areaListOption.get(i).getChildAreaList().get(j).getChildAreaList().get(k).getName());
                }
                AreaOptions3OfOne.add(AreaOptions3);
            }
            // 二级分类数据集
            areaOptions2OfAll.add(AreaOptions2OfOne);
            // 三级分类数据集
            areaOptions3OfAll.add(AreaOptions3OfOne);
        }
        // Results are appended to the field lists, not substituted for them.
        areaNames.addAll(areaOptions1OfAll);
        childAreaNames.addAll(areaOptions2OfAll);
        grandChildAreaNames.addAll(areaOptions3OfAll);
    }

    /**
     * Builds the application and opens the permission list. Edit mode prefers stored values over
     * typed ones, validates the ID only when none is stored, and adds the licence file only when
     * none is stored. New mode validates the ID and takes everything from the inputs. Any failed
     * check shows a toast and returns before navigating.
     */
    private void submitApplication() {
        ApplyMediaParams applyMediaParams = new ApplyMediaParams();
        if (mediaDetail != null) {
            applyMediaParams.setMediaId(mediaDetail.getId());
            applyMediaParams.setServiceAuthority(serviceCodes);
            applyMediaParams.setMediaPhone(mediaDetail.getPhone());
            if (TextUtils.isEmpty(mediaDetail.getIdNumber())) {
                if (StringUtils2.isIdCard(et_id_card.getText())) {
                    applyMediaParams.setIdcard(StringUtils2.getText(et_id_card));
                } else {
                    // The string resource is formatted with 18 as its argument.
                    ToastUtils.showShort(getString(R.string.input_right_id_card, 18));
                    return;
                }
            } else {
                applyMediaParams.setIdcard(mediaDetail.getIdNumber());
            }
            applyMediaParams.setOrganizationName(TextUtils.isEmpty(mediaDetail.getOrgName()) ? StringUtils2.getText(et_company_name) :
                    mediaDetail.getOrgName());
            applyMediaParams.setRealName(TextUtils.isEmpty(mediaDetail.getRealName()) ? StringUtils2.getText(et_real_name) : mediaDetail.getRealName());
            applyMediaParams.setMediaCode(TextUtils.isEmpty(mediaDetail.getCode()) ? StringUtils2.getText(et_credit_code) : mediaDetail.getCode());
            if (TextUtils.isEmpty(mediaDetail.getIdentityFile1())) {
                List<String> files = new ArrayList<>();
                files.add(companyPhotoPath);
                applyMediaParams.setFiles(files);
            }
        } else {
            if (!StringUtils2.isIdCard(et_id_card.getText())) {
                ToastUtils.showShort(getString(R.string.input_right_id_card, 18));
                return;
            }
            List<String> files = new ArrayList<>();
            files.add(companyPhotoPath);
            applyMediaParams.setFiles(files);
            applyMediaParams.setMediaType(getMediaType());
            applyMediaParams.setOrganizationName(StringUtils2.getText(et_company_name));
            applyMediaParams.setMediaCode(StringUtils2.getText(et_credit_code));
            applyMediaParams.setRealName(StringUtils2.getText(et_real_name));
            applyMediaParams.setIdcard(StringUtils2.getText(et_id_card));
            applyMediaParams.setMediaPhone(StringUtils2.getText(et_phone_num));
        }
        // These copy values set inside the branches above, so they must run after them.
        applyMediaParams.setOperatorPhone(applyMediaParams.getMediaPhone());
        applyMediaParams.setOrganizationCode(applyMediaParams.getMediaCode());
        applyMediaParams.setMediaIconUrl(mediaIconUrl);
        applyMediaParams.setMediaName(StringUtils2.getText(et_media_name));
        applyMediaParams.setInputCode(StringUtils2.getText(et_phone_code));
        // The proposer name falls back to the username when the real name is empty.
        applyMediaParams.setProposerName(TextUtils.isEmpty(userInfo.getRealname()) ? userInfo.getUsername() : userInfo.getRealname());
        applyMediaParams.setProposerPhone(userInfo.getPhone());
        applyMediaParams.setProposerId(userInfo.getId());
        // The landline and email are validated only when typed, and they are checked after most of
        // the fields are filled, so a failure here only returns.
        if (!TextUtils.isEmpty(StringUtils2.getText(et_landline_num)) && !StringUtils2.isTelephone("1", StringUtils2.getText(et_landline_num))) {
            ToastUtils.showShort(getString(R.string.mc_input_right_call));
            return;
        }
        if (!TextUtils.isEmpty(StringUtils2.getText(et_office_email)) && !StringUtils2.isEmail(StringUtils2.getText(et_office_email))) {
            ToastUtils.showShort(getString(R.string.check_email_prompt));
            return;
        }
        applyMediaParams.setOrganizationPhone(StringUtils2.getText(et_landline_num));
        applyMediaParams.setOrganizationEmail(StringUtils2.getText(et_office_email));
        applyMediaParams.setIntroduction(StringUtils2.getText(et_media_summary));
        applyMediaParams.setGroupId(groupId);
        applyMediaParams.setProvince(province);
        applyMediaParams.setCity(city);
        applyMediaParams.setCountry(county);

        // The receiving screen reads the application from the key "ApplyMediaParams".
        Bundle bundle = new Bundle();
        bundle.putParcelable("ApplyMediaParams", applyMediaParams);
        NavigationUtils.navigateWithBundle("/mc/activity/AuthPermissionListActivity", bundle);
    }

    /** The application's media type: 1 company or institution (the government form answers 3). */
    protected int getMediaType() {
        return 1;
    }

    /**
     * The outcome comes back through handleSendAuthCode on success or handleError on failure.
     */
    private void sendAuthCode(String phoneNum) {
        MediaSendAuthCodeParams mediaSendAuthCodeParams = new MediaSendAuthCodeParams();
        mediaSendAuthCodeParams.setPhone(phoneNum);
        presenter.requestSendAuthCode(mediaSendAuthCodeParams);
    }

    /**
     * For groups with ids 3 and 7 named A and B, groupId becomes "3,7" and the label becomes
     * "A、B". An empty list leaves both unchanged.
     */
    private void showGroups() {
        if (!mediaInfoGroups.isEmpty()) {
            StringBuilder groupIds = new StringBuilder();
            StringBuilder groupNames = new StringBuilder();
            for (int i = 0; i < mediaInfoGroups.size(); i++) {
                MediaInfoGroupsBean mediaInfoGroupsBean = mediaInfoGroups.get(i);
                groupIds.append(mediaInfoGroupsBean.getId()).append(",");
                groupNames.append(mediaInfoGroupsBean.getName()).append("、");
            }
            groupId = groupIds.substring(0, groupIds.length() - 1);
            tv_classify_choose.setText(groupNames.substring(0, groupNames.length() - 1));
        }
    }

    /**
     * The three parts are separated by two tab characters each, as in "P\t\tC\t\tD".
     */
    private void showLocation() {
        tv_location_choose.setText(String.format("%s%s%s%s%s", province, "\t\t", city, "\t\t", county));
    }

    /**
     * A new picker is built on every tap. The callback maps the chosen indices back through the
     * parallel lists and stores "" for a level that has no entries.
     */
    private void showLocationPicker() {
        OptionsPickerView targetPickers = new OptionsPickerBuilder(activity, (options1, options2, options3, view) -> {
                    province = areaNames.size() > 0 ? areaNames.get(options1) : "";
                    city = childAreaNames.size() > 0
                            && childAreaNames.get(options1).size() > 0
                            ? childAreaNames.get(options1).get(options2) : "";
                    county = childAreaNames.size() > 0
                            && grandChildAreaNames.get(options1).size() > 0
                            && grandChildAreaNames.get(options1).get(options2).size() > 0
                            ? grandChildAreaNames.get(options1).get(options2).get(options3)
                            : "";

                    showLocation();
                })
                .setTitleText("")
                .setDividerColor(getResources().getColor(R.color.common_line))
                .setTextColorCenter(ContextCompat.getColor(activity, R.color.color_tit_22_dd))
                .setContentTextSize(20)
                .setBgColor(ContextCompat.getColor(activity, R.color.color_bg_ff_313136))
                .setSubmitColor(getResources().getColor(R.color.color_tit_22_dd))
                .setCancelColor(getResources().getColor(R.color.color_tit_22_dd))
                .setLayoutRes(R.layout.layout_pickerview_options, v -> {

                })
                .build();

        // The three lists must stay index-aligned, which buildAreaOptions ensures with its ""
        // placeholders.
        targetPickers.setPicker(areaNames, childAreaNames, grandChildAreaNames);
        targetPickers.show();
    }
}
