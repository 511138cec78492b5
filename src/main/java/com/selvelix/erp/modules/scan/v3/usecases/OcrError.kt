/*
 * Carries an OCR failure message and optionally the related image URL.
 */
package com.selvelix.erp.modules.scan.v3.usecases

data class OcrError(val error: String?, val imageUrl: String? = null)
