package com.solmelio.gansu.me.activity;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.core.base.BaseTitleActivity;
import com.solmelio.gansu.core.utils.NavigationUtils;

/**
 * 我的爆料: my submitted tips (the tip list page under a title bar).
 */
@Route(path = "/me/burstActivity")
public class BurstActivity extends BaseTitleActivity {

    @Override
    protected Fragment createContentFragment() {
        return NavigationUtils.getFragment("/me/burstFragment");
    }

    @Override
    protected CharSequence getTitleText() {
        return "我的爆料";
    }
}
