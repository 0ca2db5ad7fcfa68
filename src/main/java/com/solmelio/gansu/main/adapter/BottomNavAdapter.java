/*
 * Builds the tabs of a bottom navigation bar for a MagicIndicator CommonNavigator, one tab per
 * entry of the theme's foot list. Each title view wraps a FootNavHolder view. The navigator's
 * selection callbacks switch a tab between the normal look (default icon and default font colour)
 * and the active look (active icon and active font colour, with a background image in festive
 * mode). Icons come from the current theme icon folder when AppThemeInstance reports an update,
 * and from bundled resources otherwise. A tap only records its index and reports it to the
 * listener.
 */
package com.solmelio.gansu.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.solmelio.gansu.common.util.ColorUtils;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.config.AppTheme;
import com.solmelio.gansu.dao.model.response.config.FootListBean;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.holder.FootNavHolder;

import java.io.File;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class  BottomNavAdapter extends CommonNavigatorAdapter {
    private final static String TAG = "FootNavAdapter";
    private List<FootListBean> footList;
    private Context context;
    private int selectedPosition = -1;
    /**
     * Index last passed to updateActiveItem, or -1 before any selection.
     */
    private int lastPosition = -1;//上一次选中的position

    private AppTheme theme;
    private OnNavItemClickListener listener;
    public BottomNavAdapter(AppTheme theme, OnNavItemClickListener listener) {
        this.theme = theme;
        footList = theme.getFootList();
        this.listener = listener;

        // Fails fast when the theme has no foot-list entries, since getCount and every icon lookup
        // index into this list.
        if (footList == null || footList.size() == 0) {
            throw new NullPointerException("FootList is null,check json data...");
        }

    }

    private void loadIconFromTheme(Context context, ImageView imageView, String imageUrl) {
        // The path is the current nav icon folder, a file separator, then the icon name exactly as
        // given in the theme.
        ImageLoader2.loadImage(1, context, imageView, AppThemeInstance.getInstance().getCurrentNavIconPath() + File.separator + imageUrl);
    }

    private void loadIconFromResources(ImageView imageView, String imageUrl) {
        // Takes the icon file name up to its first dot and prefixes "nav", so "home.png" looks up
        // a resource named "navhome". A name without a dot makes indexOf return -1, and substring
        // then throws.
        String imgName = "nav" + imageUrl.substring(0, imageUrl.indexOf("."));
        imageView.setImageResource(ColorUtils.getResourceId(imgName));
    }

    @Override
    public int getCount() {
        return footList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context,final int position) {
         // Stored before updateNormalItem runs, because loadIconFromTheme reads this field rather
         // than a method argument.
         this.context=context;
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        final FootNavHolder holder = new FootNavHolder(context, position, theme);
        // Every tab starts in the normal look; the navigator's onSelected callback later activates
        // the chosen one.
        updateNormalItem(position, holder);
        commonPagerTitleView.setContentView(holder.view);
        commonPagerTitleView.setClipChildren(false);
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
            }

            @Override
            public void onDeselected(int index, int totalCount) {

                updateNormalItem(index, holder);
            }

            @Override
            public void onSelected(int index, int totalCount) {
                // Skips the refresh when this index is already the last one activated. For
                // example, selecting 1 then 3 activates 1, turns 1 back to normal on deselect,
                // activates 3, and leaves lastPosition at 3.
                if (lastPosition != index) {
                    lastPosition = index;
                    updateActiveItem(index, holder);
                }

            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
            }
        });
        commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener a tap does nothing, and selectedPosition is not recorded
                // either.
                if (listener != null) {
                    selectedPosition = position;
                    listener.onNavItemClick(selectedPosition);
                }

            }
        });
        return commonPagerTitleView;
    }

    //初始化 和 点击其他item 设置默认
    private void updateNormalItem(final int position, FootNavHolder holder) {
        // When the theme's foot levitation value is 1, the icon of the third tab (index 2) is
        // hidden; INVISIBLE still reserves its space in the layout.
        if (AppThemeInstance.getInstance().getAppTheme().getFootLevitation() == 1 && position == 2) {
            holder.iconView.setVisibility(View.INVISIBLE);
        } else {
            holder.iconView.setVisibility(View.VISIBLE);
        }
        if (AppThemeInstance.getInstance().isHasUpdated()) {
            loadIconFromTheme(context, holder.iconView, theme.getFootList().get(position).getIcon());
        } else {
            loadIconFromResources(holder.iconView, theme.getFootList().get(position).getIcon());
        }
        if (AppThemeInstance.getInstance().isFestiveMode()) {
            holder.nameView.setTextColor(ColorUtils.parseColor(theme.getStyle().getFootNav().getActiveFont()));
        } else {
            holder.nameView.setTextColor(ColorUtils.parseColor(theme.getStyle().getFootNav().getActiveFont()));
        }

        holder.iconView.setBackgroundResource(R.color.transparent);
        holder.nameView.setSelected(false);
        // The label ends in the default font colour and the unselected state, with no icon
        // background.
        holder.nameView.setTextColor(ColorUtils.parseColor(theme.getStyle().getFootNav().getDefaultFont()));

    }

    private void updateActiveItem(int position, FootNavHolder holder) {
        if (AppThemeInstance.getInstance().getAppTheme().getFootLevitation() == 1 && position == 2) {
            holder.iconView.setVisibility(View.INVISIBLE);
        } else {
            holder.iconView.setVisibility(View.VISIBLE);
        }
        if (AppThemeInstance.getInstance().isHasUpdated()) {
            loadIconFromTheme(context, holder.iconView, theme.getFootList().get(position).getIconActive());
        } else {
            loadIconFromResources(holder.iconView, theme.getFootList().get(position).getIconActive());
        }
        // Festive mode puts ic_foot_nav_bg behind the active icon; otherwise the background is set
        // transparent.
        if (AppThemeInstance.getInstance().isFestiveMode()) {
            holder.iconView.setBackgroundResource(R.mipmap.ic_foot_nav_bg);
            holder.nameView.setTextColor(ColorUtils.parseColor(theme.getStyle().getFootNav().getActiveFont()));
        } else {
            holder.iconView.setBackgroundResource(R.color.transparent);
            holder.nameView.setTextColor(ColorUtils.parseColor(theme.getStyle().getFootNav().getActiveFont()));
        }
        holder.nameView.setSelected(false);
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // No indicator view is supplied, so selection shows only through each tab's own icon and
        // colours.
        return null;
    }

    public interface OnNavItemClickListener {
        void onNavItemClick(int position);
    }


}
