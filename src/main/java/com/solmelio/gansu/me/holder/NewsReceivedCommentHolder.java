/*
 * Binds one received comment into a list row of MineCommentAdapter. It tints the fold label by
 * theme mode and shows the parsed comment text, or hides the title when parsing yields nothing. It
 * also loads the commenter's avatar and name, the original article title and a relative time. A
 * click on the expand area marks both the title view and the bound CommentBean as expanded.
 */
package com.solmelio.gansu.me.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.core.holder.BaseViewHolder2;
import com.solmelio.gansu.core.holder.BaseAdapterHolder;
import com.solmelio.gansu.core.utils.EmojiParser;
import com.solmelio.gansu.core.widget.FolderTextView;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.news.CommentBean;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.adapter.MineCommentAdapter;
import com.solmelio.gansu.me.widget.MineExpandTextView;

public class NewsReceivedCommentHolder extends BaseAdapterHolder<MineCommentAdapter, BaseViewHolder2, CommentBean> {

    public NewsReceivedCommentHolder(MineCommentAdapter adapter) {
        super(adapter);

    }

    @Override
    public void bindData(BaseViewHolder2 holder, CommentBean commentBean, int position) {

        TextView tvFlod = holder.getTextView(R.id.tv_flod);
        // The colour is set on every bind because rows are recycled, so a reused row always gets
        // the colour for the current theme mode rather than the one it was first drawn with.
        if (AppThemeInstance.getInstance().isSolemnOrPartyMode()) {
            tvFlod.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_4385f4));
        } else {
            tvFlod.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_f54d42));
        }

        FolderTextView title = (FolderTextView) holder.getView(R.id.title_tv);
        ImageView emotionIv = holder.getImageView(R.id.iv_emotion);

        // EmojiParser gets both the emotion ImageView and the raw text; only the returned string
        // decides the title. A null or empty result hides the title with GONE, so it takes no
        // space in the row.
        String emotionName = EmojiParser.getInstance().parse(emotionIv, commentBean.getTxt());
        if (!TextUtils.isEmpty(emotionName)) {
            title.setText(emotionName);
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
        }

        // A new listener is attached on each bind and captures this call's commentBean. When the
        // row is recycled, a click therefore updates the bean now shown, not the earlier one.
        holder.itemView.findViewById(R.id.expand_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MineExpandTextView) holder.itemView.findViewById(R.id.title_tv)).setChanged(true);
                // The expanded flag is stored on the bound item, so the state is kept when the row
                // is bound again.
                commentBean.setExpand(true);
            }
        });


        ImageView iv_movement_picture = (ImageView) holder.getView(R.id.received_img);
        // Visibility is set again on each bind, so the avatar and name show even if an earlier use
        // of this recycled row hid them.
        iv_movement_picture.setVisibility(View.VISIBLE);
        // ic_circle_replace is passed for both fallback drawables, so the row shows the same
        // circle whether the head image URL is still loading or cannot be loaded.
        ImageLoader2.loadImageSized(3, holder.getContext(), iv_movement_picture, commentBean.getHeadImg(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);

        TextView tv_movement_name = (TextView) holder.getView(R.id.received_name);
        tv_movement_name.setVisibility(View.VISIBLE);
        tv_movement_name.setText(commentBean.getUsername());
        TextView originalTitleTv = (TextView) holder.itemView.findViewById(R.id.originalTitle_tv);
        originalTitleTv.setText("原文：" + commentBean.getOriginalTitle());
        //时间
        try {
            ((TextView) holder.itemView.findViewById(R.id.time_tv)).setText(DateUtils2.getRelativeTimeOrYear(commentBean.getCreateTime(), false));
        } catch (Exception e) {
            // If formatting the creation time throws, the time view is cleared.
            ((TextView) holder.itemView.findViewById(R.id.time_tv)).setText("");
            e.printStackTrace();
        }
    }


}
