/*
 * Binds the single-picture variant of a question detail row: header label, edit and delete
 * buttons, time, voice or text content, and one picture sized from its bitmap. In the adapter's
 * view type 211 only the edit button can appear, and only on the user's own non-voice entries. In
 * other view types the item's type picks a reply or question label, and edit appears on owned
 * non-voice replies. The picture is fetched only after its frame has been laid out, because the
 * frame width limits its size. The bitmap callback checks a tag so that a recycled row ignores a
 * late result for an older item.
 */
package com.solmelio.gansu.subscribe.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.widget.media.PdmiRecordPlayer;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.response.subscribe.QueryQuestionDetailResponse;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.adapter.QuestionDetailAdapter;

import java.util.List;

/**
 * 问题详情 单图 holder
 */
public class QuestionDetailOnePicHolder extends BaseItemHolder<QuestionDetailAdapter, CommonViewHolder, QueryQuestionDetailResponse> {

    /**
     * 构造方法
     *
     * @param adapter 适配器
     */
    public QuestionDetailOnePicHolder(QuestionDetailAdapter adapter) {
        super(adapter);
    }

    /**
     * 把list转string
     */
    public String list2str(List<String> list) {
        // Joins the URLs with commas. The list needs at least one entry, because the last step
        // cuts off the trailing comma: ["a","b"] builds "a,b," and returns "a,b".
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
        // Loads the URL at position into the view. A tap opens the photo detail route with every
        // URL joined; this variant always passes photo index 0.
        String imageUrl = urlList.get(position);
        ImageLoader2.loadImageSized(0, context, imageViewT, imageUrl, R.drawable.vc_image_loading_1_1, R.drawable.vc_image_loading_1_1);

        imageViewT.setOnClickListener(v -> {
            ARouter.getInstance().build("/news/photoDetail").withString("picString", list2str(urlList)).withInt("photo_index", 0).navigation();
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
        // The group is made visible on every bind, whatever the previous item set.
        Group group = holder.itemView.findViewById(R.id.group);
        group.setVisibility(View.VISIBLE);
        //编辑
        TextView tvServiceEdit = holder.getTextView(R.id.tv_service_edit);
        //删除
        TextView tvServiceDelete = holder.getTextView(R.id.tv_service_delete);
        //设置媒体名称
        holder.setTextOrHide(R.id.qa_shape, data.getMediaName());
        // View type 211: delete is always hidden. Edit appears only when the logged-in media id is
        // non-empty, equals the item's media id, and the item is not voice (category 2).
        if (getAdapter().getViewType() == 211) {//删除按钮不显示
            if (!TextUtils.isEmpty(UserManager.getInstance().getMediaId())) {
                if (!TextUtils.isEmpty(data.getMediaId()) && UserManager.getInstance().getMediaId().equals(data.getMediaId())) {
                    if (data.getCategory() != 2) {
                        tvServiceEdit.setVisibility(View.VISIBLE);
                    } else {
                        tvServiceEdit.setVisibility(View.GONE);
                    }
                } else {
                    tvServiceEdit.setVisibility(View.GONE);
                }
            } else {
                tvServiceEdit.setVisibility(View.GONE);
            }
            tvServiceDelete.setVisibility(View.GONE);
            // Both listeners are attached whether or not their buttons are visible; a hidden
            // button receives no taps.
            tvServiceEdit.setOnClickListener(v -> {
                if (getAdapter().getViewClickListener() != null) {
                    getAdapter().getViewClickListener().itemViewClick(getAdapter(), tvServiceEdit, position);
                }
            });
            tvServiceDelete.setOnClickListener(v -> {
                if (getAdapter().getViewClickListener() != null) {
                    getAdapter().getViewClickListener().itemViewClick(getAdapter(), tvServiceDelete, position);
                }
            });
        } else {
            // Type 3 is a reply: the label becomes the reply string and both buttons are hidden
            // first. Edit is shown again only for a non-voice reply whose media id belongs to the
            // user.
            if (data.getType() == 3) {//回复了
                holder.setTextOrHide(R.id.qa_shape, holder.getContext().getString(R.string.string_reply));
                tvServiceEdit.setVisibility(View.GONE);
                tvServiceDelete.setVisibility(View.GONE);
                if (UserManager.getInstance().hasMediaId(data.getMediaId())) {
                    if (data.getCategory() != 2) {
                        //编辑按钮显示
                        tvServiceEdit.setVisibility(View.VISIBLE);
                        tvServiceDelete.setVisibility(View.GONE);
                        tvServiceEdit.setOnClickListener(v -> {
                            if (getAdapter().getViewClickListener() != null) {
                                getAdapter().getViewClickListener().itemViewClick(getAdapter(), tvServiceEdit, position);
                            }
                        });
                        tvServiceDelete.setOnClickListener(v -> {
                            if (getAdapter().getViewClickListener() != null) {
                                getAdapter().getViewClickListener().itemViewClick(getAdapter(), tvServiceDelete, position);
                            }
                        });
                    }
                }
            } else if (data.getType() == 2) {
                // Type 2 is the question itself: the label becomes the question string and no
                // buttons are shown.
                holder.setTextOrHide(R.id.qa_shape, holder.getContext().getString(R.string.string_make_question));
                //编辑删除按钮不显示
                tvServiceEdit.setVisibility(View.GONE);
                tvServiceDelete.setVisibility(View.GONE);
            }
        }
        holder.setTextOrHide(R.id.qa_time, DateUtils2.getRelativeTimeOrYear(data.getCreateTime(), false));
        PdmiRecordPlayer questPlayer = (PdmiRecordPlayer) holder.getView(R.id.rpv_question);
        TextView questContent = holder.getTextView(R.id.qa_content);
        // Category 2 is voice: the player receives the duration and the text is hidden. Otherwise
        // the content text shows.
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
        FrameLayout frameLayout = (FrameLayout) holder.getView(R.id.pic_one_layout);
        holder.setViewVisibility(R.id.v_top_divider, View.VISIBLE);
        ImageView qaListPic = holder.getImageView(R.id.qa_list_pic);
        // The item is stored as a tag keyed by the view's id, so the async bitmap callback can
        // tell whether this view still shows the same item.
        qaListPic.setTag(R.id.qa_list_pic, data);
        // Only the first file is displayed. With a null or empty list the picture is hidden.
        if (data.getFiles() != null && data.getFiles().size() > 0) {
            qaListPic.setVisibility(View.VISIBLE);
            // Waits for the next pre-draw so that frameLayout.getWidth() holds the laid-out width
            // before the picture is sized.
            frameLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removed at once so the bitmap is requested only once per bind.
                    frameLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                    ImageLoader2.loadImageAsClass(Bitmap.class, 1, holder.getContext(), data.getFiles().get(0), new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            // The row was rebound to another item while loading. This bitmap is
                            // dropped so it cannot overwrite the newer picture or its size.
                            if (qaListPic.getTag(R.id.qa_list_pic) != data) {
                                return;
                            }
                            int imgWidth = bitmap.getWidth();
                            int imgHeight = bitmap.getHeight();
                            // This is width / height, e.g. 300x600 gives 0.5. Portrait bitmaps
                            // get a size of their own. Landscape and square ones get the layout's
                            // size (full width, 202dp high), which a recycled row may have lost.
                            float heightScale = imgWidth * 1.0f / imgHeight;
                            // Portrait: for 300x600, height becomes 600*0.5=300 and width
                            // 300*0.5=150. In a 900px frame the height stays 300, since it is
                            // capped at the frame width. The width is raised to the 300px minimum,
                            // a third of the frame, and is never more than the full frame width.
                            if (imgHeight > imgWidth) {
                                int height = (int) (imgHeight * heightScale);
                                int width = (int) (imgWidth * heightScale);
                                if (height > frameLayout.getWidth()) {
                                    height = frameLayout.getWidth();
                                }
                                if (width < frameLayout.getWidth() / 3) {
                                    width = frameLayout.getWidth() / 3;
                                }
                                if (width > frameLayout.getWidth()) {
                                    width = frameLayout.getWidth();
                                }
                                ViewGroup.LayoutParams layoutParams = qaListPic.getLayoutParams();
                                layoutParams.width = width;
                                layoutParams.height = height;
                                qaListPic.setLayoutParams(layoutParams);
                            } else {
                                ViewGroup.LayoutParams layoutParams = qaListPic.getLayoutParams();
                                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                layoutParams.height = DensityUtils.dp2px(202);
                                qaListPic.setLayoutParams(layoutParams);
                            }
                            qaListPic.setImageBitmap(bitmap);
                        }
                    });
                    // Returning false cancels this one drawing pass, so the frame is drawn again
                    // on the next pass.
                    return false;
                }
            });
        } else {
            qaListPic.setVisibility(View.GONE);
        }
    }
}
