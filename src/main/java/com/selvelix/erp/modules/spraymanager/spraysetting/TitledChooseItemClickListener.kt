/*
 * Routes a single pick from a popup to one field of the fragment's copied tenant, chosen by the
 * row title the listener was built with. One class serves many rows: the title is compared with
 * localized labels to decide which property gets the picked value. The same title is then used to
 * redraw the row with the pick's message.
 */
package com.selvelix.erp.modules.spraymanager.spraysetting

import com.selvelix.erp.R
import com.selvelix.erp.view.ChooseListPopupWindow
import com.selvelix.lib_base.dto.CommonTypeBean

class TitledChooseItemClickListener(
    private val title: String,
    private val fragment: TenantSpraySettingFragment
) : ChooseListPopupWindow.ChooseItemClickLisenter<CommonTypeBean> {
    override fun clickItem(t: CommonTypeBean?) {
        // Labels are read at click time. If context is null, no branch can match the non-null
        // title, so nothing is stored, but the row is still refreshed. The first label equal to
        // the title wins, so two resources with the same text would always set the earlier field.
        when (title) {

            fragment.context?.getString(R.string.tenant_parent) -> {
                //对应的是parent属性
                fragment.copyTenantDto?.parent = t
            }
            fragment.context?.getString(R.string.invoiceType) -> {
                //对应的是invoiceType属性
                fragment.copyTenantDto?.invoiceType = t
            }
            fragment.context?.getString(R.string.category) -> {
                //对应的是category属性
                fragment.copyTenantDto?.category = t
            }
            fragment.context?.getString(R.string.weigherBrand) -> {
                //对应的是weigherBrand属性
                fragment.copyTenantDto?.weigherBrand = t
            }
            fragment.context?.getString(R.string.newSurface) -> {
                //对应的是newSurface属性
                fragment.copyTenantDto?.newSurface = t
            }
            fragment.context?.getString(R.string.createWorkOrderManually) -> {
                //对应的是createWorkOrderManually属性
                fragment.copyTenantDto?.createWorkOrderManually = t
            }
            fragment.context?.getString(R.string.preventManualUpdate) -> {
                //对应的是preventManualUpdate属性
                fragment.copyTenantDto?.preventManualUpdate = t
            }
            fragment.context?.getString(R.string.status) -> {
                //对应的是status属性
                fragment.copyTenantDto?.status = t
            }
            fragment.context?.getString(R.string.enocherpConverted) -> {
                //对应的是enocherpConverted属性
                fragment.copyTenantDto?.enocherpConverted = t
            }
            fragment.context?.getString(R.string.erpConversionIntention) -> {
                //对应的是erpConversionIntention属性
                fragment.copyTenantDto?.erpConversionIntention = t
            }
            fragment.context?.getString(R.string.selvelixErpUsagePurpose) -> {
                //对应的是enochErpUsagePurpose属性
                fragment.copyTenantDto?.selvelixErpUsagePurpose = t
            }
        }
        // Also runs when no branch matched; a null pick shows a null message.
        fragment.notifyItemChanged(title, t?.message)
    }
}
