/*
 * Sizes media views for list and grid layouts. Each method takes the screen width, in some methods
 * capped by a maximum, subtracts a margin and divides by a column count to get a pixel width. It
 * then derives the height from a numeric display type (2, 7 or 10) or from a "width:height"
 * string. Each method reads the view's existing LayoutParams, overwrites width and height in place
 * and passes the same object back through setLayoutParams so the view lays out again. No method
 * keeps state between calls; the singleton only gives a shared entry point, and the constants are
 * ratio strings for the string-based methods.
 */
package com.solmelio.gansu.common.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.luck.picture.lib.tools.ScreenUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 媒体宽高比工具类
 * 统一处理不同类型媒体的尺寸设置
 */
public class AspectRatioHelper {

    // 单例模式
    private static volatile AspectRatioHelper instance;

    private AspectRatioHelper() {
    }

    /**
     * Double-checked locking: the first check avoids taking the lock once the instance exists. The
     * second check, inside the lock, stops two threads that both saw null from creating two
     * instances. The volatile field makes the fully constructed object visible to other threads.
     */
    public static AspectRatioHelper getInstance() {
        if (instance == null) {
            synchronized (AspectRatioHelper.class) {
                if (instance == null) {
                    instance = new AspectRatioHelper();
                }
            }
        }
        return instance;
    }

    // 常用宽高比常量
    public static final String RATIO_16_9 = "16:9";
    public static final String RATIO_9_16 = "9:16";
    public static final String RATIO_3_2 = "3:2";
    public static final String RATIO_2_1 = "2:1";
    public static final String RATIO_4_1 = "4:1";
    /**
     * The constants are "width:height" text for the methods that split on a colon, so "9:16" gives
     * a tall box whose height is 16/9 of its width.
     */
    public static final String DEFAULT_RATIO = RATIO_16_9;

    /**
     * 根据显示类型设置ImageView高度
     *
     * @param resizeRadio 显示类型：2=半屏, 7=4:1, 10=16:9
     */
    public void setImageHeightByType(Context context, ImageView imageView, int resizeRadio) {
        // getLayoutParams must be non-null, so the view needs a parent or preset params before
        // this call.
        ViewGroup.LayoutParams linearParams = imageView.getLayoutParams();
        int screenWidth = DensityUtils.getScreenWidth(context);
        // Every type uses the screen width less 20 dp; for example, a 1080 px screen with
        // dp2px(20) at 60 px gives 1020.
        linearParams.width = screenWidth - DensityUtils.dp2px(20);

        // Type 2 gives 1020/2 = 510 and type 7 gives 1020/4 = 255. Type 10 gives 1020*9/16 = 573
        // after integer truncation. Any other value sets only the width and leaves the height the
        // params already held.
        if (resizeRadio == 2) {
            // 半屏显示，高宽比1:2
            linearParams.height = linearParams.width / 2;
        } else if (resizeRadio == 7) {
            // 4:1宽高比
            linearParams.height = linearParams.width / 4;
        } else if (resizeRadio == 10) {
            // 16:9宽高比
            linearParams.height = linearParams.width * 9 / 16;
        }

        imageView.setLayoutParams(linearParams);
    }

    /**
     * 根据显示类型设置ImageView高度（带自定义margin）
     *
     * @param marginDp margin的dp值
     */
    public void setImageHeightByTypeWithMargin(Context context, ImageView imageView, int resizeRadio, int marginDp) {
        ViewGroup.LayoutParams linearParams = imageView.getLayoutParams();
        int screenWidth = DensityUtils.getScreenWidth(context);
        // Uses the same type mapping as setImageHeightByType, with the caller's margin instead of
        // the fixed 20 dp; marginDp 0 gives the full screen width.
        linearParams.width = screenWidth - DensityUtils.dp2px(marginDp);

        if (resizeRadio == 2) {
            linearParams.height = linearParams.width / 2;
        } else if (resizeRadio == 7) {
            linearParams.height = linearParams.width / 4;
        } else if (resizeRadio == 10) {
            linearParams.height = linearParams.width * 9 / 16;
        }

        imageView.setLayoutParams(linearParams);
    }

