package com.selvelix.lib_base.base

/**
 * A coded message: the code and the text shown for it.
 */
open class MessageDto {
  var code: String? = null
  var message: String? = null
}
