package com.solmelio.gansu.dao.model.others;

/**
 * Video embedded in a web page: its position and size in dp, its url and poster image.
 */
public class VideoSingleBean {

    private float x;
    private float y;
    private float w;
    private float h;
    private String url;
    private String poster;

    public VideoSingleBean() {
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getW() {
        return w;
    }

    public float getH() {
        return h;
    }

    public String getUrl() {
        return url;
    }

    public String getPoster() {
        return poster;
    }
}
