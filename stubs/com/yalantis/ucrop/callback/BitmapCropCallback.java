/*
 * Stand-in for uCrop's BitmapCropCallback (com.yalantis.ucrop, the fork PictureSelector uses; not
 * served by any registry): the result of a BitmapCropTask.
 */
package com.yalantis.ucrop.callback;

import android.net.Uri;

public interface BitmapCropCallback {
    void onBitmapCropped(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight);

    void onCropFailure(Throwable t);
}
