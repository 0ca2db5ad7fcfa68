/*
 * Binds a CollectionMediaBean into a row of the media collections list. Title and creation date
 * come from the bean's nested getData() object. A delete icon appears only in the adapter's edit
 * mode and is themed by AppThemeInstance. Taps on edit_ll send the bean and the bound position to
 * the adapter's listener.
 */
package com.solmelio.gansu.me.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.core.holder.BaseAdapterHolder;
import com.solmelio.gansu.core.holder.BaseViewHolder2;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.user.CollectionMediaBean;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.adapter.CollectionMediaAdapter;

import java.text.SimpleDateFormat;

public class CollectionMediaHolder extends BaseAdapterHolder<CollectionMediaAdapter, BaseViewHolder2, CollectionMediaBean> {
    private SimpleDateFormat sdf_server = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");


    public CollectionMediaHolder(CollectionMediaAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder2 holder, final CollectionMediaBean collection, int position) {
        boolean editMode = getAdapter().isEditMode();

        final ImageView editIv = holder.getImageView(R.id.edit_iv);
        editIv.setVisibility(editMode ? View.VISIBLE : View.GONE);
        editIv.setImageResource(AppThemeInstance.getInstance().isSolemnOrPartyMode() ? R.drawable.ic_delete : R.drawable.ic_delete_red);

        TextView contentTv = holder.itemView.findViewById(R.id.content_tv);
        // The title is read outside the try below, so only the date lookup is guarded.
        contentTv.setText(collection.getData().getTitle());

        try {
            // Unlike CollectionHolder, the date goes through setTextOrHide. Any exception is
            // printed and the old text stays.
            holder.setTextOrHide(R.id.date_tv, DateUtils2.getRelativeTimeOrYear(collection.getData().getCreatetime(),false));
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.itemView.findViewById(R.id.edit_ll).setOnClickListener(v -> {
                if (getAdapter() != null && getAdapter().getListener() != null) {
                    getAdapter().getListener().onItemAction(collection, position);
                }
            }
        );

    }
}
