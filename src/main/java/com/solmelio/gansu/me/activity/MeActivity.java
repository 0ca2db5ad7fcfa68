/*
 * Hosts the personal-center fragment in an activity opened through the "/me/meActivity" route.
 * initData injects toolType, registers this activity with ModuleRegistry under its hashCode, and
 * chooses one of two fragment routes by the ToolType constant before showing it. The fragment
 * field is shared state: onActivityResult forwards every result to it, and onResume, while the
 * application's policy flag is set, passes clipboard text to it as request 1002. A mini-program
 * event either opens directly or first asks the presenter for a version check, and the reply
 * arrives in handleMiniAppVersion. A night-mode event recreates the activity.
 */
package com.solmelio.gansu.me.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.immersive.LightStatusBarUtils;
import com.solmelio.gansu.common.base.BaseApplication;
import com.solmelio.gansu.common.util.Base64Utils;
import com.solmelio.gansu.common.util.LogUtils;
import com.solmelio.gansu.common.util.ThemeManager;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.MiniProgramLauncher;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.logic.stat.CheckVersionLogic;
import com.solmelio.gansu.dao.model.events.MiniAppEvent;
import com.solmelio.gansu.dao.model.events.NightModeEvent;
import com.solmelio.gansu.dao.model.gsStat.CheckVersionParams;
import com.solmelio.gansu.dao.model.gsStat.CheckVersionResponse;
import com.solmelio.gansu.dao.model.response.config.AppTheme;
import com.solmelio.gansu.dao.model.response.main.RequestSiteInfoResult;
import com.solmelio.gansu.dao.model.response.main.VersionUpdateResult;
import com.solmelio.gansu.dao.model.response.news.AddIntegralResponse;
import com.solmelio.gansu.dao.model.response.news.PopNewsBean;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;
import com.solmelio.gansu.dao.presenter.main.MainActivityPresenter;
import com.solmelio.gansu.dao.wrapper.main.MainActivityWrapper;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.R2;
import com.solmelio.module_uar.statistic.ModuleInfo;
import com.solmelio.module_uar.statistic.ModuleRegistry;
import com.umeng.socialize.UMShareAPI;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * Description:我的页面,承载个人中心Fragment
 *
 */
@Route(path = "/me/meActivity")
public class MeActivity extends BaseActivity<MainActivityPresenter> implements MainActivityWrapper.View {

    /**
     * MeActivity_ViewBinding binds this button, and its click handler finishes the activity.
     */
    @BindView(R2.id.left_btn)
    ImageButton leftBtn;
    @BindView(R2.id.toolbar)
    Toolbar toolbar;

    /**
     * Set once in initData from the chosen route. If toolType names a ToolType other than personal
     * or personal2, it stays null.
     */
    private Fragment fragment;
    /**
     * Shared between handleMiniProgramEvent and handleMiniAppVersion, so the version reply uses
     * whatever id the latest event stored.
     */
    private String appId;

    /**
     * Must be the name of a ToolType constant, because valueOf in initData throws
     * IllegalArgumentException for other names and NullPointerException for null.
     */
    @Autowired
    String toolType;

    /**
     * 获得剪切板上面的数据并交给fragment处理
     */
    private void sendClipboardData() {
        LogUtils.log("onResume getClipboardData");
        //延后到界面绘制后读取剪切板
        getWindow().getDecorView().post(() -> {
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = cmb.getPrimaryClip();
            // Only the first clip item is read, so an empty clipboard or a first item without text
            // sends nothing.
            if (clipData != null && clipData.getItemCount() > 0) {
                ClipData.Item item = clipData.getItemAt(0);
                if (item != null && item.getText() != null) {
                    String pasteString = item.getText().toString();
                    Intent intent = new Intent();
                    intent.putExtra("pasteString", pasteString);
                    LogUtils.log("fragment onActivityResult " + pasteString);
                    // Reuses the fragment's result path with request code 1002 and the text in the
                    // "pasteString" extra.
                    fragment.onActivityResult(1002, Activity.RESULT_OK, intent);
                }
            }
        });

    }


