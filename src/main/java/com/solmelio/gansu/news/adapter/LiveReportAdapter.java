/*
 * Draws each live report in one of several row styles, chosen from its report type and image type,
 * and keys items by id. Both video types share one layout and holder, and both vertical types
 * share LiveVerticalHolder.
 */
package com.solmelio.gansu.news.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.solmelio.gansu.core.adapter.MultiTypeAdapter;
import com.solmelio.gansu.core.holder.BaseViewHolder2;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.live.LiveReportBean;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.holder.LiveBigPicHolder;
import com.solmelio.gansu.news.holder.LiveFourPicHolder;
import com.solmelio.gansu.news.holder.LiveNoPicHolder;
import com.solmelio.gansu.news.holder.LiveTwoPicHolder;
import com.solmelio.gansu.news.holder.LiveVerticalHolder;
import com.solmelio.gansu.news.holder.LiveVideoHolder;

public class LiveReportAdapter extends MultiTypeAdapter<LiveReportBean, CommonViewHolder> {
    public static final int TYPE_NO_PIC = 1;//无图报点
    public static final int TYPE_BIG_PIC = 2;//有图报点
    public static final int TYPE_TWO_PIC = 3;//2图报点
    public static final int TYPE_VIDEO = 4;//视频
    public static final int TYPE_VIDEO_2 = 5;//视频
    public static final int TYPE_FOUR_PIC = 6;
    public static final int TYPE_VERTICAL_PIC = 7;//竖版图片
    public static final int TYPE_VERTICAL_VIDEO = 8;//竖屏视频

    public LiveReportAdapter(Context context) {
        super(context);
        registerHolder(TYPE_NO_PIC, R.layout.item_live_list_nopic, LiveNoPicHolder.class);
        registerHolder(TYPE_BIG_PIC, R.layout.item_live_list_bigonepic, LiveBigPicHolder.class);
        registerHolder(TYPE_TWO_PIC, R.layout.item_live_list_two_pic, LiveTwoPicHolder.class);
        registerHolder(TYPE_FOUR_PIC, R.layout.item_live_list_four_pic, LiveFourPicHolder.class);
        registerHolder(TYPE_VIDEO, R.layout.item_live_video, LiveVideoHolder.class);
        // TYPE_VIDEO and TYPE_VIDEO_2 map to the same layout and holder and differ only in their
        // number.
        registerHolder(TYPE_VIDEO_2, R.layout.item_live_video, LiveVideoHolder.class);
        registerHolder(TYPE_VERTICAL_PIC, R.layout.item_live_vertical_pic, LiveVerticalHolder.class);
        registerHolder(TYPE_VERTICAL_VIDEO, R.layout.item_live_vertical_video, LiveVerticalHolder.class);
    }

    @Override
    protected String getItemKey(LiveReportBean item) {
        return item.getId();
    }

    /**
     * Report type 3 is split by image type: "1" gives big picture, "5" two pictures, "6" four
     * pictures, and anything else, null included, gives no picture. Report type 6, or type 2 with
     * image type "11", becomes the vertical picture style. Any other report type is returned as
     * the view type itself, so 4 gives TYPE_VIDEO, 8 gives TYPE_VERTICAL_VIDEO, and 2 with image
     * type "1" gives TYPE_BIG_PIC.
     */
    @Override
    protected int getTypeOf(LiveReportBean item) {
        if (item.getReportType() == 3) {
            // Calling equals on the constant keeps a null image type from throwing.
            if ("1".equals(item.getImgType())) {
                //有图的报点
                return TYPE_BIG_PIC;
            } else if ("5".equals(item.getImgType())) {
                return TYPE_TWO_PIC;
            } else if ("6".equals(item.getImgType())) {
                return TYPE_FOUR_PIC;
            }
            //无图的报点
            return TYPE_NO_PIC;
        } else if (item.getReportType() == 6 || (item.getReportType() == 2 && TextUtils.equals
                (item.getImgType(), "11"))) {
            //处理竖屏样式
            return TYPE_VERTICAL_PIC;
        }
        return item.getReportType();
    }
}
