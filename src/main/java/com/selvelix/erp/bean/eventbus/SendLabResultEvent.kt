package com.selvelix.erp.bean.eventbus

/**
 * 发送Lab结果
 * @property success Boolean true 成功，false 失败
 */
class SendLabResultEvent(val success:Boolean)
