/*
 * Stand-in for uCrop's crop screen (com.yalantis.ucrop, the fork PictureSelector uses; not served
 * by any registry). It shows no crop frame: on start it decodes the source, turns it upright by its
 * EXIF orientation, takes the largest centred frame of the requested aspect ratio (the whole
 * image without one), writes it to the destination (PNG if the destination ends in .png, else
 * JPEG at the requested quality, 90 by default) and returns the result as UCrop describes.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.yalantis.ucrop.model.CropParameters;
import com.yalantis.ucrop.model.ImageState;
import com.yalantis.ucrop.task.BitmapCropTask;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri source = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri destination = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            if (source == null || destination == null) {
                throw new IllegalArgumentException("source or destination uri missing");
            }
            Bitmap bitmap = decode(source);
            int degrees = exifDegrees(source);
            // The task turns the bitmap first, so the frame is placed on the upright image.
            float imageWidth = degrees % 180 == 0 ? bitmap.getWidth() : bitmap.getHeight();
            float imageHeight = degrees % 180 == 0 ? bitmap.getHeight() : bitmap.getWidth();
            float ratioX = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f);
            float ratioY = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f);
            float width = imageWidth;
            float height = imageHeight;
            if (ratioX > 0 && ratioY > 0) {
                if (width / height > ratioX / ratioY) {
                    width = height * ratioX / ratioY;
                } else {
                    height = width * ratioY / ratioX;
                }
            }
            float left = (imageWidth - width) / 2f;
            float top = (imageHeight - height) / 2f;
            ImageState state = new ImageState(new RectF(left, top, left + width, top + height),
                    new RectF(0, 0, imageWidth, imageHeight), 1f, degrees);
            // The format follows the destination's suffix; uCrop instead takes it from its
            // compression-format option, JPEG by default, whatever the file is named.
            boolean png = destination.toString().toLowerCase(Locale.ROOT).endsWith(".png");
            CropParameters params = new CropParameters(0, 0,
                    png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG,
                    intent.getIntExtra(UCrop.Options.EXTRA_COMPRESSION_QUALITY, 90),
                    source.getPath(), destination.getPath(), null);
            params.setContentImageInputUri(source);
            params.setContentImageOutputUri(destination);
            int[] result = BitmapCropTask.cropAndSave(this, bitmap, state, params);
            setResult(RESULT_OK, new Intent()
                    .putExtra(MediaStore.EXTRA_OUTPUT, destination)
                    .putExtra(UCrop.EXTRA_OUTPUT_URI, destination)
                    .putExtra(UCrop.EXTRA_OUTPUT_OFFSET_X, result[0])
                    .putExtra(UCrop.EXTRA_OUTPUT_OFFSET_Y, result[1])
                    .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, result[2])
                    .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, result[3])
                    .putExtra(UCrop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, result[2] / (float) result[3]));
        } catch (Exception | OutOfMemoryError e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }

    private Bitmap decode(Uri uri) throws IOException {
        try (InputStream in = open(uri)) {
            // The whole image is decoded at full size, whereas uCrop samples large images down
            // while loading; an OutOfMemoryError from here ends in onCreate's catch and returns
            // RESULT_ERROR.
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("cannot decode " + uri);
            }
            return bitmap;
        }
    }

    private int exifDegrees(Uri uri) {
        try (InputStream in = open(uri)) {
            int orientation = new ExifInterface(in).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only the three rotation values map to angles; mirrored orientations such as
            // transpose or flip give 0 and stay mirrored, whereas uCrop also turns and flips
            // those.
            return orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        } catch (IOException e) {
            return 0;
        }
    }

    private InputStream open(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
            return new FileInputStream(uri.getPath());
        }
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        return in;
    }
}
