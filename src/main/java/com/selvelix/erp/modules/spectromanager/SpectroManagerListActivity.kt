/*
 * Hosts the device list screen: the activity gives the base class its inflated view binding and a
 * title, and puts one list fragment into the fragment_container view.
 */
package com.selvelix.erp.modules.spectromanager

import android.os.Bundle
import com.selvelix.erp.R
import com.selvelix.erp.base.VBaseActivtiy
import com.selvelix.erp.databinding.ActivitySpectroManagerListBinding

class SpectroManagerListActivity : VBaseActivtiy<ActivitySpectroManagerListBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // Only on a fresh start; after recreation the fragment manager restores the fragment it
        // already holds, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.fragment_container, SpectroManagerListFragment.newInstance())
            transaction.commit()
        }
    }

    override fun createViewBinding(): ActivitySpectroManagerListBinding {
        return ActivitySpectroManagerListBinding.inflate(layoutInflater)
    }

    override fun getTitleString(): String {
        return "测色仪管理"
    }
}
