/*
 * A custom View that collects a hand-drawn signature. Touch events extend a single Path, and
 * onDraw shows that path inside a dashed rounded border, or a centred hint while the path is
 * empty. getBitmap draws the same path onto an offscreen bitmap sized from the last measurement,
 * and save compresses it to PNG in the app's files directory on the IO dispatcher. Measurement
 * must have set viewWidth and viewHeight before drawing or export, and clear resets the path so
 * the hint returns.
 */
package com.selvelix.erp.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.View.MeasureSpec
import com.selvelix.erp.R
import com.selvelix.erp.factory.PaintFactory
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SigntureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(
    context,
    attrs,
    defStyleAttr
) {
    private val hintText = "车主签名区域"
    private val mPath by lazy { Path() }

    private val mPaint by lazy {
        PaintFactory.createStorkePaint(R.color.color_000000, 8f)
    }

    private val gapPaint by lazy {
        PaintFactory.createStorkePaint(
            R.color.color_d9d9d9,
            2f,
            DashPathEffect(floatArrayOf(10f, 10f), 0f)
        )
    }

    private val textPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                18f,
                context.resources.displayMetrics
            )
            color = Color.parseColor("#BFBFBF")
        }
    }

    private var viewWidth = 0
    private var viewHeight = 0

    init {
        // Being clickable makes super.onTouchEvent return true for ACTION_DOWN, so the view keeps
        // receiving the ACTION_MOVE events that build the stroke.
        isClickable = true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val wSpecModel = MeasureSpec.getMode(widthMeasureSpec)
        val wSpecSize = MeasureSpec.getSize(widthMeasureSpec)
        viewWidth = if (wSpecModel == MeasureSpec.EXACTLY) {
            wSpecSize
        } else {
            // Any non-exact width mode falls back to 300 pixels, even when an AT_MOST limit is
            // given.
            300
        }

        val hSpecModel = MeasureSpec.getMode(heightMeasureSpec)
        val hSpecSize = MeasureSpec.getSize(heightMeasureSpec)
        viewHeight = when (hSpecModel) {
            // Integer division happens first, so a width of 400 gives 400 / 3 = 133, then 133 * 2
            // = 266.
            MeasureSpec.AT_MOST -> viewWidth / 3 * 2
            MeasureSpec.EXACTLY -> hSpecSize
            else -> 100
        }
        setMeasuredDimension(viewWidth, viewHeight)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            when (it.action) {
                // Each down starts a new subpath, so separate strokes are not joined by a line. No
                // redraw is requested until the finger moves.
                MotionEvent.ACTION_DOWN -> mPath.moveTo(it.x, it.y)
                MotionEvent.ACTION_MOVE -> {
                    mPath.lineTo(it.x, it.y)
                    invalidate()
                }

                else -> {}
            }
        }

        return super.onTouchEvent(event)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawColor(Color.WHITE)
        // The border is inset by 2 pixels so the 2-pixel dashed stroke stays inside the view
        // bounds.
        canvas.drawRoundRect(2f, 2f, viewWidth - 2f, viewHeight - 2f, 4f, 4f, gapPaint)
        if (mPath.isEmpty) {
            val textW = textPaint.measureText(hintText)
            // The text is centred horizontally by its measured width, but y is the baseline, so
            // the text sits slightly above the vertical centre.
            canvas.drawText(hintText, (viewWidth - textW) / 2f, viewHeight / 2f, textPaint)
        } else {
            canvas.drawPath(mPath, mPaint)
        }
    }

    private var mBitmap: Bitmap? = null
    private val canvas by lazy { Canvas() }
    fun getBitmap(): Bitmap? {
        // Each call recycles the bitmap returned by the previous call, so callers must not keep
        // using an earlier result.
        mBitmap?.recycle()
        mBitmap = null

        mBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888)

        canvas.setBitmap(mBitmap)
        canvas.drawColor(Color.TRANSPARENT)

        // Only the strokes are exported, without the white fill, border or hint drawn on screen.
        canvas.drawPath(mPath, mPaint)

        return mBitmap
    }

    fun clear() {
        mPath.reset()
        invalidate()
    }

    /**
     * Uses the same empty-path test that onDraw uses to choose between the hint and the strokes.
     */
    val isValide: Boolean
        get() = !mPath.isEmpty

    suspend fun save(filename: String): File? {
        return withContext(Dispatchers.IO) {
            val stream = ByteArrayOutputStream()
            // Rendering switches to the main thread, where touch events change mPath, so the path
            // is read on that same thread.
            val bitmap = withContext(Dispatchers.Main) { getBitmap() }
            bitmap?.compress(Bitmap.CompressFormat.PNG, 100, stream)
            val buffer = stream.toByteArray()
            buffer?.let {
                val file = File(context.filesDir, filename)
                // An existing file with the same name is replaced.
                if (file.exists()) {
                    file.delete()
                }
                FileOutputStream(file).use { fos ->
                    fos.write(it)
                }
                file
            }
        }
    }
}
