/*
 * Stand-in for uCrop's CropParameters (com.yalantis.ucrop, the fork PictureSelector uses; not
 * served by any registry): how a BitmapCropTask writes its result. The result is scaled down to
 * fit maxResultImageSizeX x maxResultImageSizeY (when both are above 0) and written with the
 * format and quality to contentImageOutputUri, else to imageOutputPath. The task gets the bitmap
 * itself, so the input path and the EXIF data (the app passes null) are not kept.
 */
package com.yalantis.ucrop.model;

import android.graphics.Bitmap;
import android.net.Uri;

public class CropParameters {
    private final int maxResultImageSizeX;
    private final int maxResultImageSizeY;
    private final Bitmap.CompressFormat compressFormat;
    private final int compressQuality;
    private final String imageOutputPath;
    private Uri contentImageInputUri;
    private Uri contentImageOutputUri;

    public CropParameters(int maxResultImageSizeX, int maxResultImageSizeY,
                          Bitmap.CompressFormat compressFormat, int compressQuality,
                          String imageInputPath, String imageOutputPath, Object exifInfo) {
        this.maxResultImageSizeX = maxResultImageSizeX;
        this.maxResultImageSizeY = maxResultImageSizeY;
        this.compressFormat = compressFormat;
        this.compressQuality = compressQuality;
        this.imageOutputPath = imageOutputPath;
    }

    public int getMaxResultImageSizeX() {
        return maxResultImageSizeX;
    }

    public int getMaxResultImageSizeY() {
        return maxResultImageSizeY;
    }

    public Bitmap.CompressFormat getCompressFormat() {
        return compressFormat;
    }

    public int getCompressQuality() {
        return compressQuality;
    }

    public String getImageOutputPath() {
        return imageOutputPath;
    }

    public Uri getContentImageInputUri() {
        return contentImageInputUri;
    }

    public void setContentImageInputUri(Uri uri) {
        contentImageInputUri = uri;
    }

    public Uri getContentImageOutputUri() {
        return contentImageOutputUri;
    }

    public void setContentImageOutputUri(Uri uri) {
        contentImageOutputUri = uri;
    }
}
