/*
 * Shows an ad's pictures in a swipeable pager built from the ADDetailResponse that getInstance
 * stores in the arguments. initView turns each image into a routed photo fragment plus its
 * summary. It keeps fragments, summaries and the response's image list in the same order, so the
 * pager's current item indexes all three. A title shows the position, the count and the current
 * summary, with an optional description below. A PhotoLongClickEvent from the event bus opens a
 * bottom sheet whose only action hands the current picture to ImageUtils.saveBitmap.
 */
package com.solmelio.gansu.news.live.ad_fragment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.common.util.ImageUtils;
import com.solmelio.gansu.common.util.StatusBarUtils;
import com.solmelio.gansu.common.widget.CommonDialogFragment;
import com.solmelio.gansu.core.base.BasePresenterFragment;
import com.solmelio.gansu.dao.model.events.PhotoLongClickEvent;
import com.solmelio.gansu.dao.model.response.live.ADDetailResponse;
import com.solmelio.gansu.dao.presenter.news.AdDetailPresenter;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.R2;
import com.solmelio.gansu.news.adapter.TabPagerAdapter;
import com.solmelio.gansu.news.widget.ViewPagerFixed;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdPicFragment extends BasePresenterFragment<AdDetailPresenter> {
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_desc)
    TextView tvDesc;
    @BindView(R2.id.viewpager)
    ViewPagerFixed viewpager;
    @BindView(R2.id.fl_head)
    FrameLayout fl_head;
    private TabPagerAdapter pagerAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> summaries = new ArrayList<>();
    private ADDetailResponse detailResponse;
    /**
     * The open save sheet; its buttons dismiss through this field.
     */
    private CommonDialogFragment dialogFragment;
    @Override
    protected int getLayoutId() {
        // The status bar is made transparent here, when the layout is requested, which is why
        // initView sizes the head view to the status bar height.
        StatusBarUtils.setStatusBarTransparent(getActivity());
        return R.layout.fragment_ad_pic;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
    @OnClick({R2.id.left_btn})
    public void click(View view) {
        if (R.id.left_btn == view.getId()) {
            getActivity().finish();
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void longClick(final PhotoLongClickEvent event) {
         (dialogFragment = new CommonDialogFragment.Builder()
                .setLayoutId(R.layout.bottom_choose_image_dialog_layout)
                .setCancelable(true)
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(R.style.ActionSheetDialogAnimation)
                .setCanceledOnTouchOutside(true)
                .build(v-> bindDialogView(v))).show(getChildFragmentManager(), AdPicFragment.class.getName());
    }
    private void bindDialogView(View v) {
        Button btnCancel = v.findViewById(R.id.btnCancel);
        btnCancel.setTextColor(ContextCompat.getColor(btnCancel.getContext(),R.color.color_4385F4));
        btnCancel.setOnClickListener(v1 -> dialogFragment.dismiss());

        // Of the sheet's rows, only the first button stays visible, relabelled as save, beside
        // Cancel.
        v.findViewById(R.id.divider).setVisibility(View.GONE);

        v.findViewById(R.id.line_two).setVisibility(View.GONE);
        v.findViewById(R.id.v_divider).setVisibility(View.GONE);
        v.findViewById(R.id.line_three).setVisibility(View.GONE);



        Button line_one = v.findViewById(R.id.line_one);
        line_one.setTextColor(ContextCompat.getColor(btnCancel.getContext(),R.color.color_4385F4));
        line_one.setText(R.string.string_save);
        line_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current pager item picks the image; this works because pages were built one
                // per image list entry, in list order.
                saveImage(detailResponse.getImgList().get(viewpager.getCurrentItem()).getPath());
                dialogFragment.dismiss();
            }
        });
    }
    @Override
    protected void initView() {
        // Registration is guarded so a repeated initView does not register twice, which the event
        // bus would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (getArguments() != null && getArguments().getParcelable(ADDetailResponse.class.getName()) != null) {
            ViewGroup.LayoutParams layoutParams = fl_head.getLayoutParams();
            // The head view is as tall as the status bar, so the content starts below it.
            layoutParams.height = getStatusBarHeight(activity);
            fl_head.setLayoutParams(layoutParams);

            detailResponse = getArguments().getParcelable(ADDetailResponse.class.getName());
            // With no images the method stops here, leaving the pager empty and the title and
            // description as laid out.
            if (detailResponse.getImgList().isEmpty()) return;
            for (ADDetailResponse.ADImgResponse imgResponse : detailResponse.getImgList()) {
                final Bundle bundle = new Bundle();
                bundle.putString("photo_detail_imgsrc", imgResponse.getPath());
                Fragment fragment = (Fragment) ARouter.getInstance()
                        .build("/news/PhotoDetailFragment")
                        .with(bundle)
                        .navigation();
                fragments.add(fragment);
                summaries.add(imgResponse.getSummary());
            }
            setupViewPager();
            // The first page is titled directly, because page selection fires only on later
            // changes and not for the page first shown.
            updateTitle(0);
            if (TextUtils.isEmpty(detailResponse.getImgDesc())) tvDesc.setVisibility(View.GONE);
            else {
                tvDesc.setText(detailResponse.getImgDesc());
                tvDesc.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setupViewPager() {
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments,summaries);
        viewpager.setAdapter(pagerAdapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
               updateTitle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void saveImage(String path) {
        // The bitmap loads asynchronously and is saved only when ready; if it fails to load,
        // nothing is saved.
        ImageLoader2.loadImageAsClass(Bitmap.class, 1, activity, path, new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                ImageUtils.saveBitmap(activity, resource);
            }
        });
    }

    private void updateTitle(final int position) {
        // With three images on the second page, this reads 2/3, then two tabs, then that image's
        // summary, taken from the response rather than from summaries.
        tvTitle.setText(String.format("%s/%s\t\t%s", position + 1,
                fragments.size(),
                detailResponse.getImgList().get(position).getSummary()));
    }

    /**
     * The key is the response's class name, which is the key initView looks for.
     */
    public static AdPicFragment getInstance(ADDetailResponse res) {
        AdPicFragment fragment = new AdPicFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ADDetailResponse.class.getName(), res);
        fragment.setArguments(bundle);

        return fragment;
    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // If the platform has no such dimension, getIdentifier returns 0 and getDimensionPixelSize
        // throws Resources.NotFoundException.
        int resourceId = resources.getIdentifier("status_bar_height","dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }
}
