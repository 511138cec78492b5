/*
 * Lets the user edit a list of third-party verification codes in a bottom sheet and returns the
 * final list through a callback. newInstance copies the starting codes into the arguments bundle
 * and keeps the callback in a field, and initViews loads those codes into the adapter, which then
 * holds the working list. The add button checks the typed code and rejects duplicates before
 * appending it. Each row's delete button removes that row, and the confirm button closes the sheet
 * and hands the adapter's list to the callback. Pressing back or tapping outside does not close
 * the sheet.
 */
package com.selvelix.erp.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.checkThirdChannelVerifyCode
import com.selvelix.erp.databinding.FragmentEditThirdChannelVerifyCodesBottomSheetBinding
import com.selvelix.erp.utils.ResUtils
import com.selvelix.erp.utils.ToastUtils
import com.selvelix.lib_base.bottomSheet.CommonBottomSheetFragment
import com.selvelix.lib_base.utils.ScreenUtils
import com.selvelix.lib_base.view.BottomSheetModel
import kotlin.jvm.JvmStatic

/**
 * 编辑第三方核销码的bottom sheet
 */
class EditThirdChannelVerifyCodesBottomSheetFragment :
    CommonBottomSheetFragment<FragmentEditThirdChannelVerifyCodesBottomSheetBinding>(),
                                                                View.OnClickListener,
                                                                OnItemChildClickListener {

    /**
     * Its data list is the working set of codes, and the confirm button returns exactly this list.
     */
    private val mAdapter = MyAdapter()
    private var callback: ThirdChannelVerifyCodesResultCallback? = null

    override fun initViews() {
        super.initViews()
        // If the arguments or the key are missing, the list starts empty.
        val verifyCodes = arguments?.getStringArrayList("verifyCodes") ?: arrayListOf()

        binding?.btnAddVerifyCode?.setOnClickListener(this)
        binding?.btnSure?.setOnClickListener(this)
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(this@EditThirdChannelVerifyCodesBottomSheetFragment.context)
            adapter = mAdapter
        }

        mAdapter.setNewInstance(verifyCodes)
        // Only taps on a row's btnDelete view reach onItemChildClick.
        mAdapter.addChildClickViewIds(R.id.btnDelete)
        mAdapter.setOnItemChildClickListener(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // isCancelable blocks back-press cancel, and the touch-outside flag blocks closing by
        // tapping the dim area.
        isCancelable = false
        dialog.setCanceledOnTouchOutside(false)

        return dialog
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A stale position with no item is ignored instead of removed.
        mAdapter.getItemOrNull(position) ?: return

        mAdapter.removeAt(position)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnAddVerifyCode -> {
                // The input is trimmed, so the check and the duplicate test both see the code
                // without surrounding spaces.
                val text = binding?.etVerifyCode?.text?.toString()?.trim()
                if (!text.checkThirdChannelVerifyCode()) {
                    ToastUtils.showToast("核销码校验失败，请输入正确的核销码！")
                    return
                }
                // Duplicates are found by exact string match after trimming, so " AB1 " is
                // rejected when "AB1" is already listed.
                if (mAdapter.data.contains(text)) {
                    ToastUtils.showToast(ResUtils.getString(R.string.third_channel_verify_code_existed))
                    return
                }
                mAdapter.addData(text!!)
                // The field is cleared only after a successful add; failed input stays so it can
                // be corrected.
                binding?.etVerifyCode?.text?.clear()
            }
            R.id.btnSure -> {
                // dismissAllowingStateLoss does not throw if the fragment state was already saved,
                // and the callback still runs afterwards.
                dismissAllowingStateLoss()
                callback?.onThirdChannelVerifyCodesResult(mAdapter.data)
            }
        }
    }

    override fun buildModel(): BottomSheetModel {
        return BottomSheetModel.EXACTLY
    }

    override fun getPeekHeight(): Int {
        // The peek height is two thirds of the screen height; for example, a 2400 px screen gives
        // 1600.
        return (2 * ScreenUtils.getScreenHeight() / 3f).toInt()
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentEditThirdChannelVerifyCodesBottomSheetBinding {
        return FragmentEditThirdChannelVerifyCodesBottomSheetBinding.inflate(inflater, container, false)
    }

    companion object {
        const val TAG = "EditThirdChannelVerifyC"

        @JvmStatic
        fun newInstance(verifyCodes: List<String>, callback: ThirdChannelVerifyCodesResultCallback): EditThirdChannelVerifyCodesBottomSheetFragment {
            val fragment = EditThirdChannelVerifyCodesBottomSheetFragment()

            val args = Bundle()
            // Copied into an ArrayList because the Bundle only stores string lists of that type.
            args.putStringArrayList("verifyCodes", ArrayList(verifyCodes))
            fragment.arguments = args
            // The callback is not put in the bundle, so only this field holds it.
            fragment.callback = callback

            return fragment
        }
    }

    private class MyAdapter :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_third_channel_verify_code_layout) {
        override fun convert(holder: BaseViewHolder, item: String) {
            // Each row shows only its code text in tvVerifyCode.
            holder.setText(R.id.tvVerifyCode, item)
        }
    }

    interface ThirdChannelVerifyCodesResultCallback {
        fun onThirdChannelVerifyCodesResult(verifyCodes: List<String>)
    }
}
