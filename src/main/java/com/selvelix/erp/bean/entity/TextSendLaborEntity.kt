/*
 * Send-labor text row that holds a nullable value and a hint.
 */
package com.selvelix.erp.bean.entity

class TextSendLaborEntity constructor(val value: String?, val hint: String) :
    SendLaborEntity(TEXT_ITEM_TYPE) {

}
