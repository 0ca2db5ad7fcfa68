/*
 * Main screen of the app. It holds one fragment per bottom-navigation entry of the app theme in a
 * pager, linked to a MagicIndicator bottom bar and to a centre icon (viewAcr) that can be raised
 * above the bar. initData drives startup: it runs the post-consent setup when agreement is already
 * stored, or it shows the service popup first, and then it fetches site info. The JSON paths in
 * that site info chain through presenter callbacks into pop-up news, a version check and floating
 * news. The flags popupShowing, popNewsRequested and versionRequested let the consent popup hold
 * back those requests and issue them after acceptance. EventBus subscribers turn app-wide events
 * into presenter calls or navigation, and the update dialog leads through download progress to the
 * APK install.
 */
package com.solmelio.gansu.main.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mapapi.SDKInitializer;
import com.github.jdsjlzx.view.CustomRefreshHeader;
import com.luck.picture.lib.media.widget.PermissionDialog;
import com.luck.picture.lib.tools.ScreenUtils;
import com.solmelio.gansu.common.base.BaseApplication;
import com.solmelio.gansu.common.config.ApiConstants;
import com.solmelio.gansu.common.config.json.JsonUtils;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.AppInfoUtils;
import com.solmelio.gansu.common.util.ConfigUtils;
import com.solmelio.gansu.common.util.ColorUtils;
import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.common.util.LinkUtils;
import com.solmelio.gansu.common.util.LogUtils;
import com.solmelio.gansu.common.util.NetworkUtils2;
import com.solmelio.gansu.common.util.SpUtils;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.http.logic.ALogicService;
import com.solmelio.gansu.common.widget.CommonDialogFragment;
import com.solmelio.gansu.common.widget.CustomDialog;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.common.widget.LoadingDialog2;
import com.solmelio.gansu.common.widget.NoScrollViewPager;
import com.solmelio.gansu.common.widget.SmartRefreshHeaderView;
import com.solmelio.gansu.core.adapter.FragmentTabAdapter2;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.base.OfflineCacheWebViewClient;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.utils.LocationHelper;
import com.solmelio.gansu.core.utils.MiniProgramLauncher;
import com.solmelio.gansu.core.utils.PermissionUtils2;
import com.solmelio.gansu.core.utils.ShareDialogHelper;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.utils.StorageUtils;
import com.solmelio.gansu.core.widget.X5WebView;
import com.solmelio.gansu.core.widget.media.PdmiListAudioPlayer;
import com.solmelio.gansu.core.widget.media.PdmiVideoManager;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.repository.LocalCacheRepository;
import com.solmelio.gansu.dao.logic.main.DownloadLogic;
import com.solmelio.gansu.dao.logic.news.PopNewsLogic;
import com.solmelio.gansu.dao.logic.stat.CheckVersionLogic;
import com.solmelio.gansu.dao.model.events.AddCountEvent;
import com.solmelio.gansu.dao.model.events.AddIntegralEvent;
import com.solmelio.gansu.dao.model.events.ChannelSelectOpenEvent;
import com.solmelio.gansu.dao.model.events.FloatEvent;
import com.solmelio.gansu.dao.model.events.LivePraiseEvent;
import com.solmelio.gansu.dao.model.events.LoginSuccessEvent;
import com.solmelio.gansu.dao.model.events.MediaCheckEvent;
import com.solmelio.gansu.dao.model.events.MediaRankEvent;
import com.solmelio.gansu.dao.model.events.MiniAppEvent;
import com.solmelio.gansu.dao.model.events.NightModeEvent;
import com.solmelio.gansu.dao.model.events.RefreshEvent;
import com.solmelio.gansu.dao.model.events.ResetIndexEvent;
import com.solmelio.gansu.dao.model.events.TabSelectOpenEvent;
import com.solmelio.gansu.dao.model.events.VideoShareEvent;
import com.solmelio.gansu.dao.model.gsStat.CheckVersionParams;
import com.solmelio.gansu.dao.model.gsStat.CheckVersionResponse;
import com.solmelio.gansu.dao.model.others.NotifyMessage;
import com.solmelio.gansu.dao.model.others.OpenAppBean;
import com.solmelio.gansu.dao.model.others.ShareInfo;
import com.solmelio.gansu.dao.model.params.main.PopNewsParams;
import com.solmelio.gansu.dao.model.params.main.VersionUpdateParams;
import com.solmelio.gansu.dao.model.params.news.AddIntegralParam;
import com.solmelio.gansu.dao.model.params.news.AddReadCountParams;
import com.solmelio.gansu.dao.model.params.news.AddShareCountParams;
import com.solmelio.gansu.dao.model.params.news.LiveAddPraiseParams;
import com.solmelio.gansu.dao.model.params.user.UserInfoParams;
import com.solmelio.gansu.dao.model.response.config.AppTheme;
import com.solmelio.gansu.dao.model.response.config.FootListBean;
import com.solmelio.gansu.dao.model.response.main.RequestSiteInfoResult;
import com.solmelio.gansu.dao.model.response.main.VersionUpdateResult;
import com.solmelio.gansu.dao.model.response.news.AddIntegralResponse;
import com.solmelio.gansu.dao.model.response.news.PopNewsBean;
import com.solmelio.gansu.dao.model.response.user.ServiceBean;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;
import com.solmelio.gansu.dao.presenter.main.MainActivityPresenter;
import com.solmelio.gansu.dao.utils.ReadHistoryManager;
import com.solmelio.gansu.dao.wrapper.main.MainActivityWrapper;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.R2;
import com.solmelio.gansu.main.adapter.BottomNavAdapter;
import com.solmelio.gansu.main.fragment.MainFragment;
import com.solmelio.gansu.main.fragment.PopNewsFragment;
import com.solmelio.gansu.main.fragment.ReadNewsFragment;
import com.solmelio.gansu.main.launch.AppInitializer;
import com.solmelio.gansu.main.model.TreeNode;
import com.solmelio.gansu.main.widget.AgreementDialog;
import com.solmelio.gansu.main.widget.CommonDialog;
import com.solmelio.gansu.main.widget.PrivacyWebDialog;
import com.solmelio.module_uar.statistic.ModuleInfo;
import com.solmelio.module_uar.statistic.StatisticConfig;
import com.solmelio.module_uar.statistic.StatisticFacade;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ARouter registers the activity under this path, so other modules open it by path rather than by
 * class.
 */
@Route(path = "/main/main")
public class MainActivity extends BaseActivity<MainActivityPresenter> implements MainActivityWrapper.View, View.OnClickListener {

