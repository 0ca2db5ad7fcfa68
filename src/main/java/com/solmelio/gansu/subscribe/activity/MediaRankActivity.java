/*
 * Hosts a ranking list screen. It takes the parcelable "mediaList" extra from the launching intent
 * and passes it on, under the same key, to the fragment registered at
 * "/subscribe/MediaRankListFragment". The screen is shown full screen, with no title bar and no
 * status bar colour.
 */
package com.solmelio.gansu.subscribe.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.core.base.BaseTitleActivity;
import com.solmelio.gansu.core.utils.NavigationUtils;

import java.util.ArrayList;

/**
 * @description: 订阅号榜单
 */
@Route(path = "/subscribe/activity/MediaFollowActivity")
public class MediaRankActivity extends BaseTitleActivity {

  @Override
  protected Fragment createContentFragment() {
    Intent intent = getIntent();
    // If the extra is absent this is null, and the fragment then receives a null list under the
    // key.
    ArrayList mediaBeans = intent.getParcelableArrayListExtra("mediaList");
    Bundle hubBundle = new Bundle();
    hubBundle.putParcelableArrayList("mediaList", mediaBeans);
    return NavigationUtils.getFragmentWithArgs("/subscribe/MediaRankListFragment", hubBundle);
  }

  @Override
  protected boolean isStatusBarFullScreen() {
    return true;
  }

  @Override
  protected void initData() {
    super.initData();
    // Turning off fitsSystemWindows lets the content draw under the status bar. This matches
    // isStatusBarFullScreen returning true.
    rootLayout.setFitsSystemWindows(false);
  }

  @Override
  protected boolean isTitleVisible() {
    return false;
  }

  @Override
  protected CharSequence getTitleText() {
    return "";
  }

  @Override
  protected String getStatusBarColorHex() {
    return null;
  }
}
