/*
 * Shows a topic screen with a title bar, back and share icons, and a pull-to-refresh list inside a
 * custom scroll view. initData injects route arguments and calls initViews, and onNewIntent runs
 * the same setup again on the existing instance. buildContentItems flattens the channel data in
 * specialResponse into one list in which each channel's header comes before its articles. The
 * scroll listener compares scroll offsets with the summed heights of the list children up to each
 * channel boundary, using countItemsUpTo to turn a channel index into a child count.
 */
package com.solmelio.gansu.news.detail;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.solmelio.gansu.common.widget.CustomerScrollView;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.DividerUtils;
import com.solmelio.gansu.dao.model.response.SpecialListResponse;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.R2;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/news/topicDetail")
public class SpecialActivity extends BaseActivity {

    @BindView(R2.id.left_btn)
    ImageButton leftBtn;
    @BindView(R2.id.title_tv)
    TextView titleTv;
    @BindView(R2.id.right_btn)
    ImageButton rightBtn;
    @BindView(R2.id.ll_features_head)
    LinearLayout llFeaturesHead;
    @BindView(R2.id.recyclerview)
    LRecyclerView recyclerView;
    @BindView(R2.id.activity_feature)
    CustomerScrollView activityFeature;

    /**
     * Kept so that initViews can remove the previous divider before adding a new one when it runs
     * again from onNewIntent.
     */
    protected com.github.jdsjlzx.ItemDecoration.DividerDecoration itemDecoration;
    /**
     * Flattened rows in channel order: a header built from the channel name, then that channel's
     * content items.
     */
    private List<SpecialListResponse.DatalistBean.ContentListBean> contentItems= new ArrayList<>();
    private List<String> channelNames = new ArrayList<>();
    SpecialListResponse specialResponse;
    private boolean scrollEnabled = true;

    /**
     * Only the left button has an action here, and that action closes the screen.
     */
    @OnClick({R2.id.left_btn, R2.id.right_btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_btn) {
            finish();
        }
    }

    private void setupScrollListener() {
        for (int i = 0; i < specialResponse.getChannels().size(); i++) {
        }
        activityFeature.setScrollListener(new CustomerScrollView.ScrollListener() {
            @Override
            public void onScrollChanged(int scrollX, int scrollY, int oldX, int oldY) {
                // scrollEnabled is false only while this callback runs, and it is restored before
                // the callback returns.
                scrollEnabled = false;
                if (channelNames.size()>1){
                    if (scrollY > oldY){                          //系统开始向下滚动了
                        for(int i = 1; i < channelNames.size(); i++){
                            // Compares the scroll offset with the total height of the children
                            // before channel i's header, for channels 1 onward.
                            if (scrollY > sumChildHeights(i)){
                                sumChildHeights(i+1);
                            }
                        }

                    }else {
                        // Scrolling up walks the channels from the last index down to 1, using the
                        // same comparison.
                        for(int i = channelNames.size(); i > 0; i--){   //系统开始往上滑动了
                            if (scrollY > sumChildHeights(i)){
                                sumChildHeights(i+1);
                            }
                        }
                    }
                }
                scrollEnabled = true;
            }
        });
    }

    //用来获取每个长列表的数据的总高度
    private int sumChildHeights(int index) {
        // getChildAt indexes the children the layout manager currently has attached, not adapter
        // positions, so the sum covers only the first attached children.
        int totalHeight = 0;
        for (int i = 0; i < countItemsUpTo(index); i++) {
            totalHeight += recyclerView.getLayoutManager().getChildAt(i).getHeight();
        }
        return totalHeight;
    }

    // 计算从RecyclerView开始位置到第 index 个 ChannelsBean 之前所有 item 的数量和
    private int countItemsUpTo(int index) {
        // Example: with content lists of sizes 3 and 4, index 2 gives 3 + 4 + 2 = 9, which is the
        // rows of both channels plus their two headers; index 0 gives 0.
        int itemCount = 0;
        for (int i = 0; i < index; i++) {
            itemCount += specialResponse.getDatalist().get(i).getContentList().size();
        }
        // 由于 ChannelsBean 本身也算作一个 item，所以需要加上索引值
        itemCount += index;
        return itemCount;
    }
    private void initViews() {
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.news_special);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setImageResource(R.drawable.ic_left_back_black);
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageResource(R.drawable.ic_share_black);
        // Removing the old decoration first keeps repeated setup from stacking dividers.
        if (itemDecoration != null) {
            recyclerView.removeItemDecoration(itemDecoration);
        }
        itemDecoration = DividerUtils.getItemDecoration();
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(23);
        recyclerView.setFooterViewHint(getString(R.string.list_footer_loading),
                getString(R.string.list_footer_end),
                getString(R.string.list_footer_network_error));
    }
    private void buildContentItems() {
        // Channel i is paired with datalist entry i by position, so datalist needs at least as
        // many entries as there are channels. Example: channels A and B with 2 and 1 items give A
        // header, a1, a2, B header, b1.
        for (int i = 0; i < specialResponse.getChannels().size(); i++) {
            SpecialListResponse.DatalistBean.ContentListBean channelHeader = new SpecialListResponse.DatalistBean.ContentListBean();
            channelHeader.setContentType(99);
            channelHeader.setTitle(specialResponse.getChannels().get(i).getName());
            channelNames.add(specialResponse.getChannels().get(i).getName());
            contentItems.add(channelHeader);
            for (int j = 0; j < specialResponse.getDatalist().get(i).getContentList().size(); j++) {
                contentItems.add(specialResponse.getDatalist().get(i).getContentList().get(j));
            }
        }
    }

    @Override
    protected void initData() {
        // Route arguments are injected before the views are set up.
        ARouter.getInstance().inject(this);
        initViews();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-running initData on a new intent reconfigures the same views; the decoration removal
        // in initViews prevents duplicate dividers.
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_special;
    }

    @Override
    protected String getStatusBarColorHex() {
        return null;
    }
}
