/*
 * Tenant list screen. It hides the toolbar divider, takes its title from a string resource and
 * places a TenantListFragment into fragment_container.
 */
package com.selvelix.erp.modules.sprayoa.tenant.list

import android.os.Bundle
import android.view.View
import com.selvelix.erp.R
import com.selvelix.erp.base.VBaseActivtiy
import com.selvelix.erp.databinding.ActivitySprayTenantListBinding

class SprayTenantListActivity : VBaseActivtiy<ActivitySprayTenantListBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.toolbarLayout.viewLine.visibility = View.GONE
        // Adding only on first creation matters because after recreation the fragment manager
        // restores the existing fragment, and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            // commitAllowingStateLoss does not throw if state was already saved. The transaction
            // may then be lost on restore.
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, TenantListFragment.newInstance()).commitAllowingStateLoss()
        }
    }

    override fun getTitleString(): String {
        return getString(R.string.tenant_title)
    }

    override fun createViewBinding(): ActivitySprayTenantListBinding {
        return ActivitySprayTenantListBinding.inflate(layoutInflater)
    }
}
