/*
 * Drives a personal-centre screen: a header with avatar, name, points, grade and coin balance,
 * plus a menu grid built from string resources and from server-configured items held in the local
 * cache. Lifecycle callbacks and EventBus events call refreshUserView, which reads the current
 * user from UserManager. It then redraws the header for the logged-in or logged-out state, asks
 * the presenter for points, and rebuilds the menu through onLazyLoad. The LoginWrapper presenter
 * answers asynchronously through the handle* callbacks, which update views and shared singletons.
 * Scan and invite results arrive through onActivityResult and go either to the invite dialog or to
 * the mini-program launcher, which share the appId and pendingMiniAppUrl fields.
 */
package com.solmelio.gansu.me.fragment;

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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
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
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.Base64Utils;
import com.solmelio.gansu.common.util.ClickUtils;
import com.solmelio.gansu.common.util.ConfigUtils;
import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.common.util.LogUtils;
import com.solmelio.gansu.common.util.StringUtils2;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.util.pattern.PatternConfig;
import com.solmelio.gansu.common.widget.CustomDialog;
import com.solmelio.gansu.core.base.BaseFragment;
import com.solmelio.gansu.core.utils.LocationHelper;
import com.solmelio.gansu.core.utils.MiniProgramLauncher;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.logic.user.PersonalIntegralLogic;
import com.solmelio.gansu.dao.repository.LocalCacheRepository;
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
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的
 */
@Route(path = "/me/meFragment")
public class MeFragment extends BaseFragment implements LoginWrapper.View {
	/**
	 * The views below are bound by ButterKnife in onCreateView and released in onDestroyView, so
	 * they are only usable between those two calls.
	 */
	@BindView(R2.id.iv_user_logo)
	ImageView ivUserLogo;
	@BindView(R2.id.tv_username)
	TextView tvUsername;
	@BindView(R2.id.ll_collect)
	TextView llCollect;
	@BindView(R2.id.ll_comment)
	TextView llComment;
	@BindView(R2.id.ll_subscribe)
	TextView llSubscribe;
	@BindView(R2.id.me_recycle)
	RecyclerView me_recycle;
	@BindView(R2.id.iv_change_media_id)
	ImageView ivChangeMedia;
	@BindView(R2.id.ll_score)
	LinearLayout llScore;
	@BindView(R2.id.tv_score_detail)
	TextView tv_score_detail;
	@BindView(R2.id.iv_back)
	ImageView ivBack;
	@BindView(R2.id.iv_pattern)
	ImageView ivPattern;
	@BindView(R2.id.clHead)
	ConstraintLayout clHead;
	@BindView(R2.id.system_settings)
	ImageView rl_my_terms;
	@BindView(R2.id.tv_use_integral)
	TextView tv_use_integral;
	@BindView(R2.id.iv_modify_info)
	TextView ivPersonal;
	@BindView(R2.id.tv_use_integral_level)
	TextView tv_use_integral_level;
	@BindView(R2.id.iv_grade)
	ImageView ivIntegralBac;
	/**
	 * Shown only when the user's high flag is 1; both refreshUserView and handlePersonalIntegral
	 * set it.
	 */
	@BindView(9750)
	View logo_border;
	@BindView(R2.id.tv_integral_prompt)
	TextView tvIntegralPrompt;
	@BindView(R2.id.tv_coin_count)
	TextView tvCoinCount;
	@BindView(R2.id.iv_user_logo_warning)
	ImageView ivUserLogoWarning;

	/**
	 * Set by ARouter.inject in initView from the FROM_ACTIVITY argument; true shows the back
	 * arrow, whose click finishes the host activity.
	 */
	@Autowired(name = "FROM_ACTIVITY")
	boolean fromActivity;

	/**
	 * Keeps the ButterKnife binding so onDestroyView can release the bound views.
	 */
	Unbinder unbinder;
	/**
	 * Rebuilt on every logged-in refresh and set to null when logged out; the media-switch click
	 * returns early while it is null.
	 */
	private MediaSelectPopup mediaSelectPopup;
	/**
	 * Created lazily in initView or refreshIntegral, or supplied through setPresenter; every
	 * request below goes through it, and its replies come back to the handle* callbacks.
	 */
	private LoginWrapper.Presenter presenter;
	/**
	 * Snapshot of UserManager's user taken at the start of refreshUserView; handlePersonalIntegral
	 * writes the high flag back into this object and saves it.
	 */
	private UserInfoBean userInfo;
	private UserInfoBean thirdLoginUser;
	/**
	 * Host activity cached in onAttach and used as the Context for resources, dialogs, image
	 * loading and navigation, and finished by the back arrow.
	 */
	private Activity activity;
	private String privacyStatementUrl;
	/**
	 * A single invite dialog reused across openings; its content view is rebuilt on each
	 * showInviteCodeDialog call.
	 */
	AlertDialog inviteDialog;
	/**
	 * Code last sent by submitInviteCode, copied into the user info once the server accepts it.
	 */
	private String inviteCode;
	/**
	 * Decoded code taken from a request 1002 result; pre-fills the invite input unless an explicit
	 * code is passed in.
	 */
	private String pastedInviteCode;
	private PatternChangeDialogFragment patternDialog;
	/**
	 * Mini-program id parsed by the last handleMiniAppScan; handleMiniAppVersion reads it back
	 * when the version reply arrives, so a newer scan before the reply replaces it.
	 */
	private String appId;
	/**
	 * Text of the last mini-program scan, kept so that a later scan result with empty text can
	 * retry it.
	 */
	private String pendingMiniAppUrl;

	/**
	 * Applies the brown points-panel colours and the celebratory header background; setupHeadStyle
	 * may replace that background afterwards.
	 */
	private void setJubilationStyle() {
		llScore.setBackground(ContextCompat.getDrawable(activity, R.drawable.shape_score_bac));
		tv_use_integral.setTextColor(ContextCompat.getColor(activity, R.color.color_font_deep_brown));
		tvIntegralPrompt.setTextColor(ContextCompat.getColor(activity, R.color.color_font_brown));
		tv_score_detail.setTextColor(ContextCompat.getColor(activity, R.color.color_font_brown));
		clHead.setBackgroundResource(R.drawable.personal_jubilation_bg);
	}

