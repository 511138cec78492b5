/*
 * Pairs a row kind (0 camera, 1 album, 2 media) with the optional media it displays.
 */
package com.luck.picture.lib.adapter

import com.luck.picture.lib.entity.LocalMedia

class ThumbnailBean(val mType: Int, val localMedia: LocalMedia? = null) {
    companion object {
        const val TYPE_CAMAER = 0
        const val TYPE_ABLUM = 1

        const val TYPE_IMAGE = 2
    }
}
