/*
 * Abstract base for a NineGridView's data, holding a Context and the ImageInfo list to show. It
 * offers two hooks a subclass may override: one to bind images for a given index, and one to
 * create each cell's image view.
 */
package com.solmelio.gansu.core.widget;

import android.content.Context;
import android.widget.ImageView;

import com.solmelio.gansu.core.widget.OvalImageView;
import com.solmelio.gansu.dao.model.response.shot.ImageInfo;

import java.io.Serializable;
import java.util.List;

public abstract class NineGridAdapter implements Serializable {
    protected Context context;
    private List<ImageInfo> imageInfos;

    /**
     * The isTravel flag is accepted but neither stored nor used by this class.
     */
    public NineGridAdapter(Context context, List<ImageInfo> imageInfos,boolean isTravel) {
        this.context = context;
        this.imageInfos = imageInfos;
    }

    /**
     * Does nothing by default; a subclass overrides it to load images into the grid for the given
     * index.
     */
    protected void onBindImages(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfos) {
    }

    /**
     * The default cell is a NineGridViewWrapper scaled with CENTER_CROP, returned through its
     * OvalImageView supertype.
     */
    protected OvalImageView createImageView(Context context) {
        NineGridViewWrapper viewWrapper = new NineGridViewWrapper(context);
        viewWrapper.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return viewWrapper;
    }

    public List<ImageInfo> getImageInfos() {
        return imageInfos;
    }

    /**
     * Stores the given list reference itself, so later changes to that list are seen through
     * getImageInfos.
     */
    public void setImageInfos(List<ImageInfo> imageInfos) {
        this.imageInfos = imageInfos;
    }
}
