/*
 * Fetches lookup lists from the API for a general-information screen and hands each result to the
 * attached view, along with the caller's title. Both requests run through RxHelper's schedulers
 * and an observer tied to the shared RxManager, which unRegister unsubscribes. Call attachView
 * first, because results that arrive while no view is attached are dropped.
 */
package com.selvelix.erp.view.information

import com.selvelix.erp.ApiService
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.lib_base.dto.CommonHintDto
import com.selvelix.lib_base.dto.CommonTypeBean
import com.selvelix.lib_base.http.NetworkManager
import com.selvelix.lib_base.manager.RxManager

import java.util.ArrayList

class GeneralInformationPresenter {
  var mIView: GeneralInformationView? = null
  /**
   * Created on first use, so calling unRegister before any request builds a fresh manager.
   */
  private val mRxManager by lazy { RxManager() }

  fun commonLookup(title: String, path: String) {
    NetworkManager.create(ApiService::class.java)
        .commonLookup(path)
        .compose(RxHelper.applySchedulers())
        .subscribe(object : BaseObserver<CommonTypeBean>(mRxManager) {
          override fun onSuccess(data: ArrayList<CommonTypeBean>?) {
            super.onSuccess(data)
            mIView?.commonLookupSuccess(title, data)
          }
        })
  }

  fun commonHint(title: String, path: String) {
    NetworkManager.create(ApiService::class.java)
        .commonHint(path)
        .compose(RxHelper.applySchedulers())
        .subscribe(object : BaseObserver<CommonHintDto>(mRxManager) {
          override fun onSuccess(data: ArrayList<CommonHintDto>?) {
            super.onSuccess(data)
            mIView?.commonLookupSuccess(title, data)
          }
        })
  }

  fun attachView(view: GeneralInformationView) {
    this.mIView = view
  }

  fun unRegister() {
    mRxManager.unsubscribe()
  }
}
