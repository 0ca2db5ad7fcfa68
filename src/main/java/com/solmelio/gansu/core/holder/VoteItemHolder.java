/*
 * Fills one vote-option row, a VoteTitleProgressBar, from a VoteItemBean using state read from the
 * owning VoteOptionAdapter: selected items, maximum, selectable and multi-select flags. Selection
 * decides the progress drawable and text colours, while in multi-select mode login status and
 * whether the user joined the vote decide if count, percent and progress show.
 */
package com.solmelio.gansu.core.holder;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.VoteOptionAdapter;
import com.solmelio.gansu.core.widget.VoteTitleProgressBar;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.response.news.VoteItemBean;

/**
 * 投票标签显示
 *
 */
public class VoteItemHolder extends BaseAdapterHolder<VoteOptionAdapter, BaseViewHolder2, VoteItemBean> {
    public VoteItemHolder(@NonNull VoteOptionAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder2 holder, VoteItemBean bean, int position) {
        String id = bean.getId();
        int maxSelect = getAdapter().getMaxSelect();
        VoteTitleProgressBar itemView = holder.getView(R.id.item_vote_root);

        // Selection is looked up by the hash of the id, and a non-empty stored text marks the row
        // selected; with no selections at all every row takes the gray branch.
        if (getAdapter().getSelectedItems() != null && getAdapter().getSelectedItems().size() > 0) {
            String selectText = getAdapter().getSelectedItems().get(id.hashCode());
            boolean selected = !TextUtils.isEmpty(selectText);
            boolean isSolemnOrPartyMode = AppThemeInstance.getInstance().isSolemnOrPartyMode();
            itemView.setTitleProgressDrawable(ContextCompat.getDrawable(holder.getContext(), selected ? R.drawable.vote_progress_blue : R.drawable.vote_progress_gray));
            // Selected rows use theme blue in solemn or party mode and theme red otherwise;
            // unselected rows keep the same neutral colours as the else branch.
            itemView.setItemTextColor(ContextCompat.getColor(holder.getContext(), selected ? isSolemnOrPartyMode ? R.color.color_theme_blue : R.color.color_theme_red : R.color.color_center_tit_22_99));
            itemView.setRightTextColor(ContextCompat.getColor(holder.getContext(), selected ? isSolemnOrPartyMode ? R.color.color_theme_blue : R.color.color_theme_red : R.color.color_tit_99_66));
        } else {
            itemView.setItemTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_center_tit_22_99));
            itemView.setRightTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_tit_99_66));
            itemView.setTitleProgressDrawable(ContextCompat.getDrawable(holder.getContext(), R.drawable.vote_progress_gray));
        }
        itemView.setBackgroundResource(R.drawable.bg_item_vote_gray);

        // Numbers below ten get a "0" prefix: position 0 gives "01.", position 11 gives "12.".
        String noText = (position + 1 < 10 ? "0" : "") + (position + 1) + ".";
        itemView.setLeftNoTitle(noText);
        itemView.setLeftTitle(bean.getTitle());

        boolean isNoLogin = !UserManager.getInstance().isLoggedIn();
        boolean isVote = bean.isUserJoinVote();
        boolean selectable = getAdapter().isSelectable();

        // Single-select shows percent and progress whatever the login state, blanking only the
        // count when not selectable. Multi-select shows percent and progress only for a logged-in
        // user who joined, so a guest sees empty text and progress 0 of maxSelect.
        if (!getAdapter().isMultiSelect()) {
            itemView.setRightText(selectable ? bean.getAmountShowS() : "", bean.getPercent(maxSelect));
            itemView.setProgress(bean.getAmountShow(), maxSelect);
        } else {
            boolean isVisibleText = selectable && !isNoLogin && isVote;
            itemView.setRightText(isVisibleText ? bean.getAmountShowS() : "", !isNoLogin && isVote ? bean.getPercent(maxSelect) : "");
            itemView.setProgress(!isNoLogin && isVote ? bean.getAmountShow() : 0, maxSelect);
        }
    }
}
