/*
 * Creates a maintenance project from a typed name and a category chosen in a popup. The category
 * list is fetched only on the first tap of the type field. The presenter then calls
 * getCategoryListSuccess, which fills mCategoryList, hands it to the popup and shows it; later
 * taps reuse that cached list. Picking a category stores it in mSelectedBean and shows its name.
 * Save passes the trimmed name and that selection to the presenter, which calls saveSuccess to
 * toast and close the screen.
 */
package com.selvelix.erp.modules.add.projects

import android.os.Bundle
import com.selvelix.erp.R
import com.selvelix.erp.base.VBaseMVPActivity
import com.selvelix.erp.bean.reponse.MaintenanceCategoryBean
import com.selvelix.erp.databinding.ActivityAddProjectsBinding
import com.selvelix.erp.utils.ChooseWindowUtils
import com.selvelix.erp.utils.ToastUtils
import com.selvelix.erp.view.ChooseListPopupWindow
import com.selvelix.erp.view.IconEditText

class AddProjectsActivity : VBaseMVPActivity<ActivityAddProjectsBinding, AddProjectsPresenter>(),
    ChooseListPopupWindow.ChooseItemClickLisenter<MaintenanceCategoryBean> {
    override fun createViewBinding(): ActivityAddProjectsBinding {
        return ActivityAddProjectsBinding.inflate(layoutInflater)
    }

    override fun getTitleString(): String {
        return getString(R.string.add_projects)
    }

    override fun initPresenter(): AddProjectsPresenter {
        return AddProjectsPresenter()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.etProjectsType.setLisenter(object : IconEditText.IconEditTextLisenter {
            override fun clickAllArea(id: Int) {
                super.clickAllArea(id)
                // The list doubles as the cache flag. If the server returned nothing, or the
                // filter removed every item, the next tap requests the list again.
                if (mCategoryList.isNotEmpty()) {
                    mCategoryDialog?.show()
                } else {
                    mPresenter.getMaintenanceCategoryList()
                }
            }
        })
        binding.tvSave.setOnClickListener {
            save()
        }
    }


    fun getCategoryListSuccess(data: ArrayList<MaintenanceCategoryBean>?) {
        // When data is null or empty, nothing happens: the old list is kept and no popup opens.
        if (!data.isNullOrEmpty()) {
            mCategoryList.clear()
            // the spraying category is not offered here
            mCategoryList.addAll(data.filter {
                it.name != "以诺行喷涂"
            })
            mCategoryDialog?.setList(mCategoryList)
            mCategoryDialog?.show()
        }
    }

    private val mCategoryList: ArrayList<MaintenanceCategoryBean> by lazy {
        ArrayList()
    }

    /**
     * The popup is built on first use with this same list instance, and setList also passes in the
     * refreshed list.
     */
    private val mCategoryDialog by lazy {
        ChooseWindowUtils.create(
            this,
            "项目类别",
            mCategoryList, this
        )
    }

    fun saveSuccess() {
        ToastUtils.showToast("保存成功")
        finish()
    }

    fun save() {
        mPresenter.saveMaintenanceCategory(
            binding.etProjectsName.editText?.text.toString().trim(),
            mSelectedBean
        )
    }

    /**
     * Called by the popup when an item is picked.
     */
    override fun clickItem(t: MaintenanceCategoryBean?) {
        binding.etProjectsType.setLeftTextString(t?.name)
        mSelectedBean = t
    }

    /**
     * This stays null until a category is picked, and the presenter refuses to save while it is
     * null.
     */
    private var mSelectedBean: MaintenanceCategoryBean? = null
}
