/*
 * View contract adding a callback that receives the choice list for a titled row.
 */
package com.selvelix.erp.view.information

import com.selvelix.erp.base.IBaseView

interface IInformationView : IBaseView {
  fun <ChoiceType> commonLookupSuccess(title: String, data: ArrayList<ChoiceType>?)
}
