/*
 * Holds one media item for upload: a local file path, an optional remote url, an optional type
 * string and an upload state. getType picks the kind from the type string first, then from the
 * local file's extension, and falls back to image. getPath prefers the url over the local path.
 */
package com.cyrevel.fxmd.evaluation.manager;

import android.text.TextUtils;

public class MediaResBean {
    public static final int TYPE_NO = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    private String type, localPath, url;
    /**
     * Holds one of the UploadTool STATE_* values; UploadTool writes it as the item moves through
     * an upload.
     */
    private int state;

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public MediaResBean() {
    }

    public MediaResBean(String localPath) {
        this.localPath = localPath;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * A non-empty type string decides alone, even when it is neither "image" nor "video"; the
     * extension is then not checked. For example, type "audio" with path "a.mp4" gives TYPE_IMAGE.
     * TYPE_NO is never returned.
     */
    public int getType() {
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("image")) {
                return TYPE_IMAGE;
            } else if (type.equals("video")) {
                return TYPE_VIDEO;
            }
        } else if (!TextUtils.isEmpty(localPath)) {
            // Only the listed all-lower and all-upper spellings match. Any other path, or no path
            // at all, ends at the image fallback below.
            if (localPath.endsWith(".png")
                    || localPath.endsWith(".jpg")
                    || localPath.endsWith(".jpeg")
                    || localPath.endsWith(".PNG")
                    || localPath.endsWith(".JPG")
                    || localPath.endsWith(".JPEG")
            ) {
                return TYPE_IMAGE;
            } else if (localPath.endsWith(".mp4") || localPath.endsWith(".MP4")) {
                return TYPE_VIDEO;
            }
        }
        return TYPE_IMAGE;
    }

    public String getPath() {
        // An empty url means nothing has been uploaded yet, so the local file is used.
        if (TextUtils.isEmpty(url)) return localPath;
        return url;
    }

    /**
     * Writes the local path, not the url, even though getPath may return the url.
     */
    public void setPath(String localPath) {
        this.localPath = localPath;
    }

    public String getUrl() {
        return url;
    }

    /**
     * getType only yields image or video, so the result is always one of these two words.
     */
    public String getTypeString() {
        int type = getType();
        if (type == TYPE_IMAGE) {
            return "image";
        } else if (type == TYPE_VIDEO) {
            return "video";
        }
        return "image";
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
