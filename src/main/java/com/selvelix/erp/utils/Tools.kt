/*
 * Static helpers that build date-range strings for statistics screens, format a cost ratio, drive
 * a scan-line animation, decode QR codes from camera frames or image files, correct image
 * orientation, and decide which service tabs to show. The QR decoders expect a MultiFormatReader
 * prepared by getMultiFormReader, because decodeWithState reuses the hints set on it.
 * getImageRotation reads the EXIF angle that rotateSavedImage applies. getServiceTabTitles builds
 * on getMaintenanceTabs, which asks isSupportSpotSpray and isSupportCoverSpray. Both of those read
 * the current user's spray tenant from UserManager. The decoding and file work is suspend and runs
 * on Dispatchers.IO.
 */
package com.selvelix.erp.utils

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.view.View
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.Lifecycle
import com.selvelix.erp.R
import com.selvelix.erp.RotatedImage
import com.selvelix.erp.bean.dto.LookupDto
import com.selvelix.erp.bean.dto.ServiceDto
import com.selvelix.erp.bean.enum_.SpotRepairType
import com.selvelix.erp.manager.UserManager
import com.selvelix.erp.string2Bigdecimal
import com.selvelix.erp.toDecimal2
import com.selvelix.erp.zxing.DecodeFormatManager
import com.selvelix.lib_base.utils.ScreenUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import java.math.BigDecimal
import java.util.Calendar
import java.util.EnumMap
import java.util.EnumSet
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class Tools {
    companion object {

        /**
         * 根据选择时间获取营业统计的起止时间
         */
        @JvmStatic
        fun getBusinessStatisticsTime(selectedTimeString: String?): Pair<String, String> {
            val calendar = Calendar.getInstance(Locale.CHINESE)
            val endTime = DatesUtils.formatDate(calendar.time, "yyyy-MM-dd")
            // The end is always today. The begin is the 1st of this month only when the selection
            // equals the current_month resource string, and otherwise it is today too. On day 15
            // of a month, current_month gives day 1 to day 15, and any other selection gives day
            // 15 to day 15.
            val beginTime = if (selectedTimeString == ResUtils.getString(R.string.current_month)) {
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                DatesUtils.formatDate(calendar.time, "yyyy-MM-dd")
            } else {
                DatesUtils.formatDate(calendar.time, "yyyy-MM-dd")
            }
            return Pair(beginTime, endTime)
        }

        /**
         * 返回当前月份1日和月末最后一天
         */
        @JvmStatic
        fun getSprayStatisticsTime(): Pair<String, String> {
            val startCal = Calendar.getInstance(Locale.CHINESE)
            val endCal = Calendar.getInstance(Locale.CHINESE)
            // Moving to day 1 before adding a month keeps the month from overflowing on the 31st.
            // Day 1 of next month minus one day then lands on this month's last day, for example
            // day 30 in a 30-day month.
            startCal[Calendar.DAY_OF_MONTH] = 1
            endCal[Calendar.DAY_OF_MONTH] = 1
            endCal.add(Calendar.MONTH, 1)
            endCal.add(Calendar.DATE, -1)
            return Pair(
                DatesUtils.formatDate(startCal.time, "yyyy-MM-dd"),
                DatesUtils.formatDate(endCal.time, "yyyy-MM-dd")
            )
        }


        /**
         * 返回当前月份，格式为 yyyy-MM
         */
        @JvmStatic
        fun getSprayStatisticeMonth(): String {
            val calendar = Calendar.getInstance(Locale.CHINESE)
            return DatesUtils.formatDate(calendar.time, "yyyy-MM")
        }


        /**
         * 成本占比，大于20%时显示具体百分比，否则显示<20%
         */
        @JvmStatic
        fun getCostRatioPercent(ratio: String?): String {
            // The ratio is a fraction, so it is scaled by 100. "0.35" becomes 35, which is above
            // 20, so it is formatted through toDecimal2 with a percent sign. "0.2" gives exactly
            // 20, which is not greater, so it shows "<20%".
            val decimal = string2Bigdecimal(ratio).multiply(BigDecimal(100))
            return if (decimal > BigDecimal(20)) {
                "${toDecimal2(decimal).toPlainString()}%"
            } else {
                "<20%"
            }
        }

        /**
         * Page显示状态
         */
        @JvmStatic
        fun isPageResumed(lifecycle: Lifecycle): Boolean {
            // True only in the RESUMED state, so a started but paused page counts as not shown.
            return lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        }

        /**
         * 获取扫描线动画
         */
        @JvmStatic
        fun getScanLineAnimation(targetView: View): ValueAnimator {
            // With a single value, translationY animates from the view's current translation to
            // 348dp.
            val translateY = PropertyValuesHolder.ofFloat(
                "translationY",
                ScreenUtils.dp2px(348f)
            )
            // 透明度动画
            val alpha = PropertyValuesHolder.ofKeyframe(
                "alpha",
                Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(0.25f, 1f),
                Keyframe.ofFloat(0.75f, 1f),
                Keyframe.ofFloat(1f, 0f)
            )

            return ObjectAnimator.ofPropertyValuesHolder(targetView, translateY, alpha).apply {
                duration = 2000
                // Repeats with no end, so the caller must cancel the animator to stop it.
                repeatCount = ValueAnimator.INFINITE
            }
        }

        /**
         * 从二维码识别图片中获取二维码
         */
        @JvmStatic
        suspend fun decodeBitmapQR(data: ByteArray, width: Int, height: Int, reader: MultiFormatReader): Result {
            return withContext(Dispatchers.IO) {
                // Uses the whole frame, starting at the origin at full width and height, with no
                // horizontal flip. Luminance is read from the front of the YUV buffer.
                val source = PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false)

                val bitmap = BinaryBitmap(HybridBinarizer(source))
                // decodeWithState throws when no code is found, and that exception reaches the
                // caller through withContext.
                return@withContext reader.decodeWithState(bitmap)
            }
        }

        /**
         * 获取图片的旋转角度
         */
        @JvmStatic
        fun getImageRotation(path: String): Int {
            // Stays 0 when the file cannot be read or has no orientation tag. Flipped or
            // transposed orientations also map to 0.
            var rotationDegrees = 0
            try {
                val exifInterface = ExifInterface(path)
                val orientation = exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED
                )
                rotationDegrees = when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270
                    else -> 0
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return rotationDegrees
        }

        /**
         * 修复Yuv转Bitmap图片旋转问题
         */
        @JvmStatic
        fun rotateImageArray(data: ByteArray, width: Int, height: Int, rotationDegrees: Int): RotatedImage {
            // Angles of 0 or angles that are not a multiple of 90 return the input array and size
            // unchanged.
            if (rotationDegrees == 0 || rotationDegrees % 90 != 0) {
                return RotatedImage(data, width, height)
            }

            val rotatedData = ByteArray(data.size)
            for (y in 0 until height) {
                for (x in 0 until width) {
                    // For 90, source pixel (x, y) goes to row x, column height-1-y of a grid that
                    // is height wide. With width 4 and height 2, pixel (0,0) lands at index
                    // 0*2+2-0-1 = 1. For 180, both axes are mirrored. For 270, output row x,
                    // column y takes the source pixel at (width-1-x, y).
                    when (rotationDegrees) {
                        90 -> rotatedData[x * height + height - y - 1] = data[x + y * width]
                        180 -> rotatedData[width * (height - y - 1) + width - x - 1] = data[x + y * width]
                        270 -> rotatedData[y + x * height] = data[width * y + width - x - 1]
                    }
                }
            }
            // For 90 and 270, width and height swap, matching the transposed layout written above.
            return RotatedImage(
                rotatedData,
                if (rotationDegrees == 180) width else height,
                if (rotationDegrees == 180) height else width
            )
        }

        /**
         * 按图片的EXIF方向旋转已保存的图片
         */
        @JvmStatic
        suspend fun rotateSavedImage(filePath: String?): Bitmap? = withContext(Dispatchers.IO) {
            // decodeFile yields null for a missing or undecodable file, and that null is returned
            // unchanged.
            var bitmap: Bitmap? = BitmapFactory.decodeFile(filePath)

            if (bitmap != null) {
                var rotation = 0
                if (filePath != null) {
                    rotation = getImageRotation(filePath)
                }

                if (rotation != 0) {
                    val matrix = Matrix()
                    // The rotation is about the bitmap's centre. createBitmap then fits the output
                    // to the rotated bounds, with filtering on.
                    matrix.postRotate(rotation.toFloat(), bitmap.width / 2f, bitmap.height / 2f)

                    val rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)

                    // The original is recycled only when createBitmap returned a new instance, so
                    // the bitmap that is returned is never the recycled one.
                    if (bitmap != rotatedBitmap) {
                        bitmap.recycle()
                        bitmap = rotatedBitmap
                    }
                }
            }
            bitmap
        }

        /**
         * 从相册图片中获取二维码
         */
        @JvmStatic
        suspend fun decodeImage(path: String?, reader: MultiFormatReader): Result {
            return withContext(Dispatchers.IO) {
                // The file is loaded through BitmapUtils with the arguments 512 and 512.
                val bitmap = BitmapUtils.decodeSampleBitmapFromFile(path, 512, 512)

                // Create a RGBLuminanceSource and binary bitmap
                val width = bitmap.width
                val height = bitmap.height
                // Holds one packed ARGB int per pixel, filled row by row with a stride of width.
                val pixels = IntArray(width * height)

                bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
                val source = RGBLuminanceSource(width, height, pixels)
                val binaryBitmap = BinaryBitmap(HybridBinarizer(source))

                // The bitmap is recycled whether the decode succeeds or throws. The Result, or the
                // exception, then leaves withContext.
                try {
                    reader.decodeWithState(binaryBitmap)
                } finally {
                    bitmap.recycle()
                }
            }
        }

        @JvmStatic
        fun getMultiFormReader(): MultiFormatReader {
            // Each call builds a fresh reader. It is limited to
            // DecodeFormatManager.QR_CODE_FORMATS and reads text as UTF-8.
            val multiFormatReader = MultiFormatReader()
            val hints: MutableMap<DecodeHintType, Any> = EnumMap(DecodeHintType::class.java)
            val decodeFormats: MutableCollection<BarcodeFormat> = EnumSet.noneOf(BarcodeFormat::class.java)
            decodeFormats.addAll(DecodeFormatManager.QR_CODE_FORMATS)
            hints[DecodeHintType.POSSIBLE_FORMATS] = decodeFormats
            hints[DecodeHintType.CHARACTER_SET] = "UTF-8"
            multiFormatReader.setHints(hints)
            return multiFormatReader
        }

        @JvmStatic
        fun getServiceTabTitles(service: ServiceDto?): Array<String> {
            // The order is the two fixed tabs, an accident tab when the service is in the accident
            // category, the maintenance tabs, and then four trailing tabs. An accident service
            // with only spot repair allowed gets 2+1+3+4 = 10 titles.
            val tabs: ArrayList<String> = arrayListOf("接车", "环检")
            if(service?.isAccidentServiceCategory == true) {
                tabs.add("事故")
            }
            tabs.addAll(Tools.getMaintenanceTabs(service?.businessChannel))
            tabs.addAll(arrayOf("配件", "质检", "更多", "结算"))
            return tabs.toTypedArray()
        }

        /**
         * 获取保养tab名称
         */
        @JvmStatic
        fun getMaintenanceTabs(businessChannel: LookupDto?): ArrayList<String> {
            // The first two tabs are always present. The spot-repair and cover-spray tabs depend
            // on the tenant configuration for the given channel.
            val tabs = ArrayList<String>()
            tabs.add("机修项目")
            tabs.add("整喷漆")
            if(isSupportSpotSpray(businessChannel)) {
                tabs.add("点修补")
            }
            if(isSupportCoverSpray(businessChannel)) {
                tabs.add("喷涂车衣")
            }
            return tabs
        }

        @JvmStatic
        fun isHeightLevelToNormal(): Boolean {
            val userBean = UserManager.instance.getUserBean()
            // A null user or tenant gives false. Only the tenant id "PHCX" gives true.
            return userBean?.sprayTenant?.tenantId == "PHCX"
        }

        /**
         * 是否支持点修补
         * 1. 优先读取服务级别配置，如果有配置则读本地的，没有的话在读取企业级别配置
         */
        @JvmStatic
        fun isSupportSpotSpray(businessChannel: LookupDto?): Boolean {
            val userBean = UserManager.instance.getUserBean()

            // The first channel config whose thirdChannel code equals the given channel's code is
            // used. If businessChannel is null, a config whose code is also null matches, because
            // null == null in Kotlin.
            val configuration = userBean?.sprayTenant?.sprayTenantThirdChannelConfigDtos?.firstOrNull { it.thirdChannel?.code == businessChannel?.code }
            // With no channel config, the tenant-wide spotRepairType decides. With one, only a
            // spot code of "A" enables it.
            if (configuration == null) {
                val spotRepairTypeCode = UserManager.instance.getUserBean()?.sprayTenant?.spotRepairType?.code
                return spotRepairTypeCode == SpotRepairType.SELVELIX.code
            } else {
                return configuration.spot?.code == "A"
            }
        }

        /**
         * 是否支持喷涂车衣
         * 1. 有服务级别配置时不支持，没有的话读取企业级别配置
         */
        @JvmStatic
        fun isSupportCoverSpray(businessChannel: LookupDto?): Boolean {
            val userBean = UserManager.instance.getUserBean()
            // Any matching channel config turns cover spray off. Without one, the tenant's
            // carCover code must be "Y".
            val serviceConfiguration = userBean?.sprayTenant?.sprayTenantThirdChannelConfigDtos?.firstOrNull { it.thirdChannel?.code == businessChannel?.code }
            return if (serviceConfiguration == null) {
                val carCover = UserManager.instance.getUserBean()?.sprayTenant?.carCover
                carCover?.code == "Y"
            } else {
                false
            }
        }
    }

}
