/*
 * Groups the theme's styling values, a theme color entry plus one font or color group per screen
 * area, and parcels them as one object. Each of the fourteen fields is a separate Parcelable
 * written with writeParcelable, so its class name goes ahead of its data and null groups survive
 * as null. The constructor reads them back in the same order, each with its own type's class
 * loader. Six of the group types are nested here, and each holds only strings that it writes and
 * reads in declaration order.
 */
package com.solmelio.gansu.dao.model.response.config;

import android.os.Parcel;
import android.os.Parcelable;

public class AppThemeStyle implements Parcelable {
    private ThemeColorBean themeColor;
    private TopNavFont topNav;
    private FootNavFont footNav;
    private ChannelNavFont channelNav;
    private ChannelSubscribeFont channelSubscribe;
    private NewsListFont newsList;
    private PersonalFont personal;
    private PoliticFont politic;
    private WeMediaFont wemedia;
    private RftFont rft;
    private SceneFont scene;
    private BurstFont burst;
    /**
     * The field and its accessors use the name lighthouse, but the declared type is BgtListFont.
     */
    private BgtListFont lighthouse;
    private ServeFont serve;

    public AppThemeStyle() {
    }

    public ThemeColorBean getThemeColor() {
        return themeColor;
    }

    public void setThemeColor(ThemeColorBean themeColor) {
        this.themeColor = themeColor;
    }

    public TopNavFont getTopNav() {
        return topNav;
    }

    public void setTopNav(TopNavFont topNav) {
        this.topNav = topNav;
    }

    public FootNavFont getFootNav() {
        return footNav;
    }

    public void setFootNav(FootNavFont footNav) {
        this.footNav = footNav;
    }

    public ChannelNavFont getChannelNav() {
        return channelNav;
    }

    public void setChannelNav(ChannelNavFont channelNav) {
        this.channelNav = channelNav;
    }

    public ChannelSubscribeFont getChannelSubscribe() {
        return channelSubscribe;
    }

    public void setChannelSubscribe(ChannelSubscribeFont channelSubscribe) {
        this.channelSubscribe = channelSubscribe;
    }

    public NewsListFont getNewsList() {
        return newsList;
    }

    public void setNewsList(NewsListFont newsList) {
        this.newsList = newsList;
    }

    public PersonalFont getPersonal() {
        return personal;
    }

    public void setPersonal(PersonalFont personal) {
        this.personal = personal;
    }

    public PoliticFont getPolitic() {
        return politic;
    }

    public void setPolitic(PoliticFont politic) {
        this.politic = politic;
    }

    public WeMediaFont getWemedia() {
        return wemedia;
    }

    public void setWemedia(WeMediaFont wemedia) {
        this.wemedia = wemedia;
    }

    public RftFont getRft() {
        return rft;
    }

    public void setRft(RftFont rft) {
        this.rft = rft;
    }

    public SceneFont getScene() {
        return scene;
    }

    public void setScene(SceneFont scene) {
        this.scene = scene;
    }

    public BurstFont getBurst() {
        return burst;
    }

    public void setBurst(BurstFont burst) {
        this.burst = burst;
    }

    public BgtListFont getLighthouse() {
        return lighthouse;
    }

    public void setLighthouse(BgtListFont lighthouse) {
        this.lighthouse = lighthouse;
    }

    public ServeFont getServe() {
        return serve;
    }

    public void setServe(ServeFont serve) {
        this.serve = serve;
    }

