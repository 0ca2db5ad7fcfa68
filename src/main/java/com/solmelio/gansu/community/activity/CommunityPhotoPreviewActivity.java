/*
 * Full-screen pager over the photos passed in the "list" extra, opening at "photo_index", with an
 * "n/total" counter and a delete button. Delete asks for confirmation, then removes the current
 * entry in place and refreshes the pager; once the list is empty the screen closes. On destroy,
 * whatever is left of the list is posted on EventBus as event type 12, which the publishing screen
 * uses to rebuild its media grid.
 */
package com.solmelio.gansu.community.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.photoview.PhotoView;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.community.R;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.widget.MineCommonDialogFragment;
import com.solmelio.gansu.dao.model.events.BaseInfoEvent;
import com.solmelio.gansu.dao.model.response.community.NeighborPublicBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 图片预览
 */
@Route(path = "/community/activity/CommunityPhotoPreviewActivity")
public class CommunityPhotoPreviewActivity extends BaseActivity {
    @BindView(R.id.back_img)
    ImageView back_img;
    @BindView(R.id.phone_view)
    ViewPager phone_view;
    @BindView(R.id.phone_num)
    TextView phone_num;
    @BindView(R.id.phone_del)
    TextView phone_del;
    /**
     * Shared by the pager adapter, the counter and the delete action; deletions change this list
     * in place.
     */
    private ArrayList<NeighborPublicBean> photoList;
    //当前页面索引
    private int currentIndex;
    private PhotoPagerAdapter adapter;
    @Override
    protected void initData() {
        photoList = getIntent().getParcelableArrayListExtra("list");
        currentIndex = getIntent().getIntExtra("photo_index", 0);
        // The delete button and adapter are set up only for a non-empty list. With a null or empty
        // list the adapter stays null, so delete does nothing.
        if (photoList != null && photoList.size() > 0) {
            phone_del.setVisibility(View.VISIBLE);
            adapter = new PhotoPagerAdapter();
            phone_view.setAdapter(adapter);
            // The counter is 1-based: index 2 of 5 shows "3/5".
            phone_num.setText((currentIndex + 1) + "/" + photoList.size());
            phone_view.setCurrentItem(currentIndex, false);
            phone_view.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {


                @Override
                public void onPageSelected(int position) {
                    // Keeping currentIndex in step with swipes makes delete remove the photo that
                    // is on screen.
                    currentIndex = position;
                    phone_num.setText((currentIndex + 1) + "/" + photoList.size());
                }

                @Override
                public void onPageScrolled(int position, float v, int i1) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    /**
     * Builds one page per list entry on demand and removes pages again on destroyItem.
     */
    class PhotoPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return photoList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup pager, int position) {
            View itemView = LayoutInflater.from(pager.getContext()).inflate(R.layout.item_phone_view, pager, false);
            PhotoView photoView = itemView.findViewById(R.id.iv_pager);
            // An entry without a LocalMedia leaves its PhotoView empty.
            NeighborPublicBean bean = photoList.get(position);
            if (bean != null) {
                LocalMedia mediaBean = bean.getLocalMedia();
                if (mediaBean != null) {
                    ImageLoader2.loadImage(1,context,photoView,mediaBean.getPath());
                }
            }
            // Tapping a photo closes the preview, the same as the back image.
            photoView.setOnClickListener(v -> finish());
            pager.addView(itemView);

            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup pager, int position, Object view) {
            pager.removeView((View) view);

        }

        @Override
        public int getItemPosition(Object object) {

            // POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged, so pages
            // after a removed entry show the shifted photos.
            return POSITION_NONE;
        }
    }

    @Override
    protected void onDestroy() {
        // Frees cached images held for the pager.
        ImageLoader2.clearMemoryCache(this);
        // hand the remaining photos back to the publishing screen
        Bundle bundle=new Bundle();
        bundle.putParcelableArrayList("list",photoList);
        // Type 12 is the event CommunityPublicActivity.onMessageEvent handles. This runs on every
        // destroy, whether the screen was left by back, by tapping a photo or by deleting the last
        // photo.
        EventBus.getDefault().post(new BaseInfoEvent(12, bundle));
        super.onDestroy();
    }

    @OnClick({R.id.back_img, R.id.phone_del})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.back_img) {
            finish();
        } else if (id == R.id.phone_del) {
            // The adapter is non-null only when the list had photos at start.
            if (adapter != null) {
                MineCommonDialogFragment fragment = MineCommonDialogFragment.newInstance(MineCommonDialogFragment.DialogBuilder.create().setTitle(getString(R.string.string_photo_to_delete)));
                fragment.setConfirmListener(() -> {
                    // The counter is rewritten with the same index against the smaller size; e.g.
                    // deleting at "2/5" shows "2/4".
                    photoList.remove(currentIndex);
                    adapter.notifyDataSetChanged();
                    phone_num.setText((currentIndex + 1) + "/" + photoList.size());
                    // Once the last photo is removed the screen closes, and onDestroy then posts
                    // the empty list.
                    if (photoList.size() <= 0) {
                        finish();
                    }
                    fragment.dismiss();
                });
                fragment.showIn(getSupportFragmentManager());
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_photo_preview;
    }
}
