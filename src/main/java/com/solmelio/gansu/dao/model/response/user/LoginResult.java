/*
 * Holds the user data returned on login, together with a nested TokenBean, on top of BaseResponse,
 * and parcels it after the base fields. convert2UserInfo copies part of the fields into a new
 * UserInfoBean, and getPhone returns the phone either as stored or passed through Base64 decoding.
 * writeToParcel and the Parcel constructor share one order: base data, ten user fields, tokenInfo,
 * then us.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.util.Base64Utils;
import com.solmelio.gansu.common.util.StringUtils2;

public class LoginResult extends BaseResponse {
    /**
     * tokenInfo is declared first but parceled near the end, after background and before us; the
     * parcel order comes from the write and read methods, not from the declaration order.
     */
    private TokenBean tokenInfo;

    public TokenBean getTokenInfo() {
        return tokenInfo;
    }

    public void setTokenInfo(TokenBean tokenInfo) {
        this.tokenInfo = tokenInfo;
    }

    private String id;
    private String username;
    private String realname;
    private int sex;
    private String comment;
    private String phone;
    private String inviteCode;
    private String password;
    private String headimg;
    private String background;

    private String us;

    public LoginResult() {
    }


    /**
     * Copies background, comment, headimg, id, inviteCode, password, phone, sex and username;
     * realname, us and tokenInfo are not carried over. phone is copied from the field itself, not
     * through getPhone.
     */
    public UserInfoBean convert2UserInfo(){
        UserInfoBean bean = new UserInfoBean();
        bean.setBackground(this.background);
        bean.setComment(this.comment);
        bean.setHeadimg(this.headimg);
        bean.setId(this.id);
        bean.setInviteCode(this.inviteCode);
        bean.setPassword(this.password);
        bean.setPhone(this.phone);
        bean.setSex(this.sex);
        bean.setUsername(this.username);

        return bean;
    }

    public String getBackground() {
        return background;
    }

    public String getComment() {
        return comment;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getId() {
        return id;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        // A null or empty phone is returned as is. A value accepted by StringUtils2.isDigitsOnly
        // is also returned unchanged. Any other non-empty value is passed to
        // Base64Utils.decodeBase64String, and that result is returned instead.
        if(!TextUtils.isEmpty(phone)){
            if(!StringUtils2.isDigitsOnly(phone))
                return Base64Utils.decodeBase64String(phone);
        }
        return phone;
    }

    public String getRealname() {
        return realname;
    }

    public int getSex() {
        return sex;
    }

    public String getUs() {
        return us;
    }

    public String getUsername() {
        return username;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }


    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }


    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }


    public void setUs(String us) {
        this.us = us;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base data goes first, then the ten user fields with sex as the only int, then tokenInfo,
        // then us; the constructor mirrors this exact sequence.
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.username);
        dest.writeString(this.realname);
        dest.writeInt(this.sex);
        dest.writeString(this.comment);
        dest.writeString(this.phone);
        dest.writeString(this.inviteCode);
        dest.writeString(this.password);
        dest.writeString(this.headimg);
        dest.writeString(this.background);
        // writeParcelable stores a null tokenInfo as a null marker, so it comes back as null
        // rather than failing.
        dest.writeParcelable(this.tokenInfo, flags);
        dest.writeString(this.us);
    }

    protected LoginResult(Parcel in) {
        super(in);
        this.id = in.readString();
        this.username = in.readString();
        this.realname = in.readString();
        this.sex = in.readInt();
        this.comment = in.readString();
        this.phone = in.readString();
        this.inviteCode = in.readString();
        this.password = in.readString();
        this.headimg = in.readString();
        this.background = in.readString();
        // TokenBean's class loader lets readParcelable resolve the nested class; this read must
        // sit after background and before us to stay aligned with writeToParcel.
        this.tokenInfo = in.readParcelable(TokenBean.class.getClassLoader());
        this.us = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<LoginResult> CREATOR = new Parcelable.Creator<LoginResult>() {
        @Override
        public LoginResult createFromParcel(Parcel source) {
            return new LoginResult(source);
        }

        @Override
        public LoginResult[] newArray(int size) {
            return new LoginResult[size];
        }
    };
}
