/*
 * Extends MessageDto with a primary flag, which is false unless set.
 */
package com.selvelix.lib_base.base

class ConfirmationOptionDto : MessageDto() {
  var primary: Boolean = false
}
