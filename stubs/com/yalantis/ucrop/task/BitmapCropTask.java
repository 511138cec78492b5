/*
 * Stand-in for uCrop's BitmapCropTask (com.yalantis.ucrop, the fork PictureSelector uses; not
 * served by any registry): crops a bitmap in the background and writes the result. The crop
 * frame is mapped onto the bitmap through the ImageState (rotation first, then offset and scale)
 * and kept inside it; the result is scaled to fit the CropParameters' maximum size and written
 * to their output. The callback runs on the main thread: onBitmapCropped with the output uri, the
 * crop's offset in bitmap pixels and the written size, or onCropFailure. A cancelled task
 * reports nothing.
 */
package com.yalantis.ucrop.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.os.AsyncTask;

import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.model.CropParameters;
import com.yalantis.ucrop.model.ImageState;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BitmapCropTask extends AsyncTask<Void, Void, Throwable> {
    private final Context context;
    private final Bitmap bitmap;
    private final ImageState imageState;
    private final CropParameters cropParameters;
    private final BitmapCropCallback callback;
    private int[] result;

    public BitmapCropTask(Context context, Bitmap bitmap, ImageState imageState,
                          CropParameters cropParameters, BitmapCropCallback callback) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.bitmap = bitmap;
        this.imageState = imageState;
        this.cropParameters = cropParameters;
        this.callback = callback;
    }

    @Override
    protected Throwable doInBackground(Void... params) {
        try {
            result = cropAndSave(context, bitmap, imageState, cropParameters);
            return null;
        } catch (Exception | OutOfMemoryError e) {
            return e;
        }
    }

    @Override
    protected void onPostExecute(Throwable error) {
        if (callback == null) {
            return;
        }
        if (error != null) {
            callback.onCropFailure(error);
        } else {
            callback.onBitmapCropped(outputUri(cropParameters), result[0], result[1], result[2], result[3]);
        }
    }

    /**
     * Crops and writes at once (on the calling thread).
     *
     * @return offset x and y of the crop in bitmap pixels, and width and height of the written image
     */
    public static int[] cropAndSave(Context context, Bitmap bitmap, ImageState state, CropParameters params)
            throws IOException {
        if (bitmap == null) {
            throw new IllegalArgumentException("no bitmap to crop");
        }
        Bitmap source = bitmap;
        if (state.getCurrentAngle() % 360 != 0) {
            Matrix rotation = new Matrix();
            rotation.setRotate(state.getCurrentAngle());
            source = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), rotation, true);
        }
        float scale = state.getCurrentScale() > 0 ? state.getCurrentScale() : 1f;
        RectF crop = state.getCropRect();
        RectF image = state.getCurrentImageRect();
        int left = Math.max(0, Math.round((crop.left - image.left) / scale));
        int top = Math.max(0, Math.round((crop.top - image.top) / scale));
        int right = Math.min(source.getWidth(), Math.round((crop.right - image.left) / scale));
        int bottom = Math.min(source.getHeight(), Math.round((crop.bottom - image.top) / scale));
        if (right <= left || bottom <= top) {
            throw new IllegalArgumentException("the crop frame lies outside the image");
        }
        Bitmap out = Bitmap.createBitmap(source, left, top, right - left, bottom - top);
        int maxX = params.getMaxResultImageSizeX();
        int maxY = params.getMaxResultImageSizeY();
        if (maxX > 0 && maxY > 0 && (out.getWidth() > maxX || out.getHeight() > maxY)) {
            float f = Math.min(maxX / (float) out.getWidth(), maxY / (float) out.getHeight());
            out = Bitmap.createScaledBitmap(out, Math.max(1, Math.round(out.getWidth() * f)),
                    Math.max(1, Math.round(out.getHeight() * f)), true);
        }
        Uri output = outputUri(params);
        try (OutputStream stream = openOutput(context, output)) {
            Bitmap.CompressFormat format = params.getCompressFormat() != null
                    ? params.getCompressFormat() : Bitmap.CompressFormat.JPEG;
            if (!out.compress(format, params.getCompressQuality(), stream)) {
                throw new IOException("could not write " + output);
            }
        }
        return new int[]{left, top, out.getWidth(), out.getHeight()};
    }

    private static Uri outputUri(CropParameters params) {
        if (params.getContentImageOutputUri() != null) {
            return params.getContentImageOutputUri();
        }
        if (params.getImageOutputPath() == null) {
            throw new IllegalArgumentException("no output for the cropped image");
        }
        return Uri.fromFile(new File(params.getImageOutputPath()));
    }

    private static OutputStream openOutput(Context context, Uri uri) throws IOException {
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
            return new FileOutputStream(uri.getPath());
        }
        OutputStream stream = context.getContentResolver().openOutputStream(uri);
        if (stream == null) {
            throw new IOException("cannot open " + uri);
        }
        return stream;
    }
}
