/*
 * Department tree node for an expandable list adapter: each node holds its ids, codes and level,
 * plus an optional list of child nodes, and it can also be passed between components as a Parcel.
 * getItemType returns level, so the adapter can choose a layout for each depth. writeToParcel, the
 * Parcel constructor and readFromParcel share one fixed eight-field order. select and childNode
 * are left out of that order, so after a round trip they come back as false and null.
 */
package com.solmelio.gansu.dao.model.response.department;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class DepartmentInfo extends BaseExpandNode implements Parcelable, MultiItemEntity {

    private String id;
    private String name;
    private String pid;
    private String code;
    private String longCode;
    private String createTime;
    private int level;
    private String siteId;
    /**
     * Selection flag for the UI; it is not written to the parcel.
     */
    private boolean select;

    /**
     * Children of this node in the tree, public so callers can fill it directly; getChildNode
     * returns it as is, and null marks a leaf.
     */
    public List<BaseNode> childNode;

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }

    public DepartmentInfo() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getLevel() {
        return level;
    }

    public String getPid() {
        return pid;
    }

    public String getCode() {
        return code;
    }

    public String getLongCode() {
        return longCode;
    }

    public String getSiteId() {
        return siteId;
    }

    /**
     * Refills an existing instance using the same eight-field order as writeToParcel; select and
     * childNode keep whatever values they already had.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.name = source.readString();
        this.pid = source.readString();
        this.code = source.readString();
        this.longCode = source.readString();
        this.createTime = source.readString();
        this.level = source.readInt();
        this.siteId = source.readString();
    }

    public void setName(String name) {
        this.name = name;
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

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLongCode(String longCode) {
        this.longCode = longCode;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isSelect() {
        return select;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes six strings and one int, with level as the seventh value between createTime and
     * siteId. Any new field must be added at the same position in the Parcel constructor and in
     * readFromParcel, or every later value shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.pid);
        dest.writeString(this.code);
        dest.writeString(this.longCode);
        dest.writeString(this.createTime);
        dest.writeInt(this.level);
        dest.writeString(this.siteId);
    }

    protected DepartmentInfo(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.pid = in.readString();
        this.code = in.readString();
        this.longCode = in.readString();
        this.createTime = in.readString();
        this.level = in.readInt();
        this.siteId = in.readString();
    }

    public static final Parcelable.Creator<DepartmentInfo> CREATOR = new Parcelable.Creator<DepartmentInfo>() {
        @Override
        public DepartmentInfo createFromParcel(Parcel source) {
            return new DepartmentInfo(source);
        }

        @Override
        public DepartmentInfo[] newArray(int size) {
            return new DepartmentInfo[size];
        }
    };

    /**
     * The item type is the level itself; for example, a node with level 2 is drawn with the layout
     * registered for type 2.
     */
    @Override
    public int getItemType() {
        return level;
    }
}
