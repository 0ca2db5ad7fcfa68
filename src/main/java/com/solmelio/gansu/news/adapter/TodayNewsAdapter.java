/*
 * Binds the rows of a dated news list, where each row shows a source, a title, a time and, under
 * some list patterns, a cover image or an inline video player. bindItem sets the top line, the
 * theme colours and the media area, then calls bindItemContent. bindItemContent reads its text
 * from whichever bean the item carries (article, topic, live, media or subscribe Q&A), trying them
 * in a fixed branch order. A day header appears only when a row's day key differs from the
 * previous item's key, which dayKeyOf recomputes from the list. All rows share one layout, so each
 * branch sets a view's visibility both ways.
 */
package com.solmelio.gansu.news.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.AspectRatioHelper;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.holder.BaseViewHolder2;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.widget.media.PdmiVideoPlayer;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.live.NewsLiveBean;
import com.solmelio.gansu.dao.model.response.news.NewsArticleBean;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeQABean;
import com.solmelio.gansu.dao.model.response.topic.NewsTopicBean;
import com.solmelio.gansu.news.R;

/**
 * Binds are not independent: the day key and the last-bound player are kept as instance state from
 * one bind to the next.
 */
public class TodayNewsAdapter extends BaseItemAdapter<NewsItemBean, CommonViewHolder> {
    /**
     * Player of the row bound most recently. bindItem replaces it before bindItemContent reads it,
     * so it refers to the current row only during that one bind.
     */
    private PdmiVideoPlayer videoPlayer;
    /**
     * Day key of the item before the one being bound. It starts empty and is reset at position 0.
     */
    private String lastDateLabel = "";

    public TodayNewsAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(CommonViewHolder holder, int position, final NewsItemBean data) {
        // This must be fetched before bindItemContent runs, because that method shows, hides and
        // configures the player through this field rather than through the holder.
        videoPlayer = (PdmiVideoPlayer) holder.getView(R.id.video_play);
        // INVISIBLE keeps the view's space in the layout. Because holders are reused, later rows
        // must set the view back to VISIBLE.
        if (position == 0) {
            holder.getView(R.id.top_line).setVisibility(View.INVISIBLE);
        } else {
            holder.getView(R.id.top_line).setVisibility(View.VISIBLE);
        }

        // Only patterns 2, 7 and 10 may show media. For example, pattern 7 sizes iv_pic for that
        // pattern and binds with isShowImage true, while pattern 1 hides both the image and the
        // player.
        if (2 == data.getMListpattern()
                || 7 == data.getMListpattern()
                || 10 == data.getMListpattern()) {
            AspectRatioHelper.getInstance().setViewHeightByType(holder.getContext(), holder.getImageView(R.id.iv_pic), data.getMListpattern());
            bindItemContent(holder, position, data, true);
        } else {//其他列表模式不显示图片和视频
            bindItemContent(holder, position, data, false);
        }

        // Solemn or party mode swaps the dot for the blue drawable. The time colour below uses the
        // same check, so the two switch together.
        if (AppThemeInstance.getInstance().isSolemnOrPartyMode()) {
            holder.setImageRes(R.id.iv_dot, R.drawable.ic_today_news_blue);
        } else {
            holder.setImageRes(R.id.iv_dot, R.drawable.ic_today_news_img);
        }

        // The colour is set on every bind, so a reused holder takes the colour of the current mode
        // and not the one from its earlier bind.
        holder.getTextView(R.id.tv_time).setTextColor(AppThemeInstance.getInstance().isSolemnOrPartyMode() ? ContextCompat.getColor(holder.getContext(), R.color.color_4385F4) : ContextCompat.getColor(holder.getContext(), R.color.color_F54D42));
    }

