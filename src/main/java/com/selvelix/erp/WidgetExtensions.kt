/*
 * Adapts BaseQuickAdapter lists and adds fragment and refresh-layout helpers. Each change to a
 * bound ObservableArrayList becomes a matching adapter notification, shifted past the header rows.
 * Two scroll helpers bring a position to the top of a LinearLayoutManager list, one at once and
 * one animated with a self-removing scroll listener. A fragment-result listener turns a boolean
 * result into one of two callbacks and unregisters itself after the first result.
 */
package com.selvelix.erp

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.widget.CustomLoadMoreView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Returns the same adapter so the call can be chained. Load more is not triggered while the items
 * do not fill the page, and is requested two items before the end.
 */
fun <BA : BaseQuickAdapter<T, VH>, T, VH : BaseViewHolder> BA.applyLoadMoreView(): BA {
    loadMoreModule.loadMoreView = CustomLoadMoreView()
    loadMoreModule.isEnableLoadMoreIfNotFullPage = false
    loadMoreModule.preLoadNumber = 2
    return this
}

fun <T, VH : BaseViewHolder> BaseQuickAdapter<T, VH>?.smoothToCloseMenu(position: Int, viewId: Int) {
    this?.getViewByPosition(position, viewId)
}

/**
 * Reports whether the list overflows the screen. With 5 items, first fully visible 0 and last
 * fully visible 4, 4 + 1 == 5, so the result is false. A null adapter or a non-linear layout
 * manager also gives false.
 */
fun <T, VH : BaseViewHolder> BaseQuickAdapter<T, VH>?.isFullScreen(): Boolean {
    if (this == null) return false
    val layoutManager = recyclerView.layoutManager
    return when {
        layoutManager is LinearLayoutManager -> {
            val lastCompletelyVisibleItemPosition =
                layoutManager.findLastCompletelyVisibleItemPosition()
            !(lastCompletelyVisibleItemPosition + 1 == itemCount
                    && layoutManager.findFirstCompletelyVisibleItemPosition() == 0)
        }
        else -> false
    }
}

fun FragmentManager.findFragmentByPosition(position: Int): Fragment? {
    // Position 3 looks up the tag "f3".
    return this.findFragmentByTag("f" + position)
}

/** The call form `bindAdapter(list, adapter)` of [bindAdapter]. */
@JvmName("bindAdapterOf")
fun <T> bindAdapter(list: ObservableArrayList<T>, adapter: BaseQuickAdapter<*, out BaseViewHolder>) =
    list.bindAdapter(adapter)

fun <T> ObservableArrayList<T>.bindAdapter(adapter: BaseQuickAdapter<*, out BaseViewHolder>) {
    this.addOnListChangedCallback(object : ObservableList.OnListChangedCallback<ObservableArrayList<T>>() {
        override fun onChanged(sender: ObservableArrayList<T>?) {
            adapter.notifyDataSetChanged()
        }

        override fun onItemRangeChanged(
            sender: ObservableArrayList<T>?,
            positionStart: Int,
            itemCount: Int
        ) {
            // Adapter positions include header rows, so with one header a change at list index 0
            // notifies adapter position 1.
            adapter.notifyItemRangeChanged(positionStart + adapter.headerLayoutCount, itemCount)
        }

        override fun onItemRangeInserted(
            sender: ObservableArrayList<T>?,
            positionStart: Int,
            itemCount: Int
        ) {
            adapter.notifyItemRangeInserted(positionStart + adapter.headerLayoutCount, itemCount)
        }

        override fun onItemRangeMoved(
            sender: ObservableArrayList<T>?,
            fromPosition: Int,
            toPosition: Int,
            itemCount: Int
        ) {

        }

        override fun onItemRangeRemoved(
            sender: ObservableArrayList<T>?,
            positionStart: Int,
            itemCount: Int
        ) {
            adapter.notifyItemRangeRemoved(positionStart + adapter.headerLayoutCount, itemCount)
            // After the removal is notified, a null or empty list also gets a full refresh.
            if (sender.isNullOrEmpty()) {
                adapter.notifyDataSetChanged()
            }
        }
    })
}

