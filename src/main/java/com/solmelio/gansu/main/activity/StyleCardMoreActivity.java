/*
 * Shows the full content behind a style card. initData injects styleCardBean, sets up the back
 * button and title, then picks the body fragment by card type: type 2 hosts the news list for the
 * card's channel, type 3 hosts the short-video list, and any other type leaves fl_body_search
 * empty. While registered, it turns each VideoShareEvent into a share dialog for that event's
 * article. It registers in onStart and unregisters in onDestroy.
 */
package com.solmelio.gansu.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.ShareDialogHelper;
import com.solmelio.gansu.dao.model.events.VideoShareEvent;
import com.solmelio.gansu.dao.model.others.ShareInfo;
import com.solmelio.gansu.dao.model.response.ChannelBean;
import com.solmelio.gansu.dao.model.response.news.NewsArticleBean;
import com.solmelio.gansu.dao.model.response.news.StyleCardBean;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.R2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/main/styleCardMoreActivity")
public class StyleCardMoreActivity extends BaseActivity {

    @BindView(R2.id.left_btn)
    ImageButton leftBtn;
    @BindView(R2.id.title_tv)
    TextView titleTv;
    @Autowired
    public StyleCardBean styleCardBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_style_card;
    }

    @Override
    protected void initData() {

        // Injection fills styleCardBean, which every later line of initData reads.
        ARouter.getInstance().inject(this);

        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setImageResource(R.drawable.ic_left_back_black);
        titleTv.setText(styleCardBean.getTitle());
        titleTv.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // For type 2, a ChannelBean built from the card's channel id and JSON path goes into the
        // bundle under "channel", with the card itself under "styleCardBean".
        if (styleCardBean.getCardType() == 2) {
            Bundle bundle = new Bundle();
            ChannelBean channelBean = new ChannelBean();
            channelBean.setId(styleCardBean.getChannelId());
            channelBean.setJsonPath(styleCardBean.getJsonPath());
            bundle.putParcelable("channel", channelBean);
            bundle.putParcelable("styleCardBean",styleCardBean);
            Fragment fragment = (Fragment) ARouter.getInstance().build("/news/fragment/NewsFragment")
                    .with(bundle).navigation();
            showFragment(R.id.fl_body_search, fragment);
        } else if (styleCardBean.getCardType() == 3){
            Fragment fragment = (Fragment) ARouter.getInstance().build("/main/NewsShortVideoFragment")
                    .withParcelable("styleCardBean", styleCardBean).navigation();
            showFragment(R.id.fl_body_search, fragment);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering only here means events still arrive after onStop, until the activity is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VideoShareEvent item) {
        // Builds share info from the event's article and overrides its type and id with the
        // article's content type and id. It then shows the share dialog with false as the third
        // argument.
        if (null != item) {
            NewsArticleBean newsArticleBean = item.getBean().getArticleBean();
            ShareInfo shareInfo = ShareInfo.getShareInfo(newsArticleBean);
            shareInfo.type = newsArticleBean.getContentType();
            shareInfo.id = newsArticleBean.getId();
            ShareDialogHelper.getInstance().showShare(activity, shareInfo, false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the activity becomes visible, and EventBus throws if an object is
        // registered twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}
