/*
 * Shows a swipeable gallery of pictures with a page counter, in one of two modes chosen by whether
 * the intent carries an article id. Without an id, the comma-separated picture string from the
 * intent fills the pager at once, and the comment bar and right button are hidden. With an id, the
 * presenter requests the article detail, and handleNewsDetailResult fills the picture list, the
 * description panel and the bottom bar before it builds the pager. Collect, praise and comment
 * actions all wait for that detail, and the bottom bar is updated from the presenter's callbacks.
 */
package com.solmelio.gansu.news.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.widget.BottomBar;
import com.solmelio.gansu.dao.logic.news.RequestNewsDetailLogic;
import com.solmelio.gansu.dao.model.params.news.AddCollectParams;
import com.solmelio.gansu.dao.model.params.news.CancelCollectParams;
import com.solmelio.gansu.dao.model.params.news.NewsAddPraiseParams;
import com.solmelio.gansu.dao.model.params.news.NewsDetailParams;
import com.solmelio.gansu.dao.model.response.news.ArticleDetailResult;
import com.solmelio.gansu.dao.model.response.news.CommentActionBean;
import com.solmelio.gansu.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;
import com.solmelio.gansu.dao.presenter.news.NewsDetailActivityPresenter;
import com.solmelio.gansu.dao.wrapper.news.NewsDetailActivityWrapper;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.fragment.PhotoDetailFragment;
import com.solmelio.gansu.news.widget.PhotoBottomLayout;
import com.solmelio.gansu.news.widget.ViewPagerFixed;
import com.solmelio.module_uar.bean.param.PageInfoBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 图集 - swipes through pictures. Either the pictures come in "picString" (comma separated, the
 * one at "photo_index" shown first), or "mArticleId" names a gallery article whose pictures,
 * description, collect and praise state come from the server.
 */
