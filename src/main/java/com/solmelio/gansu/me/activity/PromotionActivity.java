/*
 * Shows the user's invite code, invite count and a QR code for a promotion link, and lets them
 * share a snapshot of the page or copy the code. initData sends the invite code to the presenter.
 * The reply in handleRequestAppUrlResult stores the link and count, and loadData fills the code
 * text and QR image only when a link exists. The share button captures contentView as a bitmap
 * once and reuses it, while a request error hides that content.
 */
package com.solmelio.gansu.me.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.Base64Utils;
import com.solmelio.gansu.common.util.BitmapTransformer;
import com.solmelio.gansu.common.util.ImageUtils;
import com.solmelio.gansu.common.util.LogUtils;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.ShareDialogHelper;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.others.ShareInfo;
import com.solmelio.gansu.dao.model.params.user.PromotionParams;
import com.solmelio.gansu.dao.model.response.user.GetDownloadPageResult;
import com.solmelio.gansu.dao.presenter.user.PromotionPresenter;
import com.solmelio.gansu.dao.wrapper.user.PromotionWrapper;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.R2;

import java.util.ArrayList;

@Route(path = "/me/PromotionActivity")
public class PromotionActivity extends BaseActivity<PromotionPresenter> implements PromotionWrapper.View {


  @BindView(R2.id.left_btn)
  ImageButton leftBtn;
  @BindView(R2.id.title_tv)
  TextView titleTv;
  @BindView(R2.id.right_btn)
  ImageButton rightBtn;
  @BindView(R2.id.img_invite_qrcode)
  ImageView imgInviteQrcode;
  @BindView(R2.id.btn_invite)
  Button btnInvite;
  @BindView(R2.id.btn_copy_code)
  Button btnCopyCode;
  @BindView(R2.id.tv_invite_code)
  TextView tvInviteCode;
  @BindView(R2.id.tv_invite_num)
  TextView tvInviteNum;
  @BindView(R2.id.tv_discribe)
  TextView tvDiscribe;
  @BindView(R2.id.content_view)
  LinearLayout contentView;

  /**
   * Holds the stored invite code, or the phone number when there is none. loadData puts it into
   * the QR link as stored, while the text view shows the decoded form.
   */
  private String inviteCode;
  /**
   * Stays null until a status-200 result sets it; loadData needs it non-null.
   */
  private String promotionUrl;
  private Bitmap qrcodeBitmap;
  /**
   * Captured from contentView on the first share and reused afterwards.
   */
  private Bitmap inviteShareBitmap;

  private void initTitleBar() {
    leftBtn.setVisibility(View.VISIBLE);
    rightBtn.setVisibility(View.GONE);
    titleTv.setVisibility(View.VISIBLE);
    titleTv.setText(getString(R.string.me_promotion));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_promotion;
  }

  @Override
  protected String getStatusBarColorHex() {
    return null;
  }

  @SuppressLint("StringFormatInvalid")
  private void loadData() {
    if (!TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getMyInviteCode())) {
      inviteCode = UserManager.getInstance().getUserInfo().getMyInviteCode();
      // The stored code is Base64, so the decoded form is displayed.
      tvInviteCode.setText(Base64Utils.decodeBase64String(inviteCode));
    } else {
      inviteCode = UserManager.getInstance().getUserInfo().getPhone();
      tvInviteCode.setText(inviteCode);
    }

