/*
 * Shows the news channels as wrapping chips in a fixed order: a "my channel" header, the fixed
 * channels, the chosen channels, an "other channel" header, then the remaining channels. The list
 * is first built when the view is created, from three serialized channel lists in the fragment
 * arguments. onChannelsLoaded can later rebuild the whole list in the same order. The adapter's
 * item list is the one shared state: onItemMoved reorders it in place, and getSelectedChannels
 * reads the final order back from it. A label selection posts a ChannelSelectEvent and closes the
 * host activity.
 */
package com.solmelio.gansu.news.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.dao.model.events.ChannelSelectEvent;
import com.solmelio.gansu.dao.model.others.LabelSelectionItem;
import com.solmelio.gansu.dao.model.response.ChannelBean;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.adapter.LabelSelectionAdapter;
import com.solmelio.gansu.news.listener.ChannelListsListener;
import com.solmelio.gansu.news.listener.LabelSelectListener;
import com.solmelio.gansu.news.listener.ViewHolderListener;
import com.solmelio.gansu.news.widget.ColumnItemDecoration;
import com.solmelio.gansu.news.widget.ItemDragCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

// Item types: 3 my-channel title, 5 fixed selected, 2 selected, 4 other-channel title, 1 unselected
@Route(path = "/news/LabelSelectionFragment")
public class LabelSelectionFragment extends Fragment implements ViewHolderListener, ChannelListsListener, LabelSelectListener {
    /**
     * Created in onCreateView without a layout resource, then given its layout manager, adapter
     * and touch helper in onViewCreated.
     */
    private RecyclerView recyclerView;
    /**
     * Assigned only when the fragment has arguments. onChannelsLoaded, onItemMoved,
     * hasUnsavedChanges and getSelectedChannels all dereference it, so they rely on arguments
     * having been supplied.
     */
    private LabelSelectionAdapter labelAdapter;
    /**
     * Attached to recyclerView in onViewCreated; onHolderRecycled uses it to start drags.
     */
    private ItemTouchHelper itemTouchHelper;
    /**
     * Keys for the argument bundle. Each value is read back with getSerializable and cast to
     * List<ChannelBean>; a missing key gives null and adds no rows.
     */
    private static final String SELECTED_LABELS_KEY = "selected_labels";
    private static final String ALWAYS_SELECTED_LABELS_KEY = "always_selected_labels";
    private static final String UNSELECTED_LABELS_KEY = "unselected_labels";

    /**
     * Replaces the adapter's whole list rather than patching it, so it calls notifyDataSetChanged.
     * Null or empty lists add nothing, but both headers are always added, so the list has at least
     * two rows. Example: with 1 fixed, 2 selected and 3 other channels there are 8 rows. The
     * header sits at 0, the fixed channel at 1, the selected channels at 2–3, the second header at
     * 4 and the others at 5–7.
     */
    @Override
    public void onChannelsLoaded(List<ChannelBean> selectedChannelLists, List<ChannelBean> unselectedChannelLists, List<ChannelBean> alwaysSelectedChannelLists) {
        List<LabelSelectionItem> range = new ArrayList<>();
        range.add(new LabelSelectionItem(3, getString(R.string.news_my_channel)));
        if (alwaysSelectedChannelLists != null && alwaysSelectedChannelLists.size() > 0) {
            for (ChannelBean channel : alwaysSelectedChannelLists) {
                range.add(new LabelSelectionItem(5, channel));
            }
        }
        if (selectedChannelLists != null && selectedChannelLists.size() > 0) {
            for (ChannelBean channel : selectedChannelLists) {
                range.add(new LabelSelectionItem(2, channel));
            }
        }
        range.add(new LabelSelectionItem(4, getString(R.string.news_other_channel)));
        if (unselectedChannelLists != null && unselectedChannelLists.size() > 0) {
            for (ChannelBean channel : unselectedChannelLists) {
                range.add(new LabelSelectionItem(1, channel));
            }
        }
        labelAdapter.setItems(range);
        labelAdapter.notifyDataSetChanged();
    }

    /**
     * Only items that carry a ChannelBean post the event and finish the activity; items without
     * one are ignored. getActivity() must still be attached when this runs.
     */
    @Override
    public void onLabelSelected(LabelSelectionItem item) {
        ChannelBean label = item.getLabel();
        if (label != null) {
            EventBus.getDefault().post(new ChannelSelectEvent(label));
            getActivity().finish();
        }
    }

