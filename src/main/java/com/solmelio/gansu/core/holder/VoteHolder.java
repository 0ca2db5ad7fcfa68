/*
 * Binds a vote card in the news list: a title icon chosen by the solemn theme, the end date, an
 * optional tip and share button, and a nested option list with a new VoteOptionAdapter on every
 * bind. Option taps change the selection only while the vote date is valid, the user is logged in
 * and the vote button is visible, and a multi-select cap applies. While the article is flagged as
 * loading, the adapter's request listener is asked for the vote details once, and then the flag is
 * cleared.
 */
package com.solmelio.gansu.core.holder;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.NewsListAdapter;
import com.solmelio.gansu.core.adapter.VoteOptionAdapter;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.utils.ShareDialogHelper;
import com.solmelio.gansu.core.utils.TitleIconUtils;
import com.solmelio.gansu.core.widget.FlexibleButton;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.others.ShareInfo;
import com.solmelio.gansu.dao.model.response.news.NewsArticleBean;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.VoteItemBean;

public class VoteHolder extends BaseAdapterHolder<NewsListAdapter, BaseViewHolder2, NewsItemBean> {

    @SuppressWarnings("unused")
    private static String TAG = "VoteHolder";

    /**
     * Replaced on every bindData, so the getter returns the option adapter from the most recent
     * bind.
     */
    private VoteOptionAdapter newsVoteItemAdapter;

    public VoteHolder(NewsListAdapter newsAdapter) {
        super(newsAdapter);
    }

    public VoteOptionAdapter getNewsVoteItemAdapter() {
        return this.newsVoteItemAdapter;
    }

    public void setNewsVoteItemAdapter(VoteOptionAdapter newsVoteItemAdapter) {
        this.newsVoteItemAdapter = newsVoteItemAdapter;
    }

    @Override
    public void bindData(BaseViewHolder2 holder, NewsItemBean item, int position) {
        // Stops RecyclerView from reusing this view holder while it is bound, so the nested list
        // and its listeners stay with this item.
        holder.setIsRecyclable(false);
        NewsArticleBean articleBean = item.getArticleBean();
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.item_vote_list);
        FlexibleButton share = (FlexibleButton) holder.getView(R.id.item_vote_share);
        FlexibleButton tv_enroll = (FlexibleButton) holder.getView(R.id.item_vote_btn);
        boolean isSolemn = AppThemeInstance.getInstance().isSolemnTheme();

