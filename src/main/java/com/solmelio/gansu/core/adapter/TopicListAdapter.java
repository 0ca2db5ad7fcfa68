/*
 * Shows a list in which every row uses the same layout and holder, picked by the caller through
 * setViewType. There are nine registered styles (1 to 9), including horizontal and vertical video,
 * topic, service card, audio, poster and live rows. Items are keyed by their id alone.
 */
package com.solmelio.gansu.core.adapter;

import android.content.Context;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.holder.NewsHorizontalVideoHolder;
import com.solmelio.gansu.core.holder.NewsTopicAudioItemHolder;
import com.solmelio.gansu.core.holder.NewsTopicPosterItemHolder;
import com.solmelio.gansu.core.holder.NewsVerticalVideoHolder;
import com.solmelio.gansu.core.holder.RecommendServiceStyleItemHolder;
import com.solmelio.gansu.core.holder.TopicHorizontalItemHolder;
import com.solmelio.gansu.core.holder.TopicHorizontalTxtHolder;
import com.solmelio.gansu.core.holder.TopicLiveHolder;
import com.solmelio.gansu.core.holder.TopicWithPicContentHolder;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;

public class TopicListAdapter extends MultiTypeAdapter<NewsItemBean, CommonViewHolder> {

    public static final int HORIZONTAL_VIDEO = 1;
    public static final int VERTICAL_VIDEO = 2;
    public static final int HORIZONTAL_TOPIC = 3;
    public static final int TOPIC_WITH_PIC = 4;
    public static final int SERVICE_STYLE_CARD = 5;
    public static final int TOPIC_TXT = 6;
    public static final int TOPIC_AUDIO = 7;
    public static final int TOPIC_POSTER = 8;
    public static final int TOPIC_LIVE = 9;
    /**
     * getTypeOf returns this for every item. It starts at 0, which no registration here covers, so
     * it needs to be set to one of the constants above before items are typed.
     */
    private int viewType;

    public TopicListAdapter(Context context) {
        super(context);
        registerHolder(HORIZONTAL_VIDEO, R.layout.news_item_horizontal_video, NewsHorizontalVideoHolder.class);
        registerHolder(VERTICAL_VIDEO, R.layout.news_item_vertical_video, NewsVerticalVideoHolder.class);
        registerHolder(HORIZONTAL_TOPIC, R.layout.news_item_horizontal_topic, TopicHorizontalItemHolder.class);
        registerHolder(TOPIC_WITH_PIC, R.layout.item_topic_with_pic, TopicWithPicContentHolder.class);
        registerHolder(SERVICE_STYLE_CARD, R.layout.service_style_card_item, RecommendServiceStyleItemHolder.class);
        registerHolder(TOPIC_TXT, R.layout.item_topic_txt, TopicHorizontalTxtHolder.class);
        registerHolder(TOPIC_AUDIO, R.layout.topic_audio_item, NewsTopicAudioItemHolder.class);
        registerHolder(TOPIC_POSTER, R.layout.topic_poster_item, NewsTopicPosterItemHolder.class);
        registerHolder(TOPIC_LIVE, R.layout.item_topic_live, TopicLiveHolder.class);
    }


    @Override
    protected String getItemKey(NewsItemBean item) {
        return item.getId();
    }

    /**
     * Ignores the item and returns the current viewType, so all rows share one style.
     */
    @Override
    protected int getTypeOf(NewsItemBean item) {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
