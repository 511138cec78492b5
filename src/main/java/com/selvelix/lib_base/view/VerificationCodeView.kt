package com.selvelix.lib_base.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatEditText

/**
 * A field for an SMS code: [CODE_LENGTH] digit boxes, the digits typed so far drawn one per box.
 * When the last box is filled the code goes to the [OnCodeFinishLisenter].
 */
class VerificationCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    interface OnCodeFinishLisenter {
        fun onComplete(result: String)
    }

    private var lisenter: OnCodeFinishLisenter? = null
    private val density = resources.displayMetrics.density
    private val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = density
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#262626")
        textAlign = Paint.Align.CENTER
        textSize = 20 * resources.displayMetrics.scaledDensity
    }
    private val box = RectF()

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(CODE_LENGTH))
        isCursorVisible = false
        isLongClickable = false
        gravity = Gravity.CENTER
        background = null
        // The typed text is drawn in the boxes, not by the EditText itself.
        setTextColor(Color.TRANSPARENT)
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                invalidate()
                val code = s?.toString().orEmpty()
                if (code.length == CODE_LENGTH) lisenter?.onComplete(code)
            }
        })
    }

    fun setOnCodeCompleteLisenter(lisenter: OnCodeFinishLisenter?) {
        this.lisenter = lisenter
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        // The caret always stays after the last digit.
        val end = text?.length ?: 0
        if (selStart != end || selEnd != end) {
            setSelection(end)
            return
        }
        super.onSelectionChanged(selStart, selEnd)
    }

    override fun onDraw(canvas: Canvas) {
        // As a single-line centred EditText the field is scrolled across a very wide text layout: the boxes are
        // drawn where the field shows, not at the scrolled origin.
        canvas.save()
        canvas.translate(scrollX.toFloat(), scrollY.toFloat())
        val code = text?.toString().orEmpty()
        val gap = 8 * density
        val available = width - paddingLeft - paddingRight - gap * (CODE_LENGTH - 1)
        val size = minOf(available / CODE_LENGTH, (height - paddingTop - paddingBottom).toFloat())
        val startX = paddingLeft + (width - paddingLeft - paddingRight - (size * CODE_LENGTH + gap * (CODE_LENGTH - 1))) / 2
        val top = (height - size) / 2
        for (i in 0 until CODE_LENGTH) {
            val left = startX + i * (size + gap)
            box.set(left, top, left + size, top + size)
            boxPaint.color = if (i == code.length && isFocused) Color.parseColor("#5469D4") else Color.parseColor("#D9D9D9")
            canvas.drawRoundRect(box, 4 * density, 4 * density, boxPaint)
            code.getOrNull(i)?.let {
                val baseline = box.centerY() - (textPaint.descent() + textPaint.ascent()) / 2
                canvas.drawText(it.toString(), box.centerX(), baseline, textPaint)
            }
        }
        canvas.restore()
    }

    companion object {
        const val CODE_LENGTH = 6
    }
}
