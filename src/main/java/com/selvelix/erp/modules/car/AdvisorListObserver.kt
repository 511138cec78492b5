/*
 * Receives the advisor team member list from a request and, after the base observer's own success
 * handling, stores it on the shared user singleton, where a null result is stored as is.
 */
package com.selvelix.erp.modules.car

import com.selvelix.erp.bean.dto.AdvisorTeamMemberDto
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.manager.UserManager
import com.selvelix.lib_base.manager.RxManager

class AdvisorListObserver(m: RxManager) : BaseObserver<AdvisorTeamMemberDto>(m) {

  override fun onSuccess(data: ArrayList<AdvisorTeamMemberDto>?) {
    super.onSuccess(data)
    UserManager.getInstance().advisorList = data
  }

  override fun onFailure(code: String?, message: String?) {
    super.onFailure(code, message)
  }
}
