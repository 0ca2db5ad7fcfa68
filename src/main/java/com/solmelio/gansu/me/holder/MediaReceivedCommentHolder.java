/*
 * Binds one comment that others left on the user's content. It shares the theme-colored fold
 * label, the emoji-parsed body, the expand handler, the original title and the relative time with
 * the own-comment row. It also shows the commenter's avatar and name. The avatar and name views
 * are made visible on every bind before they are filled.
 */
package com.solmelio.gansu.me.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.utils.EmojiParser;
import com.solmelio.gansu.core.widget.FolderTextView;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.subscribe.MediaCommentListResponse;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.adapter.MineCommentAdapter;
import com.solmelio.gansu.me.widget.MineExpandTextView;

public class MediaReceivedCommentHolder extends BaseItemHolder<MineCommentAdapter, CommonViewHolder, MediaCommentListResponse> {

    public MediaReceivedCommentHolder(MineCommentAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder viewHolder, MediaCommentListResponse item, int position) {
        // Solemn or party mode picks one fold-label color; all other modes pick the other.
        TextView tvFlod = viewHolder.getTextView(R.id.tv_flod);
        if (AppThemeInstance.getInstance().isSolemnOrPartyMode()) {
            tvFlod.setTextColor(ContextCompat.getColor(viewHolder.getContext(), R.color.color_4385f4));
        } else {
            tvFlod.setTextColor(ContextCompat.getColor(viewHolder.getContext(), R.color.color_f54d42));
        }

        // title_tv must work both as a FolderTextView here and as a MineExpandTextView in the
        // expand handler.
        FolderTextView title = (FolderTextView) viewHolder.getView(R.id.title_tv);
        ImageView ivEmotion = viewHolder.getImageView(R.id.iv_emotion);
        EmojiParser instance = EmojiParser.getInstance();
        // The parser receives the emotion image view along with the content, and the string it
        // returns is what gets shown.
        String html = instance.parseEmotion(ivEmotion,item.getContent());
        // An empty parse result hides the body; otherwise the text is set and the view made
        // visible.
        if (!TextUtils.isEmpty(html)) {
            title.setText(html);
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
        }

        // Expanding sets the changed flag on the view and marks the bound item as expanded.
        viewHolder.itemView.findViewById(R.id.expand_ll).setOnClickListener(v -> {
            MineExpandTextView expandableTextView = viewHolder.itemView.findViewById(R.id.title_tv);
            expandableTextView.setChanged(true);
            item.setExpand(true);
        });
        // Forced visible on each bind, so these views always show in this row type.
        ImageView receivedImg = (ImageView) viewHolder.getView(R.id.received_img);
        receivedImg.setVisibility(View.VISIBLE);
        // ic_circle_replace is passed for both drawable arguments of the sized load, with mode 3.
        ImageLoader2.loadImageSized(3, viewHolder.getContext(), receivedImg, item.getUserPortrait(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        TextView receivedName = (TextView) viewHolder.getView(R.id.received_name);
        receivedName.setVisibility(View.VISIBLE);
        receivedName.setText(item.getUserName());

        TextView originalTitle = (TextView) viewHolder.itemView.findViewById(R.id.originalTitle_tv); // 原文
        // A null content title shows as "原文：null" through string concatenation.
        originalTitle.setText("原文：" + item.getContentTitle());

        TextView tvTime = (TextView) viewHolder.itemView.findViewById(R.id.time_tv); // 时间
        // A formatting exception is printed and clears tvTime, so the bind still completes.
        try {
            // Passes false as the second argument, the same as the own-comment row.
            String spaceTime = DateUtils2.getRelativeTimeOrYear(item.getCreateTime(), false);
            tvTime.setText(spaceTime);
        } catch (Exception e) {
            tvTime.setText("");
            e.printStackTrace();
        }
    }
}
