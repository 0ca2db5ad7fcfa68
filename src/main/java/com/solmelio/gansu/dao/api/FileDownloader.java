/*
 * Runs Retrofit calls synchronously on the calling thread and reports their outcome in response
 * objects instead of throwing. downloadFile streams a ResponseBody into a temporary file beside
 * the target, renames it onto the target path, and then tells the listener the download is
 * complete. That listener is also set on the shared HttpClient instance. executeForResponse
 * returns the typed body, or fills a reflectively created instance with a code and message when
 * the request fails. executeQuietly runs a call and discards its result.
 */
package com.solmelio.gansu.dao.api;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.config.HttpClient;
import com.solmelio.gansu.common.util.LogUtils;
import com.solmelio.gansu.dao.model.response.main.DownloadResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * @Description: 网络下载
 */
public class FileDownloader {


    /**
     * 1.判断文件是否存在
     * 2a.如果存在，删除文件，准备重新下载
     * 2b.如果不存在，生成目录
     *
     * @param file 目标文件
     */
    private static void prepareFile(File file) {
        // 判断文件是否存在
        if (file.exists()) {
            // 删除文件,重新下载
            file.delete();
        } else {
            // 生成目录
            File pathFile = file.getParentFile();
            if (!pathFile.exists()) {
                // 递归生成目录
                pathFile.mkdirs();
            }
        }
    }

    /**
     * 下载文件（同步执行）
     *
     * @param path 文件保存的地址
     */
    public static DownloadResponse downloadFile(Call<ResponseBody> call, String path, HttpClient.DownloadProgressListener listener) {
        DownloadResponse response = new DownloadResponse();
        try {
            // Set on the shared HttpClient singleton before execute, so the listener is in place
            // while this request runs.
            HttpClient.getInstance().setDownloadListener(listener);
            Response<ResponseBody> responseBody = call.execute();
            // Statuses outside 2xx return at once with the HTTP code and message, and the target
            // file is left untouched.
            if (!responseBody.isSuccessful()) {
                response._responseCode = responseBody.code();
                response._response = responseBody.message();
                response._success = false;
                return response;
            }

            ResponseBody responseBodyData = responseBody.body();
            File file = new File(path);
            prepareFile(file);

            // 使用临时文件
            File tempFile = File.createTempFile(file.getName(), ".tmp", file.getParentFile());
            // createTempFile has just made this file, so prepareFile takes its exists branch and
            // deletes it; the FileOutputStream below creates it again.
            prepareFile(tempFile);
            byte[] buf = new byte[1024];
            int length = 0;

            try (InputStream fileIn = responseBodyData.byteStream();
                 FileOutputStream fileOut = new FileOutputStream(tempFile)) {
                // read returns -1 at end of stream, so a 2500-byte body is written as 1024, 1024
                // and 452 bytes.
                while ((length = fileIn.read(buf)) > 0) {
                    fileOut.write(buf, 0, length);
                }
                fileOut.flush();
            }

            // 修改下载后的文件名和文件后缀
            tempFile.renameTo(file);
            if (null != listener) {
                listener.onDownloadProgress(file.length(), file.length(), true);
            }

            response.statusOK();
            return response;


        } catch (IOException e) {
            // Only IOException is turned into a result here, with code -500 and the exception
            // message.
            response._success = false;
            response._responseCode = -500;
            response._response = e.getMessage();
        }
        return response;
    }


    /**
     * 以response执行
     */
    @SuppressWarnings("unchecked")
    public static <T extends BaseResponse> T executeForResponse(Class<T> clazz, Call call) {
        T body = null;
        try {
            // Needs an accessible no-arg constructor; otherwise the reflection exceptions are
            // caught below and null is returned.
            body = clazz.newInstance();
            Response results = call.execute();
            if (!results.isSuccessful()) {
                LogUtils.log(results.errorBody().string());
                body._responseCode = results.code();
                // For example, 404 gives the offline-or-deleted message, while 302 or 503 give the
                // generic load-error message.
                if (body._responseCode >= 400 && body._responseCode < 500) {
                    body._response = "数据已下线或已删除";
                } else {
                    body._response = "数据加载异常";
                }
                return body;
            }
            // A null body also lands here, which returns the blank instance without setting its
            // code or success flag.
            if (!(results.body() instanceof BaseResponse)) {
                LogUtils.log("返回值未继承自BaseResponse");
                return body;
            }

            // The cast is erased, so a body whose type differs from clazz only fails with
            // ClassCastException in the caller.
            body = (T) results.body();
            body._responseCode = results.code();
            body._success = true;
            return body;

        } catch (IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
        } catch (IOException | RuntimeException e) {
            LogUtils.log(e.getMessage());
            if (body != null) {

                body._responseCode = 500;
                // ConnectException extends SocketException, so it is tested first to keep its own
                // message.
                if (e instanceof UnknownHostException) {
                    body._response = "网络异常";
                } else if (e instanceof ConnectException) {
                    body._response = "网络异常";
                } else if (e instanceof SocketException) {
                    body._response = "服务异常";
                } else if (e instanceof SocketTimeoutException) {
                    body._response = "网络超时";
                } else {
                    body._response = "数据加载异常";
                }
            }

        }
        return body;
    }


    /**
     * 直接执行Call
     *
     * @param call 要执行的请求
     */
    public static void executeQuietly(Call call) {
        // Runs synchronously and drops the Response; only IOException is caught, and other
        // exceptions reach the caller.
        try {
            call.execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


}
