/*
 * Records which page of child comments to load under a parent comment, along with a position. It
 * can be passed in a Parcel, with its four public fields in a fixed order.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

public class ChildCommentClickBean implements Parcelable {
        public ChildCommentClickBean(String parentId, int pageNo, int position) {
            this.parentId = parentId;
            this.pageNo = pageNo;
            this.position = position;
        }

        public String parentId;
        public int pageNo;
        /**
         * Defaults to 5 for objects built with the public constructor, which does not set it; a
         * parcelled copy takes whatever size was written.
         */
        public int pageSize = 5;
        public int position  = 0;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.parentId);
            dest.writeInt(this.pageNo);
            dest.writeInt(this.pageSize);
            dest.writeInt(this.position);
        }

        /**
         * Reads one string and three ints in the write order, so pageSize here replaces the
         * default of 5 with the parcelled value.
         */
        protected ChildCommentClickBean(Parcel in) {
            this.parentId = in.readString();
            this.pageNo = in.readInt();
            this.pageSize = in.readInt();
            this.position = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<ChildCommentClickBean> CREATOR = new Parcelable.Creator<ChildCommentClickBean>() {
            @Override
            public ChildCommentClickBean createFromParcel(Parcel source) {
                return new ChildCommentClickBean(source);
            }

            @Override
            public ChildCommentClickBean[] newArray(int size) {
                return new ChildCommentClickBean[size];
            }
        };
    }
