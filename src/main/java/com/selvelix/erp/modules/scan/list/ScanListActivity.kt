package com.selvelix.erp.modules.scan.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvelix.erp.R
import com.selvelix.erp.adapter.ScanHistoryListAdapter
import com.selvelix.erp.base.VBaseMVPActivity
import com.selvelix.erp.bean.db.ScanHistoryRecord
import com.selvelix.erp.databinding.ActivityScanListBinding
import org.litepal.LitePal

/**
 * 扫码历史: the plates, driving licences and VINs scanned before (stored by the scan screen's
 * TargetOrderUseCase), newest first. Tapping a record returns its "vin" to the scan screen;
 * the delete button of a row removes the record.
 */
class ScanListActivity : VBaseMVPActivity<ActivityScanListBinding, ScanListPresenter>() {

    private val adapter by lazy { ScanHistoryListAdapter() }

    override fun createViewBinding(): ActivityScanListBinding = ActivityScanListBinding.inflate(layoutInflater)

    override fun initPresenter(): ScanListPresenter = ScanListPresenter()

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.ivBack.setOnClickListener { finish() }
        binding.slideRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.slideRecyclerView.adapter = adapter
        adapter.addChildClickViewIds(R.id.ivDelete)
        adapter.setOnItemChildClickListener { _, _, position ->
            adapter.getItem(position).delete()
            adapter.removeAt(position)
            binding.slideRecyclerView.closeMenu()
        }
        adapter.setOnItemClickListener { _, _, position ->
            val record = adapter.getItem(position)
            setResult(Activity.RESULT_OK, Intent().putExtra("vin", record.vin).putExtra("plateNo", record.plate_no))
            finish()
        }
        adapter.setList(LitePal.findAll(ScanHistoryRecord::class.java).sortedByDescending { it.scan_data })
    }
}
