/*
 * Binds a topic audio row: a header with icon and title that opens the topic, a play-all button,
 * and a short vertical list of the topic's first covers. It acts only when the item's content type
 * is 6 and the item carries a topic bean; otherwise the row is left untouched. Both the play-all
 * button and the list items pass the topic's full cover list to PdmiVideoManager, and the topic
 * source type picks audio or voice playback.
 */
package com.solmelio.gansu.core.holder;

import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.NewsListAdapter;
import com.solmelio.gansu.core.adapter.TopicListAdapter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.widget.media.MediaType2;
import com.solmelio.gansu.core.widget.media.PdmiVideoManager;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.constant.AppConstants;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.topic.NewsTopicBean;

public class NewsTopicAudioHolder extends BaseItemHolder<NewsListAdapter, CommonViewHolder, NewsItemBean> {
    /**
     * Reassigned on every bind, so it refers to the RecyclerView of the most recently bound row.
     */
    RecyclerView recyclerView;

    public NewsTopicAudioHolder(NewsListAdapter newsListAdapter) {
        super(newsListAdapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, NewsItemBean newsBean, int position) {
        if (newsBean.getContentType() == 6) {
            NewsTopicBean topicBean = newsBean.getTopicBean();
            if (topicBean != null) {
                TextView tv_title = (TextView) holder.getView(R.id.tv_title);
                ImageView iv_topic_icon = holder.getImageView(R.id.iv_topic_icon);
                // ic_topic_audio is passed in both fallback positions of the icon load.
                ImageLoader2.loadImageSized(0, holder.getContext(), iv_topic_icon, topicBean.getmTopicIcon(), R.drawable.ic_topic_audio, R.drawable.ic_topic_audio);
                // The title is parsed as HTML; an empty or null title gets a fixed fallback text.
                if (!TextUtils.isEmpty(topicBean.getTitle())) {
                    tv_title.setText(Html.fromHtml(topicBean.getTitle()));
                } else {
                    tv_title.setText("听新闻");
                }
                holder.getView(R.id.ll_header).setOnClickListener(view -> {
                    // Stores the topic id in the static AppConstants.openedTopicId, so the id is
                    // in place before openNewsItemDefault runs.
                    AppConstants.openedTopicId = topicBean.getId();
                    NavigationUtils.openNewsItemDefault(newsBean);
                });

                holder.setImageRes(R.id.iv_play_all, AppThemeInstance.getInstance().isSolemnOrPartyMode() ?
                        R.drawable.ic_topic_play_all_blue : R.drawable.ic_topic_play_all);

                holder.getView(R.id.iv_play_all).setOnClickListener(view -> {
                    // Source type 1 plays the covers as audio from index 0, and type 2 plays them
                    // as voice from index 0. Any other type makes the tap do nothing.
                    if (topicBean.getTopicSourceType() == 1) {
                        PdmiVideoManager.getInstance().playAudioList(((BaseActivity) holder.getActivity()), topicBean.getCoverList(),
                                0, MediaType2.audio);
                    } else if (topicBean.getTopicSourceType() == 2) {
                        PdmiVideoManager.getInstance().playVoiceList(((BaseActivity) holder.getActivity()), topicBean.getCoverList(), 0);
                    }

                });

                recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
                // Every bind creates a new TopicListAdapter with view type 7, which replaces the
                // list's previous adapter.
                TopicListAdapter topicAdapter = new TopicListAdapter(holder.getContext());
                topicAdapter.setViewType(7);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(holder.getContext());
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setAdapter(topicAdapter);
                // Shows at most three covers: five covers give subList(0, 3), and two give
                // subList(0, 2). getCoverList() must not be null here.
                topicAdapter.updateItems(true, topicBean.getCoverList().subList(0, Math.min(3, topicBean.getCoverList().size())));
                // The preview starts at index 0 of the cover list, so a tapped preview index is
                // also the index into the full list passed to playback.
                topicAdapter.setItemClickListener((postion, view) -> {
                    if (topicBean.getTopicSourceType() == 1) {
                        PdmiVideoManager.getInstance().playAudioList(((BaseActivity) holder.getActivity()), topicBean.getCoverList(),
                                postion, MediaType2.audio);
                    } else if (topicBean.getTopicSourceType() == 2) {
                        PdmiVideoManager.getInstance().playVoiceList(((BaseActivity) holder.getActivity()), topicBean.getCoverList(), postion);
                    }
                });
            }
        }
    }

}
