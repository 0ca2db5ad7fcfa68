/*
 * Hosts the entry detail fragment for the content id, type and URL it is launched with. initData
 * injects the intent extras into the fields, passes them to a fragment obtained from ARouter,
 * places that fragment in the content frame and attaches an EntryDetailPresenter to it. When a
 * login-success event arrives, the activity relaunches its own route with the same extras and
 * CLEAR_TOP, then finishes. A new intent is stored with setIntent and initData runs again, so the
 * fragment is rebuilt from the new extras. Activity results are forwarded to UMShareAPI.
 */
package com.solmelio.gansu.news.detail;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.StatusBarUtils;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.dao.model.events.LoginSuccessEvent;
import com.solmelio.gansu.dao.presenter.news.EntryDetailPresenter;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.fragment.EntryDetailFragment;
import com.solmelio.gansu.news.fragment.SurveyDetailFragment;
import com.solmelio.gansu.news.fragment.VoteDetailFragment;
import com.umeng.socialize.UMShareAPI;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * onLoginSuccessEvent builds this same path to relaunch the screen.
 */
@Route(path = "/news/entryDetail")
public class EntryDetailActivity extends BaseActivity {

    private EntryDetailFragment entryFragment;


    private SurveyDetailFragment surveyFragment;
    //投票
    private VoteDetailFragment voteFragment;

    /**
     * This field and the two below are filled from the intent extras when initData calls inject,
     * not when the activity is created.
     */
    @Autowired(name = "contentId")
    String contentId;
    @Autowired(name = "contentType")
    int contentType;
    @Autowired
    String webUrl;

    @Override

    protected int getLayoutId() {
        return R.layout.activity_vote_deatil;
    }

    @Override
    protected void initData() {
        // Injection must run before the bundle is built, because the bundle reads these fields. It
        // reads getIntent(), so after onNewIntent it picks up the new extras.
        ARouter.getInstance().inject(this);
        Bundle bundle = new Bundle();
        bundle.putString("contentId", contentId);
        bundle.putInt("contentType", contentType);
        // The fragment receives webUrl under the key "contentUrl", not "webUrl".
        bundle.putString("contentUrl", webUrl);
        entryFragment = (EntryDetailFragment) ARouter.getInstance().build("/news/EntryDetailFragment").with(bundle).navigation();
        // commitAllowingStateLoss does not throw if the state has already been saved, for example
        // when this runs from onNewIntent. In that case the transaction can be lost if the
        // activity is later restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.contentFrame, entryFragment).commitAllowingStateLoss();
        new EntryDetailPresenter(context, entryFragment);
    }


    @Override
    public boolean isEventBus() {
        return true;
    }

    /**
     * Reopens this screen so it reloads with the logged-in user. The extras are passed again, and
     * code_flag repeats contentType. CLEAR_TOP drops anything stacked above an existing instance,
     * and finish() then closes this one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent loginSuccessEvent) {
        ARouter.getInstance().build("/news/entryDetail")
                .withString("contentId", contentId)
                .withInt("contentType", contentType)
                .withInt("code_flag", contentType)
                .withString("webUrl", webUrl)

                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation();
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, the injection in initData would still read the old intent's extras.
        setIntent(intent);
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Share and login flows started through UMShareAPI get their result only if it is
        // forwarded here.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);
    }


    @Override
    protected boolean isStatusBarFullScreen() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The custom status bar styling is applied only on API 21 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarUtils.applyStatusBar(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
