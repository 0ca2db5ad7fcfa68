/*
 * Binds one leaderboard row. Positions 0–2 show the first, second and third medal images in place
 * of a number, and later positions show the 1-based rank as text. It then fills the border flag,
 * avatar, user name and points from the item.
 */
package com.solmelio.gansu.me.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.dao.model.response.user.RankResponse;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.adapter.RankAdapter;

public class IntegralRankHolder extends BaseItemHolder<RankAdapter, CommonViewHolder, RankResponse> {

    public IntegralRankHolder(RankAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder viewHolder, RankResponse item, int position) {
        ImageView ivRank = viewHolder.getImageView(R.id.iv_rank);
        TextView rankPosition = viewHolder.getTextView(R.id.rank_position);
        // Every branch sets both ivRank and rankPosition visibility, so reused rows switch cleanly
        // between medal and number; for example, position 3 shows the text "4".
        if (position == 0) {
            ivRank.setImageResource(R.mipmap.ic_rank_1);
            ivRank.setVisibility(View.VISIBLE);
            rankPosition.setVisibility(View.GONE);
        } else if (position == 1) {
            ivRank.setImageResource(R.mipmap.ic_rank_2);
            ivRank.setVisibility(View.VISIBLE);
            rankPosition.setVisibility(View.GONE);
        } else if (position == 2) {
            ivRank.setImageResource(R.mipmap.ic_rank_3);
            ivRank.setVisibility(View.VISIBLE);
            rankPosition.setVisibility(View.GONE);
        } else {
            rankPosition.setText(String.valueOf(position + 1));
            rankPosition.setVisibility(View.VISIBLE);
            ivRank.setVisibility(View.GONE);
        }
        // Only highFlag == 1 shows the avatar border; any other value hides it.
        viewHolder.setViewVisibility(R.id.logo_border, item.getHighFlag()==1?View.VISIBLE:View.GONE);
        viewHolder.setImageOrPlaceholder(R.id.iv_user_logo, item.getHeadimg());
        viewHolder.setTextOrHide(R.id.rank_user_name, item.getUsername());
        // The points are converted with String.valueOf, so 0 is shown as "0".
        viewHolder.setTextOrHide(R.id.tv_integral,String.valueOf(item.getIntegral()));
    }
}