    /**
     * 根据显示类型设置View高度
     */
    public void setViewHeightByType(Context context, View view, int resizeRadio) {
        ViewGroup.LayoutParams linearParams = view.getLayoutParams();
        int screenWidth = DensityUtils.getScreenWidth(context);
        // Applies the same three types as the ImageView version to any View, whose params must
        // also be non-null.
        linearParams.width = screenWidth - DensityUtils.dp2px(20);

        if (resizeRadio == 2) {
            linearParams.height = linearParams.width / 2;
        } else if (resizeRadio == 7) {
            linearParams.height = linearParams.width / 4;
        } else if (resizeRadio == 10) {
            linearParams.height = linearParams.width * 9 / 16;
        }

        view.setLayoutParams(linearParams);
    }

    /**
     * 根据指定比例设置ImageView高宽
     *
     * @param ratio 列数
     * @param aspectRatio 宽高比，如 "16:9" 或 "3:2"
     * @param marginDp margin的dp值
     */
    public void setImageRatio(Context context, ImageView imageView, int ratio, String aspectRatio, int marginDp) {
        // ratio is the column count and must be non-zero. aspectRatio is read as "width:height"; both
        // parts must parse as ints and the first must be non-zero. Without a colon nothing is
        // changed.
        if (!TextUtils.isEmpty(aspectRatio) && aspectRatio.contains(":")) {
            String[] split = aspectRatio.split(":");
            ViewGroup.LayoutParams linearParams = imageView.getLayoutParams();
            int screenWidth = DensityUtils.getScreenWidth(context);
            // Example: screen 1080, margin 60 px and ratio 2 give (1080-60)/2 = 510 wide, and
            // "3:2" then gives 510*2/3 = 340 high. Multiplying before dividing keeps precision
            // that dividing first would lose.
            linearParams.width = (screenWidth - DensityUtils.dp2px(marginDp)) / ratio;
            linearParams.height = linearParams.width * Integer.parseInt(split[1]) / Integer.parseInt(split[0]);
            imageView.setLayoutParams(linearParams);
        }
    }

    /**
     * 根据指定比例设置ImageView高宽（支持最大宽度限制）
     *
     * @param ratio 列数
     * @param aspectRatio 宽高比，如 "16:9" 或 "3:2"
     * @param marginDp margin的dp值
     * @param maxWidth 最大宽度限制（像素）
     */
    public void setImageRatioWithMaxWidth(Context context, ImageView imageView, int ratio, String aspectRatio, int marginDp, int maxWidth) {
        if (!TextUtils.isEmpty(aspectRatio) && aspectRatio.contains(":")) {
            String[] split = aspectRatio.split(":");
            ViewGroup.LayoutParams linearParams = imageView.getLayoutParams();
            // The base is the smaller of maxWidth and the ScreenUtils screen width. On a 1440 px
            // screen with maxWidth 1080, the column math starts at 1080.
            int screenWidth = Math.min(maxWidth, ScreenUtils.getScreenWidth(context));
            linearParams.width = (screenWidth - DensityUtils.dp2px(marginDp)) / ratio;
            linearParams.height = linearParams.width * Integer.parseInt(split[1]) / Integer.parseInt(split[0]);
            imageView.setLayoutParams(linearParams);
        }
    }

    /**
     * 设置视频播放器高度（16:9）
     *
     * @param marginDp margin的dp值
     */
    public void setVideoPlayerHeight16x9(Context context, StandardGSYVideoPlayer player, int marginDp) {
        ViewGroup.LayoutParams linearParams = player.getLayoutParams();
        linearParams.width = DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(marginDp);
        // Divides before multiplying, so the remainder is dropped early: 1020/16 = 63, and 63*9 =
        // 567, where 1020*9/16 would give 573.
        linearParams.height = linearParams.width / 16 * 9;
        player.setLayoutParams(linearParams);
    }

