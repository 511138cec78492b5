/*
 * Presenter bound to NewsFragment with no behaviour beyond BasePresenter.
 */
package com.selvelix.erp.modules.cooperation.news

import com.selvelix.erp.base.BasePresenter

class NewsPresenter : BasePresenter<NewsFragment>() {
}
