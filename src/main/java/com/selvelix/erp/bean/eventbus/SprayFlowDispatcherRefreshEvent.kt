package com.selvelix.erp.bean.eventbus

/**
 * 喷涂流程刷新
 * @property type String [save] 或 [submit]
 */
class SprayFlowDispatcherRefreshEvent(val type:String) {

    /**
     * type is a plain String and not limited to these constants, so receivers should compare
     * against them.
     */
    companion object{
        const val save = "save"
        const val submit = "submit"
    }
}
