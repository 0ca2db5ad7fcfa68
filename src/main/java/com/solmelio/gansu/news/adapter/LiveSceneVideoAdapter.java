/*
 * Shows LiveReportBean items keyed by id, each row drawn by LiveManySceneVideoHolder from
 * item_live_manu_scene_video.
 */
package com.solmelio.gansu.news.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.MultiTypeAdapter;
import com.solmelio.gansu.core.holder.BaseViewHolder2;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.live.LiveReportBean;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.holder.LiveManySceneVideoHolder;

public class LiveSceneVideoAdapter extends MultiTypeAdapter<LiveReportBean, CommonViewHolder> {
public static final int TYPE_SCENE_VIDEO=1;
    public LiveSceneVideoAdapter(Context context) {
        super(context);
        registerHolder(TYPE_SCENE_VIDEO, R.layout.item_live_manu_scene_video, LiveManySceneVideoHolder.class);
    }
    @Override
    protected String getItemKey(LiveReportBean item) {
        return item.getId();
    }

    @Override
    protected int getTypeOf(LiveReportBean item) {
        // Every item gets the one registered type, so this adapter never creates another kind of
        // holder.
        return TYPE_SCENE_VIDEO;
    }
}
