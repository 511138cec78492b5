/*
 * Shows a tenant's conversion record as a set of tabbed fragments and saves edits made in them.
 * initData asks SprayTogglePresenter for the record; getTenantCovertSuccess builds the tabs from
 * the first result and pushes later results into the existing fragments. The fragment list and the
 * titles list must stay index-aligned, because the tab strip, the save button and the page
 * callback find tabs by position or by title. Fragments report edits through EventBus events that
 * set two change flags. Those flags trigger a background save when the user leaves an edited tab,
 * and a confirm dialog on back.
 */
package com.selvelix.erp.modules.spraymanager

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.selvelix.erp.base.VBaseMVPActivity
import com.selvelix.erp.bean.dto.TenantConvertDto
import com.selvelix.erp.bean.dto.TenantDto
import com.selvelix.erp.bean.entity.GeneralListItem
import com.selvelix.erp.bean.eventbus.TenantConvertInformationChangedEvent
import com.selvelix.erp.bean.eventbus.TenantSpraySettingInformationChangedEvent
import com.selvelix.erp.bean.eventbus.UpdateTenantConvertEvent
import com.selvelix.erp.databinding.ActivitySprayToggleBinding
import com.selvelix.erp.manager.UserManager
import com.selvelix.erp.modules.spraymanager.goods.TenantConvertGoodsFragment
import com.selvelix.erp.modules.spraymanager.information.TenantConvertInformationFragment
import com.selvelix.erp.modules.spraymanager.spraysetting.TenantSpraySettingFragment
import com.selvelix.erp.modules.spraymanager.step.TenantCovertStepStatusFragment
import com.selvelix.erp.utils.ToastUtils
import com.selvelix.erp.view.CommonAlertDialog
import com.selvelix.lib_base.base.ViewPager2FragmentAdapter
import com.selvelix.lib_base.widget.IKMagicViewLisenter
import com.luck.picture.lib.utils.DoubleUtils
import org.greenrobot.eventbus.Subscribe
import androidx.fragment.app.Fragment
import kotlin.math.abs

