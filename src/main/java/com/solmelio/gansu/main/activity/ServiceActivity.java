/*
 * A routed screen that shows a service list fragment under a title. initData first injects
 * newsItem through ARouter. It then titles the page with the card's title or the hot_services
 * string. It adds the "/main/serviceListFragment" fragment into fl_content only if none is there
 * yet, passing the card title along. finish plays a close animation when the launcher set
 * "isAnimation".
 */
package com.solmelio.gansu.main.activity;

import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.base.BaseFragment;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.R2;

@Route(path = "/main/activity/ServiceActivity")
public class ServiceActivity extends BaseActivity {

    @BindView(R2.id.title_tv)
    TextView mTvTitle;
    @BindView(R2.id.fl_content)
    FrameLayout flContent;
    @BindView(R2.id.right_btn)
    ImageButton mImgBtn;

    private Fragment contentFragment;

    @Autowired
    NewsItemBean newsItem;

    private boolean animated;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service;
    }

    @Override
    protected void initData() {

        // Injection must come before the newsItem reads below.
        ARouter.getInstance().inject(this);
        animated = getIntent().getBooleanExtra("isAnimation", false);

        // Falls back to hot_services when newsItem, its card or the card title is null or empty.
        if (null != newsItem && null != newsItem.getStyleCardBean()
                && !TextUtils.isEmpty(newsItem.getStyleCardBean().getTitle())) {
            mTvTitle.setText(newsItem.getStyleCardBean().getTitle());
        } else {
            mTvTitle.setText(getResources().getString(R.string.hot_services));
        }

        mImgBtn.setOnClickListener(v -> finish());

        // After recreation the fragment manager already holds the restored fragment, so this check
        // avoids adding a second copy.
        contentFragment = getSupportFragmentManager().findFragmentById(R.id.fl_content);
        if (null == contentFragment) {
            // Stays null when there is no card, and that null is passed on as the "serviceTitle"
            // extra.
            String serviceTitle = null;
            if (null != newsItem && null != newsItem.getStyleCardBean()) {
                serviceTitle = newsItem.getStyleCardBean().getTitle();
            }
            contentFragment = (BaseFragment) ARouter.getInstance().build("/main/serviceListFragment")
                    .withString("tabName", "activity")
                    .withBoolean("isDetaild", true)
                    .withString("serviceTitle", serviceTitle)
                    .navigation();
            // commitAllowingStateLoss lets the add go through even after the activity's state has
            // been saved.
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fl_content, contentFragment)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void finish() {
        super.finish();
        if (animated) {
            // Called right after super.finish, so it sets the exit animation for this close only.
            overridePendingTransition(0, R.anim.activity_close);
        }
    }

    @Override
    protected boolean isStatusBarFullScreen() {
        return false;
    }
}
