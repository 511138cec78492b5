/*
 * Holds an optional image URL and passes 3 to the SendLaborEntity constructor.
 */
package com.selvelix.erp.bean.entity

class ImageSendLaborEntity(
        val imgUrl: String?
) : SendLaborEntity(3)
