/*
 * Row alignment constants stored by FlowDragLayoutManager, plus an empty marker annotation for
 * gravity parameters.
 */
package com.solmelio.gansu.community.widget.FlowLayoutManager;

/**
 * 对齐方式
 */
public interface Gravity {
    int start = 0;

    int center = 1;

    int end = 2;

    int justify = 3;

    /**
     * Gravity标志
     */
    @interface GravityFlag {
    }
}
