/*
 * Shows one row of tag labels within a fixed width, putting an ellipsis label in place of the tags
 * that do not fit. Setting tags clears the children and rebuilds them through againLayoutView.
 * That method measures each tag with textPaint and picks between createTagTextView and
 * createDotTextView. onMeasure ignores the parent's width and always reports viewWidth, with a
 * height taken from the paint's text bounds plus vertical padding.
 */
package com.selvelix.erp.view

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import com.selvelix.erp.R
import com.selvelix.erp.utils.ResUtils
import com.selvelix.lib_base.utils.ScreenUtils

import kotlin.math.min

class AccountManagerListTagContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Uses 10sp, the same as the child views' text size, so the measured widths match what is
     * drawn.
     */
    private val textPaint by lazy {
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                10.0f, context.resources.displayMetrics
            )
            color = ResUtils.getColor(R.color.color_ff4d4f)
        }
    }
    private val dotString = "..."
    private val itemPadding = (ScreenUtils.dp2px(4.0f)).toInt()
    private val itemMarginRight = (ScreenUtils.dp2px(8.0f)).toInt()
    /**
     * Upper limit on a tag's width, used both by the layout pass and as each tag view's maxWidth,
     * so long text is ellipsized instead of widening the row.
     */
    private val itemMaxWidth = ScreenUtils.dp2px(64.0f)
    /**
     * Row width is the screen width minus 72dp, and it is not updated from the measure specs.
     */
    private var viewWidth: Int =
        (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(72.0f)).toInt()


    var tags: List<String> = emptyList()
        set(value) {
            field = value
            againLayoutView()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val bounds = Rect()
        // A fixed sample string gives a height that does not depend on the current tags, so the
        // row keeps its height when tags change or are empty.
        val test = "测试服务"
        textPaint.getTextBounds(test, 0, test.length, bounds)
        setMeasuredDimension(viewWidth, bounds.height() + itemPadding * 2)
    }

    private fun againLayoutView() {
        removeAllViews()
        // Running x-offset of the next tag's left edge, starting after the left padding.
        var curViewWidthOffset: Int = paddingLeft
        val usedMaxViewWidth: Int =
            viewWidth - paddingRight
        val padding: Float = ScreenUtils.dp2px(4.0f)
        val dotViewWidth = textPaint.measureText(dotString)
        tags.forEachIndexed { i, item ->
            val tagTextWidth = textPaint.measureText(item)
            // Example at density 2: text 30px wide plus 2×8px padding gives 46px, while 200px of
            // text is capped at itemMaxWidth, 128px.
            val itemWidth = min((tagTextWidth + padding * 2), itemMaxWidth)
            val curLeft: Float = curViewWidthOffset + itemWidth
            // If this tag's right edge would pass the usable width, an ellipsis goes in its place
            // and the non-local return ends the loop, so no later tags are added.
            if (curLeft > usedMaxViewWidth) {
                addView(createDotTextView(itemWidth.toInt()))
                return
            }
            // Every tag except the last must also leave room for its margin and a trailing
            // ellipsis. The last tag only has to fit itself.
            if (i != tags.size - 1) {
                if (curLeft + itemMarginRight + dotViewWidth > usedMaxViewWidth) {
                    addView(createDotTextView(itemWidth.toInt()))
                    return
                } else {
                    addView(createTagTextView(item, itemWidth.toInt()))
                }
            } else {
                addView(createTagTextView(item, itemWidth.toInt()))
            }

            // The next tag starts after this tag's width plus its right margin, truncated to whole
            // pixels.
            curViewWidthOffset = (curLeft + itemMarginRight).toInt()

        }
    }

    /**
     * A plain label with the same text size, colour and margin as a tag, but with no background or
     * padding.
     */
    private fun createDotTextView(itemWidth: Int): TextView {
        return TextView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).also {
                it.setMargins(0, 0, itemMarginRight, 0)
            }
            textSize = 10.0f
            setTextColor(ResUtils.getColor(R.color.color_ff4d4f))
            text = dotString

        }
    }

    private fun createTagTextView(tag: String, itemWidth: Int): TextView {
        return TextView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).also {
                it.setMargins(0, 0, itemMarginRight, 0)
            }
            textSize = 10.0f
            setTextColor(ResUtils.getColor(R.color.color_ff4d4f))
            text = tag
            maxWidth = itemMaxWidth.toInt()
            ellipsize = TextUtils.TruncateAt.END
            maxLines = 1
            gravity = Gravity.CENTER
            setPadding(
                itemPadding,
                itemPadding / 2,
                itemPadding,
                itemPadding / 2
            )
            background = ResUtils.getDrawable(R.drawable.app_bg_fff1f0_radius_10)
        }
    }
}