/**
 * Other layout managers are left untouched.
 */
fun RecyclerView.scrollToTop(position: Int = 0) {
    val lm = layoutManager
    if (lm !is LinearLayoutManager) return
    val firstVisibleItemPosition = lm.findFirstVisibleItemPosition()
    val lastVisibleItemPosition = lm.findLastVisibleItemPosition()
    when {
        position <= firstVisibleItemPosition -> scrollToPosition(position)
        // A target already on screen is moved up by its view's top, so a top of 240 scrolls 240
        // pixels. A missing view gives 0 and no movement.
        position <= lastVisibleItemPosition -> scrollBy(
            0,
            lm.findViewByPosition(position)?.top ?: 0
        )
        else -> lm.scrollToPositionWithOffset(position, 0)
    }
}

fun RecyclerView.smoothScrollToTop(position: Int = 0) {
    val lm = layoutManager
    if (lm !is LinearLayoutManager) return
    val firstVisibleItemPosition = lm.findFirstVisibleItemPosition()
    val lastVisibleItemPosition = lm.findLastVisibleItemPosition()
    //判断是否在第一个之后几个可见的item之间
    if (firstVisibleItemPosition + 1 <= position && position < lastVisibleItemPosition) {
        val top = lm.findViewByPosition(position)?.top ?: 0
        smoothScrollBy(0, top)
    } else {
        // Starts true so the first state change, which is not idle while the smooth scroll begins,
        // is also checked. After that only idle states are checked.
        var smoothScrolling = true
        this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                //第一次执行
                if (smoothScrolling || newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val nextFirst = lm.findFirstVisibleItemPosition()
                    // Once the target lies among the visible rows, it snaps to the top and the
                    // listener removes itself. Otherwise it retries at each idle.
                    if (position in (nextFirst..lm.findLastVisibleItemPosition())) {
                        val top = lm.findViewByPosition(position)?.top ?: 0
                        scrollBy(0, top)
                        removeOnScrollListener(this)
                    }
                    smoothScrolling = false
                }
            }

        })
        // The scroll starts only after the listener is attached, so the listener sees its first
        // state change.
        smoothScrollToPosition(position)
    }
}

fun SmartRefreshLayout.setStateRefreshing(notify: Boolean): Boolean {
    var result = false
    try {
        val clazz = this.javaClass
        // Calls setStateRefreshing through reflection. The result is true only when invoke
        // returns, and any exception leaves it false.
        val method = clazz.getDeclaredMethod("setStateRefreshing", Boolean::class.java)
        method.isAccessible = true
        method.invoke(this, notify)
        result = true
    } catch (e: NoSuchMethodException) {
        e.printStackTrace()
    } catch (e: SecurityException) {
        e.printStackTrace()
    } catch (e: Exception) {
    }
    return result
}

typealias Granted = () -> Unit
typealias Denied = () -> Unit

/**
 * These keys are shared with whichever fragment sets the result.
 */
const val EXTRA_PERMISSION_RESULT = "extra_permission_result"
const val REQUEST_KEY = "request_key"

fun FragmentManager.setPermissionRequestResultLisenter(
    owner: LifecycleOwner,
    onGranted: Granted,
    onDenied: Denied
) {
    setFragmentResultListener(REQUEST_KEY, owner) { requestKey, result ->
        if (requestKey == REQUEST_KEY) {
            // A missing boolean reads as false, so an absent result calls onDenied.
            if (result.getBoolean(EXTRA_PERMISSION_RESULT)) {
                onGranted.invoke()
            } else {
                onDenied.invoke()
            }
            // Each registration handles one result.
            clearFragmentResultListener(REQUEST_KEY)
        }
    }
}