    /**
     * 启动小程序
     */
    private void handleMiniProgramEvent(MiniAppEvent miniAppEvent) {
        String linkUrl = miniAppEvent.getServiceBean().getMiniProgramHomePage();
        // Starts as the service's own id and is replaced by the id parsed from linkUrl whenever
        // linkUrl is non-empty.
        appId = miniAppEvent.getServiceBean().getMiniProgramId();
        if (!TextUtils.isEmpty(linkUrl)) {
            // The id is the text between the last '/' and the first '?', so "a/b/m01?x" gives
            // "m01". Without a '?' after that '/', substring throws.
            String id = linkUrl.substring(linkUrl.lastIndexOf("/") + 1, linkUrl.indexOf("?"));
            appId = id;
            if (linkUrl.contains("#uni小程序_dep")) {
                // The offsets 7, 10 and 5 are the lengths of "wgturl=", "arguments=" and "page=".
                // Given "page=P&arguments=A1&wgturl=W", this yields page "P", arguments "A" (the
                // character before "&wgturl" is dropped) and wgturl "W", which is Base64-decoded
                // below.
                String wgtUrl = linkUrl.substring(linkUrl.lastIndexOf("wgturl=") + 7);
                String paramters = linkUrl.substring(linkUrl.lastIndexOf("arguments=") + 10, linkUrl.indexOf("&wgturl") - 1);
                String page = linkUrl.substring(linkUrl.lastIndexOf("page=") + 5, linkUrl.indexOf("&arguments"));

                // This path passes the fixed version "0.0.0" and asks the server for nothing.
                MiniProgramLauncher.create(this).downloadAndOpen(Base64Utils.decodeBase64String(wgtUrl)
                        , id, "0.0.0", paramters, page);
                MiniProgramLauncher.create(this).setupCallbacks();
            } else {
                // The name is the text between the last '#' and the first ':' of linkUrl, so that
                // ':' must come after the '#'.
                String miniProName = linkUrl.substring(linkUrl.lastIndexOf("#") + 1, linkUrl.indexOf(":"));
                //取本地小程序版本,向服务端查询最新版本
                String localMiniAppVersion = MiniProgramLauncher.create(this).getAppVersionName(appId);
                CheckVersionParams checkVersion = new CheckVersionParams();
                checkVersion.setName(miniProName);
                checkVersion.setAppId(appId);
                checkVersion.setType("pro");
                // A missing local copy is sent as an empty version, and the presenter's answer
                // comes back through handleMiniAppVersion.
                checkVersion.setVersion(localMiniAppVersion == null ? "" : localMiniAppVersion);
                presenter.requestMiniAppVersion(checkVersion);
            }
        } else {
            // With no home page, the launcher opens by the service's own id and skips the version
            // check.
            MiniProgramLauncher.create(this).openSimple(appId);
            MiniProgramLauncher.create(this).setupCallbacks();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeNightMode(NightModeEvent e) {
        // Rebuilds the activity and its fragment so the new night-mode setting applies.
        recreate();
    }

    @Override
    public boolean isEventBus() {
        // Opts in to the base class's EventBus handling, which delivers NightModeEvent to
        // changeNightMode.
        return true;
    }

    @OnClick(R2.id.left_btn)
    public void click(View view) {
        if (view.getId() == R.id.left_btn) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me;
    }

    @Override
    protected String getStatusBarColorHex() {
        if (ThemeManager.getInstance().isNightMode()) {
            // toHexString keeps the alpha byte, so the opaque color 0xFF112233 gives "#ff112233".
            return "#" + Integer.toHexString(getResources().getColor(R.color.color_1d1d1e));
        }
        return AppThemeInstance.getInstance().getThemeColorHexValue();
    }

    @Override
    public void handleError(boolean b, String tag, int type, String argArr) {
        // Only errors tagged with CheckVersionLogic's class name show a toast, and all others are
        // ignored.
        if (TextUtils.equals(tag, CheckVersionLogic.class.getName())) {
            ToastUtils.showShort("配置信息错误，请检查");
        }
    }

    @Override
    public void setPresenter(MainActivityWrapper.Presenter presenter) {
        // The presenter field is inherited from BaseActivity, and the cast throws unless a
        // MainActivityPresenter is passed.
        this.presenter = (MainActivityPresenter) presenter;
    }

    /**
     * Handlers from the MainActivityWrapper view contract that this screen does not act on are
     * left empty.
     */
    @Override
    public void handleVersionUpdateResult(VersionUpdateResult result) {

    }

    @Override
    public void handleUserInfo(UserInfoBean userInfoBean) {

    }

    @Override
    public void handleStartDownload() {

    }

    @Override
    public void handleDownloadProcess(long l, long l1, boolean b) {

    }

    @Override
    public void handleSiteInfoResult(RequestSiteInfoResult result) {

    }

    @Override
    public void handleWebStyle(boolean isWebStyle) {

    }

    @Override
    public void handleAddIntegral(AddIntegralResponse addIntegralResponse) {

    }

    @Override
    public void handlePopNews(PopNewsBean.DataBean dataBean) {

    }

    @Override
    public void handleMiniAppVersion(CheckVersionParams params, CheckVersionResponse response) {
        String appVersion = response.data.version;
        // The local version is read again by appId when the reply arrives, rather than taken from
        // params.
        String localMiniAppVersion = MiniProgramLauncher.create(this).getAppVersionName(appId);
        String linkUrl = response.data.linkUrl;
        //启动小程序
        //本地版本存在并且和服务端版本一致则直接启动
        if (appVersion != null && TextUtils.equals(localMiniAppVersion, appVersion)) {
            MiniProgramLauncher.create(this).openSimple(appId);
        } else {
            // This branch covers a missing local copy, a server version of null and a mismatch,
            // and each opens from the server's linkUrl with the server's version.
            MiniProgramLauncher.create(this).open(linkUrl, appId, appVersion);
        }
        MiniProgramLauncher.create(this).setupCallbacks();
    }

    @Override
    protected void initData() {
        // Must run before the switch, which reads toolType.
        ARouter.getInstance().inject(this);
        // Registers this activity as the visible "personal" module, keyed by hashCode, and clears
        // any secondary module.
        ModuleRegistry.getInstance().addModule(hashCode(), new ModuleInfo("personal"));
        ModuleRegistry.getInstance().setVisibleModule(hashCode());
        ModuleRegistry.getInstance().clearSecondaryModule();

        switch (AppTheme.ToolType.valueOf(toolType)) {
            case personal:
                // Both routes pass FROM_ACTIVITY=true, and navigation() returns the fragment
                // instance that is then cast.
                fragment = (Fragment) ARouter.getInstance().build("/me/meFragment")
                        .withBoolean("FROM_ACTIVITY", true)
                        .navigation();
                break;
            case personal2:
                fragment = (Fragment) ARouter.getInstance().build("/me/MeFragmentNewStyle")
                        .withBoolean("FROM_ACTIVITY", true)
                        .navigation();
                break;
        }
        // Places the chosen fragment in fl_body_search. A null fragment reaches here when no case
        // matched.
        showFragment(R.id.fl_body_search, fragment);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result goes to the share SDK first and then to the hosted fragment.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the window already exists when the status bar is made
        // transparent.
        LightStatusBarUtils.transparentStatusBar(this);//通知栏透明
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The clipboard is read on every resume, but only while the application's isPolicy()
        // returns true.
        if (BaseApplication.instance().isPolicy()) {
            sendClipboardData();
        }
    }
}
