/*
 * Binds one comment row: user name, optional grade icon, avatar, relative date, emoji-parsed body
 * with an optional reply prefix, and a reply button. The reply button reports the comment id and
 * user name to the adapter's listener. The generic item is cast to CommentBean, so this holder
 * must only receive CommentBean items, or the cast throws.
 */
package com.solmelio.gansu.core.holder;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.CommentAdapter;
import com.solmelio.gansu.core.utils.EmojiParser;
import com.solmelio.gansu.core.widget.FolderTextView;
import com.solmelio.gansu.dao.model.response.shot.CommentBean;

public class ShotCommentListHolder<T> extends BaseItemHolder<CommentAdapter, CommonViewHolder, T> {

    /**
     * This is the same adapter passed to the superclass, kept so the reply click can read its
     * listener.
     */
    private CommentAdapter mAdapter;

    public ShotCommentListHolder(CommentAdapter adapter) {
        super(adapter);
        mAdapter = adapter;
    }

    /**
     * The avatar field is reassigned on every bind, so it always refers to the last bound row's
     * avatar.
     */
    ImageView avatar;

    @Override
    public void bindData(CommonViewHolder holder, T item, int position) {
        CommentBean model = (CommentBean) item;
        holder.setTextOrHide(R.id.tv_user, model.getUserName());
        avatar = holder.getImageView(R.id.iv_logo);
        // An empty grade icon hides the level view, so a recycled row does not show the previous
        // user's icon.
        if(TextUtils.isEmpty(model.getGradeIcon())) {
            holder.setViewVisibility(R.id.iv_user_level, View.GONE);
        } else {
            ImageLoader2.loadUrlImage(holder.getImageView(R.id.iv_user_level),model.getGradeIcon());
            holder.setViewVisibility(R.id.iv_user_level, View.VISIBLE);
        }

        if (!TextUtils.isEmpty(model.getHeadImage())) {
            ImageLoader2.loadImage(3, avatar.getContext(), avatar, model.getHeadImage());
        } else {
            // The drawable is cleared when there is no head image, so the previous row's avatar
            // does not stay visible.
            avatar.setImageDrawable(null);
        }
        // The parser receives the emotion ImageView together with the raw content, and the string
        // it returns is what the body shows.
        String content = EmojiParser.getInstance().parseEmotion(holder.getImageView(R.id.iv_emotion), model.getContent());

        holder.setTextOrHide(R.id.tv_date, DateUtils2.getRelativeMonthDayTime(model.getCreatetime()));
        FolderTextView mContent = holder.itemView.findViewById(R.id.tv_end_content);
        // When the parsed content is empty, the body view is hidden and no reply prefix is built.
        if (TextUtils.isEmpty(content)) {
            mContent.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(model.getReplyName())) {
                // A non-empty reply name is put inside a grey HTML font tag ahead of the content,
                // and the combined string is parsed with Html.fromHtml.
                mContent.setText(Html.fromHtml("<font color='#999999'>回复" + model.getReplyName() + "：</font>" + content));
            } else {
                mContent.setText(content);
            }
            mContent.setVisibility(View.VISIBLE);
        }

        holder.setOnClick(R.id.tv_reply, v -> {
            // The listener is read when the button is tapped, not when the row is bound; if it is
            // null, the tap does nothing.
            if (mAdapter.listener != null) {
                mAdapter.listener.onAction(model.getId(), model.getUserName());
            }
        });

    }

}
