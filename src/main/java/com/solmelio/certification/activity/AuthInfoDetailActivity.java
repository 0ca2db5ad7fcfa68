/*
 * Shows one audit result passed as a parcel and, when it is not yet read, reports the read to the
 * server with the result's id. Only handleReadAudit sets result code 1000 with the id under
 * "read_TAG". Closing the screen before the answer arrives, or after an error, therefore returns
 * no data to the list.
 */
package com.solmelio.certification.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.dao.model.params.subscribe.ReadAuditParams;
import com.solmelio.gansu.dao.model.response.subscribe.AuthInfoResponse;
import com.solmelio.gansu.dao.model.response.subscribe.ReadAuditResponse;
import com.solmelio.gansu.dao.presenter.subscribe.ReadAuditPresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.ReadAuditWrapper;
import com.solmelio.modle_media_certification.R;

/**
 * One audit result ("AuthInfoResponse"). An unread one is marked read on the server; the list
 * then gets result code 1000 with its id as "read_TAG".
 */
@Route(path = "/mc/activity/AuthInfoDetailActivity")
public class AuthInfoDetailActivity extends BaseActivity<ReadAuditPresenter> implements ReadAuditWrapper.View {

    private AuthInfoResponse info;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_info_detail;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.mc_auth_info_detail);
        findViewById(R.id.left_btn).setOnClickListener(v -> finish());
        // Without the parcel the screen stays empty, no read request is sent and info stays null.
        info = getIntent().getParcelableExtra("AuthInfoResponse");
        if (info == null) {
            return;
        }
        ImageLoader2.loadImage(3, this, (ImageView) findViewById(R.id.iv_media_icon), info.getMediaIconUrl(),
                R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        ((TextView) findViewById(R.id.tv_media_name)).setText(info.getMediaName());
        ((TextView) findViewById(R.id.tv_modify_time)).setText(info.getModifyTime());
        ((TextView) findViewById(R.id.tv_audit_reason)).setText(info.getAuditReason());
        // An already-read result skips the request, so no result is set and the list is left
        // unchanged.
        if (presenter != null && !TextUtils.equals(info.getReadStatus(), AuthInfoResponse.STATUS_READ)) {
            ReadAuditParams params = new ReadAuditParams();
            params.setId(info.getId());
            presenter.requestReadAudit(params);
        }
    }

    @Override
    public void setPresenter(ReadAuditWrapper.Presenter presenter) {
        this.presenter = (ReadAuditPresenter) presenter;
    }

    @Override
    public void handleReadAudit(ReadAuditResponse readAuditResponse) {
        // Updates the local copy as well; only the result intent carries the change back to the
        // caller.
        info.setReadStatus(AuthInfoResponse.STATUS_READ);
        // Uses the code 1000 instead of RESULT_OK, so a receiver that tests for RESULT_OK would
        // not see this result.
        setResult(1000, new Intent().putExtra("read_TAG", info.getId()));
    }

    /**
     * Errors are ignored: the result stays unread and nothing is returned.
     */
    @Override
    public void handleError(boolean isOldRequest, String requestName, int code, String msg) {
    }
}
