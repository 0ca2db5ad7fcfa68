/*
 * Drives a channel picker in which each LabelSelectionItem's type decides its row: 3 and 4 are the
 * selected and unselected section headers, 5 fixed channels, 2 selected channels and 1 unselected
 * ones. Taps move items between sections by reordering the one items list and changing the item's
 * type, so section membership is both list position and type. The type-3 header's button, a long
 * press or exitEditMode enter or leave edit mode; leaving redraws all rows and reports the three
 * channel groups to the save listener through commitChanges. onCreateViewHolder must run first,
 * since it captures the RecyclerView, context, inflater and type-3 header that the rest of the
 * code uses.
 */
package com.solmelio.gansu.news.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.others.LabelSelectionItem;
import com.solmelio.gansu.dao.model.response.ChannelBean;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.listener.ChannelListsListener;
import com.solmelio.gansu.news.listener.LabelSelectListener;
import com.solmelio.gansu.news.listener.ViewHolderListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义标签选择适配器
 */
public class LabelSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A finger must have been down longer than this many milliseconds before an ACTION_MOVE on a
     * selected channel is handed to the drag listener.
     */
    private static final long DRAG_DELAY_MS = 100L;
    /**
     * Duration of the fly animation run by animateFlyTo.
     */
    private static final long ANIM_DURATION_MS = 400L;
    /**
     * Corner radius in pixels for the header action button's rounded background; GradientDrawable
     * takes pixels, so the value does not scale with screen density.
     */
    public static final int CORNER_RADIUS = 130;
    /**
     * Outline width in pixels of that button.
     */
    public static final int STROKE_WIDTH = 4;

    /**
     * Set in onCreateViewHolder: context on every call, inflater and recyclerView only on the
     * first, so binding and setEditMode rely on at least one holder having been created.
     */
    private Context context;
    private LayoutInflater inflater;
    private RecyclerView recyclerView;

    /**
     * One ordered list holds the headers and channels together, and its order defines the
     * sections; the adapter edits it in place, so a list passed in or returned by getItems is
     * shared with the caller.
     */
    private List<LabelSelectionItem> items;

    /**
     * Holder of the type-3 header, kept so edit-mode changes can restyle its button and note; it
     * stays null until that header row is created, and updateEditButton and setEditMode
     * dereference it.
     */
    private HeaderHolder headerHolder;

    /**
     * True while the selected section is being edited: selected channels show a remove mark, a tap
     * moves them down and a held move can start a drag.
     */
    private boolean editMode;
    /**
     * Time of the last ACTION_DOWN on a selected channel; all selected rows share it, and it is
     * reset to 0 on release or cancel.
     */
    private long touchDownTime;

    private ViewHolderListener dragListener;
    private ChannelListsListener saveListener;
    private LabelSelectListener labelClickListener;

    /**
     * Keeps the given list itself rather than a copy; a null argument becomes a new empty list so
     * getItemCount has something to measure.
     */
    public LabelSelectionAdapter(List<LabelSelectionItem> items) {
        if (items == null) {
            this.items = new ArrayList<>();
        } else {
            this.items = items;
        }
    }

    /**
     * Removes the item at from and reinserts it at to, then reports a move so RecyclerView
     * animates that row instead of rebinding the whole list. The to index applies to the list
     * after removal, so moving 4 to 3 places the item in front of the element that was at 3.
     * Indices outside the checked range leave the list untouched.
     */
    private void moveItem(int from, int to) {
        if (from < 0 || from >= items.size() || to < 0 || to > items.size()) {
            return;
        }
        LabelSelectionItem item = items.get(from);
        items.remove(from);
        items.add(to, item);
        notifyItemMoved(from, to);
    }

    /**
     * Turns an unselected channel into a normal selected one and places it right after the last
     * selected or fixed channel, then reports the new grouping at once. Example: in [header3,
     * fixed, selected, header4, unselected, unselected] the last selected index is 2, so the
     * tapped item at 4 moves to 3, ahead of the unselected header.
     */
    private void moveToSelected(UnselectedHolder holder, LabelSelectionItem item) {
        int index = findLastSelectedIndex();
        int from = holder.getAdapterPosition();
        //非固定栏目
        item.setItemType(2);
        // When there is no selected or fixed channel, the index falls back to 0, so the target
        // becomes 1, just below the first header row.
        if (index == -1) {
            index = 0;
        }
        int target = index + 1;
        moveItem(from, target);
        commitChanges();
    }

    /**
     * Animates a bitmap copy of view sliding to (destX, destY). The real view is hidden during the
     * flight while the copy sits in the RecyclerView's parent, and when the animation ends the
     * copy is removed and the view is shown again. Offsets are measured from view's left and top
     * within its own parent.
     */
    private void animateFlyTo(final View view, int destX, int destY) {
        final ViewGroup parent = (ViewGroup) recyclerView.getParent();
        final ImageView mirror = createDragImage(parent, view);
        int offsetX = destX - view.getLeft();
        int offsetY = destY - view.getTop();
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.ABSOLUTE, offsetX, Animation.RELATIVE_TO_SELF, 0f, Animation.ABSOLUTE, offsetY);
        animation.setDuration(ANIM_DURATION_MS);
        // Holds the copy at its destination after the last frame instead of snapping back before
        // onAnimationEnd removes it.
        animation.setFillAfter(true);
        view.setVisibility(View.INVISIBLE);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                parent.removeView(mirror);
                if (view.getVisibility() != View.VISIBLE) {
                    view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mirror.startAnimation(animation);
    }

    /**
     * Returns a selected channel to the unselected section, directly under the unselected header,
     * which is one slot before the first unselected channel. Example: in [header3, fixed,
     * selected, selected, header4, unselected] the first unselected index is 5, so the item at 2
     * moves to 4 and, after the removal, lands right after header4. Unlike moveToSelected it does
     * not call commitChanges; the change is reported when edit mode is left.
     */
    private void moveToUnselected(SelectedHolder holder, LabelSelectionItem item) {
        int selectedCount = findFirstUnselectedIndex();
        int from = holder.getAdapterPosition();
        item.setItemType(1);
        // With no unselected channel, the list size stands in for that index: in a 5-item list to
        // becomes 4, which after the removal is the end of the list, after the unselected header.
        if (selectedCount == -1) {
            selectedCount = items.size();
        }
        int to = selectedCount - 1;
        moveItem(from, to);
    }

    /**
     * Snapshots view through its drawing cache into a new bitmap, wraps it in an ImageView and
     * adds that to parent at view's screen x and at its y relative to the RecyclerView's top, so
     * the copy overlays the original. The old cache is destroyed first so the snapshot is taken
     * from a fresh cache.
     */
    private ImageView createDragImage(ViewGroup parent, View view) {
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(true);
        ImageView dragImage = new ImageView(view.getContext());
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        dragImage.setImageBitmap(bitmap);
        view.setDrawingCacheEnabled(false);
        int[] parentLocation = new int[2];
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        recyclerView.getLocationOnScreen(parentLocation);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(bitmap.getWidth(), bitmap.getHeight());
        layoutParams.setMargins(location[0], location[1] - parentLocation[1], 0, 0);
        parent.addView(dragImage, layoutParams);
        return dragImage;
    }

    /**
     * Binds a fixed channel. It gets the always-select background outside edit mode and a
     * transparent one inside it, and it offers no removal or drag: a long press enters edit mode,
     * and a click reports the channel only when not editing. Returning true from the long press
     * consumes it, so no click follows.
     */
    private void bindAlwaysSelected(SelectedHolder holder, LabelSelectionItem item) {
        holder.name.setText(item.getLabel().getName());
        if (!editMode) {
            holder.itemLayout.setBackgroundResource(R.drawable.bg_item_channel_always_select);
        } else {
            holder.itemLayout.setBackgroundResource(R.color.transparent);
        }
        holder.name.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!editMode) {
                    setEditMode(true);
                }
                return true;
            }
        });
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!editMode && labelClickListener != null) {
                    labelClickListener.onLabelSelected(item);
                }
            }
        });
    }

    /**
     * Binds a normal selected channel. In edit mode the name gets a '× ' prefix whose first
     * character is tinted, and the row background, which must be a GradientDrawable, gets a
     * 1-pixel tinted outline. A click moves the channel to the unselected section while editing
     * and otherwise reports it to labelClickListener.
     */
    private void bindSelected(final SelectedHolder holder, final LabelSelectionItem item) {
        if (editMode) {
            SpannableString string = new SpannableString("× " + item.getLabel().getName());
            string.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_cc)), 0, 1, Spannable
                    .SPAN_INCLUSIVE_EXCLUSIVE);
            holder.name.setText(string);
            GradientDrawable gradientDrawable = (GradientDrawable) holder.itemLayout.getBackground();
            gradientDrawable.setStroke(1, context.getResources().getColor(R.color.color_cc));
        } else {
            holder.name.setText(item.getLabel().getName());
        }
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editMode) {
                    moveToUnselected(holder, item);
                } else if (labelClickListener != null) {
                    labelClickListener.onLabelSelected(item);
                }
            }
        });
        // In edit mode, a finger that went down on the name and keeps moving past DRAG_DELAY_MS
        // hands the holder to dragListener, and does so again on each later move event. For
        // example, a move 150 ms after ACTION_DOWN triggers it and one at 80 ms does not. Every
        // branch returns false, so the click and long-press listeners still get the events.
        holder.name.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!editMode) {
                    return false;
                }
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        touchDownTime = System.currentTimeMillis();
                        return false;
                    case MotionEvent.ACTION_MOVE:
                        long deltaTime = System.currentTimeMillis() - touchDownTime;
                        if (deltaTime > DRAG_DELAY_MS && dragListener != null) {
                            dragListener.onHolderRecycled(holder);
                        }
                        return false;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        touchDownTime = 0;
                        return false;
                    default:
                        return false;
                }
            }
        });
        // A long press enters edit mode if needed and immediately hands the holder to
        // dragListener, so a drag can also begin from a long press made outside edit mode.
        holder.name.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!editMode) {
                    setEditMode(true);
                }
                if (dragListener != null) {
                    dragListener.onHolderRecycled(holder);
                }
                return true;
            }
        });
    }

    /**
     * Unselected channels always show a tinted '＋ ' prefix, and any tap moves them to the selected
     * section whether or not edit mode is on.
     */
    private void bindUnselected(final UnselectedHolder holder, final LabelSelectionItem item) {
        SpannableString string = new SpannableString("＋ " + item.getLabel().getName());
        string.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_cc)), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.name.setText(string);
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveToSelected(holder, item);
            }
        });
    }

    /**
     * Restyles the type-3 header button with a fresh rounded drawable outlined in the theme's
     * edit-button color. Outside edit mode it shows news_edit in that color on a dark fill; in
     * edit mode it shows news_finish in white on a fill of that same color. Color.parseColor
     * throws IllegalArgumentException if the theme string cannot be parsed.
     */
    private void updateEditButton(boolean edit) {
        headerHolder.action.setText(edit ? R.string.news_finish : R.string.news_edit);
        int lineCol = Color.parseColor(AppThemeInstance.getInstance().getChannelSubscribe().getEditBtn());
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(CORNER_RADIUS);
        gradientDrawable.setStroke(STROKE_WIDTH, lineCol);
        if (!edit) {
            headerHolder.action.setTextColor(lineCol);
            gradientDrawable.setColor(ContextCompat.getColor(context, R.color.color_bg_ff_1d1d1e));
        } else {
            gradientDrawable.setColor(Color.parseColor(AppThemeInstance.getInstance().getChannelSubscribe().getEditBtn()));
            headerHolder.action.setTextColor(ContextCompat.getColor(context, R.color.white));
        }
        headerHolder.action.setBackground(gradientDrawable);
    }

    /**
     * Switches edit mode and refreshes everything that depends on it. A call with the current mode
     * does nothing, so repeated calls do not commit again. Leaving edit mode is the point at which
     * the moves made while editing are reported through commitChanges.
     */
    private void setEditMode(boolean enable) {
        if (editMode == enable) {
            return;
        }
        updateEditButton(enable);
        if (enable) {
            headerHolder.note.setText(R.string.news_drag_sort);
        } else {
            headerHolder.note.setText(R.string.news_check_join_channel);
            commitChanges();
        }
        // notifyDataSetChanged only schedules rebinding, so the rows are bound after editMode is
        // updated on the next line and see the new mode.
        notifyDataSetChanged();
        editMode = enable;
        // When entering edit mode, every attached row whose name is currently drawn in white also
        // gets a white background.
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = recyclerView.getChildAt(i);
            TextView label = (TextView) child.findViewById(R.id.tv_name);
            if (label != null && label.getCurrentTextColor() == context.getResources().getColor(R.color.white) && enable) {
                label.setBackgroundResource(R.color.white);
            }
        }
    }

    /**
     * Splits the list, in display order, into selected channels (type 2, set to isDefaultSub 1),
     * unselected ones (type 1, set to 0) and fixed ones (type 5, left as they are), then passes
     * the three lists to saveListener; header rows are skipped. Without a save listener nothing
     * happens, including the isDefaultSub updates.
     */
    private void commitChanges() {
        if (saveListener != null) {
            List<ChannelBean> itemsSelected = new ArrayList<>(); //普通栏目
            List<ChannelBean> itemUnselected = new ArrayList<>();
            List<ChannelBean> defaultItems = new ArrayList<>(); //固定栏目
            for (int i = 0; i < items.size(); i++) {
                LabelSelectionItem item = items.get(i);
                if (item.getItemType() == 2) {
                    ChannelBean label = item.getLabel();
                    label.setIsDefaultSub(1);
                    itemsSelected.add(label);
                } else if (item.getItemType() == 1) {
                    item.getLabel().setIsDefaultSub(0);
                    itemUnselected.add(item.getLabel());
                } else if (item.getItemType() == 5) {
                    defaultItems.add(item.getLabel());
                }

            }
            saveListener.onChannelsLoaded(itemsSelected, itemUnselected, defaultItems);
        }
    }

    /**
     * Scans from the end for the last selected or fixed channel and returns -1 when there is none.
     */
    private int findLastSelectedIndex() {
        for (int index = items.size() - 1; index >= 0; index--) {
            LabelSelectionItem item = items.get(index);
            if (item.getItemType() == 2 | item.getItemType() == 5) {
                return index;
            }
        }
        return -1;
    }

    /**
     * 未选中
     */
    private int findFirstUnselectedIndex() {
        // Returns the first unselected channel's index, or -1 when there is none; moveToUnselected
        // places items one slot above this index, under the unselected header.
        for (int index = 0; index < items.size(); index++) {
            if (items.get(index).getItemType() == 1) {
                return index;
            }
        }
        return -1;
    }

    /**
     * Uses the given list itself, not a copy, and rebinds every row.
     */
    public void setItems(List<LabelSelectionItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * This listener receives the holders to drag, from selected-channel moves and long presses.
     */
    public void setDragListener(ViewHolderListener dragStartListener) {
        this.dragListener = dragStartListener;
    }

    /**
     * This listener receives the three channel groups each time commitChanges runs.
     */
    public void setSaveListener(ChannelListsListener saveListener) {
        this.saveListener = saveListener;
    }

    public void setLabelClickListener(LabelSelectListener labelClickListener) {
        this.labelClickListener = labelClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * View types equal the item types 1 to 5, which onCreateViewHolder and onBindViewHolder switch
     * on.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).getItemType();
    }

    /**
     * Binds by the holder's view type. Both header cases set the title and redraw the action
     * button's outline, 2 pixels wide in the theme edit color, on whichever GradientDrawable the
     * button currently has; the type-4 button is hidden.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LabelSelectionItem item = items.get(position);
        switch (holder.getItemViewType()) {
            case 5: //固定栏目
                bindAlwaysSelected((SelectedHolder) holder, item);
                break;
            case 2: //已选栏目
                bindSelected((SelectedHolder) holder, item);
                break;
            case 1: //未选栏目
                bindUnselected((UnselectedHolder) holder, item);
                break;
            case 3: //已选标题
                HeaderHolder selectedHeaderHolder = (HeaderHolder) holder;
                selectedHeaderHolder.title.setText(item.getTitle());
                GradientDrawable gradientDrawable = (GradientDrawable) selectedHeaderHolder.action.getBackground();
                gradientDrawable.setStroke(2, Color.parseColor(AppThemeInstance.getInstance().getChannelSubscribe().getEditBtn()));
                break;
            case 4: //未选标题
                HeaderHolder unSelectedHeaderHolder = (HeaderHolder) holder;
                unSelectedHeaderHolder.title.setText(item.getTitle());
                GradientDrawable drawable = (GradientDrawable) unSelectedHeaderHolder.action.getBackground();
                drawable.setStroke(2, Color.parseColor(AppThemeInstance.getInstance().getChannelSubscribe().getEditBtn()));
                break;
        }
    }

    /**
     * Creates the holder for one of the five types and returns null for any other type. The first
     * call takes parent as the RecyclerView, so the adapter must be attached directly to one.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (recyclerView == null) {
            recyclerView = (RecyclerView) parent;
        }
        context = parent.getContext();
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 1: //未选栏目
                holder = new UnselectedHolder(inflater.inflate(R.layout.item_label_unselected, parent, false));
                break;
            case 2: //已选栏目
                holder = new SelectedHolder(inflater.inflate(R.layout.item_label_selected, parent, false));
                break;
            case 5: //固定栏目
                SelectedHolder selectedHolder = new SelectedHolder(inflater.inflate(R.layout.item_label_always_selected, parent, false));
                holder = selectedHolder;
                // Fixed channels get the theme tab-name text color once, at creation, because
                // bindAlwaysSelected never sets a text color.
                selectedHolder.name.setTextColor(Color.parseColor(AppThemeInstance.getInstance().getChannelSubscribe().getTabNameFont()));
                break;
            case 3: //已选标题
                // Only this header gets the edit-button listener and is remembered in
                // headerHolder; creating it again replaces the stored reference.
                headerHolder = new HeaderHolder(inflater.inflate(R.layout.item_label_title, parent, false));
                headerHolder.note.setText(context.getString(R.string.news_check_join_channel));
                headerHolder.action.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (editMode) {
                            setEditMode(false);
                        } else {
                            setEditMode(true);
                        }
                    }
                });
                holder = headerHolder;
                break;
            case 4: //未选标题
                HeaderHolder unSelectedHeaderHolder = new HeaderHolder(inflater.inflate(R.layout.item_label_title, parent, false));
                holder = unSelectedHeaderHolder;
                // The unselected header has no edit button.
                unSelectedHeaderHolder.action.setVisibility(View.GONE);
                break;
        }

        return holder;
    }

    /**
     * Leaves edit mode, committing the changes, and returns true only if edit mode was on, so the
     * caller can tell whether the call did anything.
     */
    public boolean exitEditMode() {
        if (editMode) {
            setEditMode(false);
            return true;
        }
        return false;
    }

    public List<LabelSelectionItem> getItems() {
        return this.items;
    }

    /**
     * Counts selected and fixed channels: 2 fixed plus 3 selected gives 5, while headers and
     * unselected items are not counted.
     */
    public int countSelectedItems() {
        int count = 0;
        for (int i = 0; i < items.size(); i++) {
            LabelSelectionItem item = items.get(i);
            if (item.getItemType() == 2 | item.getItemType() == 5) {
                count++;
            }
        }
        return count;
    }

    private static class UnselectedHolder extends RecyclerView.ViewHolder {
        private TextView name;

        private UnselectedHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
        }
    }

    /**
     * Used for both normal selected and fixed channels, so both layouts must provide tv_name and
     * ll_item.
     */
    private static class SelectedHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private LinearLayout itemLayout;
        private FrameLayout baseLayout;

        private SelectedHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            itemLayout = itemView.findViewById(R.id.ll_item);
            baseLayout = itemView.findViewById(R.id.base_layout);
        }
    }

    /**
     * Title row for both sections. The constructor gives the action button its initial look,
     * news_edit text in the theme edit color with a rounded outline in the theme color, which
     * updateEditButton later replaces.
     */
    private static class HeaderHolder extends RecyclerView.ViewHolder {
        private TextView title;
        //编辑按钮
        private TextView action;
        //提示
        private TextView note;

        private HeaderHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            action = itemView.findViewById(R.id.tv_action);
            note = itemView.findViewById(R.id.tv_note);
            action.setText(R.string.news_edit);
            action.setTextColor(Color.parseColor(AppThemeInstance.getInstance().getChannelSubscribe().getEditBtn()));
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(CORNER_RADIUS);
            gradientDrawable.setStroke(STROKE_WIDTH, AppThemeInstance.getInstance().getThemeColorInt());
            action.setBackground(gradientDrawable);
        }
    }

}
