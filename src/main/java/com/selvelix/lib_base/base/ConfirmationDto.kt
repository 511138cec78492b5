/*
 * Mutable holder for a confirmation: its code, message text, string parameters, selectable options
 * and the confirmed option.
 */
package com.selvelix.lib_base.base

class ConfirmationDto {
  var code: String? = null
  var message: String? = null
  var parameters: Array<String> = arrayOf()
  var options: List<ConfirmationOptionMessage> = mutableListOf()
  var confirmedOption: ConfirmationOptionMessage? = null

}
