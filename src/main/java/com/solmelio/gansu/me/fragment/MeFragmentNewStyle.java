/*
 * Builds the user's personal-center screen. It has a header with login state, avatar, points,
 * level and balance, a row of shortcut links, an eye-care toggle, and a menu list built from fixed
 * resource arrays plus cached app configuration. Lifecycle callbacks drive the flow: onCreateView
 * binds the views, injects arguments, creates a LoginPresenter and registers for EventBus, and
 * every onResume calls refreshUserView, which redraws the header from UserManager, requests points
 * and rebuilds the list through onLazyLoad. Network work goes through the presenter, and its
 * results come back through the LoginWrapper.View handle* callbacks, which update the views and
 * UserManager. Scan results, invite codes and mini-program links arrive through onActivityResult
 * and share the fields appId, pendingQrText and pendingInviteCode with those callbacks.
 */
package com.solmelio.gansu.me.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.igexin.sdk.PushManager;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.ClickUtils;
import com.solmelio.gansu.common.util.ConfigUtils;
import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.common.util.LogUtils;
import com.solmelio.gansu.common.util.SignUtils;
import com.solmelio.gansu.common.util.SpUtils;
import com.solmelio.gansu.common.util.StringUtils2;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.util.Base64Utils;
import com.solmelio.gansu.common.util.pattern.PatternConfig;
import com.solmelio.gansu.common.widget.CustomDialog;
import com.solmelio.gansu.common.widget.MyToggleButton;
import com.solmelio.gansu.core.base.BaseFragment;
import com.solmelio.gansu.core.utils.CreateEyeCareViewHelper;
import com.solmelio.gansu.core.utils.LocationHelper;
import com.solmelio.gansu.core.utils.MiniProgramLauncher;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.widget.comment.ScreenUtil;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.repository.LocalCacheRepository;
import com.solmelio.gansu.dao.logic.user.PersonalIntegralLogic;
import com.solmelio.gansu.dao.model.events.LoginSuccessEvent;
import com.solmelio.gansu.dao.model.events.MediaCheckEvent;
import com.solmelio.gansu.dao.model.events.ModifyUserInfoEvent;
import com.solmelio.gansu.dao.model.events.RefreshUserInfoEvent;
import com.solmelio.gansu.dao.model.gsStat.CheckVersionParams;
import com.solmelio.gansu.dao.model.gsStat.CheckVersionResponse;
import com.solmelio.gansu.dao.model.others.WebBean;
import com.solmelio.gansu.dao.model.params.user.PersonalIntegralParams;
import com.solmelio.gansu.dao.model.params.user.SetInviteCodeParams;
import com.solmelio.gansu.dao.model.params.user.ThirdLoginParams;
import com.solmelio.gansu.dao.model.params.user.UserInfoParams;
import com.solmelio.gansu.dao.model.response.config.AppTheme;
import com.solmelio.gansu.dao.model.response.config.FootListBean;
import com.solmelio.gansu.dao.model.response.department.Dept;
import com.solmelio.gansu.dao.model.response.main.MeItemInfoBean;
import com.solmelio.gansu.dao.model.response.main.MeItemResult;
import com.solmelio.gansu.dao.model.response.main.RequestSiteInfoResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.StyleCardBean;
import com.solmelio.gansu.dao.model.response.subscribe.MeItemBean;
import com.solmelio.gansu.dao.model.response.user.IntegralRuleData;
import com.solmelio.gansu.dao.model.response.user.LoginResult;
import com.solmelio.gansu.dao.model.response.user.MediaIdListBean;
import com.solmelio.gansu.dao.model.response.user.MediaServiceBean;
import com.solmelio.gansu.dao.model.response.user.MyAccountResponse;
import com.solmelio.gansu.dao.model.response.user.PersonalIntegralResponse;
import com.solmelio.gansu.dao.model.response.user.ThirdLoginResult;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;
import com.solmelio.gansu.dao.presenter.user.LoginPresenter;
import com.solmelio.gansu.dao.wrapper.user.LoginWrapper;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.R2;
import com.solmelio.gansu.me.adapter.MeItemAdapter;
import com.solmelio.gansu.me.widget.MediaSelectPopup;
import com.solmelio.module_uar.statistic.ModuleRegistry;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description ：我的
 */
@Route(path = "/me/MeFragmentNewStyle")
public class MeFragmentNewStyle extends BaseFragment implements LoginWrapper.View {

    /**
     * Filled from the "FROM_ACTIVITY" argument by ARouter injection in initData. When true, the
     * back arrow is shown and finishes the host activity.
     */
    @Autowired(name = "FROM_ACTIVITY")
    boolean fromActivity;

    /**
     * Created in initData or requestPersonalIntegral unless setPresenter supplied one first;
     * stopped in onDestroy.
     */
    private LoginWrapper.Presenter presenter;

    /**
     * Host activity captured in onAttach; used as the context for drawables, the local cache,
     * popups and navigation.
     */
    private Activity mActivity;

    @BindView(R2.id.cl_head)
    ConstraintLayout clHead;
    @BindView(R2.id.tv_username)
    TextView tvUsername;
    /**
     * Divider and spacer around the balance column; showBalance makes them visible.
     */
    @BindView(R2.id.view_line_gold)
    View lineGold;
    @BindView(R2.id.view_sp_gold)
    View spGold;
    @BindView(R2.id.iv_user_logo)
    ImageView ivUserLogo;
    /**
     * Highlight ring around the avatar, visible when the user's highFlag is 1.
     */
    @BindView(R2.id.v_logo)
    View logo_border;

    //新样式
    @BindView(R2.id.iv_pattern)
    ImageView ivPattern;

    @BindView(R2.id.ll_collect)
    TextView llCollect;
    @BindView(R2.id.ll_comment)
    TextView llComment;
    @BindView(R2.id.rl_read_history)
    TextView rlReadHistory;
    @BindView(R2.id.ll_subscribe)
    TextView llSubscribe;
    /**
     * Group of the points views; made visible on the logged-in path and hidden on the logged-out
     * path.
     */
    @BindView(R2.id.group_score)
    Group group_score;
    @BindView(R2.id.me_recycle)
    RecyclerView me_recycle;
    /**
     * Opens the current media page; visible only when the user has a non-empty mediaId.
     */
    @BindView(R2.id.iv_modify_info)
    TextView ivPersonal;
    @BindView(R2.id.ll_integral_root)
    LinearLayout llScore;
    /**
     * Badge that opens mediaSwitchPopup; visible when the user has more than one media and a
     * current mediaId.
     */
    @BindView(R2.id.iv_change_media_id)
    ImageView ivChangeMedia;
    @BindView(R2.id.tv_use_integral)
    TextView tv_use_integral;
    @BindView(R2.id.tv_me_integral_prompt)
    TextView tvIntegralPrompt;
    @BindView(R2.id.tv_me_balance_prompt)
    TextView tvMeBalancePrompt;
    @BindView(R2.id.tv_use_integral_level)
    TextView tv_use_integral_level;
    @BindView(R2.id.tv_use_balance)
    TextView tvUseBalance;
    @BindView(R2.id.iv_bac_int)
    ImageView ivIntegralBac;
    @BindView(R2.id.tab_night_dark)
    MyToggleButton btn_night_switch;
    @BindView(R2.id.v_line_top)
    View vLine;

