/*
 * Plain holder for an update check's version, notes, download link and force flag.
 */
package com.rennevio.parent.util.update;

/**
 * 下载更新APK类，对应接口请求返回数据
 */
public class UpdateData {
    public String serverVersion;
    public String updateDescription;
    public String apkUrl;
    public boolean forceUpgrade;
}
