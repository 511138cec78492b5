/*
 * Turns each SprayFlowUiState into a concrete UI step: a choice popup, an alert dialog, a bottom
 * sheet or an activity launch. An implementer supplies a FragmentManager and a Context, then
 * passes states to handleSprayFlowUiState, which dispatches on the state type. The user's choices
 * come back in one of two ways. Some call the hook methods (queryProcess, queryJobs, startJobs,
 * restartJobs, toInternalReturn), which do nothing unless overridden. Others report a follow-up
 * state through onSprayFlowStateChanged. States that lead to another screen report
 * IdleSprayFlowUiState before launching it.
 */
package com.selvelix.erp.modules.sprayflow

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.FragmentManager
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.sprayflow.FinishTaskBackParamsDto
import com.selvelix.erp.bean.dto.sprayflow.FlowWorkOrderDto
import com.selvelix.erp.bean.dto.sprayflow.ProcessDto
import com.selvelix.erp.bean.dto.sprayflow.ServiceFlowProcessDto
import com.selvelix.erp.bean.dto.sprayflow.toSimpleFlowWorkOrderDto
import com.selvelix.erp.bottomsheet.sprayflow.SprayFlowInnerReturnBottomSheetFragment
import com.selvelix.erp.modules.scan.v3.usecases.SprayFlowUiState
import com.selvelix.erp.modules.scan.v3.usecases.SprayFlowUiState.IdleSprayFlowUiState
import com.selvelix.erp.modules.scan.v3.usecases.SprayFlowUiState.SprayFlowCheckDialog
import com.selvelix.erp.modules.scan.v3.usecases.SprayFlowUiState.SprayFlowChooseJobs
import com.selvelix.erp.modules.scan.v3.usecases.SprayFlowUiState.SprayFlowChooseProcesses
import com.selvelix.erp.modules.scan.v3.usecases.SprayFlowUiState.SprayFlowChooseWorkOrders
import com.selvelix.erp.modules.scan.v3.usecases.SprayFlowUiState.SprayFlowCommonDialog
import com.selvelix.erp.modules.scan.v3.usecases.SprayFlowUiState.SprayFlowInternalReturnDialog
import com.selvelix.erp.modules.scan.v3.usecases.SprayFlowUiState.SprayFlowInternalReturnSuccess
import com.selvelix.erp.modules.scan.v3.usecases.SprayFlowUiState.SprayFlowJobDetail
import com.selvelix.erp.modules.scan.v3.usecases.SprayFlowUiState.SprayFlowSpecialProcessDialog
import com.selvelix.erp.modules.scan.v3.usecases.SprayFlowUiState.SprayFlowStartDialog
import com.selvelix.erp.modules.sprayflow.chooseservice.SprayFlowChooseServiceListActivity
import com.selvelix.erp.modules.sprayflow.detail.SprayFlowJobDetailActivity
import com.selvelix.erp.modules.sprayflow.joblist.SprayFlowChooseJobActivity
import com.selvelix.erp.showAllowingStateLoss
import com.selvelix.erp.utils.ChooseWindowUtils
import com.selvelix.erp.utils.ToastUtils
import com.selvelix.erp.view.ChooseListPopupWindow
import com.selvelix.erp.view.CommonAlertDialog

/**
 * Mixin for a screen that drives the spray flow; every member except the two properties has a
 * default body, so an implementer overrides only the steps it supports.
 */
interface ISprayFlowStateHandleInterface {
    /**
     * Used only to show the internal-return bottom sheet.
     */
    val mfragmentManager: FragmentManager
    /**
     * Nullable, so button labels read from resources are null when no context is present.
     */
    val mContext: Context?

    fun onInternalReturnSuccess(message: String) {
        ToastUtils.showToast(message)
    }

    /**
     * Sink for follow-up states raised by popups and dialog buttons; left empty, those follow-up
     * states are dropped.
     */
    fun onSprayFlowStateChanged(uiState: SprayFlowUiState) {

    }

