/*
 * Adapter for a neighbour post's detail list: a top item, comment items and a no-comment
 * placeholder, each picked by the bean's style value. It also supports a partial bind that
 * refreshes only the like count, and keeps a selected type that is stored and returned but not
 * read here.
 */
package com.solmelio.gansu.community.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solmelio.gansu.community.R;
import com.solmelio.gansu.community.holder.CommunityNoCommentHolder;
import com.solmelio.gansu.community.holder.NeighborDetailedCommentHolder;
import com.solmelio.gansu.community.holder.NeighborDetailedTopHolder;
import com.solmelio.gansu.core.adapter.MultiTypeAdapter;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.community.NeighborDetailedBean;

import java.util.List;

public class NeighborDetailedAdapter extends MultiTypeAdapter<NeighborDetailedBean, CommonViewHolder> {

    public static final int TYPE_TOP = 0;
    public static final int TYPE_COMMENT = 1;
    public static final int TYPE_NO_COMMENT = 2;

    private int selectedType = 0;

    public NeighborDetailedAdapter(Context context) {
        super(context);
        registerHolder(TYPE_TOP, R.layout.item_neighbor_detailed_top, NeighborDetailedTopHolder.class);
        registerHolder(TYPE_COMMENT, R.layout.item_neighbor_detailed_comment, NeighborDetailedCommentHolder.class);
        registerHolder(TYPE_NO_COMMENT, R.layout.item_community_comment_no, CommunityNoCommentHolder.class);
    }

    @Override
    protected int getTypeOf(NeighborDetailedBean bean) {
        // getStyle must return 0, 1 or 2, the three values registered in the constructor.
        return bean.getStyle();
    }

    @Override
    protected String getItemKey(NeighborDetailedBean bean) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // No payload means a full bind; a first payload equal to 1 redraws only the like text and
        // leaves the rest of the row as it was.
        if (payloads.isEmpty()){
            onBindViewHolder(holder,position);
        }else if ((int)payloads.get(0) == 1){
            NeighborDetailedBean detailedBean = items.get(position);
            TextView textView = holder.getTextView(R.id.item_content_praise);
            if (detailedBean != null){
                // For a praise count of 12 the text becomes "12条点赞"; a null bean leaves the old
                // text in place.
                textView.setText(detailedBean.getPraiseCount()+"条点赞");
            }
        }
    }

    public int getSelectedType() {
        return selectedType;
    }

    public void setSelectedType(int selectedType) {
        this.selectedType = selectedType;
    }
}
