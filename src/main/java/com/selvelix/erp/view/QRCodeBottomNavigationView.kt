/*
 * Shows a fixed-height strip of equally wide bold titles, one for each QRCodeType in the list,
 * with a small bar under the selected title. The titles sit in a horizontal container that fills
 * the frame. The bar is a sibling drawn over the container and pushed down by a top margin.
 * setDatas rebuilds the titles and resets the selection to the first one, and the bar is recentred
 * after the next layout.
 */
package com.selvelix.erp.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.selvelix.erp.R
import com.selvelix.lib_base.utils.ScreenUtils

class QRCodeBottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private lateinit var topContainer: ViewGroup
    private lateinit var indicatorView: View
    private var selectedIndex: Int = 0
    private var mDatas = arrayListOf(QRCodeType.TYPE_WARRANTY)

    init {
        setBackgroundColor(Color.parseColor("#A6000000"))
        topContainer = LinearLayoutCompat(context)
        addView(topContainer, LayoutParams(-1, -1))
        resetView()

        val params =
            ViewGroup.LayoutParams(ScreenUtils.dp2px(18F).toInt(), ScreenUtils.dp2px(4F).toInt())
        indicatorView = createIndicatorView()
        addView(indicatorView, params)
        // addView turns the plain ViewGroup params into FrameLayout params, which lets this cast
        // succeed. Those params also replace the ones set in createIndicatorView.
        var paramsNew = indicatorView.layoutParams as MarginLayoutParams
        paramsNew.topMargin = ScreenUtils.dp2px(43F).toInt()
        indicatorView.layoutParams = paramsNew
        post {
            setIndicatorX()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The size is forced to the screen width and 84dp, whatever the parent asks for.
        setMeasuredDimension(ScreenUtils.getScreenWidth(), ScreenUtils.dp2px(84F).toInt())
    }

    fun setDatas(data: ArrayList<QRCodeType>) {
        mDatas.clear()
        // The elements are copied, so later changes to the caller's list do not reach this view.
        // Duplicate types produce duplicate titles.
        mDatas.addAll(data)
        selectedIndex = 0
        resetView()
        // Posted because the new children have zero positions and widths until they are laid out.
        post {
            setIndicatorX()
        }
    }

    private fun resetView() {
        topContainer.removeAllViews()
        mDatas.forEach {
            val view = createTitleView(it.title)
            val params = LinearLayoutCompat.LayoutParams(0, -1)
            params.weight = 1F
            topContainer.addView(view, params)
        }
    }

    private fun setIndicatorX() {
        // Returns when there is no child at selectedIndex. This includes an empty list, where
        // childCount - 1 is -1.
        if (topContainer.childCount - 1 < selectedIndex) {
            return
        }
        var childAt = topContainer.getChildAt(selectedIndex)
        // Centres the bar on the title. With a 1080 px width, two titles of 540 px and a 54 px
        // bar, index 1 gives 540 + 270 - 27 = 783.
        indicatorView.x = childAt.x + childAt.width / 2 - indicatorView.width / 2
    }

    private fun createTitleView(title: String): TextView {
        var textView = TextView(context)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
        textView.setTextColor(Color.WHITE)
        textView.typeface = Typeface.DEFAULT_BOLD
        textView.text = title
        textView.setPadding(0, ScreenUtils.dp2px(16F).toInt(), 0, 0)
        textView.gravity = Gravity.CENTER_HORIZONTAL
        return textView
    }

    private fun createIndicatorView(): View {
        var view = View(context)
        view.setBackgroundResource(R.drawable.app_bg_white_radius_4)
        view.setLayoutParams(
            LayoutParams(
                ScreenUtils.dp2px(18F).toInt(),
                ScreenUtils.dp2px(4F).toInt()
            )
        )
        return view
    }

    enum class QRCodeType(val title: String) {
        TYPE_WARRANTY("质保返修"),
        TYPE_THIRD_CHANNEL_VERIFY("扫一扫")
    }
}
