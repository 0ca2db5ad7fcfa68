/*
 * Single-layout adapter: every row inflates item_certification_info and passes its item to one
 * shared CertificationInfoHolder for binding.
 */
package media.certification.list.adapter;

import android.content.Context;

import com.solmelio.certification.holder.CertificationInfoHolder;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.modle_media_certification.R;

/**
 * Certification notices of the media account: one row a notice, bound by CertificationInfoHolder.
 */
public class AuthInfoAdapter<T> extends BaseItemAdapter<T, CommonViewHolder> {

    /**
     * A single holder, built with this adapter in the constructor, binds every row.
     */
    private final CertificationInfoHolder infoHolder;

    public AuthInfoAdapter(Context context) {
        super(context);
        infoHolder = new CertificationInfoHolder(this);
    }

    @Override
    public void bindItem(CommonViewHolder holder, int position, T item) {
        infoHolder.bindData(holder, item, position);
    }

    @Override
    public int getViewType(int position) {
        // Every row has view type 0; getLayoutId returns the same layout whatever the type.
        return 0;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_certification_info;
    }
}
