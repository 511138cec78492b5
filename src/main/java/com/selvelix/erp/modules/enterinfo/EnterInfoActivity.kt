/*
 * Attaches the presenter in initData and detaches it in onDestroy. In between, the submit button
 * shows loading and hands the order to putService. The presenter answers through
 * putServiceToPostEvent, putServiceSuccess or putServiceFailt.
 */
package com.selvelix.erp.modules.enterinfo

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.selvelix.erp.R
import com.selvelix.erp.base.BaseActivity
import com.selvelix.erp.bean.dto.ServiceDto
import com.selvelix.erp.bean.eventbus.PutServiceEvent
import org.greenrobot.eventbus.EventBus

/**
 * 进件：提交工单 "serviceDto"（EnterInfoPresenter.putService），成功后通知工单已更新，带回服务器上的工单。
 */
class EnterInfoActivity : BaseActivity() {
    private val mPresenter = EnterInfoPresenter()
    private var mServiceDto: ServiceDto? = null

    override fun getLayoutId(): Int = R.layout.activity_enter_info

    override fun getTitleString(): String = "进件"

    override fun initData() {
        super.initData()
        mServiceDto = intent.getParcelableExtra("serviceDto")
        mPresenter.attachMV(this, rxManager)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // A missing extra leaves both labels empty, and submit then hands null to the presenter.
        findViewById<TextView>(R.id.tvPlateNo).text = mServiceDto?.vehicle?.plateNo
        findViewById<TextView>(R.id.tvSerialNo).text = mServiceDto?.serialNo
        findViewById<View>(R.id.btnSubmit).setOnClickListener {
            showProgressLoading()
            mPresenter.putService(mServiceDto)
        }
    }

    fun putServiceToPostEvent() {
        // Carries only the order id, which is null when no order was passed in.
        EventBus.getDefault().post(PutServiceEvent(mServiceDto?.id))
    }

    fun putServiceSuccess(service: ServiceDto) {
        hideProgressLoading()
        // The caller reads the updated order from the same "serviceDto" key it passed in.
        setResult(RESULT_OK, Intent().putExtra("serviceDto", service))
        finish()
    }

    fun putServiceFailt() {
        // On failure the screen stays open, so the user can submit again.
        hideProgressLoading()
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachMV()
    }
}
