/*
 * Draws a camera scan overlay that dims everything outside a full-width crop rectangle and marks
 * its four corners with white strokes. onMeasure stores the content size and gives the baseline a
 * default value. It then builds the rectangle and the corner path, and setTargetAspectRatio and
 * setUIConfig rebuild both from the last measured width. The rectangle's height is that width
 * divided by the aspect ratio, and it is centred on the baseline. onDraw only reads the stored
 * rectangle and path, so both must be rebuilt before a redraw that should show new values.
 */
package com.selvelix.erp.view.scan

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.view.View
import com.selvelix.lib_base.utils.ScreenUtils
import com.luck.picture.lib.utils.SdkVersionUtils

class CameraOverlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        View(context, attrs, defStyleAttr) {
    /**
     * Vertical centre of the crop rectangle in view pixels; 0 counts as unset, so an explicit 0 is
     * also replaced by the content centre in onMeasure.
     */
    private var mTargetCropBaseline: Float = 0f
    private var mThisWidth: Int = 0
    private var mThisHeight: Int = 0
    private val mstrokeWidth: Float by lazy { ScreenUtils.dp2px( 2F) }
    private val mLinePaint: Paint by lazy {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = Color.WHITE
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = mstrokeWidth
        paint.strokeJoin = Paint.Join.MITER
        paint
    }
    private val mAreaPaint: Paint by lazy {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = Color.parseColor("#00ffffff")
        paint.style = Paint.Style.FILL
        paint
    }
    private var mTargetAspectRatio = 3f
    /**
     * The crop area in view coordinates, updated in place by setupCropBounds.
     */
    var mAreaRect: RectF = RectF()
    private val cornerLength = ScreenUtils.dp2px( 16F)
    private var mCropFrameCornerPath: Path = Path()

    /**
     * The rectangle rebuilt here still uses the width from the last measure; the new padding
     * reaches mThisWidth only when onMeasure runs again.
     */
    fun setUIConfig(config: UIConfig) {
        setTargetCropFrameBaseline(config.getTargetCropFrameBaseline())
        setTargetAspectRatio(config.getTargetAspectRatio(), false)//不提交新状态
        val hPadding = config.getHorizontalPadding()
        val vPadding = config.getVerticalPadding()
        setPadding(hPadding, vPadding, hPadding, vPadding)
        postInvalidate()
    }

    private fun setTargetCropFrameBaseline(h: Float) {
        mTargetCropBaseline = h
    }

    fun setTargetAspectRatio(targetAspectRatio: Float, post: Boolean = true) {
        mTargetAspectRatio = targetAspectRatio
        setupCropBounds()
        setupCropFrameCorner()
        if (post) {
            postInvalidate()
        }
    }

    /**
     * Example: content width 1000, ratio 3 and baseline 800 give height 333.3, top 633.3 and
     * bottom 966.7; the rectangle runs from paddingLeft to paddingLeft + 1000.
     */
    private fun setupCropBounds() {
        val crop_width = mThisWidth
        val crop_height = crop_width / mTargetAspectRatio

        val crop_left = paddingLeft.toFloat()
        val crop_right = crop_left + crop_width
        val crop_top = mTargetCropBaseline - crop_height / 2f
        val crop_bottom = crop_top + crop_height
        mAreaRect.set(crop_left, crop_top, crop_right, crop_bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        mThisWidth = widthSize - paddingLeft - paddingRight
        mThisHeight = heightSize - paddingTop - paddingBottom
        // Only a measure that finds the baseline unset fills it in; later measures keep that value
        // even if the height changes.
        if (mTargetCropBaseline == 0f) {
            mTargetCropBaseline = paddingTop.toFloat() + mThisHeight / 2f
        }
        setupCropBounds()
        setupCropFrameCorner()
    }

    /**
     * Each corner gets two strokes of cornerLength that start at the corner and run inward along
     * its two edges; a fresh Path replaces the old one.
     */
    private fun setupCropFrameCorner() {
        val cornerPath = Path()
        cornerPath.moveTo(mAreaRect.left, mAreaRect.top)
        cornerPath.rLineTo(0f, cornerLength)
        cornerPath.moveTo(mAreaRect.left, mAreaRect.top)
        cornerPath.rLineTo(cornerLength, 0f)

        cornerPath.moveTo(mAreaRect.right, mAreaRect.top)
        cornerPath.rLineTo(0f, cornerLength)
        cornerPath.moveTo(mAreaRect.right, mAreaRect.top)
        cornerPath.rLineTo(-cornerLength, 0f)


        cornerPath.moveTo(mAreaRect.left, mAreaRect.bottom)
        cornerPath.rLineTo(0f, -cornerLength)
        cornerPath.moveTo(mAreaRect.left, mAreaRect.bottom)
        cornerPath.rLineTo(cornerLength, 0f)

        cornerPath.moveTo(mAreaRect.right, mAreaRect.bottom)
        cornerPath.rLineTo(0f, -cornerLength)
        cornerPath.moveTo(mAreaRect.right, mAreaRect.bottom)
        cornerPath.rLineTo(-cornerLength, 0f)

        mCropFrameCornerPath = cornerPath
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Clipping out the crop area keeps the dim fill outside it, and restore lifts the clip so
        // the corner strokes, centred on the rectangle edges, are drawn whole.
        canvas.save()

        // SdkVersionUtils.isP() selects between clipOutRect and the DIFFERENCE region op; both
        // leave mAreaRect out of the fill.
        if (SdkVersionUtils.isP()) {
            canvas.clipOutRect(mAreaRect)
        } else {
            canvas.clipRect(mAreaRect, Region.Op.DIFFERENCE)
        }
        canvas.drawColor(Color.parseColor("#80333333"))
        canvas.restore()
        canvas.drawPath(mCropFrameCornerPath, mLinePaint)//边框

        canvas.drawRect(mAreaRect, mAreaPaint)
    }

    /**
     * Chained settings holder that setUIConfig reads; its default ratio of 1 differs from the
     * view's own default of 3.
     */
    class UIConfig {
        private var last_horizontalPadding: Int = 0
        private var last_verticalPadding: Int = 0
        private var last_targetCropFrameBaseline = 0f
        private var last_targetAspectRatio = 1.0f

        fun getHorizontalPadding(): Int {
            return last_horizontalPadding
        }

        fun getVerticalPadding(): Int {
            return last_verticalPadding
        }

        fun getTargetCropFrameBaseline(): Float {
            return last_targetCropFrameBaseline
        }

        // 输出裁剪宽/高
        fun getTargetAspectRatio(): Float {
            return last_targetAspectRatio
        }

        fun setHorizontalPadding(horizontalPadding: Int): UIConfig {
            this.last_horizontalPadding = horizontalPadding
            return this
        }

        fun setVerticalPadding(vertical_padding: Int): UIConfig {
            this.last_verticalPadding = vertical_padding
            return this
        }

        fun setTargetCropFrameBaseline(targetCropFrameBaseline: Float): UIConfig {
            this.last_targetCropFrameBaseline = targetCropFrameBaseline
            return this
        }

        fun setTargetAspectRatio(targetAspectRatio: Float): UIConfig {
            this.last_targetAspectRatio = targetAspectRatio
            return this
        }
    }
}
