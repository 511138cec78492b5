/*
 * Base class for bottom-sheet dialogs that inflate a ViewBinding, size the sheet and can show a
 * loading dialog. onCreateDialog applies the style, onCreateView builds the binding through
 * createViewBinding, and onViewCreated runs initDatas and then initViews. In onStart the sheet's
 * behavior is picked up, the height from getPeekHeight is applied according to buildModel, and the
 * sheet is expanded. The Rx subscriptions and the binding are released in onDestroyView.
 */
package com.selvelix.lib_base.bottomSheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.viewbinding.ViewBinding

import com.selvelix.lib_base.R
import com.selvelix.lib_base.manager.RxManager
import com.selvelix.lib_base.utils.NumberUtils
import com.selvelix.lib_base.utils.ScreenUtils
import com.selvelix.lib_base.view.BottomSheetModel
import com.selvelix.lib_base.view.LoadingView
import com.selvelix.lib_base.view.MaxHeightConstraintLayout
import com.selvelix.lib_base.view.MaxHeightLinearLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class CommonBottomSheetFragment<V : ViewBinding>:BottomSheetDialogFragment() {

    /**
     * Set only between onCreateView and onDestroyView, so the binding getter returns null outside
     * that span.
     */
    private var _binding : V? = null
    val binding get() = _binding

    protected val mRxManager: RxManager by lazy { RxManager() }
    /**
     * If first read while no activity is attached, the null result is cached and the later loading
     * calls do nothing.
     */
    private val loadingView by lazy { activity?.let { LoadingView.Builder(it).create() } }

    var behavior: BottomSheetBehavior<FrameLayout>?=null

    abstract fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?):V

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style only takes effect if it is set before the dialog is created, which is why this
        // call comes before super.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        behavior = (dialog as? BottomSheetDialog)?.behavior
        val peekHeight = getPeekHeight()
        when(buildModel()){
            BottomSheetModel.EXACTLY ->{
                // EXACTLY fixes both the sheet container height and the peek height to the same
                // value.
                dialog?.findViewById<FrameLayout?>(com.google.android.material.R.id.design_bottom_sheet)
                    ?.apply { layoutParams.height = peekHeight }
                behavior?.peekHeight = peekHeight
            }
            BottomSheetModel.AT_MOST ->{
                // AT_MOST only caps the root layout's maximum height, and a WRAP_CONTENT value
                // leaves the layout uncapped.
                if (peekHeight != ViewGroup.LayoutParams.WRAP_CONTENT) resetBottomSheetMaxHeight(peekHeight)
            }
            else -> {}
        }

        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    open fun getPeekHeight():Int{
        // The default is four fifths of the screen height, so a 2000 px screen gives 1600.0f.
        val peekHeight = ScreenUtils.getScreenHeight()*4/5.0f
        return when(buildModel()){
            BottomSheetModel.AT_MOST -> NumberUtils.getPeekHeight(peekHeight, false)
            BottomSheetModel.EXACTLY -> peekHeight.toInt()
        }
    }

    open fun buildModel():BottomSheetModel = BottomSheetModel.AT_MOST

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = createViewBinding(inflater,container)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDatas()
        initViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mRxManager.unsubscribe()
        _binding = null
    }

    open fun initDatas(){}

    open fun initViews(){}

    fun showProgressLoading() {
        if (loadingView?.isShowing == true) {
            return
        }
        loadingView?.show()
    }

    fun hideProgressLoading() {
        loadingView?.dismiss()
    }

    private fun resetBottomSheetMaxHeight(height:Int){
        binding?.run {
            // Only these two root types accept a maximum height, and any other root is left
            // unchanged.
            if (root is MaxHeightConstraintLayout) {
                val constraintLayout = root as MaxHeightConstraintLayout
                constraintLayout.setConstraintLayoutMaxHeight(height)
            } else if (root is MaxHeightLinearLayout) {
                val linerLayout = root as MaxHeightLinearLayout
                linerLayout.resetMaxHeight(height)
            }
        }
    }
}
