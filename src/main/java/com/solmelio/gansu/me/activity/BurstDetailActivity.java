package com.solmelio.gansu.me.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.core.base.BaseTitleActivity;
import com.solmelio.gansu.core.utils.NavigationUtils;

/**
 * 爆料详情: one tip and the reply to it; the tip's id comes as the extra "BURST_ID".
 */
@Route(path = "/me/BurstDetailActivity")
public class BurstDetailActivity extends BaseTitleActivity {

    @Override
    protected Fragment createContentFragment() {
        Bundle args = new Bundle();
        args.putString("BURST_ID", getIntent().getStringExtra("BURST_ID"));
        return NavigationUtils.getFragmentWithArgs("/me/activity/BurstDetailFragment", args);
    }

    @Override
    protected CharSequence getTitleText() {
        return "爆料详情";
    }
}
