package com.rennevio.parent.requestbean.user.mine;

/**
 * Reply of /api/user/qiniu/getUploadToken: context is the upload token for the Qiniu SDK.
 */
public class QiniuToken {
    String status;
    String context;

    public String getStatus() {
        return status;
    }

    public String getContext() {
        return context;
    }
}