    /**
     * Precondition: videoPlayer already holds this holder's player, as bindItem sets it. position
     * indexes getItems(), and for any position above 0 the item before it must exist.
     */
    public void bindItemContent(BaseViewHolder2 holder, int position, final NewsItemBean data, boolean isShowImage) {
        if (position > 0) {
            lastDateLabel = dayKeyOf(getItems().get(position - 1));
        }
        // With isShowImage true, content type 4 shows the player in place of the image and any
        // other type shows iv_pic. With isShowImage false, both stay GONE whatever the type.
        if (isShowImage) {
            if (data.getContentType() == 4) {
                //视频上视频，没有图
                holder.getImageView(R.id.iv_pic).setVisibility(View.GONE);
                videoPlayer.setVisibility(View.VISIBLE);
            } else {
                //显示图片，隐藏视频
                holder.getImageView(R.id.iv_pic).setVisibility(View.VISIBLE);
                videoPlayer.setVisibility(View.GONE);
            }
        } else {
            holder.getImageView(R.id.iv_pic).setVisibility(View.GONE);
            videoPlayer.setVisibility(View.GONE);
        }
        // Branches are tried in this order and the first match wins, so an article never reaches
        // the type 6, 7, activity, subscribe or 42 branches. dayKeyOf uses the same order and must
        // be kept in step with it.
        if (data.isArticle()) {
            // An empty source name hides tv_author. The text is still set, so the hidden view
            // holds the empty name.
            if (TextUtils.isEmpty(data.getArticleBean().getSourceName())) {
                holder.getTextView(R.id.tv_author).setVisibility(View.GONE);
            } else {
                holder.getTextView(R.id.tv_author).setVisibility(View.VISIBLE);
            }
            holder.getTextView(R.id.tv_author).setText(data.getArticleBean().getSourceName());
            holder.getTextView(R.id.tv_title).setText(data.getArticleBean().getTitle());
            // tv_date shows formatDayOrDate of the publish time. getDatePart with false gives the
            // tv_time text, and getDatePart with true gives the day key that rows compare.
            holder.getTextView(R.id.tv_date).setText(DateUtils2.formatDayOrDate(data.getArticleBean().getPublishTime()));
            holder.getTextView(R.id.tv_time).setText(DateUtils2.getDatePart(data.getArticleBean().getPublishTime(), false));
            // Position 0 always shows the header and seeds the key. Later rows hide it when their
            // day key equals the previous item's. For example, rows at 09:00 and 08:00 on one
            // day show the header once, and a following row from the day before shows it again.
            // The previous item's key is read from the list, so bind order does not matter.
            if (position == 0) {
                lastDateLabel = DateUtils2.getDatePart(data.getArticleBean().getPublishTime(), true);
                holder.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
            } else {
                if (lastDateLabel.equals(DateUtils2.getDatePart(data.getArticleBean().getPublishTime(), true))) {
                    holder.getTextView(R.id.tv_date).setVisibility(View.GONE);
                } else {
                    holder.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
                    lastDateLabel = DateUtils2.getDatePart(data.getArticleBean().getPublishTime(), true);
                }
            }

            // Type 4 configures the player even when isShowImage was false and the player was
            // hidden above. Other articles only load their cover into iv_pic.
            if (data.getContentType() == 4) {
                videoPlayer.getmCoverImage().setBackgroundResource(R.color.white);
                videoPlayer.getmCoverImage().setScaleType(ImageView.ScaleType.FIT_XY);
                // The 16:9 loading drawable is the placeholder while the small cover loads. The
                // play URL is handed over through setUpLazy, and nothing in this method starts
                // playback.
                videoPlayer.loadCover(data.getArticleBean().getCoverImg_s(),R.drawable.vc_image_loading_16_9);
                videoPlayer.setUpLazy(data.getArticleBean().getPlayUrl(), true, null, null, "");
                //增加title
                videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
                //隐藏返回键
                videoPlayer.getBackButton().setVisibility(View.GONE);
                //全屏时使用本条目的播放器，而不是最后绑定的播放器
                PdmiVideoPlayer player = videoPlayer;
                videoPlayer.getFullscreenButton().setOnClickListener(view -> player.startWindowFullscreen(holder.getContext(), false, true));
                // The article id and the row position are set again on every bind, because the
                // same player view moves between rows as holders are reused.
                videoPlayer.setPlayTag(data.getArticleBean().getId());
                videoPlayer.setPlayPosition(position);
                //根据视频尺寸选择全屏方向
                videoPlayer.setAutoFullWithSize(true);
                //暂停时显示封面
                videoPlayer.setShowPauseCover(true);
                //音频焦点冲突时是否释放
                videoPlayer.setReleaseWhenLossAudio(true);
                //全屏动画
                videoPlayer.setShowFullAnimation(true);
                //小屏时不触摸滑动
                videoPlayer.setIsTouchWiget(false);
            } else {
                ImageLoader2.loadImage(2, holder.getContext(), holder.getImageView(R.id.iv_pic), data.getArticleBean().getCoverImg_s());
            }
        } else if (data.getContentType() == 6) {
            // Topic rows load getMCoverImg_s using the context from AppContext rather than the
            // holder's, while the image view still comes from this holder.
            ImageLoader2.loadImage(2, AppContext.getContext(), holder.getImageView(R.id.iv_pic), data.getTopicBean().getMCoverImg_s());
            NewsTopicBean topicBean = data.getTopicBean();
            if (TextUtils.isEmpty(topicBean.getSourceName())) {
                holder.getTextView(R.id.tv_author).setVisibility(View.GONE);
            } else {
                holder.getTextView(R.id.tv_author).setVisibility(View.VISIBLE);
            }
            holder.getTextView(R.id.tv_author).setText(topicBean.getSourceName());
            holder.getTextView(R.id.tv_title).setText(topicBean.getTitle());
            holder.getTextView(R.id.tv_date).setText(DateUtils2.formatDayOrDate(topicBean.getPublishTime()));
            holder.getTextView(R.id.tv_time).setText(DateUtils2.getDatePart(topicBean.getPublishTime(), false));
            // Same day-header rule as the article branch, keyed on the topic's publish time.
            if (position == 0) {
                lastDateLabel = DateUtils2.getDatePart(topicBean.getPublishTime(), true);
                holder.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
            } else {
                if (lastDateLabel.equals(DateUtils2.getDatePart(topicBean.getPublishTime(), true))) {
                    holder.getTextView(R.id.tv_date).setVisibility(View.GONE);
                } else {
                    holder.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
                    lastDateLabel = DateUtils2.getDatePart(topicBean.getPublishTime(), true);
                }
            }
        } else if (data.getContentType() == 7) {
            // Live rows mirror topic rows field for field, reading the live bean instead.
            ImageLoader2.loadImage(2, AppContext.getContext(), holder.getImageView(R.id.iv_pic), data.getLiveBean().getMCoverImg_s());
            NewsLiveBean liveBean = data.getLiveBean();
            if (TextUtils.isEmpty(liveBean.getSourceName())) {
                holder.getTextView(R.id.tv_author).setVisibility(View.GONE);
            } else {
                holder.getTextView(R.id.tv_author).setVisibility(View.VISIBLE);
            }
            holder.getTextView(R.id.tv_author).setText(liveBean.getSourceName());
            holder.getTextView(R.id.tv_title).setText(liveBean.getTitle());
            holder.getTextView(R.id.tv_date).setText(DateUtils2.formatDayOrDate(liveBean.getPublishTime()));
            holder.getTextView(R.id.tv_time).setText(DateUtils2.getDatePart(liveBean.getPublishTime(), false));
            if (position == 0) {
                lastDateLabel = DateUtils2.getDatePart(liveBean.getPublishTime(), true);
                holder.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
            } else {
                if (lastDateLabel.equals(DateUtils2.getDatePart(liveBean.getPublishTime(), true))) {
                    holder.getTextView(R.id.tv_date).setVisibility(View.GONE);
                } else {
                    holder.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
                    lastDateLabel = DateUtils2.getDatePart(liveBean.getPublishTime(), true);
                }
            }
        } else if (data.isActivity()) {
            // This branch is reached only by activities that are not articles and not of type 6 or
            // 7. Its cover comes from the article bean's getMCoverImg_s, while the article branch
            // reads getCoverImg_s.
            ImageLoader2.loadImage(2, AppContext.getContext(), holder.getImageView(R.id.iv_pic), data.getArticleBean().getMCoverImg_s());
            NewsArticleBean articleBean = data.getArticleBean();
            if (TextUtils.isEmpty(articleBean.getSourceName())) {
                holder.getTextView(R.id.tv_author).setVisibility(View.GONE);
            } else {
                holder.getTextView(R.id.tv_author).setVisibility(View.VISIBLE);
            }
            holder.getTextView(R.id.tv_author).setText(articleBean.getSourceName());
            holder.getTextView(R.id.tv_title).setText(articleBean.getTitle());
            holder.getTextView(R.id.tv_date).setText(DateUtils2.formatDayOrDate(articleBean.getPublishTime()));
            holder.getTextView(R.id.tv_time).setText(DateUtils2.getDatePart(articleBean.getPublishTime(), false));
            if (position == 0) {
                lastDateLabel = DateUtils2.getDatePart(articleBean.getPublishTime(), true);
                holder.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
            } else {
                if (lastDateLabel.equals(DateUtils2.getDatePart(articleBean.getPublishTime(), true))) {
                    holder.getTextView(R.id.tv_date).setVisibility(View.GONE);
                } else {
                    holder.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
                    lastDateLabel = DateUtils2.getDatePart(articleBean.getPublishTime(), true);
                }
            }
        } else if (data.isSubscribe()) {
            // Subscribe rows read the media bean, whose cover getter is getCoverImg_s.
            ImageLoader2.loadImage(2, AppContext.getContext(), holder.getImageView(R.id.iv_pic), data.getMediaBean().getCoverImg_s());
            MediaBean mediaBean = data.getMediaBean();
            if (TextUtils.isEmpty(mediaBean.getSourceName())) {
                holder.getTextView(R.id.tv_author).setVisibility(View.GONE);
            } else {
                holder.getTextView(R.id.tv_author).setVisibility(View.VISIBLE);
            }
            holder.getTextView(R.id.tv_author).setText(mediaBean.getSourceName());
            holder.getTextView(R.id.tv_title).setText(mediaBean.getTitle());
            holder.getTextView(R.id.tv_date).setText(DateUtils2.formatDayOrDate(mediaBean.getPublishTime()));
            holder.getTextView(R.id.tv_time).setText(DateUtils2.getDatePart(mediaBean.getPublishTime(), false));
            if (position == 0) {
                lastDateLabel = DateUtils2.getDatePart(mediaBean.getPublishTime(), true);
                holder.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
            } else {
                if (lastDateLabel.equals(DateUtils2.getDatePart(mediaBean.getPublishTime(), true))) {
                    holder.getTextView(R.id.tv_date).setVisibility(View.GONE);
                } else {
                    holder.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
                    lastDateLabel = DateUtils2.getDatePart(mediaBean.getPublishTime(), true);
                }
            }
        } else if (data.getContentType() == 42) {
            SubscribeQABean subscribeQABean = data.getSubscribeQABean();
            if (TextUtils.isEmpty(subscribeQABean.getMediaName())) {
                holder.getTextView(R.id.tv_author).setVisibility(View.GONE);
            } else {
                holder.getTextView(R.id.tv_author).setVisibility(View.VISIBLE);
            }
            holder.getTextView(R.id.tv_author).setText(subscribeQABean.getMediaName());
            holder.getTextView(R.id.tv_title).setText(subscribeQABean.getContent());
            holder.getTextView(R.id.tv_date).setText(DateUtils2.formatDayOrDate(subscribeQABean.getCreateTime()));
            holder.getTextView(R.id.tv_time).setText(DateUtils2.getDatePart(subscribeQABean.getCreateTime(), false));
            if (position == 0) {
                lastDateLabel = DateUtils2.getDatePart(subscribeQABean.getCreateTime(), true);
                holder.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
            } else {
                if (lastDateLabel.equals(DateUtils2.getDatePart(subscribeQABean.getCreateTime(), true))) {
                    holder.getTextView(R.id.tv_date).setVisibility(View.GONE);
                } else {
                    holder.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
                    lastDateLabel = DateUtils2.getDatePart(subscribeQABean.getCreateTime(), true);
                }
            }
        }
    }