	/**
	 * A saturation of 0 gives a grayscale filter and 1 leaves colours unchanged, following
	 * ColorMatrix.setSaturation.
	 */
	private ColorMatrixColorFilter getSaturationFilter(int saturation) {
		ColorMatrix mSaturationMatrix = new ColorMatrix();
		mSaturationMatrix.setSaturation(saturation);
		return new ColorMatrixColorFilter(mSaturationMatrix);
	}

	/**
	 * Turns the cached server menu list into adapter beans. Any entry whose code appears in the
	 * string_me_item_code resource array is skipped, so those codes are left to the built-in
	 * entries. Returns an empty list when nothing is cached.
	 */
	private ArrayList<MeItemBean> buildMeItems() {
		String[] arrCode = getResources().getStringArray(R.array.string_me_item_code);
		List<String> rootCategoryList = new ArrayList<>(Arrays.asList(arrCode));
		ArrayList<MeItemBean> items = new ArrayList<>();
		LocalCacheRepository localCacheRepository = new LocalCacheRepository(activity);
		MeItemResult meItemResult = localCacheRepository.getMeItemList();
		if (meItemResult != null && meItemResult.getList() != null) {
			for (int i = 0; i < meItemResult.getList().size(); i++) {
				MeItemInfoBean item = meItemResult.getList().get(i);
				if (!rootCategoryList.contains(item.getCode())) {
					MeItemBean bean = new MeItemBean();
					bean.setItem_txt(item.getName());
					bean.setPic_url(item.getIcon());
					bean.setUrl(item.getUrl());
					// Entries with code memberDeptAuth also get the local department icon in
					// item_pic, alongside their server icon URL.
					if (TextUtils.equals(item.getCode(), "memberDeptAuth")) {
						bean.setItem_pic(R.mipmap.ic_me_department);
					}
					items.add(bean);
				}
			}
		}
		return items;
	}

	private void initView() {
		// Injection has to run before fromActivity is read below; the presenter is created here
		// only if setPresenter has not already supplied one.
		ARouter.getInstance().inject(this);
		if (presenter == null) {
			presenter = new LoginPresenter(getContext(), this);
		}
		if (fromActivity) {
			ivBack.setVisibility(View.VISIBLE);
		} else {
			ivBack.setVisibility(View.GONE);
		}
		// Site info is requested only while no privacy URL is cached; handleSiteInfoResult stores
		// the reply in AppThemeInstance, so later views skip the request.
		privacyStatementUrl = AppThemeInstance.getInstance().getPrivacyStatementUrl();
		if(TextUtils.isEmpty(privacyStatementUrl)) {
			presenter.requestSiteInfo();
		}
	}

