// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not served by any registry: an indicator drawn under/over the titles of a CommonNavigator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Receives the bounds of every title once they are laid out. */
    void onPositionDataProvide(List<PositionData> dataList);
}