    /**
     * Returns the same day key that bindItemContent computes for an item, using the same branch
     * order. For example, if a topic sits at position 3, the row at position 4 compares its key
     * against getDatePart(topic publish time, true).
     */
    private String dayKeyOf(NewsItemBean item) {
        if (item.isArticle()) {
            return DateUtils2.getDatePart(item.getArticleBean().getPublishTime(), true);
        } else if (item.getContentType() == 6) {
            return DateUtils2.getDatePart(item.getTopicBean().getPublishTime(), true);
        } else if (item.getContentType() == 7) {
            return DateUtils2.getDatePart(item.getLiveBean().getPublishTime(), true);
        } else if (item.isActivity()) {
            return DateUtils2.getDatePart(item.getArticleBean().getPublishTime(), true);
        } else if (item.isSubscribe()) {
            return DateUtils2.getDatePart(item.getMediaBean().getPublishTime(), true);
        } else if (item.getContentType() == 42) {
            return DateUtils2.getDatePart(item.getSubscribeQABean().getCreateTime(), true);
        }
        // An item of no listed kind gives an empty key. The next row then shows its header unless
        // its own key is also empty.
        return "";
    }

    @Override
    public int getItemCount() {
        // The count comes straight from getItems(), the same list that bindItemContent reads
        // previous items from.
        return getItems().size();
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_today_news;
    }

    @Override
    public int getViewType(int position) {
        // One view type and one layout mean any holder can be reused for any content kind. That is
        // why each branch sets visibility both ways.
        return 0;
    }


}
