/*
 * Bundles a small-screen flag, an integer offset and a toolbar height into one mutable value, set
 * together by the constructor and read or replaced one at a time.
 */
package com.solmelio.gansu.dao.model.events;

public class RftUpdateCommentHeightEvent {
    /**
     * 是否小屏
     */
    private boolean isSmall;

    /**
     * 偏移量
     */
    private int offset;

    /**
     * toolBar 高度
     */
    private int toolbarHeight;

    /**
     * Arguments are stored as passed, and neither integer is range-checked, so a negative offset
     * or height is kept unchanged.
     */
    public RftUpdateCommentHeightEvent(boolean isSmall, int offset, int toolbarHeight) {
        this.isSmall = isSmall;
        this.offset = offset;
        this.toolbarHeight = toolbarHeight;
    }

    public int getOffset() {
        return offset;
    }

    public int getToolbarHeight() {
        return toolbarHeight;
    }

    public boolean isSmall() {
        return isSmall;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setSmall(boolean small) {
        isSmall = small;
    }

    public void setToolbarHeight(int toolbarHeight) {
        this.toolbarHeight = toolbarHeight;
    }
}
