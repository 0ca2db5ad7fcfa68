/*
 * Single-layout adapter for MediaServiceBean rows. Each row inflates item_auth_permission and is
 * bound by one shared AuthPermissionHolder, which also receives the row's position.
 */
package media.certification.list.adapter;

import android.content.Context;

import com.solmelio.certification.holder.AuthPermissionHolder;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.user.MediaServiceBean;
import com.solmelio.modle_media_certification.R;

/**
 * Services (permissions) a media account may apply for: one row a service with its selected mark,
 * bound by AuthPermissionHolder.
 */
public class MediaServiceAdapter extends BaseItemAdapter<MediaServiceBean, CommonViewHolder> {

    /**
     * Built once with this adapter and reused to bind every row.
     */
    private final AuthPermissionHolder permissionHolder;

    public MediaServiceAdapter(Context context) {
        super(context);
        permissionHolder = new AuthPermissionHolder(this);
    }

    @Override
    public void bindItem(CommonViewHolder holder, int position, MediaServiceBean item) {
        permissionHolder.bindData(holder, item, position);
    }

    @Override
    public int getViewType(int position) {
        // All rows share view type 0, and getLayoutId returns item_auth_permission for any type.
        return 0;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_auth_permission;
    }
}