    /**
     * Returning 0 reports no special objects, such as file descriptors, in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel format: themeColor comes first and serve last. For
        // example, if topNav is null, a null name fills its slot, and the constructor's second
        // readParcelable returns null before footNav is read from the next slot.
        dest.writeParcelable(this.themeColor, flags);
        dest.writeParcelable(this.topNav, flags);
        dest.writeParcelable(this.footNav, flags);
        dest.writeParcelable(this.channelNav, flags);
        dest.writeParcelable(this.channelSubscribe, flags);
        dest.writeParcelable(this.newsList, flags);
        dest.writeParcelable(this.personal, flags);
        dest.writeParcelable(this.politic, flags);
        dest.writeParcelable(this.wemedia, flags);
        dest.writeParcelable(this.rft, flags);
        dest.writeParcelable(this.scene, flags);
        dest.writeParcelable(this.burst, flags);
        dest.writeParcelable(this.lighthouse, flags);
        // Any new group must be added at the same position here and in the constructor, or every
        // read after it gets another group's bytes.
        dest.writeParcelable(this.serve, flags);
    }

    protected AppThemeStyle(Parcel in) {
        // Each read passes the expected type's class loader, so readParcelable can resolve the
        // class name stored by writeParcelable and use that type's CREATOR.
        this.themeColor = in.readParcelable(ThemeColorBean.class.getClassLoader());
        this.topNav = in.readParcelable(TopNavFont.class.getClassLoader());
        this.footNav = in.readParcelable(FootNavFont.class.getClassLoader());
        this.channelNav = in.readParcelable(ChannelNavFont.class.getClassLoader());
        this.channelSubscribe = in.readParcelable(ChannelSubscribeFont.class.getClassLoader());
        this.newsList = in.readParcelable(NewsListFont.class.getClassLoader());
        this.personal = in.readParcelable(PersonalFont.class.getClassLoader());
        this.politic = in.readParcelable(PoliticFont.class.getClassLoader());
        this.wemedia = in.readParcelable(WeMediaFont.class.getClassLoader());
        this.rft = in.readParcelable(RftFont.class.getClassLoader());
        this.scene = in.readParcelable(SceneFont.class.getClassLoader());
        this.burst = in.readParcelable(BurstFont.class.getClassLoader());
        // lighthouse is read as BgtListFont, which matches its declared type.
        this.lighthouse = in.readParcelable(BgtListFont.class.getClassLoader());
        this.serve = in.readParcelable(ServeFont.class.getClassLoader());
    }

    /**
     * Rebuilds an AppThemeStyle through the protected constructor. newArray returns an array of
     * the requested size with every slot null.
     */
    public static final Creator<AppThemeStyle> CREATOR = new Creator<AppThemeStyle>() {
        @Override
        public AppThemeStyle createFromParcel(Parcel source) {
            return new AppThemeStyle(source);
        }

        @Override
        public AppThemeStyle[] newArray(int size) {
            return new AppThemeStyle[size];
        }
    };

    /**
     * The theme color entry, pairing a code string with a color string. writeToParcel writes code
     * then color, and the Parcel constructor reads them back in the same order.
     */
    public static class ThemeColorBean implements Parcelable {
        private String code;
        private String color;

        public ThemeColorBean() {
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Either string may be null: writeString keeps the null and readString returns it.
            dest.writeString(this.code);
            dest.writeString(this.color);
        }

        protected ThemeColorBean(Parcel in) {
            this.code = in.readString();
            this.color = in.readString();
        }

        public static final Creator<ThemeColorBean> CREATOR = new Creator<ThemeColorBean>() {
            @Override
            public ThemeColorBean createFromParcel(Parcel source) {
                return new ThemeColorBean(source);
            }

            @Override
            public ThemeColorBean[] newArray(int size) {
                return new ThemeColorBean[size];
            }
        };
    }

    /**
     * Holds the default and active font strings of the foot navigation group, parceled as
     * defaultFont then activeFont.
     */
    public static class FootNavFont implements Parcelable {
        private String defaultFont;
        private String activeFont;

        public FootNavFont() {
        }

        public String getDefaultFont() {
            return defaultFont;
        }

        public void setDefaultFont(String defaultFont) {
            this.defaultFont = defaultFont;
        }

        public String getActiveFont() {
            return activeFont;
        }

        public void setActiveFont(String activeFont) {
            this.activeFont = activeFont;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Swapping these two writes without swapping the reads would exchange the default and
            // active values after unparceling.
            dest.writeString(this.defaultFont);
            dest.writeString(this.activeFont);
        }

        protected FootNavFont(Parcel in) {
            this.defaultFont = in.readString();
            this.activeFont = in.readString();
        }

        public static final Creator<FootNavFont> CREATOR = new Creator<FootNavFont>() {
            @Override
            public FootNavFont createFromParcel(Parcel source) {
                return new FootNavFont(source);
            }

            @Override
            public FootNavFont[] newArray(int size) {
                return new FootNavFont[size];
            }
        };
    }

    /**
     * Holds two strings, detailBtnColor and esMatchFont, written and read in that order.
     */
    public static class NewsListFont implements Parcelable {
        private String detailBtnColor;
        private String esMatchFont;

        public NewsListFont() {
        }

        public String getDetailBtnColor() {
            return detailBtnColor;
        }

        public void setDetailBtnColor(String detailBtnColor) {
            this.detailBtnColor = detailBtnColor;
        }

        public String getEsMatchFont() {
            return esMatchFont;
        }

        public void setEsMatchFont(String esMatchFont) {
            this.esMatchFont = esMatchFont;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The first string read back fills detailBtnColor, so it must stay the first one
            // written.
            dest.writeString(this.detailBtnColor);
            dest.writeString(this.esMatchFont);
        }

        protected NewsListFont(Parcel in) {
            this.detailBtnColor = in.readString();
            this.esMatchFont = in.readString();
        }