    /**
     * Log tag used when a scheme URI from the launch intent fails to parse.
     */
    private static final String TAG = "MainActivity";
    /**
     * Holds the guide step currently on screen, so the step's Next click listener can dismiss it
     * before the following step is built.
     */
    CommonDialogFragment guideDialog;
    /**
     * Pages are indexed like the theme's foot list, so page i holds the fragment built with
     * FOOT_INDEX i.
     */
    @BindView(R2.id.viewPagerMain)
    NoScrollViewPager viewPagerMain; // viewpager
    @BindView(R2.id.magicIndicatorMain)
    MagicIndicator magicIndicatorMain;//indicator
    /**
     * Centre icon drawn over the bottom bar. setupFootTab sizes and positions it, and the nav
     * listener swaps its active and normal image when levitation mode is on.
     */
    @BindView(R2.id.view_acr)
    ImageView viewAcr;
    /**
     * Bottom bar container; its background depends on whether the theme raises the centre icon.
     */
    @BindView(R2.id.frameLayoutTab)
    FrameLayout frameLayoutTab;
    /**
     * Filled once by setupFootFragments in foot-list order. The current pager item indexes it when
     * results or clipboard text are passed to the visible fragment.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentTabAdapter2 pagerAdapter;
    /**
     * Time of the last back press that showed the exit toast; a second press within 2000 ms of it
     * exits the app.
     */
    private long lastBackPressTime;
    private AppTheme appTheme;
    private BottomNavAdapter navigatorAdapter;
    /**
     * Each show method dismisses and replaces its dialog, so only one instance of each exists at a
     * time.
     */
    private CustomDialog updateDialog, downloadDialog;
    /**
     * Set from the version result in showUpdateDialog. onClick uses it to start the download, and
     * installApk uses its last path segment as the file name.
     */
    private String downloadUrl;
    /**
     * Stay null until the download dialog's views are created, and handleDownloadProcess skips all
     * UI work while they are null.
     */
    private ProgressBar progressBar;
    private TextView progressText;
    private NotifyMessage notifyMessage;
    /**
     * Read from the launch intent; when true, handleLaunchIntent returns the pager to the first
     * tab.
     */
    private boolean cancellation;
    private String schemeUri;
    /**
     * Last download percentage, from 0 to 100 for normal progress values.
     */
    private int downloadProgress;
    private PackageManager packageManager;
    /**
     * Built by ChangeLogoUtils; changeLogo enables one entry of this list and disables the rest.
     */
    private ArrayList<ComponentName> launcherComponents;
    private PrivacyWebDialog servicePopup;
    /**
     * popupShowing is true while the service popup waits for an answer. The two Requested flags
     * record that a pop-news or version request went out, so the popup's accept path does not send
     * it again.
     */
    private boolean policyAgreed, popNewsRequested, popupShowing, versionRequested;
    /**
     * Passed to every tab fragment on creation and cleared once a TabSelectOpenEvent has been
     * forwarded.
     */
    private String selectChannelId;
    /**
     * Id of the last mini program opened. handleMiniAppVersion reads it back, and an event without
     * a home page reopens it with a splash.
     */
    private String miniAppId;
    private LocalCacheRepository appConfigStore;
    /**
     * Last floating-news item from handlePopNews. It is posted again whenever someone posts a
     * FloatEvent without a bean.
     */
    private PopNewsBean.DataBean floatNewsBean;
    /**
     * Bottom-bar click handler. It switches pages, refreshes the current page on a repeated tap,
     * and keeps the centre icon's image in step with the selection.
     */
    private BottomNavAdapter.OnNavItemClickListener navigationListener = new BottomNavAdapter.OnNavItemClickListener() {
        @Override
        public void onNavItemClick(int index) {
            // Index 4 does not change page: it posts a MiniAppEvent, which handleMiniApp in this
            // class receives and passes to openMiniApp.
            if (4 == index) {
                ServiceBean serviceBean = new ServiceBean();
                serviceBean.setMiniProgramHomePage("");
                EventBus.getDefault().post(new MiniAppEvent(serviceBean));
            } else {
                AppThemeInstance.getInstance().setFootIndex(index);
                // Tapping the tab that is already selected posts a RefreshEvent instead of calling
                // setCurrentItem.
                if (viewPagerMain.getCurrentItem() == index) {
                    EventBus.getDefault().post(new RefreshEvent());
                } else {
                    viewPagerMain.setCurrentItem(index);
                }
                // Only MainFragment pages get their custom bar height recomputed after the switch.
                if (fragments.get(index) instanceof MainFragment) {
                    ((MainFragment) fragments.get(index)).initCustomBarHeight();
                }
                // The centre icon only changes with the selection in levitation mode: it shows the
                // active icon of foot entry 2 when page 2 is picked and the normal icon otherwise.
                if (AppThemeInstance.getInstance().getAppTheme().getFootLevitation() == 1) {
                    if (index == 2) {
                        // After a theme update the icon file comes from the downloaded nav icon
                        // folder. Otherwise the drawable named "nav" plus the name before the
                        // first dot is used, so "home.png" maps to "navhome". The name needs a
                        // dot, or substring(0, -1) throws.
                        if (AppThemeInstance.getInstance().isHasUpdated()) {
                            String icon = appTheme.getFootList().get(2).getIconActive();
                            String path = AppThemeInstance.getInstance().getCurrentNavIconPath() + File.separator + icon;
                            ImageLoader2.loadImage(1, MainActivity.this, viewAcr, path);
                        } else {
                            String icon = appTheme.getFootList().get(2).getIconActive();
                            int dotIndex = icon.indexOf(".");
                            String imageName = icon.substring(0, dotIndex);
                            int resId = ColorUtils.getDrawableId("nav" + imageName);
                            viewAcr.setImageResource(resId);
                        }
                    } else {
                        if (AppThemeInstance.getInstance().isHasUpdated()) {
                            String icon = appTheme.getFootList().get(2).getIcon();
                            String path = AppThemeInstance.getInstance().getCurrentNavIconPath() + File.separator + icon;
                            ImageLoader2.loadImage(1, MainActivity.this, viewAcr, path);
                        } else {
                            String icon = appTheme.getFootList().get(2).getIcon();
                            int dotIndex = icon.indexOf(".");
                            String imageName = icon.substring(0, dotIndex);
                            int resId = ColorUtils.getDrawableId("nav" + imageName);
                            viewAcr.setImageResource(resId);
                        }
                    }
                }
            }
        }
    };
    /**
     * Runs parallel to fragments and holds each tab's tool type; initView hands it to the pager
     * adapter as its statistics list.
     */
    private List<ModuleInfo> footTypes = new ArrayList<>();
    private boolean guideShown = false;
    /**
     * Set when night mode recreates the activity, so this instance's onDestroy keeps playing
     * videos instead of releasing them; onDestroy then resets it.
     */
    private boolean nightModeChanged = false;

    /**
     * Runs once consent exists, from initData when agreement is stored or from the service popup
     * and agreement dialog on accept. It saves the consent, runs the consent-gated SDK setup,
     * enables statistics, reports the install, shows the guide once per version and checks the
     * clipboard.
     */
    private void startAfterPolicy() {
        policyAgreed = true;
        appConfigStore.savePolicySuccessKey("1000");
        BaseApplication.instance().setPolicy(true);
        AppInitializer.initAfterConsent(this);
        presenter.setOpenApp();
        StatisticConfig.setActive(true);
        reportChannelInstall();
        // The guide key includes the version name, so each new app version shows the guide again.
        if (!SpUtils.getBoolean(context, "KEY_GUIDE"
                + AppContext.getVersionName(context))) {
            showGuide();
        }
        // The clipboard check is posted to the decor view, so from initData it runs after initView
        // has built the fragments it forwards the text to.
        checkClipboardPaste();
    }

    /**
     * Skipped while the service popup is showing unless override is true. Floating news passes
     * true, so it is never held back, while pop-up news waits for the popup's callback.
     */
    private void requestPopNews(String sourceUrl, boolean override) {
        if (!popupShowing || override) {
            popNewsRequested = true;
            PopNewsParams paramFloat = new PopNewsParams();
            paramFloat.setJsonUrl(sourceUrl);
            presenter.requestPopupsNews(paramFloat);
        }
    }

    /**
     * Held back while the service popup is showing; the popup's accept path issues it later if
     * versionRequested is still false.
     */
    private void requestVersionUpdate(String sourceUrl) {
        if (!popupShowing) {
            versionRequested = true;
            VersionUpdateParams params = new VersionUpdateParams();
            params.setJsonUrl(sourceUrl);
            presenter.requestVersionUpdate(params);
        }
    }