@Route(path = "/news/photoDetail")
public class PhotoDetailActivity extends BaseActivity<NewsDetailActivityPresenter>
        implements NewsDetailActivityWrapper.View {

    ImageButton leftBtn;
    ViewPagerFixed viewpager;
    TextView tvNum;
    TextView tvSavePic;
    PhotoBottomLayout bottomContainer;
    RelativeLayout ll_detail_comment;
    LottieAnimationView lottieAnimationView;
    BottomBar mBottomBar;
    ImageView right_btn;

    /**
     * Backs both the pager adapter and the counter. It is filled once per mode, either by initData
     * from the intent or by handleNewsDetailResult from the server, before showPictures sets the
     * adapter.
     */
    private final List<String> pictures = new ArrayList<>();
    private String articleId;
    /**
     * Stays null until the server detail arrives, and always in the intent-only mode, so every
     * bottom-bar action returns early while it is null.
     */
    private ArticleDetailResult articleDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_detail;
    }

    @Override
    protected void initData() {
        // A non-empty id selects the server mode below; an empty or missing id falls back to the
        // intent's picture string.
        articleId = getIntent().getStringExtra("mArticleId");
        String picString = getIntent().getStringExtra("picString");
        int index = getIntent().getIntExtra("photo_index", 0);
        // Registered before any adapter is set, so the counter follows swipes in both modes.
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showNumber(position);
            }
        });
        if (!TextUtils.isEmpty(articleId)) {
            ll_detail_comment.setVisibility(View.VISIBLE);
            initBottomBar();
            NewsDetailParams params = new NewsDetailParams();
            params.setId(articleId);
            params.setContentType(2);
            // The pager stays empty until the response reaches handleNewsDetailResult, which
            // builds it.
            presenter.requestNewsDetailResult(params);
        } else {
            ll_detail_comment.setVisibility(View.GONE);
            right_btn.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(picString)) {
                // Example: "a.jpg, ,b.jpg " splits into three parts, and trimming drops the blank
                // one. That leaves a.jpg and b.jpg, so the counter starts at 1/2.
                for (String url : Arrays.asList(picString.split(","))) {
                    if (!TextUtils.isEmpty(url.trim())) {
                        pictures.add(url.trim());
                    }
                }
            }
            showPictures(index);
        }
    }

    private void showPictures(int index) {
        // Each position gets a new PhotoDetailFragment whose only argument is that picture's URL,
        // so any page can be recreated from pictures alone.
        viewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                PhotoDetailFragment fragment = new PhotoDetailFragment();
                Bundle args = new Bundle();
                args.putString("photo_detail_imgsrc", pictures.get(position));
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public int getCount() {
                return pictures.size();
            }
        });
        // An index outside the list is ignored and the pager keeps its current item, which is 0
        // right after a new adapter; for example, photo_index 7 with 5 pictures opens on 1/5.
        if (index >= 0 && index < pictures.size()) {
            viewpager.setCurrentItem(index);
        }
        // Called directly because the page listener fires only when the selected page changes, so
        // opening on the first page would otherwise leave the counter unset.
        showNumber(viewpager.getCurrentItem());
    }

    private void showNumber(int position) {
        // Position is zero-based, so position 2 of 5 shows 3/5; an empty list shows no text rather
        // than 1/0.
        tvNum.setText(pictures.isEmpty() ? "" : (position + 1) + "/" + pictures.size());
    }

    /**
     * Installed only in the server mode, where the bar is visible.
     */
    private void initBottomBar() {
        mBottomBar.setBottomClickListener(new BottomBar.OnBottomClickListener() {
            @Override
            public void onCollectClick(int isCollect) {
                if (articleDetail == null) return;
                // isCollect 0 means not yet collected, so the tap adds a collect and any other
                // value cancels it. The bar changes only later, in handleAddCollect or
                // handleCancelCollect.
                if (isCollect == 0) {
                    AddCollectParams params = new AddCollectParams();
                    params.setContentId(articleId);
                    presenter.addCollect(params);
                } else {
                    CancelCollectParams params = new CancelCollectParams();
                    params.setContentIds(articleId);
                    presenter.cancelCollect(params);
                }
            }

            @Override
            public void onPraiseClick(int state) {
                if (articleDetail == null) return;
                NewsAddPraiseParams params = new NewsAddPraiseParams();
                params.setId(articleId);
                // State 1 means already praised, so the tap withdraws the praise; any other value
                // adds one.
                if (state == 1) {
                    presenter.cancelPraise(params);
                } else {
                    presenter.addPraise(params);
                }
            }

            // All three comment entry points open the same comment screen.
            @Override
            public void onCommentHiddenClick() {
                openComments();
            }

            @Override
            public void onCommentShownClick() {
                openComments();
            }

            @Override
            public void onCommentTextClick() {
                openComments();
            }
        });
    }

    private void openComments() {
        if (articleDetail == null) return;
        // The comment screen receives the loaded detail with its comment total, plus page info
        // carrying the detail's id, title and content type.
        CommentActionBean bean = new CommentActionBean();
        bean.setArticleDetailResult(articleDetail);
        bean.setCommentTotal(articleDetail.getCommentCount());
        PageInfoBean info = new PageInfoBean();
        info.setContentId(articleDetail.getId());
        info.setTitle(articleDetail.getTitle());
        info.setContentType(articleDetail.getContentType());
        NavigationUtils.openNewsComments(bean, activity, info);
    }

    /**
     * Handles three buttons: back, save (which only shows a notice), and the right button, which
     * shows or hides the bottom description panel.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_btn) {
            onBackPressed();
        } else if (id == R.id.tv_save) {
            // Saving needs the device's picture store; here the picture stays in the viewer.
            ToastUtils.showShort(getString(R.string.news_photo_save_unavailable));
        } else if (id == R.id.right_btn) {
            bottomContainer.setVisibility(bottomContainer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void setPresenter(NewsDetailActivityWrapper.Presenter presenter) {
        // The cast throws ClassCastException for any presenter that is not a
        // NewsDetailActivityPresenter.
        this.presenter = (NewsDetailActivityPresenter) presenter;
    }

    @Override
    public void handleNewsDetailResult(NewsDetailResult newsDetailResult) {
        // Stored even when null, which leaves every bottom-bar action disabled and the pager
        // unbuilt.
        articleDetail = newsDetailResult.getArticleDetailResult();
        if (articleDetail == null) return;
        if (articleDetail.getPicList() != null) {
            // Appended to what the list already holds; in this mode initData adds nothing, so the
            // list holds just the server pictures.
            pictures.addAll(articleDetail.getPicList());
        }
        bottomContainer.setContent(articleDetail.getTitle(), articleDetail.getHtmlDescription(), false);
        mBottomBar.updateComment(articleDetail.getCommentCount(), false, articleDetail.getIsShield(), articleDetail.getIsComment());
        mBottomBar.updatePraise(articleDetail.getPraiseCount(), articleDetail.getIsPraise(), articleDetail.getOpenPraise());
        mBottomBar.setIsCollect(articleDetail.getIsCollect());
        // The pager is built only now that pictures is filled, and the start index is read again
        // from the intent.
        showPictures(getIntent().getIntExtra("photo_index", 0));
    }

    @Override
    public void handleRelatedContent(NewsContentResult result) {
    }

    @Override
    public void handleAddCollect(CommonResponse newsAddCollectResult) {
        // Both the detail and the bar are set, so the next collect tap sends the opposite request.
        articleDetail.setIsCollect(1);
        mBottomBar.setIsCollect(1);
    }

    @Override
    public void handleCancelCollect(CommonResponse commonResponse) {
        articleDetail.setIsCollect(0);
        mBottomBar.setIsCollect(0);
    }

    @Override
    public void handleAddPraise(NewsPraiseBean newsAddPraiseResult) {
        articleDetail.addPraise(true);
        articleDetail.setIsPraise(1);
        // The count is read back from articleDetail after addPraise, so the bar shows the detail's
        // own tally.
        mBottomBar.updatePraise(articleDetail.getPraiseCount(), 1, articleDetail.getOpenPraise());
        // The animation view is made visible before it plays and is not hidden again here.
        lottieAnimationView.setVisibility(View.VISIBLE);
        lottieAnimationView.playAnimation();
    }

    @Override
    public void handleCancelPraise(NewsPraiseBean commonResponse) {
        articleDetail.addPraise(false);
        articleDetail.setIsPraise(0);
        // Same order as adding: the detail is updated first, then the bar reads its count back.
        mBottomBar.updatePraise(articleDetail.getPraiseCount(), 0, articleDetail.getOpenPraise());
    }

    @Override
    public void handleArticlesTxtInfo(GetArticlesTxtInfoResponse commonResponse) {
    }

    @Override
    public void handleError(boolean isNeedLogout, String method, int errorCode, String errorMsg) {
        // A failure of the detail request itself shows no toast, while errors from other requests,
        // such as collect or praise, show the server's message. The class-name comparison ignores
        // case.
        if (!RequestNewsDetailLogic.class.getName().equalsIgnoreCase(method)) {
            ToastUtils.showShort(errorMsg);
        }
    }
}
