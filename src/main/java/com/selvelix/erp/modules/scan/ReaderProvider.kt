package com.selvelix.erp.modules.scan

import com.selvelix.erp.utils.Tools
import com.google.zxing.MultiFormatReader

/**
 * Evaluated per call, so each call gets a reader from Tools.getMultiFormReader().
 */
val reader: () -> MultiFormatReader
                = { Tools.getMultiFormReader() }
