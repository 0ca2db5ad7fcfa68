/*
 * Lists on-demand programs in either a video or an audio layout, both bound by
 * RftProgramListHolder and keyed by program id. The layout applies to the whole adapter, not to
 * single items: every item takes the current viewType, so setViewType has to be called before
 * items are shown for the choice to apply.
 */
package com.solmelio.gansu.rft.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.MultiTypeAdapter;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.rtf.VodProgramBean;
import com.solmelio.gansu.rft.R;
import com.solmelio.gansu.rft.holder.RftProgramListHolder;

public class ProgramListAdapter extends MultiTypeAdapter<VodProgramBean, CommonViewHolder> {

    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_AUDIO = 2;

    /**
     * Defaults to TYPE_VIDEO, the item_rft_video layout.
     */
    private int viewType = TYPE_VIDEO;
    /**
     * Only stored and returned here; nothing in this adapter reads it.
     */
    private boolean compact = false;

    public ProgramListAdapter(Context context) {
        super(context);
        registerHolder(TYPE_VIDEO, R.layout.item_rft_video,
                RftProgramListHolder.class);
        registerHolder(TYPE_AUDIO, R.layout.rft_audio_item,
                RftProgramListHolder.class);
    }


    @Override
    protected int getTypeOf(VodProgramBean item) {
        return viewType;
    }


    @Override
    protected String getItemKey(VodProgramBean item) {
        return item.getId();
    }


    public int getViewType() {
        return viewType;
    }


    public void setViewType(int viewType) {
        this.viewType = viewType;
    }


    public boolean isCompact() {
        return compact;
    }


    public void setCompact(boolean compact) {
        this.compact = compact;
    }
}
