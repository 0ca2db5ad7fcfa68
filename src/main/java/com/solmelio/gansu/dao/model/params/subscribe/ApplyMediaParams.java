/*
 * Collects the many fields of a media application form (proposer, organisation, location, media
 * identity and a list of file strings) and exposes them in two ways. getMap flattens every scalar
 * field into a string map, while writeToParcel and the Parcel constructor carry all fields, the
 * file list included, across Android component boundaries. Most fields can only be set, through
 * setters; only files, mediaCode and mediaPhone also have getters.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;
import java.util.List;

/**
 * Request parameters of modifyApplyMedia (mpapi/api/mp/media/modifyApplyMedia), applyMedia
 * (mpapi/api/mp/media/applyMedia).
 */
public class ApplyMediaParams extends BaseParam {

    /**
     * This list travels only in the Parcel; getMap never adds it, so it does not appear in the
     * request map.
     */
    private List<String> files;
    private String mediaCode;
    private String mediaPhone;
    private String city;
    private String country;
    private String groupId;
    private String mediaIconUrl;
    /**
     * Kept as a primitive, so an unset value is 0 rather than null, both in the map and in the
     * Parcel.
     */
    private int mediaType;
    private String organizationName;
    private String proposerId;
    private String proposerName;
    private String proposerPhone;
    private String province;
    private String realName;
    private String serviceAuthority;
    private String idcard;
    private String mediaId;
    private String operatorPhone;
    private String organizationCode;
    private String inputCode;
    private String introduction;
    private String mediaName;
    private String organizationEmail;
    private String organizationPhone;

    public ApplyMediaParams() {
    }

    /**
     * Returns the stored list reference itself, so a caller who changes the list changes this
     * object's files.
     */
    public List<String> getFiles() {
        return files;
    }

    /**
     * Stores the given reference without copying it; a later change to the caller's list shows up
     * here too.
     */
    public void setFiles(List<String> files) {
        this.files = files;
    }

    public String getMediaCode() {
        return mediaCode;
    }

    public void setMediaCode(String mediaCode) {
        this.mediaCode = mediaCode;
    }

    public String getMediaPhone() {
        return mediaPhone;
    }

    public void setMediaPhone(String mediaPhone) {
        this.mediaPhone = mediaPhone;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setMediaIconUrl(String mediaIconUrl) {
        this.mediaIconUrl = mediaIconUrl;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public void setProposerId(String proposerId) {
        this.proposerId = proposerId;
    }

    public void setProposerName(String proposerName) {
        this.proposerName = proposerName;
    }

    public void setProposerPhone(String proposerPhone) {
        this.proposerPhone = proposerPhone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setServiceAuthority(String serviceAuthority) {
        this.serviceAuthority = serviceAuthority;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setOperatorPhone(String operatorPhone) {
        this.operatorPhone = operatorPhone;
    }

    public void setOrganizationCode(String organizationCode) {
        this.organizationCode = organizationCode;
    }

    public void setInputCode(String inputCode) {
        this.inputCode = inputCode;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public void setOrganizationEmail(String organizationEmail) {
        this.organizationEmail = organizationEmail;
    }

    public void setOrganizationPhone(String organizationPhone) {
        this.organizationPhone = organizationPhone;
    }

    /**
     * Puts one entry per scalar field, twenty-three in all, each under a key spelled like its
     * field; a field never set goes in as a null value and its key still exists.
     */
    @Override
    public HashMap<String, String> getMap() {
        map.put("mediaCode", mediaCode);
        map.put("mediaPhone", mediaPhone);
        map.put("city", city);
        map.put("country", country);
        map.put("groupId", groupId);
        map.put("mediaIconUrl", mediaIconUrl);
        // String.valueOf turns the int into text: mediaType 2 becomes "2", and an untouched field
        // becomes "0", never null.
        map.put("mediaType", String.valueOf(mediaType));
        map.put("organizationName", organizationName);
        map.put("proposerId", proposerId);
        map.put("proposerName", proposerName);
        map.put("proposerPhone", proposerPhone);
        map.put("province", province);
        map.put("realName", realName);
        map.put("serviceAuthority", serviceAuthority);
        map.put("idcard", idcard);
        map.put("mediaId", mediaId);
        map.put("operatorPhone", operatorPhone);
        map.put("organizationCode", organizationCode);
        map.put("inputCode", inputCode);
        map.put("introduction", introduction);
        map.put("mediaName", mediaName);
        map.put("organizationEmail", organizationEmail);
        map.put("organizationPhone", organizationPhone);
        // Runs after all the puts and its return value is ignored; the inherited map is returned
        // either way.
        super.getMap();
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is a contract with the Parcel constructor: base data first, then the file
        // list, then the strings and the int in exactly this sequence.
        super.writeToParcel(dest, flags);
        // A null list is written as a marker that createStringArrayList turns back into null, so
        // files need not be set before parcelling.
        dest.writeStringList(this.files);
        dest.writeString(this.mediaCode);
        dest.writeString(this.mediaPhone);
        dest.writeString(this.city);
        dest.writeString(this.country);
        dest.writeString(this.groupId);
        dest.writeString(this.mediaIconUrl);
        // Written as a raw int between strings; the constructor must call readInt at the same
        // position, or every later string read is shifted.
        dest.writeInt(this.mediaType);
        dest.writeString(this.organizationName);
        dest.writeString(this.proposerId);
        dest.writeString(this.proposerName);
        dest.writeString(this.proposerPhone);
        dest.writeString(this.province);
        dest.writeString(this.realName);
        dest.writeString(this.serviceAuthority);
        dest.writeString(this.idcard);
        dest.writeString(this.mediaId);
        dest.writeString(this.operatorPhone);
        dest.writeString(this.organizationCode);
        dest.writeString(this.inputCode);
        dest.writeString(this.introduction);
        dest.writeString(this.mediaName);
        dest.writeString(this.organizationEmail);
        dest.writeString(this.organizationPhone);
    }

    protected ApplyMediaParams(Parcel in) {
        super(in);
        // Builds a fresh ArrayList from the parcel, so the rebuilt object never shares a list with
        // the one that was written.
        this.files = in.createStringArrayList();
        this.mediaCode = in.readString();
        this.mediaPhone = in.readString();
        this.city = in.readString();
        this.country = in.readString();
        this.groupId = in.readString();
        this.mediaIconUrl = in.readString();
        this.mediaType = in.readInt();
        this.organizationName = in.readString();
        this.proposerId = in.readString();
        this.proposerName = in.readString();
        this.proposerPhone = in.readString();
        this.province = in.readString();
        this.realName = in.readString();
        this.serviceAuthority = in.readString();
        this.idcard = in.readString();
        this.mediaId = in.readString();
        this.operatorPhone = in.readString();
        this.organizationCode = in.readString();
        this.inputCode = in.readString();
        this.introduction = in.readString();
        this.mediaName = in.readString();
        this.organizationEmail = in.readString();
        this.organizationPhone = in.readString();
    }

    /**
     * Android unmarshals a Parcelable through this public static field named CREATOR; newArray
     * returns an array of the given size with every slot null.
     */
    public static final Parcelable.Creator<ApplyMediaParams> CREATOR = new Parcelable.Creator<ApplyMediaParams>() {
        @Override
        public ApplyMediaParams createFromParcel(Parcel source) {
            return new ApplyMediaParams(source);
        }

        @Override
        public ApplyMediaParams[] newArray(int size) {
            return new ApplyMediaParams[size];
        }
    };
}
