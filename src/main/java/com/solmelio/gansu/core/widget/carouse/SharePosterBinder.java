/*
 * Fills a share poster view from a ShareInfo by sizing the card from the screen width, scaling and
 * loading the cover image, and writing the title with an optional tag badge. It then sets the
 * author line or the live start time, the app name and logo, and a QR code of the share URL. The
 * width is fixed at construction, while the height is recomputed on every bind and kept in a
 * field.
 */
package com.solmelio.gansu.core.widget.carouse;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.AspectRatioHelper;
import com.solmelio.gansu.common.util.BitmapTransformer;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.common.util.ScreenUtils2;
import com.solmelio.gansu.common.util.TextFormatter;
import com.solmelio.gansu.common.util.VerticalImageSpan;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.dao.model.others.ShareInfo;

public class SharePosterBinder implements CarouselItemBinder<ShareInfo> {
    private Context context;
    private int width;
    private int height;

    public SharePosterBinder(Context context) {
        this.context = context;
        // Card width is the screen width less DensityUtils.dp(60f), and it is computed once per
        // binder.
        width = DensityUtils.getScreenWidth(context) - DensityUtils.dp(60f);
    }

    @Override
    public void bindItem(View view, ShareInfo data, int position) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = width;
        // Pattern 12 uses a 320:490 aspect and all others 320:420; with width 900 that gives
        // 900*490/320 = 1378 or 900*420/320 = 1181, truncated by integer division.
        if (data.getmListPattern() == 12) {
            height = width * 490 / 320;
        } else {
            height = width * 420 / 320;
        }
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
        ImageView coverImg = view.findViewById(R.id.poster_img);
        TextView title = view.findViewById(R.id.poster_title);
        TextView tvAppName = view.findViewById(R.id.tv_app_name);
        // The null check lets layouts without this view be bound too.
        if (tvAppName != null) {
            tvAppName.setText(ScreenUtils2.getAppName());
        }
        TextView author = view.findViewById(R.id.poster_author);
        TextView tvScan = view.findViewById(R.id.poster_app_name);
        ImageView appLogo = view.findViewById(R.id.poster_app_logo);
        ImageView erImg = view.findViewById(R.id.er_img);
        int ratio;
        // The extra ratio passed to AspectRatioHelper depends on carousel position: 60 for the
        // first two posters, 90 for the third and 0 for any other.
        switch (position) {
            case 0:
            case 1:
                ratio = 60;
                break;
            case 2:
                ratio = 90;
                break;
            default:
                ratio = 0;
                break;
        }
        AspectRatioHelper.getInstance().setImageRatio(context, coverImg, 1, data.getImgRatio(), ratio);
        ImageLoader2.loadRoundedImage(coverImg, data.getCoverImg(), DensityUtils.dp(5f), false, false, true, true);
        if (TextUtils.isEmpty(data.getTagStr())) {
            title.setText(TextFormatter.format(data.shareTitle));
        } else {
            // The two leading characters are covered by the image span set over indices 0 to 2, so
            // the tag badge appears in their place before the title.
            SpannableString ss = new SpannableString("标签 " + TextFormatter.format(data.shareTitle));
            // The badge is an off-screen TextView measured at its natural size, laid out, and
            // snapshotted from its drawing cache into a bitmap.
            TextView v = new TextView(context);
            v.setBackgroundResource(R.drawable.ic_poster_tag_bg);
            v.setText(data.getTagStr());
            v.setTextSize(11);
            v.setTextColor(Color.WHITE);
            v.setPaddingRelative(DensityUtils.dp(6), DensityUtils.dp(3), DensityUtils.dp(6), DensityUtils.dp(3));
            v.setDrawingCacheEnabled(true);
            v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
            Bitmap drawingCache = v.getDrawingCache();
            // A copy is taken because destroyDrawingCache below releases the cache bitmap.
            Bitmap snapShot = Bitmap.createBitmap(drawingCache);
            VerticalImageSpan span = new VerticalImageSpan(context, snapShot);
            v.destroyDrawingCache();
            ss.setSpan(span, 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            title.setText(ss);
        }

        String authorString = data.getAuthor();

        // The author line is hidden when empty; the live block below may still reuse it.
        if (TextUtils.isEmpty(authorString)) {
            author.setVisibility(View.GONE);
        } else {
            author.setText(authorString);
            author.setVisibility(View.VISIBLE);
        }

        /**
         * 直播未开始
         */
        if(data.liveState == 1){
            //直播开始时间
            StringBuilder time =  new StringBuilder();
            // This replaces any author text set above and forces the line visible even when the
            // author was empty.
            time.append("直播开始时间：");
            time.append(DateUtils2.convertDate(data.getBegintime(), "yyyy-MM-dd HH:mm"));
            author.setText(time.toString());
            author.setVisibility(View.VISIBLE);
            //预约提醒
            TextView notConnect = view.findViewById(R.id.tv_live_appointment_prompt);
            notConnect.setVisibility(View.VISIBLE);
        }
        tvScan.setText(String.format(AppContext.getString(R.string.share_hint), ScreenUtils2.getAppName()));
        ImageLoader2.loadImage(2, context, appLogo, R.mipmap.navdesktopdefaulticon);
        // The QR code of the share URL is regenerated on every bind at 45dp by 45dp.
        Bitmap bitmap = BitmapTransformer.createQrCode(context, data.getShareUrl(), DensityUtils.dp(45), DensityUtils.dp(45), null, null, true);
        erImg.setImageBitmap(bitmap);
    }

    @Override
    public int getLayoutId() {
        // Returns 0 because PosterAdapter inflates from its own layout map rather than a single
        // id.
        return 0;
    }
}
