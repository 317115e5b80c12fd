/*
 * Stand-in for the picture selector's com.yalantis.ucrop.entity.LocalMedia (the picture selector
 * library is not served by a registry): one chosen file. Only the members the app calls; own code.
 */
package com.yalantis.ucrop.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private String path;
    private String compressPath;
    private boolean compressed;

    public LocalMedia(String path) {
        this.path = path;
        this.compressPath = path;
    }

    /** The chosen file. */
    public String getPath() {
        return path;
    }

    /** The compressed copy when isCompressed(), else the chosen file itself. */
    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }
}
