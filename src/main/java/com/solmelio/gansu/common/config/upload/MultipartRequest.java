/*
 * Decorates another RequestBody, passing contentType and contentLength through to it. writeTo
 * either writes straight through or wraps the sink in a counting ForwardingSink that reports
 * cumulative bytes to the listener after each write.
 */
package com.solmelio.gansu.common.config.upload;

import com.solmelio.gansu.common.config.HttpClient;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * A request body (normally a multipart form) that reports how much of it has been written to the
 * upload listener.
 */
public class MultipartRequest extends RequestBody {

    private final RequestBody body;
    private final HttpClient.UploadProgressListener listener;

    public MultipartRequest(RequestBody body, HttpClient.UploadProgressListener listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // With no listener the body is written directly, with no counting or extra buffering.
        if (listener == null) {
            body.writeTo(sink);
            return;
        }
        // The total is read once up front; if it is -1 (unknown length), the done flag passed to
        // the listener stays false.
        final long total = contentLength();
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            long written = 0L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                // Example: a 1000-byte body written as chunks of 600 and 400 reports (600, 1000,
                // false) and then (1000, 1000, true).
                listener.onUploadProgress(written, total, total >= 0 && written >= total);
            }
        });
        body.writeTo(counting);
        // Flushing pushes bytes still held in the counting buffer into the real sink, so the last
        // progress report fires before writeTo returns.
        counting.flush();
    }
}
