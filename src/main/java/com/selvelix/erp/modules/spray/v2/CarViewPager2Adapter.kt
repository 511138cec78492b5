/*
 * Supplies the orientation pages of a ViewPager2 for one surface type, building a
 * CarOrientationFragment per page from the current car type. Item ids are offset by the car type's
 * hash. So setCurrentCarType makes the pager drop the old pages and create new ones, while
 * updateUI keeps the existing pages, asks each one to refresh, and only then records the new type.
 */
package com.selvelix.erp.modules.spray.v2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.selvelix.erp.bean.dto.LookupDto
import com.selvelix.erp.modules.spray.CarNewType
import com.selvelix.erp.modules.spray.SurfaceNewType
import com.selvelix.erp.modules.spray.isSpot
import com.selvelix.erp.modules.spray.orientation.CarOrientationFragment

class CarViewPager2Adapter(
    val fragmentActivity: FragmentActivity,
    val surfaceType: String,
    val businessChannel: LookupDto?
) :
    FragmentStateAdapter(fragmentActivity) {
    private var currentCarType: String? = null

    // ID 中包含车型的哈希值，车型变化后旧的 Fragment 不再被视为有效项
    override fun getItemId(position: Int): Long {
        // For example, with a hash of 1000 the four pages get ids 1000 to 1003, and with no car
        // type the offset is 0.
        return position.toLong() + (currentCarType?.hashCode() ?: 0)
    }

    override fun containsItem(itemId: Long): Boolean {
        val id = currentCarType?.hashCode() ?: 0
        val maxId = (itemCount - 1).toLong() + id
        // Accepts only ids in the current car type's block, so saved pages whose ids came from
        // another type are thrown away and created again.
        return id <= itemId && itemId <= maxId
    }

    /**
     * 当用户切换了车型，设置当前Adapter的车型标识，重新加载
     */
    fun setCurrentCarType(carType: String) {
        currentCarType = carType
        notifyDataSetChanged() // 强制刷新整个 ViewPager
    }

    /**
     * 当用户切换了车辆类型时，向所有Fragment发送事件
     */
    fun updateUI(carType: String) {
        // 遍历 Fragment 刷新各自的 XML
        val fm = fragmentActivity.supportFragmentManager
        val fragments = fm.fragments

        for (pos in 0 until itemCount) {
            val fragment = getFragmentOrNull(pos) // 通过 FragmentStateAdapter
            if (fragment is CarOrientationFragment) {
                fragment.refreshXml(carType)
            }
        }
        // Set after the lookup, whose tags come from the ids of the car type the pages were made for.
        currentCarType = carType
    }

    fun getFragmentOrNull(position: Int): Fragment? {
        val fm = fragmentActivity.supportFragmentManager
        // The tag uses the "f" plus item id scheme that FragmentStateAdapter gives the fragments
        // it adds, so it finds only pages already created under the current car type.
        val tag = "f" + getItemId(position)
        return fm.findFragmentByTag(tag)
    }

    override fun getItemCount(): Int {
        // Spot and cover-paint surfaces have three pages, so position 3 ("I") is created only for
        // other surfaces.
        return if (surfaceType.isSpot() || surfaceType == SurfaceNewType.COVER_PAINT.code) 3 else 4
    }

    override fun createFragment(position: Int): Fragment {
        // Pages created before any car type is set use the CAR code, while their ids use offset 0.
        val carType = currentCarType ?: CarNewType.CAR.code
        val carOrientation = when (position) {
            0 -> "L"
            1 -> "O"
            2 -> "R"
            3 -> "I"
            else -> "L"
        }
        return CarOrientationFragment.newInstance(
            carType,
            carOrientation,
            surfaceType, businessChannel
        )
    }
}
