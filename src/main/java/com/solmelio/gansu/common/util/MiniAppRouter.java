/*
 * Launches a WeChat mini program through the shared WeChat API after checking by package name that
 * WeChat is installed; if not, it shows a toast and returns. Both overloads send a launch request
 * with the given original id and miniProgramType; the second also sets a page path.
 */
package com.solmelio.gansu.common.util;

import android.content.Context;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

public class MiniAppRouter {
  /**
   * 小程序类型，默认为0（正式版）
   */
  private static int miniProgramType;

  public static void openMiniProgram(Context context, String originId) {
    boolean wxInstalled = ScreenUtils2.isAppInstalled(context, "com.tencent.mm");
    if (!wxInstalled) {
      ToastUtils.showShort("尚未安装微信，请先安装微信");
      return;
    }

    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
    req.userName = originId;
    req.miniprogramType = miniProgramType;// 可选打开 开发版，体验版和正式版
    WxApiHolder.getInstance().getApi().sendReq(req);
  }

  /**
   * path selects a page inside the mini program; the other overload leaves it unset.
   */
  public static void openMiniProgram(Context context, String originId, String path) {
    boolean wxInstalled = ScreenUtils2.isAppInstalled(context, "com.tencent.mm");
    if (!wxInstalled) {
      ToastUtils.showShort("尚未安装微信，请先安装微信");
      return;
    }

    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
    req.userName = originId;
    req.path = path;
    req.miniprogramType = miniProgramType;// 可选打开 开发版，体验版和正式版
    WxApiHolder.getInstance().getApi().sendReq(req);
  }

}
