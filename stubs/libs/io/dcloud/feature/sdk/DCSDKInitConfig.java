// Stand-in for the DCloud uni-MP SDK (uniMPSDK AARs, vendor-only). The real SDK runs uni-app mini
// programs in its own native runtime: not available here. Releasing or opening a mini program fails
// ("not available"); nothing is run.
package io.dcloud.feature.sdk;

import java.util.ArrayList;
import java.util.List;

/** SDK start options (capsule, menu look, menu items, background running). */
public class DCSDKInitConfig {
    private boolean capsule;
    private String menuDefFontSize;
    private String menuDefFontColor;
    private String menuDefFontWeight;
    private List<MenuActionSheetItem> menuActionSheetItems = new ArrayList<>();
    private boolean enableBackground;

    public boolean isCapsule() { return capsule; }
    public String getMenuDefFontSize() { return menuDefFontSize; }
    public String getMenuDefFontColor() { return menuDefFontColor; }
    public String getMenuDefFontWeight() { return menuDefFontWeight; }
    public List<MenuActionSheetItem> getMenuActionSheetItems() { return menuActionSheetItems; }
    public boolean isEnableBackground() { return enableBackground; }

    public static class Builder {
        private final DCSDKInitConfig config = new DCSDKInitConfig();

        public Builder setCapsule(boolean capsule) { config.capsule = capsule; return this; }
        public Builder setMenuDefFontSize(String size) { config.menuDefFontSize = size; return this; }
        public Builder setMenuDefFontColor(String color) { config.menuDefFontColor = color; return this; }
        public Builder setMenuDefFontWeight(String weight) { config.menuDefFontWeight = weight; return this; }
        public Builder setMenuActionSheetItems(List<MenuActionSheetItem> items) {
            config.menuActionSheetItems = items == null ? new ArrayList<MenuActionSheetItem>() : items;
            return this;
        }
        public Builder setEnableBackground(boolean enable) { config.enableBackground = enable; return this; }

        public DCSDKInitConfig build() {
            return config;
        }
    }
}
