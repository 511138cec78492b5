/*
 * Shows a signature pad in a bottom sheet that is held fully expanded and cannot be swiped away.
 * The retry button clears the pad. The confirm button saves the drawing only when the view reports
 * a signature. The saved file goes to the listener set through newInstance, and the sheet is then
 * dismissed. A missing or unsaved file leaves the sheet open and shows a toast instead.
 */
package com.selvelix.erp.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.selvelix.erp.databinding.LayoutSignBottomSheetFragmentBinding
import com.selvelix.erp.utils.DatesUtils
import com.selvelix.erp.utils.ToastUtils
import com.selvelix.lib_base.bottomSheet.CommonBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SigntureBottomSheetFragment : CommonBottomSheetFragment<LayoutSignBottomSheetFragmentBinding>() {

    /**
     * Kept only in memory and not in the arguments Bundle, so a fragment re-created from saved
     * state starts with it null. The later safe call then skips the callback.
     */
    var lisenter: OnSigntureClickLisenter? = null

    companion object {

        @JvmStatic
        fun newInstance(l: OnSigntureClickLisenter): SigntureBottomSheetFragment {
            val fragment = SigntureBottomSheetFragment()
            fragment.lisenter = l
            return fragment
        }
    }

    override fun onStart() {
        super.onStart()
        (dialog as BottomSheetDialog).let {
            // Looks up the material sheet container inside the dialog; if it is absent, onStart
            // returns without touching the behavior.
            val layout = it.delegate.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return
            val from  = BottomSheetBehavior.from<View?>(layout)
            // Expanding the sheet and turning off hiding keep it at full height, so a downward
            // drag while signing does not close it.
            from.state = BottomSheetBehavior.STATE_EXPANDED
            from.isHideable = false
        }
    }

    interface OnSigntureClickLisenter {
        fun onClickSignture(saveFile: File?)
    }

    override fun getPeekHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.tvRetry?.setOnClickListener {
            binding?.signtureView?.clear()
        }
        binding?.btnSure?.setOnClickListener {
            // A null binding or view counts as no signature, the same as isValide being false, so
            // both show the "sign first" toast.
            if (binding?.signtureView?.isValide == true) {
               saveAndUpload()
            } else {
                ToastUtils.showToast("请先进行签名")
            }
        }
    }

    private fun saveAndUpload() {
        // Runs on the main dispatcher in the fragment's lifecycle scope, so the save runs on the
        // UI thread and the coroutine is cancelled with the fragment.
        lifecycleScope.launch(Dispatchers.Main) {
            // The file name is the current time from getIso8601DateFormat followed by
            // "-signture.png", so each save gets a time-based name.
            val saveFile = binding?.signtureView?.save(DatesUtils.getIso8601DateFormat(
                Calendar.getInstance()) + "-signture.png")
            // A null result and a file that does not exist both take the failure path. The
            // listener is called before dismiss, while the fragment is still attached.
            if (saveFile?.exists() == true) {
                lisenter?.onClickSignture(saveFile)
                dismiss()
            } else {
                onFailed("保存签名失败")
            }
        }
    }


    private fun onFailed(failedMessage: String) {
        ToastUtils.showToast(failedMessage)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LayoutSignBottomSheetFragmentBinding {
        // Inflates without attaching to the container; the base class decides where the view goes.
        return LayoutSignBottomSheetFragmentBinding.inflate(inflater,container,false)
    }
}
