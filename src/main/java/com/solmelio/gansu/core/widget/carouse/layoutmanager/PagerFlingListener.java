/*
 * Decides where a paging RecyclerView settles after a fling. onFling reads the
 * ViewPagerLayoutManager's orientation, offset and the page the scroll has reached, and compares
 * that page with the inherited currentIndex. It then picks a target: the same page, one page in
 * the fling direction when the speed exceeds FLING_SPEED_LIMIT, or the reached page. The target is
 * negated for reverse layout and passed to PagerScrollHelper.smoothScrollByOffset, which turns it
 * into a pixel distance.
 */
package com.solmelio.gansu.core.widget.carouse.layoutmanager;

/**
 * 控制fling后翻页的位置
 *
 */
public class PagerFlingListener extends BaseFlingListener {

    //快速fling的速度阈值
    private static final int FLING_SPEED_LIMIT = 2000;

    /**
     * Returning false leaves the fling to RecyclerView's default handling. That happens with no
     * layout manager, no adapter, or a bounded layout already at an end offset. Velocities at or
     * below the minimum fling velocity skip both branches and return true without scrolling.
     */
    @Override
    public boolean onFling(int velocityX, int velocityY) {
        ViewPagerLayoutManager layoutManager = (ViewPagerLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return false;
        }
        if (recyclerView.getAdapter() == null) {
            return false;
        }
        // At either end of a non-infinite layout there is no page to fling toward, so the default
        // handling is kept.
        if (!layoutManager.isInfinite() && (layoutManager.offset == layoutManager.getMaxOffset() || layoutManager.offset == layoutManager.getMinOffset())) {
            return false;
        }
        final int minFlingVelocity = recyclerView.getMinFlingVelocity();
        int targetScrollPosition;
        if (layoutManager.orientation == 1 && Math.abs(velocityY) > minFlingVelocity) {
            //当前滑动的页面index
            int value = layoutManager.getCurrentPositionOffset();
            //1、与当前页一致时，按速度决定是否翻页
            if (currentIndex == value){
                //滑动跨页数
                int scrollCount = 0;
                // Example: velocityY 2500 with the page unchanged gives scrollCount 1 and target
                // currentIndex + 1. A velocityY of 1500 is above the minimum but not above 2000,
                // so scrollCount stays 0 and the pager snaps back to currentIndex.
                if (Math.abs(velocityY) > FLING_SPEED_LIMIT){
                    scrollCount = velocityY > 0 ? 1 : -1;
                }
                // Reverse layout works in negated positions, so currentIndex 2 with scrollCount 1
                // gives -3.
                targetScrollPosition = layoutManager.getReverseLayout() ? -currentIndex - scrollCount : currentIndex + scrollCount;
            } else {
                // The page has already changed. A fast fling still moves exactly one page from
                // currentIndex, not from the reached page.
                if (Math.abs(velocityY) > FLING_SPEED_LIMIT) {
                    //2、高速移动时，从当前页翻一页
                    int scrollCount = velocityY > 0 ? 1 : -1;
                    targetScrollPosition = layoutManager.getReverseLayout() ? -currentIndex - scrollCount : currentIndex + scrollCount;
                } else {
                    //3、正常移动，移动到指定页面
                    targetScrollPosition = layoutManager.getReverseLayout() ? -value : value;
                }
            }
            PagerScrollHelper.smoothScrollByOffset(recyclerView, layoutManager, targetScrollPosition);
            return true;
        }
        // Mirrors the vertical branch using velocityX for orientation 0.
        if (layoutManager.orientation == 0 && Math.abs(velocityX) > minFlingVelocity) {
            //当前滑动的页面index
            int value = layoutManager.getCurrentPositionOffset();
            if (currentIndex == value){
                //滑动跨页数
                int scrollCount = 0;
                if (Math.abs(velocityX) > FLING_SPEED_LIMIT){
                    scrollCount = velocityX > 0 ? 1 : -1;
                }
                targetScrollPosition = layoutManager.getReverseLayout() ? -currentIndex - scrollCount : currentIndex + scrollCount;
            } else {
                if (Math.abs(velocityX) > FLING_SPEED_LIMIT) {
                    //2、高速移动时，从当前页翻一页
                    int scrollCount = velocityX > 0 ? 1 : -1;
                    targetScrollPosition = layoutManager.getReverseLayout() ? -currentIndex - scrollCount : currentIndex + scrollCount;
                } else {
                    //3、正常移动，移动到指定页面
                    targetScrollPosition = layoutManager.getReverseLayout() ? -value : value;
                }
            }
            PagerScrollHelper.smoothScrollByOffset(recyclerView, layoutManager, targetScrollPosition);
        }
        return true;
    }
}
