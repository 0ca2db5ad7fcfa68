/*
 * Holds one site's configuration as returned by a request and carries it across Android process or
 * component boundaries as a Parcelable. Callers fill it through the setters, or a mapper fills it,
 * and then read it back through the matching getters. writeToParcel flattens the base response
 * fields and then every field here in one fixed sequence. The protected Parcel constructor,
 * reached through CREATOR, rebuilds an instance by reading the same sequence back. Those two
 * methods share no state except the Parcel itself, so the order of their writes and reads must
 * match exactly.
 */
package com.solmelio.gansu.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class RequestSiteInfoResult extends BaseResponse {
    /**
     * The fields are plain values with no validation here: any String may be null, and any int or
     * long stays 0 until it is set or read back from a parcel.
     */
    private String apiSign;
    private int autowatermark;
    private String code;
    private String domain;
    private String guidePic;
    private String id;
    private int imageRadian;
    private int isShield;
    private int ischeck;
    private int iscomment;
    private int isonline;
    private String lesseeId;
    private String listviewRatio;
    private int listviewType;
    private String logo;
    private String name;
    private int opacity;
    private String path;
    private int splitLine;
    private int state;
    private String watermarkimg;
    private int watermarkpos;
    private String privacyStatementUrl;
    private String agreementUrl;
    private int isOpenPaiPai;

    private String adJsonPath;
    private String versionJsonPath;
    private String ejectJsonPath;
    private String floatJsonPath;
    /**
     * This is the only long field, so it is written with writeLong and read with readLong;
     * changing its type means changing both calls, or every later field is misread.
     */
    private long siteStaticVersion;

    /**
     * The list may be null, and it is parceled as a typed list of ChannelJson; each element
     * therefore needs to write itself in a way ChannelJson.CREATOR can read back.
     */
    private List<ChannelJson> channelsJson;
    /**
     * Both nested objects may be null, because writeParcelable and readParcelable carry a null
     * marker in place of the object.
     */
    private ServiceStateResult serviceState;
    private ExpandInfoResponse expandInfo;
    private int payAbility;
    /**
     * This initializer gives the same value as the Java default, and the Parcel constructor
     * overwrites it with whatever value was written.
     */
    private int carouselType = 0;
    private int isOpenHpb;
    private int playBtPosition;
    private int listStyle;
    private int isAndriodStoreCheck;
    private String siteAndroidVersion;
    private String personServiceJsonPath;
    private String personOtherConfigJsonPath;
    private String hpbUrl;
    private String version;
    private int visitCountShow;
    public String getAdJsonPath() {
        return adJsonPath;
    }

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public String getApiSign() {
        return apiSign;
    }

    public int getAutowatermark() {
        return autowatermark;
    }

    public int getCarouselType() {
        return carouselType;
    }

    public List<ChannelJson> getChannelsJson() {
        // Returns the list the field holds, not a copy, so any edits the caller makes change this
        // object too.
        return channelsJson;
    }

    public String getCode() {
        return code;
    }

    public String getDomain() {
        return domain;
    }

    public String getEjectJsonPath() {
        return ejectJsonPath;
    }

    public ExpandInfoResponse getExpandInfo() {
        return expandInfo;
    }

    public String getFloatJsonPath() {
        return floatJsonPath;
    }

    public String getGuidePic() {
        return guidePic;
    }

    public String getHpbUrl() {
        return hpbUrl;
    }

    public String getId() {
        return id;
    }

    public int getImageRadian() {
        return imageRadian;
    }

    public int getIsAndriodStoreCheck() {
        return isAndriodStoreCheck;
    }

    public int getIsOpenHpb() {
        return isOpenHpb;
    }

    public int getIsOpenPaiPai() {
        return isOpenPaiPai;
    }

    public int getIsShield() {
        return isShield;
    }

    public int getIscheck() {
        return ischeck;
    }

    public int getIscomment() {
        return iscomment;
    }

    public int getIsonline() {
        return isonline;
    }

    public String getLesseeId() {
        return lesseeId;
    }

    public int getListStyle() {
        return listStyle;
    }

    public String getListviewRatio() {
        return listviewRatio;
    }

    public int getListviewType() {
        return listviewType;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public int getOpacity() {
        return opacity;
    }

    public String getPath() {
        return path;
    }

    public int getPayAbility() {
        return payAbility;
    }

    public String getPersonOtherConfigJsonPath() {
        return personOtherConfigJsonPath;
    }

    public String getPersonServiceJsonPath() {
        return personServiceJsonPath;
    }

    public int getPlayBtPosition() {
        return playBtPosition;
    }

    public String getPrivacyStatementUrl() {
        return privacyStatementUrl;
    }

    public ServiceStateResult getServiceState() {
        return serviceState;
    }

    public String getSiteAndroidVersion() {
        return siteAndroidVersion;
    }

    public long getSiteStaticVersion() {
        return siteStaticVersion;
    }

    public int getSplitLine() {
        return splitLine;
    }

    public int getState() {
        return state;
    }

    public String getVersion() {
        return version;
    }

    public String getVersionJsonPath() {
        return versionJsonPath;
    }

    public int getVisitCountShow() {
        return visitCountShow;
    }

    public String getWatermarkimg() {
        return watermarkimg;
    }

    public int getWatermarkpos() {
        return watermarkpos;
    }

    public void setAdJsonPath(String adJsonPath) {
        this.adJsonPath = adJsonPath;
    }

    public void setAgreementUrl(String agreementUrl) {
        this.agreementUrl = agreementUrl;
    }

    public void setApiSign(String apiSign) {
        this.apiSign = apiSign;
    }

    public void setAutowatermark(int autowatermark) {
        this.autowatermark = autowatermark;
    }

    public void setCarouselType(int carouselType) {
        this.carouselType = carouselType;
    }

    public void setChannelsJson(List<ChannelJson> channelsJson) {
        // Stores the caller's list reference as given; later changes to that list show up in
        // getChannelsJson and in the next writeToParcel.
        this.channelsJson = channelsJson;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setEjectJsonPath(String ejectJsonPath) {
        this.ejectJsonPath = ejectJsonPath;
    }

    public void setExpandInfo(ExpandInfoResponse expandInfo) {
        this.expandInfo = expandInfo;
    }

    public void setFloatJsonPath(String floatJsonPath) {
        this.floatJsonPath = floatJsonPath;
    }

    public void setGuidePic(String guidePic) {
        this.guidePic = guidePic;
    }

    public void setHpbUrl(String hpbUrl) {
        this.hpbUrl = hpbUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageRadian(int imageRadian) {
        this.imageRadian = imageRadian;
    }

    public void setIsAndriodStoreCheck(int isAndriodStoreCheck) {
        this.isAndriodStoreCheck = isAndriodStoreCheck;
    }

    public void setIsOpenHpb(int isOpenHpb) {
        this.isOpenHpb = isOpenHpb;
    }

    public void setIsOpenPaiPai(int isOpenPaiPai) {
        this.isOpenPaiPai = isOpenPaiPai;
    }

    public void setIsShield(int isShield) {
        this.isShield = isShield;
    }

    public void setIscheck(int ischeck) {
        this.ischeck = ischeck;
    }

    public void setIscomment(int iscomment) {
        this.iscomment = iscomment;
    }

    public void setIsonline(int isonline) {
        this.isonline = isonline;
    }

    public void setLesseeId(String lesseeId) {
        this.lesseeId = lesseeId;
    }

    public void setListStyle(int listStyle) {
        this.listStyle = listStyle;
    }

    public void setListviewRatio(String listviewRatio) {
        this.listviewRatio = listviewRatio;
    }

    public void setListviewType(int listviewType) {
        this.listviewType = listviewType;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpacity(int opacity) {
        this.opacity = opacity;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPayAbility(int payAbility) {
        this.payAbility = payAbility;
    }

    public void setPersonOtherConfigJsonPath(String personOtherConfigJsonPath) {
        this.personOtherConfigJsonPath = personOtherConfigJsonPath;
    }

    public void setPersonServiceJsonPath(String personServiceJsonPath) {
        this.personServiceJsonPath = personServiceJsonPath;
    }

    public void setPlayBtPosition(int playBtPosition) {
        this.playBtPosition = playBtPosition;
    }

    public void setPrivacyStatementUrl(String privacyStatementUrl) {
        this.privacyStatementUrl = privacyStatementUrl;
    }

    public void setServiceState(ServiceStateResult serviceState) {
        this.serviceState = serviceState;
    }

    public void setSiteAndroidVersion(String siteAndroidVersion) {
        this.siteAndroidVersion = siteAndroidVersion;
    }

    public void setSiteStaticVersion(long siteStaticVersion) {
        this.siteStaticVersion = siteStaticVersion;
    }

    public void setSplitLine(int splitLine) {
        this.splitLine = splitLine;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionJsonPath(String versionJsonPath) {
        this.versionJsonPath = versionJsonPath;
    }

    public void setVisitCountShow(int visitCountShow) {
        this.visitCountShow = visitCountShow;
    }

    public void setWatermarkimg(String watermarkimg) {
        this.watermarkimg = watermarkimg;
    }

    public void setWatermarkpos(int watermarkpos) {
        this.watermarkpos = watermarkpos;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class fields must go first, because the Parcel constructor calls super(in)
        // before reading anything declared here.
        super.writeToParcel(dest, flags);
        // From here on, each write pairs one-to-one, by position and by type, with a read in the
        // Parcel constructor. For example, the writeInt of autowatermark is matched by the readInt
        // that follows the readString of apiSign. A swapped pair or a wrong type shifts every
        // value after it.
        dest.writeString(this.apiSign);
        dest.writeInt(this.autowatermark);
        dest.writeString(this.code);
        dest.writeString(this.domain);
        dest.writeString(this.guidePic);
        dest.writeString(this.id);
        dest.writeInt(this.imageRadian);
        dest.writeInt(this.isShield);
        dest.writeInt(this.ischeck);
        dest.writeInt(this.iscomment);
        dest.writeInt(this.isonline);
        dest.writeString(this.lesseeId);
        dest.writeString(this.listviewRatio);
        dest.writeInt(this.listviewType);
        dest.writeString(this.logo);
        dest.writeString(this.name);
        dest.writeInt(this.opacity);
        dest.writeString(this.path);
        dest.writeInt(this.splitLine);
        dest.writeInt(this.state);
        dest.writeString(this.watermarkimg);
        dest.writeInt(this.watermarkpos);
        dest.writeString(this.privacyStatementUrl);
        dest.writeString(this.agreementUrl);
        dest.writeInt(this.isOpenPaiPai);
        dest.writeString(this.adJsonPath);
        dest.writeString(this.versionJsonPath);
        dest.writeString(this.ejectJsonPath);
        dest.writeString(this.floatJsonPath);
        dest.writeLong(this.siteStaticVersion);
        // writeTypedList writes the element count and then each element; for a null list it writes
        // -1 instead, and createTypedArrayList turns that back into null.
        dest.writeTypedList(this.channelsJson);
        // writeParcelable records the concrete class name ahead of the contents, so the reader can
        // find the right CREATOR.
        dest.writeParcelable(this.serviceState, flags);
        dest.writeParcelable(this.expandInfo, flags);
        dest.writeInt(this.payAbility);
        dest.writeInt(this.carouselType);
        dest.writeInt(this.isOpenHpb);
        dest.writeInt(this.playBtPosition);
        dest.writeInt(this.listStyle);
        dest.writeInt(this.isAndriodStoreCheck);
        dest.writeString(this.siteAndroidVersion);
        dest.writeString(this.personServiceJsonPath);
        dest.writeString(this.personOtherConfigJsonPath);
        dest.writeString(this.hpbUrl);
        dest.writeString(this.version);
        // This is the last value in the sequence; a new field is easiest to add after it, with the
        // matching read added after visitCountShow in the constructor.
        dest.writeInt(this.visitCountShow);
    }

    /**
     * Leaves every field at its default (null or 0), to be filled through the setters.
     */
    public RequestSiteInfoResult() {
    }

    protected RequestSiteInfoResult(Parcel in) {
        // This consumes the base class fields first, leaving the parcel positioned at apiSign, the
        // first value writeToParcel wrote after calling super.
        super(in);
        this.apiSign = in.readString();
        this.autowatermark = in.readInt();
        this.code = in.readString();
        this.domain = in.readString();
        this.guidePic = in.readString();
        this.id = in.readString();
        this.imageRadian = in.readInt();
        this.isShield = in.readInt();
        this.ischeck = in.readInt();
        this.iscomment = in.readInt();
        this.isonline = in.readInt();
        this.lesseeId = in.readString();
        this.listviewRatio = in.readString();
        this.listviewType = in.readInt();
        this.logo = in.readString();
        this.name = in.readString();
        this.opacity = in.readInt();
        this.path = in.readString();
        this.splitLine = in.readInt();
        this.state = in.readInt();
        this.watermarkimg = in.readString();
        this.watermarkpos = in.readInt();
        this.privacyStatementUrl = in.readString();
        this.agreementUrl = in.readString();
        this.isOpenPaiPai = in.readInt();
        this.adJsonPath = in.readString();
        this.versionJsonPath = in.readString();
        this.ejectJsonPath = in.readString();
        this.floatJsonPath = in.readString();
        this.siteStaticVersion = in.readLong();
        // Rebuilds the list as an ArrayList whatever List type was written, or returns null when
        // the count marker is -1.
        this.channelsJson = in.createTypedArrayList(ChannelJson.CREATOR);
        // The class loader has to be able to load the class name recorded by writeParcelable;
        // passing the loader of the declared type makes the nested class resolvable.
        this.serviceState = in.readParcelable(ServiceStateResult.class.getClassLoader());
        this.expandInfo = in.readParcelable(ExpandInfoResponse.class.getClassLoader());
        this.payAbility = in.readInt();
        this.carouselType = in.readInt();
        this.isOpenHpb = in.readInt();
        this.playBtPosition = in.readInt();
        this.listStyle = in.readInt();
        this.isAndriodStoreCheck = in.readInt();
        this.siteAndroidVersion = in.readString();
        this.personServiceJsonPath = in.readString();
        this.personOtherConfigJsonPath = in.readString();
        this.hpbUrl = in.readString();
        this.version = in.readString();
        // The read sequence ends here, in step with the last write in writeToParcel.
        this.visitCountShow = in.readInt();
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened contents hold no file descriptors.
        return 0;
    }

    /**
     * Android finds this static field by the name CREATOR to unparcel instances, so its name and
     * its static, public form must stay as they are.
     */
    public static final Parcelable.Creator<RequestSiteInfoResult> CREATOR = new Parcelable.Creator<RequestSiteInfoResult>() {
        @Override
        public RequestSiteInfoResult createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which reads the fields in the order
            // writeToParcel wrote them.
            return new RequestSiteInfoResult(source);
        }

        @Override
        public RequestSiteInfoResult[] newArray(int size) {
            // Returns an array of null slots, which the framework uses when it unparcels arrays of
            // this type.
            return new RequestSiteInfoResult[size];
        }
    };
}
