/*
 * Binds one media comment: avatar, user name, a relative date and the content. A link label
 * appears only when the adapter is selectable, and a reply handler only when the adapter has a
 * click listener. Whether the content shows depends on the emoji parser's result, but the folding
 * text view is given the raw content string.
 */
package com.solmelio.gansu.core.holder;

import android.annotation.TargetApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.adapter.CommentAdapter;
import com.solmelio.gansu.core.utils.EmojiParser;
import com.solmelio.gansu.core.widget.FolderTextView;
import com.solmelio.gansu.dao.model.response.subscribe.MediaCommentResult;

public class MediaCommentListHolder extends BaseItemHolder<CommentAdapter, CommonViewHolder, MediaCommentResult> {

    /**
     * Holds the avatar view from the most recent bind.
     */
    ImageView iv;

    public MediaCommentListHolder(CommentAdapter adapter) {
        super(adapter);
    }

    @TargetApi(24)
    @Override
    public void bindData(CommonViewHolder holder,  MediaCommentResult comment, final int position) {
        iv = holder.getImageView(R.id.iv_logo);
        ImageLoader2.loadImageSized(3,holder.getContext(),iv,comment.getUserPortrait(),R.drawable.ic_circle_replace,R.drawable.ic_circle_replace);
        holder.setTextOrHide(R.id.tv_user, comment.getUserName());

        holder.setTextOrHide(R.id.tv_date, DateUtils2.getRelativeTimeOrYear(comment.getCreateTime(),true));
        FolderTextView tvEndContent = (FolderTextView) holder.itemView.findViewById(R.id.tv_end_content);
        // The parser also receives the emotion image view. Its result only decides visibility
        // here: an empty result hides the content.
        String result = EmojiParser.getInstance().parseEmotion(holder.getImageView(R.id.iv_emotion), comment.getContent());
        if (!TextUtils.isEmpty(result)) {
            tvEndContent.setText(comment.getContent());
            tvEndContent.setVisibility(View.VISIBLE);
        } else {
            tvEndContent.setVisibility(View.GONE);
        }

        //适配器可选时才显示tv_link
        holder.setViewVisibility(R.id.tv_link, getAdapter().selectable ? View.VISIBLE : View.GONE);

        //评论列表回复按钮点击回调
        if (getAdapter().getViewClickListener() != null) {
            // The bound position is captured in the lambda and passed to itemViewClick, with the
            // adapter cast to BaseItemAdapter.
            holder.getView(R.id.tv_reply).setOnClickListener((v) -> getAdapter().getViewClickListener().itemViewClick((BaseItemAdapter) getAdapter(), v, position));
        }
    }

}
