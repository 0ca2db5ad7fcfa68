/*
 * Turns user-field edits into a signed request parameter map and parcels the same fields between
 * Android components. getMap copies the base map, adds the non-empty text fields and the sex
 * value, then computes a signature over that map with ParamSigner and stores it under "un". The
 * Parcel constructor must read username, sex, comment, headimg and background in the order
 * writeToParcel writes them.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;
import android.text.TextUtils;

import com.solmelio.gansu.dao.model.params.BaseParam;
import com.solmelio.gansu.dao.utils.ParamSigner;

import java.util.HashMap;

public class ModifyUserInfoParams extends BaseParam {

    private String username;
    //性别
    private int sex;
    //描述
    private String comment;
    //用户头像
    private String headimg;
    //背景图片
    private String background;

    public ModifyUserInfoParams() {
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

    @Override
    public HashMap<String, String> getMap() {
        // Works on a new map built from the base result, so the entries added here go into that
        // copy and not into the map the base method returned.
        HashMap<String, String> baseMap = super.getMap();
        HashMap<String, String> map = new HashMap<String, String>(baseMap);
        if (!TextUtils.isEmpty(username)) {
            map.put("username", username);
        }
        // sex is an int and is always sent, so an unset value is sent as "0".
        map.put("sex",String.valueOf(sex));
        if (!TextUtils.isEmpty(comment)) {
            map.put("comment",comment);
        }
        if (!TextUtils.isEmpty(headimg)) {
            map.put("headimg",headimg);
        }
        if (!TextUtils.isEmpty(background)) {
            map.put("background",background);
        }
        // The signature is computed over a separate copy that holds every entry except "un". The
        // sign call therefore sees exactly the fields being sent, and anything it does to its
        // argument cannot change the returned map.
        HashMap<String, String> copyMap = new HashMap<String, String>(map);
        map.put("un",ParamSigner.sign(copyMap));
        return map;
    }


    public int getSex() {
        return sex;
    }

    public String getUserName() {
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

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUserName(String username) {
        this.username = username;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.username);
        dest.writeInt(this.sex);
        dest.writeString(this.comment);
        dest.writeString(this.headimg);
        dest.writeString(this.background);
    }

    protected ModifyUserInfoParams(Parcel in) {
        super(in);
        this.username = in.readString();
        this.sex = in.readInt();
        this.comment = in.readString();
        this.headimg = in.readString();
        this.background = in.readString();
    }

    public static final Creator<ModifyUserInfoParams> CREATOR = new Creator<ModifyUserInfoParams>() {
        @Override
        public ModifyUserInfoParams createFromParcel(Parcel source) {
            return new ModifyUserInfoParams(source);
        }

        @Override
        public ModifyUserInfoParams[] newArray(int size) {
            return new ModifyUserInfoParams[size];
        }
    };
}
