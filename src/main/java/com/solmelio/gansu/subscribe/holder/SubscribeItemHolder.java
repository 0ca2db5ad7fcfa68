/*
 * Binds a subscription entry in a news list, but only fills the row when the content type is 46
 * and a subscribe bean is present. It loads the logo, sets the name in bold, and highlights the
 * adapter's source id inside the name when one is set. It hides the summary, shows the badge when
 * the VIP flag is 1, and shows the follow state on the button. A button click is forwarded to the
 * adapter's view click listener along with the bound position.
 */
package com.solmelio.gansu.subscribe.holder;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.common.util.StringUtils2;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.widget.FollowButtonMedia;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeBean;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.adapter.NewsMoreAdapter;

public class SubscribeItemHolder extends BaseItemHolder<NewsMoreAdapter, CommonViewHolder, NewsItemBean> {
    /**
     * The same adapter that is handed to the base constructor.
     */
    private NewsMoreAdapter adapter;

    public SubscribeItemHolder(NewsMoreAdapter adapter) {
        super(adapter);
        this.adapter = adapter;
    }

    @Override
    public void bindData(CommonViewHolder holder, final NewsItemBean data, final int position) {
        //类型
        if (data.getContentType() == 46) {
            SubscribeBean subscribe = data.getSubscribeBean();
            if (subscribe != null) {
                // 头像
                Context mContext = AppContext.getContext();
                // The logo is loaded with the application context from AppContext rather than the
                // holder's context, and ic_circle_replace serves both as the placeholder and as
                // the error image.
                ImageLoader2.loadImageSized(3, mContext, holder.getImageView(R.id.iv_logo), subscribe.getLogo(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
                // 名称
                TextView textView = holder.getTextView(R.id.tv_name);
                // When the adapter's source id is non-empty, it is passed as the keyword to
                // highlightKeyword, so matches in the name are coloured color_4385f4; an empty or
                // null id shows the plain name.
                if(!TextUtils.isEmpty(getAdapter().getSourceId())){
                    textView.setText(StringUtils2.highlightKeyword(ContextCompat.getColor(holder.getContext(), R.color.color_4385f4), subscribe.getName(),getAdapter().getSourceId()));
                }else{
                    textView.setText(subscribe.getName());
                }

                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // 简介
                holder.setViewVisibility(R.id.tv_summary, View.GONE);
                // v
                holder.setViewVisibility(R.id.iv_logo_v, subscribe.getIsVipAuthentication() == 1 ? View.VISIBLE : View.GONE);

                // 点击事件
                FollowButtonMedia btnSubs = (FollowButtonMedia) holder.getView(R.id.btn_subs);
                // Only a flag value of 1 shows the account as followed, and any other value shows
                // it as not followed.
                btnSubs.setFollowed(subscribe.getIsSubscribe() == 1);
                // The click reports the position captured at bind time, and nothing happens when
                // the adapter has no listener.
                holder.setOnClick(R.id.btn_subs, view -> {
                    if (getAdapter().getViewClickListener() != null) {
                        getAdapter().getViewClickListener().itemViewClick(getAdapter(), view, position);
                    }
                });
            }
        }
    }


}
