/*
 * Send-labor title row whose required flag defaults to false.
 */
package com.selvelix.erp.bean.entity

class TitleSendLaborEntity constructor(val title: String,val  required :Boolean = false) :
    SendLaborEntity(TITLE_ITEM_TYPE) {

}
