/*
 * Detail screen for one stock-in document, built on CommonTabDialogActivity. initData asks the
 * presenter to load the document by the "id" extra. The presenter then calls
 * getInventoryInSuccess, which stores the DTO, adds two tab fragments, builds the pager and tabs,
 * and shows or hides the floating audit area. The floating button sends the stored id to
 * auditStockIn, and auditStockInSuccess closes the screen.
 */
package com.selvelix.erp.modules.sprayoa.inventory.stockin

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.SprayInventoryInDto
import com.selvelix.erp.bean.enum_.SprayInventoryInStatus
import com.selvelix.erp.databinding.ActivityCommonTabDialogBinding
import com.selvelix.erp.databinding.FloatingSprayInventoryInLayoutBinding
import com.selvelix.erp.modules.common.CommonTabDialogActivity

class SprayInventoryInDetailActivity : CommonTabDialogActivity<SprayInventoryInDetailPresenter>() {

    override fun initData() {
        super.initData()
        intent?.apply {
            // A missing extra yields 0L, which the presenter's isNullOrZero check tests for before
            // making any request.
            val id = getLongExtra("id", 0L)
            mPresenter.getInventoryIn(id)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        (floatingViewBinding as? FloatingSprayInventoryInLayoutBinding)?.apply {
            btn.setOnClickListener(this@SprayInventoryInDetailActivity)
        }
    }

    /**
     * Stays null until the load succeeds. A click before then passes a null id, which auditStockIn
     * returns on.
     */
    private var sprayInventoryInDto: SprayInventoryInDto? = null

    /**
     * The fragments are added in the same order as getTabTitles: basic information, then goods.
     * The 1 passed to setTabViews is the goods tab's index, paired with the goods count.
     */
    fun getInventoryInSuccess(sprayInventoryInDto: SprayInventoryInDto) {
        this.sprayInventoryInDto = sprayInventoryInDto
        mFragments.add(SprayInventoryInBasicInformation.newInstance(sprayInventoryInDto))
        mFragments.add(SprayInventoryInGoodsFragment.newInstance(sprayInventoryInDto))
        setViewPager2UI()
        setTabViews(1, sprayInventoryInDto.sprayInventoryInGoods.size)
        resetBottomButtons()
    }

    override fun onClick(v: View?) {
        // The base handles its own clicks first. Only R.id.btn starts the audit.
        super.onClick(v)
        when (v?.id) {
            R.id.btn -> {
                mPresenter.auditStockIn(sprayInventoryInDto?.id)
            }
        }
    }

    fun auditStockInSuccess() {
        closeActivity()
    }

    // The audit button is only offered while the stock-in is still a proposal
    private fun resetBottomButtons() {
        // Compares status codes rather than enum instances. For example, a PROPOSAL code shows the
        // container, and any other code hides it.
        val status = sprayInventoryInDto?.documentStatus?.code
        if (status == SprayInventoryInStatus.PROPOSAL.code) {
            binding.floatingContainer.visibility = View.VISIBLE
        } else {
            binding.floatingContainer.visibility = View.GONE
        }
    }

    override fun getTabTitles(): Array<String> {
        return arrayOf(getString(R.string.basic_information), getString(R.string.stock_in_list))
    }

    override fun initPresenter(): SprayInventoryInDetailPresenter {
        return SprayInventoryInDetailPresenter()
    }

    override fun getTitleString(): String {
        return getString(R.string.stock_in_detail_title)
    }

    override fun createFloatingViewBinding(): ViewBinding {
        // Inflated with attachToParent set to true into floatingContainer, so resetBottomButtons
        // shows or hides the button by toggling that container.
        return FloatingSprayInventoryInLayoutBinding.inflate(layoutInflater, binding.floatingContainer, true)
    }

}
