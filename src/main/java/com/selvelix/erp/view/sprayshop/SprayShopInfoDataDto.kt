/*
 * Title and optional value pair consumed by SprayShopInfoTextView.setInfoData.
 */
package com.selvelix.erp.view.sprayshop

data class SprayShopInfoDataDto(val title: String, val value: String?)
