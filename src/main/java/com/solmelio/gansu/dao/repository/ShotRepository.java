/*
 * Exposes the ShootApi endpoints for submitting snapshots, listing them, reading details, and
 * adding or listing comments. Each method builds its request from a params object and hands the
 * Retrofit call to FileDownloader.executeForResponse with the expected result type. submitShot
 * alone sends a multipart body that carries an upload progress listener. The service field comes
 * from BaseApi, which the constructor configures with ShootApi.class.
 */
package com.solmelio.gansu.dao.repository;

import android.content.Context;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.HttpClient;
import com.solmelio.gansu.common.config.MultipartBodyUtils;
import com.solmelio.gansu.common.config.upload.MultipartRequest;
import com.solmelio.gansu.dao.api.FileDownloader;
import com.solmelio.gansu.dao.api.ShootApi;
import com.solmelio.gansu.dao.model.params.shot.AddShotCommentParams;
import com.solmelio.gansu.dao.model.params.shot.ListParams;
import com.solmelio.gansu.dao.model.params.shot.ShotCommentListParams;
import com.solmelio.gansu.dao.model.params.shot.ShotDetailsParams;
import com.solmelio.gansu.dao.model.params.shot.ShotSubmitParams;
import com.solmelio.gansu.dao.model.response.shot.CommentResponse;
import com.solmelio.gansu.dao.model.response.shot.ShotBean;
import com.solmelio.gansu.dao.model.response.shot.ShotListResoponse;

import java.util.HashMap;

public class ShotRepository extends BaseApi<ShootApi> {
    public ShotRepository(Context context) {
        super(context, ShootApi.class);
    }

    public CommonResponse submitShot(ShotSubmitParams params,HttpClient.UploadProgressListener uploadProgressListener) {
        HashMap<String, Object> formData = new HashMap<>();
        // Files go in under the form key "files". The listener passed to createUploadRequest
        // receives upload progress for the combined body.
        formData.put("files", params.getFiles());
        final MultipartRequest requestBody = MultipartBodyUtils.createUploadRequest(params.getMapNotNull(), formData, uploadProgressListener);
        return FileDownloader.executeForResponse(CommonResponse.class,service.addShoot(requestBody));
    }

    /**
     * Reads getShootList (everyone's snapshots). shotListByUser takes the same ListParams and result
     * type but reads getMyShootList (the signed-in user's).
     */
    public ShotListResoponse shotList(ListParams params) {
        return FileDownloader.executeForResponse(ShotListResoponse.class,service.getShootList(params.getMapNotNull()));
    }

    /**
     * Takes ListParams like shotList but reads getMyShootCommentList. shotCommentList instead
     * reads getShootCommentList with ShotCommentListParams, and both return CommentResponse.
     */
    public CommentResponse shotComments(ListParams params) {
        return FileDownloader.executeForResponse(CommentResponse.class,service.getMyShootCommentList(params.getMapNotNull()));
    }

    public CommentResponse shotCommentList(ShotCommentListParams params) {
        return FileDownloader.executeForResponse(CommentResponse.class,service.getShootCommentList(params.getMapNotNull()));
    }

    public ShotBean shotDetails(ShotDetailsParams params) {
        return FileDownloader.executeForResponse(ShotBean.class,service.getShootDetail(params.getMapNotNull()));
    }

    public ShotListResoponse shotListByUser(ListParams params) {
        return FileDownloader.executeForResponse(ShotListResoponse.class,service.getMyShootList(params.getMapNotNull()));
    }

    /**
     * Posts a comment, and the reply is read as the generic CommonResponse, the same type that
     * submitShot returns.
     */
    public CommonResponse addShotComment(AddShotCommentParams params) {
        return FileDownloader.executeForResponse(CommonResponse.class,service.addShootComment(params.getMapNotNull()));
    }
}
