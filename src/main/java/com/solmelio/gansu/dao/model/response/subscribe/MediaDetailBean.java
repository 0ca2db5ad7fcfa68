/*
 * Describes one media account in detail. It holds identity and contact strings, an administrative
 * location split into province, city and county, one identity file string, and two lists: services
 * and groups. The fifteen strings are parceled in declaration order after the BaseResponse part,
 * followed by the two typed lists. The Parcel constructor mirrors that sequence exactly, and each
 * list is rebuilt through its element type's CREATOR.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.model.response.user.MediaServiceBean;

import java.util.List;

public class MediaDetailBean extends BaseResponse {
    private String id;
    private String name;
    private String code;
    private String logo;
    private String description;
    private String realName;
    private String idNumber;
    private String phone;
    private String telephone;
    private String email;
    private String orgName;
    private String province;
    private String city;
    private String county;
    private String identityFile1;
    /**
     * Element type comes from the user response package; its own writeToParcel and CREATOR decide
     * how each entry round-trips.
     */
    private List<MediaServiceBean> serviceList;
    /**
     * Entries are plain id and name pairs defined in this package.
     */
    private List<MediaInfoGroupsBean> groups;

    public MediaDetailBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getIdentityFile1() {
        return identityFile1;
    }

    public void setIdentityFile1(String identityFile1) {
        this.identityFile1 = identityFile1;
    }

    public List<MediaServiceBean> getServiceList() {
        return serviceList;
    }

    public void setServiceList(List<MediaServiceBean> serviceList) {
        this.serviceList = serviceList;
    }

    public List<MediaInfoGroupsBean> getGroups() {
        return groups;
    }

    public void setGroups(List<MediaInfoGroupsBean> groups) {
        this.groups = groups;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields lead the parcel, so the constructor must call super(in) before reading
        // anything else.
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.code);
        dest.writeString(this.logo);
        dest.writeString(this.description);
        dest.writeString(this.realName);
        dest.writeString(this.idNumber);
        dest.writeString(this.phone);
        dest.writeString(this.telephone);
        dest.writeString(this.email);
        dest.writeString(this.orgName);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.county);
        // Last of the fifteen strings; the two lists follow it, so adding a string field means
        // inserting it at the same spot on both sides.
        dest.writeString(this.identityFile1);
        // Null lists are written as a length of -1 and come back as null, not empty.
        dest.writeTypedList(this.serviceList);
        dest.writeTypedList(this.groups);
    }

    protected MediaDetailBean(Parcel in) {
        super(in);
        this.id = in.readString();
        this.name = in.readString();
        this.code = in.readString();
        this.logo = in.readString();
        this.description = in.readString();
        this.realName = in.readString();
        this.idNumber = in.readString();
        this.phone = in.readString();
        this.telephone = in.readString();
        this.email = in.readString();
        this.orgName = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.county = in.readString();
        this.identityFile1 = in.readString();
        // Reads serviceList before groups because that is the order they were written; swapping
        // the two would hand each list the other's bytes.
        this.serviceList = in.createTypedArrayList(MediaServiceBean.CREATOR);
        // Each group is rebuilt by this package's group constructor, which reads id then name.
        this.groups = in.createTypedArrayList(MediaInfoGroupsBean.CREATOR);
    }

    public static final Creator<MediaDetailBean> CREATOR = new Creator<MediaDetailBean>() {
        @Override
        public MediaDetailBean createFromParcel(Parcel source) {
            return new MediaDetailBean(source);
        }

        @Override
        public MediaDetailBean[] newArray(int size) {
            return new MediaDetailBean[size];
        }
    };
}
