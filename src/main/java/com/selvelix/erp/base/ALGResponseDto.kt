/*
 * Generic response wrapper whose nullable data list can be written only from inside this class.
 */
package com.selvelix.erp.base

import java.util.ArrayList

class ALGResponseDto<T> {
    var data: ArrayList<T>? = null
        private set
}
