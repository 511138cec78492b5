/*
 * Factory that returns a new CarImagesAdapter with showLinear set to true on each call.
 */
package com.selvelix.erp.modules.order

import com.selvelix.erp.adapter.CarImagesAdapter

internal object TeacherCheckAdapterProvider : () -> CarImagesAdapter {

    override fun invoke(): CarImagesAdapter {
        return CarImagesAdapter(showLinear = true)
    }
}
