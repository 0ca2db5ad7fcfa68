/*
 * Lists reporter live items. Only items whose content type is 17 map to the registered
 * NewsReporterLiveHolder on news_item_reporter_live_video, and each item is keyed by its id. The
 * live flag and liveTitle are only stored and returned here, for other code to read.
 */
package com.solmelio.gansu.core.adapter;

import android.content.Context;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.holder.NewsReporterLiveHolder;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;

public class ReporterLiveAdapter extends MultiTypeAdapter<NewsItemBean, CommonViewHolder> {
    public static final int TYPE_REPORTER_LIVE = 17;
    private boolean live;
    private String liveTitle;

    public ReporterLiveAdapter(Context context) {
        super(context);
        registerHolder(TYPE_REPORTER_LIVE, R.layout.news_item_reporter_live_video, NewsReporterLiveHolder.class);
    }

    @Override
    protected String getItemKey(NewsItemBean newsItemBean) {
        return newsItemBean.getId();
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    @Override
    protected int getTypeOf(NewsItemBean item) {
        // Any other content type maps to 0, for which this adapter registers no holder.
        if (item.getContentType() == TYPE_REPORTER_LIVE) {
            return item.getContentType();
        }
        return 0;
    }

    public boolean isLive() {
        return live;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public void setLive(boolean live) {
        this.live = live;
    }
}