class TenantConvertDetailActivity :
    VBaseMVPActivity<ActivitySprayToggleBinding, SprayTogglePresenter>(),
    IKMagicViewLisenter {

    /**
     *	当前选中的标签页的坐标
     *  需要保存的时候  当保存的按钮 不在这个标签页是 保存更新那些标签页的信息
     */
    private var lastPosition: Int = 0

    /**
     * Set from the fragments' change events and reset to false after each successful load; while
     * either is true, back shows backDialog instead of leaving.
     */
    private var isChangedInformation: Boolean = false
    private var isChangedSpraySetting: Boolean = false


    /**
     * Holds the last loaded record. Fragments receive it when they are built or reset, and save,
     * refresh and tab-change saves all send this same object.
     */
    private var originTenantCovertDto: TenantConvertDto? = null
    /**
     * Its order must match titles, since the adapter and the tab layout are given the two lists
     * separately and pair them by index.
     */
    private val mFragments: ArrayList<Fragment> by lazy {
        arrayListOf()
    }
    private val pageCallBack by lazy { MyViewPager2PageCallBack() }
    /**
     * Kept mutable because a TenantDto record inserts its spray-setting title at index 0, in front
     * of these six.
     */
    private val titles by lazy {
        val list = arrayListOf(
            "基本信息",
            "干磨车间",
            "调漆间",
            "形象",
            "设备物料",
            "文件下载"
        )
        list
    }

    /**
     * The right button finishes the activity without saving; the left button only closes the
     * dialog, so the user stays with the edits.
     */
    private val backDialog by lazy {
        CommonAlertDialog.Builder(this@TenantConvertDetailActivity)
            .setTitle("信息已修改，尚未保存，是否继续退出？")
            .setLeftButtonTextAndLisenter("否"
            ) {

            }
            .setRightButtonTextAndLisenter("是"
            ) {
                finish()
            }
            .create()
    }

    public override fun initData() {
        super.initData()
        val intent = intent
        if (intent != null) {
            // The id falls back to 0 when the extra is absent. It is used only for Selvelix tenants.
            val id = intent.getLongExtra("id", 0)
            if (isSelvelixTenant) {
                mPresenter.getTenant(id)
            } else {
                mPresenter.getTenantCovert()
            }
        } else {
            if (!isSelvelixTenant) {
                mPresenter.getTenantCovert()
            }
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.viewPager2.registerOnPageChangeCallback(pageCallBack)
        binding.kmagicView.lisenter = this
        // Validation and saving run only on the spray-setting and information tabs; on any other
        // tab a click does nothing.
        binding.btnSave.setOnClickListener {
            if (DoubleUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            val currentItem = binding.viewPager2.currentItem
            val fragment = mFragments[currentItem]
            if (fragment is TenantSpraySettingFragment) {
                // Finds the first item marked isWillOption whose value is null or empty. Its title
                // is shown in a toast and the save is skipped, so only one missing field is
                // reported per click.
                val find = fragment.getAllChildNodes().find {
                    it is GeneralListItem && it.isWillOption && (it.value
                        .isNullOrEmpty())
                }
                if (find != null && find is GeneralListItem) {
                    ToastUtils.showToast("请输入${find.title}")
                } else {
                    onSaveMessage()
                }
            }

            if (fragment is TenantConvertInformationFragment) {
                val find = fragment.getAllChildNodes().find {
                    it is GeneralListItem && it.isWillOption && (it.value
                        .isNullOrEmpty())
                }
                if (find != null && find is GeneralListItem) {
                    ToastUtils.showToast("请输入${find.title}")
                } else {
                    onSaveMessage()
                }
            }
        }
    }


    fun getTenantCovertSuccess(tenantConvertDto: TenantConvertDto) {
        originTenantCovertDto = tenantConvertDto
        // The first result builds the tabs; any later result, for example after a refresh event,
        // only refreshes the data in the fragments already built.
        if (mFragments.isNullOrEmpty()) {
            if (tenantConvertDto is TenantDto) {
                binding.toolbarLayout.toolbarTitle.text = tenantConvertDto.shortName
                mFragments.add(
                TenantSpraySettingFragment.newInstance(tenantConvertDto))
                // With a TenantDto this gives seven tabs, spray setting first; otherwise there are
                // six, matching the six fragments added below.
                titles.add(0, "喷涂设置")
            }
            addTenantShareFragments(tenantConvertDto.id)
            val viewPager2FragmentAdapter = ViewPager2FragmentAdapter(this, mFragments)
            binding.viewPager2.setAdapter(viewPager2FragmentAdapter)
            binding.slideTabLayout.setViewPager2(binding.viewPager2, titles.toTypedArray())
            // Using the fragment count as the limit keeps every page created once visited, so the
            // pages hold their state while the user switches tabs.
            binding.viewPager2.setOffscreenPageLimit(mFragments.size)
            binding.btnSave.visibility = View.VISIBLE
        }else {
            resetDataFragment(originTenantCovertDto)
        }
        // Calling the handlers directly clears both change flags, because the fragments now show
        // exactly the data just loaded.
        onTenantConvertInformationChangedMessage(TenantConvertInformationChangedEvent(false))
        onTenantSpraySettingChangedMessage(TenantSpraySettingInformationChangedEvent(false))
    }

    /**
     *@description 添加基本信息、各步骤、设备物料和文件下载的标签页
     */
    private fun addTenantShareFragments(tenantId: Long? = 0) {
        mFragments.add(
            TenantConvertInformationFragment.newInstance(originTenantCovertDto)
        )
       // Each step tab gets the status entry whose step-type code matches, or null if the record
       // has none. The three codes and their order must match the mapping in resetDataFragment.
       var  tenantConvertFragmentDto = originTenantCovertDto?.tenantConvertStepStatus?.find {
            it.tenantConvertStepType?.code == "DYGDWPRD"
        }
        mFragments.add(
            TenantCovertStepStatusFragment.newInstance(
               tenantConvertFragmentDto,tenantId)
        )
        tenantConvertFragmentDto = originTenantCovertDto?.tenantConvertStepStatus?.find {
            it.tenantConvertStepType?.code == "WKPRF"
        }
        mFragments.add(
            TenantCovertStepStatusFragment.newInstance(
                tenantConvertFragmentDto,
                tenantId
            )
        )
        tenantConvertFragmentDto = originTenantCovertDto?.tenantConvertStepStatus?.find {
            it.tenantConvertStepType?.code == "IMGED"
        }
        mFragments.add(
            TenantCovertStepStatusFragment.newInstance(
                tenantConvertFragmentDto,
                tenantId
            )
        )

        /**
         * 设备物料是单独的Fragment
         */
        mFragments.add(
            TenantConvertGoodsFragment.newInstance(
                originTenantCovertDto
            )
        )
        mFragments.add(TenantConvertFileFragment.newInstance("fileDownload"))
    }

    /**
     *@description 重置fragment的数据
     */
    private fun resetDataFragment(tenantConvertDto: TenantConvertDto?) {
        // Step fragments are met in list order, so a counter maps the first, second and third to
        // the same codes used when they were created. For example, the second
        // TenantCovertStepStatusFragment gets index 2 and is reset with the "WKPRF" entry.
        var tenantConvertFragmentIndex = 1
        for (fragment in mFragments) {
            if (fragment is TenantSpraySettingFragment) {
                // A record that is not a TenantDto resets the spray-setting fragment with null.
                fragment.resetTenantDto(tenantConvertDto as? TenantDto)
            } else if (fragment is TenantConvertInformationFragment) {
                fragment.resetTenantConvertDto(tenantConvertDto)
            } else if (fragment is TenantCovertStepStatusFragment) {
                val tenanConvertStepType = when (tenantConvertFragmentIndex) {
                    1 -> "DYGDWPRD"
                    2 -> "WKPRF"
                     else -> "IMGED"
                }
                tenantConvertFragmentIndex++
                fragment.resetTenantConvertStepDetailDto(tenantConvertDto?.tenantConvertStepStatus?.find {
                    it.tenantConvertStepType?.code  == tenanConvertStepType
                })
            } else if (fragment is TenantConvertGoodsFragment) {
                fragment.resetTenantConvertDto(tenantConvertDto)
            }
        }
    }

    private fun onSaveMessage() {
        val tenantConvertDto = originTenantCovertDto
        // Only an Selvelix tenant with a TenantDto goes through updateTenant. Every other case saves
        // through putInforamtion.
        if (isSelvelixTenant) {
            if (tenantConvertDto is TenantDto) {
                mPresenter.updateTenant(tenantConvertDto)
            } else {
                mPresenter.putInforamtion(originTenantCovertDto)
            }
        } else {
            mPresenter.putInforamtion(originTenantCovertDto)
        }
    }

    @Subscribe
    fun onRefreshMessage(event: UpdateTenantConvertEvent) {
        if (event.isRefresh) {
            if (isSelvelixTenant) {
                // Reloads by the id of the currently held record rather than the intent extra, so
                // the refetch targets the tenant already on screen.
                mPresenter.getTenant(originTenantCovertDto?.id)
            } else {
                mPresenter.getTenantCovert()
            }
        }
    }

    @Subscribe
    fun onTenantConvertInformationChangedMessage(event: TenantConvertInformationChangedEvent) {
        isChangedInformation = event.isChanged
    }

    @Subscribe
    fun onTenantSpraySettingChangedMessage(event: TenantSpraySettingInformationChangedEvent) {
        isChangedSpraySetting = event.isChanged
    }


    override fun createViewBinding(): ActivitySprayToggleBinding {
        return ActivitySprayToggleBinding.inflate(layoutInflater)
    }

    override fun initPresenter() = SprayTogglePresenter()

    override fun getTitleString(): String {
        return if (isSelvelixTenant) {
            ""
        } else getString(com.selvelix.erp.R.string.enospray_toggle_manager)
    }


    private inner class MyViewPager2PageCallBack : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // indexOf gives -1 when a title is absent, for example the spray-setting title for a
            // non-TenantDto record; -1 never equals a page position, so those branches stay off.
            val informationIndex = titles.indexOf("基本信息")
            val spraySettingIndex = titles.indexOf("喷涂设置")
            // The save button appears only on the two editable tabs. With a TenantDto, spray
            // setting is position 0 and information is position 1.
            binding.btnSave.visibility =
                if (informationIndex == position || spraySettingIndex == position) View.VISIBLE else View.GONE
            // When the user leaves an edited information tab, its data is saved with the extra
            // true flag. lastPosition starts at 0, so the first page counts as the previous page
            // until the first page change.
            if (lastPosition == informationIndex && lastPosition != position && isChangedInformation) {
                mPresenter.putInforamtion(originTenantCovertDto, true)
            }

            if (lastPosition == spraySettingIndex && lastPosition != position && isChangedSpraySetting) {
                // A record that is not a TenantDto is passed as null here.
                mPresenter.updateTenant(originTenantCovertDto as? TenantDto, true)
            }

            lastPosition = position
        }

    }


    override fun onKMagicViewSlide(dx: Int, dy: Int, position: Int) {
        // A rightward swipe on the first page counts as back, but only when the horizontal move is
        // larger than the vertical one. For example, dx 40 and dy 10 navigates; dx 40 and dy 50
        // does not.
        if (position == 0 && dx > 0 && abs(dx) > abs(dy)) {
            navigationBackClick()
        }
    }

    override fun handleOnBackPressed() {
        // Back leaves at once only when neither flag is set; otherwise backDialog asks before the
        // activity finishes.
        if (!isChangedInformation && !isChangedSpraySetting) {
            super.handleOnBackPressed()
        } else {
            backDialog?.show()
        }
    }

    private val isSelvelixTenant: Boolean
        get() {
            // Read again on each access, so the branch follows whichever user UserManager holds at
            // that moment.
            val userBean = UserManager.getInstance().userBean
            // With no logged-in user, this counts as not an Selvelix tenant.
            return userBean != null && userBean.isSelvelixTenant
        }

    override fun isNeedRegisterEventBus(): Boolean = true
    override fun onDestroy() {
        // Both callbacks are removed before super.onDestroy so the pager and tab layout hold no
        // references to this activity once it is torn down.
        binding.slideTabLayout.unregisterOnPageChangeCallback()
        binding.viewPager2.unregisterOnPageChangeCallback(pageCallBack)
        super.onDestroy()
    }
}
