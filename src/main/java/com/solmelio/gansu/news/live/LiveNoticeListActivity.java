/*
 * Shows the live-preview list screen. It turns on the title bar's back arrow, title and divider,
 * then puts the fragment returned by NavigationUtils for route "/news/liveNoticeListFragment" into
 * fl_content. The back arrow finishes the activity.
 */
package com.solmelio.gansu.news.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.R2;

/**
 * Opened through ARouter by this path.
 */
@Route(path = "/news/liveNoticeListActivity")
public class LiveNoticeListActivity extends BaseActivity {
    @BindView(R2.id.left_btn)
    ImageView back_view;
    @BindView(R2.id.title_tv)
    TextView titleTv;
    @BindView(R2.id.title_divider)
    View title_divider;

    @Override
    protected void initData() {
        back_view.setVisibility(View.VISIBLE);
        back_view.setImageResource(R.drawable.ic_left_back_black);
        titleTv.setVisibility(View.VISIBLE);
        title_divider.setVisibility(View.VISIBLE);
        // The title text is the Chinese label for live previews.
        titleTv.setText("直播预告");
        Fragment fragment = NavigationUtils.getFragment("/news/liveNoticeListFragment");
        showFragment(R.id.fl_content, fragment);
        back_view.setOnClickListener((view)->{
            LiveNoticeListActivity.this.finish();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_style_card;
    }
}
