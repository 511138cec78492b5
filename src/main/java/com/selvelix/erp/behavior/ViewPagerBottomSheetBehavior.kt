package com.selvelix.erp.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.lang.ref.WeakReference

/**
 * A BottomSheetBehavior for a sheet that holds a ViewPager or ViewPager2. The plain behavior picks
 * the first nested-scrolling view it finds, which is a page that may not be shown; this one takes
 * the scrolling view of the current page, and [invalidateScrollingChild] picks it again after the
 * page changes.
 */
class ViewPagerBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * The callback type that callers of this behavior implement.
     */
    abstract class BottomSheetCallback : BottomSheetBehavior.BottomSheetCallback()

    private var sheetRef: WeakReference<V>? = null

    override fun onLayoutChild(parent: CoordinatorLayout, child: V, layoutDirection: Int): Boolean {
        val handled = super.onLayoutChild(parent, child, layoutDirection)
        sheetRef = WeakReference(child)
        setScrollingChild(findCurrentScrollingChild(child))
        return handled
    }

    /**
     * Takes the scrolling view of the page now shown, so that dragging the sheet and scrolling the
     * list follow the current page.
     */
    fun invalidateScrollingChild() {
        val sheet = sheetRef?.get() ?: return
        setScrollingChild(findCurrentScrollingChild(sheet))
    }

    private fun findCurrentScrollingChild(view: View?): View? {
        if (view == null || view.visibility != View.VISIBLE) return null
        when (view) {
            is ViewPager2 -> {
                val recyclerView = view.getChildAt(0) as? RecyclerView ?: return null
                val page = recyclerView.layoutManager?.findViewByPosition(view.currentItem)
                return findCurrentScrollingChild(page)
            }

            is ViewPager -> {
                // The current page is the child whose left edge is at the pager's scroll offset.
                for (i in 0 until view.childCount) {
                    val page = view.getChildAt(i)
                    val lp = page.layoutParams as? ViewPager.LayoutParams
                    if (lp?.isDecor == true) continue
                    if (page.left - view.paddingLeft == view.scrollX) {
                        return findCurrentScrollingChild(page)
                    }
                }
                return null
            }
        }
        if (ViewCompat.isNestedScrollingEnabled(view)) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findCurrentScrollingChild(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }

    /**
     * BottomSheetBehavior keeps its scrolling child in a package-private field, which is set here.
     */
    private fun setScrollingChild(child: View?) {
        try {
            scrollingChildField?.set(this, WeakReference(child))
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }

    companion object {
        private val scrollingChildField by lazy {
            try {
                BottomSheetBehavior::class.java.getDeclaredField("nestedScrollingChildRef")
                    .apply { isAccessible = true }
            } catch (e: NoSuchFieldException) {
                null
            }
        }

        /**
         * The ViewPagerBottomSheetBehavior of [view], which must be a CoordinatorLayout child
         * whose layout_behavior names this class.
         */
        @Suppress("UNCHECKED_CAST")
        fun <V : View> from(view: V): ViewPagerBottomSheetBehavior<V> {
            val params = view.layoutParams as? CoordinatorLayout.LayoutParams
                ?: throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
            return params.behavior as? ViewPagerBottomSheetBehavior<V>
                ?: throw IllegalArgumentException("The view is not associated with ViewPagerBottomSheetBehavior")
        }
    }
}
