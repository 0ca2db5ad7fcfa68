/*
 * Holds a user's profile as returned in a response and moves it between Android components through
 * Parcel. Most accessors store and return fields directly, but several read paths add defaults:
 * the media id falls back from the override to the stored id, the phone is Base64-decoded unless
 * it is all digits, and nulls become empty strings, lists or objects. writeToParcel,
 * readFromParcel and the Parcel constructor share one fixed field order, so a field added to one
 * must be added at the same position in all three. convert2ModifyUserInfo derives the parameters
 * for editing a profile from this object.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.util.Base64Utils;
import com.solmelio.gansu.common.util.StringUtils2;
import com.solmelio.gansu.dao.model.params.user.ModifyUserInfoParams;
import com.solmelio.gansu.dao.model.response.department.Dept;

import java.util.ArrayList;
import java.util.List;

public class UserInfoBean extends BaseResponse implements Cloneable {
    private String id;
    private String username;
    private String realname;
    private String comment;
    private String isParty;
    private String phone;
    private String inviteCode;
    private String password;
    private String headimg;
    private String background;
    private String integral;
    private int availableIntegral;
    private String grade;
    private String mediaId;
    private String isVipAuthentication;
    // 性别 1 男 2 女 其他 保密
    private int sex;
    private int isSuperVip;
    private int createWay;
    private String openId;
    private String userLoginPassWord;
    /**
     * When non-empty, takes precedence over mediaId in getMediaId; setMediaId does not clear it,
     * so the override keeps winning until this is set to null or empty.
     */
    private String currentChangeMediaId;
    // 我的邀请码
    private String myInviteCode;
    // 认证状态
    private int auditStatus;
    // 认证拒绝原因
    private AuditNotReason auditNotReason;
    private TokenBean tokenInfo;

    private List<MediaIdListBean> mediaList;
    private List<MediaServiceBean> mediaServiceList;
    private int highFlag;
    private List<Dept> deptList;

    private String us;


    public String getUs() {
        return us;
    }

    public void setUs(String us) {
        this.us = us;
    }


    public UserInfoBean() {
    }


    /**
     * Builds a new parameter object carrying only comment and sex; every other field of the result
     * stays as ModifyUserInfoParams leaves it after construction, so callers that need more must
     * set it themselves.
     */
    public ModifyUserInfoParams convert2ModifyUserInfo() {
        ModifyUserInfoParams params = new ModifyUserInfoParams();
        params.setComment(this.comment);
        params.setSex(this.sex);
        return params;
    }


    public int getHighFlag() {
        return highFlag;
    }

    public void setHighFlag(int highFlag) {
        this.highFlag = highFlag;
    }

    public List<Dept> getDeptList() {
        return deptList;
    }

    public void setDeptList(List<Dept> deptList) {
        this.deptList = deptList;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public int getCreateWay() {
        return createWay;
    }

    public void setCreateWay(int createWay) {
        this.createWay = createWay;
    }

    public String getUserLoginPassWord() {
        return userLoginPassWord;
    }

    public void setUserLoginPassWord(String userLoginPassWord) {
        this.userLoginPassWord = userLoginPassWord;
    }

    public String getCurrentChangeMediaId() {
        // Maps null to an empty string so callers can compare or concatenate without a null check,
        // while the raw field itself may still be null.
        return currentChangeMediaId == null ? "" : currentChangeMediaId;
    }

    public void setCurrentChangeMediaId(String currentChangeMediaId) {
        this.currentChangeMediaId = currentChangeMediaId;
    }

    public TokenBean getTokenInfo() {
        return tokenInfo;
    }

    public void setTokenInfo(TokenBean tokenInfo) {
        this.tokenInfo = tokenInfo;
    }

    public List<MediaServiceBean> getMediaServiceList() {
        return mediaServiceList;
    }

    public void setMediaServiceList(List<MediaServiceBean> mediaServiceList) {
        this.mediaServiceList = mediaServiceList;
    }

    public AuditNotReason getAuditNotReason() {
        // A missing reason yields a fresh empty AuditNotReason that is not stored, so each call
        // returns a new instance and changes made to it are lost; a stored reason is returned
        // itself.
        return auditNotReason == null ? new AuditNotReason() : auditNotReason;
    }

    public void setAuditNotReason(AuditNotReason auditNotReason) {
        this.auditNotReason = auditNotReason;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getIsVipAuthentication() {
        return isVipAuthentication;
    }

    public void setIsVipAuthentication(String isVipAuthentication) {
        this.isVipAuthentication = isVipAuthentication;
    }

    public List<MediaIdListBean> getMediaList() {
        // Unlike the other list getters, this creates and keeps an empty list when none is set, so
        // the result is never null and items added to the returned list stay in this object.
        if (mediaList == null) {
            mediaList = new ArrayList<>();
        }
        return mediaList;
    }

    public void setMediaList(List<MediaIdListBean> mediaList) {
        this.mediaList = mediaList;
    }

    public String getMediaId() {
        // Resolves the effective media id: a non-empty override wins, otherwise the stored id with
        // null mapped to empty. For example override "m2" with stored "m1" gives "m2"; override ""
        // with stored null gives "".
        if (!TextUtils.isEmpty(currentChangeMediaId)) {
            return currentChangeMediaId;
        }
        return mediaId == null ? "" : mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public int getIsSuperVip() {
        return isSuperVip;
    }

    public void setIsSuperVip(int isSuperVip) {
        this.isSuperVip = isSuperVip;
    }

    public int getAvailableIntegral() {
        return availableIntegral;
    }

    public void setAvailableIntegral(int availableIntegral) {
        this.availableIntegral = availableIntegral;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getMyInviteCode() {
        return myInviteCode;
    }

    public void setMyInviteCode(String myInviteCode) {
        this.myInviteCode = myInviteCode;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getIsParty() {
        return isParty;
    }

    public void setIsParty(String isParty) {
        this.isParty = isParty;
    }

    public String getPhone() {
        // A non-empty value containing any non-digit character is treated as Base64 and returned
        // decoded, while an all-digit value such as "13800000000" is returned unchanged; null or
        // empty is returned as is. The setter and writeToParcel keep the raw stored form.
        if (!TextUtils.isEmpty(phone) && !StringUtils2.isDigitsOnly(phone)) {
            return Base64Utils.decodeBase64String(phone);
        }
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * Turns the numeric code into a display label: 1 and 2 get their own labels, and every other
     * value, including the default 0, falls to the 保密 label.
     */
    public String getSexStr() {
        String result;
        switch (sex) {
            case 1:
                result = "男";
                break;
            case 2:
                result = "女";
                break;
            default:
                result = "保密";
                break;
        }

        return result;
    }


    /**
     * Writes the base-class data first and then every field in a fixed order; the Parcel
     * constructor reads in exactly this order, and any mismatch shifts every later value into the
     * wrong field or type.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.username);
        dest.writeString(this.realname);
        dest.writeString(this.comment);
        dest.writeString(this.isParty);
        dest.writeString(this.phone);
        dest.writeString(this.inviteCode);
        dest.writeString(this.password);
        dest.writeString(this.headimg);
        dest.writeString(this.background);
        dest.writeString(this.integral);
        dest.writeInt(this.availableIntegral);
        dest.writeString(this.grade);
        dest.writeString(this.mediaId);
        dest.writeString(this.isVipAuthentication);
        dest.writeInt(this.sex);
        dest.writeInt(this.isSuperVip);
        // writeTypedList records a null list as a marker, so the reading side gets null back from
        // createTypedArrayList rather than an empty list.
        dest.writeTypedList(this.mediaList);
        dest.writeInt(this.createWay);
        dest.writeTypedList(this.mediaServiceList);
        dest.writeString(this.openId);
        dest.writeString(this.userLoginPassWord);
        dest.writeString(this.currentChangeMediaId);
        dest.writeString(this.myInviteCode);
        dest.writeInt(this.auditStatus);
        // Nested parcelables are written with their class name, which is why the reading side must
        // supply a class loader that can resolve them.
        dest.writeParcelable(this.auditNotReason, flags);
        dest.writeParcelable(this.tokenInfo, flags);
        dest.writeInt(this.highFlag);
        dest.writeTypedList(this.deptList);
        dest.writeString(this.us);
    }

    /**
     * Refills this instance from a Parcel in the same order writeToParcel uses for its own fields,
     * starting at id; it does not call into the base class, so the source must already be
     * positioned at the id value.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.username = source.readString();
        this.realname = source.readString();
        this.comment = source.readString();
        this.isParty = source.readString();
        this.phone = source.readString();
        this.inviteCode = source.readString();
        this.password = source.readString();
        this.headimg = source.readString();
        this.background = source.readString();
        this.integral = source.readString();
        this.availableIntegral = source.readInt();
        this.grade = source.readString();
        this.mediaId = source.readString();
        this.isVipAuthentication = source.readString();
        this.sex = source.readInt();
        this.isSuperVip = source.readInt();
        // Each list must be read with the CREATOR of its own element type, otherwise the element
        // payloads are misread.
        this.mediaList = source.createTypedArrayList(MediaIdListBean.CREATOR);
        this.createWay = source.readInt();
        this.mediaServiceList = source.createTypedArrayList(MediaServiceBean.CREATOR);
        this.openId = source.readString();
        this.userLoginPassWord = source.readString();
        this.currentChangeMediaId = source.readString();
        this.myInviteCode = source.readString();
        this.auditStatus = source.readInt();
        this.auditNotReason = source.readParcelable(AuditNotReason.class.getClassLoader());
        this.tokenInfo = source.readParcelable(TokenBean.class.getClassLoader());
        this.highFlag = source.readInt();
        this.deptList = source.createTypedArrayList(Dept.CREATOR);
        this.us = source.readString();
    }

    /**
     * super(in) consumes the base-class part first, mirroring super.writeToParcel, so the reads
     * below start at id; CREATOR builds instances through this constructor.
     */
    protected UserInfoBean(Parcel in) {
        super(in);
        this.id = in.readString();
        this.username = in.readString();
        this.realname = in.readString();
        this.comment = in.readString();
        this.isParty = in.readString();
        this.phone = in.readString();
        this.inviteCode = in.readString();
        this.password = in.readString();
        this.headimg = in.readString();
        this.background = in.readString();
        this.integral = in.readString();
        this.availableIntegral = in.readInt();
        this.grade = in.readString();
        this.mediaId = in.readString();
        this.isVipAuthentication = in.readString();
        this.sex = in.readInt();
        this.isSuperVip = in.readInt();
        this.mediaList = in.createTypedArrayList(MediaIdListBean.CREATOR);
        this.createWay = in.readInt();
        this.mediaServiceList = in.createTypedArrayList(MediaServiceBean.CREATOR);
        this.openId = in.readString();
        this.userLoginPassWord = in.readString();
        this.currentChangeMediaId = in.readString();
        this.myInviteCode = in.readString();
        this.auditStatus = in.readInt();
        this.auditNotReason = in.readParcelable(AuditNotReason.class.getClassLoader());
        this.tokenInfo = in.readParcelable(TokenBean.class.getClassLoader());
        this.highFlag = in.readInt();
        this.deptList = in.createTypedArrayList(Dept.CREATOR);
        this.us = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 signals that no file descriptors are among the written contents.
        return 0;
    }

    /**
     * Required by Parcel to rebuild instances and arrays of this type; createFromParcel goes
     * through the Parcel constructor.
     */
    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel source) {
            return new UserInfoBean(source);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }
    };


}
