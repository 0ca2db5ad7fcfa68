/*
 * Binds a card for a subscription account's live item from the item's MediaBean: account logo and
 * name, cover image, title, time, follow button and a live-status badge. Most fields are set only
 * when the MediaBean exists. The paywall icon and the hiding of the like views run on every bind.
 * Follow taps are passed to the adapter's view click listener with the row position, and logo taps
 * open the account detail.
 */
package com.solmelio.gansu.core.holder;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.NewsListAdapter;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.widget.FollowButton;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;

public class NewsSubscribeLiveHolder extends BaseAdapterHolder<NewsListAdapter, BaseViewHolder2, NewsItemBean> {

    public NewsSubscribeLiveHolder(NewsListAdapter newAdapter) {
        super(newAdapter);
    }

    @Override
    public void bindData(BaseViewHolder2 newsViewHolder, NewsItemBean newsInfo, int position) {
        MediaBean mediaBean = newsInfo.getMediaBean();
        ImageView subscribeImg = newsViewHolder.getImageView(R.id.iv_subscribe_logo);
        ImageView livePicImg = newsViewHolder.getImageView(R.id.iv_pic);
        //黑色背景上的点播视频图标和文字设置
        ImageView categoryIv = newsViewHolder.getImageView(R.id.iv_atlas);
        TextView categoryTv = newsViewHolder.getTextView(R.id.tv_atlas);
        // Without a MediaBean none of the account, cover or status views are rewritten, so they
        // keep whatever the recycled row showed.
        if (mediaBean != null) {
            // The account info bar is hidden whenever the adapter reports more data and shown
            // otherwise. The same rule is applied again after the logo is set up.
            if (getAdapter().isHasMore()) {
                newsViewHolder.setViewVisibility(R.id.ll_subscribe_info, View.GONE);
            } else {
                newsViewHolder.setViewVisibility(R.id.ll_subscribe_info, View.VISIBLE);
            }
            int castState = mediaBean.getCastState(); //直播状态
            // An empty head image URL sets the circle placeholder directly instead of starting a
            // load with size code 3.
            if (TextUtils.isEmpty(mediaBean.getMediaHeadImg())) {
                subscribeImg.setImageResource(R.drawable.ic_circle_replace);
            } else {
                ImageLoader2.loadImageSized(3, subscribeImg.getContext(), subscribeImg, mediaBean.getMediaHeadImg(),
                        R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
            }
            newsViewHolder.getView(R.id.iv_subscribe_logo).setOnClickListener(v -> {
                NavigationUtils.openMediaDetail(mediaBean);
            });
            newsViewHolder.setViewVisibility(R.id.ll_subscribe_info, getAdapter().isHasMore() ? View.GONE : View.VISIBLE);
            newsViewHolder.setViewVisibility(R.id.iv_v, mediaBean.getIsVipAuthentication() == 1 ? View.VISIBLE : View.GONE);
            //订阅号名称
            TextView tvSource = newsViewHolder.getTextView(R.id.tv_subscribe_name);
            tvSource.setText(mediaBean.getMediaName());
            tvSource.setTextSize(16);
            tvSource.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            newsViewHolder.getView(R.id.tv_subscribe_sign).setVisibility(View.GONE);
            //时间
            TextView tvTime = newsViewHolder.getTextView(R.id.tv_time);
            //点赞数
            TextView tvPraiseCount = newsViewHolder.getTextView(R.id.tv_like);
            //点赞图标
            ImageView praiseIv = newsViewHolder.getImageView(R.id.iv_like);
            //直播封面
            newsViewHolder.setImage(R.id.subscribe_live_img, mediaBean.getMediaHeadImg());
            // Cover priority is the small cover URL first, then the full cover URL. A loaded cover
            // hides subscribe_live_img. With no cover, that view is shown, holding the head image
            // set just above, and iv_pic gets the loading placeholder.
            if (!TextUtils.isEmpty(mediaBean.getCoverImg_s())) {
                ImageLoader2.loadImageSized(7, newsViewHolder.getContext(), livePicImg, mediaBean.getCoverImg_s(),
                        R.drawable.vc_image_loading_9_16, R.drawable.vc_image_loading_9_16);
                newsViewHolder.setViewVisibility(R.id.subscribe_live_img, View.GONE);
            } else if (!TextUtils.isEmpty(mediaBean.getCoverImg())) {
                ImageLoader2.loadImageSized(7, newsViewHolder.getContext(), livePicImg, mediaBean.getCoverImg(),
                        R.drawable.vc_image_loading_9_16, R.drawable.vc_image_loading_9_16);
                newsViewHolder.setViewVisibility(R.id.subscribe_live_img, View.GONE);
            } else {
                newsViewHolder.setViewVisibility(R.id.subscribe_live_img, View.VISIBLE);
                newsViewHolder.setImageRes(R.id.iv_pic, R.drawable.vc_image_loading_9_16);
            }
            newsViewHolder.setTextOrHide(R.id.subscribe_live_name, mediaBean.getMediaName());
            //将点赞图标及点赞数显示
            praiseIv.setImageDrawable(ContextCompat.getDrawable(praiseIv.getContext(), mediaBean.getIsPraise() == 1 ? R.drawable.ic_praise : R.drawable.ic_white_praise));
            tvPraiseCount.setText(String.valueOf(mediaBean.getPraiseCount()));
            tvTime.setText(DateUtils2.getRelativeTimeOrYear(mediaBean.getLastpublishTime(), false));
            newsViewHolder.setSmallText(R.id.subscribe_live_title, mediaBean.getTitle());
            FollowButton followButton = (FollowButton) newsViewHolder.getView(R.id.follow_btn);
            //有些运营位推荐新闻不是来自同一个域名的，就不显示渡板按钮
            if (getAdapter().getPage() != 111 && newsInfo.fromSamePublishSite()) {
                followButton.setVisibility(View.VISIBLE);
            } else {
                followButton.setVisibility(View.GONE);
            }
            followButton.setFollowed(mediaBean.getIsSubScribe() == 1);
            //关注
            if (getAdapter().getViewClickListener() != null) {
                newsViewHolder.getView(R.id.follow_btn).setOnClickListener(v -> {
                    // position is captured at bind time; the listener receives the adapter, the
                    // tapped view and that position.
                    getAdapter().getViewClickListener().itemViewClick(getAdapter(), v, position);
                });
            }

            // Cast states 0, 1, 3 and 4 show the living icon and text, and 2 and 5 show the
            // finished ones. Any other value leaves both views unchanged.
            switch (castState) {
                case 0:
                case 1:
                case 3:
                case 4:
                    categoryIv.setImageDrawable(ContextCompat.getDrawable(categoryIv.getContext(), R.drawable.ic_live_living));
                    categoryTv.setText(R.string.live_living);
                    break;
                case 2:
                case 5:
                    categoryIv.setImageResource(R.drawable.ic_live_finished);
                    categoryTv.setText(R.string.live_finished);
                    break;
            }

        }
        // Checked outside the MediaBean block, so a missing bean or a price of 0 or less hides the
        // paywall icon.
        if (mediaBean != null && mediaBean.getPrice() > 0) {
            newsViewHolder.getView(R.id.iv_paywall).setVisibility(View.VISIBLE);
        } else {
            newsViewHolder.getView(R.id.iv_paywall).setVisibility(View.GONE);
        }
        // 不显示点赞
        newsViewHolder.setViewVisibility(R.id.tv_like, View.GONE);
        newsViewHolder.setViewVisibility(R.id.iv_like, View.GONE);
    }


}
