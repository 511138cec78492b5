/*
 * A single view holder, created on first need and bound again on every draw, supplies the pinned
 * copy of whichever header owns the first visible item. onDrawOver finds that header, gets the
 * holder measured and laid out through obtainHolder, and draws it at pinnedTop. pinnedPosition and
 * pinnedTop, written on each draw, are read by the touch code in headerAt and clickedId. Touch
 * handling therefore always follows the position and shift of the last drawn frame. The touch
 * listener is registered lazily on the first draw that has a listener, because only drawing
 * receives the RecyclerView.
 */
package com.selvelix.lib_base.itemDecoration

import android.graphics.Canvas
import android.graphics.Rect
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvelix.lib_base.itemDecoration.callback.OnHeaderClickListener

/**
 * Keeps the section header (items of view type [headerViewType]) of the first visible item drawn
 * at the top of the list; the next header pushes it up. Taps on the drawn header go to the
 * listener. Build it with [Builder].
 */
class PinnedHeaderItemDecoration private constructor(
    private val headerViewType: Int,
    private val enableDivider: Boolean,
    private val clickListener: OnHeaderClickListener?
) : RecyclerView.ItemDecoration() {

    /**
     * The one holder reused for every header position, since obtainHolder rebinds it to the
     * current header.
     */
    private var pinnedHolder: RecyclerView.ViewHolder? = null
    /**
     * This is NO_POSITION while no header is drawn, which makes headerAt ignore touches; it is
     * also passed to the listener as the header's adapter position.
     */
    private var pinnedPosition = RecyclerView.NO_POSITION
    /**
     * This is zero or negative: with a 48 px header and the next header's top at 30 px, it becomes
     * -18, and the pinned copy and its touch area move 18 px up.
     */
    private var pinnedTop = 0
    private var touchListenerAdded = false

    /**
     * With enableDivider, each item gets a 1 px gap below it.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (enableDivider) outRect.bottom = 1 else outRect.setEmpty()
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter ?: return
        if (!touchListenerAdded && clickListener != null) {
            addTouchListener(parent)
            touchListenerAdded = true
        }
        // This is NO_POSITION for an empty list or for a first child that no longer has an adapter
        // position.
        val first = parent.getChildAt(0)?.let { parent.getChildAdapterPosition(it) } ?: RecyclerView.NO_POSITION
        if (first == RecyclerView.NO_POSITION) {
            pinnedPosition = RecyclerView.NO_POSITION
            return
        }
        // Walks backwards from the first visible item until it finds a header; with headers at 0
        // and 10 and first = 12, this gives 10.
        val headerPosition = (first downTo 0).firstOrNull { adapter.getItemViewType(it) == headerViewType }
        if (headerPosition == null) {
            pinnedPosition = RecyclerView.NO_POSITION
            return
        }
        val holder = obtainHolder(parent, headerPosition)
        val header = holder.itemView
        // the next header pushes the pinned one up
        pinnedTop = 0
        // Child 0 sits under the pinned copy, so the search starts at 1, and only the first later
        // header found decides the push.
        for (i in 1 until parent.childCount) {
            val child = parent.getChildAt(i)
            val pos = parent.getChildAdapterPosition(child)
            if (pos != RecyclerView.NO_POSITION && pos > headerPosition && adapter.getItemViewType(pos) == headerViewType) {
                if (child.top < header.height) pinnedTop = child.top - header.height
                break
            }
        }
        c.save()
        // The header was laid out at (0, 0), so the canvas carries it to the list's padding corner
        // plus the push.
        c.translate(parent.paddingLeft.toFloat(), (parent.paddingTop + pinnedTop).toFloat())
        header.draw(c)
        c.restore()
    }

    private fun obtainHolder(parent: RecyclerView, position: Int): RecyclerView.ViewHolder {
        @Suppress("UNCHECKED_CAST")
        val adapter = parent.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val holder = pinnedHolder ?: adapter.createViewHolder(parent, headerViewType).also { pinnedHolder = it }
        // bound on every draw, so a data change at the same position shows on the pinned copy too
        adapter.bindViewHolder(holder, position)
        pinnedPosition = position
        val header = holder.itemView
        // The header is measured to the list's inner width exactly, at its fixed layout height
        // when that is positive, and otherwise at the height of its content.
        val width = parent.width - parent.paddingLeft - parent.paddingRight
        val lp = header.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val heightSpec = if (lp.height > 0) View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
        else View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec)
        header.layout(0, 0, header.measuredWidth, header.measuredHeight)
        return holder
    }

    private fun addTouchListener(parent: RecyclerView) {
        val detector = GestureDetector(parent.context, object : GestureDetector.SimpleOnGestureListener() {
            // Returning true on down keeps the detector tracking, so it can report the tap or long
            // press that follows.
            override fun onDown(e: MotionEvent): Boolean = true

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                val header = headerAt(parent, e) ?: return false
                clickListener?.onHeaderClick(header, clickedId(parent, header, e), pinnedPosition)
                return true
            }

            override fun onLongPress(e: MotionEvent) {
                val header = headerAt(parent, e) ?: return
                clickListener?.onHeaderLongClick(header, clickedId(parent, header, e), pinnedPosition)
            }
        })
        parent.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                if (headerAt(rv, e) == null) return false
                // A down is never intercepted, so the list still sees it; a later event the
                // detector consumes, such as the up of a tap, is intercepted.
                return detector.onTouchEvent(e) && e.action != MotionEvent.ACTION_DOWN
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                // After interception, the rest of the gesture comes here and keeps the detector
                // fed.
                detector.onTouchEvent(e)
            }
        })
    }

    /** The pinned header's view when [e] falls on it. */
    private fun headerAt(parent: RecyclerView, e: MotionEvent): View? {
        if (pinnedPosition == RecyclerView.NO_POSITION) return null
        val header = pinnedHolder?.itemView ?: return null
        val top = parent.paddingTop + pinnedTop
        // Only the vertical band of the drawn header is checked; any x inside the list counts.
        return if (e.y >= top && e.y <= top + header.height) header else null
    }

    /**
     * The touch point is turned into header coordinates, then the search goes down to the deepest
     * visible child that has an id and contains the point; without such a child the header's own
     * id is returned.
     */
    private fun clickedId(parent: RecyclerView, header: View, e: MotionEvent): Int {
        val x = (e.x - parent.paddingLeft).toInt()
        val y = (e.y - parent.paddingTop - pinnedTop).toInt()
        var found: View = header
        fun search(group: View) {
            if (group !is ViewGroup) return
            for (i in 0 until group.childCount) {
                val child = group.getChildAt(i)
                val rect = Rect()
                child.getHitRect(rect)
                // A hit rect is relative to its direct parent, so each ancestor's offset up to the
                // header is added, e.g. a child at (10, 5) inside a group at (20, 0) covers points
                // from (30, 5).
                var offsetView: View? = group
                while (offsetView != null && offsetView !== header) {
                    rect.offset(offsetView.left, offsetView.top)
                    offsetView = offsetView.parent as? View
                }
                if (child.visibility == View.VISIBLE && rect.contains(x, y) && child.id != View.NO_ID) {
                    found = child
                    search(child)
                    return
                }
            }
        }
        search(header)
        return found.id
    }

    class Builder(private val headerViewType: Int) {
        private var enableDivider = false
        private var clickListener: OnHeaderClickListener? = null

        fun enableDivider(enable: Boolean): Builder {
            enableDivider = enable
            return this
        }

        fun setHeaderClickListener(listener: OnHeaderClickListener?): Builder {
            clickListener = listener
            return this
        }

        fun create(): PinnedHeaderItemDecoration = PinnedHeaderItemDecoration(headerViewType, enableDivider, clickListener)
    }
}
