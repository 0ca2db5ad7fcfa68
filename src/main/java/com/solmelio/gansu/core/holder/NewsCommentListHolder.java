/*
 * Binds one comment row for CommentAdapter: avatar, user name, relative date, and the body in a
 * FolderTextView. When the comment is a reply, the body starts with a grey "回复<name>：" HTML prefix
 * before the emoji-parsed text. The reply and original-title views follow the adapter's
 * isLoadable() and selectable flags. Reply clicks go to the adapter's view click listener with the
 * row position.
 */
package com.solmelio.gansu.core.holder;

import android.annotation.TargetApi;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.CommentAdapter;
import com.solmelio.gansu.core.utils.EmojiParser;
import com.solmelio.gansu.core.widget.FolderTextView;
import com.solmelio.gansu.dao.model.response.news.CommentBean;

public class NewsCommentListHolder extends BaseAdapterHolder<CommentAdapter, CommonViewHolder, CommentBean> {
    /**
     * Holds the avatar view of the row bound most recently; each bindData call overwrites it.
     */
    ImageView iv;

    public NewsCommentListHolder(CommentAdapter adapter) {
        super(adapter);
    }

    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public void bindData(CommonViewHolder holder, CommentBean item, int position) {
        iv = holder.getImageView(R.id.iv_logo);
        ImageLoader2.loadImageSized(3, holder.getContext(), iv, item.getHeadImg(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        holder.setTextOrHide(R.id.tv_user, item.getUsername());
        holder.setTextOrHide(R.id.tv_date, DateUtils2.getRelativeTimeOrYear(item.getCreateTime(), true));
        ImageView imageView = holder.getImageView(R.id.iv_emotion);
        // The emoji-parsed text is treated as HTML, because the combined string is rendered with
        // Html.fromHtml below.
        String html = EmojiParser.getInstance().parseEmoji(imageView, item.getTxt());
        String reply;
        StringBuilder stringBuilder = new StringBuilder();
        // The grey reply prefix is added only when replyId is non-empty; otherwise the body is the
        // parsed text alone.
        if (!TextUtils.isEmpty(item.getReplyId())) {
            stringBuilder.append("<font color='#999999'>");
            stringBuilder.append("回复");
            stringBuilder.append(item.getReplyUsername());
            stringBuilder.append("：");
            stringBuilder.append("</font>");
        }
        stringBuilder.append(html);
        reply = stringBuilder.toString();
        FolderTextView folderTextView = (FolderTextView) holder.itemView.findViewById(R.id.tv_end_content);
        if (!TextUtils.isEmpty(stringBuilder)) {
            folderTextView.setVisibility(View.VISIBLE);
            folderTextView.setText(Html.fromHtml(reply));
        } else {
            folderTextView.setVisibility(View.GONE);
        }
        holder.setTextOrHide(R.id.tv_link, "原文: " + item.getOriginalTitle());
        // The reply view shows only while the adapter is loadable, and the original-title link
        // shows only when the adapter is selectable.
        holder.setViewVisibility(R.id.tv_reply, getAdapter().isLoadable() ? View.VISIBLE : View.GONE);
        holder.setViewVisibility(R.id.tv_link, !getAdapter().selectable ? View.GONE : View.VISIBLE);
        // The reply listener is attached only if the adapter has a click listener at bind time;
        // the click passes this row's position.
        if (getAdapter().getViewClickListener() != null) {
            holder.getView(R.id.tv_reply).setOnClickListener(v -> {
                getAdapter().getViewClickListener().itemViewClick(getAdapter(), v, position);
            });
        }
    }


}
