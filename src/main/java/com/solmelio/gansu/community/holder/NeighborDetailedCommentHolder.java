/*
 * Renders one comment under a post: the avatar, author name, a month-day time, a praise count
 * whose icon and color reflect whether it is praised, and the comment text, with a grey reply
 * prefix when it answers someone. The holder never changes the praise state itself. A praise tap
 * goes to the adapter's view click listener with the bound position, and a tap on the reply area
 * opens a BottomDialog built from the post id, the comment id and the author name.
 */
package com.solmelio.gansu.community.holder;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.community.R;
import com.solmelio.gansu.community.adapter.NeighborDetailedAdapter;
import com.solmelio.gansu.community.dilalog.BottomDialog;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.holder.BaseViewHolder2;
import com.solmelio.gansu.core.holder.BaseAdapterHolder;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.response.community.NeighborDetailedBean;

public class NeighborDetailedCommentHolder extends BaseAdapterHolder<NeighborDetailedAdapter, BaseViewHolder2, NeighborDetailedBean> {
    public NeighborDetailedCommentHolder(NeighborDetailedAdapter adapter) {
        super(adapter);
    }


    @Override
    public void bindData(BaseViewHolder2 holder, final NeighborDetailedBean item, final int position) {

        //评论头像
        if (TextUtils.isEmpty(item.getHeadImage())) {
            holder.getImageView(R.id.detailed_comment_img).setImageResource(R.drawable.ic_circle_replace);
        } else {
            ImageLoader2.loadImageSized(3, holder.getContext(), holder.getImageView(R.id.detailed_comment_img), item.getHeadImage(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        }
        //评论姓名
        holder.setTextOrHide(R.id.comment_name, item.getUserName());
        //评论时间
        holder.setTextOrHide(R.id.comment_time, DateUtils2.getRelativeChineseMonthDayTime(item.getCreatetime()));

        final TextView commentPraise = holder.getTextView(R.id.comment_praise);
        // An isPraise value of 0 means not praised; any other value shows the selected icon and a
        // fixed text color.
        if (item.getIsPraise() == 0) {
            Drawable drawableCommentPraise = holder.getContext().getResources().getDrawable(R.mipmap.comment_praise_unselect);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first; without bounds the icon would have no area and would not appear.
            drawableCommentPraise.setBounds(0, 0, drawableCommentPraise.getMinimumWidth(), drawableCommentPraise.getMinimumHeight());
            //点赞样式图片
            commentPraise.setCompoundDrawables(drawableCommentPraise, null, null, null);
            //点赞颜色
            commentPraise.setTextColor(holder.getActivity().getResources().getColor(R.color.color_99));
        } else {
            Drawable drawableCommentPraise = holder.getContext().getResources().getDrawable(R.mipmap.comment_praise_select);
            drawableCommentPraise.setBounds(0, 0, drawableCommentPraise.getMinimumWidth(), drawableCommentPraise.getMinimumHeight());
            commentPraise.setCompoundDrawables(drawableCommentPraise, null, null, null);
            commentPraise.setTextColor(Color.parseColor("#FF3131"));
        }
        //点赞数量
        commentPraise.setText(item.getPraiseCount() + "");
        //点赞点击
        commentPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out taps stop here. Otherwise the adapter's listener, if one is set, gets
                // the position captured at bind time and decides what the praise does.
                if (NavigationUtils.isNotLoggedIn()) {
                    return;
                }
                if (getAdapter().getViewClickListener() != null) {
                    getAdapter().getViewClickListener().itemViewClick((BaseItemAdapter) getAdapter(), v, position);
                }

            }
        });
        //评论内容
        TextView commentContent = holder.getTextView(R.id.comment_content);

        // An empty pid marks a top-level comment, shown as plain text. A reply gets the prefix 回复,
        // then the reply name, then ": ". For reply name "ab" the prefix is 6 characters, so the
        // grey span covers 0 to 6 and the content starts at index 6.
        if (TextUtils.isEmpty(item.getPid())) {
            commentContent.setText(item.getContent());
        } else {
            String hfName = "回复" + item.getReplyName() + ": ";
            SpannableString spannableString = new SpannableString(hfName + item.getContent());
            //设置不同的字体颜色:要变色的文字颜色
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#999999"));
            spannableString.setSpan(foregroundColorSpan, 0, hfName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 部分变色
            commentContent.setText(spannableString);
        }
        //评论楼层
        holder.getView(R.id.comment_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NavigationUtils.isNotLoggedIn()) {
                    return;
                }
                //判断是否登录
                if (!UserManager.getInstance().isLoggedIn()) {
                    return;
                }

                // The dialog is shown through the hosting activity's support fragment manager
                // under the tag "dialog".
                BottomDialog dialog = BottomDialog.newInstance(item.getContentId(), item.getId(), item.getUserName());
                dialog.show(holder.getActivity().getSupportFragmentManager(), "dialog");
            }
        });

    }
}
