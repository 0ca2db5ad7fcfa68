/*
 * Shows the user's pai list screen. It filters the user's media to those offering the PAIPAI
 * service, hosts a list fragment for the chosen media id, and lets the user switch media through a
 * drop-down popup. initData builds the filtered list first, then creates the fragment with the
 * starting mediaId, then builds the popup over that same list. A popup pick that changes the id
 * updates the header label and posts a MediaChangeEvent with the new id on the default EventBus.
 */
package com.solmelio.gansu.subscribe.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.constant.DoctorSearchKeys;
import com.solmelio.gansu.dao.model.events.MediaChangeEvent;
import com.solmelio.gansu.dao.model.response.user.MediaIdListBean;
import com.solmelio.gansu.dao.model.response.user.MediaServiceBean;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.R2;
import com.solmelio.gansu.subscribe.popup.MediaFilterPopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/subscribe/MyPaiListActivity")
public class MyPaiListActivity extends BaseActivity {

    /**
     * Null until initData runs. It becomes empty to mean all media when more than one is offered,
     * or a single media id when exactly one is. It goes to the fragment bundle and to the search
     * screen.
     */
    private String mediaId;
    private List<MediaIdListBean> mediaList;
    /**
     * Filled once in initData, before the popup is built from it.
     */
    private List<MediaIdListBean> selectedMediaList = new ArrayList<>();

    private Fragment paiFragment;
    private MediaFilterPopup mediaPopup;

    @BindView(R2.id.ll_my_pai_list)
    RelativeLayout llPaiMediaContainer; //媒体切换

    @BindView(R2.id.tv_media_name)
    TextView tvMediaName; //当前媒体名称

    @BindView(R2.id.left_btn)
    ImageButton leftBtn;
    @BindView(R2.id.right_btn)
    ImageButton rightBtn;

    @BindView(R2.id.title_tv)
    TextView titleTextView;

    @BindView(R2.id.v_divider)
    View divider;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_pai_list;
    }

    /**
     * The media row and the change icon both toggle the popup. The search button passes the
     * current mediaId, which may be empty or null.
     */
    @OnClick({
            R2.id.ll_my_pai_list, //媒体选择
            R2.id.iv_media_change,
            R2.id.left_btn,
            R2.id.right_btn
    })
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_my_pai_list) {
            toggleMediaPopup();
        } else if (id == R.id.iv_media_change) {
            toggleMediaPopup();
        } else if (id == R.id.left_btn) {
            finish();
        } else if (id == R.id.right_btn) {
            ARouter.getInstance().build("/subscribe/PaiSearchSearchActivity")
                    .withString(DoctorSearchKeys.doctorSearchMediaIdKey, mediaId).navigation();
        }
    }

    /**
     * 切换媒体popup显示状态
     */
    private void toggleMediaPopup() {
        // The popup is created at the end of initData, so taps before then do nothing.
        if (mediaPopup == null) return;
        if (mediaPopup.isShowing()) {
            mediaPopup.dismiss();
        } else {
            // showAsDropDown places the popup just below the divider view.
            mediaPopup.showAsDropDown(divider);
        }
    }

    @Override
    protected void initData() {

        ARouter.getInstance().inject(this);
        leftBtn.setVisibility(View.VISIBLE);
        titleTextView.setText(getString(R.string.me_pai));
        rightBtn.setImageResource(R.drawable.ic_searche_big);
        rightBtn.setVisibility(View.VISIBLE);


        /************************筛选媒体数据初始化*************************/
        // 取用户被包含的媒体列表
        mediaList = UserManager.getInstance().getUserInfo().getMediaList();
        // Example: three media with two offering PAIPAI give two selected entries, so the media
        // row is shown, mediaId is set to empty and the label reads all. One match sets mediaId to
        // that media's id and leaves the row's visibility as the layout set it. An empty media
        // list hides the row.
        if(mediaList.size()>0){
            for(int i =0;i<mediaList.size();i++){
                MediaIdListBean m = mediaList.get(i);
                // 只保留开通了 PAIPAI 服务的媒体
                for(int j =0;j<m.getServiceList().size();j++){
                    // The break after the first PAIPAI match keeps a media that lists the service
                    // twice from being added twice.
                    if(TextUtils.equals(((MediaServiceBean) m.getServiceList().get(j)).getCode(),"PAIPAI")){
                        m.setSelect(0);
                        selectedMediaList.add(m);
                        break;
                    }
                }

            }
            // If media exist but none offers PAIPAI, mediaId stays null and the bundle carries a
            // null mediaId.
            if(!selectedMediaList.isEmpty()){
                if(selectedMediaList.size()>1){
                    llPaiMediaContainer.setVisibility(View.VISIBLE);
                    mediaId = "";
                    tvMediaName.setText(getString(R.string.string_all));
                }else{
                    mediaId =  selectedMediaList.get(0).getMediaId();
                }
            }
        }else{
            llPaiMediaContainer.setVisibility(View.GONE);
        }

		/*****************初始化pailist*******************/
        Bundle bundle = new Bundle();
        // The fragment gets its type and starting mediaId in this bundle. Later changes are posted
        // as MediaChangeEvent.
        bundle.putInt("type", 209);
        bundle.putString("mediaId", mediaId);
        paiFragment = (Fragment) ARouter.getInstance()
                .build("/subscribe/PaiFragment")
                .withBundle("bundle", bundle)
                .navigation(this);
        showFragment(R.id.fl_container, paiFragment);

        /********************popup事件*******************/
        mediaPopup = new MediaFilterPopup(activity, selectedMediaList, new MediaFilterPopup.MediaSelectListener() {
            @Override
            public void onSelect(MediaIdListBean selected) {

                // Dismissed before the id check, so picking the current media just closes the
                // popup. TextUtils.equals treats two nulls as equal but an empty id and a null id
                // as different.
                mediaPopup.dismiss();

                // 只有修改不同的媒体列表号媒体
                if (!TextUtils.equals(selected.getMediaId(), mediaId)) {
                    mediaId = selected.getMediaId();
                    tvMediaName.setText(selected.getName());
                    Drawable drawable = tvMediaName.getContext().getResources().getDrawable(R.mipmap.ic_media);
                    // 判断消息来源
                    if (TextUtils.equals(selected.getMediaId(), "persion")) {
                        // 个人
                        Drawable drawableRight = tvMediaName.getContext().getResources().getDrawable(R.mipmap.ic_personal_flag);
                        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                        tvMediaName.setCompoundDrawablesWithIntrinsicBounds(drawable, null, drawableRight, null);

                    } else if (TextUtils.isEmpty(selected.getMediaId())) {
                        //mediaId 媒体ID为空时显示全部按钮
                        tvMediaName.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

                    } else {
                        // 认证媒体
                        Drawable drawableRight = tvMediaName.getContext().getResources().getDrawable(R.mipmap.ic_media_flag);
                        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                        tvMediaName.setCompoundDrawablesWithIntrinsicBounds(drawable, null, drawableRight, null);
                    }
                    // 通知拍列表刷新
                    EventBus.getDefault().post(new MediaChangeEvent(mediaId));
                }

            }
        });
    }
}
