/*
 * Displays one ad: ARouter injects the ADDetailResponse passed in the launch intent, and that
 * response's ad type chooses which fragment is placed in fl_container.
 */
package com.solmelio.gansu.news.live;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.dao.model.response.live.ADDetailResponse;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.live.ad_fragment.AdPicFragment;
import com.solmelio.gansu.news.live.ad_fragment.AdVideoFragment;
import com.solmelio.gansu.news.live.ad_fragment.AdWebViewFragment;

@Route(path = "/news/AdDetailActivity")
public class AdDetailActivity extends BaseActivity {

    @Autowired(name = "ADDetailResponse")
    ADDetailResponse adDetailResponse;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ad_detail;
    }

    @Override
    protected void initData() {
        // Must come first: it fills adDetailResponse from the intent, and each type check below
        // dereferences that field.
        ARouter.getInstance().inject(this);
        // 视频广告页
        if (adDetailResponse.getAdType() == 1) {
            showFragment(R.id.fl_container, AdVideoFragment.getInstance(adDetailResponse));
        }
        else if (adDetailResponse.getAdType() == 2) {
            showFragment(R.id.fl_container, AdWebViewFragment.getInstance(adDetailResponse));
        }
        // 图片广告
        else if (adDetailResponse.getAdType() == 3) {
            showFragment(R.id.fl_container, AdPicFragment.getInstance(adDetailResponse));
        }
        else if (adDetailResponse.getAdType() == 4) {
            showFragment(R.id.fl_container, AdWebViewFragment.getInstance(adDetailResponse));
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
