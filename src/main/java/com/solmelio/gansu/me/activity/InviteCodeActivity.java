/*
 * Lets a user enter an invite code, or shows the code already stored on their profile. setupViews
 * branches on the cached UserManager user info. With no code it shows the input, a disabled commit
 * button and a text watcher. With a code it shows only the read-only code. afterTextChanged
 * toggles the button's enabled state and colors as the user types, and a commit click sends the
 * trimmed text through the presenter. On success, handleSetInviteCodeResult writes that same
 * trimmed text into the cached user info, saves it, and closes the screen.
 */
package com.solmelio.gansu.me.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.ColorUtils;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.ClearableEditText;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.params.user.SetInviteCodeParams;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;
import com.solmelio.gansu.dao.presenter.user.SetInviteCodePresenter;
import com.solmelio.gansu.dao.wrapper.user.SetInviteCodeWrapper;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.R2;

@Route(path = "/me/activity/InviteCodeActivity")
public class InviteCodeActivity extends BaseActivity<SetInviteCodePresenter> implements SetInviteCodeWrapper.View, TextWatcher {

  @BindView(R2.id.right_btn)
  ImageButton rightBtn;
  @BindView(R2.id.et_invite_code)
  ClearableEditText etInviteCode;
  @BindView(R2.id.btn_commit)
  Button btnCommit;
  @BindView(R2.id.ll_had_code)
  LinearLayout llHadCode;
  @BindView(R2.id.tv_your_code)
  TextView tvCode;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_invite_code;
  }

  private void setupViews() {
    rightBtn.setVisibility(View.VISIBLE);
    rightBtn.setImageResource(R.drawable.ic_close_black);
    // The button starts disabled in both branches; only afterTextChanged can enable it.
    btnCommit.setEnabled(false);
    if(UserManager.getInstance().getUserInfo().getInviteCode().isEmpty()) {
      // The background is cast to GradientDrawable so its fill color can be changed in place, so
      // the layout must give the button a shape background or this cast fails.
      GradientDrawable bgDrawable = (GradientDrawable) btnCommit.getBackground();
      bgDrawable.setColor(getResources().getColor(R.color.color_dd_343436));
      // The watcher is registered only in the no-code branch, so a user who already has a code
      // never reaches afterTextChanged.
      etInviteCode.addTextChangedListener(this);
      etInviteCode.setVisibility(View.VISIBLE);
      btnCommit.setVisibility(View.VISIBLE);
      llHadCode.setVisibility(View.GONE);
    } else {
      etInviteCode.setVisibility(View.GONE);
      btnCommit.setVisibility(View.GONE);
      llHadCode.setVisibility(View.VISIBLE);
      // Shows the stored code as plain text, since the input and button are hidden in this branch.
      tvCode.setText(UserManager.getInstance().getUserInfo().getInviteCode());
    }
  }

  @Override
  protected void initData() {
    ARouter.getInstance().inject(this);
    setupViews();
  }

  private void commitInviteCode() {
    SetInviteCodeParams params = new SetInviteCodeParams();
    // The trimmed input is sent, so surrounding spaces never reach the request.
    params.setInviteCode(etInviteCode.getText().toString().trim());
    this.presenter.setInviteCode(params);
  }

  @OnClick({R2.id.right_btn, R2.id.btn_commit})
  public void onViewClicked(View view) {
    int vid = view.getId();
    // Dispatches by view id: the close button just finishes, and the commit button sends the code.
    if (vid == R.id.right_btn) {
      finish();
    } else if (vid == R.id.btn_commit) {
      commitInviteCode();
    }
  }

  @Override
  public void setPresenter(SetInviteCodeWrapper.Presenter presenter) {
    // This is the presenter field that commitInviteCode later calls.
    this.presenter = (SetInviteCodePresenter) presenter;
  }

  @Override
  public void handleError(boolean isColl, String errMsg, int errCode, String params) {
    ToastUtils.showShort(params);
  }

  @Override
  public void handleSetInviteCodeResult(CommonResponse data) {
    // The toast shows the server's message. The saved code is then re-read from the input, not
    // from the response, so it matches what was committed only if the input is unchanged.
    ToastUtils.showShort(data.msg);
    UserInfoBean userInfoBean = UserManager.getInstance().getUserInfo();
    userInfoBean.setInviteCode(etInviteCode.getText().toString().trim());
    // Saving the updated bean keeps later screens reading UserManager in step with the new code.
    UserManager.getInstance().saveUserInfo(userInfoBean);
    finish();
  }

  /**
   * Launches with a plain explicit intent, so no ARouter extras or injection apply.
   */
  public static void startAction(Context context) {
    Intent intent = new Intent(context, InviteCodeActivity.class);
    context.startActivity(intent);
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override
  public void afterTextChanged(Editable s) {
    // Needs at least two characters after trimming. "a" keeps the button disabled, while " ab "
    // trims to "ab" (length 2) and enables it.
    if (etInviteCode.getText().toString().trim().length() > 1) {
      btnCommit.setEnabled(true);
      btnCommit.setTextColor(getResources().getColor(R.color.white));
      GradientDrawable gradientDrawable = (GradientDrawable) btnCommit.getBackground();

      // The enabled fill comes from the theme's personal login button color string, parsed by
      // ColorUtils.
      gradientDrawable.setColor(ColorUtils.parseColor(AppThemeInstance.getInstance().getAppTheme().getStyle().getPersonal().getLoginBtn()));
    } else {
      // Dropping under two characters restores the disabled state and the same fill color set in
      // setupViews.
      btnCommit.setEnabled(false);
      btnCommit.setTextColor(getResources().getColor(R.color.color_tit_top_def_ff_99));
      GradientDrawable gradientDrawable = (GradientDrawable) btnCommit.getBackground();
      gradientDrawable.setColor(getResources().getColor(R.color.color_dd_343436));
    }
  }
}