    /**
     * Builds one MainFragment through ARouter for each foot entry, passing its position as
     * FOOT_INDEX. The method appends to fragments and footTypes, so both must be empty; initView
     * calls it once.
     */
    private void setupFootFragments(List<FootListBean> footList) {
        for (int i = 0; i < footList.size(); i++) {
            Fragment fragment = (Fragment) ARouter.getInstance().build("/main/MainFragment")
                    .withInt("FOOT_INDEX", i)
                    .withString("selectChannelId", selectChannelId)
                    .navigation();
            footTypes.add(new ModuleInfo(footList.get(i).getToolType()));
            fragments.add(fragment);
        }
    }

    /**
     * 禁用别名(隐藏桌面图标)
     */
    private void disableLauncherAlias(ComponentName componentName) {
        // DONT_KILL_APP keeps the running process alive while a launcher entry is switched on or
        // off.
        packageManager.setComponentEnabledSetting(componentName,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
    }

    /**
     * 启用别名(显示桌面图标)
     */
    private void enableLauncherAlias(ComponentName componentName) {
        packageManager.setComponentEnabledSetting(componentName,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    /**
     * 检查剪贴板口令
     */
    private void checkClipboardPaste() {
        // Posting defers the read to a later pass of the main loop, after the caller (initData,
        // startAfterPolicy or onResume) has returned.
        getWindow().getDecorView().post(() -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = clipboard.getPrimaryClip();
            // Clip, first item and its text can each be null, so each is checked before reading.
            if (clip != null && clip.getItemCount() > 0 && clip.getItemAt(0) != null && clip.getItemAt(0).getText() != null) {
                String clipboardText = clip.getItemAt(0).getText().toString();
                Intent intent = new Intent();
                intent.putExtra("pasteString", clipboardText);
                // The text reaches the visible fragment as a fake activity result with request
                // code 1002 and the extra "pasteString"; the fragment decides what to do with it.
                fragments.get(viewPagerMain.getCurrentItem()).onActivityResult(1002, Activity.RESULT_OK, intent);
            }
        });
    }

    /**
     * Lays out the bottom bar and binds it to the pager; it needs appTheme and the pager adapter
     * to be set first. Levitation mode 1 gives a 38 dp icon raised 25 dp with its own click
     * handler; otherwise a flush 59 dp icon is shown only when footAcr is 1.
     */
    private void setupFootTab() {
        if (appTheme.getFootLevitation() == 1) {
            frameLayoutTab.setBackgroundResource(R.drawable.shape_foot_acr_bg1);
            viewAcr.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewAcr.getLayoutParams();
            layoutParams.bottomMargin = DensityUtils.dp2px((float) 25);
            layoutParams.height = DensityUtils.dp2px((float) 38);
            layoutParams.width = DensityUtils.dp2px((float) 38);
            viewAcr.setLayoutParams(layoutParams);
            if (AppThemeInstance.getInstance().isHasUpdated()) {
                String icon = appTheme.getFootList().get(2).getIcon();
                String path = AppThemeInstance.getInstance().getCurrentNavIconPath() + File.separator + icon;
                ImageLoader2.loadImage(1, MainActivity.this, viewAcr, path);
            } else {
                String icon = appTheme.getFootList().get(2).getIcon();
                int dotIndex = icon.indexOf(".");
                String imageName = icon.substring(0, dotIndex);
                int resId = ColorUtils.getDrawableId("nav" + imageName);
                viewAcr.setImageResource(resId);
            }
            // The raised icon bypasses BottomNavAdapter: it selects page 2 on the indicator and
            // the pager itself, then posts a refresh.
            viewAcr.setOnClickListener(v -> {
                magicIndicatorMain.onPageSelected(2);
                viewPagerMain.setCurrentItem(2);
                EventBus.getDefault().post(new RefreshEvent());
            });
        } else {
            frameLayoutTab.setBackgroundResource(0);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewAcr.getLayoutParams();
            layoutParams.bottomMargin = DensityUtils.dp2px((float) 0);
            layoutParams.height = DensityUtils.dp2px((float) 59);
            layoutParams.width = DensityUtils.dp2px((float) 59);
            viewAcr.setLayoutParams(layoutParams);
            if (appTheme.getFootAcr() == 1) {
                viewAcr.setVisibility(View.VISIBLE);
            } else {
                viewAcr.setVisibility(View.GONE);
            }
        }
        // Adjust mode spreads the bottom items evenly across the bar width instead of letting it
        // scroll.
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        navigatorAdapter = new BottomNavAdapter(appTheme, navigationListener);
        commonNavigator.setAdapter(navigatorAdapter);
        magicIndicatorMain.setNavigator(commonNavigator);
        // Binding keeps the indicator's selection in step with page changes, including
        // setCurrentItem calls made elsewhere in this class.
        ViewPagerHelper.bind(magicIndicatorMain, viewPagerMain);
    }

    /**
     * Asks for the logged-in user's profile; the answer arrives in handleUserInfo.
     */
    private void requestUserInfo() {
        UserInfoParams params = new UserInfoParams();
        params.userId = UserManager.getInstance().getUserId();
        presenter.userInfo(params);
    }

    @BindView(R2.id.web_layout)
    FrameLayout web_layout;

    /**
     * Runs only when handleWebStyle receives true. It loads StorageUtils.WEB_PRELOAD_URL into an
     * X5WebView that is added to web_layout, with both the view and the container hidden, so the
     * page is fetched but never shown.
     */
    private void loadHiddenWebView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                X5WebView mWebView = new X5WebView(MainActivity.this);
                mWebView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                mWebView.getSettings().setJavaScriptEnabled(true);

                mWebView.getSettings().setAllowFileAccess(true);

                //设置WebViewClient类
                mWebView.setWebViewClient(new OfflineCacheWebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                        // Returning false lets the WebView follow every link and redirect by
                        // itself, inside the hidden view.
                        return false;
                    }
                });
                mWebView.loadUrl(StorageUtils.WEB_PRELOAD_URL);
                mWebView.setVisibility(android.view.View.GONE);
                web_layout.addView(mWebView);
                web_layout.setVisibility(View.GONE);
            }
        });

    }

    /**
     * 安装app
     */
    private void installApk() {
        // The file path is the external cache directory plus the last segment of downloadUrl with
        // its slash, so a URL ending in /app.apk gives <external cache>/app.apk.
        String fileName = this.getExternalCacheDir().getPath() + downloadUrl.substring(downloadUrl.lastIndexOf("/"));
        File file = new File(fileName);
        Intent it = new Intent(Intent.ACTION_VIEW);
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //判断版本是否在7.0以上
            Uri apkUri = FileProvider.getUriForFile(context, getPackageName() + ".fileProvider", file);
            it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            it.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            it.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        startActivity(it);
        // The activity finishes right after handing the package to the installer.
        finish();
    }

    /**
     * Reads the intent's extras: a push message wins over a scheme URI, and the cancellation flag
     * is checked after both. It runs from initData and from onNewIntent, which stores the new
     * intent first.
     */
    private void handleLaunchIntent(boolean newIntent) {
        notifyMessage = getIntent().getParcelableExtra("NotifyMessage");
        cancellation = getIntent().getBooleanExtra("cancellation", false);
        schemeUri = getIntent().getStringExtra("schemeUri");
        if (notifyMessage != null) {
            StatisticFacade.trackPush(true, notifyMessage.getId(), notifyMessage.getTitle());
            NavigationUtils.openNotifyMessage(notifyMessage);
            // Clearing the intent stops later getIntent() reads in this instance from seeing the
            // push message again.
            setIntent(null);
        } else if (!TextUtils.isEmpty(schemeUri)) {
            try {
                OpenAppBean openAppBean = JsonUtils.parseUri(Uri.parse(schemeUri), OpenAppBean.class);
                // Content type 997 marks a mini-program link. The URL-decoded text between the
                // first "(" and the first ")" becomes its home page, so "x(a%3Fb)" yields "a?b".
                // The return also skips the cancellation handling below.
                if (TextUtils.equals(openAppBean.getContentType(), "997")) {
                    if (schemeUri.contains("(")) {
                        int firstIndex = schemeUri.indexOf("(");
                        int lastIndex = schemeUri.indexOf(")");
                        String str = schemeUri.substring(firstIndex + 1, lastIndex);
                        ServiceBean service = new ServiceBean();
                        service.setMiniProgramHomePage(Uri.decode(str));
                        openMiniApp(new MiniAppEvent(service));
                    }
                    return;
                }
                NavigationUtils.openFromAppLink(openAppBean);
            } catch (Exception e) {
                Log.e(TAG, "nav2NewsDetail e:" + e.getMessage());
            }
        }
        // A cancellation extra sends both the indicator and the pager back to the first tab.
        if (cancellation) {
            magicIndicatorMain.onPageSelected(0);
            viewPagerMain.setCurrentItem(0);
        }
    }

    /**
     * Does nothing until an ad JSON path has been cached, from site info or from AppThemeInstance.
     */
    private void requestAppAd() {
        if (!TextUtils.isEmpty(appConfigStore.getAdJsonPath())) {
            presenter.requestAppAd(appConfigStore.getAdJsonPath());
        }
    }

    /**
     * Runs at the end of the guide. Once permission has been granted for this version it returns
     * at once. Otherwise it shows an explanation dialog and then the system request. Only a grant
     * stores the flag and starts location, so a denial or cancel asks again on the next launch.
     */
    private void requestLocationPermissions() {
        if (SpUtils.getBoolean(context, "KEY_PERMISSION" + AppContext.getVersionName(context))) {
            return;
        }
        requestPerssion(new PermissionDialog.OnPermissionClickListener() {
            @Override
            public void onOk() {
                PermissionUtils2.requestPermissionsFromActivity(MainActivity.this, "", new PermissionUtils2.PermissionCallback() {
                    @Override
                    public void permissionGranted() {
                        SpUtils.putBoolean(MainActivity.this, "KEY_PERMISSION" + AppContext.getVersionName(context), true);
                        LocationHelper.getInstance().startLocation();
                    }

                    @Override
                    public void onSettingsClick() {

                    }

                    @Override
                    public void permissionDenied(boolean forever) {

                    }
                }, "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
            }

            @Override
            public void onCancle() {
            }
        }, "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
    }

    /**
     * Opens a mini program from its home-page string. With a home page it either downloads and
     * opens it at version "0.0.0", or it shows a loading dialog and asks the presenter to compare
     * versions (the answer comes to handleMiniAppVersion). Without a home page it reopens the last
     * miniAppId with a splash.
     */
    private void openMiniApp(MiniAppEvent miniAppEvent) {
        String miniProgramHomePage = miniAppEvent.getServiceBean().getMiniProgramHomePage();
        if (!TextUtils.isEmpty(miniProgramHomePage)) {
            // The id ends just before the first "?", so a home page without a query string makes
            // substring throw.
            miniAppId = miniProgramHomePage.substring(miniProgramHomePage.indexOf("") + 1, miniProgramHomePage.indexOf("?"));
            Uri uri = Uri.parse(miniProgramHomePage);
            // The path and arguments query parameters are handed to the mini program as its start
            // path and extra data.
            String path = uri.getQueryParameter("path");
            String extraData = uri.getQueryParameter("arguments");
            String linkUrl = uri.getQueryParameter("");
            if (miniProgramHomePage.contains("")) {
                MiniProgramLauncher.create(this).downloadAndOpen(LinkUtils.convert(linkUrl), miniAppId, "0.0.0", extraData, path);
                MiniProgramLauncher.create(this).setupCallbacks();
            } else {
                LoadingDialog2.show(BaseApplication.instance().getActivityLast());
                int lastIndex = miniProgramHomePage.lastIndexOf("#");
                int firstIndex = miniProgramHomePage.indexOf(":");
                // The name is the text between the last "#" and the first ":", so "x#demo:1" gives
                // "demo"; a "#" that comes after the ":" makes substring throw.
                String name = miniProgramHomePage.substring(lastIndex + 1, firstIndex);
                String version = MiniProgramLauncher.create(this).getAppVersionName(miniAppId);
                CheckVersionParams params = new CheckVersionParams();
                params.setName(name);
                params.setAppId(miniAppId);
                params.setType("");
                // A missing local version is sent as an empty string instead of null.
                params.setVersion(version == null ? "" : version);
                params.path = path;
                params.extraData = extraData;
                presenter.requestMiniAppVersion(params);
            }
        } else {
            // No home page in the event: the last opened mini program is reopened with its splash
            // screen.
            MiniProgramLauncher.create(this).openWithSplash(miniAppId);
            MiniProgramLauncher.create(this).setupCallbacks();
        }
    }

    /**
     * Uses site info already held by AppThemeInstance when there is one, and otherwise asks the
     * presenter, whose answer goes through handleSiteInfoResult along the same path. An eject path
     * is requested before the version path, because the version check is chained after pop news in
     * handlePopNews and handleError.
     */
    private void requestSiteInfo() {
        if (AppThemeInstance.getInstance().isHasSiteInfo()) {
            if (!TextUtils.isEmpty(AppThemeInstance.getInstance().getAdJsonPath())) {
                appConfigStore.saveAdJsonPath(AppThemeInstance.getInstance().getAdJsonPath());
            }
            if (!TextUtils.isEmpty(AppThemeInstance.getInstance().getEjectJsonPath())) {
                requestPopNews(AppThemeInstance.getInstance().getEjectJsonPath(), false);
            } else if (!TextUtils.isEmpty(AppThemeInstance.getInstance().getVersionJsonPath())) {
                requestVersionUpdate(AppThemeInstance.getInstance().getVersionJsonPath());
            }
            if (!TextUtils.isEmpty(AppThemeInstance.getInstance().getFloatJsonPath())) {
                requestPopNews(AppThemeInstance.getInstance().getFloatJsonPath(), true);
            }
        } else {
            presenter.requestSiteInfo();
        }
    }

    /**
     * Shown when the user declines the service popup. Agreeing runs startAfterPolicy; refusing
     * withdraws the map SDK's privacy agreement and closes the activity.
     */
    private void showPolicyDialog() {
        AgreementDialog agreementDialog = new AgreementDialog(this, new CommonDialog.ClickListener() {
            @Override
            public void onRightClick() {
                startAfterPolicy();
            }

            @Override
            public void onleftClick() {
                SDKInitializer.setAgreePrivacy(BaseApplication.instance(), false);
                finish();
            }
        });
        agreementDialog.showAndDimWindow(this);
    }

    /**
     * Called through handleStartDownload once the presenter begins the APK download. It reuses
     * forceUpdate from the last update dialog and binds the progress views that
     * handleDownloadProcess writes to.
     */
    private void showDownloadDialog() {
        if (downloadDialog != null) {
            downloadDialog.dismiss();
            downloadDialog = null;
        }
        downloadDialog = new CustomDialog.Builder(this)
                .setCanceledOnTouchOutside(false)
                .setForce(forceUpdate)
                .setLayoutRes(R.layout.dialog_download)
                .create(new CustomDialog.ViewConvertListener() {
                    @Override
                    public void convertView(View view) {
                        progressBar = view.findViewById(R.id.progress_bar);
                        progressText = view.findViewById(R.id.process_tv);
                    }
                });
        downloadDialog.show(getSupportFragmentManager(), "downloadDialog");

    }

    @Override
    protected boolean isStatusBarFullScreen() {
        return true;
    }

    @Override
    public boolean isEventBus() {
        return true;
    }

    @Override
    protected String getStatusBarColorHex() {
        return null;
    }

    /**
     * Order matters here: the fragments must exist before the adapter wraps them, and the adapter
     * must be set before setupFootTab binds the indicator to the pager. The static refresh-header
     * fields are set first so that every list built later uses the same animation.
     */
    private void initView() {
        CustomRefreshHeader.animDrawableRes = R.drawable.anim_refresh;
        SmartRefreshHeaderView.animRes = R.drawable.anim_refresh;
        appTheme = AppThemeInstance.getInstance().getAppTheme();
        EmptyLayout.emptyStyle = AppThemeInstance.getInstance().getEmptyStyle();
        setupFootFragments(appTheme.getFootList());
        pagerAdapter = new FragmentTabAdapter2(getSupportFragmentManager(), fragments);
        pagerAdapter.setStatisticsList(footTypes);
        viewPagerMain.setAdapter(pagerAdapter);
        setupFootTab();
    }

    /**
     * Builds one guide step per distinct tool type, in foot-list order, and then walks through
     * them. A list of news, video, news, epaper gives two steps, news and video: the second news
     * is skipped as a duplicate, and epaper hits the default case, keeps index 0 and is dropped. A
     * tool type missing from the enum makes valueOf throw IllegalArgumentException.
     */
    private void showGuide() {
        if (SpUtils.getBoolean(context, "KEY_GUIDE" + AppContext.getVersionName(context))) {
            return;
        }
        List<FootListBean> footlist = AppThemeInstance.getInstance().getAppTheme().getFootList();
        Map<String, TreeNode> arrays = new HashMap<>();
        List<TreeNode> treeNodes = new ArrayList<>();
        for (FootListBean foot : footlist) {
            String toolType = foot.getToolType();
            if (!arrays.containsKey(toolType)) {
                TreeNode treeNode = new TreeNode();
                switch (AppTheme.ToolType.valueOf(toolType)) {
                    case news:
                        treeNode.setIndex(R.drawable.ic_guide_news);
                        treeNode.setTitle(getString(R.string.string_guide_news));
                        treeNode.setKey(foot.getName());
                        break;
                    case video:
                        treeNode.setIndex(R.drawable.ic_guide_video);
                        treeNode.setTitle(getString(R.string.string_guide_video));
                        treeNode.setKey(foot.getName());
                        break;
                    case serve:
                        treeNode.setIndex(R.drawable.ic_guide_service);
                        treeNode.setTitle(getString(R.string.string_guide_service));
                        treeNode.setKey(foot.getName());
                        break;
                    case rft:
                        treeNode.setIndex(R.drawable.ic_guide_rft);
                        treeNode.setTitle(getString(R.string.string_guide_rft));
                        treeNode.setKey(foot.getName());
                        break;
                    case wemedia:
                        treeNode.setIndex(R.drawable.ic_guide_wemedia);
                        treeNode.setTitle(getString(R.string.string_guide_wemedia));
                        treeNode.setKey(foot.getName());
                        break;
                    default:
                }
                if (treeNode.getIndex() != 0) {
                    arrays.put(toolType, treeNode);
                    treeNodes.add(treeNode);
                }
            }
        }
        showGuideStep(treeNodes);
    }

    /**
     * Shows the first remaining step; its Next button removes that step, dismisses the dialog and
     * calls this method again. When the list is empty the guide is marked done for this version
     * and the location permission request follows, so permissions are only asked for after the
     * guide.
     */
    private void showGuideStep(List<TreeNode> treeNodes) {
        if (treeNodes.size() <= 0) {
            SpUtils.putBoolean(context, "KEY_GUIDE" + AppContext.getVersionName(context), true);
            requestLocationPermissions();
            return;
        }
        TreeNode treeNode = treeNodes.get(0);
        // Gravity 80 is Gravity.BOTTOM, so each step appears at the bottom of the screen.
        guideDialog = new CommonDialogFragment.Builder()
                .setCanceledOnTouchOutside(false)
                .setLayoutRes(R.layout.pop_guide)
                .setGravity(80)
                .addOnClickListener(R.id.tv_guide_next, v -> {
                    // The same list object is shared by all steps, so each click shortens it by
                    // one until the empty-list branch ends the chain.
                    treeNodes.remove(treeNode);
                    guideDialog.dismiss();
                    showGuideStep(treeNodes);
                })
                .create(view -> {
                    TextView tvGuideNext = view.findViewById(R.id.tv_guide_next);
                    tvGuideNext.setText(treeNodes.size() == 1 ? "" : "");
                    ((ImageView) view.findViewById(R.id.iv_guide)).setImageResource(treeNode.getIndex());
                    ((TextView) view.findViewById(R.id.tv_title)).setText(treeNode.getKey());
                    ((TextView) view.findViewById(R.id.tv_desc)).setText(treeNode.getTitle());
                });
        guideDialog.showDialog(getSupportFragmentManager());
    }

    /**
     * Shows the consent popup only when the network is connected; offline, nothing is shown and
     * consent stays pending. The popup takes 3/4 of each screen dimension, so a 1080x1920 screen
     * gives 810x1440. popupShowing holds back pop-news and version requests until the callback
     * runs.
     */
    private void showServicePopup() {
        if (NetworkUtils2.isConnected(context)) {
            if (servicePopup == null || servicePopup.isShowing()) {
                servicePopup = new PrivacyWebDialog(this, ScreenUtils.getScreenWidth(this) * 3 / 4,
                        ScreenUtils.getScreenHeight(this) * 3 / 4,
                        ApiConstants.API_BASE_URL + "html/serviceSummary.html");
                servicePopup.setPopupGravity(Gravity.CENTER);
                servicePopup.setOutSideDismiss(false);
            }
            servicePopup.showAndDimWindow(this);
            popupShowing = true;
            servicePopup.setCallback(v -> {
                popupShowing = false;
                // The clicked view's tag carries the answer. On acceptance, the request that
                // requestSiteInfo held back is sent now, with the eject path again taking
                // precedence over the version path.
                if ((Boolean) v.getTag()) {
                    startAfterPolicy();
                    if (!TextUtils.isEmpty(AppThemeInstance.getInstance().getEjectJsonPath()) && !popNewsRequested) {
                        requestPopNews(AppThemeInstance.getInstance().getEjectJsonPath(), false);
                    } else if (!TextUtils.isEmpty(AppThemeInstance.getInstance().getVersionJsonPath()) && !versionRequested) {
                        requestVersionUpdate(AppThemeInstance.getInstance().getVersionJsonPath());
                    }
                } else {
                    showPolicyDialog();
                }
                servicePopup.dismissAndRestoreAlpha(this);
            });
        }
    }

    /**
     * True when the last version result had isUpdate 3; both the update dialog and the download
     * dialog are built with it.
     */
    boolean forceUpdate = false;

    /**
     * isUpdate 2 shows the update_view block and hides force_update_tv; isUpdate 3 does the
     * reverse and also makes the dialog forced. Any earlier update dialog is dismissed first.
     */
    private void showUpdateDialog(VersionUpdateResult result) {
        downloadUrl = result.getDownUrl();
        forceUpdate = result.getIsUpdate() == 3;
        if (updateDialog != null) {
            updateDialog.dismiss();
            updateDialog = null;
        }

        updateDialog = new CustomDialog.Builder(this)
                .setCanceledOnTouchOutside(false).setForce(forceUpdate)
                .setLayoutRes(R.layout.dialog_update)
                .setText(R.id.update_content, result.getContent())
                .setVisibility(R.id.update_view, result.getIsUpdate() == 2 ? View.VISIBLE : View.GONE)
                .setVisibility(R.id.force_update_tv, result.getIsUpdate() == 2 ? View.GONE : View.VISIBLE)
                .setOnClickListener(R.id.update_tv, this)
                .setOnClickListener(R.id.cancel_tv, this)
                .setOnClickListener(R.id.force_update_tv, this)
                .create();
        updateDialog.show(getSupportFragmentManager(), "updateDialog");
    }

    /**
     * 统计渠道安装量
     */
    private void reportChannelInstall() {
        StatisticsUtils.initStatistics();
        String installFlag = AppInfoUtils.QuerySysInfo(context) + AppInfoUtils.getVersionCode(context);
        String channel = ConfigUtils.getValue("MANA_CHANNEL");
        StatisticFacade.setChannel(channel);
        //检测是否有上报安装 没有
        if (!TextUtils.equals(SpUtils.getString(context, "install_flag"), installFlag)
                && UserManager.getInstance().isLoggedIn()) {
            StatisticsUtils.reportInstall();
        }
    }

    //初始化
    public void ChangeLogoUtils(Context context) {
        packageManager = context.getPackageManager();
        launcherComponents = new ArrayList<>();
        launcherComponents.add(new ComponentName(context, "com.solmelio.gansu.main.guide.SplashActivity"));
        launcherComponents.add(new ComponentName(context, "com.solmelio.gansu.main.guide.SplashActivity1"));
        launcherComponents.add(new ComponentName(context, "com.solmelio.gansu.main.guide.SplashActivity2"));
    }

    /**
     * 领取积分
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addIntegral(final AddIntegralEvent event) {
        if (UserManager.getInstance().isLoggedIn()
                && event != null && presenter != null) {
            AddIntegralParam addIntegralParam = new AddIntegralParam();
            addIntegralParam.setUserId(UserManager.getInstance().getUserId());
            switch (event.getOptionType()) {
                case 0:
                    addIntegralParam.setCode("read");
                    addIntegralParam.setContentId(event.getId());
                    presenter.addIntegral(addIntegralParam);
                    break;
                case 1:
                    addIntegralParam.setCode("share");
                    addIntegralParam.setContentId(event.getId());
                    presenter.addIntegral(addIntegralParam);
                    break;
                case 2:
                    addIntegralParam.setCode("praise");
                    addIntegralParam.setContentId(event.getId());
                    presenter.addIntegral(addIntegralParam);
                    break;
                case 3:
                    addIntegralParam.setCode("comment");
                    addIntegralParam.setContentId(event.getId());
                    presenter.addIntegral(addIntegralParam);
                    break;
                case 4:
                    addIntegralParam.setCode("vote");
                    addIntegralParam.setContentId(event.getId());
                    presenter.addIntegral(addIntegralParam);
                    break;
                case 5:
                    addIntegralParam.setCode("entry");
                    addIntegralParam.setContentId(event.getId());
                    presenter.addIntegral(addIntegralParam);
                    break;
                case 6:
                    addIntegralParam.setCode("survey");
                    addIntegralParam.setContentId(event.getId());
                    presenter.addIntegral(addIntegralParam);
                    break;
                case 7:
                    addIntegralParam.setCode("politics");
                    presenter.addIntegral(addIntegralParam);
                    break;
                case 8:
                    addIntegralParam.setCode("login");
                    presenter.addIntegral(addIntegralParam);
                    break;
                case 9:
                    addIntegralParam.setCode("");
                    presenter.addIntegral(addIntegralParam);
                    break;
                case 10:
                    addIntegralParam.setCode("");
                    presenter.addIntegral(addIntegralParam);
                    break;
                case 11:
                    addIntegralParam.setCode("register");
                    addIntegralParam.setUserId(event.getId());
                    presenter.addIntegral(addIntegralParam);
                    break;
                case 12:
                    addIntegralParam.setCode("login_continuous");
                    presenter.addIntegral(addIntegralParam);
                    break;
                case 13:
                    addIntegralParam.setCode("fingerprint");
                    presenter.addIntegral(addIntegralParam);
                    break;
                case 14:
                    addIntegralParam.setCode("ppup");
                    presenter.addIntegral(addIntegralParam);
                    break;
                case 15:
                    addIntegralParam.setCode("subscribeMp");
                    addIntegralParam.setContentId(event.getMediaId());
                    presenter.addIntegral(addIntegralParam);
                    break;
            }
        }
    }

    /**
     * 实现切换
     */
    public void changeLogo(int position) {
        for (int i = 0; i < launcherComponents.size(); i++) {
            if (i == position) {
                enableLauncherAlias(launcherComponents.get(i));
            } else {
                disableLauncherAlias(launcherComponents.get(i));
            }
        }
    }

    /**
     * recreate() only schedules the restart, so the flag set next is still in place when this
     * instance's onDestroy runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeNightMode(NightModeEvent event) {
        recreate();
        nightModeChanged = true;
    }

    /**
     * Adds the awarded points to the cached user info and saves it. The local store is created
     * here if initData has not yet done so, and the toast appears only for a positive award.
     */
    @Override
    public void handleAddIntegral(AddIntegralResponse result) {
        if (null == appConfigStore) {
            appConfigStore = new LocalCacheRepository(context);
        }
        appConfigStore.saveIntegralResponse(result);
        UserInfoBean userInfoBean = UserManager.getInstance().getUserInfo();
        userInfoBean.setIntegral((userInfoBean.getIntegral() + result.getIntegral()));
        UserManager.getInstance().saveUserInfo(userInfoBean);
        if (result.getIntegral() > 0) {
            Toast toast = Toast.makeText(context, "" + result.getIntegral() + "", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 200);
            toast.show();
        }
    }

    @Override
    public void handleDownloadProcess(long receive, long total, boolean completed) {
        // Percentage of bytes received, for example 512 of 2048 gives 25. With a total of 0 the
        // float division gives infinity or NaN, which the int cast turns into Integer.MAX_VALUE or
        // 0.
        downloadProgress = (int) (receive * 1f / total * 100f);
        if (progressBar != null && progressText != null) {
            progressBar.setProgress(downloadProgress);
            progressText.setText(downloadProgress + "%");
            // Completion is handled only when the dialog's views are bound; the dialog is closed
            // before the installer starts.
            if (completed) {
                downloadDialog.dismiss();
                installApk();
            }
        }
    }

    /**
     * Routes failures by the name of the logic class that failed. A failed pop-news request still
     * goes on to the version check that handlePopNews would otherwise have started. A failed
     * download closes its dialog and shows the error, and a failed mini-program version check
     * removes the loading dialog.
     */
    @Override
    public void handleError(boolean isNetWorkError, String className, int errorCode, String errorMessage) {
        if (PopNewsLogic.class.getName().equals(className)) {
            if (!TextUtils.isEmpty(AppThemeInstance.getInstance().getVersionJsonPath())) {
                requestVersionUpdate(AppThemeInstance.getInstance().getVersionJsonPath());
            }
        } else if (TextUtils.equals(className, DownloadLogic.class.getName())) {
            if (downloadDialog != null && downloadDialog.isVisible()) {
                downloadDialog.dismiss();
            }
            ToastUtils.showShort(errorMessage);
        } else if (TextUtils.equals(className, CheckVersionLogic.class.getName())) {
            LoadingDialog2.dismiss();
            ToastUtils.showShort("");
        } else if (TextUtils.equals(className, CheckVersionLogic.class.getName())) {
            LoadingDialog2.dismiss();
        }
    }

    /**
     * A FloatEvent without a bean is a request for the current floating news, answered by posting
     * the stored bean. Events that carry a bean, including this reply, are ignored here, so the
     * reply does not loop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleFloatNews(FloatEvent event) {
        if (event.getBean() == null && floatNewsBean != null) {
            EventBus.getDefault().post(new FloatEvent(floatNewsBean));
        }
    }

    /**
     * Location is started before the mini program opens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMiniApp(MiniAppEvent miniAppEvent) {
        if (miniAppEvent == null) {
            return;
        }
        LocationHelper.getInstance().startLocation();
        openMiniApp(miniAppEvent);
    }

    /**
     * If the server version is known and equals the installed one, the installed copy is opened
     * with the stored path and extra data. Otherwise, including when the server sends no version,
     * the server's package is downloaded and opened.
     */
    @Override
    public void handleMiniAppVersion(CheckVersionParams params, CheckVersionResponse result) {
        LoadingDialog2.dismiss();
        String internetVersion = result.data.version;
        String currentVersion = MiniProgramLauncher.create(this).getAppVersionName(miniAppId);
        if (internetVersion != null && TextUtils.equals(currentVersion, internetVersion)) {
            MiniProgramLauncher.create(this).openWithPathExtras(miniAppId, params.path, params.extraData);
        } else {
            MiniProgramLauncher.create(this).downloadAndOpen(result.data.linkUrl, miniAppId, internetVersion, params.extraData, params.path);
        }
        MiniProgramLauncher.create(this).setupCallbacks();
    }

    /**
     * Every result, including a null bean, starts the version check first, which chains it after
     * pop news. A bean with a floating title or URL is posted as floating news, but only once
     * fragments exist. Any other bean is a pop-up dialog.
     */
    @Override
    public void handlePopNews(PopNewsBean.DataBean bean) {
        if (!TextUtils.isEmpty(AppThemeInstance.getInstance().getVersionJsonPath())) {
            requestVersionUpdate(AppThemeInstance.getInstance().getVersionJsonPath());
        }
        if (bean == null) {
            return;
        } else if (!TextUtils.isEmpty(bean.getFloatTitle()) || !TextUtils.isEmpty(bean.getFloatUrl())) {
            if (fragments.size() > 0) {
                floatNewsBean = bean;
                EventBus.getDefault().post(new FloatEvent(floatNewsBean));
            }
        } else {
            // Up to 10 shown content ids are kept in preferences, and only an id not yet in the
            // map opens the dialog. With 10 ids already stored, the first entry in the map's
            // iteration order is dropped and the new id added. An id already seen leaves the map
            // unchanged and shows nothing.
            Map<String, String> map = SpUtils.getMap(this, "Pop-ups_news");
            if (map == null) {
                map = new LinkedHashMap<>();
            }
            boolean has = false;
            if (map.size() < 10 && !map.containsKey(bean.getContentId())) {
                map.put(bean.getContentId(), MainActivity.class.getSimpleName());
                has = true;
            } else if (map.size() >= 10 && !map.containsKey(bean.getContentId())) {
                // drop the oldest entry to keep at most 10 records
                Map.Entry<String, String> entry = map.entrySet().iterator().next();
                map.remove(entry.getKey());
                map.put(bean.getContentId(), MainActivity.class.getSimpleName());
                has = true;
            }
            SpUtils.putMap(this, "Pop-ups_news", map);
            if (has) {
                PopNewsFragment.newInstance(bean).show(getSupportFragmentManager(), PopNewsFragment.class.getSimpleName());
            }
        }
    }

    /**
     * Reacts to freshly loaded site info. Every MainFragment reloads its header image, a
     * personal-config path posts a MediaRankEvent, and the ad path is cached. The eject, version
     * and float paths follow the same order as in requestSiteInfo.
     */
    @Override
    public void handleSiteInfoResult(RequestSiteInfoResult result) {

        if (fragments != null && fragments.size() > 0) {
            for (int i = 0; i < fragments.size(); i++) {
                if (fragments.get(i) instanceof MainFragment) {
                    ((MainFragment) fragments.get(i)).setUpHeadImg();
                }
            }
        }
        if (!TextUtils.isEmpty(result.getPersonOtherConfigJsonPath())) {
            EventBus.getDefault().post(new MediaRankEvent());
        }
        if (!TextUtils.isEmpty(result.getAdJsonPath())) {
            appConfigStore.saveAdJsonPath(result.getAdJsonPath());
        }
        if (!TextUtils.isEmpty(result.getEjectJsonPath())) {
            requestPopNews(result.getEjectJsonPath(), false);
        } else if (!TextUtils.isEmpty(result.getVersionJsonPath())) {
            requestVersionUpdate(result.getVersionJsonPath());
        }
        if (!TextUtils.isEmpty(result.getFloatJsonPath())) {
            requestPopNews(result.getFloatJsonPath(), true);
        }
    }

    /**
     * The presenter calls this when the APK download starts.
     */
    @Override
    public void handleStartDownload() {
        showDownloadDialog();
    }

    /**
     * Posts RELOAD_USER_UI rather than RELOAD_USER_INFO, so refreshUserInfo in this class does not
     * request the profile again.
     */
    @Override
    public void handleUserInfo(UserInfoBean result) {
        UserManager.getInstance().saveUserInfo(result);
        EventBus.getDefault().post(new MediaCheckEvent(MediaCheckEvent.RELOAD_USER_UI));
    }

    /**
     * isUpdate 2 or 3 opens the update dialog unless the theme has turned it off. Any other value
     * means no app update: if the theme is flagged as changed, the app config is requested once
     * and the flag cleared.
     */
    @Override
    public void handleVersionUpdateResult(VersionUpdateResult result) {
        switch (result.getIsUpdate()) {
            case 2:
            case 3:
                if (!AppThemeInstance.getInstance().isUpdateDialogDisabled())
                    showUpdateDialog(result);
                break;
            default:
                if (appTheme.hasUpdate) {
                    presenter.requestAppConfig();
                    appTheme.hasUpdate = false;
                }
        }

    }

    /**
     * The presenter reports the web style chosen by setWebStyle; only true triggers the hidden
     * preload web view.
     */
    @Override
    public void handleWebStyle(boolean isX5WebOverride) {
        if (isX5WebOverride) {
            loadHiddenWebView();
        }
    }

    /**
     * Startup order matters. The store comes first because the consent check and requestSiteInfo
     * read it. Consent comes before site info so popupShowing can hold back requests. initView
     * comes before the launch intent is handled because tab switching needs the pager.
     */
    @Override
    protected void initData() {
        appConfigStore = new LocalCacheRepository(context);
        selectChannelId = getIntent().getStringExtra("selectChannelId");
        policyAgreed = appConfigStore.isPolicyAgreed();
        if (policyAgreed) {
            startAfterPolicy();
        } else {
            showServicePopup();
        }
        requestSiteInfo();

        initView();
        requestAppAd();
        presenter.userLocalData(false);
        presenter.setWebStyle();
        handleLaunchIntent(false);
        // A logged-in user on top gets a profile refresh plus the login (8) and continuous-login
        // (12) integral events, which addIntegral in this class turns into requests.
        if (UserManager.getInstance().isLoggedIn() && isTopActivity()) {
            requestUserInfo();
            EventBus.getDefault().post(new AddIntegralEvent("", 0, 8));
            EventBus.getDefault().post(new AddIntegralEvent("", 0, 12));
        }
    }

    /**
     * Forwards the live id and praise count to the presenter; unlike the other handlers it checks
     * neither the event nor the presenter for null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void liveAddPraise(final LivePraiseEvent livePraiseEvent) {
        LiveAddPraiseParams addPraiseParams = new LiveAddPraiseParams();
        addPraiseParams.setLiveId(livePraiseEvent.getId());
        addPraiseParams.setCount(livePraiseEvent.getCount());
        presenter.addLivePraise(addPraiseParams);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Results go to the share SDK, so its callbacks complete, and then to the fragment of the
     * current page.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        fragments.get(viewPagerMain.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Back press priority: leave video fullscreen; then let the e-paper page's ReadNewsFragment
     * consume it; then block while an update or download dialog is visible. Any exception from the
     * e-paper casts or lookups is only logged. A second press within 2000 ms exits: pressing at t
     * and t+1500 exits, while t+2500 shows the toast again and restarts the window.
     */
    @Override
    public void onBackPressed() {
        if (PdmiVideoManager.exitFullscreen(this))
            return;
        try {
            if (appTheme.getFootList().get(viewPagerMain.getCurrentItem()).getToolType().equalsIgnoreCase(AppTheme.ToolType.epaper.toString())
                    && ((ReadNewsFragment) ((MainFragment) fragments.get(viewPagerMain.getCurrentItem())).getFragmentList().get(0)).onBackPressed()) {
                return;
            }
        } catch (Exception e) {
            LogUtils.logError(e.getMessage());
        }
        if (updateDialog != null && updateDialog.isVisible()) {
            return;
        }
        if (downloadDialog != null && downloadDialog.isVisible()) {
            return;
        }
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtils.showShortRes(R.string.main_string_exit);
            lastBackPressTime = System.currentTimeMillis();
        } else {
            // Before every activity is closed, statistics record the exit and the audio, video and
            // read-history resources are released.
            StatisticsUtils.onAppExit();
            PdmiListAudioPlayer audioPlayer = PdmiVideoManager.getInstance().getAudioListPlayer();
            if (audioPlayer != null) audioPlayer.release();
            PdmiVideoManager.releaseAllVideos();
            ReadHistoryManager.getInstance().release();
            BaseApplication.instance().exitAllActivity();
        }
    }

    /**
     * Handles the update dialog buttons and marks in AppThemeInstance that the update was clicked.
     * The upgrade buttons start the download only when a download URL is set; cancel just
     * dismisses the dialog.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        AppThemeInstance.getInstance().setUpdateClicked(true);
        if (id == R.id.update_tv || id == R.id.force_update_tv) { //升级
            if (!TextUtils.isEmpty(downloadUrl)) {
                presenter.downloadApp(downloadUrl);
                updateDialog.dismiss();
            } else {
                ToastUtils.showShortRes(R.string.update_url_error);
            }
        } else if (id == R.id.cancel_tv) { //关闭
            updateDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // The shared navigation context is cleared before super.onDestroy, so NavigationUtils
        // stops holding a reference to this activity.
        NavigationUtils.appContext = null;
        super.onDestroy();
        if (updateDialog != null) {
            updateDialog.dismiss();
        }
        if (downloadDialog != null) {
            downloadDialog.dismiss();
        }
        if (presenter != null) {
            presenter.stop();
            presenter = null;
        }
        // A night-mode recreate keeps videos playing and only resets the flag; any other destroy
        // releases all videos.
        if (!nightModeChanged) {
            PdmiVideoManager.releaseAllVideos();
        } else {
            nightModeChanged = false;
        }
        //当主页销毁时杀死服务
        AppContext.getContext().stopService(new Intent(this, ALogicService.class));
    }

    /**
     * 阅读和分享增加数量
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final AddCountEvent event) {
        if (event != null) {
            switch (event.getOptionType()) {
                case 0:
                    AddReadCountParams addReadCountParams = new AddReadCountParams();
                    addReadCountParams.setId(event.getId());
                    addReadCountParams.setType(String.valueOf(event.getType()));
                    if (presenter != null) {
                        presenter.addReadCount(addReadCountParams);
                    }
                    break;
                case 1:
                    AddShareCountParams addShareCountParams = new AddShareCountParams();
                    addShareCountParams.setId(event.getId());
                    addShareCountParams.setType(String.valueOf(event.getType()));
                    if (presenter != null) {
                        presenter.addShareCount(addShareCountParams);
                    }
                    break;
            }
        }
    }

    /**
     * A login refreshes the local user data; the true argument differs from the startup call in
     * initData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangedEvent(final LoginSuccessEvent event) {
        if (event != null && presenter != null) {
            presenter.userLocalData(true);
        }
    }

    /**
     * The new intent is stored first because handleLaunchIntent reads its extras through
     * getIntent().
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleLaunchIntent(true);
    }

    /**
     * The refresh headers' static colours are reset from the theme's login-button colour, the same
     * as in onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        PdmiVideoManager.pauseVideo();
        String themeColor = AppThemeInstance.getInstance().getAppTheme().getStyle().getPersonal().getLoginBtn();
        CustomRefreshHeader.textColor = ColorUtils.parseColor(themeColor);
        SmartRefreshHeaderView.themeColor = ColorUtils.parseColor(themeColor);
    }

    @Override
    protected void onResume() {
        super.onResume();
        String themeColor = AppThemeInstance.getInstance().getAppTheme().getStyle().getPersonal().getLoginBtn();
        CustomRefreshHeader.textColor = ColorUtils.parseColor(themeColor);
        SmartRefreshHeaderView.themeColor = ColorUtils.parseColor(themeColor);
        // The clipboard is only read once consent has been given.
        if (BaseApplication.instance().isPolicy()) {
            checkClipboardPaste();
        }
    }

    /**
     * Opens the first tab and forwards the channel id to it as a ChannelSelectOpenEvent.
     * selectChannelId is cleared so fragments created later do not preselect it again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabSelectOpenEvent(final TabSelectOpenEvent event) {
        if (event != null) {
            if (!TextUtils.isEmpty(event.getChannelId())) {
                viewPagerMain.setCurrentItem(0);
                EventBus.getDefault().post(new ChannelSelectOpenEvent(event.getChannelId()));
                selectChannelId = "";
            }
        }
    }

    /**
     * 刷新用户信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUserInfo(final MediaCheckEvent event) {
        if (UserManager.getInstance().isLoggedIn() && event.getType() == MediaCheckEvent.RELOAD_USER_INFO) {
            requestUserInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resetIndex(ResetIndexEvent event) {
        viewPagerMain.setCurrentItem(0);
    }

    /**
     * A presenter of any other type makes the cast throw ClassCastException.
     */
    @Override
    public void setPresenter(MainActivityWrapper.Presenter presenter) {
        this.presenter = (MainActivityPresenter) presenter;
    }

    /**
     * 视频分享
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VideoShareEvent videoShareBean) {
        if (null != videoShareBean) {
            if (videoShareBean.getType() == 101) {
                ShareInfo shareInfo = ShareInfo.getShareInfo(videoShareBean.getBean().getArticleBean());
                ShareDialogHelper.getInstance().showShare(this.activity, shareInfo, false);
            }

        }
    }
}
