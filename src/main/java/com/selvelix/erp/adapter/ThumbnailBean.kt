/*
 * Holds a thumbnail item kind, one of the companion's TYPE_ constants, with an optional LocalMedia
 * that defaults to null.
 */
package com.selvelix.erp.adapter

import com.luck.picture.lib.entity.LocalMedia

class ThumbnailBean(val mType: Int, val localMedia: LocalMedia? = null) {

    companion object {
        const val TYPE_CAMAER = 0
        const val TYPE_ABLUM = 1
        const val TYPE_IMAGE = 2
    }
}
