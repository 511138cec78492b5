/*
 * Bottom sheet that records an internal rework for a service order. The user picks a final
 * inspector, types a comment and confirms. Tapping the inspector field shows the cached list in a
 * popup, or first fetches it from ApiService.finalinspector. Confirming builds a
 * ServiceMaintenanceInternalReworkDto with the current time, passes it and the service id to the
 * ReworkLisenter, and dismisses the sheet. Instances are meant to come from newInstance, which
 * sets the id argument and the listener.
 */
package com.selvelix.erp.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.selvelix.erp.ApiService
import com.selvelix.erp.bean.dto.FinalInspectorDto
import com.selvelix.erp.bean.dto.ServiceMaintenanceInternalReworkDto
import com.selvelix.erp.databinding.ReworkBottomSheetLayoutBinding
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.erp.utils.DatesUtils
import com.selvelix.erp.view.ChooseListPopupWindow
import com.selvelix.erp.view.IconEditText
import com.selvelix.lib_base.bottomSheet.CommonBottomSheetFragment
import com.selvelix.lib_base.http.NetworkManager
import java.util.Calendar

class ReworksBottomSheetFragment : CommonBottomSheetFragment<ReworkBottomSheetLayoutBinding>() {
    private var serviceMaintenanceId: Long? = null //服务单ID
    private var lisenter: ReworkLisenter? = null
    /**
     * The popup and the fetch share this list. getFinalInspectors replaces its contents, and an
     * empty list makes the next tap fetch again.
     */
    private val finalInspectorList: ArrayList<FinalInspectorDto> by lazy {
        arrayListOf()
    }
    /**
     * Only a popup click sets this. It stays null until then, and while it is null the confirm
     * button does nothing.
     */
    internal var finalInspector: FinalInspectorDto? = null //最终检验

    /**
     * Built on first access, which happens in showInspector. The click callback stores the pick
     * and writes the inspector's name into the field.
     */
    private val finalInspectorDialog: ChooseListPopupWindow? by lazy {
        activity?.let {
            ChooseListPopupWindow.Builder<FinalInspectorDto>(it)
                .setTitle("")
                .setList(finalInspectorList)
                .setItemClickLisenter(object : ChooseListPopupWindow.ChooseItemClickLisenter<FinalInspectorDto> {
                    override fun clickItem(t: FinalInspectorDto?) {
                        finalInspector = t
                        binding?.apply {
                            tvFinalInspector.setLeftTextString(t?.inspector?.name)
                        }
                    }
                })
                .create()
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When newInstance got a null id the "serviceId" key is never written, so the id stays
        // null and the listener receives null.
        serviceMaintenanceId = arguments?.takeIf { it.containsKey("serviceId") }?.getLong("serviceId")
        binding?.tvFinalInspector?.setLisenter(object : IconEditText.IconEditTextLisenter {
            override fun clickAllArea(id: Int) {
                super.clickAllArea(id)
                // Once a fetch has filled the list, later taps reuse it without another request.
                // If the server returned nothing, each tap requests again.
                if (finalInspectorList.isNotEmpty()) {
                    showInspector()
                } else {
                    getFinalInspectors()
                }
            }
        })

        binding?.btnSure?.setOnClickListener {
            // With no inspector chosen, the tap does nothing and the sheet stays open.
            finalInspector?.inspector ?: return@setOnClickListener
            val comment = binding?.etComment?.text?.toString()
            val ruInspector = finalInspector?.inspector
            // The two leading fields are left null. The timestamp is the moment of confirming,
            // formatted by DatesUtils.
            val serviceMaintenanceInternalRework = ServiceMaintenanceInternalReworkDto(
                null, null,
                ruInspector, DatesUtils.getIso8601DateFormat(Calendar.getInstance()),
                comment
            )
            // lisenter is assigned only in newInstance and not stored in arguments, so a
            // system-recreated fragment has none and reports to its parent fragment.
            (lisenter ?: parentFragment as? ReworkLisenter)?.reworkMaintenances(serviceMaintenanceId, serviceMaintenanceInternalRework)
            dismiss()
        }
    }

    private fun showInspector() {
        finalInspectorDialog?.let {
            if (!it.isShowing) {
                // The list is set again because a fetch may have refilled it since the popup was
                // built. The isShowing check stops repeated taps from reopening it.
                it.setList(finalInspectorList)
                it.show()
            }
        }
    }

    private fun getFinalInspectors() {
        NetworkManager.create(ApiService::class.java)
            .finalinspector()
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<FinalInspectorDto>() {
                override fun onSuccess(data: ArrayList<FinalInspectorDto>?) {
                    super.onSuccess(data)
                    // Replacing rather than appending keeps repeated fetches from duplicating
                    // entries. A null result leaves the list empty, and the popup opens with no
                    // rows.
                    finalInspectorList.clear()
                    data?.let { finalInspectorList.addAll(data) }
                    showInspector()
                }
            })
    }

    companion object {
        @JvmStatic
        fun newInstance(
            serviceMaintenanceId: Long?,
            l: ReworkLisenter
        ): ReworksBottomSheetFragment {
            val fragment = ReworksBottomSheetFragment()
            val bundle = Bundle()
            // Nothing is written for a null id, so the containsKey check in onViewCreated can tell
            // a missing id from a stored one.
            serviceMaintenanceId?.let {
                bundle.putLong("serviceId", serviceMaintenanceId)
            }
            fragment.arguments = bundle
            fragment.lisenter = l
            return fragment
        }
    }
    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = ReworkBottomSheetLayoutBinding.inflate(inflater, container, false)

    override fun getPeekHeight(): Int {
        return LinearLayout.LayoutParams.WRAP_CONTENT
    }

    /**
     * Receives the id, which is null when none was given, and the rework built on confirm.
     */
    interface ReworkLisenter {
        fun reworkMaintenances(serviceMaintenanceId: Long?, rework: ServiceMaintenanceInternalReworkDto)
    }
}
