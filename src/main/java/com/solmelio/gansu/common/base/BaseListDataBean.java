/*
 * Parcelable response holding a typed list, read from JSON under 'list' or 'children' and written
 * to a Parcel inside a Bundle after the parent's fields.
 */
package com.solmelio.gansu.common.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ParcelCreator")
public class BaseListDataBean<T extends Parcelable> extends BaseListResponse {
    public static final String LIST_KEY = "list_key";

    @SerializedName(value = "list", alternate = {"children"})
    private List<T> list;

    public BaseListDataBean() {
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        Bundle bundle = new Bundle();
        // The cast requires list to be an ArrayList or null; the Bundle goes after the parent
        // fields, matching the read order in the Parcel constructor.
        bundle.putParcelableArrayList(LIST_KEY, (ArrayList<? extends Parcelable>) list);
        dest.writeBundle(bundle);
    }

    protected BaseListDataBean(Parcel in) {
        super(in);
        // Uses this class's loader so the list's element classes can be found when reading from
        // the Parcel.
        Bundle bundle = in.readBundle(getClass().getClassLoader());
        list = bundle.getParcelableArrayList(LIST_KEY);
    }
}
