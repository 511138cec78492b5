package com.selvelix.erp.modules.jobhistory

import android.os.Bundle
import com.selvelix.erp.R
import com.selvelix.erp.getViewModels
import com.selvelix.erp.base.VMBaseActivity
import com.selvelix.erp.databinding.ActivityJobHistoryBinding
import com.selvelix.erp.modules.jobhistory.fragment.JobHistoryListFragment

class JobHistoryActivity : VMBaseActivity<ActivityJobHistoryBinding, JobHistoryMainViewModel>() {
    override fun getTitleString() = "记录"

    override fun createViewBinding() = ActivityJobHistoryBinding.inflate(layoutInflater)

    // No data-binding variable is used by this screen
    override fun initVariableId() = -1

    override fun initViewModel() = getViewModels(JobHistoryMainViewModel::class)

    override fun initData() {
        super.initData()
        intent?.extras?.let {
            // A missing "id" extra reads as 0, and that value is still requested.
            val workOrderId = it.getLong("id")
            viewModel?.getWorkOrder(workOrderId)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        viewModel?.workOrderDto?.observe(this) {
            it ?: return@observe
            // The list fragment is built only after a work order has loaded and replaces the one
            // already in the container; a null value leaves the container as it is.
            supportFragmentManager.beginTransaction()
                .apply {
                    replace(R.id.fragment_container, JobHistoryListFragment.newInstance(it))
                }.commit()
        }
    }

}
