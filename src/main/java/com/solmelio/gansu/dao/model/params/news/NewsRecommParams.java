/*
 * Request parameters for a recommendation feed query that stand apart from BaseParam: the class
 * implements Parcelable itself, and getMap builds the whole request map on its own. Callers fill
 * the fields through setters, then getMap turns them into string entries next to fixed values.
 * writeToParcel and the Parcel constructor move the seven fields in one shared order.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class NewsRecommParams implements Parcelable {

    private int max_count;

    private String max_behot_time;

    private String item_id;

    private String title;

    private String adspot;

    private String appkey;

    private String uuid;

    public String getAdspot() {
        return adspot;
    }

    public String getAppkey() {
        return appkey;
    }

    public String getItem_id() {
        return item_id;
    }

    /**
     * Builds a new map on every call, so nothing carries over between calls. Fields left unset go
     * in as null values, which HashMap accepts. max_count is turned into text, so 20 becomes "20".
     * The entries format, duplicat_flag, show_model and from are fixed.
     */
    public HashMap<String, String> getMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("max_count", String.valueOf(max_count));
        map.put("format", "complex");
        map.put("duplicat_flag", "0");
        map.put("show_model", "0");
        map.put("max_behot_time", max_behot_time);
        map.put("item_id", item_id);
        map.put("titile", title);
        map.put("adspot", adspot);
        map.put("appkey", appkey);
        map.put("uuid", uuid);
        map.put("from", "m");
        return map;
    }

    public String getMax_behot_time() {
        return max_behot_time;
    }

    public int getMax_count() {
        return max_count;
    }

    public String getTitle() {
        return title;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAdspot(String adspot) {
        this.adspot = adspot;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public void setMax_behot_time(String max_behot_time) {
        this.max_behot_time = max_behot_time;
    }

    public void setMax_count(int max_count) {
        this.max_count = max_count;
    }

    /**
     * setTitile and setTitle both write the same title field, which getMap sends under the key
     * "titile".
     */
    public void setTitile(String title) {
        this.title = title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor: max_count first, then the six strings
        // from max_behot_time to uuid.
        dest.writeInt(this.max_count);
        dest.writeString(this.max_behot_time);
        dest.writeString(this.item_id);
        dest.writeString(this.title);
        dest.writeString(this.adspot);
        dest.writeString(this.appkey);
        dest.writeString(this.uuid);
    }

    public NewsRecommParams() {
    }

    /**
     * Reads back in the order writeToParcel wrote. Swapping two reads would silently swap two
     * string values, because every field after max_count has the same type.
     */
    protected NewsRecommParams(Parcel in) {
        this.max_count = in.readInt();
        this.max_behot_time = in.readString();
        this.item_id = in.readString();
        this.title = in.readString();
        this.adspot = in.readString();
        this.appkey = in.readString();
        this.uuid = in.readString();
    }

    public static final Parcelable.Creator<NewsRecommParams> CREATOR = new Parcelable.Creator<NewsRecommParams>() {
        @Override
        public NewsRecommParams createFromParcel(Parcel source) {
            return new NewsRecommParams(source);
        }

        @Override
        public NewsRecommParams[] newArray(int size) {
            return new NewsRecommParams[size];
        }
    };
}
