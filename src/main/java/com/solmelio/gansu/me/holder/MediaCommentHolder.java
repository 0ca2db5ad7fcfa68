/*
 * Binds one of the user's own comments. The fold label is tinted by theme, and the content is run
 * through the emoji parser and hidden when the result is empty. The row also gets the original
 * title and a relative time. The expand area's click handler marks both the text view and the
 * bound item as expanded, so the item carries that state in the adapter's data.
 */
package com.solmelio.gansu.me.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.utils.EmojiParser;
import com.solmelio.gansu.core.widget.FolderTextView;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.subscribe.MyMediaComment;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.adapter.CommentAdapter;
import com.solmelio.gansu.me.widget.MineExpandTextView;

public class MediaCommentHolder extends BaseItemHolder<CommentAdapter, CommonViewHolder, MyMediaComment> {

    public MediaCommentHolder(CommentAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder viewHolder, MyMediaComment item, int position) {

        // The fold label color follows the theme: one color in solemn or party mode, another
        // otherwise.
        TextView tvFlod = viewHolder.getTextView(R.id.tv_flod);
        if (AppThemeInstance.getInstance().isSolemnOrPartyMode()) {
            tvFlod.setTextColor(ContextCompat.getColor(viewHolder.getContext(), R.color.color_4385f4));
        } else {
            tvFlod.setTextColor(ContextCompat.getColor(viewHolder.getContext(), R.color.color_f54d42));
        }

        // title_tv is cast here to FolderTextView and in the click handler to MineExpandTextView,
        // so the inflated view must satisfy both casts.
        FolderTextView title = (FolderTextView) viewHolder.getView(R.id.title_tv);
        ImageView ivEmotion = viewHolder.getImageView(R.id.iv_emotion);
        EmojiParser instance = EmojiParser.getInstance();
        // The emotion image view and the raw content both go to the parser; the returned string is
        // what gets displayed.
        String html = instance.parseEmotion(ivEmotion, item.getContent());
        // An empty parse result hides the title entirely instead of showing blank text.
        if (!TextUtils.isEmpty(html)) {
            title.setVisibility(View.VISIBLE);
            title.setText(html);
        } else {
            title.setVisibility(View.GONE);
        }

        // Expanding sets the changed flag on the view and marks the bound item as expanded.
        viewHolder.itemView.findViewById(R.id.expand_ll).setOnClickListener(v -> {
            MineExpandTextView expandableTextView = viewHolder.itemView.findViewById(R.id.title_tv);
            expandableTextView.setChanged(true);
            item.setExpand(true);
        });

        TextView originalTitle = (TextView) viewHolder.itemView.findViewById(R.id.originalTitle_tv); // 原文
        // String concatenation means a null content title shows as "原文：null".
        originalTitle.setText("原文：" + item.getContentTitle());

        TextView tvTime = (TextView) viewHolder.itemView.findViewById(R.id.time_tv); // 时间
        // A formatting exception is printed and clears tvTime, so the bind still completes.
        try {
            // Passes false as the second argument of the relative-time helper.
            String spaceTime = DateUtils2.getRelativeTimeOrYear(item.getCreateTime(), false);
            tvTime.setText(spaceTime);
        } catch (Exception e) {
            tvTime.setText("");
            e.printStackTrace();
        }
    }
}
