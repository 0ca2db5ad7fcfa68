package com.solmelio.gansu.me.activity;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.core.base.BaseTitleActivity;
import com.solmelio.gansu.core.utils.NavigationUtils;

/**
 * 我的问答: my questions and the answers to them (the answer list page under a title bar).
 */
@Route(path = "/me/AnswerActivity")
public class AnswerActivity extends BaseTitleActivity {

    @Override
    protected Fragment createContentFragment() {
        return NavigationUtils.getFragment("/me/activity/AnswerFragment");
    }

    @Override
    protected CharSequence getTitleText() {
        return "我的问答";
    }
}
