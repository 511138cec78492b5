/*
 * Decides the next customer step after a customer lookup for a vehicle: state 2 updates the owner
 * whether or not a match came back, while state 1 creates a customer only when the lookup returned
 * nothing.
 */
package com.selvelix.erp.modules.car

import com.selvelix.erp.bean.dto.CustomerDto
import com.selvelix.erp.bean.dto.VehicleDto
import com.selvelix.erp.http.BaseObserver
import com.selvelix.lib_base.manager.RxManager

class CheckCustomerObserver(private val state: Int, private val presenter: ReceiveCarPresenter, private val bean: VehicleDto, m: RxManager) : BaseObserver<CustomerDto>(m) {

  override fun onSuccess(data: ArrayList<CustomerDto>?) {
    super.onSuccess(data)
    if (data.isNullOrEmpty()) {
      when (state) {
        2 -> {
          presenter.putCustomer(bean.owner, bean)
        }
        1 -> {
          presenter.createCustomer(bean)
        }
      }
    } else {
      when (state) {
        2 -> {
          presenter.putCustomer(bean.owner, bean)
        }
        1 -> {
          // Only the first match is passed to the view and any further matches are ignored.
          presenter.mIView?.customerIsExsited(bean, data[0])
        }
      }
    }
  }

  override fun onFailure(code: String?, message: String?) {
    super.onFailure(code, message)
    // A failed lookup reaches the view as a failed create or update, carrying the server message.
    presenter.mIView?.createOrPutFail(message)
  }
}