    /**
     * Action hooks invoked from user choices below; each defaults to a no-op.
     */
    fun queryProcess(order: FlowWorkOrderDto) {}
    fun queryJobs(orderId: Long?, processDto: ProcessDto) {}
    fun toInternalReturn(jobs: List<ServiceFlowProcessDto>, info: FinishTaskBackParamsDto) {}
    fun startJobs(jobs: List<ServiceFlowProcessDto>) {}
    fun restartJobs(jobs: List<ServiceFlowProcessDto>) {}

    /**
     * States not matched below, and SprayFlowSpecialProcessDialog, produce no UI at all.
     */
    fun handleSprayFlowUiState(sprayFlowUiState: SprayFlowUiState) {
        when (sprayFlowUiState) {
            is SprayFlowUiState.SprayFlowChooseVehicles -> {
                // Offers the keys of the plate-to-orders map as choices, in the map's iteration
                // order.
                ChooseWindowUtils.show(
                    mContext,
                    "选择车牌",
                    ArrayList<String>().apply { addAll(sprayFlowUiState.group.keys) },
                    object : ChooseListPopupWindow.ChooseItemClickLisenter<String> {
                        override fun clickItem(plateNum: String?) {
                            if (plateNum == null) return
                            // A plate missing from the map is treated like a plate with no orders.
                            val orders = sprayFlowUiState.group[plateNum] ?: emptyList()
                            // The count of orders picks the next step. With no orders, a common
                            // dialog is shown. With three orders, the user is asked to choose a
                            // work order. With exactly one order, its processes are queried
                            // directly.
                            if (orders.isEmpty()) {
                                // no work order for this plate
                                onSprayFlowStateChanged(SprayFlowCommonDialog())
                            } else if (orders.size > 1) {
                                // Only the plate is known here, so the order number and VIN are
                                // passed as null.
                                onSprayFlowStateChanged(
                                    SprayFlowChooseWorkOrders(
                                        orders,
                                        plateNum,
                                        null,
                                        null
                                    )
                                )
                            } else {
                                queryProcess(orders[0])
                            }
                        }
                    })
            }

            is SprayFlowChooseWorkOrders -> {
                // Idle is reported before leaving, as in the other navigation branches. The
                // chooser page receives an ArrayList copy of the orders along with the plate
                // number, order number and VIN.
                onSprayFlowStateChanged(IdleSprayFlowUiState)
                SprayFlowChooseServiceListActivity.navToChooseServiceListPage(
                    mContext,
                    ArrayList(sprayFlowUiState.orders),
                    sprayFlowUiState.plateNo,
                    sprayFlowUiState.orderNumber,
                    sprayFlowUiState.vin
                )
            }

            is SprayFlowChooseProcesses -> {
                // Picker over the order's processes; dismissing without a selection yields null
                // and is ignored.
                ChooseWindowUtils.show(
                    mContext,
                    "选择工序",
                    ArrayList<ProcessDto>().apply { addAll(sprayFlowUiState.process) },
                    object : ChooseListPopupWindow.ChooseItemClickLisenter<ProcessDto> {
                        override fun clickItem(processDto: ProcessDto?) {
                            if (processDto == null) return
                            // The order id may be null and is forwarded unchanged.
                            queryJobs(sprayFlowUiState.orderId, processDto)
                        }
                    })
            }

            is SprayFlowChooseJobs -> {
                onSprayFlowStateChanged(IdleSprayFlowUiState)
                // The target page reads the work order from the "extra_order" extra.
                jumpToPage(
                    SprayFlowChooseJobActivity::class.java,
                    Bundle().apply { putParcelable("extra_order", sprayFlowUiState.workOrder) }
                )
            }

            is SprayFlowJobDetail -> {
                onSprayFlowStateChanged(IdleSprayFlowUiState)
                jumpToPage(
                    SprayFlowJobDetailActivity::class.java,
                    Bundle().apply {
                        // The detail page gets the same "extra_order" key, but the order is first
                        // converted to its simple DTO form.
                        putParcelable(
                            "extra_order",
                            sprayFlowUiState.order.toSimpleFlowWorkOrderDto()
                        )
                    }
                )
            }

            is SprayFlowCommonDialog -> {
                // Informational dialog: both buttons only return the flow to idle.
                CommonAlertDialog.Builder(mContext).setTitle(sprayFlowUiState.message)
                    .setLeftButtonTextAndLisenter(
                        mContext?.getString(R.string.cancel)
                    ) { onSprayFlowStateChanged(IdleSprayFlowUiState) }
                    .setRightButtonTextAndLisenter(
                        mContext?.getString(R.string.sure)
                    ) { onSprayFlowStateChanged(IdleSprayFlowUiState) }
                    .create()?.show()
            }

            is SprayFlowCheckDialog -> {
                // Warning before starting. The left button switches to the internal-return dialog
                // for the same jobs, and the right button starts those jobs despite the warning.
                CommonAlertDialog.Builder(mContext).setTitle("提示")
                    .setMessage(sprayFlowUiState.warn)
                    .setGravity(Gravity.START)
                    .setLeftButtonTextAndLisenter(
                        mContext?.getString(R.string.spray_shop_disqualify_internal_return_operate)
                    ) { onSprayFlowStateChanged(SprayFlowInternalReturnDialog(sprayFlowUiState.jobs)) }
                    .setRightButtonTextAndLisenter(
                        mContext?.getString(R.string.spray_shop_start_operate)
                    ) { startJobs(sprayFlowUiState.jobs) }
                    .create()?.show()
            }

            is SprayFlowStartDialog -> {
                // The title names the first job's process node; with an empty job list the
                // interpolated value is the text "null".
                CommonAlertDialog.Builder(mContext)
                    .setTitle("是否开启${sprayFlowUiState.jobs.firstOrNull()?.processNode}")
                    .setLeftButtonTextAndLisenter(
                        mContext?.getString(R.string.cancel)
                    ) { onSprayFlowStateChanged(IdleSprayFlowUiState) }
                    .setRightButtonTextAndLisenter(
                        mContext?.getString(R.string.spray_shop_start_operate)
                    ) {
                        // The restart flag on the state decides which hook receives the jobs.
                        if (sprayFlowUiState.restart) {
                            restartJobs(sprayFlowUiState.jobs)
                        } else {
                            startJobs(sprayFlowUiState.jobs)
                        }
                    }
                    .create()?.show()
            }

            is SprayFlowSpecialProcessDialog -> {
            }

            is SprayFlowInternalReturnDialog -> {
                // Creates a fresh bottom sheet for each state; its result callback pairs the
                // entered return parameters with this state's jobs.
                val fragment = SprayFlowInnerReturnBottomSheetFragment.newInstance()
                    .also {
                        it.setOnSprayShopInternalReturnResultCallback { result ->
                            toInternalReturn(sprayFlowUiState.jobs, result)
                            // Always reports the result as handled back to the fragment.
                            return@setOnSprayShopInternalReturnResultCallback true
                        }
                    }
                // Shown with state loss allowed, so the sheet can still be shown after the host
                // has saved its instance state.
                fragment.showAllowingStateLoss(
                    mfragmentManager,
                    "SprayShopInnerReturnBot"
                )
            }

            is SprayFlowInternalReturnSuccess -> {
                // The toast comes first, then the flow returns to idle.
                onInternalReturnSuccess(sprayFlowUiState.message)
                onSprayFlowStateChanged(IdleSprayFlowUiState)
            }

            else -> {
                // do nothing
            }
        }
    }

    /**
     * Shared launcher for the navigation branches; extras are attached only when a bundle is
     * given.
     */
    private fun jumpToPage(clazz: Class<*>, bundle: Bundle? = null) {
        val intent = Intent(mContext, clazz)
        bundle?.let {
            intent.putExtras(it)
        }
        // The launch goes through the optional context, so nothing starts when mContext is null.
        mContext?.startActivity(intent)
    }
}
