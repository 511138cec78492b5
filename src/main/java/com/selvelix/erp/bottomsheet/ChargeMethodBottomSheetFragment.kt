/*
 * Bottom sheet for choosing a charge method from a list popup and reporting the choice through a
 * callback. Tapping the charge method field opens the popup, which is built lazily on the first
 * tap from the user's charge methods. Picking an item stores it in chargeMethod and shows its
 * message in the field. The confirm button then hands the stored method to the callback, or just
 * dismisses the sheet when nothing was picked.
 */
package com.selvelix.erp.bottomsheet

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvelix.erp.R
import com.selvelix.erp.bean.enum_.CHARGEMTD
import com.selvelix.erp.bean.reponse.ChargeMethod
import com.selvelix.erp.databinding.FragmentChargeMethodBottomSheetBinding
import com.selvelix.erp.manager.UserManager
import com.selvelix.erp.utils.ResUtils
import com.selvelix.erp.view.ChooseListPopupWindow
import com.selvelix.erp.view.IconEditText
import com.selvelix.lib_base.bottomSheet.CommonBottomSheetFragment
import com.luck.picture.lib.utils.DoubleUtils

class ChargeMethodBottomSheetFragment:CommonBottomSheetFragment<FragmentChargeMethodBottomSheetBinding>(), IconEditText.IconEditTextLisenter {

    /**
     * Set by newInstance; it is public, so callers may also replace it later.
     */
    var lisenter: OneKeyChargeMethodClickLisenter?=null

    companion object{
        @JvmStatic
        fun newInstance(lisenter: OneKeyChargeMethodClickLisenter): ChargeMethodBottomSheetFragment{
            return ChargeMethodBottomSheetFragment().apply {
                this.lisenter =  lisenter
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.tvChargeMethod?.setLisenter(this)
        binding?.tvSure?.setOnClickListener {
            // With no selection the sheet closes instead of calling the callback.
            if (chargeMethod == null){
                dismiss()
                return@setOnClickListener
            }
            // This branch does not dismiss the sheet; it only reports the current selection.
            lisenter?.chooseChargeMethod(chargeMethod!!)
        }
    }

    /**
     * Built once per fragment; the list keeps only methods flagged forServiceMaintenance whose
     * code is neither RWK nor SBT.
     */
    private val chargeMethodsDialog: ChooseListPopupWindow? by lazy {
        activity?.let { ChooseListPopupWindow.Builder<ChargeMethod>(it)
            .setTitle(ResUtils.getString(R.string.charge_method_title))
            .setList(UserManager.instance.chargeMethod?.filter { it.code != CHARGEMTD.RWK.code && it.code != CHARGEMTD.SBT.code && it.forServiceMaintenance } as ArrayList<ChargeMethod>?)
            .setItemClickLisenter(object : ChooseListPopupWindow.ChooseItemClickLisenter<ChargeMethod> {
                override fun clickItem(t: ChargeMethod?) {
                    chargeMethod = t
                    binding?.tvChargeMethod?.setLeftTextString(t?.message)
                }
            })
            .create() }
    }
    override fun clickAllArea(viewId: Int) {
        super.clickAllArea(viewId)
        // Ignores rapid repeat taps, and the isShowing check below stops a second show of a popup
        // that is already open.
        if (DoubleUtils.isFastDoubleClick()) return

        if (chargeMethodsDialog?.isShowing == true) return

        chargeMethodsDialog?.show()
    }

    override fun clickIcon(viewId: Int) {
        super.clickIcon(viewId)
    }

    override fun inputTextString(s: Editable?, viewId: Int) {
        super.inputTextString(s, viewId)
    }

    /**
     * Current selection; null until an item is clicked in the popup, and overwritten by each later
     * pick.
     */
    internal var chargeMethod: ChargeMethod?=null

    /**
     * Called with a non-null method, only when confirm is pressed after a selection.
     */
    interface OneKeyChargeMethodClickLisenter{
        fun chooseChargeMethod(chargeMethod: ChargeMethod)
    }

    override fun getPeekHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int, viewId: Int) {
        super.beforeTextChanged(s, start, count, after, viewId)
    }

    override fun clickTextViewArea(viewId: Int) {
        super.clickTextViewArea(viewId)
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentChargeMethodBottomSheetBinding {
        return FragmentChargeMethodBottomSheetBinding.inflate(inflater, container, false)
    }

}
