package com.selvelix.erp.bean.eventbus

/**
 * 喷涂流程选择作业刷新
 */
class SprayFlowChooseJobRefreshEvent
