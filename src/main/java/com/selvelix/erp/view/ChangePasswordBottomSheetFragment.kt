package com.selvelix.erp.view

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selvelix.erp.databinding.LayoutChangePasswordDialogBinding
import com.selvelix.lib_base.bottomSheet.CommonBottomSheetFragment

/**
 * The sheet in which a user sets a new password: the new password twice and a submit button. The
 * typed values go to [lisenter], which checks and submits them.
 */
class ChangePasswordBottomSheetFragment(private val lisenter: ChangePasswordClickLisenter?) :
    CommonBottomSheetFragment<LayoutChangePasswordDialogBinding>() {

    constructor() : this(null)

    interface ChangePasswordClickLisenter {
        fun clickView(password: String?, confirm: String?)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LayoutChangePasswordDialogBinding =
        LayoutChangePasswordDialogBinding.inflate(inflater, container, false)

    override fun initViews() {
        super.initViews()
        binding?.btnSubmit?.setOnClickListener {
            val binding = binding ?: return@setOnClickListener
            lisenter?.clickView(binding.etNew.text?.toString(), binding.etConfirm.text?.toString())
        }
    }
}
