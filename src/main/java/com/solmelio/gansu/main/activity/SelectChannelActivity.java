/*
 * Shows the channels passed in the "channel" parcelable list extra as a three-column grid and
 * reports the tapped channel through EventBus. A tap posts ChannelSelectEvent with the whole
 * ChannelBean, then ChannelSelectOpenEvent with its id, and closes the screen. The back button
 * closes the screen without posting anything.
 */
package com.solmelio.gansu.main.activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.dao.model.events.ChannelSelectEvent;
import com.solmelio.gansu.dao.model.events.ChannelSelectOpenEvent;
import com.solmelio.gansu.dao.model.response.ChannelBean;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.R2;
import com.solmelio.gansu.main.adapter.ChannelAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/main/selectChannelActivity")
public class SelectChannelActivity extends BaseActivity {


    @BindView(R2.id.rec_channel)
    LRecyclerView recChannel;
    private ChannelAdapter channelAdapter;
    private ArrayList<ChannelBean> channelList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_channel;
    }

    @Override
    protected String getStatusBarColorHex() {
        // Returns null to the base class instead of a colour string.
        return null;
    }

    @Override
    protected void initData() {
        // Read before initRecyclerView, which hands this list to the adapter.
        channelList = getIntent().getParcelableArrayListExtra("channel");
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Three spans per row; the vertical orientation matches GridLayoutManager's default.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(context, 3);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recChannel.setLayoutManager(linearLayoutManager);
        channelAdapter = new ChannelAdapter(context);
        channelAdapter.updateItems(true, channelList);
        // The adapter is wrapped in LRecyclerViewAdapter for LRecyclerView, while the click
        // listener stays on the inner ChannelAdapter.
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(channelAdapter);
        recChannel.setAdapter(lRecyclerViewAdapter);
        channelAdapter.setItemClickListener(new BaseItemAdapter.ItemClickListener() {
            @Override
            public void itemClick(int position, Object data) {
                ChannelBean channelBean = (ChannelBean) data;
                // Both events are posted before finish, in this order: the bean first, then its
                // id.
                EventBus.getDefault().post(new ChannelSelectEvent(channelBean));
                EventBus.getDefault().post(new ChannelSelectOpenEvent(channelBean.getId()));
                finish();
            }
        });
    }


    @OnClick(R2.id.rl_back)
    public void onViewClicked() {
        this.finish();
    }
}
