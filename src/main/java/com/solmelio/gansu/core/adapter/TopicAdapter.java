/*
 * Shows news items that carry a topic as cards, each with the topic title and an alternating
 * selected state, sized through AspectRatioHelper. The card background is picked by dark mode when
 * the view is created. A tap passes the whole NewsItemBean to the registered OnTopicClickListener.
 */
package com.solmelio.gansu.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.common.util.AspectRatioHelper;
import com.solmelio.gansu.common.util.ThemeManager;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.topic.NewsTopicBean;

import java.util.List;

public class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.TopicViewHolder> {

    private List<NewsItemBean> items;
    private OnTopicClickListener listener;
    /**
     * Set from the parent in onCreateViewHolder, which runs before any bind of that holder, so it
     * is set by the time onBindViewHolder uses it.
     */
    private Context context;

    public TopicAdapter(List<NewsItemBean> items) {
        this.items = items;
    }

    public void updateItems(boolean clear, List<NewsItemBean> items) {
        if (clear) {
            // With clear, the passed list replaces the current one without copying, so later
            // appends go into the caller's list; without clear, items must be non-null because
            // addAll(null) throws.
            this.items = items;
        } else {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public OnTopicClickListener getListener() {
        return listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull TopicViewHolder holder, final int position) {
        final NewsItemBean item = items.get(position);
        if (item.getTopicBean() == null) {
            // Items without a topic bean are left as last bound: no click handler, ratio or text
            // is set for them.
            return;
        }
        NewsTopicBean topicBean = item.getTopicBean();

        // Even positions are selected and odd ones are not, e.g. rows 0, 2 and 4 are selected.
        holder.rootLayout.setSelected(position % 2 == 0);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTopicClick(item);
                }
            }
        });
        AspectRatioHelper.getInstance().setViewGroupRatio(context, holder.rootLayout, 2, "16:9", 40.0F);

        holder.contentText.setText(topicBean.getTitle());
    }

    @NonNull
    @Override
    public TopicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topic_new_style, parent, false);
        // The mode is read once per created view, so views made before a theme switch keep their
        // background until they are recreated.
        if (ThemeManager.getInstance().isDarkMode()) {
            view.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.color_bg_ff_262628));
        } else {
            view.setBackgroundResource(R.drawable.topic_card_bg);
        }
        return new TopicViewHolder(view);
    }

    public void setListener(OnTopicClickListener listener) {
        this.listener = listener;
    }

    public interface OnTopicClickListener {
        void onTopicClick(NewsItemBean item);
    }

    static class TopicViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rootLayout;
        TextView contentText;
        /**
         * Holds the same view as the inherited itemView.
         */
        View itemView;

        private TopicViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            rootLayout = itemView.findViewById(R.id.root_view);
            contentText = itemView.findViewById(R.id.tv_content);
        }

    }
}
