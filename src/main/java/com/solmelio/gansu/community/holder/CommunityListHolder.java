/*
 * Fills one community post row in a list with the author name and avatar, the comment, praise and
 * share counts, a relative post time, the title, the board name and an image grid. bindData reads
 * the CommunityListBean plus two adapter values, the search key and getSelected(), so the same
 * post can render differently depending on adapter state. Each optional part is set both visible
 * and hidden in its branches, so a reused row never keeps a state left over from the previous
 * post.
 */
package com.solmelio.gansu.community.holder;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.community.R;
import com.solmelio.gansu.community.adapter.CommunityListAdapter;
import com.solmelio.gansu.community.utils.TextHighlighter;
import com.solmelio.gansu.core.adapter.ImageGridAdapter;
import com.solmelio.gansu.core.holder.BaseViewHolder2;
import com.solmelio.gansu.core.holder.BaseAdapterHolder;
import com.solmelio.gansu.core.utils.CardThemeHelper;
import com.solmelio.gansu.core.widget.NineGridView;
import com.solmelio.gansu.dao.model.response.community.CommunityListBean;
import com.solmelio.gansu.dao.model.response.shot.ImageInfo;

import java.util.List;

public class CommunityListHolder extends BaseAdapterHolder<CommunityListAdapter, BaseViewHolder2, CommunityListBean> {
    public CommunityListHolder(CommunityListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder2 holder, CommunityListBean item, int position) {


        //应用卡片主题
        CardView cardView = holder.getView(R.id.cd_view);
        // cd_view is looked up with a null check, so layouts without it still bind; the theme is
        // applied again on every bind.
        if (cardView != null) {
            CardThemeHelper.applyCardTheme(cardView, 0);
        }

        TextView itemUserNameTV = holder.getTextView(R.id.item_user_name);
        // The name is shown with a trailing space appended.
        itemUserNameTV.setText(item.getUserName() + " ");
        //设置字体
        itemUserNameTV.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // An empty or null avatar URL sets the placeholder directly without calling the loader;
        // the loader gets the same drawable as both its placeholder and its error image.
        ImageView itemUserImg = holder.getImageView(R.id.item_user_img);
        if (TextUtils.isEmpty(item.getUserImg())) {
            itemUserImg.setImageResource(R.drawable.ic_circle_replace);
        } else {
            ImageLoader2.loadImageSized(3, holder.getContext(), itemUserImg, item.getUserImg(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        }

        // Counts become text by concatenation with an empty string, so a count of zero is passed
        // on as "0" rather than as empty text.
        holder.setTextOrHide(R.id.item_content_comment, item.getCommentCount() + "");
        holder.setTextOrHide(R.id.item_content_praise, item.getPraiseCount() + "");
        holder.setTextOrHide(R.id.item_content_share, item.getShareCount() + "");

        holder.setTextOrHide(R.id.item_content_time, DateUtils2.getRelativeTimeOrYear(item.getCreatetime(), false));

        //显示标题
        if (TextUtils.isEmpty(item.getTitle())) {
            holder.setViewVisibility(R.id.item_content_tv, View.GONE);
        } else {
            holder.setViewVisibility(R.id.item_content_tv, View.VISIBLE);
            // With no search key the title is plain text. Otherwise TextHighlighter marks the key
            // inside the title using the color_4385f4 resource, so search results show the matched
            // term tinted.
            if (TextUtils.isEmpty(getAdapter().getSearchKey())) {
                holder.setTextOrHide(R.id.item_content_tv, item.getTitle());
            } else {
                holder.getTextView(R.id.item_content_tv)
                        .setText(TextHighlighter.highlight(
                                holder.getContext().getResources().getColor(R.color.color_4385f4),
                                item.getTitle(),
                                getAdapter().getSearchKey()
                        ));
            }
        }

        //显示板块名称
        if (getAdapter().getSelected()) {
            // The board row appears only when the adapter's getSelected() is true and the post has
            // a top plate name; the layout and its text view are always toggled together.
            if (TextUtils.isEmpty(item.getTopPlateName())) {
                holder.setViewVisibility(R.id.community_title_local_layout, View.GONE);
                holder.setViewVisibility(R.id.community_title_local_tv, View.GONE);
            } else {
                holder.setViewVisibility(R.id.community_title_local_layout, View.VISIBLE);
                holder.setViewVisibility(R.id.community_title_local_tv, View.VISIBLE);
                holder.setTextOrHide(R.id.community_title_local_tv, item.getTopPlateName());
            }
        } else {
            holder.setViewVisibility(R.id.community_title_local_layout, View.GONE);
            holder.setViewVisibility(R.id.community_title_local_tv, View.GONE);
        }

        NineGridView videoGridView = holder.getView(R.id.nineGridView);

        // 显示图片相关信息
        List<ImageInfo> mediaList = item.getImgList();
        // A null list and an empty list both take the hidden branch; otherwise a new
        // ImageGridAdapter is built from this post's list on each bind.
        if (mediaList != null && mediaList.size() > 0) {
            holder.setViewVisibility(R.id.item_content_img_layout, View.VISIBLE);
            videoGridView.setVisibility(View.VISIBLE);
            videoGridView.setAdapter(new ImageGridAdapter(holder.getContext(), mediaList, false));
            // Only a lone image gets an explicit aspect ratio, computed as width over height in
            // float so it is not truncated: 1200 by 800 gives 1.5. A zero or negative dimension
            // falls back to 1, which also avoids dividing by zero.
            if (mediaList.size() == 1) {
                ImageInfo media = mediaList.get(0);
                int mediaH = media.getImgH();
                int mediaW = media.getImgW();
                if (mediaW > 0 && mediaH > 0) {
                    videoGridView.setSingleImageRatio(mediaW / (float) mediaH);
                } else {
                    videoGridView.setSingleImageRatio(1);
                }
            }
        } else {
            holder.setViewVisibility(R.id.item_content_img_layout, View.GONE);
            videoGridView.setVisibility(View.GONE);
        }


    }

}
