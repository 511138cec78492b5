package com.selvelix.erp.bean.db

import java.util.Date

import org.litepal.annotation.Column
import org.litepal.crud.LitePalSupport

class ScanHistoryRecord : LitePalSupport() {
    // Reads always return the LitePal row id; the stored value is only kept in the field
    var index: Long = 0
        get() = baseObjId
        set(value) {
            field = value
        }

    @Column
    var scan_data: Date? = null

    @Column
    var plate_no: String? = null

    @Column
    var name: String? = null

    @Column
    var vin: String? = null

    /**
     * New records keep type 2 unless it is set before saving.
     */
    @Column
    var type: Int = 2
}
