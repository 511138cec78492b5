/*
 * Builds the load-more footer in code: one 44 dp FrameLayout holding four children that each fill
 * it and sit on top of one another, one child for each state the base class asks for. The ids are
 * generated for each instance. The four getters find the children through the holder by those ids,
 * so they only work on a root built by the same instance's getRootView. The base class switches
 * visibility among the views these getters return.
 */
package com.selvelix.erp.widget

import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The footer of the paged lists: a spinner while the next page loads, "没有更多了" at the end and
 * "加载失败，点击重试" after a failure (the adapter retries on a tap).
 */
class CustomLoadMoreView : BaseLoadMoreView() {

    /**
     * Generated ids are unique within the process and don't come from resources. They must not
     * change for an instance, because the built views carry them and the getters search for them.
     */
    private val idLoading = View.generateViewId()
    private val idComplete = View.generateViewId()
    private val idEnd = View.generateViewId()
    private val idFail = View.generateViewId()

    override fun getRootView(parent: ViewGroup): View {
        val context = parent.context
        val density = context.resources.displayMetrics.density
        val root = FrameLayout(context)
        // RecyclerView.LayoutParams because the root becomes a list item. 44 dp is 132 px at
        // density 3.0.
        root.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, (44 * density).toInt()
        )
        val loading = LinearLayout(context).apply {
            id = idLoading
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            val size = (18 * density).toInt()
            addView(ProgressBar(context), LinearLayout.LayoutParams(size, size))
            addView(createText(root, "正在加载…").apply {
                setPadding((8 * density).toInt(), 0, 0, 0)
            })
        }
        // -1 is MATCH_PARENT, so all four state views cover the whole footer.
        root.addView(loading, FrameLayout.LayoutParams(-1, -1))
        // The complete state shows an empty text, so the footer keeps its height but looks blank.
        root.addView(createText(root, "").apply { id = idComplete }, FrameLayout.LayoutParams(-1, -1))
        root.addView(createText(root, "没有更多了").apply { id = idEnd }, FrameLayout.LayoutParams(-1, -1))
        root.addView(createText(root, "加载失败，点击重试").apply { id = idFail }, FrameLayout.LayoutParams(-1, -1))
        return root
    }

    private fun createText(parent: ViewGroup, text: String) = TextView(parent.context).apply {
        this.text = text
        gravity = Gravity.CENTER
        // Sized in sp so the text follows the system font scale.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        setTextColor(Color.parseColor("#8C8C8C"))
    }

    override fun getLoadingView(holder: BaseViewHolder): View = holder.getView(idLoading)

    override fun getLoadComplete(holder: BaseViewHolder): View = holder.getView(idComplete)

    override fun getLoadEndView(holder: BaseViewHolder): View = holder.getView(idEnd)

    override fun getLoadFailView(holder: BaseViewHolder): View = holder.getView(idFail)

}
