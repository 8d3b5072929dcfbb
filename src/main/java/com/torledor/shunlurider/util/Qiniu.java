/*
 * get returns one shared instance. upload asks uploadManager for a manager that matches the
 * current base URL, starts a put under a key from newKey, and returns an Upload. That Upload's
 * done and setUploadListener meet in deliver, which calls the listener whichever side comes first.
 */
package com.torledor.shunlurider.util;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.collect.Config;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.torledor.go.common.net.Http;

import java.net.URI;
import java.util.UUID;

/**
 * Uploads files with the Qiniu SDK (form upload) to the upload host, which is the backend's own
 * host and port over http (Http.baseUrl()). The listener hears on the main thread.
 */
public class Qiniu {

    private static Qiniu instance;

    /**
     * Cached together with uploadHost; both change together under the lock of uploadManager.
     */
    private UploadManager uploadManager;

    /**
     * The host:port the manager uploads to.
     */
    private String uploadHost;

    private Qiniu() {
        // No upload statistics are kept or sent to Qiniu's log server.
        Config.isRecord = false;
        Config.isUpload = false;
    }

    public static synchronized Qiniu get() {
        if (instance == null) {
            instance = new Qiniu();
        }
        return instance;
    }

    /**
     * Starts uploading the file at localPath under a new key; set the listener on the result.
     */
    public Upload upload(String localPath, String token) {
        Upload upload = new Upload();
        // The completion callback keeps only key and info; the response body is not used.
        uploadManager().put(localPath, newKey(localPath), token, (key, info, response) -> upload.done(key, info), null);
        return upload;
    }

    /**
     * The manager for the backend's current host and port; a new one when the base URL changed.
     */
    private synchronized UploadManager uploadManager() {
        URI base = URI.create(Http.baseUrl());
        // getPort is -1 when the URL has no port: a base with host h and port 8080 gives h:8080,
        // and one with no port gives just h.
        String host = base.getPort() == -1 ? base.getHost() : base.getHost() + ":" + base.getPort();
        // uploadHost starts null, so the first call always builds a manager.
        if (!host.equals(uploadHost)) {
            Configuration configuration = new Configuration.Builder()
                    .zone(new FixedZone(new String[]{host}))
                    .useHttps(false)
                    .build();
            uploadManager = new UploadManager(configuration);
            uploadHost = host;
        }
        return uploadManager;
    }

    /**
     * A unique key that keeps the file's extension.
     */
    private static String newKey(String localPath) {
        // A random UUID without dashes, which is 32 hex characters.
        String key = UUID.randomUUID().toString().replace("-", "");
        if (localPath != null) {
            int dot = localPath.lastIndexOf('.');
            // Only a dot in the last path segment counts: a/b.c/photo gets no extension and
            // a/photo.jpg gets .jpg. With no slash, lastIndexOf gives -1, so any dot counts.
            if (dot > localPath.lastIndexOf('/')) {
                key += localPath.substring(dot);
            }
        }
        return key;
    }

    /**
     * One upload under way. The SDK reports on the main thread, or at once from put() when it
     * refuses the file or the token, before any listener is set: the outcome is then kept for
     * the listener.
     */
    public static class Upload {

        private OnUploadListener uploadListener;

        private ResponseInfo info;

        private String key;

        public Upload setUploadListener(OnUploadListener uploadListener) {
            this.uploadListener = uploadListener;
            deliver();
            return this;
        }

        private void done(String key, ResponseInfo info) {
            this.key = key;
            this.info = info;
            deliver();
        }

        private void deliver() {
            // Waits until both a listener and an outcome exist, so whichever of done and
            // setUploadListener comes second delivers.
            if (uploadListener == null || info == null) {
                return;
            }
            OnUploadListener listener = uploadListener;
            // Cleared before the call so a later done can't reach this listener a second time; a
            // listener set again still gets the kept outcome.
            uploadListener = null;
            if (info.isOK()) {
                listener.success(key);
            } else {
                // error can be null on failure, in which case the whole ResponseInfo text is
                // passed instead.
                listener.failed(info.error != null ? info.error : info.toString());
            }
        }
    }

    public interface OnUploadListener {
        void failed(String error);

        /**
         * @param key the stored file's key, to append to the domain
         */
        void success(String key);
    }
}
