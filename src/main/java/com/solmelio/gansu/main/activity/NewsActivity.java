/*
 * Shows one channel's content on its own screen. The channel arrives as a parcelable "channel"
 * extra, its name becomes the title, and a fragment made by ChannelFragmentFactory fills the body.
 * The fragment is also registered with ModuleRegistry under its hash code and marked as the
 * secondary module. Leaving the screen stops the current video.
 */
package com.solmelio.gansu.main.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.widget.media.PdmiVideoManager;
import com.solmelio.gansu.dao.model.response.ChannelBean;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.launch.ChannelFragmentFactory;
import com.solmelio.module_uar.statistic.ModuleInfo;
import com.solmelio.module_uar.statistic.ModuleRegistry;

@Route(path = "/main/NewsActivity")
public class NewsActivity extends BaseActivity {

    @BindView(R.id.left_btn)
    ImageButton leftBtn;

    @BindView(R.id.title_tv)
    TextView titleTv;

    private static final String CHANNEL_KEY = "channel";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news;
    }

    @Override
    protected void initData() {
        // The extra is needed: the name and id are read from channelBean below without a null
        // check.
        ChannelBean channelBean = null;
        if(getIntent()!=null) {
            channelBean = getIntent().getParcelableExtra(CHANNEL_KEY);
        }
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setImageResource(R.drawable.ic_left_back_black);
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(channelBean.getName());

        Fragment fragment = ChannelFragmentFactory.createFragment(channelBean);
        showFragment(R.id.fl_content, fragment);
        leftBtn.setOnClickListener((v)-> finish());

        ModuleInfo info = new ModuleInfo(null, channelBean.getName(), channelBean.getId());
        // The fragment's hashCode is the key, and the same key goes to both addModule and
        // setSecondaryModule.
        ModuleRegistry.getInstance().addModule(fragment.hashCode(), info);
        ModuleRegistry.getInstance().setSecondaryModule(fragment.hashCode());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Playback is stopped after the base class has finished its own teardown.
        PdmiVideoManager.stopCurrent();
    }
}
