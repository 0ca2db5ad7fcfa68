package com.solmelio.gansu.dao.model.others;

import java.util.List;

/**
 * Pictures a web page asks to preview: the list of images and the index of the one tapped.
 */
public class NewsPhotoDetailBean {

    private List<ImgBean> imgList;
    private int index;

    public NewsPhotoDetailBean() {
    }

    public List<ImgBean> getImgList() {
        return imgList;
    }

    public int getIndex() {
        return index;
    }

    /**
     * One picture of the page.
     */
    public static class ImgBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
