// Stand-in for com.luck.picture.lib.entity.LocalMedia: one picked file, and the compressed copy
// made of it when the picker was asked to compress.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {

    private final String path;
    private final String compressPath;

    /**
     * compressPath: the compressed copy, or null when the file was not compressed.
     */
    public LocalMedia(String path, String compressPath) {
        this.path = path;
        this.compressPath = compressPath;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public boolean isCompressed() {
        return compressPath != null;
    }
}
