/*
 * Hosts one exam list page. The "type" extra is injected into examType, and a fragment routed at
 * ExaminationListFragment is created with the same type and shown in fl_content. The header title
 * is chosen from that type. The header is moved down by the status-bar height because the status
 * bar is made transparent.
 */
package com.solmelio.gansu.me.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.immersive.LightStatusBarUtils;
import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.dao.model.events.NightModeEvent;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.R2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/me/activity/ExaminationListActivity")
public class ExaminationListActivity extends BaseActivity {
  @BindView(R2.id.iv_back)
  View ivBack;
  @BindView(R2.id.tv_title)
  TextView tvTitle;
  @BindView(R2.id.cl_head)
  View cl_head;
  /**
   * Filled by ARouter.inject in initData from the "type" extra; stays 0 if none was passed.
   */
  @Autowired(name = "type")
  int examType;
  @Override
  protected int getLayoutId () {
    return R.layout.activity_list_examination;
  }

  @Override
  protected void initData () {
    ARouter.getInstance().inject(this);
    // The routed object is cast to Fragment, so the route must resolve to a Fragment; it gets the
    // same type number this activity received.
    showFragment(R.id.fl_content, (Fragment) ARouter.getInstance().build("/me/activity/ExaminationListFragment")
            .withInt("type", examType) // 1:固定答题 2:随机答题 3:闯关答题 4:专项答题
            .navigation());
  }

  /**
   * 更改主题
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void changeNightMode(NightModeEvent event) {
    // Recreating rebuilds the page, so the header margin and title are set up again.
    recreate();
  }

  @OnClick({R2.id.iv_back})
  public void click (View view) {
    int id = view.getId();
    if (id == R.id.iv_back) {
      finish();
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LightStatusBarUtils.transparentStatusBar(this);
    // The cast requires cl_head's parent to be a LinearLayout.
    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cl_head.getLayoutParams();
    // Adds to the margin from the layout, e.g. 8 px plus a 72 px status bar gives 80 px, so the
    // header starts below the transparent status bar.
    layoutParams.topMargin += DensityUtils.getStatusBarHeight(this);
    cl_head.setLayoutParams(layoutParams);
    // getPageTitle reads examType, so the injection in initData must have happened by now; with
    // examType still 0 the title is empty.
    tvTitle.setText(getPageTitle());
  }

  private String getPageTitle () {
    // Types 1 to 5 each have a title, e.g. 3 gives "闯关答题"; any other value, including 0, gives an
    // empty string.
    if (examType == 1) {
      return "固定答题";
    } else if (examType == 2) {
      return "随机答题";
    } else if (examType == 3) {
      return "闯关答题";
    } else if (examType == 4) {
      return "专项答题";
    } else if (examType == 5) {
      return "答题记录";
    } else {
      return "";
    }
  }
}
