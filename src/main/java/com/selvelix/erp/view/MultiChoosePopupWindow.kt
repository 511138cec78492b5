/*
 * Builds and shows a bottom-sheet dialog listing items the user can check or uncheck, then hands
 * the checked ones to a save listener. Builder collects a title, items and a listener; create()
 * inflates the layout, wires a MultiChooseAdapter to the RecyclerView and hooks up the save
 * button, so create() has to run before show(). The checked state lives on the item objects
 * themselves and is flipped by item taps. setList can swap the adapter's data on a window that has
 * already been created.
 */
package com.selvelix.erp.view

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvelix.erp.R
import com.selvelix.lib_base.utils.NumberUtils
import com.selvelix.lib_base.view.MaxHeightLinearLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.luck.picture.lib.utils.DoubleUtils

class MultiChoosePopupWindow : BottomSheetDialog {
    constructor(context: Context) : super(context, R.style.CustomBottomSheetDialogTheme)

    /**
     * Replaces the shown data after create(). It does nothing if the layout has no RecyclerView or
     * if its adapter is not a MultiChooseAdapter.
     */
    fun <T : MultiChooseItemType> setList(list: ArrayList<T>) {
        findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.let {
            if (it is MultiChooseAdapter<*>) {
                (it as MultiChooseAdapter<T>).setNewInstance(list)
            }
        }
    }

    /**
     * Returns early when the sheet is already visible, so repeated show() calls don't show it
     * again.
     */
    override fun show() {
        if (isShowing) {
            return
        }
        super.show()
    }

    class Builder<T : MultiChooseItemType>(val mContext: Context) {

        private var mTitle: String? = null

        private val mList: MutableList<T> by lazy { mutableListOf<T>() }

        private var lisenter: MultiChooseSaveLisenter<T>? = null

        fun setTitle(title: String?): Builder<T> {
            mTitle = title
            return this
        }

        /**
         * 需要 List 数据对象要实现 MultiChooseItemType 接口
         * disable 是否禁选
         * isChecked 是否已经选中，点击时切换
         * */
        fun setList(mList: List<T>?): Builder<T> {
            // A null list is ignored, and each call appends to the items already added rather than
            // replacing them.
            mList?.let {
                this.mList.addAll(it)
            }
            return this
        }

        fun onSaveLisenter(l: MultiChooseSaveLisenter<T>): Builder<T> {
            lisenter = l
            return this
        }

        fun create(): MultiChoosePopupWindow {
            val window = MultiChoosePopupWindow(mContext)
            window.setContentView(R.layout.mutli_choose_dialog_layout)
            window.setCanceledOnTouchOutside(true)

            val mTvTitle = window.findViewById<TextView>(R.id.tvTitle)
            val mRecyclerView = window.findViewById<RecyclerView>(R.id.recyclerView)

            mTvTitle?.text = mTitle

            val adapter = MultiChooseAdapter<T>()
            // Taps on disabled items, or on positions with no item, are ignored; any other tap
            // flips isChecked on the item and redraws only that row.
            adapter.setOnItemClickListener { _, _, position ->
                val itemData: MultiChooseItemType? = adapter.getItemOrNull(position)
                if (null == itemData) {
                    return@setOnItemClickListener
                }
                if (itemData.disable) {
                    return@setOnItemClickListener
                }

                itemData.isChecked = !itemData.isChecked
                adapter.notifyItemChanged(position)
            }

            mRecyclerView?.layoutManager = LinearLayoutManager(mContext)
            mRecyclerView?.adapter = adapter

            adapter.setNewInstance(mList)

            val saveView = window.findViewById<TextView>(R.id.tvSave)
            saveView?.setOnClickListener {

                // Drops a rapid repeat tap so that onSave and dismiss are not run twice.
                if (DoubleUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }

                // Keeps only the checked items, in list order; if the adapter has no data list,
                // the listener receives null.
                val resultList = adapter.data?.let {
                    return@let it.filter { item: MultiChooseItemType ->
                        item.isChecked
                    }.map {
                        return@map it as T
                    }
                }
                lisenter?.onSave(resultList)
                window.dismiss()
            }
            //默认显示状态为展开，否则只有 PeekHeight 高度
            window.behavior?.apply {
                this.state = BottomSheetBehavior.STATE_EXPANDED
            }
            // Caps the root layout's height at the value NumberUtils.getPeekHeight returns for
            // 600f.
            val mRootView = window.findViewById<MaxHeightLinearLayout>(R.id.rootView)
            mRootView?.resetMaxHeight(
                NumberUtils.getPeekHeight(600f).toInt()
            )

            return window
        }
    }
}
