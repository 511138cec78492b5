/*
 * Holds a mutable list of paint types that starts out empty.
 */
package com.selvelix.erp.bean.dto

class WorkerOrderPaintTypesDto {
    val paintTypes: MutableList<PaintTypeDto> = ArrayList()
}
