/*
 * Maps a channel bean to the Fragment that shows it, mostly by looking up ARouter route paths. The
 * choice is driven first by sourceType; for the news-like types it then depends on the recommend
 * flag, the subchannel flag, the channel type and the index. The result is never null: unknown
 * types, and routes whose navigation yields null, fall back to a TestFragment.
 */
package com.solmelio.gansu.main.launch;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.core.base.BaseFragment;
import com.solmelio.gansu.dao.model.others.WebBean;
import com.solmelio.gansu.dao.model.response.ChannelBean;
import com.solmelio.gansu.main.fragment.UrlFragment;
import com.solmelio.gansu.main.fragment.VerticalShortVideoFragment;
import com.solmelio.gansu.main.testData.TestFragment;

public class ChannelFragmentFactory {

    /**
     * bean and its sourceType must be non-null, because a switch on a null String throws
     * NullPointerException.
     */
    public static Fragment createFragment(ChannelBean bean) {
        Fragment fragment = null;
        switch (bean.getSourceType()) {
            case "inner":
            case "topic":
            case "other":
            case "live":
                // For inner, topic, other and live, a recommend flag of 1 overrides every other
                // field.
                if(bean.getIsOpenRecommend() == 1){
                    fragment = ((Fragment) ARouter.getInstance().build("/news/fragment/RecommFragment")
                            .withParcelable("channel", bean).navigation());
                }else {
                    // A flat fragment is chosen when subchannels are hidden, the source is "other"
                    // or the channel type is 3. Otherwise ChildChannelFragment is used. Example:
                    // inner with recommend 0, isShowSub 1 and channelType 2 gets
                    // ChildChannelFragment, not NewsFragment.
                    if (bean.getIsShowSub() == 0 || TextUtils.equals(bean.getSourceType(), "other") ||
                            bean.getChannelType() == 3) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("channel", bean);
                        // Channel type selects the fragment: 2 gives NewsFragment, 3 vertical
                        // short video, 4 NewsFragment with an extra channel_type, 5 a plain link
                        // page, and any other type is decided by index.
                        if (bean.getChannelType() == 2) {
                            fragment = ((Fragment) ARouter.getInstance().build("/news/fragment/NewsFragment").with(bundle).navigation());
                        }else if (bean.getChannelType() == 3) {//竖屏视频
                            fragment = VerticalShortVideoFragment.newInstance(bean);
                        }
                        else if (bean.getChannelType() == 4) {
                            bundle.putInt("channel_type", 106);
                            fragment = ((Fragment) ARouter.getInstance().build("/news/fragment/NewsFragment").with(bundle).navigation());
                        } else if (bean.getChannelType() == 5) {//纯链接
                            fragment = UrlFragment.newInstance(new WebBean(3, bean.getName(), bean.getLinkUrl()));
                        } else {
                            // Index 0 gets FirstNewsFragment; any other index gets the plain
                            // NewsFragment with the same bundle.
                            if (bean.getIndex() != 0) {
                                fragment = ((Fragment) ARouter.getInstance().build("/news/fragment/NewsFragment").with(bundle).navigation());
                            } else {
                                fragment = ((Fragment) ARouter.getInstance().build("/news/fragment/FirstNewsFragment").with(bundle).navigation());
                            }
                        }
                    } else {
                        // The bean goes under the key "Channel" with a capital C, unlike the other
                        // routes, so the target fragment must read that exact key.
                        fragment = ((Fragment) ARouter.getInstance().build("/main/fragment/ChildChannelFragment").withParcelable("Channel", bean).navigation());
                    }
                }
                break;
            // bbs and community share one route and differ by community_type, false here; only bbs
            // passes the channel.
            case "bbs":
                //论坛
                fragment = ((Fragment) ARouter.getInstance().build("/community/fragment/community").withBoolean("community_type", false).withParcelable("channel", bean).navigation());
                break;
            case "party":
                fragment = ((Fragment) ARouter.getInstance().build("/new/PartyFragment").withParcelable("channel", bean).navigation());
                break;
            case "rft":
                // rftType 3 and 4 each route to their own fragment with a different "type" extra.
                // Any other rftType falls back to TestFragment. The BaseFragment cast throws if a
                // route returns some other class.
                if (bean.getRftType() == 3) {
                    fragment = ((BaseFragment) ARouter.getInstance().build("/rft/GansuRftFragment").withInt("type", 1).navigation());
                } else if(bean.getRftType() == 4){
                    fragment = ((BaseFragment) ARouter.getInstance().build("/rft/RadioFragment").withInt("type", 2).navigation());
                } else {
                    fragment = TestFragment.newInstance(bean.getSourceType(), null);
                }
                break;
            case "lighthouse":
                fragment = (Fragment) ARouter.getInstance().build("/me/videoListFragment").navigation();
                break;
            // mppp and paipai share PaiFragment, which gets its type 210 inside a nested bundle
            // under the key "bundle".
            case "mppp":
            case "paipai":
                //派派
                Bundle bundle = new Bundle();
                bundle.putInt("type", 210);
                fragment = (Fragment) ARouter.getInstance().build("/subscribe/PaiFragment").withBundle("bundle", bundle).navigation();
                break;
            // showlive shares default's TestFragment. Java still matches community and link below
            // even though they appear after default.
            case "showlive":
            default:
                fragment = TestFragment.newInstance(bean.getSourceType(), null);
                break;
            case "community":
                fragment = ((Fragment) ARouter.getInstance().build("/community/fragment/community").withBoolean("community_type", true).navigation());
                break;
            case "link":
                //链接网页
                fragment = UrlFragment.newInstance(new WebBean(3, bean.getName(), bean.getLinkUrl()));
                break;
        }
        // ARouter navigation returns null when a route cannot be resolved. Such a channel gets a
        // TestFragment labelled "unsupport" plus its sourceType.
        if (fragment == null) {
            fragment = TestFragment.newInstance(String.format("%s %s", "unsupport", bean.getSourceType()), null);
        }

        return fragment;
    }


}
