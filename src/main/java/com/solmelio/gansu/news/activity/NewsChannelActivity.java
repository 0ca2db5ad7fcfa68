/*
 * Lets the user edit their news channel list. initData injects the "channel" extra and splits
 * visible channels into fixed, subscribed and unsubscribed lists. It records each channel's alias
 * and subscription flag in tempChannels, then hands the three lists to a LabelSelectionFragment.
 * While open it keeps the channel from the last ChannelSelectEvent. On finish it posts a
 * ChannelListChangeEvent carrying that channel, whether the list differs from the snapshot, and
 * the fragment's current list.
 */
package com.solmelio.gansu.news.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.dao.model.events.ChannelListChangeEvent;
import com.solmelio.gansu.dao.model.events.ChannelSelectEvent;
import com.solmelio.gansu.dao.model.response.ChannelBean;
import com.solmelio.gansu.dao.model.response.ChannelListResult;
import com.solmelio.gansu.dao.model.response.ChannelTempBean;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.R2;
import com.solmelio.gansu.news.fragment.LabelSelectionFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description :频道编辑模块
 */

@Route(path = "/news/changeChannel")
public class NewsChannelActivity extends BaseActivity {


    private LabelSelectionFragment channelFragment;
    private ChannelBean selectedChannel;
    private String channelTag;
    /**
     * Snapshot taken in initData, in input order, of every visible channel's alias and flag (1 for
     * fixed or subscribed, 0 otherwise); hasChannelChanged compares against it.
     */
    List<ChannelTempBean> tempChannels=new ArrayList<>();

    @Autowired(name = "channel")
    ChannelListResult channelResult;


    /**
     * Bundle keys under which the three channel lists are passed to the fragment.
     */
    private static final String SELECTED_LABELS_KEY = "selected_labels";
    private static final String ALWAYS_SELECTED_LABELS_KEY = "always_selected_labels";
    private static final String UNSELECTED_LABELS_KEY = "unselected_labels";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_channel;
    }

    /**
     * Compares position by position over the length of the snapshot: a different alias at an
     * index, or a different default-subscription flag, counts as a change, so a pure reorder is
     * also reported. Example: snapshot [(A,1),(B,0)] against fragment list [B, A] differs at index
     * 0 and returns true.
     */
    private boolean hasChannelChanged() {
        List<ChannelBean> changedChannels = channelFragment.getSelectedChannels();
        for (int i = 0; i < tempChannels.size(); i++) {
            ChannelTempBean bean = tempChannels.get(i);
            ChannelBean changedChannel = changedChannels.get(i);
            if (!bean.getAlias().equals(changedChannel.getAlias()) || bean.getIsDefaultSub() != changedChannel.getIsDefaultSub()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void finish() {
        //如果更新了频道则刷新频道列表
        if (channelFragment != null && tempChannels != null) {
            // The event is posted before super.finish, so subscribers get it as this screen
            // closes, whether finish came from the toolbar or from back; selectedChannel is null
            // if no selection event arrived.
            EventBus.getDefault().post(new ChannelListChangeEvent(selectedChannel, hasChannelChanged(),channelFragment.getSelectedChannels()));
        }
        super.finish();
    }

    @Override
    protected void initData() {
        // Registration is guarded so a repeated initData does not register twice, which EventBus
        // would reject with an exception.
        if (!EventBus.getDefault().isRegistered(context)) {
            EventBus.getDefault().register(context);
        }
        // Injection must precede the loop, since it is what sets channelResult.
        ARouter.getInstance().inject(this);
        ArrayList<ChannelBean> selectedLabels = new ArrayList<>();
        ArrayList<ChannelBean> alwaysSelectedLabels = new ArrayList<>();
        ArrayList<ChannelBean> unSelectedLabels = new ArrayList<>();

        // Null entries and any with isshow other than 1 are skipped entirely; fixed channels go to
        // the always-selected list regardless of their subscription flag.
        for (ChannelBean bean:channelResult.getList()){
            if (bean ==null || bean.getIsshow()!=1){
                continue;
            }
            if (bean.getIsFixed()==1){
                tempChannels.add(new ChannelTempBean(bean.getAlias(),1));
                alwaysSelectedLabels.add(bean);
            }else{
                if (bean.getIsDefaultSub() ==1){
                    tempChannels.add(new ChannelTempBean(bean.getAlias(),1));
                    selectedLabels.add(bean);
                }else{
                    tempChannels.add(new ChannelTempBean(bean.getAlias(),0));
                    unSelectedLabels.add(bean);
                }
            }
        }

        Bundle fragmentBundle = new Bundle();
        fragmentBundle.putSerializable(SELECTED_LABELS_KEY, selectedLabels);
        fragmentBundle.putSerializable(ALWAYS_SELECTED_LABELS_KEY, alwaysSelectedLabels);
        fragmentBundle.putSerializable(UNSELECTED_LABELS_KEY, unSelectedLabels);

        // The fragment is obtained through its ARouter route with the three lists as arguments;
        // commitAllowingStateLoss lets the replace go through even after the activity state has
        // been saved.
        channelFragment = (LabelSelectionFragment) ARouter.getInstance().build("/news/LabelSelectionFragment")
                  .with(fragmentBundle)
                  .navigation();
        getSupportFragmentManager().beginTransaction()
                  .replace(R.id.content_view, channelFragment)
                  .commitAllowingStateLoss();
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChannelSelectEvent(ChannelSelectEvent event) {
        // Null events, or events without a channel, leave the previous selection in place.
        if (event == null || event.getChannelBean() == null) {
            return;
        }
        selectedChannel = event.getChannelBean();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.bind(this).unbind();
        EventBus.getDefault().unregister(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, and the screen stays open, while the fragment reports unsaved changes;
        // otherwise default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            LabelSelectionFragment fragment = channelFragment;
            if (fragment != null && fragment.hasUnsavedChanges()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R2.id.toolbar)
    public void onViewClicked() {
        finish();
    }
}
