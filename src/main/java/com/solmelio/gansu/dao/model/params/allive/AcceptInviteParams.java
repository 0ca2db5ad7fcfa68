/*
 * Carries promoter, acceptor and invitation ids plus a type for accepting an invitation, layered
 * on the common parameters. getMap adds the four values after the parent's shared keys, including
 * null ones. Parceling appends them in the same order they are put.
 */
package com.solmelio.gansu.dao.model.params.allive;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

public class AcceptInviteParams extends BaseParam {

    private String promoterId;
    private String acceptorId;
    private String invitationId;
    private String type;

    public AcceptInviteParams() {
    }

    public String getAcceptorId() {
        return acceptorId;
    }

    public String getInvitationId() {
        return invitationId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("promoterId", promoterId);
        map.put("acceptorId", acceptorId);
        map.put("invitationId", invitationId);
        map.put("type", type);
        return map;
    }

    public String getPromoterId() {
        return promoterId;
    }

    public String getType() {
        return type;
    }

    public void setAcceptorId(String acceptorId) {
        this.acceptorId = acceptorId;
    }

    public void setInvitationId(String invitationId) {
        this.invitationId = invitationId;
    }

    public void setPromoterId(String promoterId) {
        this.promoterId = promoterId;
    }

    public void setType(String type) {
        this.type = type;
    }


    /**
     * Maps the flag to the type string: true gives "pk" and false gives "yl". It overwrites any
     * value set through setType, so the later of the two calls wins.
     */
    public void setTypeIsPk(boolean isPk) {
        this.type = isPk ? "pk" : "yl";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.promoterId);
        dest.writeString(this.acceptorId);
        dest.writeString(this.invitationId);
        dest.writeString(this.type);
    }

    /**
     * Reads the parent's fields, then the four strings in writeToParcel order.
     */
    protected AcceptInviteParams(Parcel in) {
        super(in);
        this.promoterId = in.readString();
        this.acceptorId = in.readString();
        this.invitationId = in.readString();
        this.type = in.readString();
    }

    public static final Creator<AcceptInviteParams> CREATOR = new Creator<AcceptInviteParams>() {
        @Override
        public AcceptInviteParams createFromParcel(Parcel source) {
            return new AcceptInviteParams(source);
        }

        @Override
        public AcceptInviteParams[] newArray(int size) {
            return new AcceptInviteParams[size];
        }
    };
}
