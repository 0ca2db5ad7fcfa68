/*
 * Binds a CommentBean into one row of the comment list. The row shows the fold-toggle text colored
 * by theme, the comment text after emoji parsing, the commented item's original title behind a
 * "原文：" prefix, and a relative creation time. Tapping the expand area marks the title view as
 * changed and sets the expanded flag on the adapter's stored item for this position.
 */
package com.solmelio.gansu.me.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.core.holder.BaseAdapterHolder;
import com.solmelio.gansu.core.holder.BaseViewHolder2;
import com.solmelio.gansu.core.utils.EmojiParser;
import com.solmelio.gansu.core.widget.FolderTextView;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.news.CommentBean;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.adapter.CommentAdapter;
import com.solmelio.gansu.me.widget.MineExpandTextView;

public class CommentHolder extends BaseAdapterHolder<CommentAdapter, BaseViewHolder2, CommentBean> {

    public CommentHolder (CommentAdapter adapter) {
        super(adapter);

    }

    @Override
    public void bindData(BaseViewHolder2 holder, CommentBean object, int dataPosition) {
        final TextView superTextView = holder.getTextView(R.id.tv_flod);

        // Solemn-or-party mode picks one text color resource, and any other theme picks the other.
        if (AppThemeInstance.getInstance().isSolemnOrPartyMode()) {
            superTextView.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_4385f4));
        } else {
            superTextView.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_f54d42));
        }

        FolderTextView contentTv = (FolderTextView) holder.getView(R.id.title_tv);
        // parseEmotion receives both the emotion image view and the raw text, and its returned
        // string is what gets shown. An empty or null result hides the content view.
        String content = EmojiParser.getInstance().parseEmotion(holder.getImageView(R.id.iv_emotion), object.getTxt());
        if (!TextUtils.isEmpty(content)) {
            contentTv.setVisibility(View.VISIBLE);
            contentTv.setText(content);
        } else {
            contentTv.setVisibility(View.GONE);
        }

        // The click fetches the item from the adapter's list by the dataPosition captured at bind
        // time. It sets expand on the bean stored there, not on the object passed to this bind.
        holder.itemView.findViewById(R.id.expand_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MineExpandTextView)holder.itemView.findViewById(R.id.title_tv)).setChanged(true);
                ((CommentBean) ((CommentAdapter) getAdapter()).getItems().get(dataPosition)).setExpand(true);
            }
        });

        ((TextView)holder.itemView.findViewById(R.id.originalTitle_tv)).setText("原文："+object.getOriginalTitle());

        // A failing time conversion is printed and swallowed, so the row still binds but keeps its
        // previous time text.
        try {
            ((TextView)holder.itemView.findViewById(R.id.time_tv)).setText(DateUtils2.getRelativeTimeOrYear(object.getCreateTime(),false));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
