/*
 * Hosts a ReadNewsFragment in the fl_body_search container. The fragment's arguments carry
 * SHOW_LEFT_BACK set to true.
 */
package com.solmelio.gansu.main.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.fragment.ReadNewsFragment;

@Route(path = "/main/epaperActivity")
public class ReadNewsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_read_news;
    }

    @Override
    protected void initData() {
        showFragment(R.id.fl_body_search, createFragment());
    }

    /**
     * 创建显示返回按钮的读报页面
     */
    private ReadNewsFragment createFragment() {
        ReadNewsFragment readNewsFragment = new ReadNewsFragment();
        Bundle data = new Bundle();
        // The arguments are set on the new instance before showFragment adds it.
        data.putBoolean("SHOW_LEFT_BACK", true);
        readNewsFragment.setArguments(data);
        return readNewsFragment;
    }
}
