/*
 * Send-labor row that holds a weight as a nullable string.
 */
package com.selvelix.erp.bean.entity

class WeightSendLaborEntity  constructor(val weight:String?):SendLaborEntity(WEIGHT_ITEM_TYPE){

}
