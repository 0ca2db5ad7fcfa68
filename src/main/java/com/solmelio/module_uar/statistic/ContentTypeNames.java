/*
 * Maps a numeric content type code to a fixed display label through one switch and returns the
 * label string as written.
 */
package com.solmelio.module_uar.statistic;

public class ContentTypeNames {

    /**
     * Any code without a case, such as 0, 3, 12, 16, 19, 20, 28 to 41, anything above 42 or a
     * negative value, keeps the initial null, so callers must handle a null name.
     */
    public static String getTypeName(int infoType) {
        String name = null;
        // Every case breaks before the next one, so no label falls through. Adding a type means
        // adding a case here; the cases are in ascending order but skip some numbers.
        switch (infoType) {
            case 1://文章
                name = "文章";
                break;
            case 2:
                name = "图片";
                break;
            case 4://视频
                name = "视频";
                break;
            case 5://音频
                name = "音频";
                break;
            case 6://专题
                name = "专题";
                break;
            case 7:
                name = "直播";
                break;
            case 8:
                name = "投票";
                break;
            case 9:
                name = "报名";
                break;
            case 10:
                name = "问卷调查";
                break;
            case 11://媒体号图文
                name = "媒体号图文";
                break;
            case 13://媒体号随手拍短视频（竖视频）
                name = "媒体号随手拍短视频（竖视频）";
                break;
            case 14://媒体号视频
                name = "媒体号视频";
                break;
            case 15://媒体号音频
                name = "媒体号音频";
                break;
            case 17://媒体号直播
                name = "媒体号直播";
                break;
            case 18://媒体号秀场直播
                name = "媒体号秀场直播";
                break;
            case 21://服务
                name = "服务";
                break;
            case 22://电视频道
                name = "电视频道";
                break;
            case 23://广播频道
                name = "广播频道";
                break;
            case 24://电视节目
                name = "电视节目";
                break;
            case 25://广播节目
                name = "广播节目";
                break;
            case 26://电视资源
                name = "电视资源";
                break;
            case 27://广播资源
                name = "广播资源";
                break;
            case 42://媒体号问答
                name = "媒体号问答";
                break;
        }
        return name;
    }

}