    Bitmap logo = BitmapFactory.decodeResource(context.getResources(), R.mipmap.navdesktopdefaulticon);
    // Chooses the separator for the code parameter. For example, "p?x=1" becomes "p?x=1&code=C",
    // and "p" becomes "p?code=C".
    if (promotionUrl.contains("?")) {
      qrcodeBitmap = BitmapTransformer.createQrCode(PromotionActivity.this, promotionUrl + "&code=" + inviteCode, logo);
    } else {
      qrcodeBitmap = BitmapTransformer.createQrCode(PromotionActivity.this, promotionUrl + "?code=" + inviteCode, logo);
    }
    // When no QR bitmap is produced, the image view keeps its current content.
    if (qrcodeBitmap != null) {
      imgInviteQrcode.setImageBitmap(qrcodeBitmap);
    }
    tvDiscribe.setText(String.format(getResources().getString(R.string.invite_discribe), AppContext.getAppName(this)));
  }

  @Override
  public void handleError(boolean isLoadMore, String key, int code, String msg) {
    // INVISIBLE hides the content but keeps its layout space.
    contentView.setVisibility(View.INVISIBLE);
    ToastUtils.showShort(code + ":" + msg);
  }

  @Override
  public void handleRequestAppUrlResult(GetDownloadPageResult result) {
    // A status other than 200 leaves promotionUrl as it was, so on the first load the code falls
    // through to the no-content toast.
    if (result.status == 200) {
      promotionUrl = result.getUrl();
      String num = result.getInviteCount();
      if (num != null && !TextUtils.isEmpty(num)) {
        // Parsing normalises the count, so "007" is shown as 7. A non-numeric count throws
        // NumberFormatException.
        num = "已邀请" + Integer.parseInt(num) + "人";
        tvInviteNum.setText(num);
      } else {
        tvInviteNum.setText("已邀请0人");
      }
    }
    if (TextUtils.isEmpty(promotionUrl)) {
      ToastUtils.showShort("暂无推广内容");
    } else {
      // loadData runs only with a non-empty link, because it calls contains on promotionUrl.
      loadData();
    }
  }

  @Override
  protected void initData() {
    ARouter.getInstance().inject(this);
    initTitleBar();
    String code;
    // Uses the same rule as the copy button: the decoded stored code, or else the phone number.
    if (!TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getMyInviteCode())) {
      code = Base64Utils.decodeBase64String(UserManager.getInstance().getUserInfo().getMyInviteCode());
    } else {
      code = UserManager.getInstance().getUserInfo().getPhone();
    }


    PromotionParams params = new PromotionParams();
    LogUtils.log(code);

    // The request carries the decoded invite code, or the raw phone number.
    params.setInviteCode(code);

    presenter.requestAppUrl(params);
  }

  @OnClick({R2.id.btn_invite, R2.id.btn_copy_code, R2.id.left_btn})
  public void onViewClicked(View view) {
    if (view.getId() == R.id.left_btn) {
      finish();
    } else if (view.getId() == R.id.btn_invite) {
      // Because the bitmap is cached, later changes to the page do not appear in the shared image.
      if (inviteShareBitmap == null) {
        inviteShareBitmap = ImageUtils.getBitmapFromView(contentView);
      }
      // If the view cannot be captured, the share dialog is not opened.
      if (inviteShareBitmap != null) {
        ArrayList<Integer> sharePlatform = new ArrayList<>();
        // These six platform codes are passed to ShareDialogHelper as they are.
        sharePlatform.add(1);
        sharePlatform.add(2);
        sharePlatform.add(3);
        sharePlatform.add(4);
        sharePlatform.add(5);
        sharePlatform.add(6);
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setBitmap(inviteShareBitmap);
        shareInfo.setShareUrl(promotionUrl);
        ShareDialogHelper.getInstance().showShareWithItems(this, shareInfo, sharePlatform);
      }
    } else if (view.getId() == R.id.btn_copy_code) {
      String code;
      // Recomputed from user info on each click rather than read from inviteCode, so the clipboard
      // gets the decoded form.
      if (!TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getMyInviteCode())) {
        code = Base64Utils.decodeBase64String(UserManager.getInstance().getUserInfo().getMyInviteCode());
      } else {
        code = UserManager.getInstance().getUserInfo().getPhone();
      }
      ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
      ClipData clip = ClipData.newPlainText("text", code);
      cmb.setPrimaryClip(clip);
      ToastUtils.showShort("复制邀请码成功");
    }
  }

  @Override
  public void setPresenter(PromotionWrapper.Presenter presenter) {
    // The presenter passed in must be a PromotionPresenter, or the cast throws ClassCastException.
    this.presenter = (PromotionPresenter) presenter;
  }
}