    @BindView(R2.id.iv_user_name_modify)
    ImageView nameWarn;
    @BindView(R2.id.iv_user_logo_modify)
    ImageView headWarn;
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.scroll_me)
    NestedScrollView scrollMe;
    /**
     * Row holding the eye-care toggle; onLazyLoad hides it in solemn or festive mode.
     */
    @BindView(R2.id.rl_eyecare_mode)
    RelativeLayout rl_night_switch;

    /**
     * At most one pattern dialog is kept; onViewClicked dismisses and removes the old one before
     * showing a new one.
     */
    private PatternChangeDialogFragment patternDialog;
    /**
     * Created in onCreateView with the fragment lifecycle; the toggle in onLazyLoad uses it to
     * show or hide the eye-care overlay.
     */
    private CreateEyeCareViewHelper eyeCareHelper;
    Unbinder unbinder;
    /**
     * Invite code decoded from a paste result (request code 1002). It prefills the invite dialog
     * unless the caller passes its own non-empty code.
     */
    private String presetInviteCode;
    /**
     * Single dialog reused by every showInviteCodeDialog call; its content view is replaced each
     * time.
     */
    AlertDialog inviteDialog;
    /**
     * Privacy URL read in initData; when it is empty, the site info is requested from the server.
     */
    private String siteConfigUrl;
    private String appConfigValue;
    /**
     * Snapshot of UserManager's user taken by refreshUserView; handlePersonalIntegral writes the
     * highFlag back through it.
     */
    private UserInfoBean userInfo;
    /**
     * Mini-program id parsed in handleMiniAppUrl and read again by handleMiniAppVersion when the
     * version check returns.
     */
    private String appId;
    /**
     * Rebuilt on each logged-in refresh and set to null when logged out, so a click on the switch
     * badge then does nothing.
     */
    private MediaSelectPopup mediaSwitchPopup;

    /**
     * Last scanned mini-program text, kept so that a later scan result with empty text can replay
     * it through handleMiniAppUrl.
     */
    private String pendingQrText;
    /**
     * Profile assembled from third-party authorization data in authListener.
     */
    private UserInfoBean thirdLoginUserInfo;
    /**
     * Code sent by submitInviteCode; it is stored on the user only after handleSetInviteCodeResult
     * reports success.
     */
    private String pendingInviteCode;

    /**
     * Puts a 40dp square icon above the text. Theme types 1 and 3 use the first resource and every
     * other theme uses the red variant. The bounds must be set because setCompoundDrawables draws
     * a drawable at its own bounds.
     */
    private void setTopDrawable(TextView tv, @DrawableRes int resId, @DrawableRes int redResId) {
        Drawable drawable = getResources().getDrawable(AppThemeInstance.getInstance().getThemeType() == 1 || AppThemeInstance.getInstance().getThemeType() == 3 ? resId : redResId);
        drawable.setBounds(0, 0, ScreenUtil.dp2px(40), ScreenUtil.dp2px(40));
        tv.setCompoundDrawables(null, drawable, null, null);
    }

    @Override
    public void setPresenter(LoginWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * With red true, the header gets the theme background (bac_me for types 1 and 3, bac_exam_red
     * otherwise) and a saturation-0 filter that turns it gray. With false, it gets the festive
     * background and a saturation-1 filter, which leaves colors unchanged. The same filter also
     * goes on the username background.
     */
    private void updateHeadTheme(boolean red) {
        if (red) {
            clHead.setBackgroundResource(AppThemeInstance.getInstance().getThemeType() == 1 || AppThemeInstance.getInstance().getThemeType() == 3 ? R.drawable.bac_me : R.drawable.bac_exam_red);
        } else {
            clHead.setBackgroundResource(R.drawable.personal_jubilation_bg);
        }
        ColorMatrixColorFilter whiteFilter = createSaturationFilter(red ? 0 : 1);
        tvUsername.getBackground().setColorFilter(whiteFilter);
        clHead.getBackground().setColorFilter(whiteFilter);
    }

    /**
     * Saturation 0 maps every color to a gray of the same luminance, and 1 is the identity matrix.
     * For example, 0 turns a red header gray.
     */
    private ColorMatrixColorFilter createSaturationFilter(int saturation) {
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(saturation);
        return new ColorMatrixColorFilter(colorMatrix);
    }

    /**
     * Bounds are set to the drawable's minimum size so the result can go straight into
     * setCompoundDrawables.
     */
    private Drawable getTintedDrawable(int drawableResId, int saturation) {
        Drawable drawable = ContextCompat.getDrawable(mActivity, drawableResId);
        drawable.setColorFilter(createSaturationFilter(saturation));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    /**
     * Turns cached configuration entries into extra list items. Codes listed in
     * string_me_item_code are skipped because the fixed list in onLazyLoad covers them. Every
     * other entry keeps its name, icon URL and link, so a click on it falls to the web-page
     * branch. For example, cached codes [burst, foo] with only burst in the array yield one item,
     * for foo. Returns an empty list when nothing is cached.
     */
    private ArrayList<MeItemBean> loadMeItems() {
        //过滤app配置中置顶的个人中心数据
        String[] newItemCode = getResources().getStringArray(R.array.string_me_item_code);
        List<String> itemCodeList = new ArrayList<>(Arrays.asList(newItemCode));
        ArrayList<MeItemBean> itemBeanList = new ArrayList<>();
        MeItemResult meItemResult = new LocalCacheRepository(mActivity).getMeItemList();
        if (meItemResult != null && meItemResult.getList() != null) {
            for (int i = 0; i < meItemResult.getList().size(); i++) {
                MeItemInfoBean meItem = meItemResult.getList().get(i);
                if (!itemCodeList.contains(meItem.getCode())) {
                    MeItemBean itemBean = new MeItemBean();
                    itemBean.setItem_txt(meItem.getName());
                    itemBean.setPic_url(meItem.getIcon());
                    itemBean.setUrl(meItem.getUrl());
                    // Only this code gets a local icon in addition to its icon URL.
                    if (TextUtils.equals(meItem.getCode(), "memberDeptAuth")) {
                        itemBean.setItem_pic(R.mipmap.ic_me_department);
                    }
                    itemBeanList.add(itemBean);
                }
            }
        }
        return itemBeanList;
    }

    /**
     * Must run after ButterKnife binding because it touches ivBack. inject fills fromActivity from
     * the arguments, and then a presenter is created unless setPresenter already set one.
     */
    private void initData() {
        ARouter.getInstance().inject(this);
        if (presenter == null) {
            presenter = new LoginPresenter(getContext(), this);
        }
        if (fromActivity) {
            ivBack.setVisibility(View.VISIBLE);
        } else {
            ivBack.setVisibility(View.GONE);
        }
        // 获取隐私政策/用户注册协议的URL
        siteConfigUrl = AppThemeInstance.getInstance().getPrivacyStatementUrl();
        appConfigValue = AppThemeInstance.getInstance().getAgreementUrl();
        // Only the privacy URL is checked. The reply is stored in AppThemeInstance by
        // handleSiteInfoResult, not in these fields.
        if (TextUtils.isEmpty(siteConfigUrl))
            presenter.requestSiteInfo();
    }

    /**
     * Reveals the balance column and its separators; the number is shortened by
     * formatCompactCount.
     */
    private void showBalance(int balance) {
        tvMeBalancePrompt.setVisibility(View.VISIBLE);
        tvUseBalance.setVisibility(View.VISIBLE);
        lineGold.setVisibility(View.VISIBLE);
        spGold.setVisibility(View.VISIBLE);
        tvUseBalance.setText(StringUtils2.formatCompactCount(balance));
    }

    /**
     * function : 创建输入邀请码Dialog
     */
    private void showInviteCodeDialog(boolean canInput, String inviteCode) {
        // Opens the dialog only for a logged-in user; otherwise isLoggedInOrPrompt handles the
        // prompt and nothing is shown.
        if (!NavigationUtils.isLoggedInOrPrompt()) {
            return;
        }
        if (inviteDialog == null) {
            inviteDialog = new AlertDialog.Builder(getActivity()).create();
        }
        // show() comes before setContentView on the window, since an AlertDialog installs its own
        // layout when first shown and would replace a view set earlier.
        if (!inviteDialog.isShowing()) {
            inviteDialog.show();
        }
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_input_invite, null);
        TextView tvTitle = rootView.findViewById(R.id.tv_title);
        TextView tvTip = rootView.findViewById(R.id.tv_tip);
        LinearLayout viewInput = rootView.findViewById(R.id.view_input);
        EditText etInviteCode = rootView.findViewById(R.id.et_invite_code);
        ImageButton ibCamera = rootView.findViewById(R.id.img_btn_camera);
        ImageButton ibClose = rootView.findViewById(R.id.btn_close);
        LinearLayout bindFinished = rootView.findViewById(R.id.view_invite_code_bind_finished);
        Button button = rootView.findViewById(R.id.btn_input);
        TextView ignoreInviteCode = rootView.findViewById(R.id.tv_ignore);
        ignoreInviteCode.setVisibility(View.GONE);
        // A pasted code prefills the field, but a non-empty inviteCode argument overrides it.
        if (!TextUtils.isEmpty(presetInviteCode)) {
            etInviteCode.setText(presetInviteCode);
        }
        if (!TextUtils.isEmpty(inviteCode)) {
            etInviteCode.setText(inviteCode);
            ignoreInviteCode.setVisibility(View.GONE);
        }

        // canInput true means the user has no code yet, so the input form is shown with the verify
        // button. False shows the already-bound panel with an acknowledge button.
        if (canInput) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTip.setVisibility(View.VISIBLE);
            viewInput.setVisibility(View.VISIBLE);
            bindFinished.setVisibility(View.GONE);
            button.setText("验证");
        } else {
            tvTitle.setVisibility(View.GONE);
            tvTip.setVisibility(View.GONE);
            viewInput.setVisibility(View.GONE);
            bindFinished.setVisibility(View.VISIBLE);
            button.setText("我知道了");
        }

        ibClose.setOnClickListener(view -> inviteDialog.dismiss());

        // The camera button asks for storage and camera permissions; the result is handled by
        // NewStyleGalleryPermissionListener.
        ibCamera.setOnClickListener(view -> {
            requestPermission(new NewStyleGalleryPermissionListener(MeFragmentNewStyle.this),
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

        });

        // Not cancelable: back presses and outside taps are ignored, so only the close button or
        // the acknowledge button dismiss it.
        inviteDialog.setCancelable(false);
        inviteDialog.getWindow().setContentView(rootView);
        // The button's label selects the action, so the label texts set above and compared here
        // must stay identical.
        button.setOnClickListener(view -> {
            if (button.getText().toString().equals("验证")) {
                submitInviteCode(etInviteCode.getText().toString().trim());
            } else {
                inviteDialog.dismiss();
            }
        });
        inviteDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the EditText in this dialog raise the soft keyboard.
        inviteDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    /**
     * True when any footer entry's toolType names the personal2 tool. Both branches give the same
     * answer; the loop serves devices below API 24, where streams are unavailable. Enum.valueOf
     * throws IllegalArgumentException for a toolType that names no constant.
     */
    private boolean hasPersonal2Tool() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return AppThemeInstance.getInstance().getAppTheme().getFootList().stream()
                    .anyMatch(footItem -> AppTheme.ToolType.valueOf(footItem.getToolType()) == AppTheme.ToolType.personal2);
        } else {
            FootListBean bean = null;
            for (int i = 0; i < AppThemeInstance.getInstance().getAppTheme().getFootList().size(); i++) {
                FootListBean fb = AppThemeInstance.getInstance().getAppTheme().getFootList().get(i);
                if (AppTheme.ToolType.valueOf(fb.getToolType()) == AppTheme.ToolType.personal2) {
                    bean = fb;
                }
            }
            return bean != null;
        }
    }

    /**
     * Logged-in users open the account page. displayBottom is true when at least one media they
     * own (isOwner 1) offers a service with code PAYMENT. For example, an owned media with
     * services [NEWS, PAYMENT] gives true, while PAYMENT on a media they do not own gives false.
     * Logged-out users are sent to one-key login.
     */
    private void openMyAccount() {
        if (UserManager.getInstance().isUserIdPresent()) {
            boolean displayBottom = false;
            List<MediaIdListBean> list = UserManager.getInstance().getUserInfo().getMediaList();
            for (MediaIdListBean bean : list) {
                if (bean.getIsOwner() == 1) {
                    List<MediaServiceBean> serviceList = bean.getServiceList();
                    for (MediaServiceBean s : serviceList) {
                        if (TextUtils.equals(s.getCode(), "PAYMENT")) {
                            displayBottom = true;
                        }
                    }
                }
            }
            ARouter.getInstance().build("/me/activity/account/MyAccountActivity")
                    .withBoolean("displayBottom", displayBottom)
                    .navigation();
        } else {
            NavigationUtils.startOneKeyLogin();
        }
    }

    /**
     * Creates the presenter if none exists yet, then requests the points with empty params. The
     * answer arrives in handlePersonalIntegral or, on failure, in handleError.
     */
    private void requestPersonalIntegral() {
        if (presenter == null){
            presenter = new LoginPresenter(getContext(), this);
        }
        PersonalIntegralParams params = new PersonalIntegralParams();
        presenter.getPersonalIntegral(params);
    }

    /**
     * 刷新个人信息
     */
    private void refreshUserView() {
        // Logged-in means a cached user with a non-empty id. That path shows the points and media
        // controls, loads the avatar and rebuilds the media switch popup; the other path restores
        // the login prompt. Either way, onLazyLoad rebuilds the menu list afterwards.
        userInfo = UserManager.getInstance().getUserInfo();
        // Pattern icon: blue variants in solemn or party mode, and small-text variants when
        // PatternConfig.useSmallText is set.
        if (AppThemeInstance.getInstance().isSolemnOrPartyMode()) {
            ivPattern.setImageResource(PatternConfig.useSmallText ? R.mipmap.ic_pattern_old_blue : R.mipmap.ic_pattern_normal_blue);
        } else {
            ivPattern.setImageResource(PatternConfig.useSmallText ? R.mipmap.ic_pattern_old : R.mipmap.ic_pattern_normal);
        }
        if (null != userInfo && !TextUtils.isEmpty(userInfo.getId())) {
            // The media id is re-saved on every refresh so that UserManager's saved media id
            // matches the cached user.
            UserManager.getInstance().saveMediaId(userInfo.getMediaId());
            logo_border.setVisibility(userInfo.getHighFlag() == 1 ? View.VISIBLE : View.GONE);
            if (TextUtils.isEmpty(userInfo.getMediaId())) {
                ivPersonal.setVisibility(View.GONE);
            } else {
                ivPersonal.setVisibility(View.VISIBLE);
            }
            // 是否显示"切换号"角标
            if (((UserManager.getInstance().getUserInfo().getMediaList()) != null)
                    && ((UserManager.getInstance().getUserInfo().getMediaList()).size() > 1) && (!TextUtils.isEmpty(userInfo.getMediaId()))) {
                ivChangeMedia.setVisibility(View.VISIBLE);
            } else {
                ivChangeMedia.setVisibility(View.GONE);
            }
            // Drops the login-button background and arrow set by the logged-out branch.
            tvUsername.setBackground(null);
            tvUsername.setCompoundDrawables(null, null, null, null);
            group_score.setVisibility(View.VISIBLE);
            //展示头像
            if (TextUtils.isEmpty(userInfo.getHeadimg())) {
                ImageLoader2.clearImage(mActivity, ivUserLogo);
                ivUserLogo.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_user_default));
            } else {
                ImageLoader2.loadImageSized(3, getContext(), ivUserLogo, userInfo.getHeadimg(), R.drawable.ic_user_default, R.drawable.ic_user_default);
            }
            tvUsername.setText(userInfo.getUsername());
            // Choosing another media stores it as currentChangeMediaId and as the saved media id,
            // then posts LoginSuccessEvent(5) so that listeners reload. Picking the current media
            // only closes the popup.
            mediaSwitchPopup = new MediaSelectPopup(mActivity, item -> {
                mediaSwitchPopup.dismiss();
                if (!TextUtils.equals(item.getMediaId(), UserManager.getInstance().getUserInfo().getMediaId())) {
                    UserInfoBean userInfoBean = UserManager.getInstance().getUserInfo();
                    userInfoBean.setCurrentChangeMediaId(item.getMediaId());
                    UserManager.getInstance().saveUserInfo(userInfoBean);
                    // 直接把 MediaId 存入
                    UserManager.getInstance().saveMediaId(item.getMediaId());

                    EventBus.getDefault().post(new LoginSuccessEvent(5));
                }
            });
            // Points are requested only for logged-in users; handlePersonalIntegral relies on the
            // userInfo set above.
            requestPersonalIntegral();
        } else {
            mediaSwitchPopup = null;
            ivChangeMedia.setVisibility(View.GONE);
            logo_border.setVisibility(View.GONE);
            tv_use_integral_level.setVisibility(View.GONE);
            ivPersonal.setVisibility(View.GONE);
            ivIntegralBac.setVisibility(View.GONE);
            tvUsername.setBackgroundResource(R.drawable.shape_me_login);
            // Arrow drawn at the end of the login text, sized 7 by 10 dp.
            Drawable drawable = mActivity.getDrawable(R.mipmap.ic_me_small_arrow_left);
            drawable.setBounds(0, 0, DensityUtils.dp2px(7), DensityUtils.dp2px(10));
            tvUsername.setCompoundDrawables(null, null, drawable, null);
            tvUsername.setText(getResources().getString(R.string.me_login_register));
            ivUserLogo.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_user_default));
            group_score.setVisibility(View.GONE);

            headWarn.setVisibility(View.GONE);
            nameWarn.setVisibility(View.GONE);
        }
        // Rebuilds the menu so that login-dependent and config-dependent items reflect the new
        // state.
        onLazyLoad();
    }

    /**
     * Parses a scanned mini-program link, and starts location first. The id is the text between
     * the last '/' and the first '?'. Links containing '#uni小程序_dep' are downloaded and opened
     * directly from parameters in the link. Other links go through a version check whose reply
     * reaches handleMiniAppVersion.
     */
    private void handleMiniAppUrl(String url) {
        LocationHelper.getInstance().startLocation();
        // Rejects links where '?' is missing (index -1) or comes before the last '/', since no id
        // could be cut out.
        if (url.indexOf("?") <= url.lastIndexOf("/")) {
            ToastUtils.showShort(getString(R.string.qrcode_unused));
            return;
        }
        appId = url.substring(url.lastIndexOf("/") + 1, url.indexOf("?"));

        // For example, 's/app1?#uni小程序_dep&page=home&arguments=k1&wgturl=W' gives appId 'app1',
        // page 'home', arguments 'k1' and wgtUrl 'W'. wgturl must be the last parameter because
        // its value runs to the end of the string. page must come before &arguments, which must
        // come before &wgturl, or substring throws StringIndexOutOfBoundsException.
        if (url.contains("#uni小程序_dep")) {
            if (!url.contains("&wgturl") || !url.contains("&arguments")) {
                ToastUtils.showShort(getString(R.string.qrcode_unused));
                return;
            }
            String wgtUrl = url.substring(url.lastIndexOf("wgturl=") + 7);
            String arguments = url.substring(url.lastIndexOf("arguments=") + 10, url.indexOf("&wgturl"));
            String page = url.substring(url.lastIndexOf("page=") + 5, url.indexOf("&arguments"));

            // 处理Base64编码的URL
            String decodedWgtUrl = Base64Utils.decodeBase64String(wgtUrl);

            // 下载并打开uni-app小程序，版本固定为0.0.0
            MiniProgramLauncher.create(getActivity()).downloadAndOpen(decodedWgtUrl, appId, "0.0.0", arguments, page);
            MiniProgramLauncher.create(getActivity()).setupCallbacks();
        } else {
            // 处理常规小程序URL — 检查版本更新
            if (url.indexOf(":") <= url.lastIndexOf("#")) {
                ToastUtils.showShort(getString(R.string.qrcode_unused));
                return;
            }
            String appName = url.substring(url.lastIndexOf("#") + 1, url.indexOf(":"));
            String version = MiniProgramLauncher.create(getActivity()).getAppVersionName(appId);
            CheckVersionParams params = new CheckVersionParams();
            params.setName(appName);
            params.setAppId(appId);
            params.setType("pro");
            // A missing local version is sent as an empty string.
            params.setVersion(version != null ? version : "");
            presenter.requestMiniAppVersion(params);
        }
    }

    /**
     * The reply arrives in handleUserInfo, which saves it and refreshes the header.
     */
    private void requestUserInfo(String userId) {
        UserInfoParams userInfoParams = new UserInfoParams();
        userInfoParams.userId = userId;
        presenter.getUserInfoDetail(userInfoParams);
    }

    /**
     * The code is remembered so that handleSetInviteCodeResult can store it on the user once the
     * server accepts it.
     */
    private void submitInviteCode(String inviteCode) {
        pendingInviteCode = inviteCode;
        SetInviteCodeParams inviteCodeParams = new SetInviteCodeParams();
        inviteCodeParams.setInviteCode(inviteCode);
        presenter.setInviteCode(inviteCodeParams);
    }

    /**
     * Shifts the avatar down by the status bar height, then themes the header. The margin is added
     * to the freshly inflated layout params, so it grows once per onCreateView. In solemn or
     * festive mode with a personal2 footer tool, solemn gets the gray theme background and festive
     * gets the festive background. Otherwise theme types 1 and 3 get the blue background, text
     * colors and icons, and all other types get the red ones.
     */
    private void initHeaderLayout() {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) ivUserLogo.getLayoutParams();
        params.topMargin += (DensityUtils.getStatusBarHeight(getContext()));
        ivUserLogo.setLayoutParams(params);

        if (AppThemeInstance.getInstance().isSolemnOrFestiveMode() && hasPersonal2Tool()) {
            updateHeadTheme(!AppThemeInstance.getInstance().isFestiveMode());
        } else {
            updateHeadTheme(false);
            clHead.setBackgroundResource(AppThemeInstance.getInstance().getThemeType() == 1 || AppThemeInstance.getInstance().getThemeType() == 3 ? R.drawable.bac_me : R.drawable.bac_exam_red);
            tv_use_integral.setTextColor(getResources().getColor(AppThemeInstance.getInstance().getThemeType() == 1 || AppThemeInstance.getInstance().getThemeType() == 3 ? R.color.color_3a95e6 : R.color.color_F54D42));
            tvUseBalance.setTextColor(getResources().getColor(AppThemeInstance.getInstance().getThemeType() == 1 || AppThemeInstance.getInstance().getThemeType() == 3 ? R.color.color_3a95e6 : R.color.color_F54D42));
            setTopDrawable(llCollect, R.mipmap.ic_me_collect_new, R.mipmap.ic_me_collect_new_red);
            setTopDrawable(llComment, R.mipmap.ic_me_comment_new, R.mipmap.ic_me_comment_new_red);
            setTopDrawable(rlReadHistory, R.mipmap.ic_me_read_history_new, R.mipmap.ic_me_read_history_new_red);
            setTopDrawable(llSubscribe, R.mipmap.ic_me_subscribe_new, R.mipmap.ic_me_subscribe_new_red);
        }
        // 专题样式背景
        if (AppThemeInstance.getInstance().isFestiveMode()) {
            clHead.setBackgroundResource(R.drawable.personal_jubilation_bg);
        }
    }

    // 配置中没有启用该编码的条目时返回true
    private boolean isMeItemHidden(String code) {

        // Starts hidden. For example, a cached entry {code 'burst', status 1} makes
        // isMeItemHidden("burst") false, while status 0 or an empty cache leaves it true.
        boolean isHidden = true;

        MeItemResult meItemResult = new LocalCacheRepository(mActivity).getMeItemList();
        if (meItemResult != null && meItemResult.getList() != null) {
            for (int i = 0; i < meItemResult.getList().size(); i++) {
                MeItemInfoBean meItem = meItemResult.getList().get(i);
                if (meItem.getStatus() == 1 && code.equals(meItem.getCode())) {
                    isHidden = false;
                }
            }
        }
        return isHidden;
    }

    public static MeFragment newInstance() {
        return new MeFragment();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    //此处所有子的错误处理都在此，不做单独错误处理
    @Override
    public void handleError(boolean isLogicError, String tag, int code, String message) {
        // Errors from the points request hide the points and level text without a message; any
        // other failure shows the server message as a toast.
        if (!tag.equals(PersonalIntegralLogic.class.getName())) {
            ToastUtils.showShort(message);
        } else {
            tv_use_integral.setVisibility(View.GONE);
            tv_use_integral_level.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleMiniAppVersion(CheckVersionResponse response) {
        // appId is the field set by the preceding handleMiniAppUrl. If the server version is
        // non-null and equals the installed one, the local copy is opened; otherwise the package
        // at linkUrl is opened with the new version. For example, installed '1.0.2' with server
        // '1.0.2' opens locally, while server '1.0.3' or no installed copy goes to linkUrl.
        String newVersion = response.data.version;
        String oldVersion = MiniProgramLauncher.create(mActivity).getAppVersionName(appId);
        // 如果不是新版本 直接打开
        if (newVersion != null && TextUtils.equals(oldVersion, newVersion)) {
            MiniProgramLauncher.create(mActivity).openDarkLocation(appId);
        } else {
            MiniProgramLauncher.create(mActivity).open(response.data.linkUrl, appId, newVersion);
        }
        MiniProgramLauncher.create(mActivity).setupCallbacks();
    }

    @Override
    public void handlePersonalIntegral(PersonalIntegralResponse response) {
        // A null response hides the points views. Otherwise the points are shown in compact form.
        // The level appears as the grade icon image, or as text when there is no icon, e.g. grade
        // 3 gives 'lv.3'.
        if (response != null) {
            tv_use_integral.setText(StringUtils2.formatCompactCount(response.getAvailableIntegral()));
            tv_use_integral.setVisibility(View.VISIBLE);
            tv_use_integral_level.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(response.getGradeIco())) {
                ivIntegralBac.setVisibility(View.VISIBLE);
                tv_use_integral_level.setVisibility(View.GONE);
                BitmapImageViewTarget bitmapImageViewTarget = new BitmapImageViewTarget(ivIntegralBac) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        super.onResourceReady(resource, transition);
                        ViewGroup.LayoutParams layoutParams = ivIntegralBac.getLayoutParams();
                        // Icons wider than twice their height are squeezed into a 2:1 box with
                        // FIT_XY; for example, a 300x100 bitmap gets a width of twice the view's
                        // layout height. Narrower icons keep a wrap_content width with start
                        // alignment.
                        if (resource.getWidth() > resource.getHeight() * 2) {
                            layoutParams.width = layoutParams.height * 2;
                            ivIntegralBac.setScaleType(ImageView.ScaleType.FIT_XY);
                        } else {
                            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                            ivIntegralBac.setScaleType(ImageView.ScaleType.FIT_START);
                        }
                        ivIntegralBac.setLayoutParams(layoutParams);
                        ivIntegralBac.setImageBitmap(resource);
                    }
                };
                // Glide.with(this) ties the load to the fragment lifecycle, so the load is
                // cancelled when the fragment is destroyed.
                Glide.with(this).asBitmap().load(response.getGradeIco()).into(bitmapImageViewTarget);
            } else {
                ivIntegralBac.setVisibility(View.GONE);
                tv_use_integral_level.setVisibility(View.VISIBLE);
                tv_use_integral_level.setText("lv." + response.getGrade());
            }
            // Finds the rule whose name equals the current grade (compared with ==) and copies its
            // highFlag to the avatar ring and the saved user. The loop stops at the first match;
            // nothing changes when none matches.
            for (int i = 0; i < response.getGradeList().size(); i++) {
                IntegralRuleData integralRuleData = response.getGradeList().get(i);
                if (response.getGrade() == integralRuleData.getName()) {
                    logo_border.setVisibility(integralRuleData.getHighFlag() == 1 ? View.VISIBLE : View.GONE);
                    userInfo.setHighFlag(integralRuleData.getHighFlag());
                    UserManager.getInstance().saveUserInfo(userInfo);
                    break;
                }
            }
        } else {
            tv_use_integral.setVisibility(View.GONE);
            tv_use_integral_level.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleQueryMyAccount(MyAccountResponse myAccountResponse) {
        // The balance is shown only when the app's pay ability is non-zero.
        if (AppThemeInstance.getInstance().getPayAbility() != 0) {
            showBalance(myAccountResponse.getBalance());
        }
    }

    @Override
    public void handleSetInviteCodeResult(CommonResponse result) {
        // On success, the dialog closes and the code sent by submitInviteCode is set on the object
        // returned by getUserInfo; saveUserInfo is not called here. A failed result changes
        // nothing in this method.
        if (result != null) {
            if (result.is_success()) {
                if (inviteDialog.isShowing()) {
                    inviteDialog.dismiss();
                }
                ToastUtils.showShort(getString(R.string.string_invitecode_set_success));
                UserManager.getInstance().getUserInfo().setInviteCode(pendingInviteCode);
            }
        }
    }

    @Override
    public void handleSendCodeResult(CommonResponse commonResponse) {
    }

    @Override
    public void handleSiteInfoResult(RequestSiteInfoResult siteInfoResult) {
        // Stores the site URLs and the PaiPai switch globally. The fields read in initData keep
        // their earlier values.
        AppThemeInstance.getInstance().setPrivacyStatementUrl(siteInfoResult.getPrivacyStatementUrl());
        AppThemeInstance.getInstance().setAgreementUrl(siteInfoResult.getAgreementUrl());
        AppThemeInstance.getInstance().setIsOpenPaiPai(siteInfoResult.getIsOpenPaiPai());
    }

    @Override
    public void handleThirdLoginResult(ThirdLoginResult thirdLoginResult) {
        // A successful third-party login is followed by a profile request for the returned user
        // id.
        if (thirdLoginResult._success) {
            requestUserInfo(thirdLoginResult.getUser().getId());
        }
    }

    @Override
    public void handleLoginResult(LoginResult loginResult) {
    }

    @Override
    public void handleUserInfo(UserInfoBean userInfoBean) {
        // Saving first means refreshUserView, which reads from UserManager, shows the new profile.
        // The event is then posted so that other modules can react to the login.
        UserManager.getInstance().saveUserInfo(userInfoBean);
        refreshUserView();

        // 跨模块通信：登录成功
        EventBus.getDefault().post(new LoginSuccessEvent(userInfoBean.getId(), 5));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results with data are handled. Request codes 10001 and 10002 carry
        // scanned text in 'text', and 1002 carries pasted text in 'pasteString'.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 10001 || requestCode == 10002) {
                String resultStr = data.getStringExtra("text");

                if (!TextUtils.isEmpty(resultStr)) {
                    LogUtils.log(resultStr);
                    // A 'code=' link opens the invite dialog in input mode. The code is the
                    // Base64-decoded text after the first 'code='; for example, 'x?code=ABC'
                    // passes 'ABC' to the decoder.
                    if (resultStr.contains("code=")) {
                        String bindInviteCode = resultStr.substring(resultStr.indexOf("code=") + 5);
                        String inviteCode = Base64Utils.decodeBase64String(bindInviteCode);
                        showInviteCodeDialog(true, inviteCode);
                    } else if (resultStr.contains("#uni小程序")) {
                        pendingQrText = resultStr;
                        if (NavigationUtils.isLoggedInOrPrompt()) {
                            handleMiniAppUrl(resultStr);
                        }
                    } else {
                        ToastUtils.showShort(getString(R.string.qrcode_unused));
                    }
                } else if (!TextUtils.isEmpty(pendingQrText)) {
                    handleMiniAppUrl(pendingQrText);
                }
            }
            if (requestCode == 1002) {
                String presetCode = data.getStringExtra("pasteString");
                // Only the part after 'code=' is decoded and kept for the next invite dialog;
                // pasted text without it leaves presetInviteCode unchanged.
                if (presetCode.contains("code=")) {
                    presetCode = presetCode.substring(presetCode.indexOf("code=") + 5);
                    presetInviteCode = Base64Utils.decodeBase64String(presetCode);
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must be an Activity, or this cast throws ClassCastException.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters. The views must be bound before initData and initHeaderLayout touch them,
        // and the eye-care helper must exist before the toggle in onLazyLoad uses it. Registration
        // is guarded because EventBus throws when the same subscriber registers twice.
        View root = inflater.inflate(R.layout.fragment_me_new_style, container, false);
        unbinder = ButterKnife.bind(this, root);
        eyeCareHelper = new CreateEyeCareViewHelper(getActivity(), getLifecycle());
        initData();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initHeaderLayout();
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // The presenter outlives the view and is stopped only when the fragment itself is
            // destroyed.
            presenter.stop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Mirrors onCreateView: unbinding releases the ButterKnife bindings and unregistering ends
        // event delivery, so a recreated view can bind and register again.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFragmentResume() {
        ModuleRegistry.getInstance().clearSecondaryModule();
    }

    @Subscribe
    public void onModifyUserInf(ModifyUserInfoEvent event) {
        refreshUserView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The header is redrawn on every resume. refreshUserView already rebuilds the list, so the
        // extra onLazyLoad runs only when that left no adapter or an empty one.
        refreshUserView();
        if (me_recycle.getAdapter() == null || me_recycle.getAdapter().getItemCount() == 0) {
            onLazyLoad();
        }
    }

    @OnClick({R2.id.iv_modify_info, R2.id.ll_collect, R2.id.ll_comment, R2.id.ll_subscribe,
            R2.id.iv_message, R2.id.iv_back, R2.id.iv_change_media_id, R2.id.iv_pattern,
            R2.id.tv_me_integral_prompt, R2.id.tv_use_integral, R2.id.tv_me_balance_prompt, R2.id.tv_use_balance,
            R2.id.rl_read_history, R2.id.tv_username, R2.id.iv_user_logo,
            R2.id.tv_invite_code, R2.id.tv_about_us, R2.id.tv_promotion, R2.id.tv_setting, R2.id.tv_feedback})
    @SuppressLint("InvalidR2Usage")
    public void onViewClicked(View view) {
        // The media-info link skips the fast-click guard; every other id is ignored when
        // isFastClick reports a repeat tap.
        int viewId = view.getId();
        if (viewId == R.id.iv_modify_info) {
            NavigationUtils.openMediaByType(UserManager.getInstance().getMediaId(), "1");
        } else {
            if (ClickUtils.isFastClick()) {
                return;
            }
            if (viewId == R.id.tv_username) {
                if (!UserManager.getInstance().isUserIdPresent()) {
                    NavigationUtils.startOneKeyLogin();
                }
            } else if (viewId == R.id.iv_user_logo) {
                if (UserManager.getInstance().isUserIdPresent()) {
                    NavigationUtils.navigate("/me/ModifyInfoActivity");
                } else {
                    NavigationUtils.startOneKeyLogin();
                }
            } else if (viewId == R.id.ll_collect) {
                NavigationUtils.navigate("/me/MyCollectActivity");
            } else if (viewId == R.id.ll_comment) {
                if (UserManager.getInstance().isUserIdPresent()) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isComment", true);
                    NavigationUtils.navigateWithBundle("/me/MyCollectActivity", bundle);
                } else {
                    NavigationUtils.startOneKeyLogin();
                }
            } else if (viewId == R.id.ll_subscribe) {
                if (UserManager.getInstance().isUserIdPresent()) {
                    ARouter.getInstance().build("/subscribe/mediaFollowActivity").navigation();
                } else {
                    NavigationUtils.startOneKeyLogin();
                }
            } else if (viewId == R.id.iv_back) {
                mActivity.finish();
            } else if (viewId == R.id.iv_change_media_id) {
                // No popup exists while logged out, and it is shown only while the badge is
                // visible.
                if (mediaSwitchPopup == null) return;
                if (ivChangeMedia.getVisibility() == View.VISIBLE) {
                    mediaSwitchPopup.showAsDropDown(ivChangeMedia);
                }

            } else if (R.id.tv_me_integral_prompt == viewId || R.id.tv_use_integral == viewId) {
                NavigationUtils.navigate("/me/activity/IntegralDetailActivity");
            } else if (R.id.tv_me_balance_prompt == viewId || R.id.tv_use_balance == viewId) {
                openMyAccount();
            } else if (R.id.rl_read_history == viewId) {
                NavigationUtils.navigate("/me/HistoryActivity");
            } else if (R.id.tv_about_us == viewId) {
                NavigationUtils.navigate("/me/AboutUsActivity");
            } else if (R.id.tv_invite_code == viewId) {
                // An empty saved invite code opens the dialog in input mode; an existing one shows
                // the already-bound panel.
                if (UserManager.getInstance().isUserIdPresent()) {
                    String inviteCode = UserManager.getInstance().getUserInfo().getInviteCode();
                    showInviteCodeDialog(TextUtils.isEmpty(inviteCode), inviteCode);
                } else {
                    NavigationUtils.startOneKeyLogin();
                }
            } else if (R.id.tv_promotion == viewId) {
                if (UserManager.getInstance().isUserIdPresent()) {
                    // The promotion page needs the user's own invite code; without it, a toast is
                    // shown instead.
                    if (!TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getMyInviteCode()))
                        NavigationUtils.navigate("/me/PromotionActivity");
                    else {
                        ToastUtils.showShort(getString(R.string.no_inviteCode_prompt));
                    }

                } else {
                    NavigationUtils.startOneKeyLogin();
                }
            } else if (R.id.tv_setting == viewId) {
                NavigationUtils.navigate("/me/activity/SettingActivity");
            } else if (R.id.tv_feedback == viewId) {
                if (UserManager.getInstance().isUserIdPresent()) {
                    // Feedback needs a bound phone number, so users without one go to the
                    // bind-phone page first.
                    if (TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getPhone())) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("BIND_PHONE", false);
                        NavigationUtils.navigateWithBundle("/me/bindPhone", bundle);
                    } else {
                        NavigationUtils.navigate("/me/FeedBackActivity");
                    }
                } else {
                    NavigationUtils.startOneKeyLogin();
                }

            } else if (R.id.iv_message == viewId) {
                if (UserManager.getInstance().isUserIdPresent()) {
                    ARouter.getInstance().build("/me/activity/UserMsgActivity").navigation();
                } else {
                    NavigationUtils.startOneKeyLogin();
                }
            } else if (R.id.iv_pattern == viewId) {
                // The old dialog is dismissed and removed from the child fragment manager before a
                // new one is shown under the same tag, so only one exists at a time.
                if (patternDialog != null) {
                    patternDialog.dismiss();
                    getChildFragmentManager().beginTransaction().remove(patternDialog).commit();
                    patternDialog = null;
                }
                patternDialog = new PatternChangeDialogFragment();
                patternDialog.show(getChildFragmentManager(), "PatternChangeDialogFragment");
            }
        }
    }

    /**
     * Builds a signed query string. Non-empty values are collected, including the 'apiSign' value,
     * although its key is left out of the output. They are then sorted as strings, concatenated
     * and signed, and the signature is added under 'signature'. For example, {b='2', a='1',
     * apiSign='s'} signs '12s' and outputs a=1, b=2 and signature joined by '&'. Empty values are
     * dropped entirely, and the pair order follows HashMap iteration, which is unspecified.
     */
    public String param(Map<String, String> params) {
        Map<String, String> map = new HashMap<>();
        List<String> list = new ArrayList<>();
        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String k = entry.getKey();
                String v = entry.getValue();
                if (!TextUtils.isEmpty(v)) {
                    if (!k.equals("apiSign")) {
                        map.put(k, v);
                    }
                    list.add(v);
                }
            }
        }
        if (!list.isEmpty()) {
            Collections.sort(list);
        }
        StringBuffer sb = new StringBuffer();
        for (String s : list) {
            sb.append(s);
        }
        String sign = SignUtils.sign(sb.toString());
        if (!TextUtils.isEmpty(sign)) {
            map.put("signature", sign);
        }
        boolean isFirst = true;
        StringBuilder su = new StringBuilder();

        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (isFirst) {
                isFirst = false;
                su.append(key).append("=").append(value);
            } else {
                su.append("&").append(key).append("=").append(value);
            }
        }
        return su.toString();
    }

    /**
     * 跨模块通信 : 重新刷新用户信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUserInfo(RefreshUserInfoEvent event) {
        // Requests the profile for the given id; events with an empty id are ignored.
        if (!TextUtils.isEmpty(event.getUserId())) {
            requestUserInfo(event.getUserId());
        }
    }

    /**
     * Callback for third-party authorization. On completion, it maps the platform to 'wx', 'qq' or
     * 'wb' (empty for others) and the gender value '男' to 1, '女' to 2 and anything else to 0. It
     * then records the profile in thirdLoginUserInfo and sends a third-party login, whose reply
     * reaches handleThirdLoginResult.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            // 授权开始回调
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Drops a callback that arrives after the fragment is detached, since the device-token
            // lookup below needs a context.
            if (getContext() == null) return;
            String openId = data.get("uid");
            String nickName = data.get("name");
            String sex = data.get("gender");
            String headImg = data.get("iconurl");
            int flag = 0;
            String thirdType = "";
            String refreshToken = data.get("refreshToken");
            String accessToken = data.get("accessToken");

            if (platform == SHARE_MEDIA.WEIXIN) {
                thirdType = "wx";
            } else if (platform == SHARE_MEDIA.QQ) {
                thirdType = "qq";
            } else if (platform == SHARE_MEDIA.SINA) {
                thirdType = "wb";
            }


            if ("男".equals(sex)) {
                flag = 1;
            } else if ("女".equals(sex)) {
                flag = 2;
            }

            thirdLoginUserInfo = new UserInfoBean();
            thirdLoginUserInfo.setSex(flag);
            thirdLoginUserInfo.setUsername(nickName);
            thirdLoginUserInfo.setHeadimg(headImg);

            ThirdLoginParams params = new ThirdLoginParams();
            params.setHeadimg(headImg);
            params.setSex(flag + "");
            params.setUsername(nickName);
            params.setOpenid(openId);
            params.setType(thirdType);
            params.setDeviceToken(PushManager.getInstance().getClientid(getContext()));
            params.setRefreshToken(refreshToken);
            params.setAccessToken(accessToken);
            // Only QQ logins also send the configured QQ_APPID as the consumer key.
            if (platform == SHARE_MEDIA.QQ) {
                params.setOauthConsumerKey(ConfigUtils.getValue("QQ_APPID"));
            }
            presenter.loginByThirdParty(params);
            // 授权完成回调
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // 授权错误回调
            Log.d(TAG, String.valueOf(t.getMessage()));
            ToastUtils.showShort("授权登录失败：" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            // 授权取消回调
            ToastUtils.showShort("取消了");
        }
    };

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // viewCreated keeps the request from running before the views exist; after that, the
        // points are refreshed each time the page becomes visible.
        if (isVisibleToUser && viewCreated) {
            requestPersonalIntegral();
        }
    }

    /**
     * Runs again on every header refresh: it restyles the eye-care toggle and rebuilds the whole
     * menu adapter from the fixed resource arrays plus loadMeItems.
     */
    @Override
    protected void onLazyLoad() {
        //专题模式下隐藏护眼模式开关
        if (AppThemeInstance.getInstance().isSolemnOrFestiveMode()) {
            rl_night_switch.setVisibility(View.GONE);
        }
        if (AppThemeInstance.getInstance().isSolemnOrPartyMode()) {
            btn_night_switch.setColorBackLayerOn(ContextCompat.getColor(getContext(), R.color.color_469bf7));
        } else {
            btn_night_switch.setColorBackLayerOn(ContextCompat.getColor(getContext(), R.color.color_theme_red));
        }
        // The saved state is applied before the listener is attached, so on the first call
        // restoring it does not show or hide the overlay.
        btn_night_switch.setChecked(SpUtils.getInt(getActivity(), "eye_care_style", 0) == 1);
        btn_night_switch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            btn_night_switch.setEnabled(false);
            // The choice is stored as 1 or 0 under 'eye_care_style', the key read back above.
            SpUtils.putInt(getActivity(), "eye_care_style", isChecked ? 1 : 0);

            if (isChecked) {
                eyeCareHelper.showEyeCareView();
            } else {
                eyeCareHelper.hideEyeCareView();
            }
            btn_night_switch.setEnabled(true);
        });
        // The text and icon arrays are parallel, so the icon at index i belongs to the text at
        // index i and both resources must keep the same order and length.
        TypedArray ta = getResources().obtainTypedArray(R.array.me_array_icon_item_new_style);
        String[] stringArray = getResources().getStringArray(R.array.me_array_text_item_new_style);
        ArrayList<MeItemBean> listItem = new ArrayList<>();
        for (int i = 0; i < stringArray.length; i++) {
            // Each optional entry is dropped when its config code is not enabled; for example, the
            // bursts entry disappears unless a cached 'burst' item has status 1.
            if (stringArray[i].equals(getString(R.string.me_entry)) && isMeItemHidden("entry")) {
                continue;
            }
            if (stringArray[i].equals(getString(R.string.me_bursts)) && isMeItemHidden("burst")) {
                continue;
            }
            if (stringArray[i].equals(getString(R.string.me_pai)) && isMeItemHidden("paipai")) {
                continue;
            }

            if (stringArray[i].equals(getString(R.string.me_report)) && isMeItemHidden("report")) {
                continue;
            }
            if (stringArray[i].equals(getString(R.string.me_integral_mall)) && isMeItemHidden("integralshop")) {
                continue;
            }
            if (stringArray[i].equals(getString(R.string.service)) && isMeItemHidden("service")) {
                continue;
            }
            if (stringArray[i].equals(getString(R.string.me_department)) && isMeItemHidden("memberDeptAuth")) {
                continue;
            }
            if (stringArray[i].equals(getString(R.string.mini_scan)) && isMeItemHidden("qrcode")) {
                continue;
            }
            // The user-auth entry is shown only when shouldCheckVersion returns true.
            if (stringArray[i].equals(getResources().getString(R.string.user_auth)) && !AppThemeInstance.getInstance().shouldCheckVersion()) {
                continue;
            }
            MeItemBean itemBean = new MeItemBean();
            itemBean.setItem_txt(stringArray[i]);
            itemBean.setItem_pic(ta.getResourceId(i, 0));
            listItem.add(itemBean);
        }
        // The TypedArray must be recycled once all icon ids have been read.
        ta.recycle();
        //处理app配置中处于底部的列表数据
        listItem.addAll(loadMeItems());
        MeItemAdapter adapter = new MeItemAdapter(getActivity(), listItem);
        me_recycle.setAdapter(adapter);
        // Clicks dispatch on the item's label text, so each branch must compare against the same
        // string the item was built from. Two labels are matched as literal strings rather than
        // resources.
        adapter.setItemClickListener((position, item) -> {
            String content = adapter.getItems().get(position).getItem_txt();
            if (ClickUtils.isFastClick()) {
                return;
            }
            // Entry, bursts, feedback and user auth share one rule: logged-out users go to login,
            // and logged-in users without a phone go to bind-phone first.
            if (content.equals(getResources().getString(R.string.me_entry))) {
                if (UserManager.getInstance().isUserIdPresent()) {
                    if (TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getPhone())) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("BIND_PHONE", false);
                        NavigationUtils.navigateWithBundle("/me/bindPhone", bundle);
                    } else {
                        NavigationUtils.navigate("/me/MyEntryActivity");
                    }
                } else {
                    NavigationUtils.startOneKeyLogin();
                }
            } else if (content.equals(getResources().getString(R.string.me_appointment))) {
                NavigationUtils.navigateIfLoggedInWithActivity("/civilization/calendarActivity", mActivity);
            } else if (content.equals(getResources().getString(R.string.me_answer))) {
                NavigationUtils.navigateIfLoggedIn("/me/AnswerActivity");
            } else if (content.equals(getResources().getString(R.string.me_bursts))) {
                if (UserManager.getInstance().isUserIdPresent()) {
                    if (TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getPhone())) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("BIND_PHONE", false);
                        NavigationUtils.navigateWithBundle("/me/bindPhone", bundle);
                    } else {
                        NavigationUtils.navigate("/me/burstActivity");
                    }
                } else {
                    NavigationUtils.startOneKeyLogin();
                }
            } else if (content.equals(getResources().getString(R.string.me_pai))) {
                NavigationUtils.navigateIfLoggedIn("/subscribe/MyPaiListActivity");
            } else if (content.equals(getResources().getString(R.string.me_pri_msg))) {
                NavigationUtils.navigateIfLoggedIn("/me/LeaveMessageActivity");
            } else if (content.equals(getResources().getString(R.string.me_show))) {
                ARouter.getInstance().build("/allive/AlMeLiveListActivity").navigation();
            } else if (content.equals(getResources().getString(R.string.me_promotion))) {
                if (UserManager.getInstance().isUserIdPresent()) {
                    if (!TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getMyInviteCode()))
                        NavigationUtils.navigate("/me/PromotionActivity");
                    else {
                        ToastUtils.showShort(getString(R.string.no_inviteCode_prompt));
                    }

                } else {
                    NavigationUtils.startOneKeyLogin();
                }
            } else if (content.equals(getResources().getString(R.string.me_my_invite_code))) {
                if (UserManager.getInstance().isUserIdPresent()) {
                    String inviteCode = UserManager.getInstance().getUserInfo().getInviteCode();
                    showInviteCodeDialog(TextUtils.isEmpty(inviteCode), inviteCode);
                } else {
                    NavigationUtils.startOneKeyLogin();
                }
            } else if (content.equals(getResources().getString(R.string.security_center))) {
                // Opens the security-center page in the web container, using the URL from app
                // configuration.
                ARouter.getInstance().build("/main/url")
                        .withParcelable("web_bean", new WebBean(4, getResources().getString(R.string.security_center), AppThemeInstance.getInstance().getSafeCenterUrl()))
                        .navigation(mActivity);
            } else if (content.equals(getResources().getString(R.string.m_string_feedback))) {
                if (UserManager.getInstance().isUserIdPresent()) {
                    if (TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getPhone())) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("BIND_PHONE", false);
                        NavigationUtils.navigateWithBundle("/me/bindPhone", bundle);
                    } else {
                        NavigationUtils.navigate("/me/FeedBackActivity");
                    }
                } else {
                    NavigationUtils.startOneKeyLogin();
                }
            } else if (content.equals(getResources().getString(R.string.user_auth))) {
                if (UserManager.getInstance().isUserIdPresent()) {
                    if (TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getPhone())) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("BIND_PHONE", false);
                        NavigationUtils.navigateWithBundle("/me/bindPhone", bundle);
                    } else {
                        NavigationUtils.navigate("/mc/activity/RegisterCertificationActivity");
                    }
                } else {
                    NavigationUtils.startOneKeyLogin();
                }
            } else if (content.equals("积分商城")) {
                // The points-mall page opens only after isLoggedInOrPrompt confirms a login.
                if (NavigationUtils.isLoggedInOrPrompt()) {
                    ARouter.getInstance().build("/main/url")
                            .withString("action", "integralshop")
                            .withBoolean("getHtmlTitle", true)
                            .navigation(mActivity);
                }
            } else if (content.equals("我要答题")) {
                if (UserManager.getInstance().isUserIdPresent()) {
                    NavigationUtils.navigate("/me/activity/ExaminationActivity");
                } else {
                    NavigationUtils.startOneKeyLogin();
                }
            } else if (content.equals(getString(R.string.my_account))){
                openMyAccount();
            } else if (content.equals(getString(R.string.me_report))) {
                // The annual report opens with the URL from app configuration and does not take
                // its title from the page.
                ARouter.getInstance().build("/main/yearReportActivity")
                        .withParcelable("web_bean", new WebBean(4, "", AppThemeInstance.getInstance().getAnnualReportUrl()))
                        .withBoolean("getHtmlTitle", false)
                        .navigation(mActivity);
            } else if (content.equals(getString(R.string.service))) {
                // The service page receives a card titled '服务' and opens with the core module's
                // open animation.
                NewsItemBean newsItemBean = new NewsItemBean();
                StyleCardBean styleCardBean = new StyleCardBean();
                styleCardBean.setTitle("服务");
                newsItemBean.setStyleCardBean(styleCardBean);
                ARouter.getInstance().build("/main/activity/ServiceActivity")
                        .withParcelable("newsItemBean", newsItemBean)
                        .withBoolean("isAnimation", true)
                        .withTransition(com.solmelio.gansu.core.R.anim.activity_open, com.solmelio.gansu.core.R.anim.activity_un_anim)
                        .navigation();
            } else if (content.equals(getString(R.string.me_department))) {
                // Users with no departments get a confirm dialog that leads to the department
                // editor; users with any departments go there directly.
                if (NavigationUtils.isLoggedInOrPrompt()) {
                    List<Dept> list = UserManager.getInstance().getUserInfo().getDeptList();
                    if (list == null || list.isEmpty()) {
                        CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
                        CustomDialog dialog = builder.create();
                        builder.setCancelable(true);
                        builder.setLayoutId(R.layout.dialog_department);
                        builder.addOnClickListener(R.id.tv_confirm, v1 -> {
                            dialog.dismiss();
                            ARouter.getInstance().build("/me/activity/EditDepartmentActivity").navigation();
                        });
                        builder.addOnClickListener(R.id.tv_cancel, v1 -> {
                            dialog.dismiss();
                        });
                        dialog.show(getChildFragmentManager());
                    } else {
                        ARouter.getInstance().build("/me/activity/EditDepartmentActivity").navigation();
                    }
                }
            } else if (content.equals(getString(R.string.mini_scan))) {
                // 检查相机权限后再打开扫描界面
                requestPermission(new NewStyleLocationPermissionListener(MeFragmentNewStyle.this),
                        Manifest.permission.CAMERA);
            } else {
                // Any other label, such as the configuration items from loadMeItems, opens its url
                // in the web container with the label as title.
                ARouter.getInstance().build("/main/url")
                        .withParcelable("web_bean",
                                new WebBean(4, adapter.getItems().get(position).getItem_txt(), adapter.getItems().get(position).getUrl()))
                        .navigation();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUserInfo(MediaCheckEvent event) {
        // Only RELOAD_USER_UI events redraw the header; other types are ignored.
        if (event.getType() == MediaCheckEvent.RELOAD_USER_UI) {
            refreshUserView();
            return;
        }

    }
}
