// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not served by any registry: one title of a CommonNavigator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    /** The title became the selected one. */
    void onSelected(int index, int totalCount);

    /** The title stopped being the selected one. */
    void onDeselected(int index, int totalCount);

    /** The pager is moving away from this title; leavePercent goes 0 to 1. */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** The pager is moving to this title; enterPercent goes 0 to 1. */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
