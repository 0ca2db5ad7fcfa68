/*
 * Binds the three-picture variant of a question detail row: label, time, voice or text content,
 * and three thumbnails. The label reads question for type 2 and reply for every other type. The
 * thumbnails are filled from the first three entries of getFiles(), which must hold at least
 * three. Tapping a thumbnail opens the photo detail route with all URLs joined by commas and the
 * tapped index, so the viewer starts at that picture.
 */
package com.solmelio.gansu.subscribe.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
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
 * 问题详情 三图 holder
 */
public class QuestionDetailThreePicHolder extends BaseItemHolder<QuestionDetailAdapter, CommonViewHolder, QueryQuestionDetailResponse> {

    /**
     * 构造方法
     *
     * @param adapter 适配器
     */
    public QuestionDetailThreePicHolder(QuestionDetailAdapter adapter) {
        super(adapter);
    }

    /**
     * 把list转string
     */
    public String list2str(List<String> list) {
        // Joins the URLs with commas and drops the trailing one, so the list needs at least one
        // entry: ["a","b","c"] gives "a,b,c".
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
        // Puts the picture at position into the view. The click listener keeps that position as
        // photo_index, so the viewer opens at the tapped picture.
        ImageLoader2.loadImageWithScale(2, context, imageViewT, urlList.get(position), 3.0F);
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
        holder.setViewVisibility(R.id.v_top_divider, View.VISIBLE);
        group.setVisibility(View.VISIBLE);
        // Only type 2 gets the question label; every other type, including unknown ones, gets the
        // reply label.
        holder.setTextOrHide(R.id.qa_shape, data.getType() == 2 ? holder.getContext().getString(R.string.string_make_question) : holder.getContext().getString(R.string.string_reply));
        holder.setTextOrHide(R.id.qa_time, DateUtils2.getRelativeTimeOrYear(data.getCreateTime(), false));
        PdmiRecordPlayer questPlayer = (PdmiRecordPlayer) holder.getView(R.id.rpv_question);
        TextView questContent = holder.getTextView(R.id.qa_content);
        // Category 2 is voice: the player gets the duration and the text is hidden. Otherwise the
        // content text is shown and the player is hidden.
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
        // Indices 0, 1 and 2 map to pic_4, pic_5 and pic_6 in that order, and each index becomes
        // that thumbnail's photo_index.
        loadImg(holder.getContext(), data.getFiles(), 0, holder.getImageView(R.id.qa_list_pic_4));
        loadImg(holder.getContext(), data.getFiles(), 1, holder.getImageView(R.id.qa_list_pic_5));
        loadImg(holder.getContext(), data.getFiles(), 2, holder.getImageView(R.id.qa_list_pic_6));
    }
}
