/*
 * Shows one full-size photo from a URL passed in the arguments, with a progress bar while it
 * loads. onCreateView binds the views, reads the URL and starts the Glide load. onResume attaches
 * tap and long-press listeners that post click events on the default EventBus for whatever hosts
 * the photo pages. When the "WIFI_SWITCH" preference is on and Wi-Fi is not connected, the image
 * is taken only from Glide's cache.
 */
package com.solmelio.gansu.news.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bluemobi.dylan.photoview.library.PhotoView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.solmelio.gansu.common.util.NetworkUtils2;
import com.solmelio.gansu.common.util.SpUtils;
import com.solmelio.gansu.core.base.BaseFragment;
import com.solmelio.gansu.dao.model.events.PhotoClickEvent;
import com.solmelio.gansu.dao.model.events.PhotoLongClickEvent;
import com.solmelio.gansu.news.R;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/news/PhotoDetailFragment")
public class PhotoDetailFragment extends BaseFragment {

    /**
     * Read from the "photo_detail_imgsrc" argument; it stays null when the fragment has no
     * arguments.
     */
    private String photoUrl;
    @BindView(9806)
    PhotoView photoView;
    @BindView(9847)
    ProgressBar progressBar;

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        setupPhotoListeners();
    }

    private void setupPhotoListeners() {
        // Tap listeners are set only if none is present, so repeated onResume calls keep the first
        // ones. The photo-tap and view-tap listeners both post the same PhotoClickEvent.
        if (photoView.getOnPhotoTapListener() == null) {
            photoView.setOnPhotoTapListener((view, x, y) -> EventBus.getDefault().post(new PhotoClickEvent()));
        }
        if (photoView.getOnViewTapListener() == null) {
            photoView.setOnViewTapListener((view, x, y) -> EventBus.getDefault().post(new PhotoClickEvent()));
        }
        // The long-click listener is replaced on every resume; returning false leaves the long
        // press unconsumed.
        photoView.setOnLongClickListener(view -> {
            EventBus.getDefault().post(new PhotoLongClickEvent());
            return false;
        });
    }

    private void loadPhoto() {
        ARouter.getInstance().inject(this);
        progressBar.setVisibility(View.VISIBLE);
        // Network loading is the default. With the preference on and a mobile connection, for
        // example, onlyRetrieveFromCache becomes true and a photo that is not cached fails to
        // load.
        boolean onlyRetrieveFromCache = false;
        if (SpUtils.getBoolean(getContext(), "WIFI_SWITCH")) {
            onlyRetrieveFromCache = !NetworkUtils2.isWifiConnected(getContext());
        }
        Glide.with(getContext()).load(photoUrl).apply(new RequestOptions().onlyRetrieveFromCache(onlyRetrieveFromCache)).
                listener(new RequestListener<Drawable>() {
                             @Override
                             public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                 // On failure the progress bar is hidden. Returning false lets
                                 // Glide continue its normal failure handling on the target.
                                 progressBar.setVisibility(View.GONE);
                                 return false;
                             }

                             @Override
                             public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                 // The progress bar hides on success just as it does on failure;
                                 // returning false lets Glide set the drawable on photoView.
                                 progressBar.setVisibility(View.GONE);
                                 return false;
                             }
                         }
                ).into(photoView);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_photo_detail, container, false);
        // Views must be bound before loadPhoto, which uses both the progress bar and photoView.
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            photoUrl = getArguments().getString("photo_detail_imgsrc");
        }
        loadPhoto();
        return view;
    }
}
