/*
 * Fetches an authorization URL for the current media id through PayBindWxPresenter, renders it as
 * a QR code and lets the user save that image to the device's camera folder. initView disables the
 * save button, fires the request and makes the failure label retry it. The presenter answers
 * through handleAuthorityUrl or handleError, which toggle the failure label. A good answer builds
 * the bitmap in showQrCode, whose save listener writes a JPEG and broadcasts a media scan. The
 * bind label notifies the host via AuthorizationCallback and then opens the launcher activity of a
 * hard-coded package.
 */
package com.solmelio.gansu.me.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solmelio.gansu.common.util.BitmapTransformer;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.core.base.BasePresenterFragment;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.params.user.AccountSettingParams;
import com.solmelio.gansu.dao.model.response.user.AuthorityUrlResponse;
import com.solmelio.gansu.dao.presenter.user.PayBindWxPresenter;
import com.solmelio.gansu.dao.wrapper.user.PayBindWxWrapper;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.R2;
import com.solmelio.gansu.me.widget.AuthorizationCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class WxPromptFragment extends BasePresenterFragment<PayBindWxPresenter> implements PayBindWxWrapper.View {


    @BindView(R2.id.pay_bind_tv)
    TextView pay_bind_tv;
    @BindView(R2.id.code_img)
    ImageView code_img;
    @BindView(R2.id.wx_save_btn)
    ImageView wx_save_btn;
    @BindView(R2.id.er_failure)
    TextView er_failure;

    /**
     * Host captured in onAttach; attaching throws unless the host implements
     * AuthorizationCallback.
     */
    private AuthorizationCallback clickCallback;

    public WxPromptFragment() {
    }


    /**
     * 用来刷新图库
     */
    private void scanMediaFile(String path) {
        // Asking the media scanner to index the saved file lets gallery apps show it without
        // waiting for a rescan.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File file = new File(path);
        Uri contentUri = Uri.fromFile(file);
        mediaScanIntent.setData(contentUri);
        getActivity().sendBroadcast(mediaScanIntent);
    }

    public static WxPromptFragment newInstance() {
        return new WxPromptFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wx_prompt;
    }

    @Override
    public void handleAuthorityUrl(AuthorityUrlResponse response) {
        if (response != null) {
            // Both the success flag and status 200 are required; any other combination, or a null
            // response, leaves no QR image and shows the retry label.
            if (response._success && response.status == 200) {
                er_failure.setVisibility(View.GONE);
                showQrCode(response.getUrl());
                // The save button was made unclickable in initView and only becomes usable once a
                // QR code is shown.
                wx_save_btn.setClickable(true);
            } else {
                er_failure.setVisibility(View.VISIBLE);
            }
        } else {
            er_failure.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void handleError(boolean b, String s, int i, String s1) {
        // Any request failure shows the retry label; the arguments are not inspected.
        er_failure.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        if (!(context instanceof AuthorizationCallback)) {
            throw new RuntimeException(context.toString() + " must implement ClickCall");
        }
        this.clickCallback = (AuthorizationCallback) context;
        super.onAttach(context);
    }

    @OnClick({R2.id.pay_bind_tv})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.pay_bind_tv) {
            // The host is notified before the launch attempt, so it hears about the tap even when
            // the target package is absent and the method returns early.
            if (clickCallback != null) {
                clickCallback.onAuthorizationCallback();
            }
            Intent launchIntentForPackage = getActivity().getPackageManager()
                    .getLaunchIntentForPackage("com.tencent.mm");
            // WeChat may not be installed
            if (launchIntentForPackage == null) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(launchIntentForPackage.getComponent());
            startActivity(intent);
        }
    }

    @Override
    protected void initView() {
        // Saving is blocked before the request is sent, so the button cannot act before showQrCode
        // attaches its listener.
        wx_save_btn.setClickable(false);
        requestAuthority();
        // Tapping the failure label sends the same request again, which gives a retry path.
        er_failure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestAuthority();
            }
        });
        if (AppThemeInstance.getInstance().getNormalModeFlag() == 0) {
            pay_bind_tv.setBackgroundResource(R.drawable.me_bg_blue_logon);
        } else {
            pay_bind_tv.setBackgroundResource(R.drawable.me_bg_logon);
        }
    }

    private void requestAuthority() {
        AccountSettingParams params = new AccountSettingParams();
        // The request is keyed by the logged-in user's media id from UserManager.
        params.setMediaId(UserManager.getInstance().getMediaId());
        presenter.requestAuthorityUrl(params);
    }

    private void showQrCode(final String url) {
        // The bitmap may be null; the save listener checks for that and then does nothing.
        final Bitmap bitmap = BitmapTransformer.createQrCodeBitmap(getActivity(), url, null);
        code_img.setImageBitmap(bitmap);
        wx_save_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bitmap != null) {
                    saveBitmapToAlbum(bitmap);
                }
            }
        });
    }

    private void saveBitmapToAlbum(Bitmap bp) {
        // The name is JPEG_ followed by the current epoch milliseconds, so repeated saves do not
        // overwrite each other.
        String desFileName = "JPEG_" + System.currentTimeMillis() + ".jpg";
        String desFileDir = Environment.getExternalStorageDirectory().toString() + File.separator
                + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
        File desFileDirFile = new File(desFileDir);
        boolean exist = true;
        // If the folder is missing and mkdirs fails, the method returns without writing anything
        // or telling the user.
        if (!desFileDirFile.exists()) {
            exist = desFileDirFile.mkdirs();
        }
        if (exist) {
            File file = new File(desFileDirFile, desFileName);
            String desFile = file.getAbsolutePath(); //desFile for scan
            OutputStream fOut = null;
            boolean saved = false;
            try {
                fOut = new FileOutputStream(file);
                // Quality 100 is the highest JPEG setting; compress returns false when encoding
                // fails, which suppresses the scan and the toast.
                saved = bp.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                fOut.close();
            } catch (Exception e) {
                // Any I/O or encoding exception counts as not saved.
                saved = false;
                e.printStackTrace();
            }
            if (saved) {
                //刷新图库
                scanMediaFile(desFile);
                ToastUtils.showShort("已成功保存至本地相册");
            }
        }
    }

    @Override
    public void setPresenter(PayBindWxWrapper.Presenter presenter) {
        // The cast requires the presenter passed in to be a PayBindWxPresenter; any other
        // implementation throws ClassCastException.
        this.presenter = (PayBindWxPresenter) presenter;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Below API M, the host check and capture are repeated here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (!(activity instanceof AuthorizationCallback)) {
                throw new RuntimeException(activity.toString() + " must implement ClickCall");
            }
            this.clickCallback = (AuthorizationCallback) activity;
        }
    }
}
