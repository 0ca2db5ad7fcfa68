package com.solmelio.gansu.common.widget.zoom_praise;

/**
 * One praise icon pair: the drawable when praised, the one when not, and its kind.
 */
public class PraiseItem {

    public enum PraiseType {
        Heart
    }

    private final int likeDrawableRes;
    private final int unlikeDrawableRes;
    private final PraiseType type;

    public PraiseItem(int likeDrawableRes, int unlikeDrawableRes, PraiseType type) {
        this.likeDrawableRes = likeDrawableRes;
        this.unlikeDrawableRes = unlikeDrawableRes;
        this.type = type;
    }

    public int getLikeDrawableRes() {
        return likeDrawableRes;
    }

    public int getUnlikeDrawableRes() {
        return unlikeDrawableRes;
    }

    public PraiseType getType() {
        return type;
    }
}
