package com.solmelio.gansu.allive;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.gift.fragment.PresentFragment;
import com.solmelio.gansu.dao.model.response.allive.AlLiveDetailResponse;

/**
 * The show-live's gift panel (live type 6): the gifts on screen and the fans rank (粉丝榜), and
 * for the live's own media account its gift record (礼物记录, PresentFragment.showGift). The
 * show-live's gift row, recharge and shop stay in AlLiveDetailActivity.
 */
public class AlLivePresentFragment extends PresentFragment {

    public static AlLivePresentFragment newInstance(String contentId, AlLiveDetailResponse detail) {
        AlLivePresentFragment fragment = new AlLivePresentFragment();
        Bundle args = new Bundle();
        args.putString(CONTENT_ID, contentId);
        args.putParcelable(LIVE_DETAIL, detail);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_al_live_present;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(getContentView(), container, false);
        rewardLayout = contentView.findViewById(R.id.reward_layout);
        contentView.findViewById(R.id.tv_fans_rank).setOnClickListener(v -> showFansRank());
        contentView.findViewById(R.id.tv_gift_record).setOnClickListener(v -> showGift());
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        liveType = 6;
        initData();
        // the gift record is the live's own media account's (PresentFragment builds it for it alone)
        view.findViewById(R.id.tv_gift_record).setVisibility(ownLiveDialog != null ? View.VISIBLE : View.GONE);
    }
}