        holder.setSpannableText(R.id.item_vote_title,
                TitleIconUtils.getTitleWithIcon(holder.getContext(), item.getTitle(), isSolemn ? R.mipmap.icon_vote_activity_blue : R.mipmap.icon_vote_activity));
        // Both buttons get a transparent background. Their text colour follows the theme: blue
        // when solemn, red otherwise.
        tv_enroll.setBackgroundDrawable(ContextCompat.getColor(holder.context, R.color.transparent));
        tv_enroll.setTextColor(ContextCompat.getColor(holder.context, isSolemn ? R.color.color_01A6EA : R.color.color_theme_red));
        share.setBackgroundDrawable(ContextCompat.getColor(holder.context, R.color.transparent));
        share.setTextColor(ContextCompat.getColor(holder.context, isSolemn ? R.color.color_01A6EA : R.color.color_theme_red));
        holder.setTextOrHide(R.id.item_vote_end_time, String.format("活动结束时间：%s",
                DateUtils2.convertDate(articleBean.getEndtime(), "yyyy-MM-dd")));
        recyclerView.setFocusable(false);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(holder.getContext()));

        newsVoteItemAdapter = new VoteOptionAdapter(holder.context);
        // Multi-select follows isValidDate, so an expired vote shows single-select options. The
        // maximum comes from getProgressMax.
        newsVoteItemAdapter.setMultiSelect(articleBean.isValidDate());
        newsVoteItemAdapter.setMaxSelect(articleBean.getProgressMax());

        recyclerView.setAdapter(newsVoteItemAdapter);
        // The vote button is hidden when there are no options, when the date is not valid, or when
        // the first option reports that the user has already voted. Only the first option is
        // checked.
        holder.setViewVisibility(R.id.item_vote_btn, articleBean.getItemNames() == null
                || articleBean.getItemNames().size() == 0
                || !articleBean.isValidDate()
                || ((VoteItemBean) articleBean.getItemNames().get(0)).isUserJoinVote() ? View.GONE : View.VISIBLE);

        holder.setViewVisibility(R.id.item_vote_show_tip, !TextUtils.isEmpty(articleBean.getOutDateTip()) ? View.VISIBLE : View.GONE);
        holder.setTextOrHide(R.id.item_vote_show_tip, articleBean.getOutDateTip());
        share.setVisibility(articleBean.isShowShare() ? View.VISIBLE : View.GONE);
        if (share.getVisibility() == View.VISIBLE) {
            share.setOnClickListener(v -> {
                // Blanks both cover fields on the item's article before building ShareInfo. The
                // bean keeps the blank covers on later binds.
                item.getArticleBean().setCoverImg("");
                item.getArticleBean().setCoverImg1("");
                ShareDialogHelper.getInstance().showShareDialog(holder.getActivity(),
                        ShareInfo.getShareInfo(item.getArticleBean()), false, true, null, true, false);
            });
        }
        // Text from getEnvTag is set only while the button is visible. The hidden case keeps
        // whatever text the view had.
        if (holder.getView(R.id.item_vote_btn).getVisibility() == View.VISIBLE) {
            holder.setTextOrHide(R.id.item_vote_btn, articleBean.getEnvTag());
        }
        if (articleBean.isValidDate()) {
            holder.getView(R.id.item_vote_btn).setOnClickListener(v -> {
                if (getAdapter().getViewClickListener() != null) {
                    getAdapter().getViewClickListener().itemViewClick(getAdapter(), v, position);
                }
            });
            // A local copy, so the lambda keeps using this bind's adapter even after the field is
            // replaced.
            VoteOptionAdapter optionAdapter = newsVoteItemAdapter;
            newsVoteItemAdapter.setItemClickListener((position1, obj) -> {
                if (!NavigationUtils.isLoggedInOrPrompt()) {
                    return;
                }
                if (holder.getView(R.id.item_vote_btn).getVisibility() == View.GONE) {
                    return;
                }
                // Blocks a new pick at the cap. For example, with more-select, maxcheckd 3 and
                // three options selected, tapping an unselected option finds no entry under its
                // id's hashCode and shows the toast. Tapping a selected one falls through and
                // toggles it off.
                if (optionAdapter.getSelectedItems() != null
                        && articleBean.isMoreSelect()
                        && optionAdapter.getSelectedItems().size() == articleBean.getMaxcheckd()
                        && TextUtils.isEmpty((CharSequence) optionAdapter.getSelectedItems().get(((VoteItemBean) obj).getId().hashCode()))) {
                    ToastUtils.showShort("活动选项已达上限");
                    return;
                }
                VoteItemBean bean = (VoteItemBean) obj;
                // The selected/unselected state of the tapped option id flips inside the adapter,
                // which is given the cap and the single-select flag.
                optionAdapter.toggleSelection(bean.getId(), articleBean.getMaxcheckd(), articleBean.isSingleSelect());

            });
        }
        // Selectability and items are set last, after the click listener and select mode are
        // configured on the new adapter.
        newsVoteItemAdapter.setSelectable(articleBean.getIsCheckItemResult() == 1);
        newsVoteItemAdapter.updateItems(true, articleBean.getItemNames());
        if (getAdapter().getRequestListener() != null) {
            // Needs a request listener. Without one the loading flag stays set, so the request is
            // made on a later bind once a listener exists. Clearing the flag after the call stops
            // rebinds from requesting again.
            if (articleBean.isLoadingData()) {
                getAdapter().getRequestListener().requestVoteDetail(articleBean.getId(), articleBean.getItemNames(), position);
                articleBean.setLoadingData(false);
            }
        }
    }
}
