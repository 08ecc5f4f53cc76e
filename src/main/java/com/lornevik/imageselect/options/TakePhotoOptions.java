/*
 * Photo-taking settings holding the FileProvider authority string, set and read through a chained
 * setter and getter.
 */
package com.lornevik.imageselect.options;

/**
 * 描述：拍照
 */
public class TakePhotoOptions extends BaseOptions<TakePhotoOptions> {
    //FileProvider 的 authority
    private String pathAuthority;

    public TakePhotoOptions setPathAuthority(String pathAuthority) {
        this.pathAuthority = pathAuthority;
        return this;
    }

    public String getPathAuthority() {
        return pathAuthority;
    }
}
