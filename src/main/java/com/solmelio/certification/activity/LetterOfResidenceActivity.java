/*
 * Shows a screen where the user supplies an official letter image, uploads it, and then moves on
 * to the certification screen. initData reads a MediaDetailBean from the intent extras to show an
 * existing image, then asks the presenter for a download link. The presenter answers through
 * handleMissiveUrl, handleUpLoadMissive or handleError, and handleError tells the requests apart
 * by their tag. Picking an image returns in onActivityResult, which starts the upload. A
 * successful upload sets missiveId and imagePath, which the submit and preview clicks check, and
 * the extras bundle goes on to the next screen with the letter id added.
 */
package com.solmelio.certification.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.solmelio.gansu.common.util.ColorUtils;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.LoadingDialog2;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.logic.subscribe.GetMissiveUrlLogic;
import com.solmelio.gansu.dao.logic.subscribe.UploadMissiveLogic;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.params.subscribe.UploadMissiveParams;
import com.solmelio.gansu.dao.model.response.subscribe.MediaDetailBean;
import com.solmelio.gansu.dao.presenter.subscribe.MissivePresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.MissiveUrlWrapper;
import com.solmelio.modle_media_certification.R;
import com.solmelio.modle_media_certification.R2;

import com.solmelio.gansu.common.widget.popup.preview.ImagePreviewPopup;

import java.io.File;
import java.util.List;

