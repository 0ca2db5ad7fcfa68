/*
 * Text fields are added first, then each file entry goes through addFiles, and a running part
 * count decides whether a placeholder part is needed. addFiles flattens collections and turns
 * paths into File objects. createUploadRequest and createMultipartBody wrap the finished body in a
 * MultipartRequest, so its upload can be reported to a listener.
 */
package com.solmelio.gansu.common.config;

import android.text.TextUtils;

import com.solmelio.gansu.common.config.upload.MultipartRequest;

import java.io.File;
import java.net.URLConnection;
import java.util.Collection;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Builds multipart/form-data bodies: the plain fields, then the files. A file value may be a
 * path, a File or a collection of either; each file becomes a part named by its key.
 */
public class MultipartBodyUtils {

    /**
     * Entries with a null key or value are skipped and not counted; other values become text
     * through String.valueOf, e.g. {a=1, b=null} with no files gives the single part a=1.
     */
    public static RequestBody createMultipartBodyWithFiles(Map<String, ?> fields, Map<String, ?> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        int parts = 0;
        if (fields != null) {
            for (Map.Entry<String, ?> entry : fields.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    builder.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
                    parts++;
                }
            }
        }
        if (files != null) {
            for (Map.Entry<String, ?> entry : files.entrySet()) {
                // addFiles returns how many parts it added for this entry: zero, one, or several
                // for a collection.
                parts += addFiles(builder, entry.getKey(), entry.getValue());
            }
        }
        if (parts == 0) {
            // A multipart body needs at least one part.
            builder.addFormDataPart("", "");
        }
        return builder.build();
    }

    public static MultipartRequest createUploadRequest(Map<String, ?> fields, Map<String, ?> files,
                                                       HttpClient.UploadProgressListener listener) {
        return new MultipartRequest(createMultipartBodyWithFiles(fields, files), listener);
    }

    /**
     * Gives the same result as createUploadRequest; both names build the same body and wrapper.
     */
    public static MultipartRequest createMultipartBody(Map<String, ?> fields, Map<String, ?> files,
                                                       HttpClient.UploadProgressListener listener) {
        return createUploadRequest(fields, files, listener);
    }

    private static int addFiles(MultipartBody.Builder builder, String name, Object value) {
        if (value == null || name == null) {
            return 0;
        }
        // Each item of a collection is added under the same name, so ["/x/a.png", someFile] can
        // add two parts, and nested collections are flattened the same way.
        if (value instanceof Collection) {
            int count = 0;
            for (Object item : (Collection<?>) value) {
                count += addFiles(builder, name, item);
            }
            return count;
        }
        // A File is used as is and a non-empty String is read as a path; any other type leaves
        // file null and adds nothing below.
        File file = value instanceof File ? (File) value : null;
        if (file == null && value instanceof String && !TextUtils.isEmpty((String) value)) {
            file = new File((String) value);
        }
        // isFile() is false for directories and for paths that do not exist, so both fall through
        // to this branch.
        if (file == null || !file.isFile()) {
            if (value instanceof String && !TextUtils.isEmpty((String) value)) {
                // Not a local file (e.g. an uploaded file's URL): sent as a plain field.
                builder.addFormDataPart(name, (String) value);
                return 1;
            }
            return 0;
        }
        // The content type is guessed from the file name's extension; when no type is known,
        // application/octet-stream is sent.
        String type = URLConnection.guessContentTypeFromName(file.getName());
        MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
        builder.addFormDataPart(name, file.getName(), RequestBody.create(mediaType, file));
        return 1;
    }
}
