/*
 * Screen for adding a part. The user picks a category from a list fetched through
 * AddPartsPresenter and a unit from a fixed list, and types a name. saveParts then hands all three
 * to the presenter, which validates them and calls saveSuccess to close the screen.
 */
package com.selvelix.erp.modules.add.parts

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.selvelix.erp.R
import com.selvelix.erp.base.BaseActivity
import com.selvelix.erp.bean.reponse.GoodsCategoryBean
import com.selvelix.erp.utils.ChooseWindowUtils
import com.selvelix.erp.utils.ToastUtils

/**
 * 新增配件（旧版，ButterKnife 绑定：AddPartsActivity_ViewBinding）：名称、类别、单位，保存后返回。
 */
class AddPartsActivity : BaseActivity() {
    private val mPresenter = AddPartsPresenter()
    private val mCategoryList = ArrayList<GoodsCategoryBean>()
    /**
     * Both stay null until picked in a chooser, and the presenter refuses a save while either is
     * missing.
     */
    private var mCategory: GoodsCategoryBean? = null
    private var mUnit: String? = null

    override fun getLayoutId(): Int = R.layout.activity_add_parts

    override fun getTitleString(): String = "新增配件"

    override fun initData() {
        super.initData()
        // Links the presenter to this screen and rxManager, so its results arrive through
        // getCategoryListSuccess and saveSuccess.
        mPresenter.attachMV(this, rxManager)
    }

    fun clickViews(view: View) {
        when (view.id) {
            // Categories are fetched once; an empty answer fetches again on the next tap.
            R.id.etType -> if (mCategoryList.isEmpty()) mPresenter.getGoodsCategoryList() else showCategories()
            // The unit list is fixed. The choice is kept in mUnit for saving and also shown in
            // etUnit.
            R.id.etUnit -> ChooseWindowUtils.show(this, "单位", arrayListOf("个", "件", "套", "升", "瓶", "桶", "千克")) {
                mUnit = it
                findViewById<TextView>(R.id.etUnit).text = it
            }
        }
    }

    fun getCategoryListSuccess(data: ArrayList<GoodsCategoryBean>?) {
        // A null or empty answer leaves the cached list empty, so nothing is shown and the next
        // tap fetches again.
        if (data.isNullOrEmpty()) return
        mCategoryList.clear()
        mCategoryList.addAll(data)
        showCategories()
    }

    private fun showCategories() {
        ChooseWindowUtils.show(this, "配件类别", mCategoryList) {
            mCategory = it
            findViewById<TextView>(R.id.etType).text = it?.name
        }
    }

    fun saveParts() {
        // The name is trimmed here, so a name of only spaces reaches the presenter as empty and is
        // rejected.
        mPresenter.saveParts(findViewById<EditText>(R.id.etName).text.toString().trim(), mCategory, mUnit)
    }

    fun saveSuccess() {
        ToastUtils.showToast("保存成功")
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachMV()
    }
}