@Route(path = "/mc/activity/LetterOfResidenceActivity")
public class LetterOfResidenceActivity extends BaseActivity<MissivePresenter> implements MissiveUrlWrapper.View {
    @BindView(R2.id.title_tv)
    TextView title_tv;
    @BindView(R2.id.left_btn)
    ImageButton left_btn;
    @BindView(R2.id.iv_official)
    ImageView iv_official;
    @BindView(R2.id.iv_positive_delete)
    ImageView iv_positive_delete;
    @BindView(R2.id.tv_btn)
    TextView tv_btn;
    @BindView(R2.id.tv_copy_download_link)
    TextView tvDownLoadLink;
    /**
     * Null until initData sets it, and the submit click returns early while it is null.
     */
    private Bundle extras;
    /**
     * Passed to openCamera and matched again in onActivityResult.
     */
    private static final int REQUEST_CODE_PICK = 10001;
    /**
     * Path of the image currently shown; while it is empty or null, tapping the image opens no
     * preview.
     */
    private String imagePath;
    /**
     * Because imagePath is only replaced on success, a failed upload leaves the previously shown
     * image and its path in place.
     */
    private String pendingImagePath;
    /**
     * Id returned by a successful upload, forwarded as missive_id on submit; the delete icon
     * resets it to empty.
     */
    private String missiveId;
    private MediaDetailBean mediaDetail;
    /**
     * Link delivered by handleMissiveUrl; the copy action refuses to run while it is empty.
     */
    private String missiveUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_residence;
    }

    @Override
    protected void initData() {

        ARouter.getInstance().inject(this);

        if (null != getIntent()) {
            extras = getIntent().getExtras();
            // When present, authenticate_response describes an existing certification, and its
            // first identity file is shown as the letter.
            mediaDetail = extras.getParcelable("authenticate_response");
            if (null != mediaDetail) {
                imagePath = mediaDetail.getIdentityFile1();
                // Styles the copy-link view as active up front; handleError greys it again if the
                // link request fails.
                GradientDrawable drawable_download =(GradientDrawable) tvDownLoadLink.getBackground();
                drawable_download.setStroke(1, ContextCompat.getColor(activity, R.color.font_red));
                drawable_download.setColor(ContextCompat.getColor(activity, R.color.login_register_bg));
                tvDownLoadLink.setTextColor(ContextCompat.getColor(activity, R.color.font_red));
                // With an existing image, the submit button is tinted with the theme's login
                // button color and enabled; otherwise it keeps its layout state.
                if (!TextUtils.isEmpty(imagePath)) {
                    iv_official.setVisibility(View.VISIBLE);
                    ImageLoader2.loadImageWithScale(0, activity, iv_official, imagePath, R.drawable.vc_image_loading_16_9);
                    GradientDrawable drawable = (GradientDrawable) tv_btn.getBackground();
                    drawable.setColor(ColorUtils.parseColor(AppThemeInstance.getInstance().getAppTheme().getStyle().getPersonal().getLoginBtn()));
                    tv_btn.setEnabled(true);
                }
            }
        } else {
            // Only reached when the activity has no intent at all.
            tv_btn.setEnabled(false);
        }
        left_btn.setVisibility(View.VISIBLE);
        title_tv.setText(getString(R.string.mc_official_letter));
        // The link request runs on every start, whether or not an image exists; its result arrives
        // in handleMissiveUrl or in handleError.
        presenter.requestMissiveUrl(new CommonParams());
    }

    @Override
    protected String getStatusBarColorHex() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_PICK) {
                List<LocalMedia> filePathList = PictureSelector.obtainMultipleResult(data);
                // An empty selection starts no upload and shows no dialog.
                if (!filePathList.isEmpty()) {
                    // Dismissing the dialog calls presenter.stop(); the null check covers a
                    // dismiss that arrives after the presenter is gone.
                    LoadingDialog2.show(activity, getString(R.string.missive_uploading), true, new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            if (null != presenter) {
                                presenter.stop();
                            }
                        }
                    });
                    // Only the first picked item is used. The picked path is kept aside until the
                    // upload succeeds, and handleUpLoadMissive then shows that file.
                    pendingImagePath = filePathList.get(0).getPath();
                    UploadMissiveParams uploadMissiveParams = new UploadMissiveParams();
                    uploadMissiveParams.setFile(new File(pendingImagePath));
                    presenter.uploadMissive(uploadMissiveParams);
                }
            }
        }
    }

    /**
     * One handler serves all six clickable views and dispatches on the view id.
     */
    @OnClick({R2.id.left_btn, R2.id.tv_copy_download_link, R2.id.tv_btn, R2.id.tv_official_photo, R2.id.iv_positive_delete, R2.id.iv_official})
    public void onClick(View view) {

        int id = view.getId();
        if (R.id.left_btn == id) {
            finish();
        } else if (R.id.tv_copy_download_link == id) {
            // Until handleMissiveUrl has delivered a link, the copy tap shows an error toast
            // instead.
            if (TextUtils.isEmpty(missiveUrl)) {
                ToastUtils.showShortRes(R.string.mc_link_request_error);
                return;
            }
            ClipboardManager cm = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("text", missiveUrl);
            cm.setPrimaryClip(clip);
            ToastUtils.showShortRes(R.string.mc_copy_success);
        } else if (R.id.tv_btn == id) {
            // Submit rules: without mediaDetail, an uploaded missiveId is required. With
            // mediaDetail, a new missiveId is forwarded if there is one, and otherwise the
            // existing identity file must be non-empty. For example, an existing certification
            // that has an identity file and no new upload navigates without adding missive_id.
            if (null == extras) return;
            if (null == mediaDetail) {
                if (TextUtils.isEmpty(missiveId)) {
                    return;
                }
                // This writes into the same bundle that is passed on, so the next screen receives
                // every original extra plus missive_id.
                extras.putString("missive_id", missiveId);
            } else {
                if (!TextUtils.isEmpty(missiveId)) {
                    extras.putString("missive_id", missiveId);
                } else if (TextUtils.isEmpty(mediaDetail.getIdentityFile1())) {
                    return;
                }
            }
            NavigationUtils.navigateWithBundle("/mc/activity/MCertificationActivity",extras);
        } else if (R.id.tv_official_photo == id) {
            // The picked image comes back through onActivityResult with this request code.
            presenter.openCamera(activity, REQUEST_CODE_PICK);
        } else if (R.id.iv_positive_delete == id) {
            // Clears the id and the path, hides the image and the delete icon, and disables submit
            // with its default background until handleUpLoadMissive enables it again.
            iv_official.setVisibility(View.GONE);
            iv_positive_delete.setVisibility(View.GONE);
            missiveId = "";
            imagePath = "";
            tv_btn.setEnabled(false);
            tv_btn.setBackgroundResource(R.drawable.next_btn);
        } else if (R.id.iv_official == id) {
            // There is nothing to preview after a delete or before any image is set.
            if (TextUtils.isEmpty(imagePath)) {
                return;
            }
            ImagePreviewPopup popupWindow = new ImagePreviewPopup(activity, imagePath);
            popupWindow.showPopupWindow();
        }
    }

    @Override
    public void setPresenter(MissiveUrlWrapper.Presenter presenter) {
        // The cast relies on the presenter being the MissivePresenter type that BaseActivity is
        // parameterized with.
        this.presenter = (MissivePresenter) presenter;
    }

    @Override
    public void handleMissiveUrl(String url) {
        // The link arrived, so the copy view is styled as active and the URL is stored for the
        // copy action.
        GradientDrawable drawable = (GradientDrawable) tvDownLoadLink.getBackground();
        drawable.setStroke(1, ContextCompat.getColor(activity, R.color.font_red));
        drawable.setColor(ContextCompat.getColor(activity, R.color.login_register_bg));
        tvDownLoadLink.setTextColor(ContextCompat.getColor(activity, R.color.font_red));
        missiveUrl = url;
    }

    @Override
    public void handleUpLoadMissive(String missive) {
        LoadingDialog2.dismiss();
        missiveId = missive;
        imagePath = pendingImagePath;
        ImageLoader2.loadImageWithScale(0, activity, iv_official, imagePath, R.drawable.vc_image_loading_16_9);
        iv_official.setVisibility(View.VISIBLE);
        iv_positive_delete.setVisibility(View.VISIBLE);
        GradientDrawable drawable = (GradientDrawable) tv_btn.getBackground();
        drawable.setColor(ColorUtils.parseColor(AppThemeInstance.getInstance().getAppTheme().getStyle().getPersonal().getLoginBtn()));
        tv_btn.setEnabled(true);
    }

    @Override
    public void handleError(boolean retry, String requestTag, int errorCode, String errorText) {

        // Errors are routed by request tag, which is the class name of the logic that failed; tags
        // that match neither branch are ignored.
        if (TextUtils.equals(GetMissiveUrlLogic.class.getName(), requestTag)) {
            GradientDrawable drawable = (GradientDrawable) tvDownLoadLink.getBackground();
            drawable.setStroke(1, ContextCompat.getColor(activity, R.color.color_dd));
            drawable.setColor(ContextCompat.getColor(activity, R.color.login_register_bg));
            tvDownLoadLink.setTextColor(ContextCompat.getColor(activity, R.color.color_dd));
            ToastUtils.showShort(errorText);
        } else if (TextUtils.equals(UploadMissiveLogic.class.getName(), requestTag)) {
            LoadingDialog2.dismiss();
            // After a failed upload, the copy view is greyed only if no link was ever received, so
            // a link already fetched keeps its active look.
            if (TextUtils.isEmpty(missiveUrl)) {
                GradientDrawable drawable = (GradientDrawable) tvDownLoadLink.getBackground();
                drawable.setStroke(1, ContextCompat.getColor(activity, R.color.color_dd));
                drawable.setColor(ContextCompat.getColor(activity, R.color.login_register_bg));
                tvDownLoadLink.setTextColor(ContextCompat.getColor(activity, R.color.color_dd));
            }
            ToastUtils.showShort(errorText);
        }
    }
}
