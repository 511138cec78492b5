/*
 * Handles the result of submitting a service order. Success starts the rework step when the origin
 * order was created from a rework, or otherwise reports success. Failure shows an alert, then
 * reports failure. A confirmation prompt ends in failure, or, when the user continues, resubmits
 * the same order with the confirmation attached.
 */
package com.selvelix.erp.modules.car

import android.app.Activity

import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.ServiceDto
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.utils.ResUtils
import com.selvelix.erp.view.CommonAlertDialog
import com.selvelix.lib_base.base.ConfirmationDto
import com.selvelix.lib_base.manager.RxManager

class PutServiceObserver(private val originServiceDto: ServiceDto?, private val presenter: ReceiveCarPresenter, private val dto: ServiceDto?, m: RxManager) : BaseObserver<Any>(m) {
  override fun onSuccess(data: ArrayList<Any>?) {
    super.onSuccess(data)
    // Comparing with true treats a null origin order as not a rework.
    if (originServiceDto?.isCreateRework == true) {
      //从rework创建的单子
      presenter.rework(dto, originServiceDto)
    } else {
      presenter.mIView?.orderSuccess()
    }
  }

  override fun onFailure(code: String?, message: String?) {
    presenter.mIView?.run {
      CommonAlertDialog.Builder(activity).setTitle(ResUtils.getString(R.string.create_order_fail)).setMessage(message).setLeftButtonTextAndLisenter(ResUtils.getString(R.string.know), null).create()?.show()
      orderFail()
    }
  }

  override fun onConfirm(confirm: ConfirmationDto?, activity: Activity?) {
    // The view's activity replaces the passed one, so the prompt opens on the current screen.
    super.onConfirm(confirm, presenter.mIView?.activity)
    presenter.mIView?.orderFail()
  }

  override fun clickConfirmContinueOperation(confirm: ConfirmationDto?) {
    super.clickConfirmContinueOperation(confirm)
    presenter.mIView?.showProgressLoading()
    presenter.putService(dto, confirm, originServiceDto)
  }
}
