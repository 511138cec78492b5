package com.selvelix.erp.modules.scan

import com.selvelix.erp.utils.Tools
import com.google.zxing.MultiFormatReader

/**
 * Evaluated per call, so it yields whatever Tools.multiFormReader currently holds.
 */
val reader: () -> MultiFormatReader
                = { Tools.multiFormReader }