    /**
     * 设置图片尺寸为指定比例（两列布局，80dp margin）
     */
    public void setImageRatioTwoColumns(Context context, ImageView imageView, String ratio) {
        // There is no colon check here. A null ratio throws NullPointerException, and a ratio
        // without a colon leaves split with one element, so split[1] throws
        // ArrayIndexOutOfBoundsException. A first part of 0 throws ArithmeticException. The same
        // holds for every string-based method below.
        String[] split = ratio.split(":");
        ViewGroup.LayoutParams linearParams = imageView.getLayoutParams();
        int screenWidth = DensityUtils.getScreenWidth(context);
        // Two columns inside an 80 dp total margin: with 1080 px and dp2px(80) = 240, each column
        // is 420 px.
        linearParams.width = (screenWidth - DensityUtils.dp2px(80)) / 2; // 两列布局
        linearParams.height = linearParams.width * Integer.parseInt(split[1]) / Integer.parseInt(split[0]);
        imageView.setLayoutParams(linearParams);
    }

    /**
     * 设置视频播放器尺寸（宽度-margin，高度根据屏幕高度）
     */
    public void setVideoPlayerSize(Context context, StandardGSYVideoPlayer player, int marginDp) {
        ViewGroup.LayoutParams linearParams = player.getLayoutParams();
        linearParams.width = DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(marginDp);
        // The height is the full screen height, not derived from the width, so the box keeps no
        // fixed ratio.
        linearParams.height = DensityUtils.getScreenHeight(context);
        player.setLayoutParams(linearParams);
    }

    /**
     * 根据显示类型设置ImageView高度（无margin）
     */
    public void setImageHeightByTypeFull(Context context, ImageView imageView, int resizeRadio) {
        ViewGroup.LayoutParams linearParams = imageView.getLayoutParams();
        int screenWidth = DensityUtils.getScreenWidth(context);
        linearParams.width = screenWidth;

        // Only types 2 and 7 change the height here; 10 or any other value leaves the height
        // untouched while the width becomes the full screen width.
        if (resizeRadio == 2) {
            linearParams.height = linearParams.width / 2;
        } else if (resizeRadio == 7) {
            linearParams.height = linearParams.width / 4;
        }

        imageView.setLayoutParams(linearParams);
    }

    /**
     * 设置三列图片尺寸
     */
    public void setGridImageSize(Context context, ImageView imageView) {
        ViewGroup.LayoutParams linearParams = imageView.getLayoutParams();
        int margin = 20; // 外边距
        int imageMargin = 10; // 图片间margin
        int screenWidth = DensityUtils.getScreenWidth(context);
        linearParams.width = (screenWidth - DensityUtils.dp2px(margin)) / 3; // 3列
        // The height is 7/5 of the column width less the 10 dp gap. With 1080 px, dp2px(20) = 60
        // and dp2px(10) = 30, the width is 340 and the height (340-30)*7/5 = 434. The gap is taken
        // off the height only, not the width.
        linearParams.height = (linearParams.width - DensityUtils.dp2px(imageMargin)) * 7 / 5;
        imageView.setLayoutParams(linearParams);
    }

    /**
     * 设置半屏视频播放器高度（屏幕宽度的一半）
     */
    public void setVideoPlayerHalfWidth(Context context, StandardGSYVideoPlayer player) {
        ViewGroup.LayoutParams linearParams = player.getLayoutParams();
        linearParams.width = DensityUtils.getScreenWidth(context);
        // Full screen width with half of it as height, a 2:1 box with no margin.
        linearParams.height = linearParams.width / 2;
        player.setLayoutParams(linearParams);
    }

    /**
     * 设置图片尺寸（三列布局）
     */
    public void setImageRatioThirdWidth(Context context, ImageView imageView, String ratio) {
        String[] split = ratio.split(":");
        ViewGroup.LayoutParams linearParams = imageView.getLayoutParams();
        int screenWidth = DensityUtils.getScreenWidth(context);
        // Splits the screen width into three with no margin subtracted.
        linearParams.width = screenWidth / 3;
        linearParams.height = linearParams.width * Integer.parseInt(split[1]) / Integer.parseInt(split[0]);
        imageView.setLayoutParams(linearParams);
    }

