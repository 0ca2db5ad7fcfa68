/*
 * Describes a channel list request in which pid and code become request keys only when non-empty.
 * The cache, local-sort, version, JSON path and long code settings stay on the object and move
 * only through the Parcelable form. Every field is written to and read from a parcel in one fixed
 * order after the base fields.
 */
package com.solmelio.gansu.dao.model.params.main;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

public class ChannelListParams extends BaseParam
{
  private String pid;
  private String code;
  private boolean useCache;
  private boolean useLocalSort;
  private long version;
  private String jsonPath;
  private String longCode;
  
  /**
   * Sets just pid; every other field keeps its default value: null strings, false flags and
   * version 0.
   */
  public ChannelListParams(String pid)
  {
    this.pid = pid;
  }
  
  public long getVersion() {
    return this.version;
  }
  
  public void setVersion(long mVersion) {
    this.version = mVersion;
  }
  
  public String getLongCode() {
    return this.longCode;
  }
  
  public void setLongCode(String longCode) {
    this.longCode = longCode;
  }
  
  public String getJsonPath() {
    return this.jsonPath;
  }
  
  public void setJsonPath(String jsonPath) {
    this.jsonPath = jsonPath;
  }
  
  public boolean isUseLocalSort() {
    return this.useLocalSort;
  }
  
  public void setUseLocalSort(boolean useLocalSort) {
    this.useLocalSort = useLocalSort;
  }
  
  public boolean isUseCache() {
    return this.useCache;
  }
  
  public void setUseCache(boolean useCache) {
    this.useCache = useCache;
  }
  
  public ChannelListParams() {}
  
  public String getCode()
  {
    return this.code;
  }
  
  public void setCode(String code) {
    this.code = code;
  }
  
  public String getPid() {
    return this.pid;
  }
  
  public void setPid(String pid) {
    this.pid = pid;
  }
  
  public HashMap<String, String> getMap()
  {
    super.getMap();
    // TextUtils.isEmpty is true for both null and "". For example, pid "" with code "news"
    // produces only a code key, and a default object adds neither key.
    if (!TextUtils.isEmpty(this.pid)) {
      this.map.put("pid", this.pid);
    }
    if (!TextUtils.isEmpty(this.code)) {
      this.map.put("code", this.code);
    }
    return this.map;
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public void writeToParcel(Parcel dest, int flags)
  {
    super.writeToParcel(dest, flags);
    dest.writeString(this.pid);
    dest.writeString(this.code);
    // Each boolean is stored as one byte, 1 or 0, and is read back as true for any nonzero byte;
    // the long version follows them, then jsonPath and longCode.
    dest.writeByte((byte)(this.useCache ? 1 : 0));
    dest.writeByte((byte)(this.useLocalSort ? 1 : 0));
    dest.writeLong(this.version);
    dest.writeString(this.jsonPath);
    dest.writeString(this.longCode);
  }
  
  protected ChannelListParams(Parcel in) {
    super(in);
    this.pid = in.readString();
    this.code = in.readString();
    this.useCache = (in.readByte() != 0);
    this.useLocalSort = (in.readByte() != 0);
    this.version = in.readLong();
    this.jsonPath = in.readString();
    this.longCode = in.readString();
  }
  
  public static final Parcelable.Creator<ChannelListParams> CREATOR = new Parcelable.Creator<ChannelListParams>() {
    public ChannelListParams createFromParcel(Parcel source) {
      return new ChannelListParams(source);
    }
    
    public ChannelListParams[] newArray(int size) {
      return new ChannelListParams[size];
    }
  };
}
