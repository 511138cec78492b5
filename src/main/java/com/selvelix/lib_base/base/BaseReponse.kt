/*
 * Wraps a response as a list of T payload items beside errors, confirmations, warnings and
 * metadata, with every field nullable.
 */
package com.selvelix.lib_base.base

import java.util.ArrayList

data class BaseReponse<T>(
  val errors: ArrayList<ErrorBean>?,
  val confirmations: ArrayList<ConfirmationDto>?,
  val data: ArrayList<T>?,
  val meta: MetaBean?,
  val extraData: ExtraDataBean?,
  val warnings: ArrayList<WarningsBean>?
)