    /**
     * 设置图片尺寸（三列布局，支持最大宽度）
     */
    public void setImageRatioThird(Context context, ImageView imageView, String ratio, int maxWidth) {
        String[] split = ratio.split(":");
        ViewGroup.LayoutParams linearParams = imageView.getLayoutParams();
        int screenWidth = Math.min(maxWidth, ScreenUtils.getScreenWidth(context));
        int margin = 18;
        // The base is min(maxWidth, screen width) less 18 dp, split into three columns.
        linearParams.width = (screenWidth - DensityUtils.dp2px(margin)) / 3;
        linearParams.height = linearParams.width * Integer.parseInt(split[1]) / Integer.parseInt(split[0]);
        imageView.setLayoutParams(linearParams);
    }

    /**
     * 设置三张图片的尺寸（三列布局）
     */
    public void setThreeImageRatio(Context context, ImageView i1, ImageView i2, ImageView i3, String ratio) {
        String[] split = ratio.split(":");
        // Both casts require the views to sit in a LinearLayout, otherwise they throw
        // ClassCastException.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) i1.getLayoutParams();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) i3.getLayoutParams();
        int screenWidth = DensityUtils.getScreenWidth(context);
        int margin = 18;
        linearParams.width = (screenWidth - DensityUtils.dp2px(margin)) / 3;
        // The height is based on the width less 2 dp, so the box is slightly shorter than the
        // ratio alone gives. At density 3 on 1080 px, the width is (1080-54)/3 = 342 and h = 336,
        // so "1:1" gives 336 high.
        int h = linearParams.width - DensityUtils.dp2px(2);
        linearParams.height = (h) * Integer.parseInt(split[1]) / Integer.parseInt(split[0]);
        params.width = linearParams.width;
        params.height = linearParams.height;
        i1.setLayoutParams(linearParams);
        // i2 receives i1's params object, so i1 and i2 share one instance and later edits to it
        // affect both. i3 keeps its own object with copied values.
        i2.setLayoutParams(linearParams);
        i3.setLayoutParams(params);
    }

    /**
     * 设置三个布局的尺寸（三列布局）
     */
    public void setThreeLayoutRatio(Context context, LinearLayout i1, LinearLayout i2, LinearLayout i3, String ratio) {
        String[] split = ratio.split(":");
        // Same computation and params sharing as setThreeImageRatio, for LinearLayout children.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) i1.getLayoutParams();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) i3.getLayoutParams();
        int screenWidth = DensityUtils.getScreenWidth(context);
        int margin = 18;
        linearParams.width = (screenWidth - DensityUtils.dp2px(margin)) / 3;
        int h = linearParams.width - DensityUtils.dp2px(2);
        linearParams.height = (h) * Integer.parseInt(split[1]) / Integer.parseInt(split[0]);
        params.width = linearParams.width;
        params.height = linearParams.height;
        i1.setLayoutParams(linearParams);
        i2.setLayoutParams(linearParams);
        i3.setLayoutParams(params);
    }

    /**
     * 设置图片尺寸（两列布局）
     */
    public void setImageRatioHalf(Context context, ImageView imageView, String ratio) {
        String[] split = ratio.split(":");
        ViewGroup.LayoutParams linearParams = imageView.getLayoutParams();
        int screenWidth = DensityUtils.getScreenWidth(context);
        int margin = 18;
        linearParams.width = (screenWidth - DensityUtils.dp2px(margin)) / 2;
        // Two-column form of the 18 dp / 2 dp rule: at density 3 on 1080 px, the width is
        // (1080-54)/2 = 513 and h = 507, so "4:3" gives 507*3/4 = 380.
        int h = linearParams.width - DensityUtils.dp2px(2);
        linearParams.height = (h) * Integer.parseInt(split[1]) / Integer.parseInt(split[0]);
        imageView.setLayoutParams(linearParams);
    }

