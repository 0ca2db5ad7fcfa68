/*
 * Describes one comment (its text, the content it belongs to, type, time, id, level and state) and
 * can hold a list of further MyMediaComment objects, so a parcelled comment carries its whole
 * nested tree. writeToParcel writes the base-class fields first, then the list, then the scalars
 * in an order that differs from the declaration order. The Parcel constructor reads them back in
 * exactly that order, and each nested item goes through the same CREATOR. The transient expand
 * flag is left out of the Parcel, so every rebuilt comment starts with it false.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseListResponse;

import java.util.List;

public class MyMediaComment  extends BaseListResponse {
    /**
     * The elements are the same type as the enclosing class, so nesting can go any number of
     * levels deep. A null list is written as a null marker and read back as null, not as an empty
     * list.
     */
    private List<MyMediaComment> list;
    private String content;
    private String contentId;
    private String contentTitle;
    private int contentType;
    private String createTime;
    private String id;
    private int level;
    private int mListpattern;
    private String state;
    public String getContent() {
        return content;
    }

    public String getContentId() {
        return contentId;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public int getContentType() {
        return contentType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public List<MyMediaComment> getList() {
        return list;
    }

    public String getState() {
        return state;
    }


    public void setContent(String content) {
        this.content = content;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setList(List<MyMediaComment> list) {
        this.list = list;
    }

    public void setState(String state) {
        this.state = state;
    }


    public int getmListpattern() {
        return mListpattern;
    }

    public void setmListpattern(int mListpattern) {
        this.mListpattern = mListpattern;
    }

    public MyMediaComment() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList calls writeToParcel on each child, recursing through the whole tree
        // before this comment's own strings follow.
        dest.writeTypedList(this.list);
        dest.writeString(this.content);
        dest.writeString(this.contentId);
        dest.writeString(this.contentTitle);
        // mListpattern sits between contentTitle and state in both directions, not where it is
        // declared.
        dest.writeInt(this.mListpattern);
        dest.writeString(this.state);
        dest.writeInt(this.contentType);
        dest.writeString(this.createTime);
        dest.writeString(this.id);
        dest.writeInt(this.level);
    }

    protected MyMediaComment(Parcel in) {
        super(in);
        // This read must stay second, right after super(in), to match writeToParcel. Each element
        // is rebuilt by MyMediaComment.CREATOR.
        this.list = in.createTypedArrayList(MyMediaComment.CREATOR);
        this.content = in.readString();
        this.contentId = in.readString();
        this.contentTitle = in.readString();
        this.mListpattern = in.readInt();
        this.state = in.readString();
        this.contentType = in.readInt();
        this.createTime = in.readString();
        this.id = in.readString();
        this.level = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MyMediaComment> CREATOR = new Parcelable.Creator<MyMediaComment>() {
        @Override
        public MyMediaComment createFromParcel(Parcel source) {
            return new MyMediaComment(source);
        }

        @Override
        public MyMediaComment[] newArray(int size) {
            return new MyMediaComment[size];
        }
    };

    /** Whether the list shows this comment's text in full (a list state, not sent or parcelled). */
    private transient boolean expand;

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
