/*
 * Binds MediaIdListBean items into item_media_pai_choose rows through BaseItemAdapter, showing
 * each media name and a selection mark. Every row uses view type 0.
 */
package com.solmelio.gansu.subscribe.adapter;

import android.content.Context;
import android.view.View;

import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.user.MediaIdListBean;
import com.solmelio.gansu.subscribe.R;

public class MediaPaiChooseAdapter extends BaseItemAdapter {

    public MediaPaiChooseAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(CommonViewHolder commonViewHolder, int i, Object o) {
        MediaIdListBean bean = (MediaIdListBean) o;
        commonViewHolder.setTextOrHide(R.id.tv_media_name,bean.getName());
        // Only select == 1 shows the mark. Any other value, including 0, hides it.
        if(bean.getSelect() == 1){
            commonViewHolder.setViewVisibility(R.id.iv_media_select,View.VISIBLE);
        }else {
            commonViewHolder.setViewVisibility(R.id.iv_media_select,View.GONE);
        }
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.item_media_pai_choose;
    }

    @Override
    public int getViewType(int i) {
        return 0;
    }
}
