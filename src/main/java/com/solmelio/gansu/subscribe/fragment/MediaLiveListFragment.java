package com.solmelio.gansu.subscribe.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The "live" tab of a media account's home page: the account's content of the live service, listed
 * and paged like the news tabs (the service id is the content-type filter).
 */
@Route(path = "/subscribe/fragment/MediaLiveListFragment")
public class MediaLiveListFragment extends MediaNewsListFragment {

    public static MediaLiveListFragment newInstance(int isOwner, String id, String contentType, int adapterType) {
        // Same argument keys as MediaNewsListFragment, which reads them.
        return (MediaLiveListFragment) ARouter.getInstance().build("/subscribe/fragment/MediaLiveListFragment")
                .withString("MediaNewsListFragment_id", id)
                .withString("MediaNewsListFragment_contentType", contentType)
                .withInt("MediaNewsListFragment_isOwner", isOwner)
                .withInt("MediaNewsListFragment_adapterType", adapterType)
                .navigation();
    }
}
