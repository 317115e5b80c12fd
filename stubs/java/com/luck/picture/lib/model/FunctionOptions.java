/*
 * Stand-in for the picture selector's com.luck.picture.lib.model.FunctionOptions (the picture
 * selector library is not served by a registry): what to pick and how to compress it. Only the
 * members the app calls; own code.
 */
package com.luck.picture.lib.model;

public class FunctionOptions {
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int MODE_MULTIPLE = 1;
    public static final int MODE_SINGLE = 2;

    int type = TYPE_IMAGE;
    boolean compress;
    boolean enablePixelCompress = true;
    boolean enableQualityCompress = true;
    int maxSelectNum = 9;
    int selectMode = MODE_MULTIPLE;
    boolean showCamera = true;
    boolean enableCrop;
    int recordVideoDefinition = 1;
    int maxB;
    int compressW;
    int compressH;

    public void setType(int type) {
        this.type = type;
    }

    public void setCompressW(int compressW) {
        this.compressW = compressW;
    }

    public void setCompressH(int compressH) {
        this.compressH = compressH;
    }

    /**
     * Setters of a gallery screen the system picker does not have (preview, GIFs, grid columns,
     * immersive bars, the count on the done button, compression grade and engine) are accepted
     * and have no effect.
     */
    public static class Builder {
        private final FunctionOptions options = new FunctionOptions();

        /** 1 pictures, 2 videos. */
        public Builder setType(int type) {
            options.type = type;
            return this;
        }

        public Builder setCompress(boolean compress) {
            options.compress = compress;
            return this;
        }

        /** Compressing scales pictures down to fit setCompressW x setCompressH. */
        public Builder setEnablePixelCompress(boolean enable) {
            options.enablePixelCompress = enable;
            return this;
        }

        /** Compressing lowers the JPEG quality until the file fits setMaxB bytes. */
        public Builder setEnableQualityCompress(boolean enable) {
            options.enableQualityCompress = enable;
            return this;
        }

        public Builder setMaxSelectNum(int maxSelectNum) {
            options.maxSelectNum = maxSelectNum;
            return this;
        }

        /** 1 several files, 2 one file. */
        public Builder setSelectMode(int selectMode) {
            options.selectMode = selectMode;
            return this;
        }

        /** Offer the camera beside the picker. */
        public Builder setShowCamera(boolean showCamera) {
            options.showCamera = showCamera;
            return this;
        }

        public Builder setEnablePreview(boolean enablePreview) {
            return this;
        }

        /** Crop pictures to the centred square. */
        public Builder setEnableCrop(boolean enableCrop) {
            options.enableCrop = enableCrop;
            return this;
        }

        /** A round crop is the square crop, shown round by the caller. */
        public Builder setCircularCut(boolean circularCut) {
            return this;
        }

        public Builder setPreviewVideo(boolean previewVideo) {
            return this;
        }

        /** The camera's video quality: 0 low, 1 high. */
        public Builder setRecordVideoDefinition(int definition) {
            options.recordVideoDefinition = definition;
            return this;
        }

        public Builder setGif(boolean gif) {
            return this;
        }

        public Builder setMaxB(int maxB) {
            options.maxB = maxB;
            return this;
        }

        public Builder setGrade(int grade) {
            return this;
        }

        public Builder setImageSpanCount(int count) {
            return this;
        }

        public Builder setCompressFlag(int flag) {
            return this;
        }

        public Builder setCompressW(int compressW) {
            options.compressW = compressW;
            return this;
        }

        public Builder setCompressH(int compressH) {
            options.compressH = compressH;
            return this;
        }

        public Builder setImmersive(boolean immersive) {
            return this;
        }

        public Builder setNumComplete(boolean numComplete) {
            return this;
        }

        public FunctionOptions create() {
            return options;
        }
    }
}
