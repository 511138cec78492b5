/*
 * Empty presenter type that binds BasePresenter to SearchCustomerFragment.
 */
package com.selvelix.erp.modules.common.searchCustomer

import com.selvelix.erp.base.BasePresenter

class SearchCustomerPresenter:BasePresenter<SearchCustomerFragment>() {
}
