/*
 * Shows a row of five share icons inside this LinearLayout and shares the current live detail to
 * the matching social platform when one is tapped. The view is its own click listener: onClick
 * passes the tapped view's id to shareTo, which picks a share target through mediaOf and builds a
 * LiveShareBean for ShareUtils. setLiveDetail must be called first, because taps made while no
 * detail is set are ignored.
 */
package com.solmelio.gansu.core.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.utils.ShareUtils;
import com.solmelio.gansu.dao.model.others.LiveShareBean;
import com.solmelio.gansu.dao.model.response.allive.AlLiveDetailResponse;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class LiveShareLayout extends LinearLayout implements View.OnClickListener {
    private ImageView weChatZoneView;
    private ImageView weChatView;
    private ImageView weiboView;
    private ImageView qqView;
    private ImageView qqZoneView;
    private AlLiveDetailResponse liveDetail;

    public LiveShareLayout(Context context) {
        this(context, null);
    }

    public LiveShareLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    /**
     * Inflates with this view as the parent and attaches the result, so the icon ids can be found
     * on this view straight away. bindViews must therefore run after the inflate.
     */
    private void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.dialog_share_live, this);
        bindViews();
    }

    private void bindViews() {
        weChatZoneView = (ImageView) findViewById(R.id.iv_weChat_zone);
        weChatView = (ImageView) findViewById(R.id.iv_weChat);
        weiboView = (ImageView) findViewById(R.id.iv_weibo);
        qqView = (ImageView) findViewById(R.id.iv_qq);
        qqZoneView = (ImageView) findViewById(R.id.iv_qq_zone);
        weChatZoneView.setOnClickListener(this);
        weChatView.setOnClickListener(this);
        weiboView.setOnClickListener(this);
        qqView.setOnClickListener(this);
        qqZoneView.setOnClickListener(this);
    }

    /**
     * Copies the title, share URL and media logo from the detail into a new bean, then shares it
     * using the hosting context cast to an Activity.
     */
    private void shareTo(int id) {
        if (null == liveDetail) {
            return;
        }
        LiveShareBean bean = new LiveShareBean();
        bean.setShareTitle(liveDetail.getTitle());
        bean.setShareMedia(mediaOf(id));
        bean.setShareUrl(liveDetail.getShareUrl());
        bean.setSharePic(liveDetail.getMediaLogo());
        ShareUtils.share((Activity) getContext(), bean);
    }

    /**
     * An id that matches none of the five icons falls back to WEIXIN, the same target as the plain
     * WeChat icon.
     */
    private SHARE_MEDIA mediaOf(int id) {
        if (id == R.id.iv_weChat_zone) {
            return SHARE_MEDIA.WEIXIN_CIRCLE;
        } else if (id == R.id.iv_weChat) {
            return SHARE_MEDIA.WEIXIN;
        } else if (id == R.id.iv_weibo) {
            return SHARE_MEDIA.SINA;
        } else if (id == R.id.iv_qq) {
            return SHARE_MEDIA.QQ;
        } else if (id == R.id.iv_qq_zone) {
            return SHARE_MEDIA.QZONE;
        }
        return SHARE_MEDIA.WEIXIN;
    }

    @Override
    public void onClick(View v) {
        shareTo(v.getId());
    }

    public void setLiveDetail(AlLiveDetailResponse liveDetail) {
        this.liveDetail = liveDetail;
    }
}