    /**
     * Positions are indexes into the adapter's full list, headers included. Removing and then
     * inserting shifts the rows in between. Example: moving from 5 to 2 puts that item at 2, and
     * the old rows 2–4 become 3–5. notifyItemMoved animates the single move instead of rebinding
     * everything.
     */
    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        List<LabelSelectionItem> items = labelAdapter.getItems();
        LabelSelectionItem draggedItem = items.get(fromPosition);
        items.remove(fromPosition);
        items.add(toPosition, draggedItem);
        labelAdapter.notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Passes the holder straight to ItemTouchHelper.startDrag. This only works after onViewCreated
     * has created and attached itemTouchHelper.
     */
    @Override
    public void onHolderRecycled(RecyclerView.ViewHolder viewHolder) {
        itemTouchHelper.startDrag(viewHolder);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);

        // The padding values are dp converted to pixels and truncated by the int cast. Left and
        // right are 10dp, top is 8dp and bottom is 0. Example: at density 2.0 this gives 20, 16,
        // 20 and 0 px.
        recyclerView = new RecyclerView(getContext());
        recyclerView.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()),
                0);
        // With clipToPadding off, items scroll into the padding area. With clipChildren off, a
        // child such as a dragged chip can draw outside its own bounds.
        recyclerView.setClipToPadding(false);
        recyclerView.setClipChildren(false);
        return recyclerView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // All list setup sits inside this check. Without arguments the view gets no adapter,
        // layout manager or touch helper.
        if (getArguments() != null) {
            List<LabelSelectionItem> labels = new ArrayList<>();
            labels.add(new LabelSelectionItem(3, getString(R.string.news_my_channel)));
            List<ChannelBean> alwaysSelectedLabels = (List<ChannelBean>) getArguments().getSerializable(ALWAYS_SELECTED_LABELS_KEY);
            if (alwaysSelectedLabels != null && alwaysSelectedLabels.size() > 0) {
                for (ChannelBean label : alwaysSelectedLabels) {
                    labels.add(new LabelSelectionItem(5, label));
                }
            }
            List<ChannelBean> selectedLabels = (List<ChannelBean>) getArguments().getSerializable(SELECTED_LABELS_KEY);
            if (selectedLabels != null && selectedLabels.size() > 0) {
                for (ChannelBean label : selectedLabels) {
                    labels.add(new LabelSelectionItem(2, label));
                }
            }
            labels.add(new LabelSelectionItem(4, getString(R.string.news_other_channel)));
            List<ChannelBean> unselectedLabels = (List<ChannelBean>) getArguments().getSerializable(UNSELECTED_LABELS_KEY);
            if (unselectedLabels != null && unselectedLabels.size() > 0) {
                for (ChannelBean label : unselectedLabels) {
                    labels.add(new LabelSelectionItem(1, label));
                }
            }
            // The list built from the arguments is passed to the adapter's constructor.
            labelAdapter = new LabelSelectionAdapter(labels);
            // Row direction with wrapping lays the chips left to right and starts a new line when
            // a row is full.
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getActivity(), FlexDirection.ROW, FlexWrap.WRAP);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(labelAdapter);
            recyclerView.addItemDecoration(new ColumnItemDecoration(DensityUtils.dpToPx(1f)));
            // This fragment is the callback's listener. The helper is created and attached only
            // after the adapter and its listeners are set.
            ItemDragCallback itemDragCallback = new ItemDragCallback(this);
            labelAdapter.setDragListener(this);
            labelAdapter.setSaveListener(this);
            labelAdapter.setLabelClickListener(this);
            itemTouchHelper = new ItemTouchHelper(itemDragCallback);
            itemTouchHelper.attachToRecyclerView(recyclerView);
        }
    }

    /**
     * Returns whatever the adapter's exitEditMode reports, so every call also runs that method.
     */
    public boolean hasUnsavedChanges() {
        return labelAdapter.exitEditMode();
    }

    /**
     * Walks the adapter list in display order and skips the header types 3 and 4. Type 2 channels
     * are marked with isDefaultSub 1, type 1 with 0, and type 5 channels are added as they are.
     * The marks are written onto the ChannelBean objects held by the items themselves. Example:
     * rows [3, 5:A, 2:B, 4, 1:C] return [A, B(sub 1), C(sub 0)].
     */
    public List<ChannelBean> getSelectedChannels() {
        List<ChannelBean> orderedLabels = new ArrayList<>();
        List<LabelSelectionItem> items = labelAdapter.getItems();
        if (items != null) {
            for (LabelSelectionItem item : items) {
                int type = item.getItemType();
                if (type == 2) {
                    ChannelBean ch = item.getLabel();
                    ch.setIsDefaultSub(1);
                    orderedLabels.add(ch);
                } else if (type == 5) {
                    orderedLabels.add(item.getLabel());
                } else if (type == 1) {
                    ChannelBean ch = item.getLabel();
                    ch.setIsDefaultSub(0);
                    orderedLabels.add(ch);
                }
            }
        }
        return orderedLabels;
    }
}
