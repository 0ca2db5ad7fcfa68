/*
 * Shows a notice that an article or media item is not public, with the name and logo of another
 * site requested through the presenter. initView injects the routed type and otherSite, moves the
 * action bar below the status bar, shows a loading state and sends the request.
 * handleOtherSiteInfo then shows the site details or a no-data state, and handleError shows a
 * network error. onDestroyView releases the logo image.
 */
package com.solmelio.gansu.news.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.tools.ScreenUtils;
import com.solmelio.gansu.common.util.BitmapTransformer;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.base.BasePresenterFragment;
import com.solmelio.gansu.dao.model.params.news.OtherSiteParams;
import com.solmelio.gansu.dao.model.response.news.OtherSiteResult;
import com.solmelio.gansu.dao.presenter.news.OtherSitePersenter;
import com.solmelio.gansu.dao.wrapper.news.OtherSiteWrapper;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.R2;

@Route(path = "/news/NonPublicFragment")
public class NonPublicFragment extends BasePresenterFragment<OtherSitePersenter> implements OtherSiteWrapper.View {
    @BindView(R2.id.empty_view)
    EmptyLayout empty_view;

    @BindView(R2.id.left_btn)
    ImageButton left_btn;

    @BindView(R2.id.base_layout)
    FrameLayout base_layout;

    @BindView(R2.id.ic_other_close)
    ImageView ic_other_close;

    @BindView(R2.id.other_app_logo)
    ImageView other_app_logo;

    @BindView(R2.id.other_app_name)
    TextView other_app_name;

    @BindView(R2.id.tv_content)
    TextView tvContent;

    @BindView(R2.id.fl_action_bar)
    FrameLayout flActionBar;

    /**
     * TYPE_ARTICLE (1) selects the article text; any other value, TYPE_MEDIA included, selects the
     * media text.
     */
    @Autowired
    public int type;
    @Autowired
    public String otherSite;

    /**
     * Null until a non-null result arrives; until then a long press on the logo does nothing.
     */
    private OtherSiteResult otherSiteInfo;

    /**
     * The transformed logo; it is recycled and dropped in onDestroyView.
     */
    private Bitmap logoBitmap;

    public static final int TYPE_ARTICLE = 1;

    public static final int TYPE_MEDIA = 2;

    @Override
    public void setPresenter(OtherSiteWrapper.Presenter presenter) {
        // The cast requires the presenter to be an OtherSitePersenter.
        this.presenter=(OtherSitePersenter) presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_non_public;
    }

    @Override
    protected void initView() {
        // Must run before otherSite and type are read below, because injection fills them.
        ARouter.getInstance().inject(this);
        // The cast requires fl_action_bar to sit in a FrameLayout; its top margin becomes the
        // status bar height.
        FrameLayout.LayoutParams layoutParams= (FrameLayout.LayoutParams) flActionBar.getLayoutParams();
        layoutParams.setMargins(0,ScreenUtils.getStatusBarHeight(activity),0,0);
        flActionBar.setLayoutParams(layoutParams);

        empty_view.setErrorType(EmptyLayout.NETWORK_LOADING);
        // A presenter is created here only if setPresenter has not supplied one.
        if (presenter == null) {
            presenter = new OtherSitePersenter(getContext(),this);
        }
        OtherSiteParams otherSiteParams=new OtherSiteParams();
        otherSiteParams.setOtherSite(otherSite);
        presenter.requestOtherSiteInfo(otherSiteParams);
        //返回
        left_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        ic_other_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        //跳转应用市场或者下载链接
        other_app_logo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The press is consumed only when a download URL exists, even if no app can open
                // it; otherwise false lets the long press pass on.
                if (otherSiteInfo != null&&!TextUtils.isEmpty(otherSiteInfo.getDownloadUrl())){
                    Uri uri = Uri.parse(otherSiteInfo.getDownloadUrl());
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // No installed app can open the download URL.
                    }
                    return true;
                }
                return false;
            }
        });
       if (type==TYPE_ARTICLE){
           tvContent.setText(R.string.string_non_public_article);
       }else {
           tvContent.setText(R.string.string_non_public_media);
       }


    }

    @Override
    public void handleOtherSiteInfo(OtherSiteResult otherSiteResult) {
        // A null result shows the no-data state and leaves base_layout as the layout set it.
        if (otherSiteResult != null) {
            otherSiteInfo=otherSiteResult;
            base_layout.setVisibility(View.VISIBLE);
            empty_view.setErrorType(EmptyLayout.HIDE_LAYOUT);

            ImageLoader2.loadImageAsClass(Bitmap.class, 1, getContext(),otherSiteResult.getLogo(), new CustomViewTarget<ImageView, Bitmap>(other_app_logo) {
                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {

                }

                @Override
                protected void onResourceCleared(@Nullable Drawable placeholder) {

                }

                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // The transform receives the download URL and the loaded bitmap. The logo
                    // changes only if it returns a bitmap, and load failures and clears leave the
                    // view unchanged.
                    logoBitmap = BitmapTransformer.transform(getContext(),otherSiteResult.getDownloadUrl(),resource);

                    if (logoBitmap != null) {
                        other_app_logo.setImageBitmap(logoBitmap);
                    }
                }
            });
            other_app_name.setText(otherSiteResult.getName());
        } else {
            empty_view.setErrorType(EmptyLayout.NODATA);
        }



    }

    @Override
    public void handleError(boolean show, String errId, int code, String message) {
        // Every error shows the network error state, whatever the arguments.
        empty_view.setErrorType(EmptyLayout.NETWORK_ERROR);
    }


    @Override
    public boolean onBackPressed() {
        // Returning false leaves back handling to the host.
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The image load on the logo view is cleared before the transformed bitmap is recycled and
        // set to null.
        if (other_app_logo != null) {
            ImageLoader2.clearImage(getContext(),other_app_logo);
        }
        if (logoBitmap!=null){
            logoBitmap.recycle();
            logoBitmap=null;
        }
    }
}
