// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not served by any registry: a title that can tell where its content (text) sits, so indicators can wrap it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
