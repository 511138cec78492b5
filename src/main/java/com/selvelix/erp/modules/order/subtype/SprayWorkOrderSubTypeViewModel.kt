/*
 * Holds the chosen spray cover type and turns it into the ordered list of work steps that the
 * activity shows.
 */
package com.selvelix.erp.modules.order.subtype

import com.selvelix.erp.base.BaseViewModel
import com.selvelix.erp.base.SingleLiveEvent
import com.selvelix.erp.bean.dto.LookupDto
import com.selvelix.erp.bean.enum_.SprayWorkOrderSubType
import com.selvelix.erp.data.ErpRepository

class SprayWorkOrderSubTypeViewModel : BaseViewModel<ErpRepository>() {

    val selectedLiveData = SingleLiveEvent<LookupDto>()

    /**
     * Shortcut for the current selection, which is null until a value is set.
     */
    val selectedValue get() = selectedLiveData.value

    data class SprayFlowData(
        val title: String,
        val imgResourceName: String,
        val subTitle: String = ""
    )

    /**
     * 根据表单选择生成流程
     */
    fun generateFlows(): ArrayList<SprayFlowData> {
        val result = ArrayList<SprayFlowData>()

        result.add(SprayFlowData("清洗", "icon_step_0"))
        result.add(SprayFlowData("遮蔽保护", "icon_step_1"))
        result.add(SprayFlowData("喷底涂", "icon_step_2"))
        /**
         * Three shared steps come first, then the type-specific coats, then delivery. CHANGE_COLOR
         * gives 6 steps, LUCENCY_LIGHT and INVISIBILITY each give 5, and a null or unmatched code
         * gives 4 with no coat step.
         */
        when (selectedValue?.code) {
            SprayWorkOrderSubType.CHANGE_COLOR.code -> {
                result.add(SprayFlowData("喷色漆", "icon_step_3"))
                result.add(SprayFlowData("喷清漆", "icon_step_4"))
            }
            SprayWorkOrderSubType.LUCENCY_LIGHT.code -> {
                //车衣类型为透光
                result.add(SprayFlowData("喷清漆", "icon_step_4"))
            }
            SprayWorkOrderSubType.INVISIBILITY.code -> {
                //车衣类型为隐形
                result.add(SprayFlowData("喷哑光清漆", "icon_step_4"))
            }
        }
        /**
         * Delivery is always the last step, whatever the type.
         */
        result.add(SprayFlowData("交车", "icon_step_5"))
        return result
    }


}
