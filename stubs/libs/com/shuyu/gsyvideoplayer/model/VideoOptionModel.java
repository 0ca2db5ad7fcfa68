// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer). The real library is a native (FFmpeg/ijkplayer)
// video player, a device/renderer not available here: this stand-in plays nothing.
package com.shuyu.gsyvideoplayer.model;

/** One player option (category, name, int or String value), as ijkplayer takes them. */
public class VideoOptionModel {
    public static final int VALUE_TYPE_INT = 0;
    public static final int VALUE_TYPE_STRING = 1;

    int category;
    int valueType;
    String name;
    int valueInt;
    String valueString;

    public VideoOptionModel(int category, String name, int valueInt) {
        this.category = category;
        this.name = name;
        this.valueInt = valueInt;
        this.valueType = VALUE_TYPE_INT;
    }

    public VideoOptionModel(int category, String name, String valueString) {
        this.category = category;
        this.name = name;
        this.valueString = valueString;
        this.valueType = VALUE_TYPE_STRING;
    }

    public int getCategory() { return category; }
    public void setCategory(int category) { this.category = category; }
    public int getValueType() { return valueType; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getValueInt() { return valueInt; }
    public void setValueInt(int valueInt) { this.valueInt = valueInt; this.valueType = VALUE_TYPE_INT; }
    public String getValueString() { return valueString; }
    public void setValueString(String valueString) { this.valueString = valueString; this.valueType = VALUE_TYPE_STRING; }
}