	// hideIgnoreBtn 为 true 时显示邀请码输入框，否则显示已绑定提示
	private void showInviteCodeDialog(boolean hideIgnoreBtn,String inviteCode){
		// When not logged in, the helper prompts the user and no dialog is shown.
		if (!NavigationUtils.isLoggedInOrPrompt()) {
			return;
		}
		// One AlertDialog is created lazily and reused. It is shown before its window content is
		// replaced, because AlertDialog installs its own layout when first created during show,
		// which would otherwise cover the custom view.
		if(inviteDialog == null){
			inviteDialog = new AlertDialog.Builder(getActivity()).create();
		}
		if(!inviteDialog.isShowing()){
			inviteDialog.show();
		}

		View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_input_invite, null);
		TextView tvTitle = view.findViewById(R.id.tv_title);
		TextView tvTip = view.findViewById(R.id.tv_tip);
		LinearLayout viewInput = view.findViewById(R.id.view_input);
		EditText inviteCodeEdit = view.findViewById(R.id.et_invite_code);
		ImageButton btnCamera = view.findViewById(R.id.img_btn_camera);
		ImageButton btnClose = view.findViewById(R.id.btn_close);
		LinearLayout viewInviteCodeBindFinished = view.findViewById(R.id.view_invite_code_bind_finished);
		Button btnInput = view.findViewById(R.id.btn_input);
		TextView tvIgnore = view.findViewById(R.id.tv_ignore);
		tvIgnore.setVisibility(View.GONE);
		// A pasted code fills the field first, and an explicit inviteCode argument then overwrites
		// it, so the argument wins when both are present.
		if(!TextUtils.isEmpty(pastedInviteCode)){
			inviteCodeEdit.setText(pastedInviteCode);
		}
		if(!TextUtils.isEmpty(inviteCode)){
			inviteCodeEdit.setText(inviteCode);
			tvIgnore.setVisibility(View.GONE);
		}
		// The flag picks between input mode, with a 验证 button, and a bound notice, with a 我知道了
		// button; the button's click handler later branches on that same text.
		if(hideIgnoreBtn){
			tvTitle.setVisibility(View.VISIBLE);
			tvTip.setVisibility(View.VISIBLE);
			viewInput.setVisibility(View.VISIBLE);
			viewInviteCodeBindFinished.setVisibility(View.GONE);
			btnInput.setText("验证");
		}else {
			tvTitle.setVisibility(View.GONE);
			tvTip.setVisibility(View.GONE);
			viewInput.setVisibility(View.GONE);
			viewInviteCodeBindFinished.setVisibility(View.VISIBLE);
			btnInput.setText("我知道了");
		}
		btnClose.setOnClickListener(v -> {
			inviteDialog.dismiss();
		});
		btnCamera.setOnClickListener(v-> {
			// Asks for the storage and camera permissions; MeGalleryPermissionListener receives
			// the outcome.
			requestPermission(new MeGalleryPermissionListener(this), "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA");
		});
		btnInput.setOnClickListener(v-> {

			// The input is trimmed before submitting, and an empty string is still sent to the
			// presenter.
			if(btnInput.getText().toString().equals("验证")){
				submitInviteCode(inviteCodeEdit.getText().toString().trim());
			}else {
				inviteDialog.dismiss();
			}
		});
		// Not cancelable, so back presses and outside taps do nothing; only the close button, the
		// 我知道了 button or a successful submit dismiss it.
		inviteDialog.setCancelable(false);
		inviteDialog.getWindow().setContentView(view);
		inviteDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
		// Clearing FLAG_ALT_FOCUSABLE_IM lets the EditText in the custom layout bring up the soft
		// keyboard.
		inviteDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

	}
	/**
	 * Reports whether any foot-bar entry has the tool type personal; both branches give the same
	 * answer, and the loop covers API levels below N, which lack streams. Enum.valueOf throws
	 * IllegalArgumentException for a toolType string that names no constant.
	 */
	private boolean hasPersonalTool(){
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			return AppThemeInstance.getInstance().getAppTheme().getFootList().stream().anyMatch(e -> AppTheme.ToolType.valueOf(e.getToolType()) == AppTheme.ToolType.personal);
		}else {
			boolean res = false;
			FootListBean personal = null;
			for (int i = 0; i < AppThemeInstance.getInstance().getAppTheme().getFootList().size(); i++) {
				FootListBean item = AppThemeInstance.getInstance().getAppTheme().getFootList().get(i);
				if (AppTheme.ToolType.valueOf(item.getToolType()) == AppTheme.ToolType.personal) {
					personal = item;
				}
			}
			if(personal != null) res = true;
			return res;
		}
	}
	/**
	 * Runs only for a logged-in user: it refreshes the local cache, then asks for points. The
	 * reply arrives in handlePersonalIntegral, or in handleError with the PersonalIntegralLogic
	 * class name.
	 */
	private void refreshIntegral(){
		if(UserManager.getInstance().isLoggedIn()) {
			if (presenter == null) {
				presenter = new LoginPresenter(getContext(), this);
			}
			LocalCacheRepository localCacheRepository = new LocalCacheRepository(AppContext.get());
			localCacheRepository.refresh();
			UserManager.getInstance().getUserInfo();
			PersonalIntegralParams params = new PersonalIntegralParams();
			presenter.getPersonalIntegral(params);
		}
	}
	/**
	 * Redraws the header from UserManager's current user, then rebuilds the menu through
	 * onLazyLoad. A user counts as logged in here only when the bean exists and has a non-empty
	 * id.
	 */
	private void refreshUserView() {
		userInfo = UserManager.getInstance().getUserInfo();

		// Solemn or party mode picks the blue pattern icons; useSmallText then chooses the
		// old-style or normal variant.
		if(AppThemeInstance.getInstance().isSolemnOrPartyMode()){
			ivPattern.setImageResource(PatternConfig.useSmallText ? R.mipmap.ic_pattern_old_blue : R.mipmap.ic_pattern_normal_blue);
		}else {
			ivPattern.setImageResource(PatternConfig.useSmallText ? R.mipmap.ic_pattern_old : R.mipmap.ic_pattern_normal);
		}
		if (userInfo != null && !TextUtils.isEmpty(userInfo.getId())) {
			logo_border.setVisibility(userInfo.getHighFlag() == 1 ? View.VISIBLE : View.GONE);
			UserManager.getInstance().saveMediaId(userInfo.getMediaId());
			if(TextUtils.isEmpty(userInfo.getMediaId())){
				ivPersonal.setVisibility(View.GONE);
			}else {
				ivPersonal.setVisibility(View.VISIBLE);
			}
			// The switch icon needs a media list whose size is not 1, plus a current media id: two
			// media show it and one hides it.
			if (UserManager.getInstance().getUserInfo().getMediaList() != null && UserManager.getInstance().getUserInfo().getMediaList().size() != 1 && !TextUtils.isEmpty(userInfo.getMediaId()))
				ivChangeMedia.setVisibility(View.VISIBLE);
			else
				ivChangeMedia.setVisibility(View.GONE);

			tvUsername.setBackground(null);
			tvUsername.setText(userInfo.getUsername());
			// An audit code of 3 for the name adds a warning drawable at the end of the name; the
			// next statement does the same for the avatar.
			tvUsername.setCompoundDrawablesWithIntrinsicBounds(null, null,
					userInfo.getAuditNotReason().getUsername() == 3 ? ContextCompat.getDrawable(activity, R.drawable.vc_warning) : null, null);

			ivUserLogoWarning.setVisibility(userInfo.getAuditNotReason().getHeadimg() == 3 ? View.VISIBLE : View.GONE);
			llScore.setVisibility(View.VISIBLE);
			// With no avatar URL the view is cleared and set to the default picture; otherwise the
			// URL is loaded, with the default drawable passed for both fallback arguments.
			if (TextUtils.isEmpty(userInfo.getHeadimg())) {
				ImageLoader2.clearImage(activity, ivUserLogo);
				ivUserLogo.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_user_default));
			} else {
				ImageLoader2.loadImageSized(3,
						getContext(),
						ivUserLogo,
						userInfo.getHeadimg(),
						R.drawable.ic_user_default,
						R.drawable.ic_user_default);
			}
			// Picking the current media only closes the popup. Picking another media stores it as
			// currentChangeMediaId and as the saved media id, then posts LoginSuccessEvent(5).
			mediaSelectPopup = new MediaSelectPopup(activity, mediaService -> {
				mediaSelectPopup.dismiss();
				if (!TextUtils.equals(mediaService.getMediaId(), UserManager.getInstance().getUserInfo().getMediaId())) {
					UserInfoBean userInfoBean = UserManager.getInstance().getUserInfo();
					userInfoBean.setCurrentChangeMediaId(mediaService.getMediaId());
					UserManager.getInstance().saveUserInfo(userInfoBean);
					UserManager.getInstance().saveMediaId(mediaService.getMediaId());
					EventBus.getDefault().post(new LoginSuccessEvent(5));
				}
			});
			// Points are refreshed only on the logged-in path.
			refreshIntegral();
		} else {
			// Nulling the popup makes the media-switch click return early while logged out.
			mediaSelectPopup = null;
			logo_border.setVisibility(View.GONE);
			ivChangeMedia.setVisibility(View.GONE);
			tv_use_integral_level.setVisibility(View.GONE);
			ivPersonal.setVisibility(View.GONE);
			ivIntegralBac.setVisibility(View.GONE);
			tvUsername.setBackground(getResources().getDrawable(R.drawable.shape_me_login));
			// setCompoundDrawables uses the drawable's own bounds, so they are set first, to 7 by
			// 10 dp.
			Drawable drawable = getResources().getDrawable(R.mipmap.ic_me_small_arrow_left);
			drawable.setBounds(0, 0, DensityUtils.dp2px(7.0F), DensityUtils.dp2px(10.0F));
			tvUsername.setCompoundDrawables(null, null, drawable, null);
			tvUsername.setText(getResources().getString(R.string.me_login_register));
			ivUserLogo.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_user_default));
			llScore.setVisibility(View.GONE);
			tvCoinCount.setVisibility(View.GONE);
			ivUserLogoWarning.setVisibility(View.GONE);
		}
		// Both paths end by rebuilding the menu, so every resume and user event also refreshes the
		// menu entries from the cache.
		onLazyLoad();
	}

	/**
	 * Parses a mini-program scan. The text must contain a ? after its last /, and the id is the
	 * part between them; for example, a/app1?... gives app1. Text failing this check only shows
	 * the unusable-code toast.
	 */
	private void handleMiniAppScan(String content) {
		LocationHelper.getInstance().startLocation();
		if (content.indexOf("?") <= content.lastIndexOf("/")) {
			ToastUtils.showShort(getString(R.string.qrcode_unused));
			return;
		}
		appId = content.substring(content.lastIndexOf("/") + 1, content.indexOf("?"));
		if (content.contains("#uni小程序_dep")) {
			if (!content.contains("&wgturl") || !content.contains("&arguments")) {
				ToastUtils.showShort(getString(R.string.qrcode_unused));
				return;
			}
			// The dep form needs page=, arguments= and wgturl= in that order, with wgturl last.
			// For h/app1?#uni小程序_dep&page=home&arguments=a1&wgturl=U this gives page home,
			// arguments a1 and U, which is Base64-decoded for downloadAndOpen with version 0.0.0.
			String url = content.substring(content.lastIndexOf("wgturl=") + 7);
			String arguments = content.substring(content.lastIndexOf("arguments=") + 10, content.indexOf("&wgturl"));
			String pp = content.substring(content.lastIndexOf("page=") + 5, content.indexOf("&arguments"));
			MiniProgramLauncher.create(getActivity()).downloadAndOpen(Base64Utils.decodeBase64String(url), appId, "0.0.0", arguments, pp);
			MiniProgramLauncher.create(getActivity()).setupCallbacks();
		} else {
			// Otherwise the name sits between the last # and the first colon:
			// h/app1?#uni小程序#demo:1 gives demo. Text with no colon after its last # is rejected.
			if (content.indexOf(":") <= content.lastIndexOf("#")) {
				ToastUtils.showShort(getString(R.string.qrcode_unused));
				return;
			}
			String app_name = content.substring(content.lastIndexOf("#") + 1, content.indexOf(":"));
			// The installed version, or an empty string when there is none, goes into the request;
			// handleMiniAppVersion compares versions when the reply arrives.
			String version = MiniProgramLauncher.create(getActivity()).getAppVersionName(appId);
			CheckVersionParams params = new CheckVersionParams();
			params.setName(app_name);
			params.setAppId(appId);
			params.setType("pro");
			params.setVersion(version == null ? "" : version);
			presenter.requestMiniAppVersion(params);
		}
	}

	/**
	 * The reply comes back through handleUserInfo.
	 */
	private void loadUserInfo(String userId) {
		UserInfoParams params = new UserInfoParams();
		params.userId = userId;
		presenter.getUserInfoDetail(params);
	}

	/**
	 * The code is kept so handleSetInviteCodeResult can store it once the server accepts it.
	 */
	private void submitInviteCode(String code) {
		inviteCode = code;
		SetInviteCodeParams setInviteCodeParams = new SetInviteCodeParams();
		setInviteCodeParams.setInviteCode(code);
		presenter.setInviteCode(setInviteCodeParams);
	}

	private void setupHeadStyle(){
		ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) rl_my_terms.getLayoutParams();
		// Doubles the settings icon's top margin from the freshly inflated layout value; this runs
		// once per onCreateView.
		layoutParams.topMargin *= 2;
		rl_my_terms.setLayoutParams(layoutParams);

		// Both branches apply the jubilation colours; only the else branch then swaps the header
		// background, to blue for theme type 1 or 3 and red otherwise.
		if(AppThemeInstance.getInstance().isCustomPersonalHead() && hasPersonalTool()){
			setJubilationStyle();
		}else {
			setJubilationStyle();
			clHead.setBackgroundResource((AppThemeInstance.getInstance().getThemeType() == 1 || AppThemeInstance.getInstance().getThemeType() == 3) ? R.drawable.bac_me_blue : R.drawable.bac_me_red);
		}

		// Festive mode overrides whichever background was chosen above.
		if(AppThemeInstance.getInstance().isFestiveMode()){//庆祝背景
			clHead.setBackgroundResource(R.drawable.personal_jubilation_bg);
		}
	}
	/**
	 * Returns false only when the cached list holds an entry with this code and status 1, and
	 * returns true when there is no cache. onLazyLoad hides a built-in entry when this returns
	 * true. Each call reads the cache again.
	 */
	private boolean isMeItemEnabled(String str) {
		LocalCacheRepository localCacheRepository = new LocalCacheRepository(activity);
		MeItemResult meItemResult = localCacheRepository.getMeItemList();
		if (meItemResult != null && meItemResult.getList() != null) {
			for (int i = 0; i < meItemResult.getList().size(); i++) {
				MeItemInfoBean item = meItemResult.getList().get(i);
				if (item.getStatus() == 1 && str.equals(item.getCode()))
					return false;
			}
		}
		return true;
	}

	public static MeFragment newInstance() {
		return new MeFragment();
	}

	@Override
	public void handleError(boolean isNetWork, String className, int code, String msg) {
		// Errors from the points request show a --分 placeholder and hide the level while keeping
		// its space; every other error is shown as a toast.
		if (!className.equals(PersonalIntegralLogic.class.getName())) {
			ToastUtils.showShort(msg);
		}else {
			tv_use_integral.setVisibility(View.VISIBLE);
			tv_use_integral.setText("--分");
			tv_use_integral_level.setVisibility(View.INVISIBLE);
		}
	}
	@Override
	public void handleMiniAppVersion(CheckVersionResponse response) {
		// appId comes from the last scan. If the installed version equals the server's, the
		// installed copy opens; otherwise, including when the server gives no version, it opens
		// from linkUrl. Callbacks are registered after either call.
		String onlineVerison = response.data.version;
		String version = MiniProgramLauncher.create(activity).getAppVersionName(appId);
		if(onlineVerison != null && TextUtils.equals(version,onlineVerison)){
			MiniProgramLauncher.create(activity).openDarkLocation(appId);
		}else {
			MiniProgramLauncher.create(activity).open(response.data.linkUrl, appId, onlineVerison);
		}
		MiniProgramLauncher.create(activity).setupCallbacks();
	}

	@Override
	public void handlePersonalIntegral(PersonalIntegralResponse response) {
		// A null response gets the same placeholder as a points error.
		if (response != null) {
			tv_use_integral.setText(response.getAvailableIntegral() + "分");
			tv_use_integral.setVisibility(View.VISIBLE);
			tv_use_integral_level.setVisibility(View.VISIBLE);
			// A grade icon replaces the lv. text.
			if (!TextUtils.isEmpty(response.getGradeIco())) {
				ivIntegralBac.setVisibility(View.VISIBLE);
				tv_use_integral_level.setVisibility(View.GONE);

				// Sizes the view once the bitmap arrives. An image more than twice as wide as it
				// is tall gets a width of twice the view's height and is stretched: a 300×100
				// bitmap in a 20 dp tall view becomes 40 dp wide. Narrower images keep
				// wrap_content and align to the start.
				BitmapImageViewTarget bitmapImageViewTarget = new BitmapImageViewTarget(ivIntegralBac) {
					@Override
					public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
						super.onResourceReady(bitmap, transition);
						ViewGroup.LayoutParams layoutParams = ivIntegralBac.getLayoutParams();
						if (bitmap.getWidth() > (bitmap.getHeight() * 2)) {
							layoutParams.width = layoutParams.height * 2;
							ivIntegralBac.setScaleType(ImageView.ScaleType.FIT_XY);
						} else {
							layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
							ivIntegralBac.setScaleType(ImageView.ScaleType.FIT_START);
						}
						ivIntegralBac.setLayoutParams(layoutParams);
						ivIntegralBac.setImageBitmap(bitmap);
					}
				};
				// Glide.with(this) ties the load to this fragment's lifecycle.
				Glide.with(this).asBitmap().load(response.getGradeIco()).into(bitmapImageViewTarget);
			} else {
				ivIntegralBac.setVisibility(View.GONE);
				tv_use_integral_level.setVisibility(View.VISIBLE);
				// Without an icon the level shows as text: grade 3 gives lv.3.
				tv_use_integral_level.setText("lv." + response.getGrade());
			}
			// The grade-list entry matching the current grade supplies the high flag, which
			// updates the avatar border and is saved back into the stored user.
			for (int i = 0; i < response.getGradeList().size(); i++) {
				IntegralRuleData data = response.getGradeList().get(i);
				if (response.getGrade() == data.getName()) {
					logo_border.setVisibility(data.getHighFlag() == 1 ? View.VISIBLE : View.GONE);
					userInfo.setHighFlag(data.getHighFlag());
					UserManager.getInstance().saveUserInfo(userInfo);
				}
			}
		}else {
			tv_use_integral.setVisibility(View.VISIBLE);
			tv_use_integral.setText("--分");
			tv_use_integral_level.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void handleQueryMyAccount(MyAccountResponse myAccountResponse) {
		// The coin count is hidden when pay ability is 0, and the balance is formatted by
		// StringUtils2.
		tvCoinCount.setVisibility(AppThemeInstance.getInstance().getPayAbility() == 0 ? View.GONE :View.VISIBLE);
		tvCoinCount.setText(StringUtils2.formatInteger(String.valueOf(myAccountResponse.getBalance())));
	}

	@Override
	public void handleSendCodeResult(CommonResponse commonResponse) {

	}

	@Override
	public void handleSetInviteCodeResult(CommonResponse response) {
		// On success this closes the dialog, shows a toast and writes the submitted code into
		// UserManager's user object; nothing happens here on failure.
		if(response != null && response.is_success()){
			if(inviteDialog.isShowing()){
				inviteDialog.dismiss();
			}
			ToastUtils.showShort(getString(R.string.string_invitecode_set_success));
			UserManager.getInstance().getUserInfo().setInviteCode(inviteCode);
		}
	}

	@Override
	public void handleLoginResult(LoginResult data) {

	}

	@Override
	public void handleSiteInfoResult(RequestSiteInfoResult data) {
		// Caches the site URLs and the PaiPai switch in AppThemeInstance; initView asks for them
		// only when no privacy URL is cached.
		AppThemeInstance.getInstance().setPrivacyStatementUrl(data.getPrivacyStatementUrl());
		AppThemeInstance.getInstance().setAgreementUrl(data.getAgreementUrl());
		AppThemeInstance.getInstance().setIsOpenPaiPai(data.getIsOpenPaiPai());
	}

	@Override
	public void handleThirdLoginResult(ThirdLoginResult data) {
		// A successful third-party login is followed by a full profile request; handleUserInfo
		// then saves the profile, refreshes the header and posts LoginSuccessEvent.
		if (data._success) {
			//再次掉个接口赋值
			loadUserInfo(data.getUser().getId());
		}
	}

	@Override
	public void handleUserInfo(UserInfoBean data) {
		// The user is saved before refreshUserView, because that method reads the user from
		// UserManager.
		UserManager.getInstance().saveUserInfo(data);
		refreshUserView();
		EventBus.getDefault().post(new LoginSuccessEvent(data.getId(), 5));
	}

	/**
	 * Authorisation callback for the social login SDK; on success it maps the returned profile
	 * into ThirdLoginParams and calls loginByThirdParty.
	 */
	UMAuthListener authListener = new UMAuthListener() {
		/**
		 * @desc 授权开始的回调
		 * @param platform 平台名称
		 */
		@Override
		public void onStart(SHARE_MEDIA platform) {
		}

		/**
		 * @desc 授权成功的回调
		 * @param platform 平台名称
		 * @param action 行为序号
		 * @param data 用户资料返回
		 */
		@Override
		public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
			// A detached fragment has no context, and the result is dropped.
			if (getContext() == null){
				return;
			}

			String uid = data.get("uid");
			String name = data.get("name");
			String gender = data.get("gender");
			String iconurl = data.get("iconurl");
			String refreshToken = data.get("refreshToken");
			String accessToken = data.get("accessToken");

			// The platform maps to wx, qq or wb; any other platform leaves the type empty.
			String type = "";
			if (platform == SHARE_MEDIA.WEIXIN) {
				type = "wx";
			} else if (platform == SHARE_MEDIA.QQ) {
				type = "qq";
			} else if (platform == SHARE_MEDIA.SINA) {
				type = "wb";
			}
			// Gender 男 gives 1 and 女 gives 2; anything else, including null, gives 0.
			int sex = 0;
			if ("男".equals(gender)) {
				sex = 1;
			} else if ("女".equals(gender)) {
				sex = 2;
			}
			thirdLoginUser = new UserInfoBean();
			thirdLoginUser.setSex(sex);
			thirdLoginUser.setUsername(name);
			thirdLoginUser.setHeadimg(iconurl);

			ThirdLoginParams params = new ThirdLoginParams();
			params.setHeadimg(iconurl);
			params.setSex(sex + "");
			params.setUsername(name);
			params.setOpenid(uid);
			params.setType(type);
			// The device token is the push client id for this context.
			params.setDeviceToken(PushManager.getInstance().getClientid(getContext()));
			params.setRefreshToken(refreshToken);
			params.setAccessToken(accessToken);
			// Only QQ logins also send the QQ app id from config as the consumer key.
			if (platform == SHARE_MEDIA.QQ) {
				String qqId = ConfigUtils.getValue("QQ_APPID");
				params.setOauthConsumerKey(qqId);
			}
			presenter.loginByThirdParty(params);
		}

		/**
		 * @desc 授权失败的回调
		 * @param platform 平台名称
		 * @param action 行为序号
		 * @param t 错误原因
		 */
		@Override
		public void onError(SHARE_MEDIA platform, int action, Throwable t) {
			// String.valueOf turns a null message into the text null for the log.
			Log.d(TAG, String.valueOf(t.getMessage()));
			ToastUtils.showShort("授权登录失败：" + t.getMessage());
		}

		/**
		 * @desc 授权取消的回调
		 * @param platform 平台名称
		 * @param action 行为序号
		 */
		@Override
		public void onCancel(SHARE_MEDIA platform, int action) {
			ToastUtils.showShort("取消了");
		}
	};

	@Override
	public boolean onBackPressed() {
		return false;
	}

	@Override
	public void setPresenter(LoginWrapper.Presenter presenter) {
		// Replaces any presenter created earlier in initView or refreshIntegral.
		this.presenter = presenter;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Caches the host for later use as a Context and for finish on the back arrow.
		activity = (Activity) context;
	}

	@Override
	@Nullable
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Views are bound before initView touches ivBack, and registration is guarded so the
		// fragment is never registered with EventBus twice.
		View view = inflater.inflate(R.layout.fragment_me, container, false);
		unbinder = ButterKnife.bind(this, view);
		initView();
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		setupHeadStyle();
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (presenter != null) {
			// The presenter is stopped only when the fragment itself is destroyed, not when its
			// view is.
			presenter.stop();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Pairs with the bind and register in onCreateView.
		unbinder.unbind();
		EventBus.getDefault().unregister(this);
	}
	@Override
	public void onFragmentResume() {
		// Clears the secondary module registration and refreshes points each time this callback
		// fires.
		ModuleRegistry.getInstance().clearSecondaryModule();
		refreshIntegral();
	}
	/**
	 * Uses EventBus's default POSTING mode, so it runs on the thread that posted the event.
	 */
	@Subscribe
	public void onModifyUserInf(ModifyUserInfoEvent event) {
		refreshUserView();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Every resume redraws the header, which in turn refreshes points and rebuilds the menu.
		refreshUserView();
	}


	/***二维码扫描及邀请码结果****/
	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only successful results that carry data are handled.
		if(resultCode == Activity.RESULT_OK && data != null){
			// For 10001 and 10002 the text is checked for code= first, so text containing both
			// code= and the mini-program marker takes the invite path. For a?code=XYZ, the part
			// XYZ goes to the Base64 decoder and the result opens the invite input.
			if(requestCode == 10001 || requestCode == 10002) {
				String str = data.getStringExtra("text");
				if(!TextUtils.isEmpty(str)){
					if(str.contains("code=")) {
						String inviteCode = str.substring(str.indexOf("code=")+5);
						inviteCode = Base64Utils.decodeBase64String(inviteCode);
						showInviteCodeDialog(true, inviteCode);
					} else if (str.contains("#uni小程序")) {
						// The scan text is kept before the login check, so a later result with
						// empty text can retry it.
						pendingMiniAppUrl = str;
						if (NavigationUtils.isLoggedInOrPrompt()) {
							handleMiniAppScan(str);
						}
					} else  {
						ToastUtils.showShort(getString(R.string.qrcode_unused));
					}
				} else if (!TextUtils.isEmpty(pendingMiniAppUrl)) {
					// An empty text with a pending scan retries that scan without checking login
					// again.
					handleMiniAppScan(pendingMiniAppUrl);
				}

			}
			if(requestCode == 1002){//领取邀请码返回
				// The decoded part after code= is kept in pastedInviteCode to pre-fill the next
				// invite dialog; text without code= is ignored.
				String pasteString = data.getStringExtra("pasteString");
				LogUtils.debug("revceive data paste string "+pasteString);
				if(!TextUtils.isEmpty(pasteString) && pasteString.contains("code=") ) {
					pasteString = pasteString.substring(pasteString.indexOf("code=")+5);
					pastedInviteCode = Base64Utils.decodeBase64String(pasteString);
				}
			}
		}
	}



	@OnClick({R2.id.iv_user_logo, R2.id.ll_collect, R2.id.ll_comment, R2.id.ll_subscribe, R2.id.system_settings, R2.id.iv_modify_info, R2.id.iv_back, R2.id.iv_change_media_id, R2.id.tv_score_detail, R2.id.iv_message, R2.id.iv_pattern, R2.id.rl_read_history, R2.id.tv_username})
	@SuppressLint("InvalidR2Usage")
	public void onViewClicked(View view) {
		int id = view.getId();
		// The media page opens without the fast-click guard; every other click is dropped when
		// ClickUtils reports a fast repeat.
		if (id == R.id.iv_modify_info) {
			NavigationUtils.openMediaByType(UserManager.getInstance().getSnapMediaId(), "1");
		} else {
			if (ClickUtils.isFastClick()) {
				return;
			}
			// Tapping the name starts one-key login only when logged out; logged-in taps do
			// nothing.
			if (id == R.id.tv_username) {
				if (!UserManager.getInstance().isLoggedIn()) {
					NavigationUtils.startOneKeyLogin();
				}
			} else if (id == R.id.iv_user_logo) {//修改用户资料
				if (UserManager.getInstance().isLoggedIn()) {
					NavigationUtils.navigate("/me/ModifyInfoActivity");
				} else {
					NavigationUtils.startOneKeyLogin();
				}

			} else if (id == R.id.ll_collect) {//我的收藏
				// Collections open without a login check, unlike comments and subscriptions.
				NavigationUtils.navigate("/me/MyCollectActivity");

			} else if (id == R.id.ll_comment) {//我的评论
				if (NavigationUtils.isLoggedInOrPrompt()) {
					Bundle bundle = new Bundle();
					bundle.putBoolean("isComment", true);
					NavigationUtils.navigateWithBundle("/me/MyCollectActivity", bundle);
				}
			} else if (id == R.id.ll_subscribe) {//我的订阅
				if (NavigationUtils.isLoggedInOrPrompt()) {
					ARouter.getInstance().build("/subscribe/mediaFollowActivity").navigation();
				}

			} else if (id == R.id.system_settings) {//系统设置
				NavigationUtils.navigate("/me/activity/SettingActivity");

			} else if (id == R.id.iv_back) {//返回箭头
				activity.finish();

			} else if (id == R.id.iv_change_media_id) {//当前媒体选择切换
				// There is no popup while logged out, and it opens only while the switch icon is
				// visible.
				if (mediaSelectPopup == null) return;
				if (ivChangeMedia.getVisibility() == View.VISIBLE) {
					mediaSelectPopup.showAsDropDown(ivChangeMedia);
				}

			} else if (R.id.tv_score_detail == id) {//积分明细
				NavigationUtils.navigate("/me/activity/IntegralDetailActivity");
			} else if (R.id.rl_read_history == id) {//我的阅读历史
				NavigationUtils.navigate("/me/HistoryActivity");
			} else if (R.id.iv_message == id) {
				if(UserManager.getInstance().isLoggedIn()){
					ARouter.getInstance().build("/me/activity/UserMsgActivity").navigation();
				}else {
					NavigationUtils.startOneKeyLogin();
				}
			} else if (R.id.iv_pattern == id) {//模式切换窗口
				// An existing pattern dialog is dismissed and removed first, so at most one is
				// attached before the new one is shown.
				if (patternDialog != null) {
					patternDialog.dismiss();
					getChildFragmentManager().beginTransaction().remove(patternDialog).commit();
					patternDialog = null;
				}
				patternDialog =  new PatternChangeDialogFragment();
				patternDialog.show(getChildFragmentManager(), "PatternChangeDialogFragment");
			}
		}
	}

	/**
	 * 处理事件更新用户信息
	 * @param refreshUserInfoEvent
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void refreshUserInfo(RefreshUserInfoEvent refreshUserInfoEvent) {
		// Empty ids are ignored; otherwise the profile is reloaded and arrives in handleUserInfo.
		if (!TextUtils.isEmpty(refreshUserInfoEvent.getUserId())) {
			loadUserInfo(refreshUserInfoEvent.getUserId());
		}
	}

	@Override
	protected void onLazyLoad() {
		// Builds the menu from two parallel resource arrays, with text and icon sharing each
		// index. It then appends the cached server entries and installs a new adapter each time.
		TypedArray typedArray = getResources().obtainTypedArray(R.array.me_array_icon_item);
		String[] array = getResources().getStringArray(R.array.me_array_text_item);
		ArrayList<MeItemBean> meItem = new ArrayList<>();

		for (int i = 0; i < array.length; i++) {
			// Each of the seven gated entries is skipped when isMeItemEnabled returns true, that
			// is, unless the cache lists its code with status 1, so an empty cache hides all
			// seven. The user-auth entry shows only when AppThemeInstance enables it.
			if ((array[i].equals(getString(R.string.me_entry)) && isMeItemEnabled("entry"))
					|| (array[i].equals(getString(R.string.me_bursts)) && isMeItemEnabled("burst"))
					|| (array[i].equals(getString(R.string.me_pai)) && isMeItemEnabled("paipai"))
					|| (array[i].equals(getString(R.string.me_report)) && isMeItemEnabled("report"))
					|| (array[i].equals(getString(R.string.me_integral_mall)) && isMeItemEnabled("integralshop"))
					|| (array[i].equals(getString(R.string.service)) && isMeItemEnabled("service"))
					|| (array[i].equals(getString(R.string.mini_scan)) && isMeItemEnabled("qrcode"))
					|| (array[i].equals(getResources().getString(R.string.user_auth)) && !AppThemeInstance.getInstance().isUserAuthEnabled())
			) {
				continue;
			}
			MeItemBean itemBean = new MeItemBean();
			itemBean.setItem_txt(array[i]);
			// A missing icon resource gives id 0.
			itemBean.setItem_pic(typedArray.getResourceId(i, 0));
			meItem.add(itemBean);
		}
		// The TypedArray has to be recycled once read.
		typedArray.recycle();
		meItem.addAll(buildMeItems());
		MeItemAdapter itemAdapter = new MeItemAdapter(activity, meItem);
		me_recycle.setAdapter(itemAdapter);
		// Clicks are routed by comparing the item's text with the localized labels, so a server
		// entry whose name matches a built-in label takes that branch. All other entries open
		// their URL through the web page route.
		itemAdapter.setItemClickListener((position,item) ->{
			String item_txt = ((MeItemBean) itemAdapter.getItems().get(position)).getItem_txt();
			if (ClickUtils.isFastClick()) {
				return;
			}
			if (item_txt.equals(getResources().getString(R.string.me_entry))) {
				NavigationUtils.navigateWithBindCheck("/me/MyEntryActivity");

			}else if (item_txt.equals(getResources().getString(R.string.me_appointment))) {//我的预约
				NavigationUtils.navigateWithBindCheck("/civilization/calendarActivity");

			} else if (item_txt.equals(getResources().getString(R.string.me_answer))) {
				NavigationUtils.navigateWithBindCheck("/me/AnswerActivity");

			} else if (item_txt.equals(getResources().getString(R.string.me_bursts))) {//我的爆料
				NavigationUtils.navigateWithBindCheck("/me/burstActivity");

			} else if (item_txt.equals(getResources().getString(R.string.me_pai))) {//我的拍
				NavigationUtils.navigateWithBindCheck("/subscribe/MyPaiListActivity");

			} else if (item_txt.equals(getResources().getString(R.string.me_pri_msg))) {//我的私信
				NavigationUtils.navigateWithBindCheck("/me/LeaveMessageActivity");

			} else if (item_txt.equals(getResources().getString(R.string.me_show))) {//我的直播
				NavigationUtils.navigateWithBindCheck("/allive/AlMeLiveListActivity");

			} else if (item_txt.equals(getResources().getString(R.string.me_promotion))) {//我的推广
				// Promotion needs login and a non-empty own invite code; otherwise a toast
				// explains.
				if (NavigationUtils.isLoggedInOrPrompt()) {
					if(!TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getMyInviteCode())) {
						NavigationUtils.navigate("/me/PromotionActivity");
					}else {
						ToastUtils.showShort(getString(R.string.no_inviteCode_prompt));
					}
				}
			} else if (item_txt.equals(getResources().getString(R.string.me_my_invite_code))) {//我的邀请码
				// An empty bound code opens input mode; a bound code opens the notice showing it.
				String inviteCode = UserManager.getInstance().getUserInfo().getInviteCode();
				if(NavigationUtils.isLoggedInOrPrompt()){
					showInviteCodeDialog(TextUtils.isEmpty(inviteCode),inviteCode);
				}
			}  else if (item_txt.equals(getResources().getString(R.string.security_center))) {//安全中心
				ARouter.getInstance().build("/main/url").withParcelable("web_bean",
						new WebBean(4,
								getResources().getString(R.string.security_center),
								AppThemeInstance.getInstance().getSafeCenterUrl())).withBoolean("getHtmlTitle", true).navigation(activity);

			} else if (item_txt.equals(getResources().getString(R.string.m_string_feedback))) {//意见反馈

				NavigationUtils.navigateWithBindCheck("/me/FeedBackActivity");

			} else if (item_txt.equals(getResources().getString(R.string.user_auth))) {
				//用户认证（我要认证）
				NavigationUtils.navigateWithBindCheck("/mc/activity/RegisterCertificationActivity");

			}  else if(item_txt.equals("积分商城")){//积分商城
				// This entry is matched on a literal label rather than a resource string; after
				// login it opens the integralshop action in the web route.
				if(NavigationUtils.isLoggedInOrPrompt()) {
					ARouter.getInstance().build("/main/url").withString("action", "integralshop").withBoolean("getHtmlTitle", true).navigation(activity);
				}

			}else if (item_txt.equals(getResources().getString(R.string.my_account))) {//我的账户
				if (NavigationUtils.isLoggedInOrPrompt()) {
					// The bottom area is enabled when any media the user owns offers a service
					// with code PAYMENT.
					boolean displayBottom = false;
					for (MediaIdListBean bean : UserManager.getInstance().getUserInfo().getMediaList()) {
						if (bean.getIsOwner() == 1) {
							for (MediaServiceBean serviceBean : bean.getServiceList()) {
								if (TextUtils.equals(serviceBean.getCode(), "PAYMENT")) {
									displayBottom = true;
								}
							}
						}
					}
					ARouter.getInstance().build("/me/activity/account/MyAccountActivity").withBoolean("displayBottom", displayBottom).navigation();
				}
			}  else if (item_txt.equals(getString(R.string.me_exam))) {//我要考试
				if (UserManager.getInstance().isLoggedIn()) {
					NavigationUtils.navigate("/me/activity/ExaminationActivity");
				}else {
					NavigationUtils.startOneKeyLogin();
				}
			} else if(item_txt.equals(getString(R.string.me_report))){
				ARouter.getInstance().build("/main/yearReportActivity").withParcelable("web_bean", new WebBean(4,"", AppThemeInstance.getInstance().getAnnualReportUrl())).withBoolean("getHtmlTitle", false).navigation(activity);
			} else if(item_txt.equals(getString(R.string.service))){
				NewsItemBean newsItemBean = new NewsItemBean();
				StyleCardBean styleCardBean = new StyleCardBean();
				styleCardBean.setTitle("服务");
				newsItemBean.setStyleCardBean(styleCardBean);
				ARouter.getInstance().build("/main/activity/ServiceActivity").withParcelable("newsItemBean", newsItemBean).withBoolean("isAnimation",true).withTransition(com.solmelio.gansu.core.R.anim.activity_open,com.solmelio.gansu.core.R.anim.activity_un_anim).navigation();
			} else if(item_txt.equals(getString(R.string.me_department))){
				// With departments already set the editor opens directly; otherwise a dialog
				// offers to open it.
				if(NavigationUtils.isLoggedInOrPrompt()){
					List<Dept> deptList = UserManager.getInstance().getUserInfo().getDeptList();
					if (deptList != null && !deptList.isEmpty()) {
						ARouter.getInstance().build("/me/activity/EditDepartmentActivity").navigation();
					} else {
						CustomDialog.Builder deptBuilder = new CustomDialog.Builder(getContext());
						CustomDialog deptDialog = deptBuilder.create();
						deptBuilder.setCancelable(true);
						deptBuilder.setLayout(R.layout.dialog_department);
						deptBuilder.setClickListener(R.id.tv_confirm, view1 -> {
							deptDialog.dismiss();
							ARouter.getInstance().build("/me/activity/EditDepartmentActivity").navigation();
						});
						deptBuilder.setClickListener(R.id.tv_cancel, view1 -> {
							deptDialog.dismiss();
						});
						deptDialog.show(getChildFragmentManager());
					}
				}
			} else if (item_txt.equals(getString(R.string.mini_scan))) {
				// Only the CAMERA permission is requested; MeLocationPermissionListener receives
				// the outcome.
				requestPermission(new MeLocationPermissionListener(this), "android.permission.CAMERA");

			} else{
				// Fallback for server entries: the web route gets the item's name and URL.
				ARouter.getInstance().build("/main/url").withParcelable("web_bean",
						new WebBean(4, ((MeItemBean) itemAdapter.getItems().get(position)).getItem_txt(),
								((MeItemBean) itemAdapter.getItems().get(position)).getUrl())).navigation();
			}
		});
		// The coin count stays hidden when pay ability is 0.
		if(AppThemeInstance.getInstance().getPayAbility() == 0){
			tvCoinCount.setVisibility(View.GONE);
		}
	}
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void refreshUserInfo(MediaCheckEvent mediaCheckEvent) {
		// Only RELOAD_USER_UI events trigger a header redraw, delivered on the main thread.
		if (mediaCheckEvent.getType() == MediaCheckEvent.RELOAD_USER_UI) {
			refreshUserView();
		}
	}
}
