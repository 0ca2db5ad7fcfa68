/*
 * Binds a CollectionBean into a row of the collections list. The row shows the title, a relative
 * creation date and a delete icon that appears only while the adapter is in edit mode, with the
 * icon picked by AppThemeInstance. Taps on the edit_ll area go to the adapter's listener with the
 * bean and its position.
 */
package com.solmelio.gansu.me.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.core.holder.BaseAdapterHolder;
import com.solmelio.gansu.core.holder.BaseViewHolder2;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.user.CollectionBean;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.adapter.CollectionAdapter;

import java.text.SimpleDateFormat;

public class CollectionHolder extends BaseAdapterHolder<CollectionAdapter, BaseViewHolder2, CollectionBean> {
    private SimpleDateFormat sdf_server = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");


    public CollectionHolder(CollectionAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder2 holder, final CollectionBean collection, int position) {
        // Edit mode is read from the adapter on every bind, so a change takes effect once the rows
        // are bound again.
        boolean editMode = getAdapter().isEditMode();

        final ImageView editIv = holder.getImageView(R.id.edit_iv);
        editIv.setVisibility(editMode ? View.VISIBLE : View.GONE);
        editIv.setImageResource(AppThemeInstance.getInstance().isSolemnOrPartyMode() ? R.drawable.ic_delete : R.drawable.ic_delete_red);

        TextView contentTv = holder.itemView.findViewById(R.id.content_tv);
        contentTv.setText(collection.getTitle());

        // If formatting the date throws, the exception is printed and swallowed. The recycled view
        // then keeps whatever date text it showed before.
        try {
            TextView dateTv = holder.itemView.findViewById(R.id.date_tv);
            dateTv.setText(DateUtils2.getRelativeTimeOrYear(collection.getCreatetime(), false));
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.itemView.findViewById(R.id.edit_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter and its listener are both checked at click time, so a tap with no
                // listener set does nothing. The position is the one captured when the row was
                // bound.
                if (getAdapter() != null && getAdapter().getListener() != null) {
                    getAdapter().getListener().onItemAction(collection, position);
                }
            }
        });

    }
}