        public static final Creator<NewsListFont> CREATOR = new Creator<NewsListFont>() {
            @Override
            public NewsListFont createFromParcel(Parcel source) {
                return new NewsListFont(source);
            }

            @Override
            public NewsListFont[] newArray(int size) {
                return new NewsListFont[size];
            }
        };
    }

    /**
     * Holds six strings: three tab values followed by three detail values, all parceled in
     * declaration order.
     */
    public static class RftFont implements Parcelable {
        private String tabDefaultColor;
        private String tabActiveColor;
        private String tabUnderLineColor;
        private String detailDateActive;
        private String detailProgramPlay;
        private String detailVoicePlay;

        public RftFont() {
        }

        public String getTabDefaultColor() {
            return tabDefaultColor;
        }

        public void setTabDefaultColor(String tabDefaultColor) {
            this.tabDefaultColor = tabDefaultColor;
        }

        public String getTabActiveColor() {
            return tabActiveColor;
        }

        public void setTabActiveColor(String tabActiveColor) {
            this.tabActiveColor = tabActiveColor;
        }

        public String getTabUnderLineColor() {
            return tabUnderLineColor;
        }

        public void setTabUnderLineColor(String tabUnderLineColor) {
            this.tabUnderLineColor = tabUnderLineColor;
        }

        public String getDetailDateActive() {
            return detailDateActive;
        }

        public void setDetailDateActive(String detailDateActive) {
            this.detailDateActive = detailDateActive;
        }

        public String getDetailProgramPlay() {
            return detailProgramPlay;
        }

        public void setDetailProgramPlay(String detailProgramPlay) {
            this.detailProgramPlay = detailProgramPlay;
        }

        public String getDetailVoicePlay() {
            return detailVoicePlay;
        }

        public void setDetailVoicePlay(String detailVoicePlay) {
            this.detailVoicePlay = detailVoicePlay;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // For example, tabUnderLineColor is the third string written, so the constructor's
            // third readString must assign tabUnderLineColor.
            dest.writeString(this.tabDefaultColor);
            dest.writeString(this.tabActiveColor);
            dest.writeString(this.tabUnderLineColor);
            dest.writeString(this.detailDateActive);
            dest.writeString(this.detailProgramPlay);
            dest.writeString(this.detailVoicePlay);
        }

        /**
         * The reads follow the writes one-for-one. Adding a field to only one side would shift
         * every later value into its neighbour.
         */
        protected RftFont(Parcel in) {
            this.tabDefaultColor = in.readString();
            this.tabActiveColor = in.readString();
            this.tabUnderLineColor = in.readString();
            this.detailDateActive = in.readString();
            this.detailProgramPlay = in.readString();
            this.detailVoicePlay = in.readString();
        }

        public static final Creator<RftFont> CREATOR = new Creator<RftFont>() {
            @Override
            public RftFont createFromParcel(Parcel source) {
                return new RftFont(source);
            }

            @Override
            public RftFont[] newArray(int size) {
                return new RftFont[size];
            }
        };
    }

    /**
     * Holds one string, detailTabUnderLine, as its only parceled value.
     */
    public static class SceneFont implements Parcelable {
        private String detailTabUnderLine;

        public SceneFont() {
        }

        public String getDetailTabUnderLine() {
            return detailTabUnderLine;
        }

        public void setDetailTabUnderLine(String detailTabUnderLine) {
            this.detailTabUnderLine = detailTabUnderLine;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // One write matches the single readString in the constructor, and a null value
            // round-trips as null.
            dest.writeString(this.detailTabUnderLine);
        }

        protected SceneFont(Parcel in) {
            this.detailTabUnderLine = in.readString();
        }

        public static final Creator<SceneFont> CREATOR = new Creator<SceneFont>() {
            @Override
            public SceneFont createFromParcel(Parcel source) {
                return new SceneFont(source);
            }

            @Override
            public SceneFont[] newArray(int size) {
                return new SceneFont[size];
            }
        };
    }

    /**
     * Holds one string, btnBg, which is its only parceled value.
     */
    public static class BurstFont implements Parcelable {
        private String btnBg;

        public BurstFont() {
        }

        public String getBtnBg() {
            return btnBg;
        }

        public void setBtnBg(String btnBg) {
            this.btnBg = btnBg;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Exactly one string is written, so the Parcel constructor reads exactly one.
            dest.writeString(this.btnBg);
        }

        protected BurstFont(Parcel in) {
            this.btnBg = in.readString();
        }

        public static final Creator<BurstFont> CREATOR = new Creator<BurstFont>() {
            @Override
            public BurstFont createFromParcel(Parcel source) {
                return new BurstFont(source);
            }

            @Override
            public BurstFont[] newArray(int size) {
                return new BurstFont[size];
            }
        };
    }
}
