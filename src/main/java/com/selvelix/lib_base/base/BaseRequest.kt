/*
 * Builds a request envelope whose data list starts with the given item, or stays empty when that
 * item is null.
 */
package com.selvelix.lib_base.base

import java.util.ArrayList

class BaseRequest<T>(t: T? = null) {

    var data: ArrayList<T> = arrayListOf()
    var confirmations: ArrayList<ConfirmationDto>? = null

  init {
    t?.let { data.add(it) }
  }
}
