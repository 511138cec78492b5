/*
 * Picks between plain colour and texture rendering for panel views.
 */
package com.selvelix.erp.view.color

enum class ColorModel {
    RGB,TEXTURE
}
