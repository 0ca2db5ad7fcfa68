/*
 * Feeds a nine-cell image grid. When an image is tapped, it opens the photo detail route with
 * every image path joined by commas and the index of the tapped image. It also reads the status
 * bar height once, at construction.
 */
package com.solmelio.gansu.core.adapter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.core.widget.NineGridAdapter;
import com.solmelio.gansu.core.widget.NineGridView;
import com.solmelio.gansu.dao.model.response.shot.ImageInfo;

import java.lang.reflect.Field;
import java.util.List;

public class ImageGridAdapter extends NineGridAdapter {
    private int statusBarHeight;

    public ImageGridAdapter(Context context, List<ImageInfo> imageInfo, boolean flag) {
        super(context, imageInfo, flag);
        statusBarHeight = getStatusBarHeight(context);
    }

    /**
     * Appends each path with a trailing comma and then cuts the last character; e.g. paths p1 and
     * p2 give "p1,p2," and then "p1,p2". The list needs at least one entry so that there is a
     * comma to cut.
     */
    public static String joinImagePaths(List<ImageInfo> imageInfos) {
        String path = "";
        for (ImageInfo info : imageInfos) {
            path += info.getPath() + ",";
        }

        path = path.substring(0, path.length() - 1);
        return path;
    }

    @Override
    protected void onBindImages(Context context, NineGridView view, int i, List<ImageInfo> imageInfo) {

        // Passes the whole set, not just the tapped image, so the detail screen can page through
        // it starting at index i, with the bottom counter shown.
        ARouter.getInstance().build("/news/photoDetail")
                .withString("picString", joinImagePaths(imageInfo))
                .withInt("photo_index", i)
                .withBoolean("isBottomNumShow",true)
                .navigation();
    }

    // Reads the system status bar height through the internal dimen resources; -1 on failure
    public int getStatusBarHeight(Context context) {
        int result = -1;
        try {
            // Looks up the field's integer resource id by reflection, then resolves it to pixels
            // through this context's resources; a failure at any step lands in the catch.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(o).toString());
            result = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
            result = -1;
        }
        return result;
    }
}
