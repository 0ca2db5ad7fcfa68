/*
 * Picks a vote or questionnaire fragment by the intent's content type and builds it through
 * ARouter with the intent's id, type and page URL. It then creates that fragment's presenter and
 * adds the fragment to the content frame, and the screen does not use a full-screen status bar.
 */
package com.solmelio.gansu.news.detail;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.dao.presenter.news.SurveyDetailPresenter;
import com.solmelio.gansu.dao.presenter.news.VoteDetailPresenter;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.fragment.SurveyDetailFragment;
import com.solmelio.gansu.news.fragment.VoteDetailFragment;

/**
 * 投票 / 问卷: hosts a news vote (content type 8) or a questionnaire (content type 10) in the
 * same frame EntryDetailActivity uses for a sign-up. Extras: "contentId", "contentType" and the
 * page's "webUrl" (handed to the fragment as "contentUrl").
 */
@Route(path = "/news/voteDetail")
public class VoteDetailActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vote_deatil;
    }

    @Override
    protected void initData() {
        String contentId = getIntent().getStringExtra("contentId");
        // Without a contentType extra the default is 8, the vote branch; any value other than 10
        // also ends in the vote fragment.
        int contentType = getIntent().getIntExtra("contentType", 8);
        Bundle bundle = new Bundle();
        bundle.putString("contentId", contentId);
        bundle.putInt("contentType", contentType);
        // The same type value is passed twice, under contentType and under code_flag.
        bundle.putInt("code_flag", contentType);
        bundle.putString("contentUrl", getIntent().getStringExtra("webUrl"));
        Fragment fragment;
        if (contentType == 10) {
            // For a fragment route, navigation returns a new instance with the bundle as its
            // arguments; the cast relies on this route building a SurveyDetailFragment.
            SurveyDetailFragment survey = (SurveyDetailFragment) ARouter.getInstance().build("/news/SurveyDetailFragment").with(bundle).navigation();
            // The presenter is not kept in a field here; it is constructed with the context and
            // the fragment.
            new SurveyDetailPresenter(context, survey);
            fragment = survey;
        } else {
            VoteDetailFragment vote = (VoteDetailFragment) ARouter.getInstance().build("/news/VoteDetailFragment").with(bundle).navigation();
            new VoteDetailPresenter(context, vote);
            fragment = vote;
        }
        // commitAllowingStateLoss lets the add run even after the activity's state was saved, at
        // the price that the change may be lost on restore.
        getSupportFragmentManager().beginTransaction().add(R.id.contentFrame, fragment).commitAllowingStateLoss();
    }

    @Override
    protected boolean isStatusBarFullScreen() {
        return false;
    }
}
