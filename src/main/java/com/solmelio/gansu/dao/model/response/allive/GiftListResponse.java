/*
 * Wraps a list of GiftBean on top of BaseResponse and makes both classes Parcelable. Each GiftBean
 * holds an id, a name and an icon string, five ints (presentType, cost, groupCount, freeGiftCount
 * and count) and two booleans, connect and select. The outer writeToParcel writes the parent's
 * fields and then the list, and each GiftBean writes its ten fields in a fixed order that its
 * Parcel constructor repeats. GiftBean is also Cloneable, so a caller can copy one gift and then
 * change the copy's ints or flags without altering the original.
 */
package com.solmelio.gansu.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class GiftListResponse extends BaseResponse {
    private List<GiftBean> list;

    public GiftListResponse() {
    }

    public List<GiftBean> getList() {
        return list;
    }

    public void setList(List<GiftBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList calls GiftBean.writeToParcel for each element, and createTypedArrayList
        // in the constructor uses GiftBean.CREATOR to rebuild them.
        dest.writeTypedList(this.list);
    }

    protected GiftListResponse(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(GiftBean.CREATOR);
    }

    public static final Creator<GiftListResponse> CREATOR = new Creator<GiftListResponse>() {
        @Override
        public GiftListResponse createFromParcel(Parcel source) {
            return new GiftListResponse(source);
        }

        @Override
        public GiftListResponse[] newArray(int size) {
            return new GiftListResponse[size];
        }
    };

    /**
     * Implementing Cloneable is what lets Object.clone, called from clone, copy the object instead
     * of throwing CloneNotSupportedException.
     */
    public static class GiftBean implements Parcelable, Cloneable {
        private String id;
        private String presentName;
        private String presentIcon;
        private int presentType;
        private int cost;
        private int groupCount;
        private int freeGiftCount;
        /**
         * A separate int from groupCount and freeGiftCount; clone copies all three by value.
         */
        private int count;
        private boolean connect;
        private boolean select;

        public GiftBean() {
        }

            /**
             * A field-by-field copy, so a queued gift keeps its own count.
             */
            @Override
            public Object clone() throws CloneNotSupportedException {
                // Object.clone copies ints and booleans by value and shares the three String
                // references. Strings cannot change, and the setters only replace references, so
                // editing the copy leaves the original untouched.
                return super.clone();
            }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPresentName() {
            return presentName;
        }

        public void setPresentName(String presentName) {
            this.presentName = presentName;
        }

        public String getPresentIcon() {
            return presentIcon;
        }

        public void setPresentIcon(String presentIcon) {
            this.presentIcon = presentIcon;
        }

        public int getPresentType() {
            return presentType;
        }

        public void setPresentType(int presentType) {
            this.presentType = presentType;
        }

        public int getCost() {
            return cost;
        }

        public void setCost(int cost) {
            this.cost = cost;
        }

        public int getGroupCount() {
            return groupCount;
        }

        public void setGroupCount(int groupCount) {
            this.groupCount = groupCount;
        }

        public int getFreeGiftCount() {
            return freeGiftCount;
        }

        public void setFreeGiftCount(int freeGiftCount) {
            this.freeGiftCount = freeGiftCount;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public boolean isConnect() {
            return connect;
        }

        public void setConnect(boolean connect) {
            this.connect = connect;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.presentName);
            dest.writeString(this.presentIcon);
            dest.writeInt(this.presentType);
            dest.writeInt(this.cost);
            dest.writeInt(this.groupCount);
            dest.writeInt(this.freeGiftCount);
            dest.writeInt(this.count);
            // Each flag is stored as one byte, 1 for true and 0 for false, and the constructor
            // reads any nonzero byte as true.
            dest.writeByte(this.connect ? (byte) 1 : (byte) 0);
            dest.writeByte(this.select ? (byte) 1 : (byte) 0);
        }

        /**
         * Reads the ten values in write order: three strings, then five ints, then the two flag
         * bytes.
         */
        protected GiftBean(Parcel in) {
            this.id = in.readString();
            this.presentName = in.readString();
            this.presentIcon = in.readString();
            this.presentType = in.readInt();
            this.cost = in.readInt();
            this.groupCount = in.readInt();
            this.freeGiftCount = in.readInt();
            this.count = in.readInt();
            this.connect = in.readByte() != 0;
            this.select = in.readByte() != 0;
        }

        /**
         * The outer GiftListResponse constructor passes this CREATOR to createTypedArrayList to
         * rebuild every gift in the list.
         */
        public static final Creator<GiftBean> CREATOR = new Creator<GiftBean>() {
            @Override
            public GiftBean createFromParcel(Parcel source) {
                return new GiftBean(source);
            }

            @Override
            public GiftBean[] newArray(int size) {
                return new GiftBean[size];
            }
        };
    }
}
