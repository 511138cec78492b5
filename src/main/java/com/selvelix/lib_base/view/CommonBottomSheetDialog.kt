/*
 * Base bottom-sheet dialog that inflates a subclass's view binding in its constructor and sizes
 * the sheet on every start. In onStart, buildModel picks the path: AT_MOST passes getPeekHeight to
 * the root if it is a MaxHeightConstraintLayout, and EXACTLY writes it into the Material sheet
 * container's layout height. The sheet is then forced expanded. A lazily built LoadingView serves
 * as a progress overlay, and initViews runs from onCreate after the binding exists.
 */
package com.selvelix.lib_base.view

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.selvelix.lib_base.R
import com.selvelix.lib_base.utils.NumberUtils
import com.selvelix.lib_base.utils.ScreenUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

abstract class CommonBottomSheetDialog<V: ViewBinding>(context: Context) :
    BottomSheetDialog(context, R.style.CustomBottomSheetDialogTheme) {

    companion object {
        private const val TAG = "CommonBottomSheetDialog"
    }

    private val loadingView by lazy { LoadingView.Builder(context).create() }
    var  binding: V? = null

    init {
        Log.d(TAG, "init: ")
        // Runs inside the base constructor, before any subclass property initializers, so
        // createViewBinding implementations must not depend on their own fields.
        binding = createViewBinding()
        binding?.root?.let { setContentView(it) }

    }

    override fun onStart() {
        super.onStart()
        Log.d(TAG, "onStart: ")
        val peekHeight = getPeekHeight()

        when(buildModel()){
            BottomSheetModel.AT_MOST -> {
                // A peek height of -2 skips the cap, leaving whatever max height the root already
                // has.
                if(peekHeight != -2) {
                    resetBottomSheetMaxHeight(getPeekHeight())
                }
            }
            BottomSheetModel.EXACTLY -> {
                val dialogView = findViewById<FrameLayout>( com.google.android.material.R.id.design_bottom_sheet)
                dialogView?.layoutParams?.height = peekHeight
            }
        }
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun showProgressLoading(){
        if (loadingView.isShowing) return
        loadingView.show()
    }

    fun hideProgressLoading(){
        loadingView.dismiss()
    }

    /**
     * 设置弹窗展示的高度
     */
    open  fun getPeekHeight(): Int {
        // For example, a 2400 px screen gives 1920f; EXACTLY returns 1920 directly, while AT_MOST
        // passes the float through NumberUtils.getPeekHeight.
        val height = ScreenUtils.getScreenHeight() * 4/5f
        return when(buildModel()){
            BottomSheetModel.EXACTLY -> {  height.toInt() }
            else -> {  NumberUtils.getPeekHeight(height) }
        }
    }

    private fun resetBottomSheetMaxHeight(i: Int){
        if (binding?.root is MaxHeightConstraintLayout){
            (binding?.root as? MaxHeightConstraintLayout)?.setConstraintLayoutMaxHeight(i)
        }
    }

    open fun buildModel(): BottomSheetModel {
        return  BottomSheetModel.AT_MOST
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate: ")
        initViews()
    }
    /**
     * 创建ViewBinding
     */
    abstract fun createViewBinding(): V


    /**
     * 初始化view的操作
     */
    open fun initViews() {

    }

}
