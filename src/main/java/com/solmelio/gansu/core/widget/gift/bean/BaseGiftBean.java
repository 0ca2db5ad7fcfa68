package com.solmelio.gansu.core.widget.gift.bean;

/**
 * What RewardLayout needs of a gift row: who sent which gift, how many at a time, how long the row
 * stays and the count shown so far. Subclasses keep the sender's details.
 */
public abstract class BaseGiftBean implements Cloneable {

    /**
     * The count the row shows now; the adapter seeds it when the row is bound and adds to it on
     * later hits of the same gift.
     */
    private int currentCount;

    public abstract String getUserId();

    public abstract void setUserId(String userId);

    public abstract String getGiftId();

    public abstract void setGiftId(String giftId);

    public abstract int getGiftSendSize();

    public abstract void setGiftSendSize(int giftSendSize);

    public abstract long getGiftStayTime();

    public abstract void setGiftStayTime(long giftStayTime);

    public abstract long getShowTime();

    public abstract void setShowTime(long showTime);

    public int getCurrentCount() {
        return currentCount;
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
