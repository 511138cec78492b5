/*
 * Loads image files scaled down by a power-of-two sample size, and rotates bitmaps. Decoding takes
 * two passes over the same Options object. A bounds-only pass fills outWidth and outHeight,
 * calculateInSampleSize picks the factor from them, and a second, real decode uses that factor.
 */
package com.selvelix.erp.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix

class BitmapUtils {

    companion object {

        /**
         * 根据采样率读取图片文件
         */
        @JvmStatic
        fun decodeSampleBitmapFromFile(
            imagePath: String?,
            reqWidth: Int,
            reqHeight: Int
        ): Bitmap {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true//设置成了true,不占用内存，只获取bitmap宽高
            BitmapFactory.decodeFile(imagePath, options)
            // This relies on outWidth and outHeight filled in by the bounds-only pass above.
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)
            options.inJustDecodeBounds = false
            return BitmapFactory.decodeFile(imagePath, options)
        }

        /**
         * 根据需求的宽和高以及图片实际的宽和高计算inSampleSize
         */
        @JvmStatic
        fun  calculateInSampleSize(option: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
            val width = option.outWidth
            val height = option.outHeight
            var inSampleSize = 1
            // If the image already fits within both requested sizes, the factor stays 1.
            if (height > reqHeight || width > reqWidth) {
                val halfWidth: Int = width / 2
                val halfHeight: Int = height / 2
                // Doubling stops once either halved dimension would drop to or below its request.
                // Example: for a 4000x3000 image with a 1000x1000 request, the halves are
                // 2000x1500. At factor 1, 1500>1000 and 2000>1000, so the factor becomes 2. At
                // factor 2, 750>1000 fails, so the result is 2 and the decoded image is 2000x1500.
                while (halfHeight / inSampleSize > reqHeight && halfWidth / inSampleSize > reqWidth) {
                    inSampleSize *= 2
                }
            }
            return inSampleSize
        }


        /**
         * 旋转bitmap
         * @param rotate：旋转角度,单位为度.顺时针旋转
         */
        @JvmStatic
        fun rotationBitmap(bitmap: Bitmap, rotate: Float): Bitmap {
            val matrix = Matrix()
            matrix.postRotate(rotate)
            // With a rotation matrix, the output is sized to the rotated bounds, so a 90 degree
            // turn swaps width and height. Passing false for filter turns off bilinear filtering.
            val newBitmap = Bitmap.createBitmap(
                bitmap, 0, 0, bitmap.width, bitmap.height, matrix,
                false
            )
            // The input is recycled here unless it is itself returned, so callers must use only the returned bitmap.
            if (newBitmap !== bitmap) {
                bitmap.recycle()
            }
            return newBitmap
        }

    }
}
