/*
 * Fills the header row of a post's detail list from the CommunityListBean held as the item's total
 * bean. It shows the title, time, body text, praise and comment counts with their unit words, the
 * author name and avatar, and the image grid in detailed mode. A tap on the open-comment control
 * starts a BottomDialog for the post. Once layout has run, the header's measured height is handed
 * to the adapter through setSelectedType.
 */
package com.solmelio.gansu.community.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.community.R;
import com.solmelio.gansu.community.adapter.NeighborDetailedAdapter;
import com.solmelio.gansu.community.dilalog.BottomDialog;
import com.solmelio.gansu.core.adapter.ImageGridAdapter;
import com.solmelio.gansu.core.holder.BaseViewHolder2;
import com.solmelio.gansu.core.holder.BaseAdapterHolder;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.widget.NineGridView;
import com.solmelio.gansu.dao.model.response.community.CommunityListBean;
import com.solmelio.gansu.dao.model.response.community.NeighborDetailedBean;
import com.solmelio.gansu.dao.model.response.shot.ImageInfo;

import java.util.List;

public class NeighborDetailedTopHolder extends BaseAdapterHolder<NeighborDetailedAdapter, BaseViewHolder2, NeighborDetailedBean> {
    public NeighborDetailedTopHolder(NeighborDetailedAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(final BaseViewHolder2 holder, NeighborDetailedBean item, int position) {
        CommunityListBean totalBean = item.getTotalBean();
        // Everything depends on the total bean: when it is null nothing is bound and no listeners
        // are attached.
        if (totalBean != null) {
            //标题
            holder.setTextOrHide(R.id.detailed_title, totalBean.getTitle());
            //时间:
            holder.setTextOrHide(R.id.detailed_time, DateUtils2.getRelativeMonthDayTime(totalBean.getCreatetime()));
            //内容:
            if (TextUtils.isEmpty(totalBean.getContent())) {
                holder.setViewVisibility(R.id.detailed_content, View.GONE);
            } else {
                holder.setViewVisibility(R.id.detailed_content, View.VISIBLE);
                holder.setTextOrHide(R.id.detailed_content, totalBean.getContent());
            }
            //点赞数
            holder.setTextOrHide(R.id.item_content_praise, totalBean.getPraiseCount() + "条点赞");
            //评论数
            holder.setTextOrHide(R.id.item_content_comment, totalBean.getCommentCount() + "条评论");
            //姓名
            holder.setTextOrHide(R.id.detailed_name, totalBean.getUserName());

            NineGridView videoGridView = holder.getView(R.id.nineGridView);
            // The grid is switched to detailed mode on every bind, before its adapter is set.
            videoGridView.setDetailed(true);
            // 显示图片相关信息
            List<ImageInfo> mediaList = totalBean.getImgList();
            //用户头像
            if (TextUtils.isEmpty(totalBean.getUserImg())) {

                // The empty-avatar placeholder comes from the core module's R, while the loader
                // call below uses this module's R for the same drawable name.
                holder.getImageView(R.id.detailed_head).setImageResource(com.solmelio.gansu.core.R.drawable.ic_circle_replace);
            } else {
                ImageLoader2.loadImageSized(3, holder.getContext(), holder.getImageView(R.id.detailed_head), totalBean.getUserImg(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
            }

            // A null or empty list hides the media area. For a single image the ratio is width
            // over height in float, so 800 by 1600 gives 0.5; a zero or negative dimension falls
            // back to 1.
            if (mediaList != null && mediaList.size() > 0) {
                holder.setViewVisibility(R.id.detailed_media_layout, View.VISIBLE);

                videoGridView.setVisibility(View.VISIBLE);
                videoGridView.setAdapter(new ImageGridAdapter(holder.getContext(), mediaList, false));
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
                holder.setViewVisibility(R.id.detailed_media_layout, View.GONE);

                videoGridView.setVisibility(View.GONE);
            }
            holder.getView(R.id.title_open_comment).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Logged-out taps return early. The dialog gets only the post id and empty
                    // strings for its other two arguments, whereas a comment row passes a comment
                    // id and an author name.
                    if (NavigationUtils.isNotLoggedIn()) {
                        return;
                    }
                    BottomDialog dialog = BottomDialog.newInstance(totalBean.getId(), "", "");
                    dialog.show(holder.getActivity().getSupportFragmentManager(), "dialog");
                }
            });
            //适配器数据总控件
            final LinearLayout baseLayout = (LinearLayout) holder.getView(R.id.base_layout);
            //获取数据总控件高度
            baseLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                // The base layout's height is known only after layout, so it is read in a global
                // layout listener rather than directly in bindData. Each bind adds a new listener
                // that runs once, so the adapter receives the height after each bind's layout.
                @Override
                public void onGlobalLayout() {
                    //使用完后 将监听移除(该监听，随界面更新会调用多次)
                    baseLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    //获取Top控件高度
                    getAdapter().setSelectedType(baseLayout.getHeight());
                }
            });
        }

    }
}
