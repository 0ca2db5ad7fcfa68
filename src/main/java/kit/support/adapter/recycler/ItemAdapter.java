package kit.support.adapter.recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the list adapters whose rows are bound by item holders.
 */
public abstract class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