    /**
     * 设置图片尺寸（两列布局，支持最大宽度）
     */
    public void setImageRatioHalfWithWidth(Context context, ImageView imageView, String ratio, int maxWidth) {
        String[] split = ratio.split(":");
        ViewGroup.LayoutParams linearParams = imageView.getLayoutParams();
        // Same as setImageRatioHalf, with the base capped at maxWidth.
        int screenWidth = Math.min(maxWidth, ScreenUtils.getScreenWidth(context));
        int margin = 18;
        linearParams.width = (screenWidth - DensityUtils.dp2px(margin)) / 2;
        int h = linearParams.width - DensityUtils.dp2px(2);
        linearParams.height = (h) * Integer.parseInt(split[1]) / Integer.parseInt(split[0]);
        imageView.setLayoutParams(linearParams);
    }

    /**
     * 设置RelativeLayout尺寸（两列布局）
     */
    public void setRelativeLayoutRatio(Context context, RelativeLayout imageView, String ratio) {
        String[] split = ratio.split(":");
        ViewGroup.LayoutParams linearParams = imageView.getLayoutParams();
        int screenWidth = DensityUtils.getScreenWidth(context);
        int margin = 18;
        // Same as setImageRatioHalf, applied to a RelativeLayout.
        linearParams.width = (screenWidth - DensityUtils.dp2px(margin)) / 2;
        int h = linearParams.width - DensityUtils.dp2px(2);
        linearParams.height = (h) * Integer.parseInt(split[1]) / Integer.parseInt(split[0]);
        imageView.setLayoutParams(linearParams);
    }

    /**
     * 设置竖屏视频播放器尺寸
     * 宽度为(屏幕宽度-margin)的3/5，高度为其4/5
     */
    public void setVideoPlayerPortrait(Context context, StandardGSYVideoPlayer player, int marginDp) {
        ViewGroup.LayoutParams linearParams = player.getLayoutParams();
        // Both sides come from the same base, so 1020 gives 612 wide and 816 high, a 3:4 portrait
        // box.
        linearParams.width = (DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(marginDp)) * 3 / 5;
        linearParams.height = (DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(marginDp)) * 4 / 5;
        player.setLayoutParams(linearParams);
    }

    /**
     * 设置视频播放器高度（根据宽高比）
     */
    public void setVideoPlayerRatio(Context context, StandardGSYVideoPlayer player, int columns, String ratio, float marginDp) {
        String[] split = ratio.split(":");
        ViewGroup.LayoutParams linearParams = player.getLayoutParams();
        int screenWidth = DensityUtils.getScreenWidth(context);
        // marginDp is a float here; columns must be non-zero.
        linearParams.width = (screenWidth - DensityUtils.dp2px(marginDp)) / columns;
        linearParams.height = linearParams.width * Integer.parseInt(split[1]) / Integer.parseInt(split[0]);
        player.setLayoutParams(linearParams);
    }

    /**
     * 设置视频播放器高度（根据宽高比，支持最大宽度）
     */
    public void setVideoPlayerRatioMaxWidth(Context context, StandardGSYVideoPlayer player, int columns, String ratio, float marginDp, int maxWidth) {
        String[] split = ratio.split(":");
        ViewGroup.LayoutParams linearParams = player.getLayoutParams();
        // The base is capped at maxWidth as in setImageRatioWithMaxWidth.
        int screenWidth = Math.min(maxWidth, ScreenUtils.getScreenWidth(context));
        linearParams.width = (screenWidth - DensityUtils.dp2px(marginDp)) / columns;
        linearParams.height = linearParams.width * Integer.parseInt(split[1]) / Integer.parseInt(split[0]);
        player.setLayoutParams(linearParams);
    }

    /**
     * 设置ViewGroup尺寸（根据宽高比）
     */
    public void setViewGroupRatio(Context context, ViewGroup group, int columns, String ratio, float marginDp) {
        String[] split = ratio.split(":");
        ViewGroup.LayoutParams linearParams = group.getLayoutParams();
        // The screen width is read through the group's own context rather than the context
        // argument.
        int screenWidth = DensityUtils.getScreenWidth(group.getContext());
        linearParams.width = (screenWidth - DensityUtils.dp2px(marginDp)) / columns;
        linearParams.height = linearParams.width * Integer.parseInt(split[1]) / Integer.parseInt(split[0]);
        group.setLayoutParams(linearParams);
    }
}
