/*
 * Horizontal scrolling row of orientation indicators, each a small OrientationToggleView with a
 * title beneath it, inside one horizontal container. setSurfaceType rebuilds the row from three
 * entries, or four for the PAINT surface type. onToggleIndex moves the selection, scrolls the
 * chosen item toward view and tells the listener. Items find their indicator by the tag otv_ plus
 * the index, so the tags must match child order.
 */
package com.selvelix.erp.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.selvelix.erp.R
import com.selvelix.erp.modules.spray.SurfaceNewType
import com.selvelix.erp.utils.ResUtils
import com.selvelix.lib_base.utils.ScreenUtils

class OrientationToggleGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,

    ) : HorizontalScrollView(context, attrs) {

    data class OrientationEntity(val orientation: String, val title: String)

    /**
     * Only onToggleIndex updates this; a rebuild marks index 0 selected without resetting this
     * field.
     */
    private var currentIndex = 0  //默认选中左侧

    private lateinit var container: LinearLayoutCompat

    private var lisenter: OnOrientationToggleLisenter? = null

    init {

        val itemLayout = LinearLayoutCompat(context)
        itemLayout.layoutParams = LinearLayoutCompat.LayoutParams(
            -1,
            ScreenUtils.dp2px(50f).toInt()
        )
        // 设置容器为横向
        itemLayout.orientation = LinearLayoutCompat.HORIZONTAL

        // 设置垂直居中
        itemLayout.gravity = Gravity.CENTER_VERTICAL

        // Kept as the single child so that items are added to it and not to the scroll view, which
        // allows only one direct child.
        container = itemLayout

        addView(itemLayout, FrameLayout.LayoutParams(-1, ScreenUtils.dp2px(50f).toInt()))

        // 隐藏滚动条
        isHorizontalScrollBarEnabled = false
    }

    /**
     * 通过喷涂类型，设置方向指示器展示信息
     */
    fun setSurfaceType(surfaceType: String) {
        // Posted so the rebuild runs later on the UI thread, when width is more likely to be
        // measured, because each item's minimum width is derived from it.
        post {
            // 初始化方向指示器数据
            val orientationToggleList = mutableListOf<OrientationToggleGroupView.OrientationEntity>()
            orientationToggleList.add(OrientationToggleGroupView.OrientationEntity("L", "左侧"))
            orientationToggleList.add(OrientationToggleGroupView.OrientationEntity("O", "顶部"))
            orientationToggleList.add(OrientationToggleGroupView.OrientationEntity("R", "右侧"))
            if (surfaceType == SurfaceNewType.PAINT.code)
                orientationToggleList.add(OrientationToggleGroupView.OrientationEntity("I", "内部"))
            // Clears the old items so that repeated calls don't append another set.
            container.removeAllViews()
            // Every item is built with isPointRepair false, so the quarter-width sizing applies.
            orientationToggleList.forEachIndexed { index, it ->
                container.addView(
                    createOrientationView(
                        it,
                        false,
                        index,
                        orientationToggleList.size
                    )
                )
            }
        }
    }

    /**
     * 动态创建方向指示器item
     */
    private fun createOrientationView(
        entity: OrientationEntity,
        isPointRepair: Boolean,
        index: Int,
        totalSize: Int
    ): View {

        // Items that are not point-repair get a minimum width of a quarter of the inner width. For
        // example, a width of 400 with 20 padding on each side gives 90 per item, so four items
        // span the row.
        val itemLayout = LinearLayoutCompat(this.context)

        //点修界面-每个item要设置一下最小宽度，不然view太小会导致最后显示不全
        itemLayout.minimumWidth = if (isPointRepair) {
            ScreenUtils.dp2px(64f).toInt()
        } else {
            (width - paddingLeft - paddingRight) / 4
        }

        // 创建 LayoutParams，并设置外边距
        val layoutParams = LinearLayoutCompat.LayoutParams(
            -2, -2
        )

        //点修界面-每个item要设置边距
        if (isPointRepair) {

            // Point-repair items each get a 15dp left margin, and the last one also gets a right
            // margin so the row ends with the same gap.
            layoutParams.leftMargin = ScreenUtils.dp2px(15f).toInt()

            if (index == (totalSize - 1)) {
                layoutParams.rightMargin = ScreenUtils.dp2px(15f).toInt()
            }
        }

        itemLayout.layoutParams = layoutParams

        itemLayout.orientation = LinearLayoutCompat.VERTICAL
        itemLayout.gravity = Gravity.CENTER_HORIZONTAL
        itemLayout.setOnClickListener {
            this.onToggleIndex(index)
        }

        val toggleView = OrientationToggleView(itemLayout.context)
        toggleView.layoutParams = LinearLayoutCompat.LayoutParams(
            ScreenUtils.dp2px(32f).toInt(),
            ScreenUtils.dp2px(24f).toInt()
        )
        toggleView.setOrientation(entity.orientation)

        // Each rebuild starts with only the first item selected.
        toggleView.isSelected = index == 0

        // onToggleIndex looks up the indicators by this tag.
        toggleView.tag = "otv_$index"

        itemLayout.addView(toggleView)

        val titleView = TextView(itemLayout.context)
        titleView.layoutParams = LinearLayoutCompat.LayoutParams(-2, -2)
        titleView.text = entity.title

        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)

        titleView.setTextColor(
            ResUtils.getColor(R.color.color_595959)
        )

        itemLayout.addView(titleView)

        return itemLayout
    }


    /**
     * 变更选择的item索引
     */
    fun onToggleIndex(current: Int) {
        currentIndex = current
        // Loops over the container's children; if any indicator tag isn't found, the method
        // returns before notifying the listener.
        for (i in 0 until container.childCount) {
            findViewWithTag<OrientationToggleView?>("otv_$i")?.let {
                if (i == currentIndex) {
                    it.isSelected = true

                    scrollTabOnScreen(it)

                } else if (it.isSelected) {
                    it.isSelected = false
                }

            } ?: return
        }

        lisenter?.onToggleIndex(currentIndex)
    }

    /**
     * Scrolls based on the child's on-screen x. If the child is left of the screen, it scrolls
     * back to the start; if it is past the right edge, it scrolls to x plus the child's width.
     */
    private fun scrollTabOnScreen(childView: View) {
        val location = IntArray(2)
        childView.getLocationOnScreen(location)
        val x = location[0]

        val screenWidth = ScreenUtils.getScreenWidth()

        // 如果子视图超出屏幕左侧
        if (x < 0) {
            // 向右滑动
            this.smoothScrollTo(0, 0)
        } else if (x > screenWidth) {
            // 向左滑动
            this.smoothScrollTo(x + childView.width, 0)
        }
    }

    fun setOnOrientationToggleLisenter(l: OnOrientationToggleLisenter) {
        this.lisenter = l
    }

    /**
     * Receives the new index after each onToggleIndex that finds all of its indicators, even when
     * the index didn't change.
     */
    interface OnOrientationToggleLisenter {
        fun onToggleIndex(currentIndex: Int)
    }

}
