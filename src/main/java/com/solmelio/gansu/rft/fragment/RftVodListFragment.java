package com.solmelio.gansu.rft.fragment;

import android.os.Bundle;

import com.solmelio.gansu.core.utils.RtfNavigation;
import com.solmelio.gansu.dao.model.response.rtf.VodProgramBean;

/**
 * The "on demand" tab of a live channel page: the channel's recorded programmes (the same list as
 * RftProgramVodListFragment, asked for by the channel id), where a tap opens that programme's
 * on-demand page instead of switching the live page's player.
 */
public class RftVodListFragment extends RftProgramVodListFragment {

    public static RftVodListFragment newInstance(String channelId, int rtfType) {
        RftVodListFragment fragment = new RftVodListFragment();
        Bundle args = new Bundle();
        args.putString(CHANNELID, channelId);
        args.putInt("RTFType", rtfType);
        args.putBoolean("isPlaying", false);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void itemClick(int position, Object item) {
        if (item instanceof VodProgramBean) {
            RtfNavigation.openVodProgram((VodProgramBean) item);
        }
    }
}
