/*
 * Binds the two-picture variant of a question detail row: label, time, voice or text content, and
 * two square thumbnails. On each bind a one-shot pre-draw listener waits for the picture
 * container's width, sizes both thumbnails to squares of half that width, and then loads files 0
 * and 1. getFiles() must therefore hold at least two entries. Tapping a thumbnail opens the photo
 * detail route with all URLs comma-joined and that thumbnail's index.
 */
package com.solmelio.gansu.subscribe.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.widget.media.PdmiRecordPlayer;
import com.solmelio.gansu.dao.model.response.subscribe.QueryQuestionDetailResponse;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.adapter.QuestionDetailAdapter;

import java.util.List;

/**
 * 问题详情 两图 holder
 */
public class QuestionDetailTwoPicHolder extends BaseItemHolder<QuestionDetailAdapter, CommonViewHolder, QueryQuestionDetailResponse> {

    /**
     * 构造方法
     *
     * @param adapter 适配器
     */
    public QuestionDetailTwoPicHolder(QuestionDetailAdapter adapter) {
        super(adapter);
    }

    /**
     * 把list转string
     */
    public String list2str(List<String> list) {
        // Joins the URLs with commas and drops the trailing one; the list needs at least one
        // entry, as with ["a","b"] giving "a,b".
        String result = "";
        for (String s : list) {
            result += s + ",";
        }
        result = result.substring(0, result.length() - 1);
        return result;
    }

    /**
     * 获取图片
     */
    public void loadImg(Context context, List<String> urlList, final int position, ImageView imageViewT) {
        // Loads the URL at position into the view. The tap handler passes the same position as
        // photo_index, so the viewer opens at this picture.
        String imageUrl = urlList.get(position);
        ImageLoader2.loadImageSized(0, context, imageViewT, imageUrl, R.drawable.vc_image_loading_1_1, R.drawable.vc_image_loading_1_1);

        imageViewT.setOnClickListener(v -> {
            ARouter.getInstance().build("/news/photoDetail").withString("picString", list2str(urlList)).withInt("photo_index", position).navigation();
        });
    }

    /**
     * 绑定数据
     *
     * @param holder   ViewHolder
     * @param data     Data
     * @param position Position
     */
    @Override
    public void bindData(CommonViewHolder holder, QueryQuestionDetailResponse data, int position) {
        Group group = holder.itemView.findViewById(R.id.group);
        group.setVisibility(View.VISIBLE);
        holder.setViewVisibility(R.id.v_top_divider, View.VISIBLE);
        // The question label is for type 2 only; any other type is labelled as a reply.
        holder.setTextOrHide(R.id.qa_shape, data.getType() == 2 ? holder.getContext().getString(R.string.string_make_question) : holder.getContext().getString(R.string.string_reply));
        holder.setTextOrHide(R.id.qa_time, DateUtils2.getRelativeTimeOrYear(data.getCreateTime(), false));
        PdmiRecordPlayer questPlayer = (PdmiRecordPlayer) holder.getView(R.id.rpv_question);
        TextView questContent = holder.getTextView(R.id.qa_content);
        // Category 2 is voice: the player gets the duration and the text is hidden. Otherwise the
        // content text shows and the player is hidden.
        if (data.getCategory() == 2) {
            questPlayer.setData(data.getDuration());
            questContent.setVisibility(View.GONE);
            questPlayer.setVisibility(View.VISIBLE);
        } else {
            holder.setTextOrHide(R.id.qa_content, data.getContent());
            questPlayer.setVisibility(View.GONE);
            questContent.setVisibility(View.VISIBLE);
        }
        questPlayer.setOnClickListener(v -> {
            if (getAdapter().getViewClickListener() != null) {
                getAdapter().getViewClickListener().itemViewClick(getAdapter(), questPlayer, position);
            }
        });
        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.pic_layout);
        ImageView mQaListPic1 = holder.getImageView(R.id.qa_list_pic_2);
        ImageView mQaListPic2 = holder.getImageView(R.id.qa_list_pic_3);
        // Runs at pre-draw because the container has no width before layout, and the square size
        // is derived from that width.
        linearLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed first so the sizing and loading happen once per bind.
                linearLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                ViewGroup.LayoutParams layoutParams2 = mQaListPic1.getLayoutParams();
                // Both sides are half the container width: a 1000px container gives two 500x500
                // squares. Integer division drops the odd pixel of a 1001px width.
                layoutParams2.width = linearLayout.getWidth() / 2;
                layoutParams2.height = linearLayout.getWidth() / 2;
                mQaListPic1.setLayoutParams(layoutParams2);
                ViewGroup.LayoutParams layoutParams3 = mQaListPic2.getLayoutParams();
                layoutParams3.width = linearLayout.getWidth() / 2;
                layoutParams3.height = linearLayout.getWidth() / 2;
                mQaListPic2.setLayoutParams(layoutParams3);
                // The images are requested only after both views have their final sizes.
                loadImg(holder.getContext(), data.getFiles(), 0, mQaListPic1);
                loadImg(holder.getContext(), data.getFiles(), 1, mQaListPic2);
                // Returning false cancels this drawing pass, so the new sizes are used on the next
                // pass.
                return false;
            }
        });
    }
}
