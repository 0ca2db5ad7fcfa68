/*
 * Binds one reporter live-stream card from the item's media bean: name, like state and count, HTML
 * title, relative last-publish time, cover or avatar, and a live or finished status block driven
 * by the cast state. Whether pause and forbid notices appear depends on the adapter's isLive flag,
 * which is read once in the constructor.
 */
package com.solmelio.gansu.core.holder;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.ReporterLiveAdapter;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;

public class NewsReporterLiveHolder extends BaseItemHolder<ReporterLiveAdapter, CommonViewHolder, NewsItemBean> {
    /**
     * Copied from the adapter when the holder is built, so later changes to the adapter's flag do
     * not reach this holder.
     */
    private boolean isSelf;
    private int castState;
    private ReporterLiveAdapter adapter;

    private TextView tvName, tvStatus, tvCount, tvException, tvLike, tvTitle, tvTime;
    private ImageView ivAvatar, ivPic, ivStatus, ivLike;

    public NewsReporterLiveHolder(ReporterLiveAdapter adapter) {
        super(adapter);
        this.adapter = adapter;
        isSelf = adapter.isLive();
    }


    /**
     * Resolves a string resource through the bound row's context.
     */
    private String getString(CommonViewHolder holder, int resId) {
        return holder.getContext().getResources().getString(resId);
    }

    @Override
    public void bindData(CommonViewHolder holder, NewsItemBean bean, int position) {
        MediaBean mediaBean = bean.getMediaBean();
        // Nothing is bound when the media bean is null.
        if (mediaBean != null) {
            castState = mediaBean.getCastState();

            // View references are looked up again on every bind and kept in fields, so they point
            // at the row bound last.
            ivPic = (ImageView) holder.getView(R.id.iv_pic);
            ivStatus = holder.getImageView(R.id.iv_status);
            tvStatus = holder.getTextView(R.id.tv_status);
            tvCount = holder.getTextView(R.id.tv_count);
            ivAvatar = holder.getImageView(R.id.iv_avatar);
            tvException = holder.getTextView(R.id.tv_exception);
            tvName = holder.getTextView(R.id.tv_name);
            ivLike = holder.getImageView(R.id.iv_like);
            tvLike = holder.getTextView(R.id.tv_like);
            tvTitle = holder.getTextView(R.id.tv_title);
            tvTime = holder.getTextView(R.id.tv_time);

            tvName.setText(mediaBean.getMediaName());
            ivLike.setImageResource(mediaBean.getIsPraise() == 1 ? R.drawable.ic_live_like_selected : R.drawable.ic_white_praise);
            tvLike.setText(String.valueOf(mediaBean.getPraiseCount()));
            // The title is set only when non-empty, and any occurrence of red in the HTML is
            // swapped for a fixed hex colour before parsing.
            if (!TextUtils.isEmpty(mediaBean.getTitle())) {
                if (mediaBean.getTitle().contains("red")) {
                    tvTitle.setText(Html.fromHtml(mediaBean.getTitle().replace("red", "#4385F4")));
                } else {
                    tvTitle.setText(Html.fromHtml(mediaBean.getTitle()));
                }
            }
            tvTime.setText(DateUtils2.getRelativeTimeOrYear(mediaBean.getLastpublishTime(), false));

            //头像和背景
            ImageLoader2.loadImage(3, holder.getContext(), ivAvatar, mediaBean.getMediaHeadImg());
            // The small cover is tried first, then the full cover, and either one hides the
            // avatar; with neither, a placeholder fills the picture and the avatar shows instead.
            if (!TextUtils.isEmpty(mediaBean.getCoverImg_s())) {
                ImageLoader2.loadImageSized(7, holder.getContext(), ivPic, mediaBean.getCoverImg_s(), R.drawable.vc_image_loading_9_16, R.drawable.vc_image_loading_9_16);
                ivAvatar.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(mediaBean.getCoverImg())) {
                ImageLoader2.loadImageSized(7, holder.getContext(), ivPic, mediaBean.getCoverImg(), R.drawable.vc_image_loading_9_16, R.drawable.vc_image_loading_9_16);
                ivAvatar.setVisibility(View.GONE);
            } else {
                holder.setImageRes(R.id.iv_pic, R.drawable.vc_image_loading_9_16);
                ivAvatar.setVisibility(View.VISIBLE);
            }

            // States 0, 1, 3 and 4 show the live status and the count; 2 and 5 show the finished
            // status and hide the count; any other value leaves the status views as they were.
            switch (castState) {
                case 0:
                case 1:
                case 3:
                case 4:
                    tvException.setVisibility(View.INVISIBLE);
                    tvCount.setVisibility(View.VISIBLE);
                    ivStatus.setImageResource(R.drawable.ic_live_living);
                    tvStatus.setText(R.string.live_living);
                    // Notices appear only when isSelf is set: state 1 shows the forbid text, and 3
                    // or 4 the pause text. For example, state 3 with isSelf true makes tvException
                    // visible with live_pause.
                    if (isSelf && (castState == 1 || castState == 3 || castState == 4)) {
                        tvException.setVisibility(View.VISIBLE);
                        tvException.setText(castState == 1 ? R.string.live_forbid : R.string.live_pause);
                    }
                    break;
                case 2:
                case 5:
                    tvException.setVisibility(View.INVISIBLE);
                    ivStatus.setImageResource(R.drawable.ic_live_finished);
                    tvStatus.setText(R.string.live_finished);
                    // The finished states hide tvCount.
                    tvCount.setVisibility(View.GONE);
                    break;
            }

        }
    }


}
