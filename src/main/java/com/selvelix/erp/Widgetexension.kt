/*
 * Gives a full-screen check for adapters of any item type, and a way to show a dialog fragment
 * whose add transaction is committed even after state is saved.
 */
package com.selvelix.erp

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 当前列表是否全屏
 */
fun BaseQuickAdapter<*, *>?.isFullScreen(): Boolean {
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

/**
 * 显示弹窗，允许状态丢失
 */
fun DialogFragment.showAllowingStateLoss(manager: FragmentManager, tag: String) {
    // Sets the dialog's mDismissed and mShownByMe fields before adding it. commitAllowingStateLoss
    // then avoids an exception once the host's state is saved.
    DialogFragmentUtils.setFieldValue(this, "mDismissed", false)
    DialogFragmentUtils.setFieldValue(this, "mShownByMe", true)
    manager.beginTransaction().run {
        add(this@showAllowingStateLoss, tag)
        commitAllowingStateLoss()
    }
}
