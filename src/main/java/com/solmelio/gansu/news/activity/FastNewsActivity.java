/*
 * Shows a channel's news list under a header image that collapses and fades in the title bar as
 * the list scrolls. ARouter injects a StyleCardBean from the intent, and it supplies the channel
 * id and the header image. requestNewsList pages through NewsListPresenter with the inherited
 * pageIndex and pageSize, and handleNewsListResponse appends results to a FastNewsAdapter shown
 * under a sticky header. The scroll effect depends on bannerHeight and headerTopMargin, which are
 * read on the first window focus, so it stays inactive until then.
 */
package com.solmelio.gansu.news.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.luck.picture.lib.immersive.LightStatusBarUtils;
import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.common.util.StatusBarUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.dao.model.params.news.NewsContentListParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.StyleCardBean;
import com.solmelio.gansu.dao.presenter.news.NewsListPresenter;
import com.solmelio.gansu.dao.wrapper.news.NewsListWrapper;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.R2;
import com.solmelio.gansu.news.adapter.FastNewsAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.ArrayList;

@Route(path = "/news/FastNewsActivity")
public class FastNewsActivity extends BaseActivity<NewsListPresenter> implements NewsListWrapper.View {


    /**
     * Copied from styleCard on every request.
     */
    private String channelId;
    /**
     * Made lazily on the first request and reused after that; all list requests go through it.
     */
    private NewsListWrapper.Presenter listPresenter;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.iv_bac)
    ImageView ivBac;
    @BindView(R2.id.iv_back)
    ImageView back;
    @BindView(R2.id.rv_list)
    RecyclerView rvList;
    @BindView(R2.id.sticky_layout)
    StickyHeaderLayout headerLayout;
    @BindView(R2.id.smart_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.empty_view)
    EmptyLayout emptyView;


    /**
     * Injected in initData from the "styleCardBean" extra; initData and every request read its
     * channel id.
     */
    @Autowired(name = "styleCardBean")
    StyleCardBean styleCard;
    private NewsContentListParams listParams;
    private FastNewsAdapter adapter;
    /**
     * Holds the total reported by the latest response.
     */
    private int total;

    /**
     * Stays 0 until the first window focus, and while it is 0 the banner and header scroll effect
     * is skipped.
     */
    private int bannerHeight;

    /**
     * The sticky header's top margin from the layout, read on the first focus; a value of 0 also
     * means "not read yet".
     */
    private int headerTopMargin;

    /**
     * Running sum of every vertical scroll delta since creation; it can drop below zero.
     */
    int scrollOffset=0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fast_news;
    }

    @Override
    public void setPresenter(NewsListWrapper.Presenter presenter) {
        this.presenter = (NewsListPresenter) presenter;
    }


    /**
     * Shows the title at full opacity with the dark back icon when the list cannot load, so the
     * page still has a header without any scroll.
     */
    private void showTitleBar() {
        tvTitle.setAlpha(1f);
        tvTitle.setVisibility(View.VISIBLE);
        back.setVisibility(View.VISIBLE);
        back.setImageResource(R.drawable.ic_left_back_black);
    }

    @Override
    public void handleError(boolean show, String errMsg, int code, String realMsg) {
        // Both indicators are finished as failed, so whichever one was running stops.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
        // The error view replaces content only when nothing is shown yet.
        if (adapter.getItemCount() == 0) {
            // network error state
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
            showTitleBar();
        }
    }

    @Override
    public void handleNewsListResponse(NewsContentResult newsContentResult) {
        total = newsContentResult.getTotal();
        refreshLayout.finishRefresh(true);
        refreshLayout.finishLoadMore(true);
        if (newsContentResult.getList() != null && newsContentResult.getList().size() > 0) {
            adapter.addNewsItems(newsContentResult.getList());
        }
        // pageIndex is the page number sent next, and it rises after every response, empty ones
        // too.
        pageIndex++;
        // No groups after appending means the channel has no data at all.
        if (adapter.getGroupCount() == 0) {
            // no data state
            emptyView.setErrorType(EmptyLayout.NODATA);
        }
        // Paging stops once the held item count equals the reported total, e.g. a total of 25 with
        // 25 items loaded.
        if (newsContentResult.getTotal() == adapter.getTotalItemCount()) {
            refreshLayout.setNoMoreData(true);
        }
    }

    /**
     * listPresenter is made on the first request and listParams is reused; channel, page (pageIndex)
     * and size (pageSize) are set again each call.
     */
    private void requestNewsList() {
        if (listPresenter == null) {
            listPresenter = new NewsListPresenter(context, this);
        }
          if (listParams==null){
              listParams = new NewsContentListParams();
          }
        // The channel id is read again from styleCard on each request.
        channelId = styleCard.getChannelId();
        listParams.setChannelId(channelId);
        listParams.setPageNum(pageIndex);
        listParams.setPageSize(pageSize);
        listPresenter.requestNewsList(listParams);
    }


    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        // This is the same rv_list view that ButterKnife binds to rvList.
        RecyclerView listView = findViewById(R.id.rv_list);
        LightStatusBarUtils.setImmersiveStatusBar(getWindow());

        back.setOnClickListener(v -> finish());
        StatusBarUtils.applyStatusBarStyle(this);
        //注意，toolbar 要使用getLayoutParams，而不是getMarginLayoutParams
        ConstraintLayout.LayoutParams titleParams = (ConstraintLayout.LayoutParams) tvTitle.getLayoutParams();
        // The title bar is 38dp plus the status bar height, so it reaches below the status bar in
        // immersive mode.
        titleParams.height = DensityUtils.dp2px(38f) + DensityUtils.getStatusBarHeight(this);
        tvTitle.setLayoutParams(titleParams);

        // The adapter starts empty and is given the channel id.
        adapter=new FastNewsAdapter(this, new ArrayList<>(),styleCard.getChannelId());
        listView.setAdapter(adapter);
        headerLayout.setSticky(true);


        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The offset accumulates before the empty check, so it stays in step with the list
                // even before items arrive.
                scrollOffset+=dy;
                if (adapter.getTotalItemCount() == 0) return;
                //滑动监听用于处理条漂浮在banner上时需要的一些改变
                if (bannerHeight > 0) {

                    // rat runs from 0 to 1 across the banner; e.g. with bannerHeight 405 and
                    // scrollOffset 135, rat is 0.333, the title alpha is 0.333, the banner margin
                    // is -135, and the header margin is two thirds of headerTopMargin plus one
                    // third of the title height.
                    float rat = (float) scrollOffset / (float) (bannerHeight);
                    tvTitle.setAlpha( scrollOffset <= bannerHeight? rat:1f);
                    // The white back icon is used only at or above the top, where it sits over the
                    // banner image.
                    back.setImageResource(scrollOffset<=0?R.drawable.ic_left_back_white:R.drawable.ic_left_back_black);
                    if (scrollOffset <= bannerHeight) {
                        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) ivBac.getLayoutParams();
                        param.topMargin = -scrollOffset;
                        ivBac.setLayoutParams(param);
                        LinearLayout.LayoutParams headerParams = (LinearLayout.LayoutParams) headerLayout.getLayoutParams();
                        headerParams.topMargin = (int) (headerTopMargin * (1 - rat) + tvTitle.getLayoutParams().height * rat);
                        headerLayout.setLayoutParams(headerParams);
                    }
                }
                // Past the banner, the margins are clamped: the banner is fully hidden and the
                // header is pinned just under the title bar.
                if (scrollOffset >= bannerHeight && bannerHeight > 0) {
                    LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) ivBac.getLayoutParams();
                    param.topMargin = -bannerHeight;
                    ivBac.setLayoutParams(param);
                    LinearLayout.LayoutParams headerParams = (LinearLayout.LayoutParams) headerLayout.getLayoutParams();
                    headerParams.topMargin = tvTitle.getLayoutParams().height;
                    headerLayout.setLayoutParams(headerParams);

                } else if (scrollOffset < 0) {
                    LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) ivBac.getLayoutParams();
                    param.topMargin = 0;
                    ivBac.setLayoutParams(param);
                    LinearLayout.LayoutParams headerParams = (LinearLayout.LayoutParams) headerLayout.getLayoutParams();
                    headerParams.topMargin = -DensityUtils.dp2px(30f);
                    headerLayout.setLayoutParams(headerParams);
                }
            }
        });
        requestNewsList();

        // Pull-to-refresh is turned off; more pages come through the load-more footer.
        refreshLayout.setEnableRefresh(false);

        refreshLayout.setOnRefreshListener(refreshLayout ->{
            // Clears the adapter's grouped items and the no-more flag before it reloads.
            adapter.clearDays();
            refreshLayout.setNoMoreData(false);
            requestNewsList();
        });
        // Each load-more requests the current pageIndex, which every response has already
        // advanced.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> requestNewsList());
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));

        emptyView.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry from the empty view clears the held items and the no-more state, then
                // shows loading while the request runs.
                adapter.clearDays();
                refreshLayout.setNoMoreData(false);
                requestNewsList();
                // loading state
                emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
            }
        });

        // The header image is loaded only when the card has a non-empty image URL.
        if (!TextUtils.isEmpty(styleCard.getHeadImg())) {
            ImageLoader2.loadImage(
                    0, this, ivBac, styleCard.getHeadImg());
        }
        ViewGroup.LayoutParams lp=ivBac.getLayoutParams();
        // The banner height is 3/8 of the screen width, the same formula used for bannerHeight;
        // e.g. a width of 1080 gives 405.
        lp.height=DensityUtils.getScreenWidth(this) * 3 / 8;
        ivBac.setLayoutParams(lp);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Losing focus changes nothing.
        if (!hasFocus) {
            return;
        }
        // The measurements are taken once, on the first focus gain after layout, while
        // headerTopMargin is still 0.
        if (headerTopMargin == 0) {
            bannerHeight = DensityUtils.getScreenWidth(this) * 3 / 8;
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) headerLayout.getLayoutParams();
            headerTopMargin = params.topMargin;
        }
    }
}
